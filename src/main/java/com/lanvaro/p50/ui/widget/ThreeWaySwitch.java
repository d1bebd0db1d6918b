/*
 * Draws a segmented switch: a track bitmap, a thumb bitmap moved to the selected slot, and one
 * label centered on each slot. progress holds the slot index as a float, so an ObjectAnimator can
 * slide the thumb through setProgress. A label is styled as selected only while progress equals
 * its index exactly. A short tap on another slot starts that animation. OnSelectedListener
 * receives the new index once the animation finishes without being cancelled.
 */
package com.lanvaro.p50.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p50.R;
import com.lanvaro.p50.util.DimensionUnit;

import timber.log.Timber;

public class ThreeWaySwitch extends View {
  /**
   * Labels from android:entries or setEntries, possibly null. Their count sets the number of
   * slots.
   */
  private CharSequence[] entries;
  private final int textColor;
  private final int textColorSelected;
  private final float textSize;
  private final float textSizeSelected;
  private OnSelectedListener listener;
  /**
   * Slot index of the thumb; fractional while animating.
   */
  private float progress = 0;

  private Paint paint;
  private Bitmap bitmapTrack;
  private Bitmap bitmapThumb;
  private float thumbStep; //每一个刻度对应的滑块移动距离
  /**
   * Reused for each slot's hit test on release.
   */
  private RectF touchArea; //点击区域
  private float trackStartX;
  private float trackStartY;
  private float textY;
  /**
   * Position of the down event.
   */
  private PointF startPoint = new PointF();
  private boolean moved = false;

  public ThreeWaySwitch(Context context) {
    this(context, null);
  }

  public ThreeWaySwitch(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThreeWaySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Defaults are 9sp for normal text and 9.67sp for selected text.
    final float defaultTextSizeSp = DimensionUnit.getSpUnit(context, 9f);
    final float defaultTextSizeSelectedSp = DimensionUnit.getSpUnit(context, 9.67f);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.dev9609_ThreeWaySwitch);
    entries = ta.getTextArray(R.styleable.dev9609_ThreeWaySwitch_android_entries);
    textColor = ta.getColor(R.styleable.dev9609_ThreeWaySwitch_android_textColor,
        ContextCompat.getColor(context, R.color.p50_colorPrimaryText));
    textColorSelected =
        ta.getColor(R.styleable.dev9609_ThreeWaySwitch_textColorSelected, Color.WHITE);
    textSize = ta.getDimension(R.styleable.dev9609_ThreeWaySwitch_android_textSize,
        defaultTextSizeSp);
    textSizeSelected = ta.getDimension(R.styleable.dev9609_ThreeWaySwitch_textSizeSelected,
        defaultTextSizeSelectedSp);
    ta.recycle();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setColor(textColor);
    paint.setTextSize(textSize);

    bitmapTrack =
        BitmapFactory.decodeResource(getResources(), R.drawable.p50_ic_stick_prog_game_switcher_track);
    bitmapThumb =
        BitmapFactory.decodeResource(getResources(), R.drawable.p50_ic_stick_prog_game_switcher_thumb);

    if (entries != null && entries.length > 0) {
      // Spacing between slots: the thumb's travel divided by the gaps between entries. Example: a
      // 240px track, a 100px thumb and three entries give 70px. With no entries it stays 0.
      thumbStep = (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (entries.length - 1f);
    }
    touchArea = new RectF();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    final int trackWidth = bitmapTrack.getWidth();
    final int trackHeight = bitmapTrack.getHeight();
    final int measuredWidth = ViewUtils.measureSize(widthMeasureSpec, trackWidth);
    final int measuredHeight = ViewUtils.measureSize(heightMeasureSpec, trackHeight);
    // Centers the track in the measured size.
    trackStartX = (measuredWidth - trackWidth) / 2f;
    trackStartY = (measuredHeight - trackHeight) / 2f;
    final float textBaseline = ViewUtils.getTextBaseline(paint);
    // Places the baseline at the track's vertical middle plus the baseline offset ViewUtils
    // measures for the normal text size.
    textY = trackStartY + 0.5F * bitmapTrack.getHeight() + textBaseline;
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // This order puts the thumb above the track and the labels above both.
    drawTrack(canvas);
    drawThumb(canvas);
    drawText(canvas);
  }

