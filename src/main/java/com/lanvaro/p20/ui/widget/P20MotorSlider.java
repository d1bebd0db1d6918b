/*
 * Draws a vertical slider entirely from rounded rectangles: a background pill, a narrow track
 * inside it, a fill running from the thumb down to the track's bottom, and a round thumb. The name
 * sits under the background and the percentage under the track. The range and starting value come
 * from XML max, min and progress. onMeasure sizes the view and places every shape and text
 * baseline, and onDraw re-derives the thumb and fill top from progress. Vertical drags started
 * near the thumb change progress, which is reported through the callback when the finger lifts.
 */
package com.lanvaro.p20.ui.widget;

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
import com.lanvaro.p20.R;

public class P20MotorSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sizes are fixed in dp by the constructor; onMeasure moves the rectangles into place, and
     * onDraw moves only the thumb and the fill's top.
     */
    private final RectF rectBackground = new RectF();
    private final RectF rectTrack = new RectF();
    private final RectF rectThumb = new RectF();
    private final RectF rectProgress = new RectF();

    private final String name;

    private final int max;
    private final int min;
    private int progress;

    private final float nameTextSize;
    private final float percentTextSize;

    private final int nameTextColor;
    private final int percentTextColor;

    private final int colorBackground;
    private final int colorTrack;
    private final int colorProgress;
    private final int colorThumb;
    /**
     * Baselines for the name and percent labels, computed in onMeasure from the laid-out
     * rectangles.
     */
    private float nameTextY;
    private float percentTextY;

    private final float thumbStep;

    private float dragTouchY;
    private float dragStartY;
    private boolean dragging;

    /**
     * Half the side of the square hit area around the thumb's center; 10 dp gives a 20 dp square,
     * twice the thumb's size.
     */
    private final float touchZone;

    private P20MotorSlider.Callback callback;

    public P20MotorSlider(Context context) {
        this(context, null);
    }

    public P20MotorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.P20MotorSlider);
        max = typedArray.getInt(R.styleable.P20MotorSlider_android_max, 100);
        min = typedArray.getInt(R.styleable.P20MotorSlider_android_min, 0);
        // Progress defaults to min, so without the attribute the thumb starts at the bottom.
        progress = typedArray.getInt(R.styleable.P20MotorSlider_android_progress, min);
        name = typedArray.getString(R.styleable.P20MotorSlider_android_name);
        typedArray.recycle();

        rectBackground.set(0, 0, DimensUtil.getDpUnit(context, 43.33f), DimensUtil.getDpUnit(context, 192.67f));
        rectTrack.set(0, 0, DimensUtil.getDpUnit(context, 7f), DimensUtil.getDpUnit(context, 161.33f));
        rectThumb.set(0, 0, DimensUtil.getDpUnit(context, 10f), DimensUtil.getDpUnit(context, 10f));

        // Center alignment is never changed afterward, so both labels are centered on their x
        // coordinate.
        paint.setTextAlign(Paint.Align.CENTER);
        // Pixels per progress unit over the distance the thumb's top can travel, which requires
        // max greater than min; a 150 px track, 10 px thumb and range 0..100 give 1.4 px per unit.
        thumbStep = (rectTrack.height() - rectThumb.height()) / (max - min);

        nameTextColor = ContextCompat.getColor(context, R.color.p20_motor_name_text);
        percentTextColor = ContextCompat.getColor(context, R.color.p20_motor_percent_text);

        colorBackground = ContextCompat.getColor(context, R.color.p20_mapping_button);
        colorTrack = ContextCompat.getColor(context, R.color.p20_switch_solid);
        colorProgress = ContextCompat.getColor(context, R.color.p20_switch_solid_selected);
        colorThumb = ContextCompat.getColor(context, R.color.p20_slider_thumb);

        nameTextSize = DimensUtil.getSpUnit(context, 9.67f);
        percentTextSize = DimensUtil.getSpUnit(context, 7);
        touchZone = DimensUtil.getDpUnit(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text metrics are recomputed on each measure pass because the name's width can widen the
        // view.
        paint.setTextSize(nameTextSize);
        float nameTextWidth = ViewUtils.getTextWidth(paint, name);
        float nameTextHeight = ViewUtils.getTextHeight(paint);
        float nameTextBaseline = ViewUtils.getTextBaseline(paint);

        float nameTextMargin = DimensUtil.getDpUnit(getContext(), 8);

        paint.setTextSize(percentTextSize);
        float percentTextHeight = ViewUtils.getTextHeight(paint);

        float percentTextMargin = DimensUtil.getDpUnit(getContext(), 5);
        float percentTextBaseline = ViewUtils.getTextBaseline(paint);

        // Width is the wider of the background and the name; height stacks the background, a gap
        // and the name line.
        int contentWidth = (int) Math.max(rectBackground.width(), nameTextWidth);
        int contentHeight = (int) (rectBackground.height() + nameTextMargin + nameTextHeight);

        int measuredWidth = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int measuredHeight = ViewUtils.measureSize(heightMeasureSpec, contentHeight);

        setMeasuredDimension(measuredWidth, measuredHeight);

        // The background is centered horizontally and the content block vertically; the track is
        // centered in the background horizontally, and vertically together with the percent label
        // below it.
        rectBackground.offsetTo((measuredWidth - rectBackground.width()) / 2f, (measuredHeight - contentHeight) / 2f);
        rectTrack.offsetTo(rectBackground.left + (rectBackground.width() - rectTrack.width()) / 2f,
                rectBackground.top + (rectBackground.height() - rectTrack.height() - percentTextMargin - percentTextHeight) / 2f);
        // The fill shares the track's sides and bottom; onDraw replaces its top with the thumb's
        // top before each draw.
        rectProgress.set(rectTrack.left, 0, rectTrack.right, rectTrack.bottom);
        // The thumb's top is the track top plus thumbStep * (max - progress), so max puts it at
        // the track top and min at its lowest spot; step 1.4 and progress 30 of 0..100 give an
        // offset of 98 px.
        rectThumb.offsetTo(rectTrack.left + (rectTrack.width() - rectThumb.width()) / 2f, rectTrack.top + thumbStep * (max - progress));

        nameTextY = rectBackground.bottom + nameTextMargin + nameTextHeight / 2 + nameTextBaseline;
        percentTextY = rectTrack.bottom + percentTextMargin + percentTextHeight / 2 + percentTextBaseline;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(colorBackground);
        // Corner radii of half the height round the shapes' ends; on the square thumb this yields
        // a circle.
        canvas.drawRoundRect(rectBackground, rectBackground.height() / 2, rectBackground.height() / 2, paint);

        paint.setColor(colorTrack);
        canvas.drawRoundRect(rectTrack, rectTrack.height() / 2, rectTrack.height() / 2, paint);

        // Re-deriving the thumb here lets setProgress and drags show without a new measure pass;
        // the fill's top then follows the thumb.
        rectThumb.offsetTo(rectThumb.left, rectTrack.top + thumbStep * (max - progress));
        rectProgress.top = rectThumb.top;

        paint.setColor(colorProgress);
        canvas.drawRoundRect(rectProgress, rectProgress.height() / 2, rectProgress.height() / 2, paint);

        paint.setColor(colorThumb);
        canvas.drawRoundRect(rectThumb, rectThumb.height() / 2, rectThumb.height() / 2, paint);

        paint.setColor(nameTextColor);
        paint.setTextSize(nameTextSize);
        canvas.drawText(name, rectBackground.centerX(), nameTextY, paint);

        String progressText = progress + "%";
        paint.setColor(percentTextColor);
        paint.setTextSize(percentTextSize);
        canvas.drawText(progressText, rectTrack.centerX(), percentTextY, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the press falls within the touch zone around the thumb;
                // the parent is then kept from intercepting the gesture.
                if (isTouchThumb(x, y)) {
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
                // Only a lift applies the final position and reports it; a cancel keeps the last
                // dragged value without calling the callback.
                if (dragging) {
                    dragThumb(y);
                    if (callback != null) {
                        callback.invoke(progress);
                    }
                }
                // fall through: both up and cancel end the drag
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    dragging = false;
                }
                break;
        }

        // Every event is consumed, even presses away from the thumb, so the whole gesture keeps
        // arriving, but only a thumb press starts a drag.
        return true;
    }

    private boolean isTouchThumb(float x, float y) {
        RectF rect = new RectF();
        rect.left = rectThumb.centerX() - touchZone;
        rect.top = rectThumb.centerY() - touchZone;
        rect.right = rectThumb.centerX() + touchZone;
        rect.bottom = rectThumb.centerY() + touchZone;
        return rect.contains(x, y);
    }

    private void dragThumb(float y) {
        int progress = calcProgress(y);
        // Equal values skip the redraw; other values are clamped to min..max before being stored.
        if (progress == this.progress) return;
        this.progress = Math.max(Math.min(progress, max), min);
        invalidate();
    }

    private int calcProgress(float y) {
        // The thumb's top moves by the finger's travel since the press. Its height above the
        // lowest thumb position, in steps, plus min gives progress: step 1.4, min 0 and a 14 px
        // upward drag from 30 give 40.
        float thumbY = y - dragTouchY + dragStartY;
        return Math.round(((rectTrack.bottom - rectThumb.height()) - thumbY) / thumbStep + min);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Stores the value as given, without clamping or calling the callback, and redraws.
        this.progress = progress;
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void invoke(int progress);
    }
}
