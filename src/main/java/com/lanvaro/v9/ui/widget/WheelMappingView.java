/*
 * Draws a wheel-button mapping screen and turns a tap on a button into a selection. The screen has
 * a rounded background, the wheel picture near the top, and one thumb image per button placed
 * around or on the wheel, labelled with the function that button is mapped to. The button set and
 * every position depend on the inherited mode: mode 1 shows the eighteen codes of dinput_codes on
 * a taller canvas, and every other mode shows the four codes of xinput_codes. onMeasure fixes the
 * wheel's position. onDraw and onTouchEvent both place rectThumb through getThumbX and getThumbY,
 * so drawing and hit-testing share one geometry. setMode requests layout, so onMeasure runs again
 * before the next draw.
 */
package com.lanvaro.v9.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;
import com.lanvaro.v9.device.KeyCode_V9;

public class WheelMappingView extends MappingView {

    // Key codes shown in D-Input mode (mode 1): paddles, face buttons, d-pad, shoulders, L3/R3, SHARE/OPTIONS
    private final int[] dinput_codes = {KeyCode_V9.KEYCODE_HL, KeyCode_V9.KEYCODE_HR, KeyCode_V9.KEYCODE_CROSS, KeyCode_V9.KEYCODE_CIRCLE, KeyCode_V9.KEYCODE_SQUARE, KeyCode_V9.KEYCODE_TRIANGLE, KeyCode_V9.KEYCODE_UP, KeyCode_V9.KEYCODE_DOWN, KeyCode_V9.KEYCODE_LEFT, KeyCode_V9.KEYCODE_RIGHT, KeyCode_V9.KEYCODE_L1, KeyCode_V9.KEYCODE_R1, KeyCode_V9.KEYCODE_L2, KeyCode_V9.KEYCODE_R2, KeyCode_V9.KEYCODE_L3, KeyCode_V9.KEYCODE_R3, KeyCode_V9.KEYCODE_SELECT, KeyCode_V9.KEYCODE_START};

    // Key codes shown in every other mode: paddles and L3/R3
    private final int[] xinput_codes = {KeyCode_V9.KEYCODE_HL, KeyCode_V9.KEYCODE_HR, KeyCode_V9.KEYCODE_L3, KeyCode_V9.KEYCODE_R3};

    /**
     * Decoded once in the constructor. The selected thumb image is drawn at the same origin as the
     * normal one, and only the normal one's size goes into rectThumb.
     */
    private final Bitmap bitmapWheel;
    private final Bitmap bitmapThumbNormal;
    private final Bitmap bitmapThumbSelected;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Icon bitmaps keyed by key code, filled for each code whose getIconRes is non-zero. All such
     * codes are in dinput_codes, so onDraw finds an entry whenever it asks for one.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    /**
     * Background bounds, set to the measured size in onMeasure.
     */
    private final RectF rectCanvas = new RectF();
    /**
     * Its size comes from the wheel bitmap and never changes; onMeasure only moves it, and every
     * thumb position is an offset from its edges.
     */
    private final RectF rectWheel = new RectF();
    /**
     * Scratch rectangle with the normal thumb's size. It is moved to each button's spot before
     * that button is drawn or hit-tested, so its position between calls means nothing.
     */
    private final RectF rectThumb = new RectF();

    /**
     * Corner radius and the gap between the wheel and the side thumbs, both in dp, plus text
     * metrics taken once from the paint.
     */
    private final float radius, thumbMarginHorizontal, textHeight, textBaseline;
    private final int colorCanvas;
    private final int textColorPhy;
    private final int textColorFunc;

    /**
     * Set once a gesture drifts more than 30 pixels from where it went down; lifting the finger
     * after that selects nothing.
     */
    private boolean moved;
    /**
     * Where the current gesture went down; written on ACTION_DOWN and read on ACTION_MOVE.
     */
    private final PointF touchPoint = new PointF();

    public WheelMappingView(Context context) {
        this(context, null);
    }

