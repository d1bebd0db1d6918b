/*
 * Shows a pedal picture with three selectable thumbs above it, for accelerator, clutch and brake.
 * Each thumb shows its physical pedal name below it and its mapped function text inside it.
 * onMeasure sizes the canvas and places the pedal picture; onDraw and onTouchEvent both recompute
 * each thumb's position from rectPedal into one shared rectThumb. A thumb is drawn selected when
 * it equals the inherited selectedCode or its pressArray entry is true. A tap on a thumb makes it
 * selectedCode, redraws and calls listener.onSelected.
 */
package com.lanvaro.v9.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;
import com.lanvaro.v9.device.KeyCode_V9;

public class PedalMappingView extends MappingView {

    /**
     * The array order sets the order of drawing and hit testing; the tap search stops at the first
     * thumb that contains the point.
     */
    private final int[] codes = {KeyCode_V9.KEYCODE_ACCELERATOR, KeyCode_V9.KEYCODE_CLUTCH, KeyCode_V9.KEYCODE_BRAKE};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectCanvas = new RectF();
    private final RectF rectPedal = new RectF();
    private final RectF rectThumb = new RectF();
    private final Bitmap bitmapPedal;
    private final Bitmap bitmapThumbNormal;
    private final Bitmap bitmapThumbSelected;
    private final float thumbMarginHorizontal;
    private final float radius;
    private final int colorCanvas = Color.parseColor("#E8E8E8");
    private final float textHeight;
    private final float textBaseline;
    private final int textColorPhy = Color.parseColor("#777d91");
    private final int textColorFunc = Color.parseColor("#272c3f");
    private final PointF touchPoint = new PointF();
    private boolean moved;

    public PedalMappingView(Context context) {
        this(context, null);
    }

    public PedalMappingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PedalMappingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bitmapPedal = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_pic_pedal);
        bitmapThumbNormal = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_bg_mapping_normal);
        bitmapThumbSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_bg_mapping_selected);
        // The pedal and thumb rectangles take their sizes from the bitmaps here. Later code only
        // moves them.
        rectPedal.set(0, 0, bitmapPedal.getWidth(), bitmapPedal.getHeight());
        rectThumb.set(0, 0, bitmapThumbNormal.getWidth(), bitmapThumbNormal.getHeight());
        thumbMarginHorizontal = DimensUtil.getDpUnit(context, 16);
        radius = DimensUtil.getDpUnit(context, 10);
        paint.setTextSize(DimensUtil.getSpUnit(context, 9f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1f);
        // The text metrics are taken once at the 9sp size. Nothing later changes the text size, so
        // they remain valid for every label.
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 346.33 × 206.67 dp. It is then passed through
        // ViewUtils.measureSize together with the parent's spec.
        int width = (int) DimensUtil.getDpUnit(getContext(), 346.33f);
        int height = (int) DimensUtil.getDpUnit(getContext(), 206.67f);
        width = ViewUtils.measureSize(widthMeasureSpec, width);
        height = ViewUtils.measureSize(heightMeasureSpec, height);
        rectCanvas.set(0, 0, width, height);
        // Centres the pedal picture horizontally and puts its top 93.67 dp down.
        rectPedal.offsetTo((width - rectPedal.width()) / 2f, DimensUtil.getDpUnit(getContext(), 93.67f));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(colorCanvas);
        canvas.drawRoundRect(rectCanvas, radius, radius, paint);
        canvas.drawBitmap(bitmapPedal, rectPedal.left, rectPedal.top, paint);
        for (int code : codes) {
            rectThumb.offsetTo(getThumbX(code), getThumbY(code));
            // A thumb is highlighted when it is the chosen one or when its pressArray entry is
            // true.
            boolean selected = selectedCode == code || pressArray.get(code);
            drawThumb(canvas, code, selected);
            drawPhyText(canvas, code);
            drawFuncText(canvas, code, selected);
        }
    }

    private void drawThumb(Canvas canvas, int code, boolean selected) {
        Bitmap bitmap = selected ? bitmapThumbSelected : bitmapThumbNormal;
        canvas.drawBitmap(bitmap, rectThumb.left, rectThumb.top, paint);
    }

    private void drawPhyText(Canvas canvas, int code) {
        paint.setColor(textColorPhy);
        // KeyCode_V9.getKeyString returns a string resource id, which is resolved here.
        String text = getContext().getString(KeyCode_V9.getKeyString(code, 1));
        // The centre of the name line sits 6 dp below the thumb plus half a text height.
        // textBaseline then shifts that centre to a baseline.
        canvas.drawText(text, rectThumb.centerX(),
                rectThumb.bottom + DimensUtil.getDpUnit(getContext(), 6) + textHeight / 2f + textBaseline,
                paint);
    }

    private void drawFuncText(Canvas canvas, int code, boolean selected) {
        paint.setColor(selected ? Color.WHITE : textColorFunc);
        // The pedal's own code is the default for the keymap lookup. The result is turned into
        // text according to the current mode.
        String text = KeyCode_V9.getKeyText(keymap.get(code, code), mode);
        canvas.drawText(text, rectThumb.centerX(),
                rectThumb.centerY() + textBaseline, paint);
    }

    /**
     * The brake is centred over the pedal. The accelerator starts half a thumb plus one margin
     * right of centre. The clutch starts where a centred row of three thumbs with two margins
     * would begin. For example, with pedal 300, thumb 60 and margin 16, the lefts are 44, 120 and
     * 196, leaving 16 px between neighbours.
     */
    private float getThumbX(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_ACCELERATOR:
                return rectPedal.left + (rectPedal.width() + rectThumb.width()) / 2f + thumbMarginHorizontal;
            case KeyCode_V9.KEYCODE_BRAKE:
                return rectPedal.left + (rectPedal.width() - rectThumb.width()) / 2f;
            case KeyCode_V9.KEYCODE_CLUTCH:
                return rectPedal.left + (rectPedal.width() - rectThumb.width() * 3f - thumbMarginHorizontal * 2f) / 2f;
            default:
                break;
        }
        // Codes outside the three pedals get x 0.
        return 0;
    }

    /**
     * All thumbs share one row whose bottom is 39.33 dp above the pedal picture; the code argument
     * plays no part.
     */
    private float getThumbY(int code) {
        return rectPedal.top
                - DimensUtil.getDpUnit(getContext(), 39.33f)
                - rectThumb.height();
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
                if (Math.abs(eventX - touchPoint.x) > 30f
                        || Math.abs(eventY - touchPoint.y) > 30) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    for (int code : codes) {
                        // Rewrites the shared rectThumb. This is harmless because onDraw sets it
                        // again for every thumb.
                        rectThumb.offsetTo(getThumbX(code), getThumbY(code));
                        if (rectThumb.contains(eventX, eventY)) {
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
                return true;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns a fixed text label for each of the three pedals, and an empty string for any other
     * code.
     */
    private String getKeyString(int code) {
        switch (code) {
            case KeyCode_V9.KEYCODE_ACCELERATOR:
                return "油门";
            case KeyCode_V9.KEYCODE_BRAKE:
                return "刹车";
            case KeyCode_V9.KEYCODE_CLUTCH:
                return "离合";
            default:
                return "";
        }
    }
}
