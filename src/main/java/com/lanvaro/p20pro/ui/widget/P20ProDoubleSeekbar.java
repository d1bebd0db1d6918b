/*
 * Custom View that draws a pill-shaped track, a highlight spanning two round thumbs and a label
 * under each thumb, and lets the user drag either thumb. Sizes are fixed in dp at construction;
 * onMeasure centres the track and places the thumbs, and onDraw recomputes the thumb positions
 * from minValue and maxValue on every frame, so those two fields are the only state the picture
 * depends on. On touch down one thumb is chosen; calcProgress turns the finger's movement into a
 * value through thumbStep, dragMinThumb or dragMaxThumb clamps it and redraws, and Callback is
 * told while dragging and again on release. setMin and setMax change the values from code without
 * clamping or callbacks.
 */
package com.lanvaro.p20pro.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p20pro.R;

/**
 * Two-thumb range slider. minValue and maxValue lie inside min..max, and dragging keeps them at
 * least 10 units apart. Labels under the thumbs show each value with a percent sign.
 */
public class P20ProDoubleSeekbar extends View {

    /**
     * One paint serves shapes and text; its colour is reset before each thing is drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its width and height are fixed in the constructor; onMeasure only moves it.
     */
    private final RectF rectTrack = new RectF();
    /**
     * Its left and right edges are set in onDraw, its top and bottom in onMeasure.
     */
    private final RectF rectProgress = new RectF();
    private final RectF rectThumbMin = new RectF();
    private final RectF rectThumbMax = new RectF();
    /**
     * Range ends read from XML, fixed for the view's lifetime; thumbStep depends on them, and max
     * must differ from min for it to be finite.
     */
    private final int max;
    private final int min;
    /**
     * Value of the upper thumb, the one getMax returns; not the range end max.
     */
    private int maxValue;
    /**
     * Value of the lower thumb, the one getMin returns.
     */
    private int minValue;
    /**
     * textY is set in onMeasure; thumbStep is pixels per value unit.
     */
    private float textY, thumbStep;
    private final int colorTrack, colorProgress, colorThumb;
    /**
     * At most one of these is true at a time, because touch down clears draggingMin whenever
     * draggingMax wins.
     */
    private boolean draggingMin, draggingMax;
    /**
     * Finger x and thumb left edge captured at touch down; calcProgress measures movement from
     * them.
     */
    private float dragTouchX, dragStartX;
    /**
     * Extra margin around each thumb that still counts as a hit.
     */
    private float touchZone;
    /**
     * May stay null; every call site checks for it.
     */
    private Callback callback;

    public P20ProDoubleSeekbar(Context context) {
        this(context, null);
    }

