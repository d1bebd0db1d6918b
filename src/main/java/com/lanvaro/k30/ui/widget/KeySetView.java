/*
 * Draws one draggable touch-key marker: a body bitmap with a label, plus a delete icon overlapping
 * its upper right, all sized and positioned from a KeySetting. init loads the bitmaps and computes
 * the geometry, while initBody and initText run again whenever the key or setting changes. onClick
 * sends taps on the delete icon or the body to the remove and select listeners. The layout margins
 * hold the position, and getSetting copies the body center back into the setting before returning
 * it.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.k30.R;
import com.lanvaro.k30.device.Cons_K30;
import com.lanvaro.k30.device.Key;
import com.lanvaro.k30.device.KeySetting;

import timber.log.Timber;

/**
 * k30 的按键
 */
public class KeySetView extends DragView implements ISettableKey {

    private Paint paint;
    private KeySetting setting;
    private String text;
    private Bitmap bodyBg;
    private Bitmap delBg;
    private OnKeyRemoveListener removeListener;
    private OnKeySelectedListener selectListener;

    /**
     * Offsets inside the view: the body sits bodyY below the top so the delete icon at (delX, 0)
     * overlaps its upper right.
     */
    private int width, height;
    private int textX, textY;
    private int bodyX, bodyY;
    private int delX, delY;
    private int normalColor;
    private int bodyRadius, delRadius;
    private int selectColor;
    /**
     * When true, drawBody overlays a translucent circle in the select color.
     */
    private boolean settable;
    private boolean needText;

    public KeySetting getSetting() {
        // Refreshes x and y from the current margins so the returned setting reflects any drag;
        // the same object is returned.
        setting.setX(getCenterX());
        setting.setY(getCenterY());
        return setting;
    }

    public void setSetting(KeySetting setting) {
        // Recomputes the background and text but not the view size or margins, which init set.
        this.setting = setting;
        initBody();
        initText();
        invalidate();
    }

    public Key getKey() {
        return setting.getKey();
    }

    public void setKey(Key key) {
        // Rebinding can change the background, since some mouse buttons show an icon only, and it
        // clears the selection highlight.
        setting.setKey(key);
        initBody();
        initText();
        setSettable(false);
    }

    public void setSettable(boolean settable) {
        this.settable = settable;
        invalidate();
    }

    private KeySetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeySetView(Context context, int x, int y) {
        super(context);
        // New keys start unbound with code -1 from source 1, type 1 and category 0, centered at
        // (x, y).
        this.setting = new KeySetting();
        this.setting.setKey(new Key(-1, 1));
        this.setting.setType(1);
        this.setting.setCategory(0);
        this.setting.setX(x);
        this.setting.setY(y);
        init();
    }

    public KeySetView(Context context, KeySetting setting) {
        super(context);
        this.setting = setting;
        init();
    }

    private void init() {
        paint = getMainPaint();
        normalColor = Color.WHITE;
        selectColor = ContextCompat.getColor(getContext(), R.color.k30_colorPrimary);

        initBody();
        delBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_remove);
        // The delete icon's center sits on the body circle at 45 degrees. For example, bodyRadius
        // 40 and delRadius 12 give bodyY = (int)(28.28 + 12 - 40) = 0, delX = (int)(28.28 + 40 -
        // 12) = 56, width 80 and height 80.
        bodyRadius = bodyBg.getWidth()/2;
        delRadius = delBg.getWidth()/2;
        bodyX = 0;
        bodyY = (int) (bodyRadius * Math.sin(Math.PI / 4) + delRadius - bodyRadius);
        delX = (int) (bodyRadius * Math.cos(Math.PI / 4) + bodyRadius - delRadius);
        delY = 0;
        width = delX + delBg.getWidth();
        height = bodyY + bodyBg.getHeight();

