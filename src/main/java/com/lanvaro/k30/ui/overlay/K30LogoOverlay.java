/*
 * Shows a draggable floating icon in its own window and keeps it against a screen edge. onCreate
 * sets up the window manager, screen size and a 200 ms animator; the touch listener built in
 * onCreateView relies on them. Dragging moves the window by changing its layout params. Releasing
 * after a drag animates the icon to the nearest edge, saves the final position and calls shrink. A
 * short tap with no drag opens the touch-map overlay and hides both the hint overlay and this
 * icon.
 */
package com.lanvaro.k30.ui.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.ui.widget.OverlayIcon;
import com.lanvaro.k30.util.SpUtil;

public class K30LogoOverlay extends BaseOverlay {
  private int screenWidth;
  private int screenHeight;
  private OverlayIcon overlayIcon;
  /**
   * Edge chosen by the last snap: 1 left, 2 right (animate x), 3 top, 4 bottom (animate y); the
   * touch handler sets it and both animator listeners read it.
   */
  private int direction;
  private ValueAnimator animator;
  private WindowManager windowManager;

  @Override
  public void onCreate(Context context) {
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    screenWidth = ScreenInfo.instance.getLandscapeWidth();
    screenHeight = ScreenInfo.instance.getLandscapeHeight();
    animator = new ValueAnimator();
    animator.setDuration(200);
    animator.addUpdateListener(animation -> {
      int value = (int) animation.getAnimatedValue();
      // Each frame writes the animated value into x or y and pushes the params to the window, so
      // the icon slides along one axis only.
      if (direction == 1 || direction == 2) {
        getLayoutParams().x = value;
      } else {
        getLayoutParams().y = value;
      }
      windowManager.updateViewLayout(getRootView(), getLayoutParams());
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The snapped position is saved here and read back in onLayoutParamsCreated, so the icon
        // reopens where it last settled.
        SpUtil.setParam(getContext(), "com.lanvaro.tool.SP_OVERLAY_ICON_X", getLayoutParams().x);
        SpUtil.setParam(getContext(), "com.lanvaro.tool.SP_OVERLAY_ICON_Y", getLayoutParams().y);
        overlayIcon.shrink(direction);
      }
    });
  }

  @Override
  protected View onCreateView(Context context) {
    overlayIcon = new OverlayIcon(context);
    overlayIcon.setOnClickListener((v) -> {
      // FLAG_SINGLE_INSTANCE is set on the intent before startOverlay, and the returned overlay is
      // cast to K30TouchMapOverlay to bring it to the foreground.
      OverlayIntent intent = new OverlayIntent(getContext(), K30TouchMapOverlay.class);
      intent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
      ((K30TouchMapOverlay) OverlayManager.getInstance()
          .startOverlay(intent)).onEnterForeground();
      OverlayManager.getInstance().get(K30TouchHintOverlay.class).onEnterBackground();
      onEnterBackground();
    });
    overlayIcon.setOnTouchListener(new View.OnTouchListener() {
      // start anchors the dead-zone test; last gives the step since the previous move event, so
      // the window follows the finger in relative steps.
      PointF start = new PointF();
      PointF last = new PointF();
      boolean move;

      @Override
      public boolean onTouch(View v, MotionEvent event) {

        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            start.set(x, y);
            last.set(x, y);
            move = false;
            overlayIcon.expand();
            break;
          case MotionEvent.ACTION_MOVE:
            // Ignore small jitter until the finger has left the 50px dead zone once
            if (Math.abs(x - start.x) < 50 && Math.abs(y - start.y) < 50) {
              // Once move is true, later moves back inside the dead zone still drag the icon.
              if (!move) {
                return true;
              }
            } else {
              move = true;
            }
            int dx = (int) (x - last.x);
            int dy = (int) (y - last.y);
            getLayoutParams().x += dx;
            getLayoutParams().y += dy;
            windowManager.updateViewLayout(getRootView(), getLayoutParams());
            last.set(x, y);
            break;
          case MotionEvent.ACTION_UP:
            // Calling performClick runs the click listener above; a press held 1000 ms or longer
            // without dragging does nothing.
            if (!move && event.getEventTime() - event.getDownTime() < 1000) {
              v.performClick();
            }

            if (move) {
              // Snap to the nearest screen edge
              int des[] = new int[4];
              des[0] = getLayoutParams().x;
              des[1] = screenWidth
                  - getLayoutParams().x
                  - getRootView().getMeasuredWidth();
              des[2] = getLayoutParams().y;
              des[3] = screenHeight
                  - getLayoutParams().y
                  - getRootView().getMeasuredHeight();

              int min = des[0];
              min = Math.min(min, des[1]);
              min = Math.min(min, des[2]);
              min = Math.min(min, des[3]);
              // The four checks are not exclusive: on a tie the later check overwrites direction
              // and the animator values, so bottom wins over top, and top over right or left.
              if (min == des[0]) {
                direction = 1;
                animator.setIntValues(getLayoutParams().x, 0);
              }
              if (min == des[1]) {
                direction = 2;
                animator.setIntValues(
                    getLayoutParams().x,
                    screenWidth - getRootView().getMeasuredWidth()
                );
              }
              if (min == des[2]) {
                direction = 3;
                animator.setIntValues(getLayoutParams().y, 0);
              }
              if (min == des[3]) {
                direction = 4;
                animator.setIntValues(
                    getLayoutParams().y,
                    screenHeight - getRootView().getMeasuredHeight()
                );
              }
              animator.start();
            }
            break;
        }
        return true;
      }
    });
    return overlayIcon;
  }

  @Override
  protected void onLayoutParamsCreated(WindowManager.LayoutParams lp) {
    // FLAG_NOT_FOCUSABLE keeps key input with the window underneath while the icon still gets
    // touches; saved x/y default to 0 on first run.
    lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    lp.x = SpUtil.getParam(getContext(), "com.lanvaro.tool.SP_OVERLAY_ICON_X", 0);
    lp.y = SpUtil.getParam(getContext(), "com.lanvaro.tool.SP_OVERLAY_ICON_Y", 0);
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public void onEnterBackground() {
    getRootView().setVisibility(View.GONE);
  }

  @Override
  public void onEnterForeground() {
    getRootView().setVisibility(View.VISIBLE);
  }
}
