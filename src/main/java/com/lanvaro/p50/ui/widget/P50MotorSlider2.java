/*
 * Draws a vertical slider entirely from rounded rectangles: a pill background, a narrow track, a
 * fill from the thumb down to the track bottom, and a round thumb. The progress value followed by
 * "%" appears under the track, and a name appears under the background. Range, start value and
 * name come from layout attributes, and sizes are fixed in dp. onMeasure lays out every rectangle
 * and both text baselines, and onDraw moves the thumb and fill to the current progress. A touch
 * that begins near the thumb drags it, and the callback receives the value on release.
 */
package com.lanvaro.p50.ui.widget;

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
import com.lanvaro.p50.R;

public class P50MotorSlider2 extends View {
    private final int min;
    private final int max;
    private final int nameTextColor;
    private final int percentTextColor;
    private final int colorBackground;
    private final int colorTrack;
    private final int colorProgress;
    private final int colorThumb;
    private final float nameTextSize;
    private final float percentTextSize;
    private final float touchZone;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectBackground = new RectF();
    private final RectF rectTrack = new RectF();
    private final RectF rectThumb = new RectF();
    private final RectF rectProgress = new RectF();
    private final float thumbStep;
    private final String name;
    private int progress;
    private boolean dragging;
    private float dragTouchY;
    private float dragStartY;
    private float nameTextY;
    private float percentTextY;
    private Callback callback;

    public P50MotorSlider2(Context context) {
        this(context, null);
    }

