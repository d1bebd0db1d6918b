/*
 * Keyboard events, device keyboard test events and device mouse test events all end in one private
 * update that records a label's held state and redraws. Cells are drawn left to right in
 * first-press order, wrapping to a new row at the right edge, and the mouse dot is clamped inside
 * the view. reset clears both the cells and the dot.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.k30.R;
import com.lanvaro.k30.device.Cons_K30;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.device.event.K30MsTestEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key test board: one cell per key or mouse button seen since the last reset, filled while it is
 * held and outlined once released, and a dot that follows the mouse moves.
 */
public class KeyboardTestView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Label of each tested key in the order first pressed, and whether it is held now.
     */
    private final Map<String, Boolean> keys = new LinkedHashMap<>();

    private final float cellWidth, cellHeight, gap, radius;
    private final int pressedColor, releasedColor;
    /**
     * -1 means no mouse event since the last reset, and the dot is not drawn then.
     */
    private float cursorX = -1, cursorY = -1;

    public KeyboardTestView(Context context) {
        this(context, null);
    }

    public KeyboardTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pressedColor = ContextCompat.getColor(context, R.color.k30_colorAccent);
        releasedColor = ContextCompat.getColor(context, R.color.k30_colorPrimary);
        cellWidth = DimensUtil.getDpUnit(context, 64);
        cellHeight = DimensUtil.getDpUnit(context, 32);
        gap = DimensUtil.getDpUnit(context, 6);
        radius = DimensUtil.getDpUnit(context, 6);
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 2));
        textPaint.setTextSize(DimensUtil.getSpUnit(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void reset() {
        keys.clear();
        cursorX = cursorY = -1;
        invalidate();
    }

    /**
     * A key of an external keyboard, named by its Android key code.
     */
    public void update(KeyEvent event) {
        // keyCodeToString gives names such as KEYCODE_A, so the prefix is cut to leave A; any
        // action other than ACTION_DOWN marks the key released.
        String name = KeyEvent.keyCodeToString(event.getKeyCode()).replace("KEYCODE_", "");
        update(name, event.getAction() == KeyEvent.ACTION_DOWN);
    }

    public void update(K30KbTestEvent event) {
        // "?" appears only for codes outside 0 to 255, since Cons_K30 labels every code in that
        // range.
        update(Cons_K30.KEYBOARD_MAP.get(event.code, "?"), event.pressed);
    }

    /**
     * Code 0 is a move only; x and y move the dot, which starts at the centre.
     */
    public void update(K30MsTestEvent event) {
        // The first event after a reset starts the dot at the centre; in a 400 by 200 view, x of
        // 10 then puts it at 210.
        if (cursorX < 0) {
            cursorX = getWidth() / 2f;
            cursorY = getHeight() / 2f;
        }
        // Clamped to 0..width and 0..height so the dot stays in view.
        cursorX = Math.max(0, Math.min(getWidth(), cursorX + event.x));
        cursorY = Math.max(0, Math.min(getHeight(), cursorY + event.y));
        if (event.code != 0) {
            update(Cons_K30.MOUSE_MAP.get(event.code, "?"), event.pressed);
        } else {
            invalidate();
        }
    }

    private void update(String name, boolean pressed) {
        // A LinkedHashMap keeps a label's first insertion position when it is put again, so its
        // cell does not move.
        keys.put(name, pressed);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = gap, y = gap;
        RectF rect = new RectF();
        for (Map.Entry<String, Boolean> entry : keys.entrySet()) {
            // Wraps only when the cell would cross the right edge and is not already first in its
            // row, so a view narrower than one cell still gets one cell per row.
            if (x + cellWidth > getWidth() && x > gap) {
                x = gap;
                y += cellHeight + gap;
            }
            rect.set(x, y, x + cellWidth, y + cellHeight);
            paint.setColor(entry.getValue() ? pressedColor : releasedColor);
            paint.setStyle(entry.getValue() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawRoundRect(rect, radius, radius, paint);
            textPaint.setColor(releasedColor);
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the text is centred vertically.
            canvas.drawText(entry.getKey(), rect.centerX(), rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            x += cellWidth + gap;
        }
        if (cursorX >= 0) {
            paint.setColor(pressedColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cursorX, cursorY, radius, paint);
        }
    }
}
