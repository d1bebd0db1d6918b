/*
 * Turns one view's raw touch stream into taps, long presses and drag steps. The view forwards each
 * MotionEvent to onTouchEvent; if the view also implements TouchCallback it receives onClick and
 * onMove, while a long press goes through its own performLongClick. The long press is posted on
 * down and withdrawn once a drag starts or the finger lifts.
 */
package com.lanvaro.k30.ui.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 点击、拖动事件抽象
 */
public class TouchDragProxy {

    private View targetView;

    private TouchCallback mCallback;
    private final PointF touchPoint = new PointF();

    /**
     * Set once the finger strays more than 30 px on either axis from the down point, and it stays
     * set until ACTION_UP, so later small steps are still reported.
     */
    private boolean moved = false;

    private final Runnable actionLongPressed = () -> targetView.performLongClick();

    public TouchDragProxy(View view) {
        targetView = view;
        if (view instanceof TouchCallback) {
            mCallback = (TouchCallback) view;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {

        float currentX = event.getRawX();
        float currentY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(currentX, currentY);
                targetView.postDelayed(actionLongPressed, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(currentX - touchPoint.x) > 30 || Math.abs(currentY - touchPoint.y) > 30) {
                    moved = true;
                }
                if (!moved) break;
                targetView.removeCallbacks(actionLongPressed);
                if (mCallback != null) {
                    // Deltas run from the last reported point: down at (100,100) then a move to
                    // (120,135) gives onMove(100,100,20,35), and the next step starts from
                    // (120,135).
                    mCallback.onMove((int) touchPoint.x, (int) touchPoint.y, (int) (currentX - touchPoint.x), (int) (currentY - touchPoint.y));
                }
                touchPoint.set(currentX, currentY);
                break;
            case MotionEvent.ACTION_UP:
                targetView.removeCallbacks(actionLongPressed);
                if (!moved) {
                    // Tap coordinates come from getX/getY, which are relative to the view, whereas
                    // drags use raw screen coordinates.
                    if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
                        if (mCallback != null) {
                            mCallback.onClick((int) event.getX(), (int) event.getY());
                        }
                    }
                }
                moved = false;
                break;
        }
        return true;
    }

    public interface TouchCallback {
        void onClick(int x, int y);

        void onMove(int startX, int startY, int offsetX, int offsetY);
    }
}