    public WheelMappingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Decodes all images and derives text metrics up front, so onDraw does no decoding. Only
     * dinput_codes is scanned for icons, because it holds every code that has one.
     */
    public WheelMappingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorCanvas = Color.parseColor("#E8E8E8");
        textColorPhy = Color.parseColor("#777d91");
        textColorFunc = Color.parseColor("#272c3f");
        bitmapWheel = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_pic_wheel);
        bitmapThumbNormal = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_bg_mapping_normal);
        bitmapThumbSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_bg_mapping_selected);
        rectWheel.set(0, 0, bitmapWheel.getWidth(), bitmapWheel.getHeight());
        rectThumb.set(0, 0, bitmapThumbNormal.getWidth(), bitmapThumbNormal.getHeight());
        thumbMarginHorizontal = DimensUtil.getDpUnit(context, 8);
        radius = DimensUtil.getDpUnit(context, 10);
        paint.setTextSize(DimensUtil.getSpUnit(context, 9));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1);
        // Height and baseline are read after setTextSize, so they match the 9sp labels drawn
        // later.
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);
        int cnt = dinput_codes.length;
        for (int i = 0; i < cnt; i++) {
            int code = dinput_codes[i];
            int res = getIconRes(code);
            if (res != 0) {
                bitmaps.put(code, BitmapFactory.decodeResource(context.getResources(), res));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 346.33dp wide, and 468.33dp tall in mode 1 or 260dp otherwise; each
        // default is handed to ViewUtils.measureSize together with its spec.
        int defaultWidth = (int) DimensUtil.getDpUnit(getContext(), 346.33f);
        int defaultHeight = (int) DimensUtil.getDpUnit(getContext(), mode == 1 ? 468.33f : 260);
        int measureWidth = ViewUtils.measureSize(widthMeasureSpec, defaultWidth);
        int measureHeight = ViewUtils.measureSize(heightMeasureSpec, defaultHeight);
        rectCanvas.set(0, 0, measureWidth, measureHeight);
        // Centres the wheel in the measured width and drops it 84.33dp in mode 1, which leaves
        // room for the paddle thumbs above it, or 29.33dp otherwise. For example, a 1000px width
        // and a 600px wheel give left = 200px.
        rectWheel.offsetTo((measureWidth - rectWheel.width()) / 2, DimensUtil.getDpUnit(getContext(), mode == 1 ? 84.33f : 29.33f));
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(colorCanvas);
        // paint is shared, so its colour is set before each shape or text; bitmaps are drawn with
        // whatever colour it currently holds.
        canvas.drawRoundRect(rectCanvas, radius, radius, paint);
        canvas.drawBitmap(bitmapWheel, rectWheel.left, rectWheel.top, paint);
        int[] codes;
        if (mode == 1) {
            codes = dinput_codes;
        } else {
            codes = xinput_codes;
        }
        int cnt = codes.length;
        for (int i = 0; i < cnt; i++) {
            int code = codes[i];
            rectThumb.offsetTo(getThumbX(code), getThumbY(code));
            // A thumb shows as selected when it is the tapped button or when pressArray reports
            // that code as pressed, so live presses light up alongside the selection.
            boolean selected = selectedCode == code || pressArray.get(code);
            canvas.drawBitmap(selected ? bitmapThumbSelected : bitmapThumbNormal, rectThumb.left, rectThumb.top, paint);
            // Buttons without an icon get a caption from KeyCode_V9.getKeyString, placed 6dp below
            // the thumb. Icon buttons get their cached icon centred under the thumb, 1.67dp below
            // it.
            if (getIconRes(code) == 0) {
                paint.setColor(textColorPhy);
                canvas.drawText(getContext().getString(KeyCode_V9.getKeyString(code, mode)), rectThumb.centerX(), rectThumb.bottom + DimensUtil.getDpUnit(getContext(), 6) + textHeight / 2 + textBaseline, paint);
            } else {
                Bitmap b = bitmaps.get(code);
                canvas.drawBitmap(b, rectThumb.centerX() - b.getWidth() / 2f, rectThumb.bottom + DimensUtil.getDpUnit(getContext(), 1.67f), paint);
            }
            paint.setColor(selected ? Color.WHITE : textColorFunc);
            // The text inside the thumb is the label for the value keymap.get returns for this
            // button, with the button's own code passed as get's second argument. It is white on a
            // selected thumb and dark otherwise.
            canvas.drawText(KeyCode_V9.getKeyText(keymap.get(code, code), mode), rectThumb.centerX(), rectThumb.centerY() + textBaseline, paint);
        }
    }

    /**
     * Picks a thumb's left edge from three columns: centred on the wheel for SELECT and START, a
     * left column ending thumbMarginHorizontal before the wheel, and a right column starting that
     * far past it. With the wheel at 200 to 800, a 100px thumb and a 24px margin, these give 76
     * and 824. In mode 1 the paddles sit within the wheel's width, 25.67dp in from each side.
     * Unlisted codes give 0.
     */
    private float getThumbX(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_SELECT:
            case KeyCode_V9.KEYCODE_START:
                return rectWheel.left + (rectWheel.width() - rectThumb.width()) / 2;
            case KeyCode_V9.KEYCODE_L3:
            case KeyCode_V9.KEYCODE_UP:
            case KeyCode_V9.KEYCODE_RIGHT:
            case KeyCode_V9.KEYCODE_DOWN:
            case KeyCode_V9.KEYCODE_LEFT:
            case KeyCode_V9.KEYCODE_L1:
            case KeyCode_V9.KEYCODE_L2:
                return rectWheel.left - thumbMarginHorizontal - rectThumb.width();
            case KeyCode_V9.KEYCODE_R3:
            case KeyCode_V9.KEYCODE_TRIANGLE:
            case KeyCode_V9.KEYCODE_CIRCLE:
            case KeyCode_V9.KEYCODE_CROSS:
            case KeyCode_V9.KEYCODE_SQUARE:
            case KeyCode_V9.KEYCODE_R1:
            case KeyCode_V9.KEYCODE_R2:
                return rectWheel.right + thumbMarginHorizontal;
            case KeyCode_V9.KEYCODE_HL:
                if (mode == 1) {
                    return rectWheel.left + DimensUtil.getDpUnit(getContext(), 25.67f);
                } else {
                    return rectWheel.left - thumbMarginHorizontal - rectThumb.width();
                }
            case KeyCode_V9.KEYCODE_HR:
                if (mode == 1) {
                    return rectWheel.right - DimensUtil.getDpUnit(getContext(), 25.67f) - rectThumb.width();
                } else {
                    return rectWheel.right + thumbMarginHorizontal;
                }
            default:
                return 0;
        }
    }

    /**
     * Row pairs run down the sides from the wheel's top: UP/CROSS, DOWN/CIRCLE, LEFT/SQUARE and
     * RIGHT/TRIANGLE at 3, 54, 104.67 and 155.67dp. Below the wheel's bottom come L1/R1 at
     * 24.67dp, L2/R2/SELECT at 74.67dp, and in mode 1 L3/R3/START at 124dp. In mode 1 the paddles'
     * bottom edge is 35dp above the wheel; in other modes they and L3/R3 use fixed offsets from
     * its top. Unlisted codes give 0.
     */
    private float getThumbY(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_SELECT:
            case KeyCode_V9.KEYCODE_L2:
            case KeyCode_V9.KEYCODE_R2:
                return rectWheel.bottom + DimensUtil.getDpUnit(getContext(), 74.67f);
            case KeyCode_V9.KEYCODE_L3:
            case KeyCode_V9.KEYCODE_R3:
            case KeyCode_V9.KEYCODE_START:
                if (mode == 1) {
                    return rectWheel.bottom + DimensUtil.getDpUnit(getContext(), 124);
                } else {
                    return rectWheel.top + DimensUtil.getDpUnit(getContext(), 113.67f);
                }
            case KeyCode_V9.KEYCODE_UP:
            case KeyCode_V9.KEYCODE_CROSS:
                return rectWheel.top + DimensUtil.getDpUnit(getContext(), 3);
            case KeyCode_V9.KEYCODE_RIGHT:
            case KeyCode_V9.KEYCODE_TRIANGLE:
                return rectWheel.top + DimensUtil.getDpUnit(getContext(), 155.67f);
            case KeyCode_V9.KEYCODE_DOWN:
            case KeyCode_V9.KEYCODE_CIRCLE:
                return rectWheel.top + DimensUtil.getDpUnit(getContext(), 54);
            case KeyCode_V9.KEYCODE_LEFT:
            case KeyCode_V9.KEYCODE_SQUARE:
                return rectWheel.top + DimensUtil.getDpUnit(getContext(), 104.67f);
            case KeyCode_V9.KEYCODE_L1:
            case KeyCode_V9.KEYCODE_R1:
                return rectWheel.bottom + DimensUtil.getDpUnit(getContext(), 24.67f);
            case KeyCode_V9.KEYCODE_HL:
            case KeyCode_V9.KEYCODE_HR:
                if (mode == 1) {
                    return rectWheel.top - DimensUtil.getDpUnit(getContext(), 35) - rectThumb.height();
                } else {
                    return rectWheel.top + DimensUtil.getDpUnit(getContext(), 55.33f);
                }
            default:
                return 0;
        }
    }

    /**
     * A return of 0 means no icon. The constructor and onDraw both read 0 as "draw a text caption
     * instead", and only codes in dinput_codes get their icon cached.
     */
    private int getIconRes(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_UP:
                return R.drawable.v9_ic_wheel_up;
            case KeyCode_V9.KEYCODE_RIGHT:
                return R.drawable.v9_ic_wheel_right;
            case KeyCode_V9.KEYCODE_DOWN:
                return R.drawable.v9_ic_wheel_down;
            case KeyCode_V9.KEYCODE_LEFT:
                return R.drawable.v9_ic_wheel_left;
            case KeyCode_V9.KEYCODE_TRIANGLE:
                return R.drawable.v9_ic_wheel_triangle;
            case KeyCode_V9.KEYCODE_CIRCLE:
                return R.drawable.v9_ic_wheel_circle;
            case KeyCode_V9.KEYCODE_CROSS:
                return R.drawable.v9_ic_wheel_cross;
            case KeyCode_V9.KEYCODE_SQUARE:
                return R.drawable.v9_ic_wheel_square;
            default:
                return 0;
        }
    }

    private String getKeyString(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_SELECT:
                return "SHARE";
            case KeyCode_V9.KEYCODE_L3:
                return "L3";
            case KeyCode_V9.KEYCODE_R3:
                return "R3";
            case KeyCode_V9.KEYCODE_START:
                return "OPTIONS";
            case KeyCode_V9.KEYCODE_L1:
                if (mode == 7
                        || mode == 8
                        || mode == 9) {
                    return "LB";
                }
                if (mode == 11) {
                    return "L";
                }
                return "L1";
            case KeyCode_V9.KEYCODE_R1:
                if (mode == 7
                        || mode == 8
                        || mode == 9) {
                    return "RB";
                }
                if (mode == 11) {
                    return "R";
                }
                return "R1";
            case KeyCode_V9.KEYCODE_L2:
                if (mode == 11) {
                    return "ZL";
                }
                if (mode == 7
                        || mode == 8
                        || mode == 9) {
                    return "LT";
                }
                return "L2";
            case KeyCode_V9.KEYCODE_R2:
                if (mode == 11) {
                    return "ZR";
                }
                if (mode == 7
                        || mode == 8
                        || mode == 9) {
                    return "RT";
                }
                return "R2";
            case KeyCode_V9.KEYCODE_HOME:
                return "MODE";
            case KeyCode_V9.KEYCODE_HL:
                return "左拨片";
            case KeyCode_V9.KEYCODE_HR:
                return "右拨片";
            default:
                return "";
        }
    }

    /**
     * Calls requestLayout rather than only invalidate, because the default height and the wheel's
     * offset depend on mode and are computed only in onMeasure.
     */
    @Override
    public void setMode(int mode) {
        super.setMode(mode);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a tap; moved is cleared on UP and CANCEL, not here.
                touchPoint.set(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // A tap selects the first thumb whose rectangle contains the lift-off point,
                // tested in the same order and geometry as onDraw. The selection, redraw and
                // listener callback happen only on a hit.
                if (!moved) {
                    int[] codes;
                    if (mode == 1) {
                        codes = dinput_codes;
                    } else {
                        codes = xinput_codes;
                    }
                    int cnt = codes.length;
                    for (int i = 0; i < cnt; i++) {
                        int code = codes[i];
                        rectThumb.offsetTo(getThumbX(code), getThumbY(code));
                        if (rectThumb.contains(x, y)) {
                            selectedCode = code;
                            invalidate();
                            if (listener != null) {
                                listener.onSelected(selectedCode);
                            }
                            break;
                        }
                    }
                }
                moved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Drift is checked on each axis separately, in raw pixels rather than dp, so the
                // threshold's physical size varies with screen density.
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
