/*
 * Horizontal slider view that draws a pill background, a track, a progress fill that ends at a
 * round thumb, and a centred text label showing the integer progress. onSizeChanged lays out the
 * rectangles and derives thumbStep, the pixels per progress unit. onDraw places the thumb from
 * progress on every frame, so changing progress only needs invalidate(). A drag starts only when a
 * press lands near the thumb. Moves turn finger movement back into a progress value clamped to
 * [min, max], and releasing the finger reports the final value through Callback.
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

public class TurboSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectBackground = new RectF();
    private final RectF rectTrack = new RectF();
    private final RectF rectProgress = new RectF();
    private final RectF rectThumb = new RectF();
    private final int max;
    private final int min;
    private int progress;
    /**
     * Pixels per progress unit, derived in onSizeChanged and used both to place the thumb and to
     * turn a touch x back into progress.
     */
    private float thumbStep;
    private final int colorBackground, colorTrack, colorProgress, colorThumb, colorText;
    private final float touchRadius;
    private boolean dragging;
    private final float textHeight;
    private final float textBaseline;
    /**
     * Finger x and thumb left edge at ACTION_DOWN; calcProgress adds the finger's displacement to
     * the start edge, so the thumb keeps its grab offset instead of jumping under the finger.
     */
    private float dragTouchX, dragStartX;
    private Callback callback;

    public TurboSlider(Context context) {
        this(context, null);
    }

    public TurboSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TurboSlider);
        max = a.getInt(R.styleable.TurboSlider_android_max, 100);
        min = a.getInt(R.styleable.TurboSlider_android_min, 0);
        // With no progress attribute, progress starts at min; the value read is stored as given.
        progress = a.getInt(R.styleable.TurboSlider_android_progress, min);
        a.recycle();
        colorBackground = ContextCompat.getColor(context, R.color.p20_pro_slider_background);
        colorTrack = ContextCompat.getColor(context, R.color.p20_pro_switch_solid_selected);
        colorProgress = ContextCompat.getColor(context, R.color.p20_pro_switch_solid);
        colorThumb = ContextCompat.getColor(context, R.color.p20_pro_slider_thumb);
        colorText = ContextCompat.getColor(context, R.color.p20_pro_slider_text);
        touchRadius = DimensUtil.getDpUnit(context, 10);
        // text
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 9));
        paint.setColor(colorText);
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Context context = getContext();
        // background
        rectBackground.set(0, 0, w, h);
        // track
        rectTrack.set(0, 0, w - DimensUtil.getDpUnit(context, 16), DimensUtil.getDpUnit(context, 6.67f));
        // progress
        rectProgress.set(0, 0, 0, rectTrack.height());
        // thumb
        rectThumb.set(0, 0, DimensUtil.getDpUnit(context, 10), DimensUtil.getDpUnit(context, 10));

        // 居中
        rectBackground.offsetTo((w - rectBackground.width()) / 2.0f, (h - rectBackground.height()) / 2.0f);
        rectTrack.offsetTo(rectBackground.left + (rectBackground.width() - rectTrack.width()) / 2.0f, rectBackground.top + (rectBackground.height() - rectTrack.height()) / 2.0f);
        rectProgress.offsetTo(rectTrack.left, rectTrack.top);
        // 按照默认进度占位
        rectThumb.offsetTo(rectTrack.left + thumbStep * (progress - min), rectTrack.top + (rectTrack.height() - rectThumb.height()) / 2.0f);
        // 每刻度多少宽度
        thumbStep = (rectTrack.width() - rectThumb.width()) / (float) (max - min);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // background
        paint.setColor(colorBackground);
        canvas.drawRoundRect(rectBackground, rectBackground.height() / 2.0f, rectBackground.height() / 2.0f, paint);
        // track
        paint.setColor(colorTrack);
        canvas.drawRoundRect(rectTrack, rectTrack.height() / 2.0f, rectTrack.height() / 2.0f, paint);
        // 滑块值
        rectThumb.offsetTo(rectTrack.left + thumbStep * (progress - min), rectThumb.top);
        // 进度
        rectProgress.right = rectThumb.right;
        paint.setColor(colorProgress);
        canvas.drawRoundRect(rectProgress, rectProgress.height() / 2.0f, rectProgress.height() / 2.0f, paint);
        // thumb
        paint.setColor(colorThumb);
        canvas.drawRoundRect(rectThumb, rectThumb.height() / 2.0f, rectThumb.height() / 2.0f, paint);
        // text
        String text = getContext().getString(R.string.p20_pro_turbo_level_value, progress);
        // Puts the text's vertical centre 5.33dp above the background's bottom, with textBaseline
        // converting that centre into a baseline.
        float textY = rectBackground.bottom - DimensUtil.getDpUnit(getContext(), 5.33f) - textHeight / 2.0f + textBaseline;
        paint.setColor(colorText);
        canvas.drawText(text, rectBackground.centerX(), textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            default: {
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isInTouchArea(x, y)) {
                    dragTouchX = x;
                    dragStartX = rectThumb.left;
                    dragging = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    dragThumb(x);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    // The release position is applied before the callback so the reported value
                    // matches where the finger lifted; the callback fires only here, not during
                    // moves or on cancel.
                    dragThumb(x);
                    if (callback != null) {
                        callback.invoke(progress);
                    }
                }
            }
            // falls through to release the drag
            case MotionEvent.ACTION_CANCEL: {
                if (dragging) {
                    // Lets the parent intercept touch events again once the drag ends.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    dragging = false;
                }
                break;
            }
        }
        // Consuming every event, even a press that misses the thumb, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private boolean isInTouchArea(final float x, final float y) {
        // The hit area is a square 2×touchRadius wide centred on the thumb, not a circle.
        RectF rectTouch = new RectF();
        rectTouch.left = rectThumb.centerX() - touchRadius;
        rectTouch.top = rectThumb.centerY() - touchRadius;
        rectTouch.right = rectThumb.centerX() + touchRadius;
        rectTouch.bottom = rectThumb.centerY() + touchRadius;
        return rectTouch.contains(x, y);
    }

    private void dragThumb(final float x) {
        int p = calcProgress(x);
        // An unchanged value skips the redraw.
        if (p == progress) {
            return;
        }
        // Clamping pins the thumb at either end when the finger goes past the track.
        progress = Math.max(Math.min(p, max), min);
        invalidate();
    }

    private int calcProgress(final float x) {
        // Example: dragTouchX 50, dragStartX 40, track left 8, thumbStep 1.8, min 0, finger at 68
        // gives (68−50+40−8)/1.8 ≈ 27.8, which rounds to 28.
        return Math.round((x - dragTouchX + dragStartX - rectTrack.left) / thumbStep + min);
    }

    /**
     * Stores the value as given and redraws without calling the callback.
     */
    public void setProgress(int progress) {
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
