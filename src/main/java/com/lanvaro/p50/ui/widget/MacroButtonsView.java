/*
 * Draws a fixed controller layout and lets the user pick one key by tapping it. The layout has two
 * stick blocks, each holding a 3×3 grid of direction keys with the stick click in the middle, a
 * d-pad diamond, a shoulder/plus/minus block and a face-button diamond. No positions are stored:
 * getButtonRect picks one of two shared size rects, and getButtonX/getButtonY place it from
 * contentLeft, contentTop, lsX and rsX. onMeasure computes those four values, so it must run
 * before drawing or hit-testing. onDraw and onTouchEvent walk codes the same way, and a tap that
 * does not drift sets selectedCode, which getSelectedCode and setSelectedCode expose.
 */
package com.lanvaro.p50.ui.widget;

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
import com.lanvaro.p50.R;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.KeyHelper;

/**
 * 宏编程按键配置界面
 */
public class MacroButtonsView extends View {
    /**
     * Iteration order for both drawing and hit-testing; all 32 codes here have a case in
     * getButtonX and in getButtonY, so a code added here needs a case in both.
     */
    private final int[] codes = {
            Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP, Cons_P50.KEYCODE_BUTTON_LS_UP, Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP, Cons_P50.KEYCODE_BUTTON_LS_LEFT, Cons_P50.KEYCODE_BUTTON_L3, Cons_P50.KEYCODE_BUTTON_LS_RIGHT, Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN, Cons_P50.KEYCODE_BUTTON_LS_DOWN,
            Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN, Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP, Cons_P50.KEYCODE_BUTTON_RS_UP, Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP, Cons_P50.KEYCODE_BUTTON_RS_LEFT, Cons_P50.KEYCODE_BUTTON_R3, Cons_P50.KEYCODE_BUTTON_RS_RIGHT, Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN,
            Cons_P50.KEYCODE_BUTTON_RS_DOWN, Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN, Cons_P50.KEYCODE_BUTTON_LEFT, Cons_P50.KEYCODE_BUTTON_UP, Cons_P50.KEYCODE_BUTTON_RIGHT, Cons_P50.KEYCODE_BUTTON_DOWN, Cons_P50.KEYCODE_BUTTON_Y, Cons_P50.KEYCODE_BUTTON_X,
            Cons_P50.KEYCODE_BUTTON_A, Cons_P50.KEYCODE_BUTTON_B, Cons_P50.KEYCODE_BUTTON_L2, Cons_P50.KEYCODE_BUTTON_R2, Cons_P50.KEYCODE_BUTTON_L1, Cons_P50.KEYCODE_BUTTON_R1, Cons_P50.KEYCODE_BUTTON_MINUS, Cons_P50.KEYCODE_BUTTON_PLUS
    };

    /**
     * 方向按键图标，选中时绘制浅色
     */
    private static final int[] icons = new int[]{
            R.drawable.p50_ic_macro_action_left_up_dark, R.drawable.p50_ic_macro_action_left_up_light,
            R.drawable.p50_ic_macro_action_left_dark, R.drawable.p50_ic_macro_action_left_light,
            R.drawable.p50_ic_macro_action_left_down_dark, R.drawable.p50_ic_macro_action_left_down_light,
            R.drawable.p50_ic_macro_action_down_dark, R.drawable.p50_ic_macro_action_down_light,
            R.drawable.p50_ic_macro_action_right_down_dark, R.drawable.p50_ic_macro_action_right_down_light,
            R.drawable.p50_ic_macro_action_right_dark, R.drawable.p50_ic_macro_action_right_light,
            R.drawable.p50_ic_macro_action_right_up_dark, R.drawable.p50_ic_macro_action_right_up_light,
            R.drawable.p50_ic_macro_action_up_dark, R.drawable.p50_ic_macro_action_up_light
    };

