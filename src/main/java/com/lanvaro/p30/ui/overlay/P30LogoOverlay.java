/*
 * Floating draggable icon that sticks to the nearest screen edge and opens the touch-map overlay
 * when tapped. A small drag stays a tap; a drag past the threshold moves the window live. On
 * release, a 200 ms animator slides the icon to the nearest edge, saves the final x/y to
 * preferences and shrinks the icon toward that edge. onLayoutParamsCreated restores the saved
 * position. The animator and the touch handler share the window layout params and direction.
 */
package com.lanvaro.p30.ui.overlay;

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
import com.lanvaro.p30.ui.widget.OverlayIcon;
import com.lanvaro.p30.util.SpUtil;

public class P30LogoOverlay extends BaseOverlay {
    /**
     * Landscape size, read once in onCreate and used for the edge distances.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * the side that sticky on.
     * 1: left; 2: right; 3: top; 4: bottom
     */
    private int direction;
    private OverlayIcon overlayIcon;
    /**
     * Animates only one axis at a time: x for the left and right edges, y for top and bottom,
     * chosen by direction.
     */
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
                // Saved only after a snap finishes, so the stored position is always an
                // edge-aligned one.
                SpUtil.setParam(getContext(), "com.lanvaro.tool.SP_OVERLAY_ICON_X", getLayoutParams().x);
                SpUtil.setParam(getContext(), "com.lanvaro.tool.SP_OVERLAY_ICON_Y", getLayoutParams().y);
                // Direction tells the icon which edge it sits on, so it shrinks toward that side.
                overlayIcon.shrink(direction);
            }
        });
    }

    @Override
    protected View onCreateView(Context context) {
        overlayIcon = new OverlayIcon(context);
        overlayIcon.setOnClickListener(view -> {
            // A single-instance start reuses a running touch-map overlay instead of opening a
            // second one.
            OverlayIntent intent = new OverlayIntent(getContext(), P30TouchMapOverlay.class);
            intent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
            P30TouchMapOverlay instance = (P30TouchMapOverlay) OverlayManager.getInstance().startOverlay(intent);
            instance.onEnterForeground();
            // While the map is showing, the hint overlay and this icon are both hidden.
            OverlayManager.getInstance().get(P30TouchHintOverlay.class).onEnterBackground();
            onEnterBackground();
        });
        overlayIcon.setOnTouchListener(new View.OnTouchListener() {
            PointF start = new PointF();
            PointF last = new PointF();
            boolean moved;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        start.set(x, y);
                        last.set(x, y);
                        moved = false;
                        overlayIcon.expand();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A drag must pass 50 px on either axis from the down point before the
                        // window moves; smaller jitter is swallowed so a tap stays a tap.
                        if (Math.abs(x - start.x) >= 50 || Math.abs(y - start.y) >= 50) {
                            if (!moved) {
                                moved = true;
                            }
                        } else if (!moved) {
                            // last is not updated while under the threshold, so the first real
                            // move jumps by the whole distance since the down event and the icon
                            // catches up with the finger.
                            return true;
                        }
                        int offsetX = (int) (x - last.x);
                        int offsetY = (int) (y - last.y);
                        getLayoutParams().x += offsetX;
                        getLayoutParams().y += offsetY;
                        windowManager.updateViewLayout(getRootView(), getLayoutParams());
                        last.set(x, y);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap is a press that never passed the threshold and lasted under 1000
                        // ms; a longer still press does nothing.
                        if (!moved && (motionEvent.getEventTime() - motionEvent.getDownTime() < 1000)) {
                            view.performClick();
                        }
                        if (moved) {
                            // Distance from each edge to the icon's near side; right and bottom
                            // subtract the icon's size so the result is a gap, not the far-corner
                            // offset.
                            int distanceLeft = getLayoutParams().x;
                            int distanceRight = screenWidth - getLayoutParams().x
                                    - getRootView().getMeasuredWidth();
                            int distanceTop = getLayoutParams().y;
                            int distanceBottom = screenHeight - getLayoutParams().y
                                    - getRootView().getMeasuredHeight();
                            int distanceMin = Math.min(Math.min(distanceLeft, distanceRight),
                                    Math.min(distanceTop, distanceBottom));
                            // These checks are independent ifs, so in a tie the later one wins:
                            // bottom over top over right over left. Example on 2400x1080 with a
                            // 100x100 icon at (300,200): left 300, right 2000, top 200, bottom
                            // 780, so top wins and y animates 200 to 0.
                            if (distanceMin == distanceLeft) {
                                direction = 1;
                                animator.setIntValues(getLayoutParams().x, 0);
                            }
                            if (distanceMin == distanceRight) {
                                direction = 2;
                                animator.setIntValues(getLayoutParams().x,
                                        screenWidth - getRootView().getMeasuredWidth());
                            }
                            if (distanceMin == distanceTop) {
                                direction = 3;
                                animator.setIntValues(getLayoutParams().y, 0);
                            }
                            if (distanceMin == distanceBottom) {
                                direction = 4;
                                animator.setIntValues(getLayoutParams().y,
                                        screenHeight - getRootView().getMeasuredHeight());
                            }
                            // setIntValues sets the start value from the current position, so each
                            // snap starts where the finger released.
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
        // Not focusable, so keys and input method focus stay with the app underneath.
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
