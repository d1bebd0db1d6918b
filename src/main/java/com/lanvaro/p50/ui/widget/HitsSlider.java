/*
 * Draws a horizontal integer slider from min to max as a track bitmap, a nine-patch fill, a thumb
 * bitmap and value labels underneath, and lets the user drag the thumb. The constructor reads the
 * range, start value and text styling from XML and derives per-step pixel sizes. onMeasure centres
 * the content and fixes the fill's constant edges, and onDraw places fill, thumb and labels from
 * progress. A drag starts only on the thumb, and finger movement is converted into whole steps.
 * The final value goes to the listener when the finger lifts.
 */
package com.lanvaro.p50.ui.widget;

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

import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p50.R;
import com.lanvaro.p50.util.DimensionUnit;

public class HitsSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int min;
    private int max;
    private int progress;
    /**
     * textColorSelect marks the current value. It colours the middle label and whichever end label
     * equals progress.
     */
    private int textColor;
    private int textColorSelect;
    private float dpUnit;
    private Bitmap bitmapTrack;
    private Bitmap bitmapThumb;
    private NinePatch patchProgress;

    private int contentWidth;
    private int contentHeight;
    /**
     * Top-left of the content block after centring it in the measured size.
     */
    private float contentX;
    private float contentY;
    private float baseline;

    private boolean draggable = true;

    private float thumbStep;
    private float progressStep;

    private final RectF progressRect = new RectF();

    /**
     * dragTouchX is where the finger went down, and dragStartX is the thumb's offset at that
     * moment. Moves are applied relative to the grab point, so the thumb does not jump under the
     * finger.
     */
    private float dragTouchX;
    private float dragStartX;
    private boolean dragging;

    private OnSeekBarChangeListener listener;

    public HitsSlider(Context context) {
        this(context, null);
    }

    public HitsSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HitsSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HitsSlider(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dpUnit = DimensionUnit.getDpUnit(context, 1);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.dev9609_HitsSlider);
        min = typedArray.getInt(R.styleable.dev9609_HitsSlider_android_min, 1);
        max = typedArray.getInt(R.styleable.dev9609_HitsSlider_android_max, 20);
        // The defaults give a 1..20 range starting at min. A progress value from XML is kept as
        // given, without clamping.
        progress = typedArray.getInt(R.styleable.dev9609_HitsSlider_android_progress, min);
        float textSize = typedArray.getDimension(R.styleable.dev9609_HitsSlider_android_textSize, DimensionUnit.getDpUnit(context, 7.67f));
        textColor = typedArray.getColor(R.styleable.dev9609_HitsSlider_android_textColor, ContextCompat.getColor(context, R.color.p50_colorPrimaryText));
        textColorSelect = typedArray.getColor(R.styleable.dev9609_HitsSlider_textColorSelect, ContextCompat.getColor(context, R.color.p50_white));
        typedArray.recycle();
        bitmapTrack = BitmapFactory.decodeResource(getResources(), R.drawable.p50_bg_seekbar_track);
        bitmapThumb = BitmapFactory.decodeResource(getResources(), R.drawable.p50_bg_seekbar_thumb);
        Bitmap bitmapProgress = BitmapFactory.decodeResource(getResources(), R.drawable.p50_bg_seekbar_progress);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        float textHeight = ViewUtils.getTextHeight(paint);
        baseline = ViewUtils.getTextBaseline(paint);
        float margin = DimensionUnit.getDpUnit(context, 5);
        contentWidth = bitmapTrack.getWidth();
        // Thumb height, a 5 dp gap and one line of text stack vertically. The labels occupy the
        // bottom strip.
        contentHeight = (int) (bitmapThumb.getHeight() + margin + textHeight);

        // Both steps are computed from min and max, here and in the setters, and assume max > min. The thumb's
        // left edge travels the track width minus the thumb width: a 300 px track, a 40 px thumb
        // and 1..20 give 260 / 19 ≈ 13.68 px per step. The fill runs inside 7.33 dp insets on each
        // side.
        thumbStep = (float) (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (max - min);
        progressStep = (bitmapTrack.getWidth() - 7.33f * dpUnit * 2) / (max - min);
        // Uses the progress bitmap's nine-patch chunk so the fill can stretch to any width of
        // progressRect.
        patchProgress = new NinePatch(bitmapProgress, bitmapProgress.getNinePatchChunk());
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);
        contentX = (width - contentWidth) / 2f;
        contentY = (height - contentHeight) / 2f;

        // Only left, top and bottom matter here, because onDraw recomputes right from the current
        // progress on every frame.
        progressRect.left = contentX + dpUnit * 7.33f;
        progressRect.top = contentY + dpUnit * 5;
        progressRect.right = progressRect.left + progress * progressStep;
        progressRect.bottom = progressRect.top + patchProgress.getBitmap().getHeight();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Local progress is the offset from min, so at min the thumb sits at contentX and the fill
        // has zero width.
        int progress = this.progress - min;
        canvas.drawBitmap(bitmapTrack, contentX, contentY, paint);
        progressRect.right = progressRect.left + progressStep * progress;
        patchProgress.draw(canvas, progressRect);
        canvas.drawBitmap(bitmapThumb, contentX + thumbStep * progress, contentY, paint);
        // The min and max labels are always drawn, each centred under the thumb position for that
        // value and switched to the select colour when reached. The current value is drawn only
        // strictly between them, so it never overlaps an end label.
        paint.setColor(this.progress == min ? textColorSelect : textColor);
        canvas.drawText(String.valueOf(min), contentX + bitmapThumb.getWidth() / 2f, contentY + contentHeight - baseline, paint);
        paint.setColor(this.progress == max ? textColorSelect : textColor);
        canvas.drawText(String.valueOf(max), contentX + (max - min) * thumbStep + bitmapThumb.getWidth() / 2f, contentY + contentHeight - baseline, paint);
        if (this.progress > min && this.progress < max) {
            paint.setColor(textColorSelect);
            canvas.drawText(String.valueOf(this.progress), contentX + progress * thumbStep + bitmapThumb.getWidth() / 2f, contentY + contentHeight - baseline, paint);
        }
    }

    /**
     * Stores the value and recomputes the step sizes, with no range check and no redraw.
     */
    public void setMax(int max) {
        this.max = max;
        updateSteps();
    }

    public void setMin(int min) {
        this.min = min;
        updateSteps();
    }

    private void updateSteps() {
        thumbStep = (float) (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (max - min);
        progressStep = (bitmapTrack.getWidth() - 7.33f * dpUnit * 2) / (max - min);
    }

    /**
     * Stored without clamping. A value outside min..max places the thumb beyond the track's ends
     * and shows no middle label.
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
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the thumb starts a drag. The parent is asked not to intercept,
                // so a scrolling container does not take over the gesture mid-drag.
                if (isInTouchArea(x, y)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    startDrag(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    updateProgress(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The listener receives only the value at release, never intermediate moves.
                    // It is called even when the drag left progress unchanged.
                    updateProgress(event);
                    if (listener != null) {
                        listener.onProgressChanged(getProgress());
                    }
                }
                // fall through: finishing a drag is shared with cancel
            case MotionEvent.ACTION_CANCEL:
                // Reached after UP or on CANCEL. The parent's intercept block is lifted only if a
                // drag was active.
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }

        // If this returns false for the down event, the rest of the gesture is not delivered here.
        // Dragging therefore needs the view to be both draggable and enabled.
        return draggable && isEnabled();
    }

    private boolean isInTouchArea(float x, float y) {
        RectF rectF = new RectF();
        // The hit box is the thumb bitmap at its drawn position, so touches elsewhere on the track
        // are ignored.
        rectF.left = contentX + (progress - min) * thumbStep;
        rectF.top = contentY;
        rectF.right = rectF.left + bitmapThumb.getWidth();
        rectF.bottom = rectF.top + bitmapThumb.getHeight();
        return rectF.contains(x, y);
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        dragTouchX = event.getX();
        dragStartX = getPositionByProgress();
        // With zero movement this recomputes the current progress, so the press alone leaves the
        // thumb where it is.
        updateProgress(event);
    }

    private void updateProgress(MotionEvent event) {
        // Converts the starting offset plus finger movement into steps and rounds. For example,
        // thumbStep 13.68, min 1 and progress 5 give dragStartX 54.72. A 30 px move right then
        // yields (30 + 54.72) / 13.68 + 1 ≈ 7.19, which rounds to 7.
        int progress = Math.round((event.getX() - dragTouchX + dragStartX) / thumbStep + min);
        if (progress == this.progress) {
            return;
        }
        // Clamped to min..max. The equality test above compares the unclamped value, so dragging
        // past an end reassigns the clamped end value and invalidates again.
        this.progress = Math.max(Math.min(progress, max), min);
        invalidate();
    }

    private float getPositionByProgress() {
        return (progress - min) * thumbStep;
    }

    private int getProgressByPosition(float position) {
        return Math.round(position / thumbStep + min);
    }

    /**
     * Receives the value chosen when a drag ends.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(int newProgress);
    }
}
