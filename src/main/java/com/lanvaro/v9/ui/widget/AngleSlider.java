/*
 * A horizontal slider drawn from a track bitmap and a thumb bitmap, with the current value and an
 * optional suffix printed under the thumb. thumbStep converts one unit of value into pixels of
 * thumb travel. It links onDraw, which places the thumb from progress, with calcProgress, which
 * turns a finger position back into progress. A drag starts only on a press inside the thumb,
 * updates progress on each move and reports the final value to the Callback when the gesture ends.
 */
package com.lanvaro.v9.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;

public class AngleSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;
    private final RectF rectTrack = new RectF();
    private final RectF rectThumb = new RectF();
    private final float textHeight;
    private final float textBaseline;
    private final String suffix;
    /**
     * When false, onTouchEvent returns false for the press, so the view gets none of the rest of
     * that gesture.
     */
    private boolean draggable;
    private int max;
    private int min;
    private int progress;
    // thumb移动步长
    private float thumbStep;
    private float textY;
    // 拖动中
    private boolean dragging;
    // 触控点x坐标
    private float dragTouchX;
    // thumb的初始x坐标
    private float dragStartX;
    private Callback callback;

    public AngleSlider(Context context) {
        this(context, null);
    }

    public AngleSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AngleSlider);
        max = a.getInt(R.styleable.AngleSlider_android_max, 100);
        min = a.getInt(R.styleable.AngleSlider_android_min, 0);
        progress = a.getInt(R.styleable.AngleSlider_android_progress, min);
        suffix = a.getString(R.styleable.AngleSlider_suffix);
        draggable = a.getBoolean(R.styleable.AngleSlider_draggable, true);
        a.recycle();
        // Only the lower bound is checked here; dragThumb clamps to both bounds later.
        if (progress < min) throw new RuntimeException("Progress out of range.");

        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_track);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_thumb);
        rectTrack.set(0, 0, bitmapTrack.getWidth(), bitmapTrack.getHeight());
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 12));
        paint.setColor(ContextCompat.getColor(context, R.color.v9_main_more_text));
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);

        // Pixels per unit of value: the thumb's free travel divided by the range. For example, a
        // 220 px track, a 20 px thumb and a range of 0–100 give 2 px per unit.
        thumbStep = (float) (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (max - min);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measuredHeight = (int) (textHeight + rectThumb.height());
        final int measuredWidth = (int) rectTrack.width();
        final int width = ViewUtils.measureSize(widthMeasureSpec, measuredWidth);
        final int height = ViewUtils.measureSize(heightMeasureSpec, measuredHeight);
        final float left = (width - rectTrack.width()) / 2;
        final float top = (height - measuredHeight) / 2f;
        // The track is centered vertically on the thumb row, and the thumb starts at the track's
        // left edge; onDraw shifts it horizontally from there.
        rectTrack.offsetTo(left, top + (rectThumb.height() - rectTrack.height()) / 2);
        rectThumb.offsetTo(rectTrack.left, top);
        textY = rectThumb.bottom + textHeight / 2 + textBaseline;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmapTrack, rectTrack.left, rectTrack.top, paint);
        // The thumb's position is recomputed from progress on every draw, and ACTION_DOWN
        // hit-tests this rectThumb. At 2 px per unit with min 0, progress 50 puts its left edge
        // 100 px right of the track's.
        rectThumb.offsetTo(rectTrack.left + (progress - min) * thumbStep, rectThumb.top);
        canvas.drawBitmap(bitmapThumb, rectThumb.left, rectThumb.top, paint);

        String progressTxt = suffix == null ? String.valueOf(progress) : progress + suffix;
        canvas.drawText(progressTxt, rectTrack.centerX(), textY, paint);
    }

    /**
     * setMax and setMin recompute thumbStep but don't redraw; the change shows at the next
     * invalidate.
     */
    public void setMax(int max) {
        this.max = max;
        thumbStep = (float) (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (max - min);
    }

    public void setMin(int min) {
        this.min = min;
        thumbStep = (float) (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (max - min);
    }

    /**
     * Stores the value without clamping and redraws; the callback is not invoked.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (rectThumb.contains(x, y)) {
                    // Keeps the parent from intercepting the drag; this is released again on up or
                    // cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragTouchX = x;
                    dragStartX = rectThumb.left;
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) dragThumb(x);
                // Moves never reach the callback, which fires only when the gesture ends.
                return draggable;
            case MotionEvent.ACTION_UP:
                if (dragging) dragThumb(x);
            // ACTION_UP falls through here after its last dragThumb. Both up and cancel therefore
            // release the parent, end the drag and report progress, even when no drag started.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                dragging = false;
                // 通知回调值
                if (callback != null) callback.invoke(progress);
                break;
        }
        return draggable;
    }

    private void dragThumb(float x) {
        int newProgress = calcProgress(x);
        // Skips the redraw while the finger stays within the same unit; a new value is clamped to
        // [min, max].
        if (newProgress == progress) return;
        progress = Math.max(Math.min(newProgress, max), min);
        invalidate();
    }

    /**
     * Worked example: track left is 10 and the thumb is at 110 (progress 50 at 2 px per unit, min
     * 0). The press is at x 115 and the finger is now at 135, so (135-115+110-10)/2+0 = 60.
     */
    private int calcProgress(float x) {
        // Adds the finger's travel since the press to the thumb's starting offset from the track's
        // left edge, then converts that to units via thumbStep.
        return Math.round((x - dragTouchX + dragStartX - rectTrack.left) / thumbStep + min);
    }

    public interface Callback {
        void invoke(int progress);
    }
}
