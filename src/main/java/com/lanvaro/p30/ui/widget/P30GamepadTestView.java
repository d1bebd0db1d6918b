/*
 * Draws a gamepad test screen: a top image and a front image, button icons at fixed dp offsets,
 * two stick icons that move with axis input, and a 3x3 grid over each stick recording which
 * directions have been reached. Input arrives either as Android KeyEvents or as P30TestEvents,
 * whose button indices are first translated to key codes. Both paths write press, pass and stick
 * state into the sparse arrays and call invalidate, and onDraw reads that state back. A button
 * pressed once is marked passed and its icon is swapped for the pressed image; stick cells latch
 * the same way until reset. Positions are laid out in onSizeChanged in unscaled pixels, and onDraw
 * shrinks the whole picture about the view centre when it is too tall.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p30.R;
import com.lanvaro.p30.device.event.P30TestEvent;

/**
 * Callers feed it input through the two update overloads and updateStick, and clear the test
 * through reset.
 */
public class P30GamepadTestView extends View {

    /**
     * The single paint is shared by every draw step, so each step sets the alpha, and for the grid
     * also the colour and style, that it needs before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The constructor sizes these rects to their bitmaps at the origin, and onSizeChanged moves
     * them into place without changing their size.
     */
    private final RectF rectAbove = new RectF();
    private final RectF rectFront = new RectF();
    private final RectF rectLsBorder = new RectF();
    private final RectF rectRsBorder = new RectF();
    private final RectF rectDpadBorder = new RectF();

    /**
     * Only the size of the stick icon is kept here; it is used to centre the stick icons inside
     * their border rects.
     */
    private final RectF rectStick = new RectF();
    /**
     * A scratch rect reused for every grid cell so onDraw allocates nothing.
     */
    private final RectF rectArea = new RectF();

    /**
     * Pixel offsets of each stick icon from its centred position, set from axis values in
     * updateStick.
     */
    private float lsOffsetX, lsOffsetY;
    private float rsOffsetX, rsOffsetY;

    /**
     * Current up or down state per key code, which drawButtons uses to choose the icon alpha.
     */
    private final SparseBooleanArray btnPressArray = new SparseBooleanArray();
    /**
     * Latched per key code: set on the first press and cleared only by reset.
     */
    private final SparseBooleanArray btnPassArray = new SparseBooleanArray();
    /**
     * Per stick, keyed by grid cell 0 to 8 in row-major order (0 top-left, 4 centre, 8
     * bottom-right).
     */
    private final SparseBooleanArray lsPassArray = new SparseBooleanArray();
    private final SparseBooleanArray rsPassArray = new SparseBooleanArray();

    /**
     * Android KeyEvent gamepad key codes: the dpad codes 19 to 22 plus the button codes 96 to 110;
     * 98 and 101 are absent. The array order is both the decode order and the draw order.
     */
    private final int[] hid_buttons = new int[]{
            104, 105, 102, 103, 106, 107, 96, 97, 99, 100,
            19, 20, 21, 22, 110, 109, 108
    };

    /**
     * Keyed by key code; each entry holds the normal icon until the first press and the pressed
     * icon after it. updateBitmap and reset recycle the bitmap they replace.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final Bitmap bitmapAbove;
    private final Bitmap bitmapFront;
    private final Bitmap bitmapStickBorder;
    private final Bitmap bitmapDpadBorder;

    /**
     * Set below 1 in onSizeChanged when the stacked images are taller than the view.
     */
    private float scale = 1f;

    public P30GamepadTestView(Context context) {
        this(context, null);
    }

