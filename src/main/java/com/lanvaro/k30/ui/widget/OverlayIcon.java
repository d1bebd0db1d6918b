/*
 * Floating logo that can be pushed halfway toward an edge and dimmed, or restored. The view is
 * measured to exactly the icon's size, so drawing at a shifted offset clips half the icon. shrink
 * applies its change after one second, while expand applies at once. An expand made within that
 * second is undone when a pending shrink runs.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.k30.R;

public class OverlayIcon extends View {
    private Bitmap icon;
    private Paint paint;
    /**
     * Read when the delayed task runs, not when it is posted, so a second shrink before the first
     * fires makes both tasks use the newest direction.
     */
    private int mShrinkDirection;
    private int width;
    private int height;

    /**
     * Drawing offsets of the icon inside the view; both are 0 until a shrink runs.
     */
    private int top;
    private int left;

    public final static int LEFT = 1;
    public final static int RIGHT = 2;
    public final static int TOP = 3;
    public final static int BOTTOM = 4;

    public OverlayIcon(Context context) {
        this(context, null);
    }

    public OverlayIcon(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OverlayIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        icon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_overlay_logo);
        width = icon.getWidth();
        height = icon.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawBitmap(icon, left, top, paint);
    }


    /**
     * Resets both axes and restores full opacity.
     */
    public void expand() {
        left = 0;
        top = 0;
        paint.setAlpha(255);
        invalidate();
    }

    /**
     * Shifts by half the icon size: a 60-pixel icon gets left = -30 for LEFT. The other axis keeps
     * any earlier shift, and an unknown direction still dims the icon.
     */
    public void shrink(int direction) {
        mShrinkDirection = direction;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mShrinkDirection) {
                    case LEFT:
                        left = -width / 2;
                        break;
                    case RIGHT:
                        left = width / 2;
                        break;
                    case TOP:
                        top = -height / 2;
                        break;
                    case BOTTOM:
                        top = height / 2;
                        break;

                }
                // Dims the icon to alpha 150 out of 255.
                paint.setAlpha(150);
                invalidate();
            }
        }, 1000);

    }

}
