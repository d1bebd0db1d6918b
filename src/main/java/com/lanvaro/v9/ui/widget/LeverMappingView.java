/*
 * Shows a gear-lever picture with nine tappable thumbs (hand brake, gear switch, gears 1–6 and R)
 * and lets the user select one through MappingView's listener. onMeasure fixes the view size and
 * places rectLever, and every thumb position from getThumbX/getThumbY is an offset from rectLever,
 * so measuring must come before drawing or hit testing. onDraw labels each thumb with the key text
 * of its current mapping and highlights the selected code or any code flagged in pressArray. A tap
 * that lands on a thumb sets selectedCode, redraws and calls onSelected.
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

public class LeverMappingView extends MappingView {

    /**
     * Drawing and hit-test order; a tap goes to the first thumb in this order whose rectangle
     * contains it.
     */
    private final int[] codes = {KeyCode_V9.KEYCODE_HAND_BRAKE, KeyCode_V9.KEYCODE_GEAR_SWITCH, KeyCode_V9.KEYCODE_GEAR_1, KeyCode_V9.KEYCODE_GEAR_2, KeyCode_V9.KEYCODE_GEAR_3, KeyCode_V9.KEYCODE_GEAR_4, KeyCode_V9.KEYCODE_GEAR_5, KeyCode_V9.KEYCODE_GEAR_6, KeyCode_V9.KEYCODE_GEAR_R};
    /**
     * Corner radius of the background rounded rectangle.
     */
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Icon bitmaps keyed by code, filled in the constructor only for codes whose getIconRes is
     * nonzero.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final Bitmap bitmapLever;
    private final RectF rectCanvas = new RectF();
    private final RectF rectLever = new RectF();
    /**
     * Sized to the normal thumb bitmap and moved with offsetTo for each thumb in both onDraw and
     * onTouchEvent; the selected bitmap is drawn at the same top-left.
     */
    private final RectF rectThumb = new RectF();
    private final Bitmap bitmapThumbNormal;
    private final Bitmap bitmapThumbSelected;
    /**
     * Computed once because the text size does not change after the constructor.
     */
    private final float textBaseline;
    private final int colorCanvas = Color.parseColor("#E8E8E8");
    private final int textColorFunc = Color.parseColor("#272c3f");
    private final PointF touchPoint = new PointF();
    private boolean moved;

    public LeverMappingView(Context context) {
        this(context, null);
    }

    public LeverMappingView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeverMappingView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bitmapLever = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.v9_pic_lever);
        this.bitmapThumbNormal = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.v9_bg_mapping_normal_dark);
        this.bitmapThumbSelected = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.v9_bg_mapping_selected);
        // Only the size matters here; onMeasure moves it into place.
        rectLever.set(0, 0, bitmapLever.getWidth(), bitmapLever.getHeight());
        rectThumb.set(0, 0, bitmapThumbNormal.getWidth(),
                bitmapThumbNormal.getHeight());
        radius = DimensUtil.getDpUnit(context, 10);
        paint.setTextSize(DimensUtil.getSpUnit(context, 9));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1);
        textBaseline = ViewUtils.getTextBaseline(paint);
        for (int code : codes) {
            int res = getIconRes(code);
            if (res != 0) {
                bitmaps.put(code, BitmapFactory.decodeResource(
                        context.getResources(), res));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int
            heightMeasureSpec) {
        // Default size is 346.33 × 360 dp, handed to ViewUtils.measureSize together with each
        // spec.
        int w = (int) DimensUtil.getDpUnit(getContext(), 346.33f);
        int h = (int) DimensUtil.getDpUnit(getContext(), 360);
        w = ViewUtils.measureSize(widthMeasureSpec, w);
        h = ViewUtils.measureSize(heightMeasureSpec, h);
        rectCanvas.set(0, 0, w, h);
        // Centers the lever horizontally and puts its top 97.33 dp down; all thumb positions
        // follow from this.
        rectLever.offsetTo((w - rectLever.width()) / 2, DimensUtil.getDpUnit(getContext(), 97.33f));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(colorCanvas);
        canvas.drawRoundRect(rectCanvas, radius, radius, paint);
        canvas.drawBitmap(bitmapLever,
                rectLever.left, rectLever.top, paint);
        for (int code : codes) {
            rectThumb.offsetTo(getThumbX(code), getThumbY(code));
            // Highlighted when it is the chosen code or pressArray flags it;
            // SparseBooleanArray.get returns false for codes it lacks.
            boolean selected = selectedCode == code || pressArray.get(code);
            canvas.drawBitmap(selected ?
                    bitmapThumbSelected : bitmapThumbNormal,
                    rectThumb.left, rectThumb.top, paint);
            int res = getIconRes(code);
            // Only the hand brake and gear switch have icons, drawn centered above their thumb,
            // 5.33 dp over its top.
            if (res != 0) {
                Bitmap bitmap = bitmaps.get(code);
                canvas.drawBitmap(bitmap, rectThumb.centerX() -
                                bitmap.getWidth() / 2f,
                        rectThumb.top - DimensUtil.getDpUnit
                                (getContext(), 5.33f) - bitmap.getHeight(), paint);
            }
            paint.setColor(selected ? Color.WHITE : textColorFunc);
            // keymap.get(code, code) falls back to the thumb's own code, so an unmapped thumb
            // shows its own key text.
            canvas.drawText(KeyCode_V9.getKeyText(keymap.get(code,
                    code), mode), rectThumb.centerX(), rectThumb.centerY() +
                    textBaseline, paint);
        }
    }

    /**
     * Hand brake and gear switch sit 83.67 dp in from the lever's right and left edges; gear
     * columns sit 39, 111.33, 183 and 255.67 dp from its left, pairing 1/2, 3/4 and 5/6, with R
     * alone. Unknown codes give 0.
     */
    private float getThumbX(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_HAND_BRAKE:
                return rectLever.right - DimensUtil.getDpUnit(
                        getContext(), 83.67f) - rectThumb.width();
            case KeyCode_V9.KEYCODE_GEAR_SWITCH:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 83.67f);
            case KeyCode_V9.KEYCODE_GEAR_1:
            case KeyCode_V9.KEYCODE_GEAR_2:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 39);
            case KeyCode_V9.KEYCODE_GEAR_3:
            case KeyCode_V9.KEYCODE_GEAR_4:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 111.33f);
            case KeyCode_V9.KEYCODE_GEAR_5:
            case KeyCode_V9.KEYCODE_GEAR_6:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 183);
            case KeyCode_V9.KEYCODE_GEAR_R:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 255.67f);
        }
        return 0;
    }

    /**
     * The two function thumbs sit 21 dp above the lever; gears 1, 3 and 5 form a row 16 dp below
     * its top, and 2, 4, 6 and R a row 17.33 dp above its bottom.
     */
    private float getThumbY(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_HAND_BRAKE:
            case KeyCode_V9.KEYCODE_GEAR_SWITCH:
                return rectLever.top - DimensUtil.getDpUnit(getContext(), 21) - rectThumb.height();
            case KeyCode_V9.KEYCODE_GEAR_1:
            case KeyCode_V9.KEYCODE_GEAR_3:
            case KeyCode_V9.KEYCODE_GEAR_5:
                return rectLever.top + DimensUtil.getDpUnit(getContext(), 16);
            case KeyCode_V9.KEYCODE_GEAR_2:
            case KeyCode_V9.KEYCODE_GEAR_4:
            case KeyCode_V9.KEYCODE_GEAR_6:
            case KeyCode_V9.KEYCODE_GEAR_R:
                return rectLever.bottom - DimensUtil.getDpUnit(getContext(), 17.33f) - rectThumb.height();
        }
        return 0;
    }

    private int getIconRes(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_HAND_BRAKE:
                return R.drawable.v9_ic_lever_brake;
            case KeyCode_V9.KEYCODE_GEAR_SWITCH:
                return R.drawable.v9_ic_lever_switch;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float px = event.getX();
        float py = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(px, py);
                break;
            case MotionEvent.ACTION_MOVE:
                // Same 30-pixel tap tolerance as LetterKeyboard, in raw pixels.
                if (Math.abs(px - touchPoint.x) > 30
                        || Math.abs(py - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    for (int code : codes) {
                        rectThumb.offsetTo(getThumbX(code), getThumbY(code));
                        if (rectThumb.contains(px, py)) {
                            // A tap is the only place this view changes the selection;
                            // setSelectedCode does it from outside.
                            selectedCode = code;
                            invalidate();
                            if (listener != null) {
                                // Called after selectedCode is stored and a redraw is requested.
                                listener.onSelected(selectedCode);
                            }
                            break;
                        }
                    }
                }
                moved = false;
                break;
        }
        return true;
    }
}
