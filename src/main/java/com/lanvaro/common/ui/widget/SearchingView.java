/*
 * Indeterminate progress bar drawn as a rounded track with a rounded pill, 40% of the width,
 * sliding back and forth across it. onMeasure sizes both rectangles and the travel range. The
 * animator turns its 0..1 value into the pill's x offset and invalidates, and onDraw paints the
 * track and then the pill. Visibility changes and detaching start and stop the animation.
 */
package com.lanvaro.common.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.common.R;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;

/**
 * Searching View.
 */
public class SearchingView extends View {
    private final Paint paint;

    private final RectF backgroundRect;

    private final int foregroundColor;
    private final int backgroundColor;

    private final RectF foregroundRect;

    private final int defaultWidth;
    private final int defaultHeight;

    private final ValueAnimator animator;

    /**
     * offset is the pill's current left edge. maxOffset is its travel range, set in onMeasure and
     * 0 before the first measure.
     */
    private float offset;
    private float maxOffset;

    public SearchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundRect = new RectF();
        this.foregroundRect = new RectF();
        this.animator = new ValueAnimator();

        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.SearchingView);
        foregroundColor = attrArray.getColor(R.styleable.SearchingView_android_foregroundTint, 0xFF000000);
        backgroundColor = attrArray.getColor(R.styleable.SearchingView_android_backgroundTint, 0xFFCCCCCC);
        attrArray.recycle();

        paint.setStyle(Paint.Style.FILL);
        // Fallback sizes handed to ViewUtils.measureSize together with each measure spec.
        defaultWidth = (int) DimensUtil.getDpUnit(context, 111.67f);
        defaultHeight = (int) DimensUtil.getDpUnit(context, 3.67f);

        animator.addUpdateListener(animation -> {
            offset = ((float) animation.getAnimatedValue()) * maxOffset;
            invalidate();
        });
        animator.setFloatValues(0, 1);
        animator.setDuration(2000);
        // One pass takes 2 seconds. REVERSE with infinite repeats moves the pill right, then back
        // left, without stopping.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public SearchingView(Context context) {
        this(context, null);
    }

    public SearchingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ViewUtils.measureSize(widthMeasureSpec, defaultWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, defaultHeight);

        // Init background.
        float minRoundRectW = width;
        // Example: width 200 and height 10 give a track 6.3 high spanning y 1.85 to 8.15, a
        // full-height pill 80 wide, and a maxOffset of 120. An animated value of 0.5 then puts the
        // pill at x 60.
        float minRoundRectH = height * 0.63f;
        backgroundRect.set(0, (height - minRoundRectH) / 2, minRoundRectW, (height + minRoundRectH) / 2);

        // Init foreground.
        foregroundRect.set(0, 0, minRoundRectW * 0.4f, height);
        maxOffset = width - foregroundRect.width();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        // A corner radius of half the height gives each rectangle fully round ends.
        canvas.drawRoundRect(backgroundRect, backgroundRect.height() / 2, backgroundRect.height() / 2, paint);
        paint.setColor(foregroundColor);
        // offsetTo keeps the pill's top and width and moves only its left edge to the current
        // offset.
        foregroundRect.offsetTo(offset, foregroundRect.top);
        canvas.drawRoundRect(foregroundRect, foregroundRect.height() / 2, foregroundRect.height() / 2, paint);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // The visibility passed may belong to an ancestor. The animation runs only while that
        // value is VISIBLE.
        if (visibility == View.VISIBLE) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Re-attaching calls onVisibilityChanged again, which restarts the animation.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
