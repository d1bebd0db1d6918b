/*
 * Base class for views the user drags around a ConstraintLayout: touches go to a TouchDragProxy,
 * which calls back onClick or onMove, and moves are applied by shifting the view's left and top
 * margins.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvaro.common.util.ScreenInfo;

public class DragView extends View implements TouchDragProxy.TouchCallback {
    /**
     * Antialiased, dithered paint that subclasses reach through getMainPaint.
     */
    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TouchDragProxy touchProxy = new TouchDragProxy(this);

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainPaint.setDither(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchProxy.onTouchEvent(event);
    }

    @Override
    public void onClick(int x, int y) {

    }

    /**
     * Each axis moves only if the right or bottom edge stays within the landscape screen size;
     * otherwise that axis ignores the whole step. For example, right 1900 plus 30 on a 1920-wide
     * screen leaves leftMargin unchanged. Margins then clamp at zero.
     */
    @Override
    public void onMove(int startX, int startY, int moveX, int moveY) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        if (getRight() + moveX <= ScreenInfo.instance.getLandscapeWidth()) {
            params.leftMargin += moveX;
        }
        if (getBottom() + moveY <= ScreenInfo.instance.getLandscapeHeight()) {
            params.topMargin += moveY;
        }
        params.leftMargin = Math.max(0, params.leftMargin);
        params.topMargin = Math.max(0, params.topMargin);

        requestLayout();
    }

    public Paint getMainPaint() {
        return mainPaint;
    }

    public interface OnKeySelectedListener {
        void onSelected(DragView view);
    }

    public interface OnKeyRemoveListener {
        void onRemove(DragView view);
    }
}
