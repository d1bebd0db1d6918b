/*
 * Draws a vertical motor slider from bitmap resources and lets the user drag its thumb to set a
 * whole-number value from 0 to 100. The constructor decodes the track, thumb and nine-patch fill
 * images, measures the label text, and derives the fixed content size and the pixels per step.
 * onMeasure then places the track, and onDraw positions the fill, the thumb and both labels from
 * the current progress. A touch that starts on the thumb moves it, and the listener is told the
 * value only when the gesture ends.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p50.R;

public class P50MotorSlider extends View {
    private final int min = 0;
    private final int max = 100;
    private final String motor;
    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;
    private final NinePatch bitmapProgress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectTrack = new RectF();
    private final RectF rectThumb = new RectF();
    private final RectF rectProgress = new RectF();
    private final float motorTextSize;
    private final int motorTextColor;
    private final float progressTextSize;
    private final int progressTextColor;
    private final float motorTextMargin;
    private final float progressTextMargin;
    private final float trackPaddingLeft;
    private final float trackPaddingBottom;
    private final float progressTextBaseline;
    private final float motorTextBaseline;
    private final int contentWidth;
    private final int contentHeight;
    private final float thumbStep;
    private final float progressStep;
    private int progress;
    private boolean dragging;
    /**
     * These hold the finger's y at touch-down and the thumb's top at that moment. calcProgress
     * uses their difference, so the thumb keeps its offset from the finger instead of jumping to
     * it.
     */
    private float dragTouchY;
    private float dragStartY;

    private OnProgressChangedListener listener;

    public P50MotorSlider(Context context) {
        this(context, null);
    }

    public P50MotorSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P50MotorSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.P50MotorSlider);
        motor = ta.getString(R.styleable.P50MotorSlider_motor);
        progress = ta.getInt(R.styleable.P50MotorSlider_android_progress, 0);
        ta.recycle();

        Resources r = context.getResources();
        bitmapTrack = BitmapFactory.decodeResource(r, R.drawable.p50_ic_motor_slider_track);
        bitmapThumb = BitmapFactory.decodeResource(r, R.drawable.p50_ic_motor_slider_thumb);
        Bitmap temp = BitmapFactory.decodeResource(r, R.drawable.p50_ic_motor_slider_progress);
        bitmapProgress = new NinePatch(temp, temp.getNinePatchChunk());

        rectTrack.set(0, 0, bitmapTrack.getWidth(), bitmapTrack.getHeight());
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());

        motorTextSize = DimensUtil.getDpUnit(context, 10.33f);
        motorTextColor = ContextCompat.getColor(context, R.color.p50_colorPrimaryText);
        progressTextSize = DimensUtil.getDpUnit(context, 10.33f);
        progressTextColor = ContextCompat.getColor(context, R.color.p50_white);

        motorTextMargin = DimensUtil.getDpUnit(context, 10);
        progressTextMargin = DimensUtil.getDpUnit(context, 5);
        trackPaddingLeft = DimensUtil.getDpUnit(context, 6f);
        trackPaddingBottom = DimensUtil.getDpUnit(context, 6.67f);

        // The one paint is reused for measuring: first at the progress size for the widest label,
        // then at the motor size. onDraw sets the size again before each text.
        paint.setTextSize(progressTextSize);
        float progressTextWidth = ViewUtils.getTextWidth(paint, "100%");
        progressTextBaseline = ViewUtils.getTextBaseline(paint);
        paint.setTextSize(motorTextSize);
        float motorTextHeight = ViewUtils.getTextHeight(paint);
        motorTextBaseline = ViewUtils.getTextBaseline(paint);

        // The width reserves a "100%" label plus its margin on each side of the thumb, so the
        // label drawn left of the thumb fits at any value.
        contentWidth = (int) (bitmapThumb.getWidth() + (progressTextWidth + progressTextMargin) * 2);
        contentHeight = (int) (bitmapTrack.getHeight() + motorTextHeight + motorTextMargin);

        // These are the pixels moved per unit of progress. Take a 200 px track and a 40 px thumb:
        // the thumb moves (200 - 40) / 100 = 1.6 px per unit. The fill can grow to the track
        // height less twice the bottom padding.
        thumbStep = ((float) bitmapTrack.getHeight() - (float) bitmapThumb.getHeight()) / (max - min);
        progressStep = ((float) bitmapTrack.getHeight() - 2 * trackPaddingBottom) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);
        // The track is centred horizontally, and its bottom sits half the content height below the
        // view's middle, which centres the name-plus-track block vertically. For example, height
        // 200 and content 150 put the track bottom at 175.
        rectTrack.offsetTo((width - rectTrack.width()) / 2, (contentHeight + height) / 2f - rectTrack.height());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bitmapTrack, rectTrack.left, rectTrack.top, paint);

        rectProgress.left = rectTrack.left + trackPaddingLeft;
        rectProgress.right = rectProgress.left + bitmapProgress.getWidth();
        rectProgress.bottom = rectTrack.bottom - trackPaddingBottom;
        rectProgress.top = rectProgress.bottom - progress * progressStep;
        // If drawing the nine-patch throws, the error is printed and the thumb and labels are
        // still drawn.
        try {
            bitmapProgress.draw(canvas, rectProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The thumb is pinned to the track's right edge. At 0 its bottom meets the track bottom,
        // and at 100 its top meets the track top. This also updates the rectangle used for
        // hit-testing, so touches are checked against the last drawn position.
        rectThumb.offsetTo(rectTrack.right - rectThumb.width(), rectTrack.bottom - rectThumb.height() - progress * thumbStep);
        canvas.drawBitmap(bitmapThumb, rectThumb.left, rectThumb.top, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(motorTextSize);
        paint.setColor(motorTextColor);
        canvas.drawText(motor, rectTrack.centerX(), rectTrack.top - motorTextMargin - motorTextBaseline, paint);

        String progressText = progress + "%";
        paint.setTextSize(progressTextSize);
        paint.setColor(progressTextColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        // The label is right-aligned so it ends progressTextMargin left of the thumb. It is
        // vertically centred on the thumb through the helper's baseline offset.
        canvas.drawText(progressText, rectThumb.left - progressTextMargin, rectThumb.centerY() + progressTextBaseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The method returns dragging, so only a gesture that starts on the thumb keeps receiving
        // events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (rectThumb.contains(x, y)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragging = true;
                    dragTouchY = y;
                    dragStartY = rectThumb.top;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragThumb(y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // A cancel is handled like a release: the last position is applied and the listener is
            // called. Moves only redraw, so the listener fires once per drag.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragThumb(y);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    dragging = false;

                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                }
                break;
        }
        return dragging;
    }

    private void dragThumb(float y) {
        // The unclamped value is compared first, then clamped to min..max, so dragging past either
        // end stops at the limit.
        int progress = calcProgress(y);
        if (progress == this.progress) return;
        this.progress = Math.max(Math.min(progress, max), min);
        invalidate();
    }

    private int calcProgress(float y) {
        // The finger position is converted to the thumb top it implies, then onDraw's thumb
        // formula is inverted. For example, track bottom 300, thumb height 40, step 1.6 and top
        // 180 give (300 - 40 - 180) / 1.6 = 50.
        y = y - dragTouchY + dragStartY;
        return Math.round((rectTrack.bottom - rectThumb.height() - y) / thumbStep + min);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // The value is stored as given and the listener is not called; the redraw repositions the
        // thumb and fill.
        this.progress = progress;
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        this.listener = l;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
