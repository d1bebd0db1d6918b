/*
 * Draggable marker for the mouse area, drawn as a body image with a remove badge at its top right.
 * The geometry matches the head mode of the macro marker. init computes positions and size, then
 * sets ConstraintLayout margins so the body centre sits at the settings' x and y. getSettings
 * writes the current centre back. A tap on the badge is the only input it reacts to.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvaro.k30.R;
import com.lanvaro.k30.device.MouseSetting;

public class MouseView extends DragView {
    private MouseSetting settings;
    private Bitmap bodyBg;
    private OnKeyRemoveListener removeListener;
    private Bitmap delBg;

    private int width;
    private int height;
    private int bodyRadius;
    private int bodyX;
    private int bodyY;

    private int delRadius;
    private int delX;
    private int delY;

    public MouseView(Context context, MouseSetting settings) {
        super(context);
        this.settings = settings;
        init();
    }

    /**
     * Builds new settings at the given point with sensitivity 30 and width and height of 50.
     */
    public MouseView(Context context, int x, int y) {
        super(context);
        settings = new MouseSetting();
        settings.setSensitivity(30);
        settings.setWidth(50);
        settings.setHeight(50);
        settings.setX(x);
        settings.setY(y);
        init();
    }

    public MouseSetting getSettings() {
        settings.setX(getCenterX());
        settings.setY(getCenterY());
        return settings;
    }

    /**
     * Only stores the new object; nothing is laid out or redrawn, and the next getSettings
     * overwrites its x and y with the current centre.
     */
    public void setSettings(MouseSetting settings) {
        this.settings = settings;
    }


    private MouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void init() {
        bodyBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_mouse);
        delBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_remove);
        bodyRadius = bodyBg.getWidth() / 2;
        delRadius = delBg.getWidth() / 2;
        bodyX = 0;
        // Moves the body down so the badge at the top edge is centred on the body's circle at 45
        // degrees up and to the right.
        bodyY = (int) (bodyRadius * Math.sin(Math.PI / 4) + delRadius - bodyRadius);
        delX = (int) (bodyRadius * Math.cos(Math.PI / 4) + bodyRadius - delRadius);
        delY = 0;
        // The size runs from the body's left edge to the badge's right edge, and from the badge's
        // top to the body's bottom.
        width = delX + delBg.getWidth();
        height = bodyY + bodyBg.getHeight();
        initLayoutParams();
    }

    private void initLayoutParams() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Subtracting bodyY keeps the body centre, not the view's top, on the settings' y.
        params.topMargin = settings.getY() - bodyRadius - bodyY;
        params.leftMargin = settings.getX() - bodyRadius;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
        // Taps on the body do nothing; only the remove badge is tested.
        if (touchDel(x, y)) {
            if (removeListener != null) {
                removeListener.onRemove(this);
            }
        }
    }

    public boolean touchDel(float x, float y) {
        int centerX = delX + delRadius;
        int centerY = delY + delRadius;
        // The distance is cut to an int before the comparison with the radius, the same as in the
        // macro marker.
        int distance = (int) (Math.sqrt(Math.pow(Math.abs(centerX - x), 2) + Math.pow(Math.abs(centerY - y), 2)));
        return distance < delRadius;
    }


    public int getCenterX() {
        // Undoes the margin offset from initLayoutParams to recover the body centre.
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin + bodyRadius;
    }

    public int getCenterY() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin + bodyRadius + bodyY;
    }

    public void setOnKeyRemoveListener(OnKeyRemoveListener removeListener) {
        this.removeListener = removeListener;
    }
}
