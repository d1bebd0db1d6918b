/*
 * Draws a gamepad picture centred in the view, with one rounded label box per entry in codes
 * placed around it. Each box shows the mapped function name, a physical-button icon, a press
 * border, trigger bars for codes 15 and 16, and turbo or loop marks. Callers push state through
 * the setters. Only setKeymap, setTurboArray, setMacroLoop and setSelectedCode call invalidate, so
 * callers of the press, trigger and offset setters must invalidate the view themselves. The single
 * rectFunc is moved onto each code's box before that box is drawn or hit-tested. A tap on an
 * enabled box selects it and notifies the listener.
 */
package com.lanvaro.p20.ui.widget;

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
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p20.R;
import com.lanvaro.p20.device.TurboConfig;
import com.lanvaro.p20.util.KeyHelper;

public class GamepadMappingView extends View {

    /**
     * The order sets the drawing order and the hit-test priority in ACTION_DOWN, where the first
     * box containing the touch wins. Every listed code has a case in getFuncX, getFuncY,
     * getPointerX and getPointerY.
     */
    private static final int[] codes = new int[]{
            5, 6, 7, 8,//ABXY
            1, 3, 4, 2,//DPAD
            9, 10, 15, 16, //LR
            13, 14,//LR3,
            11, 12,//START/SELECT
            17, 18,
    };

    /**
     * This may stay null: taps still change selectedCode, and the callback is just skipped.
     */
    private OnSelectedListener listener;
    /**
     * All drawing shares this paint, so each draw helper sets the style, colour, size and
     * alignment it relies on rather than trusting what the previous helper left.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Starts at the bitmap's size at the origin and is re-centred in onSizeChanged. Every box and
     * pointer position is an offset from its edges.
     */
    private final RectF rectGamepad = new RectF();
    /**
     * Scratch rectangle with a fixed size of 70.67 by 21.33 dp. drawButton and onTouchEvent move
     * it onto a code's box, and getPhyCenterX/Y, drawMark and drawTrigger read its current
     * position, so they are only valid right after that move.
     */
    private final RectF rectFunc = new RectF();
    /**
     * Half the box height, which turns the box ends into semicircles. The thin trigger track also
     * uses it for its corners.
     */
    private final float radius;
    private final float borderWidth;
    private final float textStrokeWidth = 1.75f;
    private final float funcTextSize;
    /**
     * Added to the box's centre Y in drawFuncText. It was measured at funcTextSize, which is why
     * drawFuncText resets the text size before drawing.
     */
    private final float funcTextBaseline;
    /**
     * Horizontal gap between the picture and a side-column box. The physical icon is centred in
     * this gap.
     */
    private final float phyWidth;
    private final float triggerTextSize;
    private final int triggerTextColor;
    /**
     * Scale for the stick offsets: an offset of 1.0 moves the stick pointer by 10 dp from its rest
     * position.
     */
    private final float stickRadius;
    /**
     * Distance from the box's right edge to the centre of the turbo or loop mark.
     */
    private final float markRight;

    private final int colorNormal;
    private final int colorSelected;
    /**
     * Fill colour used for codes 11, 12 and 17 whatever the selection. onTouchEvent also excludes
     * these codes, so they can never be tapped into selection.
     */
    private final int colorDisable;
    private final int textColorNormal;
    private final int textColorSelected;

