/*
 * Draws a track, a nine-patch fill growing from the left, a thumb and value labels, and lets the
 * user drag the thumb to an integer between min and max. The constructor reads attributes, decodes
 * the images and precomputes thumbStep and progressStep. onMeasure centres the content and seeds
 * rectThumb and rectProgress, and onDraw moves both rectangles from the value minus min on every
 * frame. A drag starts only on a DOWN inside rectThumb, each MOVE rounds the finger's offset into
 * a value through calcProgress, and the listener hears the value once, when the finger lifts or
 * the gesture is cancelled.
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

/**
 * Single-thumb slider over min..max, 0..20 by default. Labels for min and max sit under the ends,
 * and the current value sits under the thumb.
 */
public class P20TurboSlider extends View {

  /**
   * Text size is fixed at construction; only the colour changes between labels.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Bitmap bitmapTrack;
  private final Bitmap bitmapThumb;
  /**
   * A nine-patch, so the fill stretches to any width while its ends keep their shape.
   */
  private final NinePatch bitmapProgress;

  /**
   * Fixed at construction from the bitmaps and text metrics; the view never re-measures them.
   */
  private final int contentWidth;
  private final int contentHeight;

  private final int textColor;
  private final int textColorSelect;

  /**
   * Subtracted from the content bottom to place every label's baseline.
   */
  private final float textBaseline;

  private float contentLeft;
  private float contentTop;

  private final float thumbStep;
  /**
   * Width the fill gains per unit of value. A 300 px track with 10 px insets and range 0..20 gives
   * 14.
   */
  private final float progressStep;

  /**
   * Shared between onMeasure, drawing and the DOWN hit test, so the thumb is hit where it was last
   * drawn.
   */
  private final RectF rectThumb = new RectF();
  private final RectF rectProgress = new RectF();

  /**
   * Set only by a DOWN inside the thumb; MOVE, UP and CANCEL act only while it is true.
   */
  private boolean dragging;
  /**
   * Thumb's left edge at the moment the drag started.
   */
  private float dragStartX;
  /**
   * Finger x at the moment the drag started; calcProgress works from the difference to it.
   */
  private float dragTouchX;

  private final int min;
  private final int max;
  /**
   * dragThumb keeps it within [min, max]; setProgress stores whatever it is given.
   */
  private int progress;

  private OnProgressChangedListener listener;

  public P20TurboSlider(Context context) {
    this(context, null);
  }

