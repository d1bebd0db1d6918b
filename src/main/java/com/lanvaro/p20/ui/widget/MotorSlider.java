/*
 * Draws a vertical slider from bitmap resources: a track image, a nine-patch fill that grows
 * upward from the track's bottom padding, a thumb image on the track's right edge, a label above
 * the track and a percentage to the left of the thumb. Progress runs from 0 to 100. It is read
 * from XML, set by code or changed by dragging the thumb vertically. The constructor fixes all
 * sizes and per-unit steps, onMeasure places the track, and onDraw derives the fill and thumb
 * positions from progress each frame. The listener hears the value only when a drag ends.
 */
package com.lanvaro.p20.ui.widget;

import android.content.Context;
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
import com.lanvaro.p20.R;

public class MotorSlider extends View {

    /**
     * One paint is shared by the bitmaps and both texts, so onDraw resets text size, color and
     * alignment before each drawText.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Track size comes from its bitmap and its position from onMeasure; the thumb and fill
     * rectangles are rebuilt in each onDraw, and touch handling hit-tests the thumb as last drawn.
     */
    private final RectF rectTrack = new RectF();
    private final RectF rectThumb = new RectF();
    private final RectF rectProgress = new RectF();

    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;
    private final NinePatch bitmapProgress;

    private final String motor;

    private final int max = 100;
    private final int min = 0;
    private int progress;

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

    /**
     * Finger Y at the press and the thumb's top at that moment, used to turn later finger
     * positions into a thumb position relative to the drag's start.
     */
    private float dragTouchY;
    private float dragStartY;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public MotorSlider(Context context) {
        this(context, null);
    }

    public MotorSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotorSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only the label and the starting progress come from XML; progress falls back to 0 when
        // the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.P20_MotorSlider);
        motor = typedArray.getString(R.styleable.P20_MotorSlider_motor);
        progress = typedArray.getInt(R.styleable.P20_MotorSlider_android_progress, 0);
        typedArray.recycle();


        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_motor_slider_track);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_motor_slider_thumb);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_motor_slider_progress);
        bitmapProgress = new NinePatch(bitmap, bitmap.getNinePatchChunk());

        rectTrack.set(0, 0, bitmapTrack.getWidth(), bitmapTrack.getHeight());
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());

        motorTextSize = DimensUtil.getDpUnit(context, 10.33f);
        motorTextColor = ContextCompat.getColor(context, R.color.p20_colorPrimaryText);
        progressTextSize = DimensUtil.getDpUnit(context, 10.33f);
        progressTextColor = ContextCompat.getColor(context, R.color.p20_white);

        motorTextMargin = DimensUtil.getDpUnit(context, 10f);
        progressTextMargin = DimensUtil.getDpUnit(context, 5f);

        trackPaddingLeft = DimensUtil.getDpUnit(context, 6f);
        trackPaddingBottom = DimensUtil.getDpUnit(context, 6.67f);

        // The text size is switched temporarily for measuring, and the widest label, "100%", is
        // measured so the reserved width fits any value.
        paint.setTextSize(progressTextSize);
        float progressTextWidth = ViewUtils.getTextWidth(paint, "100%");
        progressTextBaseline = ViewUtils.getTextBaseline(paint);

        paint.setTextSize(motorTextSize);
        float motorTextHeight = ViewUtils.getTextHeight(paint);
        motorTextBaseline = ViewUtils.getTextBaseline(paint);

        // Width reserves the thumb plus a percent label and its margin on each side; height stacks
        // the track, the label above it and the gap between them.
        contentWidth = (int) (bitmapThumb.getWidth() + (progressTextWidth + progressTextMargin) * 2);
        contentHeight = (int) (bitmapTrack.getHeight() + motorTextHeight + motorTextMargin);

        // At progress 100 the thumb's top meets the track's top, and at 0 its bottom meets the
        // track's bottom; a 200 px track and 40 px thumb give 1.6 px per unit, so progress 50
        // lifts the thumb 80 px.
        thumbStep = (bitmapTrack.getHeight() - bitmapThumb.getHeight()) / 100f;

        // The fill has its own step because it is inset by trackPaddingBottom at both ends; a 200
        // px track with 10 px padding gives 1.8 px per unit, so progress 100 is 180 px tall.
        progressStep = (bitmapTrack.getHeight() - trackPaddingBottom * 2) / 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);

        // The track is centered horizontally, and its bottom sits at the bottom of a content block
        // centered vertically; height 200 and contentHeight 150 put the track's bottom at 175.
        rectTrack.offsetTo((width - rectTrack.width()) / 2f,
                (contentHeight + height) / 2f - rectTrack.height());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // track
        canvas.drawBitmap(bitmapTrack, rectTrack.left, rectTrack.top, paint);

        // progress
        rectProgress.left = rectTrack.left + trackPaddingLeft;
        // The fill keeps the nine-patch's own width, starts trackPaddingLeft inside the track and
        // grows upward from trackPaddingBottom above its bottom; at progress 0 it has zero height.
        rectProgress.right = rectProgress.left + bitmapProgress.getWidth();
        rectProgress.bottom = rectTrack.bottom - trackPaddingBottom;
        rectProgress.top = rectProgress.bottom - progress * progressStep;
        // Any exception from drawing the nine-patch is printed and swallowed, so the thumb and
        // texts are still drawn.
        try {
            bitmapProgress.draw(canvas, rectProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // thumb
        rectThumb.offsetTo(rectTrack.right - rectThumb.width(),
                rectTrack.bottom - rectThumb.height() - progress * thumbStep);
        // The thumb is aligned to the track's right edge and raised progress * thumbStep from its
        // lowest spot; touch hit-testing uses this position.
        canvas.drawBitmap(bitmapThumb, rectThumb.left, rectThumb.top, paint);

        // motor text
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(motorTextSize);
        paint.setColor(motorTextColor);
        canvas.drawText(motor, rectTrack.centerX(), rectTrack.top - motorTextMargin - motorTextBaseline, paint);

        // progress text
        String progressText = progress + "%";
        paint.setTextSize(progressTextSize);
        paint.setColor(progressTextColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Right alignment makes the percent text end progressTextMargin left of the thumb, and its
        // y is the thumb's center shifted by the baseline offset.
        float progressX = rectThumb.left - progressTextMargin;
        float progressY = rectThumb.centerY() + progressTextBaseline;
        canvas.drawText(progressText, progressX, progressY, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only on a press inside the thumb; blocking intercepts keeps a
                // scrolling parent from taking the gesture mid-drag.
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

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both apply the final position, release the parent and report
                // progress, the only place the listener is notified.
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

        // A press outside the thumb returns false, so no further events of that gesture arrive;
        // during a drag events are consumed.
        return dragging;
    }

    private void dragThumb(float y) {
        int progress = calcProgress(y);
        // Equal values skip the redraw; other values are clamped to 0..100 before being stored.
        if (progress == this.progress) return;
        this.progress = Math.max(Math.min(progress, 100), 0);
        invalidate();
    }

    private int calcProgress(float y) {
        // The new thumb top is its press-time top moved by the finger's travel. Its height above
        // the lowest thumb position, divided by thumbStep, gives progress: with step 1.6, a 16 px
        // upward drag from 50 gives 60.
        float thumbY = y - dragTouchY + dragStartY;
        return Math.round(((rectTrack.bottom - rectThumb.height()) - thumbY + 0) / thumbStep);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Stores the value as given and redraws, without calling the listener.
        this.progress = progress;
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(int progress);
    }
}
