/*
 * Draws a range slider: two thumbs on a bitmap track, a nine-patch bar between them, and percent
 * labels on either side of the track. min and max are both the two selected values and, as read
 * from XML in the constructor, the span that fixes thumbStep and progressStep. Later changes to
 * min or max do not recompute those steps. onMeasure sets every start coordinate, and onDraw
 * places the thumbs and the bar at value times step from those starts. onTouchEvent moves
 * whichever thumb the down event hit, and reports values to onValueChangedListener while dragging
 * and on release.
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

public class ScopeSlider2 extends View {
  /**
   * Default for android:max.
   */
  private static final int FULL_PERCENT = 100;
  private static final float MAX_PROGRESS_LENGTH = 503f;
  /**
   * Gap between each label and the track; the measured width counts it twice.
   */
  private static final float TEXT_PADDING = 0;
  private onValueChangedListener listener;
  private boolean draggable = true;
  /**
   * Lower and upper selected values. Drags keep max at least min + 10 and at most 100; setMin and
   * setMax store values as given.
   */
  private int max, min;

  private float progressStep; //每一个刻度对应的进度条长度
  private Paint paint;
  private Bitmap bitmapTrack;
  private Bitmap bitmapThumb;
  private NinePatch patchProgress;
  private RectF progressRect;
  /**
   * Pixels per dp, used for the fixed insets of the progress bar.
   */
  private float dpUnit;
  private float trackStartX;
  private float trackStartY;
  /**
   * Thumb position for value 0; value v is drawn at thumbStartX + v * thumbStep.
   */
  private float thumbStartX;
  private float thumbStartY;
  /**
   * The bar is inset 8dp right and 5.33dp down from the thumb origin.
   */
  private float progressStartX;
  private float progressStartY;
  private float thumbStep; //每一个刻度对应的滑块移动距离
  /**
   * Thumb offset from thumbStartX when the drag began.
   */
  private float dragStartX;
  private float dragTouchX;
  /**
   * ACTION_DOWN sets a flag for each thumb the touch hits, so both can be true when the thumbs
   * overlap.
   */
  private boolean minDragging;
  private boolean maxDragging;
  /**
   * Text baseline shared by both labels.
   */
  private float textY;

  public ScopeSlider2(Context context) {
    this(context, null);
  }

  public ScopeSlider2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScopeSlider2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Default text size is 8.33sp.
    final float defaultSp = 8.33f * DimensionUnit.getSpUnit(getResources().getDisplayMetrics(), 1f);
    dpUnit = DimensionUnit.getDpUnit(context, 1);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.dev9609_ScopeSlider2);
    max = ta.getInt(R.styleable.dev9609_ScopeSlider2_android_max, FULL_PERCENT);
    min = ta.getInt(R.styleable.dev9609_ScopeSlider2_android_min, 0);
    final float textSize =
        ta.getDimension(R.styleable.dev9609_ScopeSlider2_android_textSize, defaultSp);
    final int textColor = ta.getColor(R.styleable.dev9609_ScopeSlider2_android_textColor,
        ContextCompat.getColor(context, R.color.p50_white));
    ta.recycle();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(textColor);
    paint.setTextSize(textSize);

    bitmapTrack = BitmapFactory.decodeResource(getResources(),
        R.drawable.p50_ic_stick_prog_scope_slider_track);
    bitmapThumb =
        BitmapFactory.decodeResource(getResources(), R.drawable.p50_ic_motor_slider_thumb);
    Bitmap bitmapProgress =
        BitmapFactory.decodeResource(getResources(), R.drawable.p50_bg_seekbar_progress);
    // Wraps the progress bitmap with its embedded nine-patch chunk so it stretches to any bar
    // length.
    patchProgress = new NinePatch(bitmapProgress, bitmapProgress.getNinePatchChunk(), null);
    progressRect = new RectF();

    // Span of the initial range; with the defaults it is 100.
    final int progress = max - min;
    // Pixels per value for the thumb: the thumb's travel across the track divided by the span.
    // Example: a 300px track, a 30px thumb and a span of 100 give 2.7px per value. A span of zero
    // makes the step not finite.
    thumbStep = (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (float) progress;
    // Pixels per value for the bar: track width minus 15.33dp, divided by the same span.
    progressStep = (bitmapTrack.getWidth() - 15.33f * dpUnit) / progress;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The label width at the initial span reserves room on each side of the track.
    final String textMax = (max - min) + "%";
    float textWidth = ViewUtils.getTextWidth(paint, textMax);
    float textHeight = ViewUtils.getTextHeight(paint);
    ViewUtils.getTextBaseline(paint);

    final int trackWidth = bitmapTrack.getWidth();
    final int trackHeight = bitmapTrack.getHeight();
    final int thumbWidth = bitmapThumb.getWidth();
    final int thumbHeight = bitmapThumb.getHeight();
    // The content height is the taller of the thumb and the text.
    final int textViewHeight = (int) Math.max(thumbHeight, textHeight);
    // Desired width is the track plus one label width and the padding on each side.
    // ViewUtils.measureSize combines it with the spec.
    final int measuredWidth = ViewUtils.measureSize(widthMeasureSpec,
        (int) (trackWidth + textWidth * 2 + TEXT_PADDING * 2));
    final int measuredHeight = ViewUtils.measureSize(heightMeasureSpec, textViewHeight);
    // Centers the track horizontally and the content block vertically.
    trackStartX = (measuredWidth - trackWidth) / 2f;
    trackStartY = (measuredHeight - textViewHeight) / 2f;
    // Both thumbs use the track's top-left corner as their origin for value 0.
    thumbStartX = trackStartX;
    thumbStartY = trackStartY;
    progressStartX = thumbStartX + 8F * dpUnit;
    progressStartY = thumbStartY + 5.33f * dpUnit;
    // The baseline sits one text height below the top of the content.
    textY = trackStartY + textHeight;
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Thumbs are drawn last so they cover the ends of the bar.
    drawTrack(canvas);
    drawProgress(canvas);
    drawThumb(canvas);
  }

  private void drawTrack(Canvas canvas) {
    canvas.drawBitmap(bitmapTrack, trackStartX, trackStartY, paint);
  }

  private void drawProgress(Canvas canvas) {
    // The bar spans from the min value to the max value. Example: progressStep 2.5px, min 20 and
    // max 80 give a bar from 50px to 200px past progressStartX.
    progressRect.left = progressStartX + min * progressStep;
    progressRect.top = progressStartY;
    progressRect.right = progressStartX + max * progressStep;
    progressRect.bottom = progressStartY + patchProgress.getHeight();
    patchProgress.draw(canvas, progressRect);
  }

  private void drawThumb(Canvas canvas) {
    //min
    float thumbStartX = this.thumbStartX + min * thumbStep;
    canvas.drawBitmap(bitmapThumb, thumbStartX, thumbStartY, paint);
    //min text
    paint.setTextAlign(Paint.Align.RIGHT);
    // Right-aligned so the min label ends at the track's left edge; the max label below starts at
    // the track's right edge.
    canvas.drawText(min + "%", trackStartX - TEXT_PADDING, textY, paint);
    //max
    thumbStartX = this.thumbStartX + max * thumbStep;
    canvas.drawBitmap(bitmapThumb, thumbStartX, thumbStartY, paint);
    //max text
    paint.setTextAlign(Paint.Align.LEFT);
    canvas.drawText(max + "%", trackStartX + bitmapTrack.getWidth() + TEXT_PADDING, textY, paint);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    final float eventX = event.getX();
    final float eventY = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Hit tests use the thumbs' current positions; a touch on neither thumb starts no drag.
        minDragging = isInTouchArea(eventX, eventY, min);
        maxDragging = isInTouchArea(eventX, eventY, max);
        if (minDragging) {
          getParent().requestDisallowInterceptTouchEvent(true);
          dragTouchX = eventX;
          // The update that follows sees no finger travel, rounds back to min and returns without
          // a change.
          dragStartX = min * thumbStep;
          updateMinValue(event);
        }
        if (maxDragging) {
          getParent().requestDisallowInterceptTouchEvent(true);
          dragTouchX = eventX;
          // When both thumbs were hit, these assignments replace the origin set for min, so both
          // updates use the max thumb's offset from here on.
          dragStartX = max * thumbStep;
          updateMaxValue(event);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (minDragging) {
          updateMinValue(event);
        }
        if (maxDragging) {
          updateMaxValue(event);
        }
        break;
      case MotionEvent.ACTION_UP:
        // The final update runs before the stop callback so it reports the value at release.
        if (minDragging) {
          updateMinValue(event);
          notifyMinStop();
        }
        if (maxDragging) {
          updateMaxValue(event);
          notifyMaxStop();
        }
        // fall through
      case MotionEvent.ACTION_CANCEL:
        // Reached from both ACTION_UP and ACTION_CANCEL; a cancel releases the parent without stop
        // callbacks.
        if (minDragging) {
          getParent().requestDisallowInterceptTouchEvent(false);
          minDragging = false;
        }
        if (maxDragging) {
          getParent().requestDisallowInterceptTouchEvent(false);
          maxDragging = false;
        }
        break;
    }
    // When this returns false for ACTION_DOWN (not draggable or disabled), no later events of that
    // gesture arrive, though the down event was handled above.
    return draggable && isEnabled();
  }

  /**
   * The hit area is the thumb bitmap's own rectangle at the given value, with no extra margin.
   */
  private boolean isInTouchArea(float x, float y, float progress) {
    RectF rectTouchArea = new RectF();
    rectTouchArea.left = thumbStartX + progress * thumbStep;
    rectTouchArea.top = thumbStartY;
    rectTouchArea.right = rectTouchArea.left + bitmapThumb.getWidth();
    rectTouchArea.bottom = rectTouchArea.top + bitmapThumb.getHeight();
    return rectTouchArea.contains(x, y);
  }

  private void updateMinValue(MotionEvent evt) {
    // Adds the finger's travel to the starting offset, converts to values and rounds. Example:
    // thumbStep 2.7px and min 20 (offset 54px); a finger moved +30px gives round(84 / 2.7) = 31.
    final int progress = Math.round((evt.getX() - dragTouchX + dragStartX) / thumbStep);
    // Compares before clamping, so an unchanged rounded value skips both the redraw and the
    // callback.
    if (progress == min) {
      return;
    }
    // Clamps to 0..max-10. The lower bound is applied last, so it wins when max is under 10.
    // Example: with max 35, a computed 31 becomes 25.
    min = Math.max(Math.min(progress, max - 10/*min约束：不得大于max-10*/), 0);
    invalidate();
    notifyMinDragging();
  }

  private void updateMaxValue(MotionEvent evt) {
    final int progress = Math.round((evt.getX() - dragTouchX + dragStartX) / thumbStep);
    if (progress == max) {
      return;
    }
    // Clamps to min+10..100. The lower bound is applied last, so it wins when min is above 90.
    max = Math.max(Math.min(progress, 100/*max约束：不得大于100*/), min + 10/*max约束：不得小于min+10*/);
    invalidate();
    notifyMaxDragging();
  }

  private void notifyMinDragging() {
    if (listener != null) {
      listener.onMinDragging(min);
    }
  }

  private void notifyMaxDragging() {
    if (listener != null) {
      listener.onMaxDragging(max);
    }
  }

  private void notifyMinStop() {
    if (listener != null) {
      listener.onMinStop(min);
    }
  }

  private void notifyMaxStop() {
    if (listener != null) {
      listener.onMaxStop(max);
    }
  }

  /**
   * Changes only what onTouchEvent returns; the down event is still processed.
   */
  public void setDraggable(boolean draggable) {
    this.draggable = draggable;
  }

  public void setOnValueChangedListener(onValueChangedListener listener) {
    this.listener = listener;
  }

  public int getMax() {
    return max;
  }

  /**
   * Not clamped. It does not recompute thumbStep or progressStep and does not notify the listener.
   */
  public void setMax(int max) {
    this.max = max;
    invalidate();
  }

  public int getMin() {
    return min;
  }

  public void setMin(int min) {
    this.min = min;
    invalidate();
  }

  /**
   * Dragging callbacks fire only when a drag changes the rounded value; stop callbacks fire on
   * every release of a drag.
   */
  public interface onValueChangedListener {
    /**
     * min值变化时的回调（TouchMove）
     */
    void onMinDragging(int value);

    /**
     * max值变化时的回调（TouchMove）
     */
    void onMaxDragging(int value);

    /**
     * min值停止调节时的回调（TouchUp）
     */
    void onMinStop(int value);

    /**
     * max值停止调节时的回调（TouchUp）
     */
    void onMaxStop(int value);
  }
}
