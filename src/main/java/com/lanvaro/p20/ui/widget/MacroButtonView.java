/*
 * Draws a gamepad-style picker of macro keys and tracks which one the user has tapped. The two
 * stick blocks sit on top, each with eight direction keys around a centre press key, and three
 * rows of pill-shaped keys sit below. onMeasure fixes contentLeft, contentTop, lsX and rsX, and
 * getButtonX and getButtonY read all four, so positions are valid only after a measure pass.
 * onDraw and onTouchEvent walk the same codes list and place the shared rects through the same
 * position helpers, so what is drawn and what is hit always line up. A tap that lifts without
 * drifting sets selectedCode and redraws; setSelectedCode lets callers do the same.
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
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p20.R;
import com.lanvaro.p20.util.KeyHelper;

public class MacroButtonView extends View {
    /**
     * Dark and light direction icons decoded once into bitmaps, keyed by resource id; onDraw looks
     * them up through getNormalIconRes and getSelectedIconRes.
     */
    private static final int[] icons = {
            R.drawable.p20_ic_macro_action_left_up_dark, R.drawable.p20_ic_macro_action_left_up_light,
            R.drawable.p20_ic_macro_action_left_dark, R.drawable.p20_ic_macro_action_left_light,
            R.drawable.p20_ic_macro_action_left_down_dark, R.drawable.p20_ic_macro_action_left_down_light,
            R.drawable.p20_ic_macro_action_down_dark, R.drawable.p20_ic_macro_action_down_light,
            R.drawable.p20_ic_macro_action_right_down_dark, R.drawable.p20_ic_macro_action_right_down_light,
            R.drawable.p20_ic_macro_action_right_dark, R.drawable.p20_ic_macro_action_right_light,
            R.drawable.p20_ic_macro_action_right_up_dark, R.drawable.p20_ic_macro_action_right_up_light,
            R.drawable.p20_ic_macro_action_up_dark, R.drawable.p20_ic_macro_action_up_light};

    /**
     * Every key code that is drawn and hit-tested, in the order both loops use; on ACTION_DOWN the
     * last code in this list whose rect contains the touch wins.
     */
    private static final int[] codes = {
            15, 16, 17, 18, 11, 14, 13, 12, 19, 20, 9, 10,
            25, 1, 27, 3, 4, 26, 2, 28, 29, 5, 31, 7, 8, 30, 6, 32,
            23, 24
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int contentWidth;
    private final int contentHeight;
    private final RectF rectStickBlock = new RectF();
    private final RectF rectStickButton = new RectF();
    private final RectF rectButton = new RectF();
    private final float borderStrokeWidth;
    private final int colorSelected;
    private final int colorButton;
    private final int colorBorder;
    private final int colorTextSelected;
    private final int colorStickBlock;
    private final float textBaseline;
    /**
     * Decoded icons keyed by drawable resource id, filled only by initBitmaps.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final float radius;
    private final float buttonHorizontalSpace;
    private final float buttonVerticalSpace;
    private final float buttonHorizontalMargin;
    private final float buttonVerticalMargin;
    private final float stickHorizontalSpace;
    private final float stickVerticalSpace;
    /**
     * Offsets that centre the content block inside the measured view, for example (600 - 500) / 2
     * = 50 px when the view is wider than the content.
     */
    private float contentLeft;
    private float contentTop;
    /**
     * Left edges of the left and right stick blocks, set in onMeasure from the centre key columns.
     */
    private float lsX;
    private float rsX;
    private final PointF touchPoint = new PointF();
    /**
     * True once the pointer drifts more than 30 px from touchPoint on either axis, which stops
     * ACTION_UP from changing the selection.
     */
    private boolean moved;
    /**
     * Code under the pointer at ACTION_DOWN, or null when the press landed on no key.
     */
    private Integer touchCode = null;
    /**
     * Starts at 0, which is in no key case, so nothing is highlighted until a key is chosen.
     */
    private int selectedCode;

    public MacroButtonView(Context context) {
        this(context, null);
    }

    public MacroButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MacroButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 10f));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        textBaseline = ViewUtils.getTextBaseline(paint);
        colorSelected = ContextCompat.getColor(context, R.color.p20_drawer_tab_selected);
        colorButton = ContextCompat.getColor(context, R.color.p20_mapping_button);
        colorTextSelected = ContextCompat.getColor(context, R.color.p20_white);
        colorBorder = ContextCompat.getColor(context, R.color.p20_colorMacroButtonBorder);
        colorStickBlock = ContextCompat.getColor(context, R.color.p20_main_primary_dark);
        borderStrokeWidth = DimensUtil.getDpUnit(context, 0.67f);
        rectStickBlock.set(0, 0, DimensUtil.getDpUnit(context, 110.67f), DimensUtil.getDpUnit(context, 110.67f));
        rectStickButton.set(0, 0, DimensUtil.getDpUnit(context, 28f), DimensUtil.getDpUnit(context, 28f));
        rectButton.set(0, 0, DimensUtil.getDpUnit(context, 66.67f), DimensUtil.getDpUnit(context, 21.33f));
        radius = DimensUtil.getDpUnit(context, 5f);
        buttonHorizontalSpace = DimensUtil.getDpUnit(context, 10f);
        buttonVerticalSpace = DimensUtil.getDpUnit(context, 6f);
        buttonHorizontalMargin = DimensUtil.getDpUnit(context, 38f);
        buttonVerticalMargin = DimensUtil.getDpUnit(context, 12.33f);
        stickHorizontalSpace = DimensUtil.getDpUnit(context, 6.67f);
        stickVerticalSpace = DimensUtil.getDpUnit(context, 5f);

        // Six key widths, three gaps and two outer margins: 66.67 * 6 + 10 * 3 + 38 * 2 = about
        // 506 dp.
        contentWidth = (int) (rectButton.width() * 6 + buttonHorizontalSpace * 3 + buttonHorizontalMargin * 2);
        // One stick block, the margin under it and three key rows with two gaps: 110.67 + 12.33 +
        // 21.33 * 3 + 6 * 2 = about 199 dp.
        contentHeight = (int) (rectStickBlock.height() + buttonVerticalMargin + rectButton.height() * 3 + buttonVerticalSpace * 2);

        initBitmaps(context);
    }

    /**
     * Decodes every entry in icons once, so onDraw can draw bitmaps without decoding during each
     * frame.
     */
    private void initBitmaps(Context context) {
        for (int icon : icons) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
            bitmaps.put(icon, bitmap);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The desired size passed to ViewUtils.measureSize is the fixed content size; the result
        // can be larger or smaller depending on the spec.
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);

        // Must run before the getButtonX calls below, because those read contentLeft.
        contentLeft = (width - contentWidth) / 2f;
        contentTop = (height - contentHeight) / 2f;

        // The left block's right edge meets the left edge of code 9, and the right block starts at
        // the right edge of code 10, so both sticks line up with the two centre key columns.
        lsX = getButtonX(9) - rectStickBlock.width();
        rsX = getButtonX(10) + rectButton.width();

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制摇杆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorStickBlock);
        // One rect serves both blocks; offsetTo moves it without changing its size, so later
        // getButtonX calls that read its width stay correct.
        rectStickBlock.offsetTo(lsX, contentTop);
        canvas.drawRoundRect(rectStickBlock, radius, radius, paint);

        rectStickBlock.offsetTo(rsX, contentTop);
        canvas.drawRoundRect(rectStickBlock, radius, radius, paint);

        //绘制按钮
        for (int code : codes) {
            final boolean selected = selectedCode == code;
            // Returns one of the two shared rect fields, which is moved here before every draw;
            // the local name hides the field of the same name.
            RectF rectButton = getButtonRect(code);
            rectButton.offsetTo(getButtonX(code), getButtonY(code));

            switch (code) {
                // Pill keys: the corner radius is half the height, and the text colour is the
                // reverse of the fill colour so the label stays readable.
                case 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(selected ? colorSelected : colorButton);
                    canvas.drawRoundRect(rectButton, rectButton.height() / 2f, rectButton.height() / 2f, paint);
                    String text = getContext().getString(KeyHelper.getFuncStringResByCode(code));
                    paint.setColor(selected ? Color.WHITE : colorSelected);
                    canvas.drawText(text, rectButton.centerX(), rectButton.centerY() + textBaseline, paint);
                }

                // Stick direction keys: a filled square with the light icon when selected,
                // otherwise an outline with the dark icon, each centred on the key.
                case 1, 2, 3, 4, 5, 6, 7, 8, 25, 26, 27, 28, 29, 30, 31, 32 -> {
                    if (selected) {
                        paint.setColor(colorSelected);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rectButton, radius, radius, paint);
                        Bitmap bitmap = bitmaps.get(getSelectedIconRes(code));
                        canvas.drawBitmap(bitmap, rectButton.centerX() - bitmap.getWidth() / 2f, rectButton.centerY() - bitmap.getHeight() / 2f, paint);
                    } else {
                        paint.setColor(colorBorder);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderStrokeWidth);
                        // Insets the outline by half the stroke width so the whole stroke stays
                        // inside the key rect and is not clipped at its edges.
                        canvas.drawRoundRect(rectButton.left + borderStrokeWidth / 2f, rectButton.top + borderStrokeWidth / 2f,
                                rectButton.right - borderStrokeWidth / 2f, rectButton.bottom - borderStrokeWidth / 2f, radius, radius, paint);
                        Bitmap bitmap = bitmaps.get(getNormalIconRes(code));
                        canvas.drawBitmap(bitmap, rectButton.centerX() - bitmap.getWidth() / 2f, rectButton.centerY() - bitmap.getHeight() / 2f, paint);
                    }
                }

                // Centre press keys: radii of half the width and half the height on a square
                // stick-key rect draw a circle, with the label text in place of an icon.
                case 23, 24 -> {
                    if (selected) {
                        paint.setColor(colorSelected);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rectButton, rectButton.width() / 2f, rectButton.height() / 2f, paint);
                        String text = getContext().getString(KeyHelper.getFuncStringResByCode(code));
                        paint.setColor(Color.WHITE);
                        canvas.drawText(text, rectButton.centerX(), rectButton.centerY() + textBaseline, paint);
                    } else {
                        paint.setColor(colorBorder);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderStrokeWidth);
                        canvas.drawRoundRect(rectButton.left + borderStrokeWidth / 2f,
                                rectButton.top + borderStrokeWidth / 2f,
                                rectButton.right - borderStrokeWidth / 2f,
                                rectButton.bottom - borderStrokeWidth / 2f,
                                rectButton.width() / 2f,
                                rectButton.height() / 2f, paint);
                        String text = getContext().getString(KeyHelper.getFuncStringResByCode(code));
                        // Switches back to FILL because the outline pass left the paint in STROKE,
                        // which would draw only the outlines of the letters.
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBorder);
                        canvas.drawText(text, rectButton.centerX(), rectButton.centerY() + textBaseline, paint);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Hit-tests with the same rects and positions onDraw uses; touchPoint is set only
                // on a hit.
                touchCode = null;
                //获取触摸的按键
                for (int code : codes) {
                    RectF rectF = getButtonRect(code);
                    rectF.offsetTo(getButtonX(code), getButtonY(code));
                    if (rectF.contains(x, y)) {
                        touchCode = code;
                        touchPoint.set(x, y);
                    }
                }
                break;
            }

            // A tap that did not drift commits the pressed code as the selection; moved and
            // touchCode are reset for the next gesture either way.
            case MotionEvent.ACTION_UP: {
                if (!moved) {
                    selectedCode = touchCode;
                    invalidate();
                }
                moved = false;
                touchCode = null;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // The 30 threshold is in raw pixels, not dp, so on denser screens the same finger
                // drift covers fewer pixels before a tap turns into a move.
                if (Math.abs(x - touchPoint.x) > 30f || Math.abs(y - touchPoint.y) > 30f) {
                    moved = true;
                }
                break;
            }

            // A cancelled gesture clears state without selecting anything.
            case MotionEvent.ACTION_CANCEL: {
                moved = false;
                touchCode = null;
                break;
            }
        }

        // Returning false on ACTION_DOWN, when no key was hit or the view is disabled, means
        // Android stops sending the rest of that gesture to this view.
        return touchCode != null && isEnabled();
    }

    public int getSelectedCode() {
        return selectedCode;
    }

    /**
     * Repaints at once; any int is accepted, and a value in no key case highlights nothing.
     */
    public void setSelectedCode(int selectedCode) {
        this.selectedCode = selectedCode;
        invalidate();
    }

    /**
     * Pill codes 9 to 20 use the wide key rect, and every other code uses the square stick-key
     * rect.
     */
    private RectF getButtonRect(int code) {
        switch (code) {
            case 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                return rectButton;
            }
        }
        return rectStickButton;
    }

    /**
     * Stick keys form a 3 x 3 grid centred in a block: with a 110.67 dp block and 28 dp keys, the
     * columns start at 6.67, 41.33 and 76 dp from the block edge, which leaves 6.67 dp between
     * columns.
     */
    private float getButtonX(int code) {
        switch (code) {
            case 1, 25, 27 -> {
                return lsX + (rectStickBlock.width() - rectStickButton.width() * 3) / 2f - stickHorizontalSpace;
            }
            case 2, 26, 28 -> {
                return lsX + (rectStickBlock.width() + rectStickButton.width()) / 2f + stickHorizontalSpace;
            }
            case 3, 4, 23 -> {
                return lsX + (rectStickBlock.width() - rectStickButton.width()) / 2f;
            }
            case 5, 29, 31 -> {
                return rsX + (rectStickBlock.width() - rectStickButton.width() * 3) / 2f - stickHorizontalSpace;
            }
            case 6, 30, 32 -> {
                return rsX + (rectStickBlock.width() + rectStickButton.width()) / 2f + stickHorizontalSpace;
            }
            case 7, 8, 24 -> {
                return rsX + (rectStickBlock.width() - rectStickButton.width()) / 2f;
            }
            // Codes 9/19 and 10/20 fill the two centre columns, after two key widths, one gap and
            // one outer margin.
            case 9, 19 -> {
                return contentLeft + rectButton.width() * 2 + buttonHorizontalSpace + buttonHorizontalMargin;
            }
            case 10, 20 -> {
                return contentLeft + rectButton.width() * 3 + buttonHorizontalSpace * 2 + buttonHorizontalMargin;
            }
            // Codes 11 and 13 are shifted half a column, so 11, 14, 12 and 13 form a diamond; 15,
            // 16, 17 and 18 do the same on the right.
            case 11, 13 -> {
                return contentLeft + (rectButton.width() + buttonHorizontalSpace) / 2f;
            }
            case 12 -> {
                return contentLeft + rectButton.width() + buttonHorizontalSpace;
            }
            case 14 -> {
                return contentLeft;
            }
            case 15 -> {
                return contentLeft + rectButton.width() * 5 + buttonHorizontalSpace * 3 + buttonHorizontalMargin * 2;
            }
            case 16, 17 -> {
                return contentLeft + rectButton.width() * 4 + buttonHorizontalSpace * 2 + buttonHorizontalMargin * 2 + (rectButton.width() + buttonHorizontalSpace) / 2f;
            }
            case 18 -> {
                return contentLeft + rectButton.width() * 4 + buttonHorizontalSpace * 2 + buttonHorizontalMargin * 2;
            }
        }
        // Codes outside every case return 0, the view's left edge.
        return 0;
    }

    /**
     * Stick rows follow the column maths; the lower rows start below the stick block plus
     * buttonVerticalMargin and step by key height plus buttonVerticalSpace.
     */
    private float getButtonY(int code) {
        switch (code) {
            case 3, 7, 25, 26, 29, 30 -> {
                return contentTop + (rectStickBlock.height() - rectStickButton.height() * 3) / 2f - stickVerticalSpace;
            }
            case 4, 8, 27, 28, 31, 32 -> {
                return contentTop + (rectStickBlock.height() + rectStickButton.height()) / 2f + stickVerticalSpace;
            }
            case 1, 2, 5, 6, 23, 24 -> {
                return contentTop + (rectStickBlock.height() - rectStickButton.height()) / 2f;
            }
            case 9, 10, 11, 17 -> {
                return contentTop + rectStickBlock.height() + buttonVerticalMargin;
            }
            case 13, 16 -> {
                return contentTop + rectStickBlock.height() + buttonVerticalMargin + rectButton.height() * 2 + buttonVerticalSpace * 2;
            }
            case 12, 14, 15, 18, 19, 20 -> {
                return contentTop + rectStickBlock.height() + buttonVerticalMargin + rectButton.height() + buttonVerticalSpace;
            }
        }
        return 0;
    }

    /**
     * Dark icon ids for unselected stick keys; the direction ids are keys into bitmaps, and 0 is
     * returned for codes without an icon.
     */
    private int getNormalIconRes(int code) {
        return switch (code) {
            case 1, 5 -> R.drawable.p20_ic_macro_action_left_dark;
            case 2, 6 -> R.drawable.p20_ic_macro_action_right_dark;
            case 3, 7 -> R.drawable.p20_ic_macro_action_up_dark;
            case 4, 8 -> R.drawable.p20_ic_macro_action_down_dark;
            case 25, 29 -> R.drawable.p20_ic_macro_action_left_up_dark;
            case 26, 30 -> R.drawable.p20_ic_macro_action_right_up_dark;
            case 27, 31 -> R.drawable.p20_ic_macro_action_left_down_dark;
            case 28, 32 -> R.drawable.p20_ic_macro_action_right_down_dark;
            case 23 -> R.drawable.p20_ic_macro_action_l3;
            case 24 -> R.drawable.p20_ic_macro_action_r3;
            default -> 0;
        };
    }

    /**
     * Light counterparts of getNormalIconRes, used for the selected stick key.
     */
    private int getSelectedIconRes(int code) {
        return switch (code) {
            case 1, 5 -> R.drawable.p20_ic_macro_action_left_light;
            case 2, 6 -> R.drawable.p20_ic_macro_action_right_light;
            case 3, 7 -> R.drawable.p20_ic_macro_action_up_light;
            case 4, 8 -> R.drawable.p20_ic_macro_action_down_light;
            case 25, 29 -> R.drawable.p20_ic_macro_action_left_up_light;
            case 26, 30 -> R.drawable.p20_ic_macro_action_right_up_light;
            case 27, 31 -> R.drawable.p20_ic_macro_action_left_down_light;
            case 28, 32 -> R.drawable.p20_ic_macro_action_right_down_light;
            case 23 -> R.drawable.p20_ic_macro_action_l3_light;
            case 24 -> R.drawable.p20_ic_macro_action_r3_light;
            default -> 0;
        };
    }

    /**
     * True for the stick-area codes, 1 to 8 and 23 to 32, and false for the pill codes.
     */
    private boolean isDrawIcon(int code) {
        return switch (code) {
            case 1, 2, 3, 4, 5, 6, 7, 8 -> true;
            case 23, 24, 25, 26, 27, 28, 29, 30, 31, 32 -> true;
            default -> false;
        };
    }
}