    /**
     * One paint is shared by every shape and label, so each onDraw branch sets its own style and
     * color rather than relying on what the previous key left behind.
     */
    private final Paint paint;
    /**
     * Size templates: onDraw and onTouchEvent move these with offsetTo, which keeps width and
     * height, so the constructor sizes stay valid for the layout maths.
     */
    private final RectF rectStickBlock;
    private final RectF rectStickButton;
    private final RectF rectButton;
    private final int colorStickBlock;
    private final int colorBorder;
    private final int colorSelected;
    private final int colorButton;
    /**
     * Decoded icons keyed by drawable resource id, filled once from icons so onDraw only looks
     * them up.
     */
    private final SparseArray<Bitmap> bitmaps;
    /**
     * 当前选中的按键编号
     * 0表示没有选中按键
     */
    private int selectedCode;
    private final float radius;
    /**
     * Size of the whole layout, used as the desired size in onMeasure and for centering it inside
     * the measured size.
     */
    private final int contentWidth, contentHeight;
    /**
     * Top-left of the centered layout, set in onMeasure; every button position is computed from
     * these.
     */
    private float contentLeft, contentTop;
    private final float buttonHorizontalSpace;
    private final float buttonVerticalSpace;
    private final float buttonHorizontalMargin;
    private final float buttonVerticalMargin;
    private final float stickHorizontalSpace;
    private final float stickVerticalSpace;
    /**
     * Left edges of the left and right stick blocks, set in onMeasure after contentLeft because
     * they are derived from the L2 and R2 positions.
     */
    private float lsX, rsX;
    private final float textBaseline;
    private final float borderStrokeWidth;
    /**
     * Where the press that hit a button started; ACTION_MOVE measures drift from here.
     */
    private final PointF touchPoint;
    /**
     * Code under the initial press, or null when the press hit no button or the gesture has ended.
     */
    private Integer touchCode;
    /**
     * Set once the finger drifts past the threshold, so the release does not change the selection;
     * cleared on release or cancel.
     */
    private boolean moved;

    public MacroButtonsView(Context context) {
        this(context, null);
    }

