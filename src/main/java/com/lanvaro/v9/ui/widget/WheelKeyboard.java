/*
 * Draws a fixed grid of labelled keys and reports a tapped key's code to the listener. _codes
 * lists six rows of key codes, and the code decides each key's width, background and label, which
 * also depends on the current mode. onSizeChanged derives the key widths and height from the view
 * size, and onDraw lays the keys out left to right, row by row. onTouchEvent repeats the same
 * layout walk at ACTION_UP to find which key contains the lift point. It does so only when the
 * finger stayed within 30 px of the down point.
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

public class WheelKeyboard extends View {

    /**
     * Rows top to bottom. A row of default-width keys (7) or of clutch keys (3) fills the whole
     * width, while rows of dpad-width keys may include half-cell indents.
     */
    private final int[][] _codes = {
            {12, 14, 1, 16, 2, 15, 13},
            {4, 17, 18, 8},
            {7, 5, 0, 3, 11, 9},
            {6, 26, 25, 10},
            {27, 28, 29, 30, 31, 32, 33},
            {22, 21, 20}
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle shared by drawing and hit testing; both reset top and left before walking
     * the rows.
     */
    private final RectF rectKey = new RectF();
    private final NinePatch bitmapWhite;
    private final NinePatch bitmapGray;

    private final float spaceVertical;
    private final float spaceHorizontal;
    private final float paddingTop;
    private final float letterTextSize;
    private final float wordTextSize;
    /**
     * Computed in onSizeChanged; zero until the view has a size.
     */
    private float modeWidth;
    private float dpadWidth;
    private float clutchWidth;
    private float keyHeight;
    private final PointF touchPoint = new PointF();
    private KeyboardListener listener;
    /**
     * Passed to KeyCode_V9.getKeyString to select each key's label set.
     */
    private int mode = 1;
    /**
     * Set once the current gesture wanders past the tap threshold; cleared at ACTION_UP and
     * ACTION_CANCEL.
     */
    private boolean moved;

    public WheelKeyboard(Context context) {
        this(context, null);
    }

    public WheelKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        spaceVertical = DimensUtil.getDpUnit(context, 4);
        spaceHorizontal = DimensUtil.getDpUnit(context, 3);
        paddingTop = DimensUtil.getDpUnit(context, 9.33F);
        paint.setTextAlign(Paint.Align.CENTER);

        //初始化按键背景图片
        Bitmap whiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_key_white);
        Bitmap grayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_key_gray);

        // The nine-patch chunk lets key backgrounds stretch to any key rectangle without
        // distorting their borders.
        bitmapWhite = new NinePatch(whiteBitmap, whiteBitmap.getNinePatchChunk());
        bitmapGray = new NinePatch(grayBitmap, grayBitmap.getNinePatchChunk());

        letterTextSize = DimensUtil.getSpUnit(context, 16);
        wordTextSize = DimensUtil.getSpUnit(context, 13);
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

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // n keys with n + 1 gaps fill the width. Example: w = 1080, gap 9 px gives (1080 - 72) / 7
        // = 144 px per key.
        modeWidth = (w - spaceHorizontal*8) / 7;
        dpadWidth = (w - spaceHorizontal*7) / 6;
        clutchWidth = (w - spaceHorizontal*4) / 3;
        // Six rows, each followed by one vertical gap, below the top padding.
        keyHeight = (h - paddingTop - spaceVertical * 6) / 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rectKey.top = paddingTop;
        for (int[] codes : _codes) {
            rectKey.left = spaceHorizontal;
            for (int code : codes) {
                // These codes are indented by half a dpad cell plus half a gap before being
                // placed, offsetting them from the dpad row of six.
                if (code == 4 || code == 6 || code == 8 ||
                        code == 10 || code == 17 || code == 26) rectKey.left += (dpadWidth + spaceHorizontal) / 2;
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
        getKeyBitmap(code).draw(canvas, rectKey);
    }

    private void drawKeyText(Canvas canvas, int code) {
        String text = getContext().getString(KeyCode_V9.getKeyString(code, mode));
        // Multi-character labels use the smaller word size so they fit the same key.
        paint.setTextSize(text.length() > 1 ? wordTextSize : letterTextSize);
        paint.setColor(Color.BLACK);

        // Adding the baseline offset from ViewUtils.getTextBaseline to centerY places the text
        // around the key's vertical centre.
        float ty = ViewUtils.getTextBaseline(paint);
        canvas.drawText(text, rectKey.centerX(), rectKey.centerY() + ty, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that moved too far counts as a drag, not a tap, so no key fires.
                if (!moved) {

                    rectKey.top = paddingTop;
                    for (int[] codes : _codes) {
                        rectKey.left = spaceHorizontal;
                        for (int code : codes) {
                            if (code == 4 || code == 6 || code == 8 ||
                                    code == 10 || code == 17 || code == 26) rectKey.left += (dpadWidth + spaceHorizontal) / 2;
                            rectKey.right = rectKey.left + getKeyWidth(code);
                            rectKey.bottom = rectKey.top + keyHeight;
                            // The lift point, not the down point, picks the key.
                            if (rectKey.contains(x, y)) { //点到了
                                Timber.d("点击 ： %s", getContext().getString(KeyCode_V9.getKeyString(code, mode)));

                                if (listener != null) listener.onKeyClick(code);
                                // Leaves only the current row; later rows are still walked but
                                // cannot also match, because keys do not overlap.
                                break;
                            }
                            rectKey.left = rectKey.right + spaceHorizontal;
                        }
                        rectKey.top = rectKey.bottom + spaceVertical;

                    }

                }
                moved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Threshold is in raw pixels on either axis, so it is not scaled by screen
                // density.
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) {
                    moved = true;
                }
            default:
                // Falling through into default returns true, so every event of the gesture keeps
                // arriving here.
                return true;
        }
        return true;
    }


    /**
     * Codes 4 through 11 get the gray background; every other key is white.
     */
    private NinePatch getKeyBitmap(int code) {
        switch (code) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return bitmapGray;
            default:
                return bitmapWhite;
        }
    }

    /**
     * Codes not listed, including all of rows one and five, take the default per-key width for a
     * row of seven.
     */
    private float getKeyWidth(int code) {
        switch (code) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 17:
            case 18:
            case 25:
            case 26:
                return dpadWidth;

            //离合
            case 20:
            case 21:
            case 22:
                return clutchWidth;
            default:
                return modeWidth;

        }

    }

}
