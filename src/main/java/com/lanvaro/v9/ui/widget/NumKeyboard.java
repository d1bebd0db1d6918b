/*
 * Draws a five-row on-screen keyboard of symbol keys, arrow keys, a number pad and three mouse
 * buttons from a table of key codes, and reports a tapped key's code to a KeyboardListener.
 * onSizeChanged derives three key widths and one key height from the view size. onDraw and the
 * ACTION_UP branch of onTouchEvent walk the same rows with the same left-to-right placement rule,
 * so a tap is matched against the rectangles that were drawn. A gesture counts as a tap only if
 * the pointer never strayed more than 30 px from where it went down.
 */
package com.lanvaro.v9.ui.widget;

import android.annotation.SuppressLint;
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

import timber.log.Timber;

public class NumKeyboard extends View {

    /**
     * Each inner array is one row, laid out left to right. The five rows must match the divisor 5
     * in the keyHeight formula. getKeyWidth, getKeyBitmap and getKeyString give each code its
     * width, background and label.
     */
    private final int[][] _codes = {
            {113, 114, 115, 128, 129, 130, 131, 132, 133, 134, 135},
            {137, 141, 142, 143, 144},
            {139, 140, 154, 155, 156, 147},
            {138, 151, 152, 153, 146},
            {48, 50, 49, 148, 149, 150, 145}
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float letterTextSize;
    private final float wordTextSize;
    private final float spaceVertical;
    private final float spaceHorizontal;
    private final float paddingTop;
    private final NinePatch bitmapWhite;
    private final NinePatch bitmapGray;
    /**
     * Scratch rectangle shared by onDraw and onTouchEvent; each of them rewrites it from scratch,
     * so it carries no state between calls.
     */
    private final RectF rectKey = new RectF();
    private final PointF touchPoint = new PointF();
    /**
     * Width and height fields stay zero until the first onSizeChanged call.
     */
    private float symbolWidth;
    private float dpadWidth;
    private float numWidth;
    private float keyHeight;
    /**
     * Set during ACTION_MOVE once the pointer passes the slop distance, and cleared on ACTION_UP
     * or ACTION_CANCEL.
     */
    private boolean moved;
    private KeyboardListener listener;

    public NumKeyboard(Context context) {
        this(context, null);
    }

    public NumKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        letterTextSize = DimensUtil.getSpUnit(context, 16.f);
        wordTextSize = DimensUtil.getSpUnit(context, 13.f);
        spaceVertical = DimensUtil.getDpUnit(context, 6.f);
        spaceHorizontal = DimensUtil.getDpUnit(context, 3.f);
        paddingTop = DimensUtil.getDpUnit(context, 19.f);
        Bitmap bmpWhite = BitmapFactory.decodeResource(getResources(), R.drawable.bg_key_white);
        Bitmap bmpGray = BitmapFactory.decodeResource(getResources(), R.drawable.bg_key_gray);
        // The nine-patch chunk lets one background image stretch to any key size while keeping its
        // borders intact.
        bitmapWhite = new NinePatch(bmpWhite, bmpWhite.getNinePatchChunk());
        bitmapGray = new NinePatch(bmpGray, bmpGray.getNinePatchChunk());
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
        // Row 1 has eleven symbol keys with twelve gaps, so each row ends one spacing short of the
        // right edge. For example, w=1080 and spacing 9 give (1080-108)/11 ≈ 88.4.
        symbolWidth = (w - spaceHorizontal * 12f) / 11f;
        // Three arrow-key columns fill half the width. Each row from row 2 on holds three
        // dpad-width slots (keys or gaps) and four numWidth keys, which adds up to w - s. For
        // example, w=1080 and s=9 give (540-31.5)/3 = 169.5.
        dpadWidth = (w / 2f - spaceHorizontal * 3.5f) / 3f;
        // Four number-pad columns fill the other half. With w=1080 and s=9 this gives (540-40.5)/4
        // = 124.875.
        numWidth = (w / 2f - spaceHorizontal * 4.5f) / 4f;
        // The height left after the top padding and five vertical gaps is split evenly between the
        // five rows. For example, h=600, padding 57 and gap 18 give (600-57-90)/5 = 90.6.
        keyHeight = (h - paddingTop - 5f * spaceVertical) / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rectKey.top = paddingTop;
        for (int[] codes : _codes) {
            rectKey.left = spaceHorizontal;
            for (int code : codes) {
                // these keys leave a one-key gap in front of them
                if (code == 137 || code == 138 || code == 140 || code == 141 || code == 151) {
                    // The gap is one dpad width plus one spacing, whatever the key's own width.
                    // This puts ↑ and ↓ in the middle column, leaves that column empty between ←
                    // and →, and starts the number pad at the second half.
                    rectKey.left += dpadWidth + spaceHorizontal;
                }
                rectKey.right = rectKey.left + getKeyWidth(code);
                rectKey.bottom = rectKey.top + keyHeight;
                drawKeyRect(canvas, code);
                drawKeyText(canvas, code);
                // The next key starts one spacing after this key's right edge.
                rectKey.left = rectKey.right + spaceHorizontal;
            }
            rectKey.top = rectKey.bottom + spaceVertical;
        }
    }