    private final Bitmap bitmapGamepad;
    private final Bitmap bitmapPointer;
    private final Bitmap bitmapTurboNormal;
    private final Bitmap bitmapTurboSelected;
    private final Bitmap bitmapLoopNormal;
    private final Bitmap bitmapLoopSelected;
    /**
     * Physical icons keyed by code, filled only for codes where getPhyIconRes returns a non-zero
     * id (1 to 16). Codes with no entry draw no icon.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    /**
     * Maps a physical code to a function code. A code with no entry falls back to KeyHelper's
     * default for that code.
     */
    private SparseIntArray keymap = new SparseIntArray();
    /**
     * A code whose TurboConfig has mode > 0 gets a turbo mark. Code 18 ignores this array.
     */
    private SparseArray<TurboConfig> turboArray = new SparseArray<>();
    /**
     * A true entry draws both the press border and the pointer for that code. The setter keeps the
     * caller's object, so later changes by the caller show on the next draw.
     */
    private SparseBooleanArray pressArray = new SparseBooleanArray();
    private boolean isMacroLoop;
    /**
     * Starts at 0, which matches no entry in codes, so no box is highlighted until one is
     * selected.
     */
    private int selectedCode;
    /**
     * Drawn as a bar filling leftTrigger/255 of the track, so 255 fills it. A value of 0 or less
     * hides the whole trigger display.
     */
    private int leftTrigger;
    private int rightTrigger;
    /**
     * Each stick pointer is drawn only while its X or Y offset is non-zero.
     */
    private float leftOffsetX;
    private float leftOffsetY;
    private float rightOffsetX;
    private float rightOffsetY;

    public GamepadMappingView(Context context) {
        this(context, null);
    }

    public GamepadMappingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamepadMappingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The box size is fixed here. radius and every later box position depend on it.
        rectFunc.set(0, 0, DimensUtil.getDpUnit(context, 70.67f), DimensUtil.getDpUnit(context, 21.33f));
        radius = rectFunc.height() / 2f;
        borderWidth = DimensUtil.getDpUnit(context, 0.67f);
        funcTextSize = DimensUtil.getSpUnit(context, 10);
        phyWidth = DimensUtil.getDpUnit(context, 50);
        triggerTextSize = DimensUtil.getDpUnit(context, 6);
        triggerTextColor = Color.parseColor("#7A7A7A");
        stickRadius = DimensUtil.getDpUnit(context, 10);
        markRight = DimensUtil.getDpUnit(context, 10);

        colorNormal = ContextCompat.getColor(context, R.color.p20_mapping_button);
        colorSelected =  ContextCompat.getColor(context, R.color.p20_mapping_button_selected);
        colorDisable =  ContextCompat.getColor(context, R.color.p20_colorPrimaryDark);
        textColorNormal = ContextCompat.getColor(context, R.color.p20_mapping_button_selected);
        textColorSelected = ContextCompat.getColor(context, R.color.p20_mapping_button_text_selected);

        // The text size must be set before the baseline is measured on the next line, or the
        // baseline would match the default text size.
        paint.setTextSize(funcTextSize);
        funcTextBaseline = ViewUtils.getTextBaseline(paint);

