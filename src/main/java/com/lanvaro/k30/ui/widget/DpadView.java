/*
 * Shows a draggable direction pad: a round base bitmap plus a round delete button centered on the
 * base's rim at 45 degrees toward the top right. init decodes both bitmaps, computes their offsets
 * and the view size, and turns the setting's stored center into ConstraintLayout margins.
 * getCenterX and getCenterY reverse that conversion, so getSettings saves the position after
 * dragging. A tap inside the delete circle goes to the remove listener.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvaro.k30.R;
import com.lanvaro.k30.device.DpadSetting;
import com.lanvaro.k30.device.Key;

public class DpadView extends DragView {

    private DpadSetting settings;
    //方向盘底座
    private Bitmap bodyBg;
    private int bodyX;
    private int bodyY;
    private int bodyRadius;
    //删除按钮
    private Bitmap delBg;
    private int delX;
    private int delY;
    private int delRadius;

    private DragView.OnKeyRemoveListener removeListener;

    private int width;
    private int height;

    /**
     * Starts a new setting with default keys for all four directions and radius 50, centered at x,
     * y.
     */
    public DpadView(Context context, int x, int y) {
        super(context);
        settings = new DpadSetting();
        settings.setKeyUp(new Key(23, 1));
        settings.setKeyLeft(new Key(1, 1));
        settings.setKeyDown(new Key(19, 1));
        settings.setKeyRight(new Key(4, 1));
        settings.setRadius(50);
        settings.setX(x);
        settings.setY(y);
        init();
    }

    public DpadView(Context context, DpadSetting settings) {
        super(context);
        this.settings = settings;
        init();
    }

    private DpadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DpadSetting getSettings() {
        settings.setX(getCenterX());
        settings.setY(getCenterY());
        return settings;
    }

    public void setSettings(DpadSetting settings) {
        this.settings = settings;
    }

    private void init() {
        bodyBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_dpad);
        delBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_remove);
        bodyRadius = bodyBg.getWidth() / 2;
        delRadius = delBg.getWidth() / 2;
        bodyX = 0;
        // bodyY is how far below the delete button's top the base must start so the button center
        // meets the rim point. Example: bodyRadius 50 and delRadius 30 give bodyY 15 and delX 55,
        // so the view is 115 by 115.
        bodyY = (int) (delRadius + bodyRadius * Math.sin(Math.PI / 4) - bodyRadius);
        delX = (int) (bodyRadius + bodyRadius * Math.cos(Math.PI / 4) - delRadius);
        delY = 0;
        // If bodyY is negative, the button already fits below the view top, so the base anchors at
        // 0 and the button moves down instead. Example: bodyRadius 100 and delRadius 20 give bodyY
        // -9, delY 9 and a view the size of the base.
        if (bodyY < 0) {
            delY = Math.abs(bodyY);
            bodyY = 0;

            width = bodyBg.getWidth();
            height = bodyBg.getHeight();
        } else {
            width = delX + delBg.getWidth();
            height = bodyY + bodyBg.getHeight();
        }

        initLayoutParams();
    }

    private void initLayoutParams() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The margins put the base center on the stored point; subtracting bodyY covers the strip
        // above the base.
        params.topMargin = settings.getY() - bodyRadius - bodyY;
        params.leftMargin = settings.getX() - bodyRadius;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Size comes from init, whatever the parent's measure spec.
        setMeasuredDimension(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        canvas.drawBitmap(bodyBg, bodyX, bodyY, getMainPaint());
        canvas.drawBitmap(delBg, delX, delY, getMainPaint());
    }

    @Override
    public void onClick(int x, int y) {
        if (touchDel(x, y) && removeListener != null) {
            removeListener.onRemove(this);
        }
    }

    public boolean touchDel(float x, float y) {
        int delCenterX = delX + delRadius;
        int delCenterY = delY + delRadius;
        // The center distance, truncated to int, must be below the radius, so a point exactly
        // delRadius away misses.
        return (int) Math.sqrt(Math.pow(Math.abs(delCenterX - x), 2) + Math.pow(Math.abs(delCenterY - y), 2)) < delRadius;
    }

    public int getCenterX() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin + bodyRadius;
    }

    public int getCenterY() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin + bodyRadius + bodyY;
    }

    public void setOnKeyRemoveListener(DragView.OnKeyRemoveListener listener) {
        removeListener = listener;
    }
}