    private void drawKeyRect(Canvas canvas, int code) {
        NinePatch bitmap = getKeyBitmap(code);
        bitmap.draw(canvas, rectKey);
    }

    private void drawKeyText(Canvas canvas, int code) {
        String text = getKeyString(code);
        // Labels longer than one character ("[{", "Enter", mouse button names) use the smaller
        // word size. An empty label from an unknown code uses the letter size and draws nothing.
        paint.setTextSize(text.length() > 1 ? wordTextSize : letterTextSize);
        paint.setColor(Color.BLACK);
        // The baseline offset from ViewUtils is added to the key's centre Y so the text sits
        // vertically centred in the key.
        float textY = ViewUtils.getTextBaseline(paint);
        canvas.drawText(text, rectKey.centerX(), rectKey.centerY() + textY, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(eventX, eventY);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The 30 px threshold is in raw pixels on either axis. Once moved is set it stays
                // set for the rest of the gesture, even if the pointer comes back.
                if (Math.abs(eventX - touchPoint.x) > 30f
                        || Math.abs(eventY - touchPoint.y) > 30) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Rebuilds the same layout as onDraw, key by key, until the touched rectangle
                    // is found.
                    rectKey.top = paddingTop;
                    for (int[] codes : _codes) {
                        rectKey.left = spaceHorizontal;
                        boolean selected = false;
                        for (int code : codes) {
                            if (code == 137 || code == 138 || code == 140 || code == 141 || code == 151) {
                                rectKey.left += dpadWidth + spaceHorizontal;
                            }
                            rectKey.right = rectKey.left + getKeyWidth(code);
                            rectKey.bottom = rectKey.top + keyHeight;
                            // RectF.contains includes the left and top edges but not the right and
                            // bottom ones. A tap in a gap or outside every row matches nothing and
                            // fires no callback.
                            if (rectKey.contains(eventX, eventY)) {
                                selected = true;
                                Timber.d("点击 ： %s", getKeyString(code));
                                if (listener != null) {
                                    listener.onKeyClick(code);
                                }
                            } else {
                                // The left edge advances only on a miss; after a hit the loops
                                // break at once, leaving rectKey on the hit key.
                                rectKey.left = rectKey.right + spaceHorizontal;
                            }
                            if (selected) {
                                break;
                            }
                        }
                        rectKey.top = rectKey.bottom + spaceVertical;
                        if (selected) {
                            break;
                        }
                    }
                }
                // Clears the flag so the next gesture starts as a possible tap.
                moved = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                return true;
            default:
                break;
        }
        // All actions are consumed so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * Only the three mouse-button codes get the gray background.
     */
    private NinePatch getKeyBitmap(int code) {
        switch (code) {
            case 48:
            case 49:
            case 50:
                return bitmapGray;
            default:
                return bitmapWhite;
        }
    }

    /**
     * Mouse buttons and arrow keys share the dpad width, number-pad keys use numWidth, and
     * everything else uses the symbol width.
     */
    private float getKeyWidth(int code) {
        switch (code) {
            case 48:
            case 49:
            case 50:
                return dpadWidth;
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
                return numWidth;
            case 137:
            case 138:
            case 139:
            case 140:
                return dpadWidth;
            default:
                return symbolWidth;
        }
    }

    /**
     * Mouse-button labels come from string resources. Any code not listed here yields an empty
     * string.
     */
    private String getKeyString(int code) {
        switch (code) {
            case 113:
                return "~";
            case 114:
                return "-";
            case 115:
                return "=";
            case 128:
                return "[{";
            case 129:
                return "]}";
            case 130:
                return "\\|";
            case 131:
                return ";:";
            case 132:
                return "'\"";
            case 133:
                return ",<";
            case 134:
                return ".>";
            case 135:
                return "/?";
            case 136:
                return "Space";
            case 137:
                return "↑";
            case 138:
                return "↓";
            case 139:
                return "←";
            case 140:
                return "→";
            case 141:
                return "/";
            case 142:
                return "*";
            case 143:
                return "-";
            case 144:
                return "+";
            case 145:
                return "Enter";
            case 146:
                return ".";
            case 147:
                return "0";
            case 148:
                return "1";
            case 149:
                return "2";
            case 150:
                return "3";
            case 151:
                return "4";
            case 152:
                return "5";
            case 153:
                return "6";
            case 154:
                return "7";
            case 155:
                return "8";
            case 156:
                return "9";
            case 48:
                return getContext().getString(R.string.mapping_mouse_left);
            case 49:
                return getContext().getString(R.string.mapping_mouse_right);
            case 50:
                return getContext().getString(R.string.mapping_mouse_middle);
            default:
                return "";
        }
    }
}
