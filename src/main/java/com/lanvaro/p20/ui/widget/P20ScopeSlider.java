/*
 * Range slider drawn from three bitmaps, with touches mapped back to values. The constructor reads
 * min, max, the initial pair and the label gravity from attributes, decodes the bitmaps, and fixes
 * the content size and the pixels per value step; onMeasure then places the track and thumbs
 * inside the measured size, and onDraw draws track, progress and thumbs with their percent labels.
 * A drag moves one thumb, updating its value on each step and reporting to the Callback while
 * dragging and once on release.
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p20.R;

/**
 * Two-thumb range slider over min..max. Dragging keeps minValue and maxValue at least 10 apart,
 * and so do the setters.
 */
public class P20ScopeSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Decoded once in the constructor; their pixel sizes drive the whole layout, so a different
     * drawable moves every position.
     */
    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;
    /**
     * A nine-patch, so the progress can stretch between the two thumb values without distorting
     * its ends.
     */
    private final NinePatch bitmapProgress;

    /**
     * Size the view asks for before measure specs are applied, fixed in the constructor.
     */
    private final int contentWidth;
    private final int contentHeight;

    /**
     * Top-left of the track, set in onMeasure; thumbs, progress and labels are all placed relative
     * to it.
     */
    private float trackLeft;
    private float trackTop;

    private final float thumbStep;
    private float progressTop;
    private float progressLeft;
    /**
     * Like thumbStep but over the narrower progress bar, so the bar's ends follow the thumbs.
     */
    private final float progressStep;

    private RectF rectMinThumb = new RectF();
    private RectF rectMaxThumb = new RectF();

    /**
     * Baseline y shared by both labels, set in onMeasure according to gravity.
     */
    private float textY;
    private float textHeight;
    private float textBaseline;
    private final float textMargin;

    /**
     * Which thumb the current gesture holds: both false when none, both true when the finger
     * landed where the thumbs overlap.
     */
    private boolean minDragging;
    private boolean maxDragging;
    /**
     * dragStartX is the held thumb's left at ACTION_DOWN and dragTouchX the finger x then;
     * calcProgress uses their difference so the thumb does not jump under the finger.
     */
    private float dragStartX;
    private float dragTouchX;

    private RectF rectProgress = new RectF();

    /**
     * min and max bound the value scale and have no setters; minValue and maxValue are the current
     * selection.
     */
    private int min;
    private int max;
    private int gravity;
    private int minValue;
    private int maxValue;

    /**
     * May be null, and every notification checks it first.
     */
    private Callback listener;

    public P20ScopeSlider(Context context) {
        this(context, null);
    }

    public P20ScopeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Everything here depends only on attributes and bitmaps; positions wait for onMeasure, which
     * knows the final size.
     */
    public P20ScopeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.P20_ScopeSlider);
        min = a.getInt(R.styleable.P20_ScopeSlider_android_min, 0);
        max = a.getInt(R.styleable.P20_ScopeSlider_android_max, 100);
        // The progress attribute seeds minValue and secondaryProgress seeds maxValue. When absent
        // they default to min and max.
        minValue = a.getInt(R.styleable.P20_ScopeSlider_android_progress, min);
        maxValue = a.getInt(R.styleable.P20_ScopeSlider_android_secondaryProgress, max);
        gravity = a.getInt(R.styleable.P20_ScopeSlider_android_gravity, Gravity.CENTER_VERTICAL);
        // All attributes are read before this, since the TypedArray must not be used after
        // recycle.
        a.recycle();

        paint.setColor(ContextCompat.getColor(context, R.color.p20_white));
        paint.setTextSize(DimensUtil.getSpUnit(context, 8.33f));

        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_bg_scope_slider_track);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_bg_scope_slider_thumb);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p20_bg_slider_progress);
        bitmapProgress = new NinePatch(bitmap, bitmap.getNinePatchChunk());

        // Labels are measured on max + "%", taken as the widest label.
        float textWidth = ViewUtils.getTextWidth(paint, max + "%");
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);
        textMargin = DimensUtil.getDpUnit(context, 3.33f);

        // In BOTTOM mode labels are centered under the thumbs, so width grows only by how much a
        // label is wider than a thumb, at each end. Otherwise labels sit beside the track, adding
        // label width plus margin on each side. For example, track 200, label 24 and margin 4 give
        // 256.
        if (gravity == Gravity.BOTTOM) {
            contentWidth = (int) (bitmapTrack.getWidth() + (Math.max(textWidth, bitmapThumb.getWidth()) - bitmapThumb.getWidth()) * 2);
            // Bottom mode stacks the label under the track, so the height adds the margin and one
            // line of text.
            contentHeight = (int) (bitmapTrack.getHeight() + textMargin + textHeight);
        } else {
            contentWidth = (int) (bitmapTrack.getWidth() + (textWidth + textMargin) * 2);
            // Side mode keeps everything on one row, so the taller of thumb and text sets the
            // height.
            contentHeight = (int) Math.max(bitmapThumb.getHeight(), textHeight);
        }

        // Pixels per unit of value for a thumb's left edge. For example, track 300, thumb 20 and
        // range 0..100 give 2.8. max equal to min divides by zero.
        thumbStep = (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (float) (max - min);
        float progressPaddingLeft = DimensUtil.getDpUnit(context, 8.00f);
        float progressPaddingRight = DimensUtil.getDpUnit(context, 7.33f);
        // The progress bar is narrower than the track by 8dp of padding on the left and 7.33dp on
        // the right.
        progressStep = (bitmapTrack.getWidth() - progressPaddingLeft - progressPaddingRight) / (float) (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);

        // Centers the track horizontally and the content vertically when the measured size exceeds
        // the content size.
        trackLeft = (width - bitmapTrack.getWidth()) / 2f;
        trackTop = (height - contentHeight) / 2f;
        // Bottom mode sets the baseline textBaseline above the content bottom; side mode sets it
        // textHeight below the content top.
        textY = gravity == Gravity.BOTTOM ? trackTop + contentHeight - textBaseline : trackTop + textHeight;

        // These margins place the progress nine-patch inside the track bitmap; the left one equals
        // the 8dp padding used for progressStep.
        float progressMarginLeft = DimensUtil.getDpUnit(getContext(), 8.00f);
        float progressMarginTop = DimensUtil.getDpUnit(getContext(), 5.33f);

        // Thumb rects are filled here so ACTION_DOWN hit tests work before the first draw. onDraw
        // later moves them with offsetTo, which keeps their size.
        rectMinThumb.left = trackLeft + minValue * thumbStep;
        rectMinThumb.top = trackTop;
        rectMinThumb.right = rectMinThumb.left + bitmapThumb.getWidth();
        rectMinThumb.bottom = rectMinThumb.top + bitmapThumb.getHeight();

        rectMaxThumb.left = trackLeft + maxValue * thumbStep;
        rectMaxThumb.top = trackTop;
        rectMaxThumb.right = rectMaxThumb.left + bitmapThumb.getWidth();
        rectMaxThumb.bottom = rectMaxThumb.top + bitmapThumb.getHeight();

        progressLeft = trackLeft + progressMarginLeft;
        progressTop = trackTop + progressMarginTop;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: progress is drawn over the track, and thumbs over the progress.
        drawTrack(canvas);
        drawProgress(canvas);
        drawMin(canvas);
        drawMax(canvas);
    }

    private void drawTrack(Canvas canvas) {
        canvas.drawBitmap(bitmapTrack, trackLeft, trackTop, paint);
    }

    private void drawProgress(Canvas canvas) {
        // Both ends come from progressLeft, so the bar spans minValue to maxValue; with
        // progressStep 2 and values 20 and 60 it is 80 px wide.
        rectProgress.left = progressLeft + minValue * progressStep;
        rectProgress.top = progressTop;
        rectProgress.right = progressLeft + maxValue * progressStep;
        // The height is the nine-patch's own, so only the width stretches.
        rectProgress.bottom = rectProgress.top + bitmapProgress.getHeight();
        bitmapProgress.draw(canvas, rectProgress);
    }

    private void drawMin(Canvas canvas) {
        // The thumb is moved from minValue on every draw, so setMin and dragging show after
        // invalidate.
        rectMinThumb.offsetTo(trackLeft + minValue * thumbStep, trackTop);
        canvas.drawBitmap(bitmapThumb, rectMinThumb.left, rectMinThumb.top, paint);
        // The paint is shared, so alignment is set per label. In BOTTOM mode the label is centered
        // under the thumb; otherwise it ends textMargin left of the track.
        paint.setTextAlign(gravity == Gravity.BOTTOM ? Paint.Align.CENTER : Paint.Align.RIGHT);
        canvas.drawText(minValue + "%", gravity == Gravity.BOTTOM ? rectMinThumb.centerX() : trackLeft - textMargin, textY, paint);
    }

    private void drawMax(Canvas canvas) {
        rectMaxThumb.offsetTo(trackLeft + maxValue * thumbStep, trackTop);
        canvas.drawBitmap(bitmapThumb, rectMaxThumb.left, rectMaxThumb.top, paint);
        // In side mode the max label starts textMargin past the track's right end.
        paint.setTextAlign(gravity == Gravity.BOTTOM ? Paint.Align.CENTER : Paint.Align.LEFT);
        canvas.drawText(maxValue + "%", gravity == Gravity.BOTTOM ? rectMaxThumb.centerX() : trackLeft + bitmapTrack.getWidth() + textMargin, textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both flags can be set when the touch lies on both thumbs. dragStartX then comes
                // from the max thumb, which is assigned last.
                minDragging = rectMinThumb.contains(x, y);
                maxDragging = rectMaxThumb.contains(x, y);
                dragTouchX = x;
                if (minDragging) {
                    dragStartX = rectMinThumb.left;
                }
                if (maxDragging) {
                    dragStartX = rectMaxThumb.left;
                }
                if (minDragging || maxDragging) {
                    // Stops the parent from intercepting the gesture while a thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // When both flags are set, one move runs both: min is clamped first, then max
                // against the new minValue.
                if (minDragging) {
                    dragMinThumb(x);
                }
                if (maxDragging) {
                    dragMaxThumb(x);
                }
                break;
            // There is no break here: after the release callbacks, control falls through to
            // CANCEL, which clears the drag state.
            case MotionEvent.ACTION_UP: {
                if (minDragging) {
                    // The final position is applied before onMinStop, so the callback gets the
                    // value at release.
                    dragMinThumb(x);
                    if (listener != null) {
                        listener.onMinStop(minValue);
                    }
                }
                if (maxDragging) {
                    dragMaxThumb(x);
                    if (listener != null) {
                        listener.onMaxStop(maxValue);
                    }
                }
            }
            case MotionEvent.ACTION_CANCEL: {
                // Clearing both flags here makes the return below false for UP and CANCEL.
                getParent().requestDisallowInterceptTouchEvent(false);
                minDragging = false;
                maxDragging = false;
                break;
            }
        }
        // Returns true only while a thumb is held and the view is enabled. A DOWN that misses both
        // thumbs returns false, so the rest of that gesture is not delivered here.
        return minDragging || maxDragging
                ? isEnabled() ? true : false
                : false;
    }

    private void dragMinThumb(float x) {
        int newValue = calcProgress(x);
        // Compares the raw value before clamping, so nothing happens while the finger stays within
        // the same step.
        if (newValue == minValue) {
            return;
        }
        // Keeps minValue within [min, maxValue - 10].
        minValue = (int) Math.max(Math.min(newValue, maxValue - 10), min);
        invalidate();
        // Fires after every raw change, even when clamping leaves minValue where it was.
        if (listener != null) {
            listener.onMinDragging(minValue);
        }
    }

    private void dragMaxThumb(float x) {
        int newValue = calcProgress(x);
        if (newValue == maxValue) {
            return;
        }
        // Keeps maxValue within [minValue + 10, max].
        maxValue = (int) Math.max(Math.min(newValue, max), minValue + 10);
        invalidate();
        if (listener != null) {
            listener.onMaxDragging(maxValue);
        }
    }

    private int calcProgress(float x) {
        // The thumb's new left edge is its left at touch-down plus the finger's travel. Dividing
        // its offset from trackLeft by thumbStep and rounding gives the nearest whole value.
        float progress = (x - dragTouchX + dragStartX - trackLeft) / thumbStep + min;
        // Math.round on a float returns an int with halves going up, so 34.5 becomes 35.
        return Math.round(progress);
    }

    /**
     * Set min value.
     */
    public void setMin(int value) {
        // Silently ignores values outside 0..maxValue - 10. The lower bound is the fixed 0, not
        // min.
        if (value < 0 || value > maxValue - 10) {
            return;
        }
        // No callback fires on setter changes; only drags notify the listener.
        minValue = value;
        invalidate();
    }

    /**
     * Set max value.
     */
    public void setMax(int value) {
        // Silently ignores values above 100 or closer than 10 to minValue.
        if (value > 100 || value < minValue + 10) {
            return;
        }
        maxValue = value;
        invalidate();
    }

    /**
     * Passing null stops all notifications, since each call checks for null.
     */
    public void setCallback(Callback listener) {
        this.listener = listener;
    }

    /**
     * The Dragging methods fire on each value step during a move; the Stop methods fire once at
     * ACTION_UP with the final value.
     */
    public interface Callback {

        void onMinDragging(int progress);

        void onMaxDragging(int progress);

        void onMinStop(int progress);

        void onMaxStop(int progress);
    }
}