  public P20TurboSlider(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public P20TurboSlider(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.P20_TurboSlider);
    min = ta.getInt(R.styleable.P20_TurboSlider_android_min, 0);
    max = ta.getInt(R.styleable.P20_TurboSlider_android_max, 20);
    // Starts at min when android:progress is not set.
    progress = ta.getInt(R.styleable.P20_TurboSlider_android_progress, min);
    // Falls back to 7.67 dp, converted to pixels.
    float textSize = ta.getDimension(R.styleable.P20_TurboSlider_android_textSize, DimensUtil.getDpUnit(context, 7.67f));
    textColor = ta.getColor(R.styleable.P20_TurboSlider_android_textColor, ContextCompat.getColor(context, R.color.p20_colorPrimaryText));
    textColorSelect = ta.getColor(R.styleable.P20_TurboSlider_textColorSelect, ContextCompat.getColor(context, R.color.p20_white));
    ta.recycle();

    paint.setTextSize(textSize);
    paint.setTextAlign(Paint.Align.CENTER);

    bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_bg_turbo_slider_track);
    bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_bg_turbo_slider_thumb);
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p20_bg_slider_progress);
    // The bitmap's nine-patch chunk tells NinePatch which regions stretch.
    bitmapProgress = new NinePatch(bitmap, bitmap.getNinePatchChunk());

    // Gap between the thumb and the line of labels under it.
    float textMargin = DimensUtil.getDpUnit(context, 5.00f);
    float textHeight = ViewUtils.getTextHeight(paint);
    textBaseline = ViewUtils.getTextBaseline(paint);

    contentWidth = bitmapTrack.getWidth();
    // Height stacks the thumb, a margin and one line of text; width is the track width alone.
    contentHeight = (int) (bitmapThumb.getHeight() + textHeight + textMargin);

    // Pixels per step for the thumb's left edge. For example, track 300, thumb 30 and range 0..20
    // give 13.5. max equal to min divides by zero.
    thumbStep = (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (float) (max - min);
    float progressMarginLeft = DimensUtil.getDpUnit(context, 7.33f);
    // The progress bar is inset 7.33dp at each end of the track.
    progressStep = (bitmapTrack.getWidth() - progressMarginLeft * 2) / (float) (max - min);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The content size is what the view asks for under each measure spec.
    int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
    int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);

    contentLeft = (width - contentWidth) / 2f;
    contentTop = (height - contentHeight) / 2f;

    // This local shadows the field and counts from min, as drawing does.
    int progress = this.progress - min;

    // Same 7.33 dp as progressMarginLeft, so the fill starts where the progressStep calculation
    // assumed it would.
    float thumbMargin = DimensUtil.getDpUnit(getContext(), 7.33f);
    // The fill sits 5 dp below the content top.
    float progressMarginTop = DimensUtil.getDpUnit(getContext(), 5.00f);

    // Filled here so the ACTION_DOWN hit test works before the first draw.
    rectThumb.left = contentLeft;
    rectThumb.top = contentTop;
    rectThumb.right = rectThumb.left + bitmapThumb.getWidth();
    rectThumb.bottom = rectThumb.top + bitmapThumb.getHeight();

    rectProgress.left = contentLeft + thumbMargin;
    rectProgress.top = contentTop + progressMarginTop;
    // Computed exactly as drawProgress does, so the first frame matches.
    rectProgress.right = rectProgress.left + progress * progressStep;
    rectProgress.bottom = rectProgress.top + bitmapProgress.getHeight();

    setMeasuredDimension(width, height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Position index counted from min. For example, min 5 and progress 8 give index 3.
    int progressIndex = progress - min;
    // Fill over track, thumb over fill, labels last.
    drawTrack(canvas);
    drawProgress(canvas, progressIndex);
    drawThumb(canvas, progressIndex);
    drawMinText(canvas);
    drawMaxText(canvas);
    drawProgressText(canvas, progressIndex);
  }

  private void drawTrack(Canvas canvas) {
    canvas.drawBitmap(bitmapTrack, contentLeft, contentTop, paint);
  }

  private void drawProgress(Canvas canvas, int progressIndex) {
    // The right edge is recomputed on every frame, so a progress change needs only invalidate, not
    // a new measure.
    rectProgress.right = rectProgress.left + progressIndex * progressStep;
    bitmapProgress.draw(canvas, rectProgress);
  }

  private void drawThumb(Canvas canvas, int progressIndex) {
    // offsetTo keeps the thumb's size; with contentLeft 0, min 0, value 10 and thumbStep 13.5 the
    // left edge lands at 135.
    rectThumb.offsetTo(contentLeft + progressIndex * thumbStep, contentTop);
    canvas.drawBitmap(bitmapThumb, rectThumb.left, rectThumb.top, paint);
  }

  private void drawMinText(Canvas canvas) {
    // The label equal to the current value is drawn in textColorSelect.
    paint.setColor(this.progress == min ? textColorSelect : textColor);
    // Centred under the thumb's position at min, on the shared label baseline.
    canvas.drawText(String.valueOf(min),
        contentLeft + bitmapThumb.getWidth() / 2f,
        contentTop + contentHeight - textBaseline,
        paint);
  }

  private void drawMaxText(Canvas canvas) {
    paint.setColor(this.progress == max ? textColorSelect : textColor);
    // x is the thumb's center at max, which equals contentLeft + track width - half the thumb
    // width.
    canvas.drawText(String.valueOf(max),
        contentLeft + (max - min) * thumbStep + bitmapThumb.getWidth() / 2f,
        contentTop + contentHeight - textBaseline,
        paint);
  }

  private void drawProgressText(Canvas canvas, int progressIndex) {
    // The middle label is drawn only strictly between min and max, so it never prints over an end
    // label.
    if (progress > min && progress < max) {
      paint.setColor(textColorSelect);
      // Centred under the thumb's current centre.
      canvas.drawText(String.valueOf(progress),
          contentLeft + progressIndex * thumbStep + bitmapThumb.getWidth() / 2f,
          contentTop + contentHeight - textBaseline, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (rectThumb.contains(x, y)) {
          // Keeps ancestors from intercepting the rest of this gesture, so a drag cannot be taken
          // over by a scrolling parent.
          getParent().requestDisallowInterceptTouchEvent(true);
          dragging = true;
          dragTouchX = x;
          dragStartX = rectThumb.left;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          dragThumb(x);
        }
        break;
      // UP and CANCEL are handled alike: the last x is applied and the listener is notified, even
      // on cancel.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        if (dragging) {
          // The release position is applied before the listener is told.
          dragThumb(x);
          // Hands interception back to ancestors once the drag is over.
          getParent().requestDisallowInterceptTouchEvent(false);
          dragging = false;
          if (listener != null) {
            // Fires only on release, never during the drag, and fires even when the value has not
            // changed.
            listener.onProgressChanged(progress);
          }
        }
        break;
      }
    }
    // Consumes every event while enabled, including a DOWN that misses the thumb. The moves that
    // follow are then ignored because dragging stays false.
    return isEnabled() ? true : false;
  }

  private void dragThumb(float x) {
    int newValue = calcProgress(x);
    // No redraw when the rounded value has not moved.
    if (newValue == progress) {
      return;
    }
    // Clamps to [min, max].
    progress = (int) Math.max(Math.min(newValue, max), min);
    invalidate();
  }

  private int calcProgress(float x) {
    // The thumb's new left edge is dragStartX plus the finger's travel; its distance from
    // contentLeft in steps, plus min, is the value. With contentLeft 0, thumbStep 13.5, thumb at
    // 135 and finger going from 150 to 177, the left edge is 162, giving 12.
    float progress = (x - dragTouchX + dragStartX - contentLeft) / thumbStep + min;
    // Rounds to the nearest step, so the value changes when the thumb passes halfway between two
    // positions.
    return Math.round(progress);
  }

  /**
   * Switch to the specified progress.
   */
  public void setProgress(int progress) {
    // Only redraws; the listener is not notified.
    this.progress = progress;
    invalidate();
  }

  /**
   * Return current progress.
   */
  public int getProgress() {
    return progress;
  }

  /**
   * Set progress change callback.
   */
  public void setCallback(OnProgressChangedListener listener) {
    // Replaces any earlier listener; passing null stops notifications.
    this.listener = listener;
  }

  /**
   * Progress change callback.
   */
  public interface OnProgressChangedListener {

    /**
     * progress is the absolute value within [min, max], not the index counted from min.
     */
    void onProgressChanged(int progress);
  }
}
