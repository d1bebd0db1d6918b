/*
 * Draws a single-value horizontal slider: a pill background filling the view, a narrower track
 * centered in it, a progress bar, a round thumb and a formatted label of the current value near
 * the bottom. onSizeChanged sizes the layout rectangles, and onDraw re-derives the thumb's x from
 * progress on every frame, so progress is the only state that moves the thumb. A drag must start
 * in a square around the thumb. Each move turns the distance travelled since the down event into a
 * value. The value goes to the Callback when the finger lifts.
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

  /**
   * 涡轮滑杆
   */
  public class P50TurboSlider extends View {

    /**
     * Colors come from fixed color resources, not from XML attributes.
     */
    private final int colorBackground;
    private final int colorTrack;
    private final int colorProgress;
    private final int colorThumb;
    private final int colorText;
    /**
     * Range bounds are read once from android:max and android:min, with defaults 100 and 0. max
     * must exceed min, or thumbStep in onSizeChanged is not finite.
     */
    private final int max;
    private final int min;
    /**
     * Half the side of the square hit area, 15dp, so a drag can start up to 15dp from the thumb's
     * center in x and in y.
     */
    private final float touchRadius;
    /**
     * Current value. Drags clamp it to min..max, while setProgress stores any value as given.
     */
    private int progress;
  
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectBackground = new RectF();    //背景区域
    private final RectF rectTrack = new RectF(); //滑杆轨道区域
    private final RectF rectProgress = new RectF();    //进度条区域
    private final RectF rectThumb = new RectF();    //滑块区域
    private float thumbStep; //每一个刻度对应的滑块移动距离
    /**
     * Measured once at the 9sp size set in the constructor. The text size is never changed
     * afterwards, so these values stay valid.
     */
    private final float textHeight;
    private final float textBaseline;
    //--------拖拽控制---------------
    private boolean dragging;
    /**
     * Thumb offset from the track's left edge at the moment the drag began.
     */
    private float dragStartX;
    /**
     * Finger x at the down event; a move's distance from it is added to dragStartX.
     */
    private float dragTouchX;
    /**
     * May be null; only called when a drag ends with ACTION_UP.
     */
    private Callback callback;

    public P50TurboSlider(Context context) {
      this(context, null);
    }

    public P50TurboSlider(Context context, AttributeSet attrs) {
      super(context, attrs);
  
      final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.P50TurboSlider);
      max = ta.getInt(R.styleable.P50TurboSlider_android_max, 100);
      min = ta.getInt(R.styleable.P50TurboSlider_android_min, 0);
      // Progress defaults to min, so an unset attribute starts the thumb at the left end.
      progress = ta.getInt(R.styleable.P50TurboSlider_android_progress, min);
      ta.recycle();
  
      colorBackground = ContextCompat.getColor(context, R.color.p50_mapping_button);
      colorTrack = ContextCompat.getColor(context, R.color.p50_switch_solid_selected);
      colorProgress = ContextCompat.getColor(context, R.color.p50_switch_solid);
      colorThumb = ContextCompat.getColor(context, R.color.p50_slider_thumb);
      colorText = ContextCompat.getColor(context, R.color.p50_slider_text);
      touchRadius = DimensUtil.getDpUnit(context, 15); //拖拽时手指触摸必须位于滑块周围的区域内

      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(DimensUtil.getSpUnit(context, 9));
      paint.setColor(colorText);
      textHeight = ViewUtils.getTextHeight(paint);
      textBaseline = ViewUtils.getTextBaseline(paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);

      final Context context = getContext();

      // The background covers the whole view, so its centering offset below works out to zero.
      rectBackground.set(0, 0, w, h);
      // The track is 16dp narrower than the view and 10dp tall. The progress bar starts at zero
      // width with the track's height, and the thumb is a 15dp square.
      rectTrack.set(0, 0, (w - DimensUtil.getDpUnit(context, 16)), DimensUtil.getDpUnit(context, 10));
      rectProgress.set(0, 0, 0, rectTrack.height());
      rectThumb.set(0, 0, DimensUtil.getDpUnit(context, 15), DimensUtil.getDpUnit(context, 15));

      rectBackground.offsetTo(0.5F * (w - rectBackground.width()),
          0.5F * (h - rectBackground.height()));

      // Centering leaves 8dp of background on each side of the track.
      rectTrack.offsetTo(rectBackground.left + 0.5F * (rectBackground.width() - rectTrack.width()),
          rectBackground.top + 0.5F * (rectBackground.height() - rectTrack.height()));

      // The progress bar shares the track's left and top edges; onDraw only moves its right edge.
      rectProgress.offsetTo(rectTrack.left, rectTrack.top);

      // 滑块在轨道内垂直居中
      rectThumb.offsetTo(rectTrack.left + thumbStep * progress,
          rectTrack.top + 0.5F * (rectTrack.height() - rectThumb.height()));

      // Pixels per unit: the thumb's travel (track width minus thumb width) divided by the range.
      // Example: a 200dp track, a 15dp thumb and a range of 0..100 give 1.85dp per unit. onDraw
      // resets the thumb's x from this step, replacing the x set just above.
      thumbStep = (rectTrack.width() - rectThumb.width()) / (max - min);
    }

    @Override
    public void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      //轨道背景
      paint.setColor(colorBackground);
      // A corner radius of half the height makes each rectangle a pill, and makes the square thumb
      // a circle.
      canvas.drawRoundRect(rectBackground, 0.5F * rectBackground.height(),
          0.5F * rectBackground.height(), paint);
  
      //轨道
      paint.setColor(colorTrack);
      canvas.drawRoundRect(rectTrack, 0.5F * rectTrack.height(), 0.5F * rectTrack.height(), paint);
  
      //进度条
      rectThumb.offsetTo(rectTrack.left + thumbStep * (progress - min), rectThumb.top);
      // At progress min the bar still covers the thumb's width, because its right edge follows the
      // thumb's right edge.
      rectProgress.right = rectThumb.right; //进度条的右端与滑块的右端对齐
      paint.setColor(colorProgress);
      canvas.drawRoundRect(rectProgress, 0.5F * rectProgress.height(),
          0.5F * rectProgress.height(), paint);
      //滑块
      paint.setColor(colorThumb);
      // The thumb is drawn after the progress bar so it sits on top of it.
      canvas.drawRoundRect(rectThumb, 0.5F * rectThumb.height(), 0.5F * rectThumb.height(), paint);
  
      //文字
      final String textProgress = getContext().getString(R.string.p50_turbo_slider_text, progress);
      // From the background's bottom, go up 5.33dp and half the text height, then add the baseline
      // offset measured in the constructor.
      final float y =
          rectBackground.bottom - DimensUtil.getDpUnit(getContext(), 5.33F) - 0.5F * textHeight + textBaseline;
      paint.setColor(colorText);
      canvas.drawText(textProgress, rectBackground.centerX(), y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      final float eventX = event.getX();
      final float eventY = event.getY();

      // getActionMasked strips the pointer index, so secondary-pointer actions match none of these
      // cases and are ignored.
      switch (event.getActionMasked()) {

        case MotionEvent.ACTION_DOWN:
          // A down event outside the hit area leaves dragging false, so the rest of that gesture
          // changes nothing.
          if (isInTouchArea(eventX, eventY)) {
            dragTouchX = eventX;
            // 滑块相对轨道起点的偏移
            dragStartX = rectThumb.left - rectTrack.left;
            dragging = true;
          }
          break;

        case MotionEvent.ACTION_MOVE:
          if (dragging) {
            dragThumb(eventX);
          }
          break;

        case MotionEvent.ACTION_UP:
          // The final position is applied first so the callback reports the value under the lifted
          // finger.
          if (dragging) {
            dragThumb(eventX);
            if (callback != null) {
              // Called on every release of a drag, even when progress did not change.
              callback.invoke(progress);
            }
          }
          // fall through
        case MotionEvent.ACTION_CANCEL:
          // Reached from both ACTION_UP and ACTION_CANCEL, so a cancelled drag ends without a
          // callback.
          if (dragging) {
            getParent().requestDisallowInterceptTouchEvent(false);
            dragging = false;
          }
          break;
      }
      // Returning true for every event, including a down outside the thumb, claims the whole
      // gesture for this view.
      return true;
    }

    private boolean isInTouchArea(float x, float y) {
      // Builds a square of side 2 * touchRadius centered on the thumb, in a new RectF on each
      // call.
      RectF rectTouchArea = new RectF();
      rectTouchArea.left = rectThumb.centerX() - touchRadius;
      rectTouchArea.top = rectThumb.centerY() - touchRadius;
      rectTouchArea.right = rectThumb.centerX() + touchRadius;
      rectTouchArea.bottom = rectThumb.centerY() + touchRadius;
      return rectTouchArea.contains(x, y);
    }

    /**
     * 当滑块拖拽时，更新其进度
     */
    private void dragThumb(float x) {
      final int progressIndex = calcProgress(x);
      // Compares the unclamped value with progress. An out-of-range value passes this check and is
      // then clamped, possibly back to the same progress.
      if (progressIndex == progress) {
        return;
      }
      // Example: with a range of 0..100, a computed 104 is stored as 100.
      progress = Math.max(Math.min(progressIndex, max), min);
      invalidate();
    }

    private int calcProgress(float x) {
      // Adds the finger's travel to the starting offset, converts the sum to units and rounds.
      // Example: thumbStep 3px, min 0 and dragStartX 60px (value 20); a finger moved +10px gives
      // round(70 / 3) = 23.
      return Math.round(min + (dragStartX + (x - dragTouchX)) / thumbStep);
    }

    public void setProgress(int progress) {
      // No clamping and no callback; onDraw places the thumb from this value on the next frame.
      this.progress = progress;
      invalidate();
    }

    public void setCallback(Callback callback) {
      this.callback = callback;
    }

  /**
   * Receives the slider's value when a drag ends.
   */
  public interface Callback {
    void invoke(int progress);
  }
}
