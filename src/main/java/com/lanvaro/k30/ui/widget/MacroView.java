/*
 * Draggable editor marker for one macro touch point, with two modes chosen by the setting's index.
 * Index 0 is the head marker: a remove badge sits at its top right, and it reports taps on the
 * badge or body to the listeners. A higher index gives a numbered badge at the bottom right and
 * ignores taps. init fixes the geometry, initText fixes the label and view size, and
 * initLayoutParams places the view with parent margins so the body centre lands on the setting's x
 * and y. getSetting reads that centre back from the margins.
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
import com.lanvaro.k30.device.MacroSetting;

public class MacroView extends DragView implements ISettableKey {
    private Paint paint;
    private MacroSetting setting;
    private OnKeyRemoveListener removeListener;
    private OnKeySelectedListener selectListener;

    private Bitmap bodyBg;
    private Bitmap delBg;

    private int width;
    private int height;
    private int bodyRadius;
    private int bodyX;
    private int bodyY;
    private int normalColor;
    private int overColor;
    private int selectColor;
    private String text;
    private float textSize;
    private int textX;
    private int textY;
    private int delRadius;
    private int delX;
    private int delY;
    private String index;
    private float indexSize;
    private int indexX;
    private int indexY;

    private boolean settable;

    /**
     * Wraps an existing setting; its index decides the mode for the rest of the view's life,
     * because only init reads it for geometry.
     */
    public MacroView(Context context, MacroSetting setting) {
        super(context);
        this.setting = setting;
        init();
    }

    /**
     * Creates a new head-style setting at the given point, with delay, distance and duration each
     * set to 1.
     */
    public MacroView(Context context, int x, int y) {
        super(context);
        setting = new MacroSetting();
        setting.setKey(new Key(-1, 1));
        setting.setDelay(1);
        setting.setDistance(1);
        setting.setDuration(1);
        setting.setX(x);
        setting.setY(y);
        init();
    }

    /**
     * Writes the current centre, taken from the layout margins, into the setting before returning
     * it, so a drag is kept in the returned object.
     */
    public MacroSetting getSetting() {
        setting.setX(getCenterX());
        setting.setY(getCenterY());
        return setting;
    }

    /**
     * Recomputes only the label, width and height; the badge geometry from init and the layout
     * params stay as they were.
     */
    public void setSetting(MacroSetting setting) {
        this.setting = setting;
        initText();
        invalidate();
    }

    @Override
    public Key getKey() {
        return setting.getKey();
    }

    /**
     * Clearing settable here also triggers the redraw that shows the new label.
     */
    @Override
    public void setKey(Key key) {
        setting.setKey(key);
        initText();
        setSettable(false);
    }

    @Override
    public void setSettable(boolean settable) {
        this.settable = settable;
        invalidate();
    }


    private MacroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        paint = getMainPaint();
        normalColor = Color.WHITE;
        overColor = ContextCompat.getColor(getContext(), R.color.k30_colorPrimaryDark);
        selectColor = ContextCompat.getColor(getContext(), R.color.k30_colorAccent);
        textSize = DimensUtil.getSpUnit(getContext(), 10);
        indexSize = DimensUtil.getSpUnit(getContext(), 7);
        bodyBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_key);
        bodyRadius = bodyBg.getWidth() / 2;

        if (setting.getIndex() > 0) {
            bodyX = 0;
            bodyY = 0;
            delBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_macro_index);
            delRadius = delBg.getWidth() / 2;
            // Puts the badge centre on the body's circle at 45 degrees. With bodyRadius 40 and
            // delRadius 12, delX is (int)(28.28 + 40 - 12) = 56, so the badge centre is at 68.
            delX = (int) (bodyRadius * Math.cos(Math.PI / 4) + bodyRadius - delRadius);
            delY = (int) (bodyRadius * Math.sin(Math.PI / 4) + bodyRadius - delRadius);
            index = String.valueOf(setting.getIndex() + 1);
            Rect rect = new Rect();
            paint.setTextSize(indexSize);
            paint.getTextBounds(index, 0, index.length(), rect);
            // Centres the number using its text bounds: X is the badge centre minus half the text
            // width, and the baseline is the badge centre plus half the text height.
            indexX = delX + delRadius - rect.width() / 2;
            indexY = delY + delRadius + rect.height() / 2;
        } else {
            delBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_remove);
            delRadius = delBg.getWidth() / 2;
            bodyX = 0;
            // In head mode the badge touches the top edge, and the body is shifted so the badge
            // centre sits on the body's circle at the upper right. With radii 40 and 12, bodyY is
            // (int)(28.28 + 12 - 40) = 0.
            bodyY = (int) (bodyRadius * Math.sin(Math.PI / 4) + delRadius - bodyRadius);
            delX = (int) (bodyRadius * Math.cos(Math.PI / 4) + bodyRadius - delRadius);
            delY = 0;
        }

        initText();
        initLayoutParams();
    }


    private void initText() {
        // Source 1 reads KEYBOARD_MAP, every other source reads MOUSE_MAP, and a missing code
        // gives "?".
        text = (setting.getKey().getFrom() == 1 ? Cons_K30.KEYBOARD_MAP : Cons_K30.MOUSE_MAP).get(setting.getKey().getCode(), "?");
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), rect);
        textX = bodyRadius + bodyX - rect.width() / 2;
        textY = bodyRadius + bodyY + rect.height() / 2;
        // The view must enclose both the body and the badge, whichever one reaches further right
        // or down.
        this.width = Math.max(bodyBg.getWidth(), delX + delBg.getWidth());
        this.height = Math.max(bodyY + bodyBg.getHeight(), delY + delBg.getHeight());
    }

    private void initLayoutParams() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Margins place the body centre at the setting's point, and getCenterX and getCenterY undo
        // this. For x = 300 and bodyRadius 40, leftMargin is 260 and getCenterX returns 300.
        params.leftMargin = setting.getX() - bodyRadius;
        params.topMargin = setting.getY() - bodyRadius - bodyY;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The precomputed size replaces whatever super.onMeasure chose.
        setMeasuredDimension(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawBody(canvas);
        drawDel(canvas);
    }

    private void drawBody(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setAlpha(255);
        paint.setTextSize(textSize);
        canvas.drawBitmap(bodyBg, bodyX, bodyY, paint);
        canvas.drawText(text, textX, textY, paint);
        // A translucent tint at alpha 80 of 255 marks the view, using the accent color while it is
        // settable and the dark primary color otherwise.
        paint.setColor(settable ? selectColor : overColor);
        paint.setAlpha(80);
        canvas.drawCircle(bodyX + bodyRadius, bodyY + bodyRadius, bodyRadius, paint);
    }

    private void drawDel(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setAlpha(255);
        paint.setTextSize(indexSize);
        canvas.drawBitmap(delBg, delX, delY, paint);
        // The index string is only built in numbered mode, so it is only drawn there.
        if (setting.getIndex() > 0) {
            canvas.drawText(index, indexX, indexY, paint);
        }
        paint.setColor(settable ? selectColor : overColor);
        paint.setAlpha(80);
        canvas.drawCircle(delX + delRadius, delY + delRadius, delRadius, paint);
    }

    @Override
    public void onClick(int x, int y) {
        // Numbered markers ignore taps.
        if (setting.getIndex() > 0) {
            return;
        }
        // The two checks are independent, so a tap where the badge and body circles overlap fires
        // remove and then select.
        if (touchDel(x, y)) {
            if (removeListener != null) {
                removeListener.onRemove(this);
            }
        }
        if (touchBody(x, y)) {
            if (selectListener != null) {
                selectListener.onSelected(this);
            }
        }
    }

    /**
     * The distance is cut to an int before the comparison, so with radius 12 a distance of 11.9
     * counts as inside and 12.5 does not.
     */
    public boolean touchDel(float x, float y) {
        int centerX = delX + delRadius;
        int centerY = delY + delRadius;
        int distance = (int) (Math.sqrt(Math.pow(Math.abs(centerX - x), 2) + Math.pow(Math.abs(centerY - y), 2)));
        return distance < delRadius;
    }

    public boolean touchBody(float x, float y) {
        int centerX = bodyX + bodyRadius;
        int centerY = bodyY + bodyRadius;
        int distance = (int) (Math.sqrt(Math.pow(Math.abs(centerX - x), 2) + Math.pow(Math.abs(centerY - y), 2)));
        return distance < bodyRadius;
    }

    public int getCenterX() {
        // This cast depends on the MarginLayoutParams that initLayoutParams installed.
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin + bodyRadius;
    }

    public int getCenterY() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin + bodyRadius + bodyY;
    }

    public int getLeftMargin() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin;
    }

    public int getTopMargin() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin;
    }

    public int getKeyWidth() {
        return width;
    }

    public int getKeyHeight() {
        return height;
    }


    public void setOnKeyRemoveListener(OnKeyRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setOnKeySelectedListener(OnKeySelectedListener selectListener) {
        this.selectListener = selectListener;
    }
}