  private void drawTrack(Canvas canvas) {
    canvas.drawBitmap(bitmapTrack, trackStartX, trackStartY, paint);
  }

  private void drawThumb(Canvas canvas) {
    canvas.drawBitmap(bitmapThumb, trackStartX + progress * thumbStep, trackStartY, paint);
  }

  private void drawText(Canvas canvas) {
    if (entries != null && entries.length > 0) {
      for (int i = 0; i < entries.length; i++) {
        // Compares a float with the index. Mid-animation progress lies between indexes, so no
        // label is highlighted until the thumb lands.
        paint.setTextSize(i == progress ? textSizeSelected : textSize);
        paint.setColor(i == progress ? textColorSelected : textColor);
        // A label's x is its slot's left edge plus half the thumb width, which is the thumb's
        // center when it sits in that slot.
        canvas.drawText(entries[i].toString(),
            trackStartX + i * thumbStep + bitmapThumb.getWidth() * 0.5F, textY, paint);
      }
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {

    final float eventX = event.getX();
    final float eventY = event.getY();

    // getAction is not masked, so events that carry a pointer index match none of these cases.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        startPoint.set(eventX, eventY);
        break;
      case MotionEvent.ACTION_MOVE:
        // Sets moved once the finger strays 30px or more from the down point in either axis; it
        // then stays set until release.
        if (Math.abs(eventX - startPoint.x) < 30f && Math.abs(eventY - startPoint.y) < 30f
            && !moved) {
        } else {
          moved = true;
        }
        break;
      case MotionEvent.ACTION_UP:
        // 仅短按时切换选项
        if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
          for (int i = 0; i < entries.length; i++) {
            touchArea.left = trackStartX + i * thumbStep;
            // The hit area runs from the view's top to the thumb's height, not from trackStartY.
            touchArea.top = 0;
            // The current slot is as wide as the thumb, the others as wide as the step. Example:
            // step 70px, thumb 100px, current slot 1. Slot 1 spans 70 to 170px past trackStartX
            // and slot 2 spans 140 to 210px, so a tap at 150px hits both and only slot 2 animates.
            touchArea.right = touchArea.left + (progress == i ? bitmapThumb.getWidth() : thumbStep);
            touchArea.bottom = bitmapThumb.getHeight();
            if (touchArea.contains(eventX, eventY)) {
              Timber.d("target:%s", i);
              if (i != progress) {
                beginAnimation(i);
              } else if (reportsRepeatTap() && listener != null) {
                listener.onSelected(i);
              }
            }
          }
        }
        // Cleared on every release so the next gesture starts fresh.
        moved = false;
        break;
    }
    // Claims every gesture, including ones that select nothing.
    return true;
  }

  private void beginAnimation(float progress) {
    ObjectAnimator anim =
        ObjectAnimator.ofFloat(ThreeWaySwitch.this, "progress", progress).setDuration(250);
    // A newer animation of the same property cancels this one, so quick taps end at the last
    // target.
    anim.setAutoCancel(true);
    anim.addListener(new AnimatorListenerAdapter() {
      // onAnimationEnd also runs after a cancel, so this flag keeps a replaced animation from
      // reporting.
      private boolean cancelled;

      @Override public void onAnimationCancel(Animator animation) {
        cancelled = true;
      }

      @Override public void onAnimationEnd(Animator animation) {
        if (listener != null && !cancelled) {
          // After a full run, progress equals the target index, so the cast gives that entry.
          listener.onSelected((int) getProgress());
        }
      }
    });
    anim.start();
  }

  /** Whether a tap on the current entry is reported again; here it is ignored. */
  protected boolean reportsRepeatTap() {
    return false;
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    // Also the setter the animator calls each frame. A direct call is not clamped and does not
    // notify the listener.
    this.progress = progress;
    invalidate();
  }

  public void setEntries(CharSequence[] entries) {
    this.entries = entries;
    // Recomputes slot spacing for the new count. The measured size comes only from the track
    // bitmap, so it does not change.
    thumbStep = (bitmapTrack.getWidth() - bitmapThumb.getWidth()) / (entries.length - 1f);
    invalidate();
  }

  public void setOnSelectedListener(OnSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Receives the index of the entry an animation settled on.
   */
  public interface OnSelectedListener {

    void onSelected(int position);
  }
}