    public MacroButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MacroButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size and typeface must be set before the next line, since textBaseline is derived
        // from this paint once and never recomputed.
        paint.setTextSize(DimensUtil.getSpUnit(context, 10));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        textBaseline = ViewUtils.getTextBaseline(paint);
        rectStickBlock = new RectF();
        rectStickButton = new RectF();
        rectButton = new RectF();
        bitmaps = new SparseArray<>();
        colorStickBlock = ContextCompat.getColor(context, R.color.p50_main_primary_dark);
        colorBorder = ContextCompat.getColor(context, R.color.p50_colorMacroButtonBorder);
        colorSelected = ContextCompat.getColor(context, R.color.p50_drawer_tab_selected);
        colorButton = ContextCompat.getColor(context, R.color.p50_mapping_button);
        borderStrokeWidth = DimensUtil.getDpUnit(context, 0.67f);
        // All sizes go through DimensUtil.getDpUnit, so the layout scales with the density value
        // that returns.
        rectStickBlock.set(0, 0, DimensUtil.getDpUnit(context, 110.67f),
                DimensUtil.getDpUnit(context, 110.67f));
        rectStickButton.set(0, 0, DimensUtil.getDpUnit(context, 28),
                DimensUtil.getDpUnit(context, 28));
        rectButton.set(0, 0, DimensUtil.getDpUnit(context, 66.67f),
                DimensUtil.getDpUnit(context, 21.33f));
        radius = DimensUtil.getDpUnit(context, 5);
        buttonHorizontalSpace = DimensUtil.getDpUnit(context, 10);
        buttonVerticalSpace = DimensUtil.getDpUnit(context, 6);
        buttonHorizontalMargin = DimensUtil.getDpUnit(context, 38);
        buttonVerticalMargin = DimensUtil.getDpUnit(context, 12.33f);
        stickHorizontalSpace = DimensUtil.getDpUnit(context, 6.67f);
        stickVerticalSpace = DimensUtil.getDpUnit(context, 5);
        // Six button widths, three horizontal gaps and two margins; at a scale of 1 this is 400 +
        // 30 + 76 = 506.
        contentWidth = (int) (rectButton.width() * 6 + buttonHorizontalSpace * 3 + buttonHorizontalMargin * 2);
        // Stick block row on top, then the margin, three button rows and two gaps between them:
        // 110.67 + 12.33 + 64 + 12 ≈ 199, truncated to int.
        contentHeight = (int) (rectStickBlock.height() + buttonVerticalMargin + rectButton.height()
                * 3 + buttonVerticalSpace * 2);
        // All 16 icons are decoded here, up front, rather than during drawing.
        initBitmaps(context);
        touchPoint = new PointF();
        touchCode = null;
    }

    private void initBitmaps(Context context) {
        for (int icon : icons) {
            bitmaps.put(icon, BitmapFactory.decodeResource(context.getResources(), icon));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content size is passed as the desired size, and the final size comes from the
        // measure spec through ViewUtils.measureSize.
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);
        // Centers the content: a measured width of 600 with contentWidth 506 gives contentLeft 47.
        // If the view is smaller than the content, the offset goes negative.
        contentLeft = (width - contentWidth) / 2f;
        contentTop = (height - contentHeight) / 2f;
        // Must follow the contentLeft update because getButtonX reads it; this puts the left
        // block's right edge on L2's left edge.
        lsX = getButtonX(Cons_P50.KEYCODE_BUTTON_L2) - rectStickBlock.width();
        // Puts the right block's left edge on R2's right edge.
        rsX = getButtonX(Cons_P50.KEYCODE_BUTTON_R2) + rectButton.width();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        //绘制摇杆底座
        paint.setColor(colorStickBlock);
        // The same rect draws both blocks, top-aligned with the content.
        rectStickBlock.offsetTo(lsX, contentTop);
        canvas.drawRoundRect(rectStickBlock, radius, radius, paint);
        rectStickBlock.offsetTo(rsX, contentTop);
        canvas.drawRoundRect(rectStickBlock, radius, radius, paint);

        for (int c : codes) {
            boolean selected = selectedCode == c;
            // Returns a shared rect, so it must be positioned with offsetTo before it is drawn.
            RectF rect = getButtonRect(c);
            rect.offsetTo(getButtonX(c), getButtonY(c));
            //被选中的绘制为主题色背景
            switch (c) {
                // Stick clicks: corner radii of half the width and height turn the 28×28 rect into
                // a circle.
                case Cons_P50.KEYCODE_BUTTON_L3:
                case Cons_P50.KEYCODE_BUTTON_R3:
                    // Selected: filled circle in the theme color with a white label.
                    if (selected) {
                        paint.setColor(colorSelected);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rect, rect.width() / 2, rect.height() / 2, paint);

                        String label = getContext().getString(KeyHelper.getStringResByCode(c));
                        paint.setColor(Color.WHITE);
                        canvas.drawText(label, rect.centerX(), rect.centerY() + textBaseline, paint);
                    } else {
                        paint.setColor(colorBorder);
                        // Inset by half the stroke width because a stroke is centered on the path,
                        // which keeps the whole outline inside the rect.
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderStrokeWidth);
                        canvas.drawRoundRect(rect.left + borderStrokeWidth / 2,
                                rect.top + borderStrokeWidth / 2,
                                rect.right - borderStrokeWidth / 2,
                                rect.bottom - borderStrokeWidth / 2,
                                rect.width() / 2, rect.height() / 2, paint);
                        String label = getContext().getString(KeyHelper.getStringResByCode(c));
                        // Back to FILL before drawing text; otherwise the label would be drawn
                        // outlined with the stroke left from the border.
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorBorder);
                        canvas.drawText(label, rect.centerX(), rect.centerY() + textBaseline, paint);
                    }
                    break;
                // Stick direction keys: rounded square with a centered arrow, light icon on the
                // theme color when selected, dark icon inside an outline otherwise.
                case Cons_P50.KEYCODE_BUTTON_LS_UP:
                case Cons_P50.KEYCODE_BUTTON_LS_DOWN:
                case Cons_P50.KEYCODE_BUTTON_LS_LEFT:
                case Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP:
                case Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN:
                case Cons_P50.KEYCODE_BUTTON_LS_RIGHT:
                case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP:
                case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN:
                case Cons_P50.KEYCODE_BUTTON_RS_UP:
                case Cons_P50.KEYCODE_BUTTON_RS_DOWN:
                case Cons_P50.KEYCODE_BUTTON_RS_LEFT:
                case Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP:
                case Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN:
                case Cons_P50.KEYCODE_BUTTON_RS_RIGHT:
                case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP:
                case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN:
                    if (selected) {
                        paint.setColor(colorSelected);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rect, radius, radius, paint);
                        Bitmap bit = bitmaps.get(getSelectedIconRes(c));
                        // Centers the bitmap on the rect using the decoded bitmap's own pixel
                        // size.
                        canvas.drawBitmap(bit, rect.centerX() - bit.getWidth() / 2f, rect.centerY() - bit.getHeight() / 2f, paint);
                    } else {
                        paint.setColor(colorBorder);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderStrokeWidth);
                        canvas.drawRoundRect(rect.left + borderStrokeWidth / 2, rect.top + borderStrokeWidth / 2,
                                rect.right - borderStrokeWidth / 2, rect.bottom - borderStrokeWidth / 2, radius, radius, paint);
                        Bitmap bit = bitmaps.get(getNormalIconRes(c));
                        canvas.drawBitmap(bit, rect.centerX() - bit.getWidth() / 2f, rect.centerY() - bit.getHeight() / 2f, paint);
                    }
                    break;
                // D-pad, face, shoulder and plus/minus keys: a pill whose corner radius is half
                // its height. The fill and label colors swap between theme color and white on
                // selection.
                default:
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(selected ? colorSelected : colorButton);
                    canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
                    String label = getContext().getString(KeyHelper.getStringResByCode(c));
                    paint.setColor(selected ? Color.WHITE : colorSelected);
                    canvas.drawText(label, rect.centerX(), rect.centerY() + textBaseline, paint);
                    break;
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The view receives MOVE, UP and CANCEL only when the DOWN handling returned true, which
        // happens only when a button was hit and the view is enabled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clear any code left from an earlier gesture before hit-testing.
                touchCode = null;
                // Every code is tested; if rects overlapped, the last match in codes would win.
                for (int c : codes) {
                    RectF rect = getButtonRect(c);
                    rect.offsetTo(getButtonX(c), getButtonY(c));
                    if (rect.contains(x, y)) {
                        touchCode = c;
                        touchPoint.set(x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drift of more than 30 pixels on either axis from the press point turns the
                // gesture into a drag.
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                touchCode = null;
                break;
            case MotionEvent.ACTION_UP:
                // Only a release without a drag selects the pressed key and redraws it.
                if (!moved) {
                    selectedCode = touchCode;
                    invalidate();
                }
                moved = false;
                touchCode = null;
                break;
        }
        // Returning false on DOWN (no key hit or view disabled) leaves the gesture to other
        // handlers.
        return touchCode != null && isEnabled();
    }

    /**
     * 0 when nothing is selected, as with the default field value.
     */
    public int getSelectedCode() {
        return selectedCode;
    }

    /**
     * Takes the value as given and redraws.
     */
    public void setSelectedCode(int selectedCode) {
        this.selectedCode = selectedCode;
        invalidate();
    }

    /**
     * Fourteen labelled keys use the 66.67×21.33 pill size; every other code, including L3/R3 and
     * all stick directions, gets the 28×28 stick size.
     */
    private RectF getButtonRect(int code) {
        switch (code) {
            case Cons_P50.KEYCODE_BUTTON_A:
            case Cons_P50.KEYCODE_BUTTON_B:
            case Cons_P50.KEYCODE_BUTTON_X:
            case Cons_P50.KEYCODE_BUTTON_Y:
            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_R1:
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_R2:
            case Cons_P50.KEYCODE_BUTTON_UP:
            case Cons_P50.KEYCODE_BUTTON_DOWN:
            case Cons_P50.KEYCODE_BUTTON_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_PLUS:
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                return rectButton;
            default:
                return rectStickButton;
        }
    }

    /**
     * Six columns of button width w, gap s and margin m: LEFT is column 0, RIGHT column 1,
     * L1/L2/MINUS column 2, R1/R2/PLUS column 3, Y column 4 and A column 5, with a margin between
     * columns 1–2 and 3–4. UP/DOWN and B/X sit half a column step over, forming the two diamonds.
     */
    private float getButtonX(int code) {
        switch (code) {
            case Cons_P50.KEYCODE_BUTTON_A:
                return contentLeft + rectButton.width() * 5 + buttonHorizontalSpace * 3
                        + buttonHorizontalMargin * 2;

            case Cons_P50.KEYCODE_BUTTON_B:
            case Cons_P50.KEYCODE_BUTTON_X:
                // Half of (w + s) to the right of Y's column, so B and X sit centered between Y
                // and A.
                return contentLeft + rectButton.width() * 4 + buttonHorizontalSpace * 2
                        + buttonHorizontalMargin * 2 + (rectButton.width() + buttonHorizontalSpace) / 2;

            case Cons_P50.KEYCODE_BUTTON_Y:
                return contentLeft + rectButton.width() * 4 + buttonHorizontalSpace * 2
                        + buttonHorizontalMargin * 2;

            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                return contentLeft + rectButton.width() * 2 + buttonHorizontalSpace
                        + buttonHorizontalMargin;

            case Cons_P50.KEYCODE_BUTTON_R1:
            case Cons_P50.KEYCODE_BUTTON_R2:
            case Cons_P50.KEYCODE_BUTTON_PLUS:
                return contentLeft + rectButton.width() * 3 + buttonHorizontalSpace * 2
                        + buttonHorizontalMargin;

            case Cons_P50.KEYCODE_BUTTON_L3:
            case Cons_P50.KEYCODE_BUTTON_LS_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_DOWN:
                // Center column of the stick grid: (110.67 − 28) / 2 = 41.335 from the block edge.
                return lsX + (rectStickBlock.width() - rectStickButton.width()) / 2f;

            case Cons_P50.KEYCODE_BUTTON_R3:
            case Cons_P50.KEYCODE_BUTTON_RS_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_DOWN:
                return rsX + (rectStickBlock.width() - rectStickButton.width()) / 2;

            case Cons_P50.KEYCODE_BUTTON_UP:
            case Cons_P50.KEYCODE_BUTTON_DOWN:
                // Half a column step right of LEFT, centering UP and DOWN between LEFT and RIGHT.
                return contentLeft + (rectButton.width() + buttonHorizontalSpace) / 2;

            case Cons_P50.KEYCODE_BUTTON_LEFT:
                return contentLeft;

            case Cons_P50.KEYCODE_BUTTON_RIGHT:
                return contentLeft + rectButton.width() + buttonHorizontalSpace;

            case Cons_P50.KEYCODE_BUTTON_LS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN:
                // Left column of the stick grid: (110.67 − 84) / 2 − 6.67 = 6.665, so it ends at
                // 34.665, one 6.67 gap before the center column at 41.335.
                return lsX + (rectStickBlock.width() - rectStickButton.width() * 3) / 2f - stickHorizontalSpace;

            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN:
                // Right column of the stick grid: (110.67 + 28) / 2 + 6.67 = 76.0, one gap past
                // the center column's right edge at 69.335.
                return lsX + (rectStickBlock.width() + rectStickButton.width()) / 2 + stickHorizontalSpace;

            case Cons_P50.KEYCODE_BUTTON_RS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN:
                return rsX + (rectStickBlock.width() - rectStickButton.width() * 3) / 2f - stickHorizontalSpace;

            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN:
                return rsX + (rectStickBlock.width() + rectStickButton.width()) / 2 + stickHorizontalSpace;
        }

        // Codes with no case here are placed at x = 0.
        return 0;
    }

    /**
     * Stick blocks occupy the top band; below the margin are three button rows. X/L2/R2/UP are row
     * 0, A/Y/L1/R1/LEFT/RIGHT row 1 and B/DOWN/PLUS/MINUS row 2.
     */
    private float getButtonY(int code) {
        switch (code) {
            case Cons_P50.KEYCODE_BUTTON_A:
            case Cons_P50.KEYCODE_BUTTON_Y:
            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_R1:
            case Cons_P50.KEYCODE_BUTTON_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
                return contentTop + rectStickBlock.height() + buttonVerticalMargin
                        + rectButton.height() + buttonVerticalSpace;

            case Cons_P50.KEYCODE_BUTTON_B:
            case Cons_P50.KEYCODE_BUTTON_DOWN:
            case Cons_P50.KEYCODE_BUTTON_PLUS:
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                return contentTop + rectStickBlock.height() + buttonVerticalMargin
                        + rectButton.height() * 2 + buttonVerticalSpace * 2;

            case Cons_P50.KEYCODE_BUTTON_X:
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_R2:
            case Cons_P50.KEYCODE_BUTTON_UP:
                return contentTop + rectStickBlock.height() + buttonVerticalMargin;

            case Cons_P50.KEYCODE_BUTTON_L3:
            case Cons_P50.KEYCODE_BUTTON_R3:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT:
                // Middle row of the stick grid: (110.67 − 28) / 2 = 41.335 below contentTop.
                return contentTop + (rectStickBlock.height() - rectStickButton.height()) / 2;

            case Cons_P50.KEYCODE_BUTTON_LS_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP:
                // Top row of the stick grid: (110.67 − 84) / 2 − 5 = 8.335; the bottom row below
                // sits at 69.335 + 5 = 74.335.
                return contentTop + (rectStickBlock.height() - rectStickButton.height() * 3) / 2f - stickVerticalSpace;

            case Cons_P50.KEYCODE_BUTTON_LS_DOWN:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN:
                return contentTop + (rectStickBlock.height() + rectStickButton.height()) / 2 + stickVerticalSpace;
        }
        // Codes with no case here are placed at y = contentTop-independent 0.
        return 0;
    }

    /**
     * Left and right stick directions share the same dark icon; 0 for any other code.
     */
    private int getNormalIconRes(int code) {
        switch (code) {
            case Cons_P50.KEYCODE_BUTTON_LS_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_UP:
                return R.drawable.p50_ic_macro_action_up_dark;
            case Cons_P50.KEYCODE_BUTTON_LS_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_DOWN:
                return R.drawable.p50_ic_macro_action_down_dark;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT:
                return R.drawable.p50_ic_macro_action_left_dark;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP:
                return R.drawable.p50_ic_macro_action_left_up_dark;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN:
                return R.drawable.p50_ic_macro_action_left_down_dark;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT:
                return R.drawable.p50_ic_macro_action_right_dark;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP:
                return R.drawable.p50_ic_macro_action_right_up_dark;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN:
                return R.drawable.p50_ic_macro_action_right_down_dark;
            default:
                return 0;
        }
    }

    /**
     * Light counterparts of getNormalIconRes, used for the selected key.
     */
    private int getSelectedIconRes(int code) {
        switch (code) {
            case Cons_P50.KEYCODE_BUTTON_LS_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_UP:
                return R.drawable.p50_ic_macro_action_up_light;
            case Cons_P50.KEYCODE_BUTTON_LS_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_DOWN:
                return R.drawable.p50_ic_macro_action_down_light;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT:
                return R.drawable.p50_ic_macro_action_left_light;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP:
                return R.drawable.p50_ic_macro_action_left_up_light;
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN:
                return R.drawable.p50_ic_macro_action_left_down_light;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT:
                return R.drawable.p50_ic_macro_action_right_light;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP:
                return R.drawable.p50_ic_macro_action_right_up_light;
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN:
                return R.drawable.p50_ic_macro_action_right_down_light;
            default:
                return 0;
        }
    }

    /**
     * True for exactly the 16 stick direction codes, the same set that onDraw draws with an icon.
     */
    private boolean isDrawIcon(int code) {
        switch (code) {
            case Cons_P50.KEYCODE_BUTTON_LS_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_DOWN:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_LEFT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_UP:
            case Cons_P50.KEYCODE_BUTTON_LS_RIGHT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_LEFT_DOWN:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_UP:
            case Cons_P50.KEYCODE_BUTTON_RS_RIGHT_DOWN:
                return true;
        }
        return false;
    }
}
