// Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry here serves: a
// vertical wheel of text items; dragging moves the selection, the selected item sits in the middle.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    /**
     * Always five rows here; the library shows seven by default and takes the count from layout
     * attributes.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> data = new ArrayList<>();
    private int current;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setData(List<?> list) {
        data.clear();
        data.addAll(list);
        current = Math.min(current, Math.max(0, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return current;
    }

    /**
     * Sets the position at once, whatever animated says; the library scrolls the wheel there when
     * animated is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        current = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            int index = current - VISIBLE_ITEMS / 2 + i;
            if (index < 0 || index >= data.size()) continue;
            paint.setColor(index == current ? Color.BLACK : Color.GRAY);
            float y = h * i + h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastY - event.getY()) / itemHeight());
                if (steps != 0) {
                    setSelectedItemPosition(current + steps, false);
                    lastY -= steps * itemHeight();
                }
                return true;
            default:
                return true;
        }
    }
}