        bitmapGamepad = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_pic_button_gamepad);
        bitmapPointer = BitmapFactory.decodeResource(getResources(), R.drawable.p20_ic_high_light);
        bitmapTurboNormal = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_mapping_turbo);
        bitmapTurboSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_mapping_turbo_selected);
        bitmapLoopNormal = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_mapping_loop);
        bitmapLoopSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_mapping_loop_selected);

        // Only the size matters at this point; onSizeChanged moves the rectangle into place.
        rectGamepad.set(0, 0, bitmapGamepad.getWidth(), bitmapGamepad.getHeight());

        // Decodes each icon once here rather than on each draw.
        for (int code : codes) {
            int resId = getPhyIconRes(code);
            if (resId != 0) {
                bitmaps.put(code, BitmapFactory.decodeResource(context.getResources(), resId));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the picture. For example, w = 1080 and a 600 px bitmap give left = 240. Boxes
        // outside the picture are placed relative to these edges.
        rectGamepad.offsetTo((w - bitmapGamepad.getWidth()) / 2f, (h - bitmapGamepad.getHeight()) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The picture goes first so boxes and pointers paint over it. Stick pointers go last so
        // they sit on top of everything.
        canvas.drawBitmap(bitmapGamepad, rectGamepad.left, rectGamepad.top, paint);

        for (int code : codes) {
            drawButton(canvas, code);
            drawPointer(canvas, code);
        }
        drawStick(canvas);
    }

    private void drawPointer(Canvas canvas, int code) {
        // The pointer bitmap's top-left corner goes at the pointer coordinates; it is not centred
        // on them.
        if (pressArray.get(code))
            canvas.drawBitmap(bitmapPointer, getPointerX(code), getPointerY(code), paint);
    }

    private void drawStick(Canvas canvas) {
        float dx, dy;
        // The left stick pointer starts at code 13's pointer position and shifts by the offset
        // times stickRadius. For example, an offset of (0.5, -1) moves it 5 dp right and 10 dp up.
        if (leftOffsetX != 0 || leftOffsetY != 0) {
            dx = getPointerX(13) + leftOffsetX * stickRadius;
            dy = getPointerY(13) + leftOffsetY * stickRadius;

            canvas.drawBitmap(bitmapPointer, dx, dy, paint);
        }
        if (rightOffsetX != 0 || rightOffsetY != 0) {
            // Same as the left stick, but based on code 14's pointer position.
            dx = getPointerX(14) + rightOffsetX * stickRadius;
            dy = getPointerY(14) + rightOffsetY * stickRadius;

            canvas.drawBitmap(bitmapPointer, dx, dy, paint);
        }
    }

    private void drawButton(Canvas canvas, int code) {
        // This move must come before the helpers below, because each of them reads rectFunc's
        // position.
        rectFunc.offsetTo(getFuncX(code), getFuncY(code));

        drawFuncRect(canvas, code);
        drawFuncText(canvas, code);
        drawPhyIcon(canvas, code);
        drawTrigger(canvas, code);
        drawMark(canvas, code);
    }

    private void drawMark(Canvas canvas, int code) {
        boolean isSelected = selectedCode == code;
        Bitmap bitmapMark;
        // Only non-18 codes check turboArray, and only code 18 checks isMacroLoop.
        if (code != 18) {
            TurboConfig item = turboArray.get(code);
            bitmapMark = item != null && item.mode > 0 ? (isSelected ? bitmapTurboSelected : bitmapTurboNormal) : null;
        } else {
            // code 18 shows the macro loop mark instead of turbo
            bitmapMark = isMacroLoop ? (isSelected ? bitmapLoopSelected : bitmapLoopNormal) : null;
        }

        // The mark's centre is markRight inside the box's right edge and vertically centred. For
        // example, a 20 px mark starts 10 px left of that centre.
        if (bitmapMark != null)
            canvas.drawBitmap(bitmapMark,
                    rectFunc.right - markRight - bitmapMark.getWidth() / 2f,
                    rectFunc.centerY() - bitmapMark.getHeight() / 2f,
                    paint);
    }

    private void drawFuncRect(Canvas canvas, int code) {
        paint.setStyle(Paint.Style.FILL);

        // These three codes never show the selected fill, but the press border below is still
        // drawn on them.
        if (code == 11 || code == 12 || code == 17) {
            paint.setColor(colorDisable);
            canvas.drawRoundRect(rectFunc, radius, radius, paint);
        } else {
            paint.setColor(code == selectedCode ? colorSelected : colorNormal);
            canvas.drawRoundRect(rectFunc, radius, radius, paint);
        }

        // The border is stroked over the fill with the selected colour to show a held button.
        if (pressArray.get(code)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(colorSelected);
            canvas.drawRoundRect(rectFunc, radius, radius, paint);
        }
    }

    private void drawFuncText(Canvas canvas, int code) {
        String funcString;
        // Codes 17 and 18 show their own physical name and never the keymap.
        if (code == 17 || code == 18) {
            funcString = getContext().getString(KeyHelper.getPhyStringResByCode(code));
        } else {
            // A missing keymap entry yields the default function code, so a code with no mapping
            // still shows a name.
            int funcCode = keymap.get(code, KeyHelper.getDefaultFuncCodeByPhyCode(code));
            funcString = getContext().getString(KeyHelper.getFuncStringResByCode(funcCode));
        }

        float x = rectFunc.centerX();
        float y = rectFunc.centerY() + funcTextBaseline;

        // FILL_AND_STROKE with a 1.75 px stroke thickens the label text.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(code == selectedCode ? textColorSelected : textColorNormal);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(funcTextSize);
        paint.setStrokeWidth(textStrokeWidth);
        canvas.drawText(funcString, x, y, paint);
    }

    private void drawPhyIcon(Canvas canvas, int code) {
        Bitmap bitmap = bitmaps.get(code);
        if (bitmap == null)
            return;

        float cx, cy;
        cx = getPhyCenterX(code);
        cy = getPhyCenterY(code);

        canvas.drawBitmap(bitmap, cx - bitmap.getWidth() / 2f, cy - bitmap.getHeight() / 2f, paint);
    }

    private void drawTrigger(Canvas canvas, int code) {
        // Only code 15 with leftTrigger > 0 or code 16 with rightTrigger > 0 draws anything. Every
        // other call returns here.
        if (!(code == 15 && leftTrigger > 0) &&
                !(code == 16 && rightTrigger > 0))
            return;

        // The track is inset 1 dp from each side of the box, sits 4 dp below it and is 0.67 dp
        // tall.
        float left = rectFunc.left + DimensUtil.getDpUnit(getContext(), 1f);
        float right = rectFunc.right - DimensUtil.getDpUnit(getContext(), 1f);
        float top = rectFunc.bottom + DimensUtil.getDpUnit(getContext(), 4f);
        float bottom = top + DimensUtil.getDpUnit(getContext(), 0.67f);

        paint.setStyle(Paint.Style.FILL);

        // draw track
        paint.setColor(colorNormal);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);

        // draw progress
        float pleft, pright;
        // The left bar grows rightward from the left end, and the right bar grows leftward from
        // the right end. For example, a 200 px track with leftTrigger 128 gives a bar about 100.4
        // px long.
        if (code == 15) {
            pleft = left;
            pright = pleft + (right - left) * leftTrigger / 255f;
        } else {
            pright = right;
            pleft = right - (right - left) * rightTrigger / 255f;
        }
        paint.setColor(colorSelected);
        canvas.drawRoundRect(pleft, top, pright, bottom, radius, radius, paint);

        // draw trigger value
        paint.setTextSize(triggerTextSize);
        paint.setColor(triggerTextColor);
        // The value is aligned to the end the bar grows from. Its baseline sits one text height
        // plus 5 dp below the track, and the fill style set above is still in effect.
        paint.setTextAlign(code == 15 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(code == 15 ? leftTrigger : rightTrigger),
                code == 15 ? left : right,
                bottom + ViewUtils.getTextHeight(paint) + DimensUtil.getDpUnit(getContext(), 5f), paint);
    }

    /**
     * Codes 1 to 4, 9, 11 and 13 sit in a left column ending phyWidth before the picture. Codes 5
     * to 8, 10, 12 and 14 sit in a right column starting phyWidth after it. Codes 15 and 16 are
     * inset 10.67 dp inside the picture's edges, and 17 and 18 are centred. Any other code returns
     * 0.
     */
    private float getFuncX(int code) {
        float x = 0f;
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 9:
            case 11:
            case 13:
                x = rectGamepad.left - phyWidth - rectFunc.width();
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
                x = rectGamepad.right + phyWidth;
                break;
            case 15:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 10.67f);
                break;
            case 16:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 10.67f) - rectFunc.width();
                break;
            case 17:
            case 18:
                x = rectGamepad.left + (rectGamepad.width() - rectFunc.width()) / 2f;
                break;

        }
        return x;
    }

    /**
     * Left and right codes share rows measured from the picture's top. Codes 9, 10, 13 and 14 sit
     * above the picture. The boxes for 15 and 16 end 41.67 dp above the top, which leaves room for
     * their trigger track and icon underneath.
     */
    private float getFuncY(int code) {
        float y = 0f;
        switch (code) {
            case 1:
            case 5:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 81.67f);
                break;
            case 2:
            case 8:
            case 18:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 181.67f);
                break;
            case 3:
            case 6:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 115);
                break;
            case 4:
            case 7:
            case 17:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 148.33f);
                break;
            case 9:
            case 10:
                y = rectGamepad.top - DimensUtil.getDpUnit(getContext(), 38.33f);
                break;
            case 11:
            case 12:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 28.33f);
                break;
            case 13:
            case 14:
                y = rectGamepad.top - DimensUtil.getDpUnit(getContext(), 5);
                break;
            case 15:
            case 16:
                y = rectGamepad.top - DimensUtil.getDpUnit(getContext(), 41.67f) - rectFunc.height();
                break;
        }
        return y;
    }

    /**
     * The position is computed from rectFunc, so it holds only after drawButton has moved the box.
     * Side icons are centred in the phyWidth gap between box and picture, while icons for 15 and
     * 16 are centred under their box.
     */
    private float getPhyCenterX(int code) {
        float center = 0f;
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 9:
            case 11:
            case 13:
                center = rectFunc.right + phyWidth / 2f;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
                center = rectFunc.left - phyWidth / 2f;
                break;
            case 15:
            case 16:
                center = rectFunc.centerX();
                break;
        }
        return center;
    }

    /**
     * Most icons share the box's centre line. The icons for 15 and 16 sit 15 dp below the box,
     * under the trigger track.
     */
    private float getPhyCenterY(int code) {
        float center = rectFunc.centerY();
        switch (code) {
            case 15:
            case 16:
                center = rectFunc.bottom + DimensUtil.getDpUnit(getContext(), 15f);
                break;
        }
        return center;
    }

    /**
     * Returns the pointer's left edge over the button on the picture. Right-side codes subtract
     * the pointer width, so their dp value is the distance from the picture's right edge to the
     * pointer's right edge.
     */
    private float getPointerX(int code) {
        float x = 0f;
        switch (code) {
            case 1:
            case 3:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 59.8f);
                break;
            case 2:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 69.67f);
                break;
            case 4:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 50);
                break;
            case 5:
            case 8:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 36.67f) - bitmapPointer.getWidth();
                break;
            case 6:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 23) - bitmapPointer.getWidth();
                break;
            case 7:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 50) - bitmapPointer.getWidth();
                break;
            case 9:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 38.33f);
                break;
            case 10:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 35.67f) - bitmapPointer.getWidth();
                break;
            case 11:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 70.33f);
                break;
            case 12:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 72) - bitmapPointer.getWidth();
                break;
            case 13:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 35.33f);
                break;
            case 14:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 61.67f) - bitmapPointer.getWidth();
                break;
            case 15:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 36);
                break;
            case 16:
                x = rectGamepad.right - DimensUtil.getDpUnit(getContext(), 33.67f) - bitmapPointer.getWidth();
                break;
            case 17:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 89f);
                break;
            case 18:
                x = rectGamepad.left + DimensUtil.getDpUnit(getContext(), 89.33f);
                break;

        }
        return x;
    }

    /**
     * Returns the pointer's top edge as a dp offset below the picture's top. Code 15 sits exactly
     * at the top edge.
     */
    private float getPointerY(int code) {
        float y = 0f;
        switch (code) {
            case 1:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 56.33f);
                break;
            case 2:
            case 4:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 66.33f);
                break;
            case 3:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 76);
                break;
            case 5:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 51.67f);
                break;
            case 6:
            case 7:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 38);
                break;
            case 8:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 24.67f);
                break;
            case 9:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 5.67f);
                break;
            case 10:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 6.67f);
                break;
            case 11:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 36.33f);
                break;
            case 12:
            case 17:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 35.67f);
                break;
            case 13:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 38.33f);
                break;
            case 14:
            case 18:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 67.33f);
                break;
            case 15:
                y = rectGamepad.top;
                break;
            case 16:
                y = rectGamepad.top + DimensUtil.getDpUnit(getContext(), 1);
                break;
        }
        return y;
    }

    /**
     * Returns 0 for 17, 18 and any other code, which the constructor reads as no icon.
     */
    private int getPhyIconRes(int code) {
        switch (code) {
            case 1:
                return R.drawable.p20_ic_mapping_phy_up;
            case 2:
                return R.drawable.p20_ic_mapping_phy_right;
            case 3:
                return R.drawable.p20_ic_mapping_phy_down;
            case 4:
                return R.drawable.p20_ic_mapping_phy_left;
            case 5:
                return R.drawable.p20_ic_mapping_phy_a;
            case 6:
                return R.drawable.p20_ic_mapping_phy_b;
            case 7:
                return R.drawable.p20_ic_mapping_phy_x;
            case 8:
                return R.drawable.p20_ic_mapping_phy_y;
            case 9:
                return R.drawable.p20_ic_mapping_phy_l;
            case 10:
                return R.drawable.p20_ic_mapping_phy_r;
            case 11:
                return R.drawable.p20_ic_mapping_phy_select;
            case 12:
                return R.drawable.p20_ic_mapping_phy_start;
            case 13:
                return R.drawable.p20_ic_mapping_phy_l3;
            case 14:
                return R.drawable.p20_ic_mapping_phy_r3;
            case 15:
                return R.drawable.p20_ic_mapping_phy_l2;
            case 16:
                return R.drawable.p20_ic_mapping_phy_r2;
        }
        return 0;
    }

    /**
     * Holds the down position, whether the finger has moved far enough to cancel the tap, and the
     * box hit on down (0 when none).
     */
    private final PointF touchPoint = new PointF();
    private boolean moved;
    private int touchCode;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int code : codes) {
                    if (code != 11 && code != 12 && code != 17) {
                        // This moves the shared rectFunc. onDraw moves it again for each code, so
                        // leaving it on the last tested box does not affect drawing.
                        rectFunc.offsetTo(getFuncX(code), getFuncY(code));
                        if (rectFunc.contains(x, y)) {
                            touchCode = code;
                            touchPoint.set(x, y);
                            // Stops the parent from taking over the gesture while a box is held.
                            // This is undone on up or cancel.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is 30 raw pixels, not dp. Moving past it on either axis turns the
                // gesture into a non-tap for the rest of the gesture.
                if (Math.abs(x - touchPoint.x) > 30f || Math.abs(y - touchPoint.y) > 30f)
                    moved = true;
                break;
            case MotionEvent.ACTION_UP:
                // A tap selects a box only when the down landed on a box and the finger stayed
                // within the threshold.
                if (touchCode != 0 && !moved) {
                    selectedCode = touchCode;
                    invalidate();
                    if (listener != null)
                        listener.onSelected(selectedCode);
                }
                // fall through to reset the touch state
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                if (touchCode != 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchCode = 0;
                }
                break;
        }

        // When the view is disabled this returns false on ACTION_DOWN, so the later events of that
        // gesture are not delivered here.
        return isEnabled();
    }

    /**
     * Does not invalidate, so the caller must redraw after changing the pressed state.
     */
    public void setPressArray(SparseBooleanArray pressArray) {
        this.pressArray = pressArray;
    }

    /**
     * Does not invalidate; the new value shows on the next draw.
     */
    public void setLeftTrigger(int leftTrigger) {
        this.leftTrigger = leftTrigger;
    }

    public void setRightTrigger(int rightTrigger) {
        this.rightTrigger = rightTrigger;
    }

    /**
     * Keeps the caller's map, and getKeymap returns that same object.
     */
    public void setKeymap(SparseIntArray keymap) {
        this.keymap = keymap;

        invalidate();
    }

    public SparseIntArray getKeymap() {
        return keymap;
    }

    public void setTurboArray(SparseArray<TurboConfig> array) {
        turboArray = array;

        invalidate();
    }

    public void setMacroLoop(boolean macroLoop) {
        isMacroLoop = macroLoop;

        invalidate();
    }

    public int getSelectedCode() {
        return selectedCode;
    }

    /**
     * Changes the highlight without calling the listener, which only taps notify.
     */
    public void setSelectedCode(int selectedCode) {
        this.selectedCode = selectedCode;

        invalidate();
    }

    /**
     * Does not invalidate. Offsets are multiplied by stickRadius, and an offset of (0, 0) hides
     * the pointer.
     */
    public void setLeftOffset(float x, float y) {
        leftOffsetX = x;
        leftOffsetY = y;
    }

    public void setRightOffset(float x, float y) {
        rightOffsetX = x;
        rightOffsetY = y;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called from ACTION_UP with the tapped code, after selectedCode is updated and a redraw is
     * requested.
     */
    public interface OnSelectedListener {
        void onSelected(int code);
    }
}
