/*
 * A floating logo view that can be pushed half outside its own bounds toward one side and faded,
 * then restored. Its measured size is fixed to the logo bitmap. draw paints the bitmap at the
 * left/top offset, so a half-size offset clips half the logo. expand resets the offset and opacity
 * at once, while shrink applies the side offset and alpha 150 after a one-second delay.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.p30.R;

public class OverlayIcon extends View {
    /**
     * Direction values for shrink. Any other value leaves the offset unchanged but still fades the
     * icon.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    private Paint paint;
    private Bitmap icon;
    private int left;
    private int top;
    private int width;
    private int height;
    private int mShrinkDirection;

    public OverlayIcon(Context context) {
        this(context, null);
    }

    public OverlayIcon(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    public OverlayIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.p30_ic_overlay_logo);
        width = icon.getWidth();
        height = icon.getHeight();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so the view always takes the bitmap's own size.
        setMeasuredDimension(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawBitmap(icon, left, top, paint);
    }

    public void expand() {
        left = 0;
        top = 0;
        paint.setAlpha(255);
        invalidate();
    }

    public void shrink(int direction) {
        // Kept in a field and read only when the delayed task runs, so a second shrink within the
        // second also changes the side used by the first pending task. expand does not remove
        // pending tasks, so a shrink posted before it still takes effect afterwards.
        mShrinkDirection = direction;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only one axis is moved. LEFT with an 80px-wide logo sets left to -40 and leaves
                // top as it was.
                switch (mShrinkDirection) {
                    case LEFT: {
                        left = -width / 2;
                    } break;
                    case RIGHT: {
                        left = width / 2;
                    } break;
                    case TOP: {
                        top = -height / 2;
                    } break;
                    case BOTTOM: {
                        top = height / 2;
                    } break;
                }
                paint.setAlpha(150);
                invalidate();
            }
        }, 1000);
    }
}
