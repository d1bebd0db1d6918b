/*
 * Turns a view's raw touch stream into long-click, drag and click events. A DOWN records the start
 * point and schedules performLongClick after the system long-press timeout. Moves that go more
 * than 30 px from the start cancel the long press and report deltas to the callback. An UP sends a
 * click only if there was no drag and the press was shorter than the timeout.
 */
package com.lanvaro.p30.util;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TouchDragProxy {
    private final Point startPoint = new Point();
    private final Point lastPoint = new Point();
    private View targetView;
    private boolean moved = false;
    private TouchCallback callback;

    /**
     * Posted on targetView, so removeCallbacks on the same view cancels it.
     */
    private final Runnable longPressAction = () -> targetView.performLongClick();

    public TouchDragProxy(View targetView){
        this.targetView = targetView;

        // The callback is set only when the view implements TouchCallback; otherwise only the long
        // click takes effect.
        if(targetView instanceof TouchCallback){
            this.callback = (TouchCallback) targetView;
        }
    }

    public boolean onTouchEvent(MotionEvent event){
        // Raw screen coordinates stay stable while the view itself is being moved by onMove.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startPoint.set(x,y);
                lastPoint.set(x,y);

                targetView.postDelayed(longPressAction,ViewConfiguration.getLongPressTimeout());

                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is measured from the DOWN point, not the last point. E.g. down at
                // (100,100), then a move to (135,102) gives onMove(100,100,35,2) and lastPoint
                // becomes (135,102).
                if(Math.abs(x - startPoint.x) > 30 || Math.abs(y - startPoint.y) > 30){
                    moved = true;

                    //取消长按事件检测
                    targetView.removeCallbacks(longPressAction);

                    if(null != callback){
                        callback.onMove(lastPoint.x,lastPoint.y,x - lastPoint.x,y - lastPoint.y);
                    }

                    lastPoint.set(x,y);
                }
                break;
            case MotionEvent.ACTION_UP:
                //取消长按事件检测
                targetView.removeCallbacks(longPressAction);

                if(!moved && (event.getEventTime() - event.getDownTime()) <
                        ViewConfiguration.getLongPressTimeout() && null != callback){
                    // Click coordinates are view-local (getX/getY), unlike the raw coordinates
                    // passed to onMove.
                    callback.onClick((int) event.getX(),(int) event.getY());
                }
                // Reset here so the next gesture starts without a drag.
                moved = false;
                break;
        }
        // Every event is consumed, so the view keeps receiving MOVE and UP events after DOWN.
        return true;
    }

    public interface TouchCallback {
        void onMove(int x,int y,int offsetX,int offsetY);
        void onClick(int x,int y);
    }
}
