/*
 * Draws a fixed three-row grid of keys on nine-patch backgrounds and reports a tap on a key to a
 * KeyboardListener as that key's code. The same walk over _codes lays out keys in onDraw and
 * hit-tests them in onTouchEvent, so both loops must stay identical for taps to match what is
 * drawn. Key sizes come from the view's size in onSizeChanged. mode chooses each label: a string
 * from KeyCode_V9, or in modes 3 to 6 a symbol bitmap for codes 8 to 11.
 */
package com.lanvaro.v9.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;
import com.lanvaro.v9.device.KeyCode_V9;

import timber.log.Timber;

public class GamepadKeyboard extends View {

    private final Paint paint = new Paint();
    private final RectF rectKey = new RectF();
    private final Bitmap bitmapTriangle;
    private final Bitmap bitmapCircle;
    private final Bitmap bitmapCross;
    private final Bitmap bitmapSquare;
    private final NinePatch bitmapWhite;
    private final NinePatch bitmapGray;
    /**
     * Key codes per row, left to right; -5 is the only key drawn gray and at double width.
     */
    private final int[][] _codes = {
            {8, 12, 13},
            {11, 9, 14, 15},
            // 根据宽度设定各个键的位置, Reset键(-5)长度是其它键的两倍加一个间距
            {10, -5}};
    private final float spaceVertical;
    private final float spaceHorizontal;
    private final float paddingTop;
    private final float textBaseline;
    // 按下时的触控点
    private final PointF touchPoint = new PointF();
    // 是否点击后移动了手指
    private boolean moved;
    // 键盘模式
    private int mode = 1;
    // 按键的宽高
    private float keyWidth, keyHeight;
    // reset按键宽度
    private float resetWidth;

    private KeyboardListener listener;

    public GamepadKeyboard(Context context) {
        this(context, null);
    }

    public GamepadKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        spaceVertical = DimensUtil.getDpUnit(context, 4);
        spaceHorizontal = DimensUtil.getDpUnit(context, 3);
        paddingTop = DimensUtil.getDpUnit(context, 19);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 16));
        paint.setColor(Color.BLACK);
        textBaseline = ViewUtils.getTextBaseline(paint);

        Bitmap bm1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_key_white);
        Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_key_gray);
        bitmapTriangle = BitmapFactory.decodeResource(getResources(), R.drawable.ic_key_ps_triangle_black);
        bitmapCircle = BitmapFactory.decodeResource(getResources(), R.drawable.ic_key_ps_circle_black);
        bitmapCross = BitmapFactory.decodeResource(getResources(), R.drawable.ic_key_ps_cross_black);
        bitmapSquare = BitmapFactory.decodeResource(getResources(), R.drawable.ic_key_ps_square_black);
        bitmapWhite = new NinePatch(bm1, bm1.getNinePatchChunk());
        bitmapGray = new NinePatch(bm2, bm2.getNinePatchChunk());
    }

    public KeyboardListener getListener() {
        return listener;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Changing mode only relabels and redraws; the codes sent to the listener stay the same.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Four columns with five gaps across the width, and three rows with three gaps below
        // paddingTop. For example, a 430 px width with 6 px gaps gives keys 100 px wide and a
        // reset key 206 px wide.
        keyWidth = (w - spaceHorizontal * 5) / 4;
        keyHeight = (h - paddingTop - spaceVertical * 3) / 3;
        // 两个键宽度加一个间距
        resetWidth = keyWidth * 2 + spaceHorizontal;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rectKey is reused for every key and onTouchEvent moves it too, so it holds no meaning
        // between calls.
        rectKey.top = paddingTop;
        for (int[] codes : _codes) {
            rectKey.left = spaceHorizontal;
            for (int code : codes) {
                if (code == -5 ||
                        code == 8 ||
                        code == 10 ||
                        code == 12)
                    rectKey.left += (keyWidth + spaceHorizontal) / 2;
                rectKey.right = rectKey.left + getKeyWidth(code);
                rectKey.bottom = rectKey.top + keyHeight;
                drawKeyRect(canvas, code);
                drawKeyText(canvas, code);
                rectKey.left = rectKey.right + spaceHorizontal;
            }
            rectKey.top = rectKey.bottom + spaceVertical;
        }
    }

    private void drawKeyRect(Canvas canvas, int code) {
        final NinePatch np = getKeyBitmap(code);
        np.draw(canvas, rectKey);
    }

    private void drawKeyText(Canvas canvas, int code) {
        Bitmap bm = getKeyIcon(code);
        if (bm == null) {
            // getKeyString returns a string resource id, which is resolved here for the current
            // mode.
            String key = getContext().getString(KeyCode_V9.getKeyString(code, mode));
            canvas.drawText(key, rectKey.centerX(), rectKey.centerY() + textBaseline, paint);
        } else {
            // Icons are centered in the key rect by subtracting half their size.
            final float x = rectKey.centerX() - bm.getWidth() / 2f;
            final float y = rectKey.centerY() - bm.getHeight() / 2f;
            canvas.drawBitmap(bm, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drift of more than 30 px on either axis since the press turns the gesture into
                // a non-click.
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30)
                    moved = true;
                break;
            case MotionEvent.ACTION_UP:
                // A moved gesture ends without a click, and the flag is cleared for the next
                // gesture.
                if (moved) {
                    moved = false;
                    break;
                }
                // 查找按下的哪个键
                rectKey.top = paddingTop;
                for (int[] codes : _codes) {
                    rectKey.left = spaceHorizontal;
                    for (int code : codes) {
                        if (code == -5 ||
                                code == 8 ||
                                code == 10 ||
                                code == 12)
                            rectKey.left += (keyWidth + spaceHorizontal) / 2;
                        rectKey.right = rectKey.left + getKeyWidth(code);
                        rectKey.bottom = rectKey.top + keyHeight;
                        // A matching key fires the listener. The break leaves only this row's
                        // loop, so later rows are still walked but cannot match, since they lie
                        // lower with a gap between rows.
                        if (rectKey.contains(x, y)) {
                            int key = KeyCode_V9.getKeyString(code, mode);
                            Timber.d("点击 ： %s", getContext().getString(key));
                            if (listener != null) listener.onKeyClick(code);
                            break;
                        } else rectKey.left = rectKey.right + spaceHorizontal;
                    }
                    rectKey.top = rectKey.bottom + spaceVertical;
                }
            // ACTION_UP falls through here, so moved is reset after every gesture, including ones
            // that hit no key.
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }
        // Returning true for every action keeps the whole gesture coming to this view.
        return true;
    }

    private Bitmap getKeyIcon(int code) {
        // Outside modes 3 to 6, every key falls back to its text label.
        if (mode == 3 ||
                mode == 4 ||
                mode == 5 ||
                mode == 6)
            switch (code) {
                case 8:
                    return bitmapTriangle;
                case 9:
                    return bitmapCircle;
                case 10:
                    return bitmapCross;
                case 11:
                    return bitmapSquare;
            }
        return null;
    }

    private NinePatch getKeyBitmap(int code) {
        // Reset按键
        if (code == -5) return bitmapGray;
        return bitmapWhite;
    }

    private float getKeyWidth(int code) {
        // Reset按键
        if (code == -5) return resetWidth;
        return keyWidth;
    }
}