    public P50MotorSlider2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.P50MotorSlider2);
        max = ta.getInt(R.styleable.P50MotorSlider2_android_max, 100);
        min = ta.getInt(R.styleable.P50MotorSlider2_android_min, 0);
        progress = ta.getInt(R.styleable.P50MotorSlider2_android_progress, min);
        name = ta.getString(R.styleable.P50MotorSlider2_android_name);
        ta.recycle();

        rectBackground.set(0, 0, DimensUtil.getDpUnit(context, 43.33f), DimensUtil.getDpUnit(context, 192.67f));
        rectTrack.set(0, 0, DimensUtil.getDpUnit(context, 10), DimensUtil.getDpUnit(context, 161.33f));
        rectThumb.set(0, 0, DimensUtil.getDpUnit(context, 15), DimensUtil.getDpUnit(context, 15));
        paint.setTextAlign(Paint.Align.CENTER);
        // This is the thumb's pixels per unit of progress. Its top moves from the track top at max
        // to the track bottom minus the thumb height at min. For example, a 200 px track, a 20 px
        // thumb and a 0..100 range give 1.8 px.
        thumbStep = (rectTrack.height() - rectThumb.height()) / (max - min);

        nameTextColor = ContextCompat.getColor(context, R.color.p50_motor_name_text);
        percentTextColor = ContextCompat.getColor(context, R.color.p50_motor_percent_text);
        colorBackground = ContextCompat.getColor(context, R.color.p50_mapping_button);
        colorTrack = ContextCompat.getColor(context, R.color.p50_switch_solid);
        colorProgress = ContextCompat.getColor(context, R.color.p50_switch_solid_selected);
        colorThumb = ContextCompat.getColor(context, R.color.p50_slider_thumb);
        nameTextSize = DimensUtil.getSpUnit(context, 9.67f);
        percentTextSize = DimensUtil.getSpUnit(context, 7f);
        touchZone = DimensUtil.getDpUnit(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(nameTextSize);
        float nameTextWidth = ViewUtils.getTextWidth(paint, name);
        float nameTextHeight = ViewUtils.getTextHeight(paint);
        float nameTextBaseline = ViewUtils.getTextBaseline(paint);
        float nameTextMargin = DimensUtil.getDpUnit(getContext(), 8);

        paint.setTextSize(percentTextSize);
        float percentTextHeight = ViewUtils.getTextHeight(paint);
        float percentTextMargin = DimensUtil.getDpUnit(getContext(), 5);
        float percentTextBaseline = ViewUtils.getTextBaseline(paint);

        int contentWidth = (int) Math.max(rectBackground.width(), nameTextWidth);
        int contentHeight = (int) (rectBackground.height() + nameTextMargin + nameTextHeight);

        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);
        setMeasuredDimension(width, height);

        // This centres the content block in the measured size; every later position is derived
        // from the background.
        rectBackground.offsetTo((width - rectBackground.width()) / 2, (height - contentHeight) / 2f);
        // The track is centred horizontally in the background. Vertically it is centred in the
        // space left after reserving the percent label's height and margin below it.
        rectTrack.offsetTo(rectBackground.left + (rectBackground.width() - rectTrack.width()) / 2, rectBackground.top + (rectBackground.height() - rectTrack.height() - percentTextMargin - percentTextHeight) / 2);
        rectProgress.set(rectTrack.left, 0, rectTrack.right, rectTrack.bottom);
        // This uses the same formula as onDraw. With track top 100, progress 25 of 0..100 and step
        // 1.8, the thumb's top is 100 + 1.8 * 75 = 235.
        rectThumb.offsetTo(rectTrack.left + (rectTrack.width() - rectThumb.width()) / 2, rectTrack.top + thumbStep * (max - progress));

        // Each label is centred in a one-line slot below its margin, and the helper's baseline
        // offset turns that centre into a drawing y.
        nameTextY = rectBackground.bottom + nameTextMargin + nameTextHeight / 2 + nameTextBaseline;
        percentTextY = rectTrack.bottom + percentTextMargin + percentTextHeight / 2 + percentTextBaseline;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(colorBackground);
        canvas.drawRoundRect(rectBackground, rectBackground.height() / 2, rectBackground.height() / 2, paint);

        paint.setColor(colorTrack);
        canvas.drawRoundRect(rectTrack, rectTrack.height() / 2, rectTrack.height() / 2, paint);

        // The thumb is recomputed on each draw, so setProgress and drags take effect without a new
        // layout. The fill's top follows the thumb, so the fill runs from the thumb down to the
        // track bottom.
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
                // The hit zone is a square reaching touchZone from the thumb centre in each
                // direction, so it is larger than the 15 dp thumb.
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
                if (dragging) {
                    // A release applies the last position and reports it to the callback once.
                    dragThumb(y);
                    if (callback != null) {
                        callback.invoke(progress);
                    }
                }
                // fall through: a cancel only ends the drag, without reporting
            case MotionEvent.ACTION_CANCEL:
                // Both a release and a cancel reach this point, so the parent regains interception
                // and dragging ends either way. On a cancel, progress already set by moves is
                // kept.
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    dragging = false;
                }
                break;
        }
        // Returning true keeps every gesture that starts on this view, even one that misses the
        // thumb; such a gesture changes nothing.
        return true;
    }

    private boolean isTouchThumb(float x, float y) {
        RectF zone = new RectF();
        zone.left = rectThumb.centerX() - touchZone;
        zone.top = rectThumb.centerY() - touchZone;
        zone.right = rectThumb.centerX() + touchZone;
        zone.bottom = rectThumb.centerY() + touchZone;
        return zone.contains(x, y);
    }

    private void dragThumb(float y) {
        int progress = calcProgress(y);
        if (progress == this.progress) return;
        this.progress = Math.max(Math.min(progress, max), min);
        invalidate();
    }

    private int calcProgress(float y) {
        // The finger position is converted to the implied thumb top, then the layout formula is
        // inverted with min added back. For example, track bottom 300, thumb 20, step 1.8 and top
        // 235 give (300 - 20 - 235) / 1.8 = 25.
        y = y - dragTouchY + dragStartY;
        return Math.round((rectTrack.bottom - rectThumb.height() - y) / thumbStep + min);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // The value is stored as given and the callback is not invoked; onDraw repositions the
        // thumb and fill.
        this.progress = progress;
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int value);
    }
}