    public P30GamepadTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P30GamepadTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setDither(true);
        // These four images are drawn as they are at fixed positions, so they are decoded once
        // here.
        bitmapAbove = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_gamepad_above);
        bitmapFront = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_gamepad_front_p30);
        bitmapStickBorder = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_gamepad_stick_bg);
        bitmapDpadBorder = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_gamepad_btn_dpad);
        // With inJustDecodeBounds set, the stick image is not loaded; only its width and height
        // are written into the options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_gamepad_stick, options);
        rectStick.set(0, 0, options.outWidth, options.outHeight);

        rectAbove.set(0, 0, bitmapAbove.getWidth(), bitmapAbove.getHeight());
        rectFront.set(0, 0, bitmapFront.getWidth(), bitmapFront.getHeight());
        rectLsBorder.set(0, 0, bitmapStickBorder.getWidth(), bitmapStickBorder.getHeight());
        rectRsBorder.set(0, 0, bitmapStickBorder.getWidth(), bitmapStickBorder.getHeight());
        rectDpadBorder.set(0, 0, bitmapDpadBorder.getWidth(), bitmapDpadBorder.getHeight());


        // Codes without a normal icon get no entry in bitmaps, and drawButtons skips any code with
        // no bitmap.
        for (int i = 0, size = hid_buttons.length; i < size; i++) {
            int code = hid_buttons[i];
            int normalIconRes = getNormalIconRes(code);
            if (normalIconRes != 0) {
                bitmaps.put(code, BitmapFactory.decodeResource(context.getResources(), normalIconRes));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The wanted size is the front image's width by both images stacked with a 15dp gap
        // between them.
        int expectWidth = ViewUtils.measureSize(widthMeasureSpec, bitmapFront.getWidth());
        float dp15 = DimensUtil.getDpUnit(getContext(), 15);
        int expectHeight = ViewUtils.measureSize(heightMeasureSpec, (int) (bitmapAbove.getHeight() + bitmapFront.getHeight() + dp15));
        setMeasuredDimension(expectWidth, expectHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout runs only when the size really changes, because it moves the rects with offsetTo.
        if (w != oldw || h != oldh) {
            float dp15 = DimensUtil.getDpUnit(getContext(), 15);
            int maxHeight = (int) (bitmapAbove.getHeight() + bitmapFront.getHeight() + dp15);
            // For example, if the images are 100 px and 200 px tall and 15dp is 45 px, maxHeight
            // is 345; on a 300 px tall view, scale becomes 300 / 345, about 0.87.
            if (maxHeight > h) {
                scale = h * 1f / maxHeight;
            }
            // Both images are centred horizontally inside a block of maxHeight centred vertically:
            // the top image sits at the block's top and the front image ends at its bottom. These
            // are unscaled coordinates, since onDraw applies the scale.
            rectAbove.offsetTo((w - rectAbove.width()) / 2, (h - maxHeight) / 2f);
            rectFront.offsetTo((w - rectFront.width()) / 2, (h + maxHeight) / 2f - rectFront.height());
            // The stick and dpad borders sit at fixed dp offsets from the front image's top-left
            // corner.
            rectLsBorder.offsetTo(rectFront.left + DimensUtil.getDpUnit(getContext(), 29f), rectFront.top + DimensUtil.getDpUnit(getContext(), 32.67f));
            rectRsBorder.offsetTo(rectFront.left + DimensUtil.getDpUnit(getContext(), 301.33f), rectFront.top + DimensUtil.getDpUnit(getContext(), 99.33f));
            rectDpadBorder.offsetTo(rectFront.left + DimensUtil.getDpUnit(getContext(), 22f), rectFront.top + DimensUtil.getDpUnit(getContext(), 92.33f));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        // Scaling about the view centre keeps the vertically centred block centred while it
        // shrinks to fit the height.
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        // Order matters: backgrounds first, then button and stick icons over them, then the
        // translucent grids on top.
        drawFixBitmap(canvas);
        drawButtons(canvas);
        drawStickRects(canvas);
    }

    private void drawFixBitmap(Canvas canvas) {
        paint.setAlpha(255);
        canvas.drawBitmap(bitmapAbove, rectAbove.left, rectAbove.top, paint);
        canvas.drawBitmap(bitmapFront, rectFront.left, rectFront.top, paint);
        canvas.drawBitmap(bitmapStickBorder, rectLsBorder.left, rectLsBorder.top, paint);
        canvas.drawBitmap(bitmapStickBorder, rectRsBorder.left, rectRsBorder.top, paint);
        canvas.drawBitmap(bitmapDpadBorder, rectDpadBorder.left, rectDpadBorder.top, paint);
    }

    private void drawButtons(Canvas canvas) {
        for (int hid_button : hid_buttons) {
            Bitmap bitmap = bitmaps.get(hid_button);
            if (bitmap != null) {
                // A button that has passed but is not held now is drawn half transparent; one that
                // is held, or has never been pressed, is drawn opaque.
                if (btnPassArray.get(hid_button) && !btnPressArray.get(hid_button)) {
                    paint.setAlpha(128);
                } else {
                    paint.setAlpha(255);
                }
                switch (hid_button) {
                    // Stick icons start centred in their borders and move with the current axis
                    // offsets.
                    case 106:
                        canvas.drawBitmap(bitmap, getIconX(hid_button) + lsOffsetX, getIconY(hid_button) + lsOffsetY, paint);
                        break;
                    case 107:
                        canvas.drawBitmap(bitmap, getIconX(hid_button) + rsOffsetX, getIconY(hid_button) + rsOffsetY, paint);
                        break;
                    default:
                        canvas.drawBitmap(bitmap, getIconX(hid_button), getIconY(hid_button), paint);
                        break;
                }
            }
        }
    }

    private void drawStickRects(Canvas canvas) {
        // setColor also sets the alpha, so the alpha has to be set after it.
        paint.setColor(Color.GRAY);
        paint.setAlpha(128);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // The cell index matches the numbering that updateStickPass writes.
                int index = i * 3 + j;
                paint.setStyle(lsPassArray.get(index) ? Paint.Style.FILL : Paint.Style.STROKE);
                // Each border is split into thirds; with a 90 px border, cell i=1, j=2 spans 30 to
                // 60 px down and 60 to 90 px across from the border's corner.
                rectArea.top = rectLsBorder.top + (rectLsBorder.height() / 3) * i;
                rectArea.left = rectLsBorder.left + (rectLsBorder.width() / 3) * j;
                rectArea.bottom = rectLsBorder.top + (rectLsBorder.height() / 3) * (i + 1);
                rectArea.right = rectLsBorder.left + (rectLsBorder.width() / 3) * (j + 1);
                canvas.drawRect(rectArea, paint);

                paint.setStyle(rsPassArray.get(index) ? Paint.Style.FILL : Paint.Style.STROKE);
                rectArea.top = rectRsBorder.top + (rectRsBorder.height() / 3) * i;
                rectArea.left = rectRsBorder.left + (rectRsBorder.width() / 3) * j;
                rectArea.bottom = rectRsBorder.top + (rectRsBorder.height() / 3) * (i + 1);
                rectArea.right = rectRsBorder.left + (rectRsBorder.width() / 3) * (j + 1);
                canvas.drawRect(rectArea, paint);
            }
        }
    }

    /**
     * Returns 0 for any code outside the drawn set, and the constructor uses that to skip the
     * code.
     */
    private int getNormalIconRes(int code) {
        switch (code) {
            case 96:
                return R.drawable.p30_ic_gamepad_btn_a;
            case 97:
                return R.drawable.p30_ic_gamepad_btn_b;
            case 99:
                return R.drawable.p30_ic_gamepad_btn_x;
            case 100:
                return R.drawable.p30_ic_gamepad_btn_y;
            case 102:
                return R.drawable.p30_ic_gamepad_btn_lb;
            case 103:
                return R.drawable.p30_ic_gamepad_btn_rb;
            case 104:
                return R.drawable.p30_ic_gamepad_btn_lt;
            case 105:
                return R.drawable.p30_ic_gamepad_btn_rt;
            case 106:
            case 107:
                return R.drawable.p30_ic_gamepad_stick;
            case 19:
                return R.drawable.p30_ic_gamepad_btn_up;
            case 20:
                return R.drawable.p30_ic_gamepad_btn_down;
            case 21:
                return R.drawable.p30_ic_gamepad_btn_left;
            case 22:
                return R.drawable.p30_ic_gamepad_btn_right;
            case 108:
                return R.drawable.p30_ic_gamepad_btn_cap;
            case 109:
                return R.drawable.p30_ic_gamepad_btn_view;
            case 110:
                return R.drawable.p30_ic_gamepad_btn_home;
            default:
                return 0;
        }
    }

    /**
     * Used only when a button is first pressed, to swap its icon for the pressed image.
     */
    private int getPressedIconRes(int code) {
        switch (code) {
            case 96:
                return R.drawable.p30_ic_gamepad_btn_a_pressed;
            case 97:
                return R.drawable.p30_ic_gamepad_btn_b_pressed;
            case 99:
                return R.drawable.p30_ic_gamepad_btn_x_pressed;
            case 100:
                return R.drawable.p30_ic_gamepad_btn_y_pressed;
            case 102:
                return R.drawable.p30_ic_gamepad_btn_lb_pressed;
            case 103:
                return R.drawable.p30_ic_gamepad_btn_rb_pressed;
            case 104:
                return R.drawable.p30_ic_gamepad_btn_lt_pressed;
            case 105:
                return R.drawable.p30_ic_gamepad_btn_rt_pressed;
            case 106:
                return R.drawable.p30_ic_gamepad_stick_pressed;
            case 107:
                return R.drawable.p30_ic_gamepad_stick_pressed;
            case 19:
                return R.drawable.p30_ic_gamepad_btn_up_pressed;
            case 20:
                return R.drawable.p30_ic_gamepad_btn_down_pressed;
            case 21:
                return R.drawable.p30_ic_gamepad_btn_left_pressed;
            case 22:
                return R.drawable.p30_ic_gamepad_btn_right_pressed;
            case 108:
                return R.drawable.p30_ic_gamepad_btn_cap_pressed;
            case 109:
                return R.drawable.p30_ic_gamepad_btn_view_pressed;
            case 110:
                return R.drawable.p30_ic_gamepad_btn_home_pressed;
            default:
                return 0;
        }
    }

    /**
     * Sticks are centred in their borders; face buttons, dpad and centre buttons are offset from
     * the front image; the four shoulder codes are offset from the top image. Any other code gets
     * 0.
     */
    private float getIconX(int code) {
        float iconX = 0;
        switch (code) {
            case 106:
                iconX = rectLsBorder.centerX() - rectStick.width() / 2;
                break;
            case 107:
                iconX = rectRsBorder.centerX() - rectStick.width() / 2;
                break;
            case 96://a
            case 100://y
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 314f);
                break;
            case 97://b
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 332.67f);
                break;
            case 99://x
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 295.67f);
                break;
            case 19:
            case 20:
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 43f);
                break;
            case 21://left
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 25f);
                break;
            case 22://right
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 60.67f);
                break;
            case 108://cap
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 316f);
                break;
            case 109://view
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 291f);
                break;
            case 110://home
                iconX = rectFront.left + DimensUtil.getDpUnit(getContext(), 69.33f);
                break;
            case 102:
                iconX = rectAbove.left + DimensUtil.getDpUnit(getContext(), 19f);
                break;
            case 104:
                iconX = rectAbove.left + DimensUtil.getDpUnit(getContext(), 21.67f);
                break;
            case 105:
                iconX = rectAbove.left + DimensUtil.getDpUnit(getContext(), 281.67f);
                break;
            case 103:
                iconX = rectAbove.left + DimensUtil.getDpUnit(getContext(), 285.33f);
                break;

        }
        return iconX;
    }

    /**
     * Same grouping as getIconX; codes that share a row or column share one case.
     */
    private float getIconY(int code) {
        float iconY = 0;
        switch (code) {
            case 106:
                iconY = rectLsBorder.centerY() - rectStick.height() / 2;
                break;
            case 107:
                iconY = rectRsBorder.centerY() - rectStick.height() / 2;
                break;
            case 96:
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 64.33f);
                break;
            case 97:
            case 99:
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 46f);
                break;
            case 100:
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 28f);
                break;
            case 19:
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 95.67f);
                break;
            case 20:
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 131.33f);
                break;
            case 21:
            case 22:
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 113.67f);
                break;
            case 109://view
            case 110://home
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 159f);
                break;
            case 108:
                iconY = rectFront.top + DimensUtil.getDpUnit(getContext(), 166.33f);
                break;
            case 104:
            case 105:
                iconY = rectAbove.top + DimensUtil.getDpUnit(getContext(), 0.67f);
                break;
            case 102:
            case 103:
                iconY = rectAbove.top + DimensUtil.getDpUnit(getContext(), 34.33f);
                break;
        }
        return iconY;
    }

    /**
     * ACTION_DOWN counts as pressed; any other action counts as released.
     */
    public void update(KeyEvent event) {
        updateBitmap(event.getKeyCode(), event.getAction() == KeyEvent.ACTION_DOWN);
        invalidate();
    }

    /**
     * pressArray holds device button indices mapped to a pressed flag, and each index is
     * translated to a key code before use. The stick axes are applied on every event.
     */
    public void update(P30TestEvent event) {
        for (int i = 0, size = event.pressArray.size(); i < size; i++) {
            updateBitmap(getCodeByP30(event.pressArray.keyAt(i)), event.pressArray.valueAt(i));
        }
        updateStick(event.lsx, event.lsy, event.rsx, event.rsy);
        invalidate();
    }

    /**
     * The pass state is read before the press state is stored, so the icon swap happens only on
     * the first press of each button.
     */
    private void updateBitmap(int code, boolean isPressed) {
        boolean oldPassState = btnPassArray.get(code);
        btnPressArray.put(code, isPressed);
        if (!oldPassState && isPressed) {
            btnPassArray.put(code, true);
            Bitmap oldBitmap = bitmaps.get(code);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
            // The replaced bitmap is recycled first, so the entry holds only the new pressed icon.
            Bitmap newBitmap = BitmapFactory.decodeResource(getResources(), getPressedIconRes(code));
            bitmaps.put(code, newBitmap);
        }
    }

    /**
     * Takes axis values centred on 128 and sets both the icon offsets and the grid cells.
     */
    public void updateStick(float lsx, float lsy, float rsx, float rsy) {
        lsOffsetX = getOffsetDistance(lsx);
        lsOffsetY = getOffsetDistance(lsy);
        rsOffsetX = getOffsetDistance(rsx);
        rsOffsetY = getOffsetDistance(rsy);
        updateStickPass(lsPassArray, lsx, lsy);
        updateStickPass(rsPassArray, rsx, rsy);
    }

    /**
     * For each passed button, the pressed icon is recycled and the normal one decoded again;
     * buttons never pressed keep their bitmap.
     */
    public void reset() {
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            int code = bitmaps.keyAt(i);
            if (btnPassArray.get(code)) {
                Bitmap oldBitmap = bitmaps.get(code);
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    oldBitmap.recycle();
                }
                Bitmap newBitmap = BitmapFactory.decodeResource(getResources(), getNormalIconRes(code));
                bitmaps.put(code, newBitmap);
            }
        }
        // Pass and stick-cell state is cleared; btnPressArray and the stick offsets are left as
        // they are.
        btnPassArray.clear();
        lsPassArray.clear();
        rsPassArray.clear();
        invalidate();
    }

    /**
     * Maps an axis value centred on 128 to a pixel offset of up to half the border width. With a
     * 120 px wide border, 192 gives (64 / 128) × 60 = 30 px, 0 gives -60 px, and 255 gives about
     * 59.5 px.
     */
    private float getOffsetDistance(float rate) {
        return (rate - 128) / 128 * (bitmapStickBorder.getWidth() / 2f);
    }

    /**
     * Edge cells need more than 120 of deflection on one axis, and corner cells need more than
     * 82.5 on both. Every cell except the centre latches true. For example, x=220 and y=40 give
     * dx=92 and dy=-88, which sets cell 2 only.
     */
    private void updateStickPass(SparseBooleanArray array, float x, float y) {
        float dx = x - 128;
        float dy = y - 128;
        //左上角
        if (dx < -82.5f && dy < -82.5f) {
            array.put(0, true);
        }
        //上
        if (dy < -120f) {
            array.put(1, true);
        }
        //右上角
        if (dx > 82.5f && dy < -82.5f) {
            array.put(2, true);
        }
        //左
        if (dx < -120f) {
            array.put(3, true);
        }
        //居中
        array.put(4, Math.abs(dx) < 2 && Math.abs(dy) < 2);
        //右
        if (dx > 120f) {
            array.put(5, true);
        }
        //左下角
        if (dx < -82.5f && dy > 82.5f) {
            array.put(6, true);
        }
        //下
        if (dy > 120f) {
            array.put(7, true);
        }
        //右下角
        if (dx > 82.5f && dy > 82.5f) {
            array.put(8, true);
        }

    }

    /**
     * Device indices 1 to 17 map to key codes, with the dpad given in the order up, right, down,
     * left. Any other index yields 0, which has no icon in the drawn set.
     */
    private int getCodeByP30(int original) {
        switch (original) {
            case 1:
                return 96;
            case 2:
                return 97;
            case 3:
                return 99;
            case 4:
                return 100;
            case 5:
                return 19;
            case 6:
                return 22;
            case 7:
                return 20;
            case 8:
                return 21;
            case 9:
                return 102;
            case 10:
                return 103;
            case 11:
                return 104;
            case 12:
                return 105;
            case 13:
                return 109;
            case 14:
                return 108;
            case 15:
                return 110;
            case 16:
                return 106;
            case 17:
                return 107;
        }
        return 0;
    }
}
