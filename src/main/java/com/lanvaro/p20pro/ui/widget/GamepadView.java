/*
 * Draws a gamepad picture from resource bitmaps, with button bitmaps on top whose look follows a
 * press map supplied by the caller. The constructor decodes every bitmap once and sizes each
 * part's rectangle to its bitmap. onSizeChanged then places those rectangles in unscaled bitmap
 * space, relative to the centred body and to each other. onDraw scales the canvas about the view
 * centre and paints each part at its position. setPressArray swaps in the press map and asks for a
 * redraw, and touch handling only tracks whether the current gesture has moved.
 */
package com.lanvaro.p20pro.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20pro.R;

public class GamepadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One factor is used for both axes: the smaller of the width and height ratios, so the picture
     * keeps its aspect ratio. It stays 0 until onSizeChanged computes it, and a zero scale
     * collapses everything onDraw paints.
     */
    private float scale;
    /**
     * Each part rectangle holds its bitmap's size from construction on. Only its position changes
     * afterwards, in onSizeChanged.
     */
    private final RectF gamepadRect = new RectF();
    private final RectF modeRect = new RectF();
    private final RectF macroRect = new RectF();
    private final RectF lMotorRect = new RectF();
    private final RectF rMotorRect = new RectF();
    private final RectF dpadRect = new RectF();
    private final RectF upRect = new RectF();
    private final RectF downRect = new RectF();
    private final RectF leftRect = new RectF();
    private final RectF rightRect = new RectF();
    private final RectF lStickRect = new RectF();
    private final RectF rStickRect = new RectF();
    private final RectF selectRect = new RectF();
    private final RectF startRect = new RectF();
    private final RectF aRect = new RectF();
    private final RectF bRect = new RectF();
    private final RectF xRect = new RectF();
    private final RectF yRect = new RectF();

    private final SparseArray<RectF> respRects = new SparseArray<>();
    private final SparseArray<Bitmap> respBitmaps = new SparseArray<>();

    /**
     * Rectangles created on demand by getAreaRect, keyed by the code passed to it.
     */
    private final SparseArray<RectF> rectArray = new SparseArray<>();
    // Button bitmaps, keyed by their drawable resource id
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    /**
     * These bitmaps are decoded once per instance and reused on every draw. The single motor
     * bitmap is painted at both motor positions.
     */
    private final Bitmap gamepadBitmap;
    private final Bitmap modeBitmap;
    private final Bitmap macroBitmap;
    private final Bitmap motorBitmap;
    private final Bitmap dpadBitmap;

    public GamepadView(Context context) {
        this(context, null);
    }

    public GamepadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gamepadBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_pro_ic_gamepad_xxx);
        modeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_pro_ic_gamepad_mode_xxx);
        macroBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_pro_ic_gamepad_macro_xxx);
        motorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_pro_ic_gamepad_motor_xxx);
        dpadBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_pro_ic_gamepad_dpad_xxx);
        // Each rect starts at the origin with its bitmap's size, so onSizeChanged only has to move
        // it with offsetTo.
        gamepadRect.set(0, 0, gamepadBitmap.getWidth(), gamepadBitmap.getHeight());
        modeRect.set(0, 0, modeBitmap.getWidth(), modeBitmap.getHeight());
        macroRect.set(0, 0, macroBitmap.getWidth(), macroBitmap.getHeight());
        lMotorRect.set(0, 0, motorBitmap.getWidth(), motorBitmap.getHeight());
        rMotorRect.set(0, 0, motorBitmap.getWidth(), motorBitmap.getHeight());
        dpadRect.set(0, 0, dpadBitmap.getWidth(), dpadBitmap.getHeight());
        // The normal bitmap of each of the twelve entries in codes, plus any selected variant, is
        // stored in bitmaps keyed by drawable resource id. Codes that share a drawable (select and
        // start, L3 and R3) decode it again and overwrite the same key.
        for (int code : codes) {
            int resId = getButtonNormalRes(code);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmaps.put(resId, bitmap);
            int selectResId = getButtonSelectRes(code);
            // A selected resource of 0 means the code has no pressed drawable. Only CODE_LB has
            // one.
            if (selectResId != 0) {
                bitmaps.put(selectResId, BitmapFactory.decodeResource(context.getResources(), selectResId));
            }
            // Shared shapes take their size from a single code: START sizes both the select and
            // start rects, and L3 sizes both sticks. Bumpers and triggers have no rect, because
            // getX and getY place them at fixed offsets.
            switch (code) {
                case CODE_PAD_UP:
                    upRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    break;
                case CODE_PAD_DOWN:
                    downRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    break;
                case CODE_PAD_LEFT:
                    leftRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    break;
                case CODE_PAD_RIGHT:
                    rightRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    break;
                case CODE_A:
                    aRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    bRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    xRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    yRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    break;
                case CODE_START:
                    selectRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    startRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    break;
                case CODE_L3:
                    lStickRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    rStickRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the rectangle stored for this code. On the first request it creates and stores an
     * empty one, so repeated calls return the same instance.
     */
    private RectF getAreaRect(int code) {
        RectF rectF = rectArray.get(code);
        if (rectF == null) {
            rectF = new RectF();
            rectArray.put(code, rectF);
        }
        return rectF;
    }

    /**
     * Keys in bitmaps are drawable resource ids, so the argument is looked up as one.
     */
    private Bitmap getAreaBitmap(int code) {
        return bitmaps.get(code);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Returns early when either the width or the height equals its previous value. Positions
        // are therefore recomputed only when both dimensions change.
        if (w == oldw || h == oldh) return;
        // Example: a 1000×600 view with a 900×500 body bitmap gives scaleX ≈1.11 and scaleY 1.2,
        // so scale ≈1.11. The body is offset to (50, 50), which is centred in the view, and it
        // stays centred when onDraw scales about the view centre.
        final float scaleX = w / gamepadRect.width();
        final float scaleY = h / gamepadRect.height();
        scale = Math.min(scaleX, scaleY);
        gamepadRect.offsetTo((w - gamepadRect.width()) / 2, (h - gamepadRect.height()) / 2);
        // offsetTo sets an absolute position, so repeated size changes do not pile up offsets.
        // Each placement reads rects placed earlier in this method: mode from the body, select and
        // start from mode, macro below mode, the d-pad from macro, the arrows from the d-pad, and
        // the right stick from both. Reordering these lines would read stale positions.
        modeRect.offsetTo(gamepadRect.left + (gamepadRect.width() - modeRect.width()) / 2, gamepadRect.top + DimensUtil.getDpUnit(getContext(), 80));
        // Select overlaps the left edge of the mode bitmap by 4 dp and start overlaps its right
        // edge by 4 dp. Both are centred vertically on mode.
        selectRect.offsetTo(modeRect.left - selectRect.width() + DimensUtil.getDpUnit(getContext(), 4), modeRect.top + (modeRect.height() - selectRect.height()) / 2);
        startRect.offsetTo(modeRect.right - DimensUtil.getDpUnit(getContext(), 4), selectRect.top);
        macroRect.offsetTo(gamepadRect.left + (gamepadRect.width() - macroRect.width()) / 2, modeRect.bottom + DimensUtil.getDpUnit(getContext(), 37));
        // The motors sit at the body's bottom corners, raised 15 dp. The right motor copies the
        // left one's top.
        lMotorRect.offsetTo(gamepadRect.left, gamepadRect.bottom - lMotorRect.height() - DimensUtil.getDpUnit(getContext(), 15));
        rMotorRect.offsetTo(gamepadRect.right - rMotorRect.width(), lMotorRect.top);
        dpadRect.offsetTo(macroRect.left - dpadRect.width() - DimensUtil.getDpUnit(getContext(), 12), macroRect.top + (macroRect.height() - dpadRect.height()) / 2);
        // The four arrows meet at the d-pad centre. Left ends and right starts at the centre
        // column; up ends and down starts at the centre row.
        leftRect.offsetTo(dpadRect.left + dpadRect.width() / 2 - leftRect.width(), dpadRect.top + (dpadRect.height() - leftRect.height()) / 2);
        rightRect.offsetTo(dpadRect.left + dpadRect.width() / 2, leftRect.top);
        upRect.offsetTo(dpadRect.left + (dpadRect.width() - upRect.width()) / 2, dpadRect.top + dpadRect.height() / 2 - upRect.height());
        downRect.offsetTo(upRect.left, dpadRect.top + dpadRect.height() / 2);
        lStickRect.offsetTo(gamepadRect.left + DimensUtil.getDpUnit(getContext(), 48), modeRect.top + (modeRect.height() - lStickRect.height()) / 2 + DimensUtil.getDpUnit(getContext(), 2));
        // The right stick sits right of macro with the same 12 dp gap the d-pad has on the left.
        // It is centred in a slot as wide as the d-pad, mirroring the d-pad.
        rStickRect.offsetTo(macroRect.right + (dpadRect.width() - rStickRect.width()) / 2 + DimensUtil.getDpUnit(getContext(), 12), dpadRect.top + (dpadRect.height() - rStickRect.height()) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scaling about the view centre keeps the centred body in the middle. All coordinates
        // drawn below are in unscaled bitmap space.
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(gamepadBitmap, gamepadRect.left, gamepadRect.top, paint);
        canvas.drawBitmap(modeBitmap, modeRect.left, modeRect.top, paint);
        canvas.drawBitmap(macroBitmap, macroRect.left, macroRect.top, paint);
        canvas.drawBitmap(motorBitmap, lMotorRect.left, lMotorRect.top, paint);
        canvas.drawBitmap(motorBitmap, rMotorRect.left, rMotorRect.top, paint);
        canvas.drawBitmap(dpadBitmap, dpadRect.left, dpadRect.top, paint);
        // Buttons draw in codes order. With no press array, a code missing from it, or no selected
        // bitmap for the code, the normal drawable is used.
        for (int code : codes) {
            boolean selected = pressArray != null && pressArray.get(code, false);
            // getButtonSelectRes returns 0 for codes without a pressed drawable, and looking up
            // key 0 finds nothing, which triggers the fallback below.
            Bitmap bitmap = selected ? bitmaps.get(getButtonSelectRes(code)) : null;
            if (bitmap == null) {
                bitmap = bitmaps.get(getButtonNormalRes(code));
            }
            canvas.drawBitmap(bitmap, getX(code), getY(code), paint);
        }
    }

    /**
     * Bumpers and triggers sit at fixed dp offsets from the body's left edge. Every other drawn
     * code reads the left of the rect placed in onSizeChanged. Unlisted codes get 0.
     */
    private float getX(int button) {
        switch (button) {
            case CODE_LB:
                return gamepadRect.left + DimensUtil.getDpUnit(getContext(), 52);
            case CODE_RB:
                return gamepadRect.left + DimensUtil.getDpUnit(getContext(), 279);
            case CODE_LT:
                return gamepadRect.left + DimensUtil.getDpUnit(getContext(), 67);
            case CODE_RT:
                return gamepadRect.left + DimensUtil.getDpUnit(getContext(), 300);
            case CODE_PAD_UP:
                return upRect.left;
            case CODE_PAD_DOWN:
                return downRect.left;
            case CODE_PAD_LEFT:
                return leftRect.left;
            case CODE_PAD_RIGHT:
                return rightRect.left;
            case CODE_START:
                return startRect.left;
            case CODE_SELECT:
                return selectRect.left;
            case CODE_L3:
                return lStickRect.left;
            case CODE_R3:
                return rStickRect.left;
            default:
                return 0;
        }
    }

    /**
     * Bumpers share one row 16.5 dp below the body top, and triggers share another row 2 dp below
     * it. Other codes read their rect's top.
     */
    private float getY(int button) {
        switch (button) {
            case CODE_LB:
            case CODE_RB:
                return gamepadRect.top + DimensUtil.getDpUnit(getContext(), 16.5f);
            case CODE_LT:
            case CODE_RT:
                return gamepadRect.top + DimensUtil.getDpUnit(getContext(), 2);
            case CODE_PAD_UP:
                return upRect.top;
            case CODE_PAD_DOWN:
                return downRect.top;
            case CODE_PAD_LEFT:
                return leftRect.top;
            case CODE_PAD_RIGHT:
                return rightRect.top;
            case CODE_START:
                return startRect.top;
            case CODE_SELECT:
                return selectRect.top;
            case CODE_L3:
                return lStickRect.top;
            case CODE_R3:
                return rStickRect.top;
            default:
                return 0;
        }
    }

    private static final int AREA_GAMEPAD = 0;
    private static final int AREA_LT = 1;
    private static final int AREA_RT = 2;
    private static final int AREA_LB = 3;
    private static final int AREA_RB = 4;
    private static final int AREA_L3 = 5;
    private static final int AREA_R3 = 6;
    private static final int AREA_A = 7;
    private static final int AREA_B = 8;
    private static final int AREA_X = 9;
    private static final int AREA_Y = 10;
    private static final int AREA_UP = 11;
    private static final int AREA_DOWN = 12;
    private static final int AREA_LEFT = 13;
    private static final int AREA_RIGHT = 14;
    private static final int AREA_MODE = 15;
    private static final int AREA_MACRO = 16;
    private static final int AREA_SELECT = 17;
    private static final int AREA_START = 18;
    private static final int AREA_LEFT_MOTOR = 19;
    private static final int AREA_RIGHT_MOTOR = 20;
    private static final int AREA_DPAD = 21;

    /**
     * These numbers are the keys onDraw looks up in the press map, so a caller must store press
     * states under the same values.
     */
    private static final int CODE_PAD_UP = 1;
    private static final int CODE_PAD_RIGHT = 2;
    private static final int CODE_PAD_DOWN = 3;
    private static final int CODE_PAD_LEFT = 4;
    private static final int CODE_A = 5;
    private static final int CODE_LB = 9;
    private static final int CODE_RB = 10;
    private static final int CODE_SELECT = 11;
    private static final int CODE_START = 12;
    private static final int CODE_L3 = 13;
    private static final int CODE_R3 = 14;
    private static final int CODE_LT = 15;
    private static final int CODE_RT = 16;

    /**
     * Sets both the decode list and the draw order. Only these codes are decoded and drawn, and
     * later entries paint over earlier ones where they overlap.
     */
    private final int[] codes = new int[]{
            CODE_LB,
            CODE_LT,
            CODE_L3,
            CODE_RB,
            CODE_RT,
            CODE_R3,
            CODE_SELECT,
            CODE_START,
            CODE_PAD_UP,
            CODE_PAD_DOWN,
            CODE_PAD_LEFT,
            CODE_PAD_RIGHT
    };

    /**
     * Held by reference: onDraw reads it at every draw, so changes a caller makes to its entries
     * appear on the next redraw. A null map draws every button in its normal state.
     */
    private SparseBooleanArray pressArray;

    /**
     * Maps each drawn code to its normal drawable. Select reuses the start drawable and both
     * sticks share one. Any other code returns 0.
     */
    private int getButtonNormalRes(int button) {
        switch (button) {
            case CODE_LB:
                return R.drawable.p20_pro_ic_gamepad_l1_xxx;
            case CODE_RB:
                return R.drawable.p20_pro_ic_gamepad_r1_xxx;
            case CODE_PAD_UP:
                return R.drawable.p20_pro_ic_gamepad_dpad_up_xxx;
            case CODE_PAD_DOWN:
                return R.drawable.p20_pro_ic_gamepad_dpad_down_xxx;
            case CODE_PAD_LEFT:
                return R.drawable.p20_pro_ic_gamepad_dpad_left_xxx;
            case CODE_PAD_RIGHT:
                return R.drawable.p20_pro_ic_gamepad_dpad_right_xxx;
            case CODE_START:
                return R.drawable.p20_pro_ic_gamepad_start_xxx;
            case CODE_SELECT:
                return R.drawable.p20_pro_ic_gamepad_start_xxx;
            case CODE_L3:
            case CODE_R3:
                return R.drawable.p20_pro_ic_gamepad_stick_xxx;
            case CODE_LT:
                return R.drawable.p20_pro_ic_gamepad_lt_xxx;
            case CODE_RT:
                return R.drawable.p20_pro_ic_gamepad_rt_xxx;
        }
        return 0;
    }

    /**
     * Only LB has a pressed drawable. Every other code returns 0, so when pressed it still draws
     * its normal bitmap.
     */
    private int getButtonSelectRes(int button) {
        switch (button) {
            case CODE_LB:
                return R.drawable.p20_pro_ic_gamepad_left_bumper_selected;
        }
        return 0;
    }

    /**
     * postInvalidate queues a redraw and may be called from a thread other than the UI thread.
     */
    public void setPressArray(SparseBooleanArray sparseBooleanArray) {
        this.pressArray = sparseBooleanArray;
        postInvalidate();
    }

    /**
     * Stores the down position, and whether the current gesture has left a 30 px box around it.
     */
    private final PointF touchPoint = new PointF();
    private boolean moved = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Moving less than 30 px on both axes leaves moved false. Once set, it stays true
                // until the up event, even if the pointer returns.
                if (Math.abs(x - touchPoint.x) < 30 && Math.abs(y - touchPoint.y) < 30 && !moved) {
                    break;
                } else {
                    moved = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // Compares the time elapsed since the down event with the system long-press
                // timeout.
                final boolean longPress = event.getEventTime() - event.getDownTime() > ViewConfiguration.getLongPressTimeout();
                moved = false;
                break;
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                break;
        }
        // Returning true for every action claims the whole gesture, so this view keeps receiving
        // the move and up events.
        return true;
    }
}