        initText();
        initLayoutParams();
    }

    private void initBody() {
        int bgResId = R.drawable.k30_ic_touch_key;
        float textSize = 10;
        needText = true;
        // Type 3 picks a background by category and uses smaller text. Otherwise, keys from source
        // 2 with codes 1 to 3 show only an icon, and every other case draws text on the default
        // key background.
        if (setting.getType() == 3) {
            switch (setting.getCategory()) {
                case 1:
                    bgResId = R.drawable.k30_ic_touch_eye;
                    textSize = 8;
                    break;
                case 2:
                    Timber.d("鼠标背景");
                    bgResId = R.drawable.k30_ic_touch_mouse_key;
                    textSize = 8;
                    break;
                default:
                    break;

            }
        } else if (setting.getKey().getFrom() == 2) {
            // 鼠标左、中、右键只显示图标
            needText = false;
            switch (setting.getKey().getCode()) {
                case 1:
                    bgResId = R.drawable.k30_ic_touch_mouse_left;
                    break;
                case 2:
                    bgResId = R.drawable.k30_ic_touch_mouse_right;
                    break;
                case 3:
                    bgResId = R.drawable.k30_ic_touch_mouse_center;
                    break;
                default:
                    needText = true;
                    break;
            }
        }
        // Decodes a new bitmap on each call. The text size is set on the shared paint, so initText
        // measures with it.
        bodyBg = BitmapFactory.decodeResource(getContext().getResources(), bgResId);
        paint.setTextSize(DimensUtil.getSpUnit(getContext(), textSize));
    }

    private void initText() {
        if (!needText) {
            return;
        }
        // The label is looked up by code in the keyboard or mouse map according to the key's
        // source, falling back to "?".
        this.text = (setting.getKey().getFrom() == 1 ? Cons_K30.KEYBOARD_MAP : Cons_K30.MOUSE_MAP)
                .get(this.setting.getKey().getCode(), "?");
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Centers the text horizontally on the body. For type 3 the baseline sits higher:
        // bodyRadius 40 and text height 10 give 25 instead of 45, plus bodyY.
        textX = bodyRadius - bounds.width() / 2 + bodyX;
        if (setting.getType() == 3) {
            textY = (bodyRadius + bounds.height()) / 2 + bodyY;
        } else {
            textY = bodyRadius + bounds.height() / 2 + bodyY;
        }
    }

    private void initLayoutParams() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Margins from the parent's top-left put the body center at the setting's point;
        // getCenterX and getCenterY invert this.
        params.leftMargin = setting.getX() - bodyRadius;
        params.topMargin = setting.getY() - bodyRadius - bodyY;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the size computed in init, whatever the parent's spec.
        setMeasuredDimension(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The body is drawn first so the delete icon is painted over it.
        drawBody(canvas);
        drawDel(canvas);
    }

    private void drawBody(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setAlpha(255);
        canvas.drawBitmap(bodyBg, bodyX, bodyY, paint);
        if (needText) {
            canvas.drawText(text, textX, textY, paint);
        }
        if (settable) {
            paint.setColor(selectColor);
            paint.setAlpha(80);
            canvas.drawCircle(bodyX + bodyRadius, bodyY + bodyRadius, bodyRadius, paint);
        }
    }

    private void drawDel(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setAlpha(255);
        canvas.drawBitmap(delBg, delX, delY, paint);
    }

    @Override
    public void onClick(int x, int y) {
        // The two circles overlap, so a tap in the overlap fires both listeners, remove first.
        if (touchDel(x, y) && removeListener != null) {
            removeListener.onRemove(this);
        }
        if (touchBody(x, y) && selectListener != null) {
            selectListener.onSelected(this);
        }
    }

    /**
     * 是否点击 删除 图标
     *
     * @param x 相对自身的 x
     * @param y 相对自身的 y
     * @return true 点击，false 非点击
     */
    public boolean touchDel(float x, float y) {
        int cX = delX + delRadius;
        int cY = delY + delRadius;
        // The distance from the icon center, truncated to int, must be less than the radius.
        return (int) Math.sqrt(Math.pow(Math.abs(cX - x), 2) + Math.pow(Math.abs(cY - y), 2)) < delRadius;
    }

    /**
     * 是否点击 按键 图标
     *
     * @param x 相对自身的 x
     * @param y 相对自身的 y
     * @return true 点击，false 非点击
     */
    public boolean touchBody(float x, float y) {
        int cX = this.bodyX + bodyRadius;
        int cY = this.bodyY + bodyRadius;
        // Same test as touchDel, against the body circle.
        return (int) Math.sqrt(Math.pow(Math.abs(cX - x), 2) + Math.pow(Math.abs(cY - y), 2)) < bodyRadius;
    }

    public int getCenterX() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin + bodyRadius;
    }

    public int getCenterY() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin + bodyRadius + bodyY;
    }


    public void setOnKeyRemoveListener(OnKeyRemoveListener listener) {
        this.removeListener = listener;
    }

    public void setOnKeySelectedListener(OnKeySelectedListener listener) {
        this.selectListener = listener;
    }


}
