/*
 * Draws a six-row on-screen keyboard (F1–F12, Esc and digits, then letter rows with Tab, Caps,
 * Shift and Enter, then Ctrl/Alt/Space) and reports the code of a tapped key to a
 * KeyboardListener. onSizeChanged derives every key width and the shared row height from the view
 * size. onDraw and the ACTION_UP branch of onTouchEvent walk the codes table with the same rectKey
 * arithmetic, so hit areas match the drawn keys. getKeyWidth, getKeyBitmap and getKeyString map
 * each code to its width, background and label, so changing a row means keeping the table, those
 * switches and the width formulas in step.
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
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;

import timber.log.Timber;

public class LetterKeyboard extends View {

    private KeyboardListener listener;
    private float paddingTop;
    private float spaceHorizontal;
    private float spaceVertical;
    private float keyWidth;
    private float keyHeight;
    /**
     * Shared by every key label; drawKeyText sets its size and color before each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle for the current key, reused both while drawing and while hit testing a
     * tap; each walk starts by resetting top to paddingTop.
     */
    private final RectF rectKey = new RectF();
    private float letterTextSize;
    private float wordTextSize;
    // Key codes laid out row by row, as drawn on screen
    private final int[][] codes = {
            {100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111},
            {112, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99},
            {116, 80, 86, 68, 81, 83, 88, 84, 72, 78, 79, 116},
            {117, 64, 82, 67, 69, 70, 71, 73, 74, 75, 126},
            {119, 89, 87, 66, 85, 65, 77, 76, 123},
            {118, 120, 136, 124, 122}
    };
    /**
     * Where the current gesture went down; ACTION_MOVE measures drift against it.
     */
    private PointF touchPoint = new PointF();
    /**
     * Set once a gesture drifts more than 30 px on either axis, so the following UP is not treated
     * as a tap; cleared on UP and CANCEL.
     */
    private boolean moved;
    /**
     * Width of the Esc and digit keys, the only 11-key row.
     */
    private float escWidth;
    /**
     * Width of Caps and Enter, and also of each Ctrl and Alt key.
     */
    private float capWidth;
    private float shiftWidth;
    private float spaceWidth;
    /**
     * Stretchable key backgrounds: gray for the codes listed in getKeyBitmap, white for all
     * others.
     */
    private NinePatch bitmapWhite;
    private NinePatch bitmapGray;

    public LetterKeyboard(Context context) {
        this(context, null);
    }

    public LetterKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Gaps and top padding are given in dp and converted to pixels once here.
        spaceVertical = DimensUtil.getDpUnit(displayMetrics, 6);
        spaceHorizontal = DimensUtil.getDpUnit(displayMetrics, 3);
        paddingTop = DimensUtil.getDpUnit(displayMetrics, 19);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap bitmapWhite = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_key_white);
        Bitmap bitmapGray = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_key_gray);
        this.bitmapWhite = new NinePatch(bitmapWhite, bitmapWhite.getNinePatchChunk());
        this.bitmapGray = new NinePatch(bitmapGray, bitmapGray.getNinePatchChunk());
        letterTextSize = DimensUtil.getSpUnit(displayMetrics, 16);
        wordTextSize = DimensUtil.getSpUnit(displayMetrics, 13);
    }

    public KeyboardListener getListener() {
        return listener;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each row fills w exactly, with a gap before every key and after the last, so 12 keys
        // give 13 gaps: with w = 1200 px and 3 px gaps, keyWidth = (1200 - 39) / 12 = 96.75.
        keyWidth = (w - spaceHorizontal * 13) / 12f;
        // Six rows, each followed by one vertical gap, share the height left below paddingTop.
        keyHeight = (h - paddingTop - spaceVertical * 6) / 6f;
        // The digit row has 11 keys and 12 gaps, so its keys come out wider than keyWidth.
        escWidth = (w - spaceHorizontal * 12) / 11f;
        // Caps + 9 letters + Enter + 12 gaps must equal w; with the numbers above, (1200 - 870.75
        // - 36) / 2 = 146.625. Depends on keyWidth being computed first.
        capWidth = (w - keyWidth * 9 - spaceHorizontal * 12) / 2f;
        // Shift + 7 letters + Shift + 10 gaps must equal w; with the numbers above, (1200 - 677.25
        // - 30) / 2 = 246.375.
        shiftWidth = (w - keyWidth * 7 - spaceHorizontal * 10) / 2f;
        // Space takes what four Ctrl/Alt keys at capWidth and 6 gaps leave: 1200 - 586.5 - 18 =
        // 595.5.
        spaceWidth = w - capWidth * 4 - spaceHorizontal * 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each key's right edge is its left plus its width, the next key starts one gap further,
        // and each row starts one vertical gap below the previous row's bottom.
        rectKey.top = paddingTop;
        for (int[] codeArray : codes) {
            rectKey.left = spaceHorizontal;
            for (int code : codeArray) {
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
        // Stretches the chosen nine-patch over the current rectKey.
        getKeyBitmap(code).draw(canvas, rectKey);
    }

    private void drawKeyText(Canvas canvas, int code) {
        String text = getKeyString(code);
        // Any label longer than one character (F1, 1!, Esc, Space) uses the smaller word size;
        // single letters and an empty label use the letter size.
        paint.setTextSize(text.length() > 1 ? wordTextSize : letterTextSize);
        paint.setColor(Color.BLACK);
        // The offset from ViewUtils.getTextBaseline is added to the key's vertical center to place
        // the label's baseline.
        float baseLine = ViewUtils.getTextBaseline(paint);
        canvas.drawText(text, rectKey.centerX(), rectKey.centerY() + baseLine, paint);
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
                // The 30 tolerance is in raw pixels, not dp, so the physical distance varies with
                // screen density.
                if (Math.abs(x - touchPoint.x) > 30
                        || Math.abs(y - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                // Repeats onDraw's geometry so a hit must fall inside a drawn key; points in the
                // gaps match nothing.
                if (!moved) {
                    rectKey.top = paddingTop;
                    for (int[] codeArray : codes) {
                        rectKey.left = spaceHorizontal;
                        for (int code : codeArray) {
                            rectKey.right = rectKey.left + getKeyWidth(code);
                            rectKey.bottom = rectKey.top + keyHeight;
                            if (rectKey.contains(x, y)) {
                                Timber.d("点击 ： %s", getKeyString(code));
                                if (listener != null) {
                                    listener.onKeyClick(code);
                                }
                                // Leaves only the current row; later rows lie wholly below this
                                // one, so none of them can also contain the point.
                                break;
                            }
                            rectKey.left = rectKey.right + spaceHorizontal;

                        }
                        rectKey.top = rectKey.bottom + spaceVertical;
                    }
                }
                // Reset for the next gesture whether or not a key was hit.
                moved = false;
                break;
        }
        // Consumes every event so the view keeps receiving MOVE and UP for the gesture.
        return true;
    }

    /**
     * Codes not listed get keyWidth, which covers the F-key row, the letters and Tab.
     */
    private float getKeyWidth(int code) {
        switch (code) {
            case 119:
            case 123:
                return shiftWidth;
            case 117:
            case 118:
            case 120:
            case 122:
            case 124:
            case 126:
                return capWidth;
            case 136:
                return spaceWidth;
            case 112:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
                return escWidth;
            default:
                return keyWidth;
        }
    }

    /**
     * The gray list covers Tab, Caps, both Shift, both Ctrl, both Alt and Enter.
     */
    private NinePatch getKeyBitmap(int code) {
        switch (code) {
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 122:
            case 123:
            case 124:
            case 126:
                return bitmapGray;
            default:
                return bitmapWhite;
        }
    }

    /**
     * Codes outside the table get an empty label, so only their background is drawn.
     */
    private String getKeyString(int code) {
        switch (code) {
            case 112:
                return "Esc";
            case 100:
                return "F1";
            case 101:
                return "F2";
            case 102:
                return "F3";
            case 103:
                return "F4";
            case 104:
                return "F5";
            case 105:
                return "F6";
            case 106:
                return "F7";
            case 107:
                return "F8";
            case 108:
                return "F9";
            case 109:
                return "F10";
            case 110:
                return "F11";
            case 111:
                return "F12";
            case 90:
                return "1!";
            case 91:
                return "2@";
            case 92:
                return "3#";
            case 93:
                return "4$";
            case 94:
                return "5%";
            case 95:
                return "6^";
            case 96:
                return "7&";
            case 97:
                return "8*";
            case 98:
                return "9(";
            case 99:
                return "0)";
            case 117:
                return "Caps";
            case 80:
                return "Q";
            case 86:
                return "W";
            case 68:
                return "E";
            case 81:
                return "R";
            case 83:
                return "T";
            case 88:
                return "Y";
            case 84:
                return "U";
            case 72:
                return "I";
            case 78:
                return "O";
            case 79:
                return "P";
            case 116:
                return "Tab";
            case 119:
            case 123:
                return "Shift";
            case 64:
                return "A";
            case 82:
                return "S";
            case 67:
                return "D";
            case 69:
                return "F";
            case 70:
                return "G";
            case 71:
                return "H";
            case 73:
                return "J";
            case 74:
                return "K";
            case 75:
                return "L";
            case 126:
                return "Enter";
            case 89:
                return "Z";
            case 87:
                return "X";
            case 66:
                return "C";
            case 85:
                return "V";
            case 65:
                return "B";
            case 77:
                return "N";
            case 76:
                return "M";
            case 118:
            case 122:
                return "Ctrl";
            case 120:
            case 124:
                return "Alt";
            case 136:
                return "Space";
        }
        return "";
    }
}