    /**
     * Range and starting values come from the ScopeSlider attributes and default to 0..100 with
     * thumbs at 0 and 100. The starting values from XML are not checked against the range or the
     * 10-unit gap.
     */
    public P20ProDoubleSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called with null attrs from the one-argument constructor, in which case every read falls
        // back to its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScopeSlider);
        max = a.getInt(R.styleable.ScopeSlider_android_max, 100);
        min = a.getInt(R.styleable.ScopeSlider_android_min, 0);
        maxValue = a.getInt(R.styleable.ScopeSlider_maxValue, 100);
        minValue = a.getInt(R.styleable.ScopeSlider_minValue, 0);
        // TypedArray must be recycled after its values are read.
        a.recycle();
        // track
        rectTrack.set(0, 0, DimensUtil.getDpUnit(context, 174.33f), DimensUtil.getDpUnit(context, 6));
        // thumb
        rectThumbMax.set(0, 0, DimensUtil.getDpUnit(context, 10), DimensUtil.getDpUnit(context, 10));
        // Both thumbs have the same size, so using rectThumbMin's width in thumbStep and for
        // placement serves both.
        rectThumbMin.set(0, 0, DimensUtil.getDpUnit(context, 10), DimensUtil.getDpUnit(context, 10));
        // colors
        colorTrack = ContextCompat.getColor(context, R.color.p20_pro_switch_solid);
        colorProgress = ContextCompat.getColor(context, R.color.p20_pro_switch_solid_selected);
        colorThumb = ContextCompat.getColor(context, R.color.p20_pro_slider_thumb);
        // text
        paint.setTextSize(DimensUtil.getSpUnit(context, 8.33f));
        // thumbStep is pixels per unit. One thumb width is taken off so the thumb at max still
        // sits inside the track. For example, a 174.33dp track, a 10dp thumb and a 0..100 range
        // give about 1.64dp per unit.
        paint.setTextAlign(Paint.Align.CENTER);
        // step
        thumbStep = (rectTrack.width() - rectThumbMin.width()) / (float) (max - min);
        // touch
        touchZone = DimensUtil.getDpUnit(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size set by super is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 每个文本间隔的距离
        float pd = DimensUtil.getDpUnit(getContext(), 5);
        // 最大文本占用最大的空间
        String maxText = max + "%";
        // Sized with the text at the range end max, the widest label possible.
        float maxTextWidth = ViewUtils.getTextWidth(paint, maxText);
        float textHeight = ViewUtils.getTextHeight(paint);
        float textDescent = ViewUtils.getTextBaseline(paint);
        // The widest possible label is added to the width, so a label centred on an end thumb has
        // half its width free on each side.
        int maxW = (int) (rectTrack.width() + maxTextWidth);
        // Height is one thumb, a 5dp gap and one line of label text.
        int maxH = (int) (rectThumbMin.height() + textHeight + pd);
        int reqW = ViewUtils.measureSize(widthMeasureSpec, maxW);
        int reqH = ViewUtils.measureSize(heightMeasureSpec, maxH);
        setMeasuredDimension(reqW, reqH);
        // 垂直居中
        rectTrack.offsetTo((reqW - rectTrack.width()) / 2.0f, (reqH - maxH) / 2.0f + (rectThumbMin.height() - rectTrack.height()) / 2.0f);
        // Only the vertical extent is set here. onDraw sets left and right from the thumbs on
        // every frame.
        rectProgress.set(0, rectTrack.top, 0, rectTrack.bottom);
        // Initial thumb placement from the current values. onDraw repeats this, so values changed
        // by setMin or setMax are still drawn correctly.
        rectThumbMin.offsetTo(rectTrack.left + (getMin() - min) * thumbStep, (reqH - maxH) / 2.0f);
        // The max thumb reuses the min thumb's top, so both ride on one row.
        rectThumbMax.offsetTo(rectTrack.left + (getMax() - min) * thumbStep, rectThumbMin.top);
        // Label baseline: below the thumb by the 5dp gap, then down half the text height plus the
        // offset from ViewUtils.getTextBaseline.
        textY = rectThumbMin.bottom + pd + textHeight / 2.0f + textDescent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // track
        paint.setColor(colorTrack);
        // A corner radius of half the height gives the track rounded ends.
        canvas.drawRoundRect(rectTrack, rectTrack.height() / 2.0f, rectTrack.height() / 2.0f, paint);
        // min thumb
        rectThumbMin.offsetTo(rectTrack.left + (getMin() - min) * thumbStep, rectThumbMin.top);
        // max thumb
        rectThumbMax.offsetTo(rectTrack.left + (getMax() - min) * thumbStep, rectThumbMax.top);
        // progress
        rectProgress.left = rectThumbMin.left;
        // The progress bar runs from the min thumb's left edge to the max thumb's right edge, so
        // it covers both thumbs.
        rectProgress.right = rectThumbMax.right;
        paint.setColor(colorProgress);
        // Drawn after the track so the highlight covers it between the thumbs.
        canvas.drawRoundRect(rectProgress, rectProgress.height() / 2.0f, rectProgress.height() / 2.0f, paint);
        // thumb
        paint.setColor(colorThumb);
        canvas.drawRoundRect(rectThumbMin, rectThumbMin.height() / 2.0f, rectThumbMin.height() / 2.0f, paint);
        // Labels are centred under each thumb because the constructor set the paint's text
        // alignment to CENTER.
        canvas.drawText(getMin() + "%", rectThumbMin.centerX(), textY, paint);
        canvas.drawRoundRect(rectThumbMax, rectThumbMax.height() / 2.0f, rectThumbMax.height() / 2.0f, paint);
        canvas.drawText(getMax() + "%", rectThumbMax.centerX(), textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view, the same space the thumb rectangles live in.
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            default: {
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                draggingMin = isTouchThumb(x, y, rectThumbMin);
                // The touch zones can overlap when the thumbs are close; 10 units is about 16dp
                // apart. Then only the thumb nearer the finger is dragged.
                draggingMax = isTouchThumb(x, y, rectThumbMax)
                        && (!draggingMin || Math.abs(x - rectThumbMax.centerX()) < Math.abs(x - rectThumbMin.centerX()));
                // If the max thumb won the tie, the min thumb is dropped, so a single drag moves
                // only one thumb.
                draggingMin = draggingMin && !draggingMax;
                if (draggingMin) {
                    // 不允许上层视图进行任何拦截操作
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Drag is relative: the thumb follows the finger's movement from here instead
                    // of jumping to the finger.
                    dragTouchX = x;
                    dragStartX = rectThumbMin.left;
                }
                if (draggingMax) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragTouchX = x;
                    dragStartX = rectThumbMax.left;
                }
                break;
            }
            // Moves with no thumb chosen are ignored.
            case MotionEvent.ACTION_MOVE: {
                if (draggingMin) {
                    dragMinThumb(x);
                }
                if (draggingMax) {
                    dragMaxThumb(x);
                }
                break;
            }
            // No break at the end of this case: execution continues into ACTION_CANCEL, which ends
            // the drag.
            case MotionEvent.ACTION_UP: {
                if (draggingMin) {
                    // The final position is applied before onMinStop, so the callback gets the
                    // released value.
                    dragMinThumb(x);
                    if (callback != null) {
                        callback.onMinStop(getMin());
                    }
                }
                if (draggingMax) {
                    dragMaxThumb(x);
                    if (callback != null) {
                        callback.onMaxStop(getMax());
                    }
                }
            }
            // falls through to release the drag
            case MotionEvent.ACTION_CANCEL: {
                // Only undoes the no-intercept request if this view made it on touch down.
                if (draggingMin) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    draggingMin = false;
                }
                if (draggingMax) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    draggingMax = false;
                }
                break;
            }
        }
        // Every event is consumed, even a down outside the thumbs, so the rest of the gesture
        // still arrives here.
        return true;
    }

    /**
     * Each side of the thumb is widened by touchZone, so a 10dp thumb gives a 30dp square target.
     */
    private boolean isTouchThumb(final float x, final float y, final RectF rectF) {
        // A new rectangle is built on each call, so the thumb rectangles themselves are never
        // changed.
        RectF rectTouch = new RectF();
        rectTouch.left = rectF.left - touchZone;
        rectTouch.top = rectF.top - touchZone;
        rectTouch.right = rectF.right + touchZone;
        rectTouch.bottom = rectF.bottom + touchZone;
        // With a 10dp touchZone, a finger 12dp left of a thumb's left edge misses, and one 8dp
        // left of it hits.
        return rectTouch.contains(x, y);
    }

    /**
     * Called on every move and once more on release, with the finger's current x.
     */
    private void dragMinThumb(final float x) {
        int p = calcProgress(x);
        // The raw value is compared before clamping. Moves within the same unit cause no redraw
        // and no callback.
        if (p == minValue) {
            return;
        }
        // The upper bound is maxValue - 10, so a max of 50 caps the min thumb at 40. Math.max is
        // applied last, so min wins if the two bounds cross.
        minValue = Math.max(Math.min(p, maxValue - 10), min);
        // Redraws only when the raw value changed; onDraw then moves the thumb from minValue.
        invalidate();
        if (callback != null) {
            callback.onMinDragging(minValue);
        }
    }

    /**
     * Mirror of dragMinThumb for the upper thumb.
     */
    private void dragMaxThumb(final float x) {
        int p = calcProgress(x);
        if (p == maxValue) {
            return;
        }
        // Math.max is applied last, so the 10-unit gap above minValue wins over max.
        maxValue = Math.max(Math.min(p, max), minValue + 10);
        invalidate();
        if (callback != null) {
            callback.onMaxDragging(maxValue);
        }
    }

    /**
     * The result can fall outside min..max when the finger goes past the track ends; the drag
     * methods clamp it.
     */
    private int calcProgress(final float x) {
        // Start position plus finger movement gives the thumb's new left edge, measured from the
        // track and rounded to a whole unit. For example, a start at 16.4dp (value 10) plus 8.2dp
        // of movement gives 15.
        return Math.round((x - dragTouchX + dragStartX - rectTrack.left) / thumbStep + min);
    }

    /**
     * Passing null stops all notifications.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Upper thumb value, not the range end max.
     */
    public int getMax() {
        return maxValue;
    }

    /**
     * Sets the upper thumb's value; the parameter shadows the field max, which keeps its value
     * from construction.
     */
    public void setMax(int max) {
        // Not clamped, and no callback fires.
        this.maxValue = max;
        invalidate();
    }

    public int getMin() {
        return minValue;
    }

    public void setMin(int min) {
        // Like setMax: not clamped, not kept 10 below maxValue, and no callback fires.
        this.minValue = min;
        invalidate();
    }

    /**
     * The Dragging methods fire on each changed value; the Stop methods fire once on release.
     */
    public interface Callback {
        void onMinDragging(int min);

        void onMinStop(int min);

        void onMaxDragging(int max);

        void onMaxStop(int max);
    }

}
