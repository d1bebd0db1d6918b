/*
 * An icon-font text view that shows the label for a target code read from XML and can swap to a
 * replacement label. While pressed it tints its background with a black or pink highlight chosen
 * in XML. Downs that land on fully transparent pixels of its own rendering are refused, using a
 * drawing-cache snapshot taken on the first down and kept afterwards.
 */
package com.lanvaro.p20pro.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.KeyHelper;

public class MappingView extends IconFontTextView {

    /**
     * target and theme are fixed at construction from the MappingView attributes. target defaults
     * to 0 and theme defaults to THEME_BLACK.
     */
    private final int target;
    private final int theme;
    /**
     * Holds the last code passed to setReplaceCode; 0 means no replacement.
     */
    private int replace = 0;

    /**
     * The other constructors chain here. The two-argument form passes defStyleAttr 0, so no
     * default style attribute is applied. The text is set only after the attributes are read,
     * because the label depends on target.
     */
    public MappingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MappingView);
        target = typedArray.getInt(R.styleable.MappingView_target, 0);
        theme = typedArray.getInt(R.styleable.MappingView_highlight, THEME_BLACK);
        typedArray.recycle();
        setText(KeyHelper.getObjectString(target));
    }

    public MappingView(@NonNull Context context) {
        this(context, null);
    }

    public MappingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A code of 0 restores the target's own label from KeyHelper. Any other code shows KeyHelper's
     * label for the replacement code instead.
     */
    public void setReplaceCode(int code) {
        this.replace = code;
        if (code == 0) {
            setText(KeyHelper.getObjectString(target));
        } else {
            setText(KeyHelper.getReplaceString(code));
        }
    }

    public void setButtonPressed(boolean pressed) {
        // Any theme value other than THEME_BLACK, not only THEME_PINK, selects the pink highlight.
        // Releasing passes null, which removes the tint.
        final int res = theme == THEME_BLACK ? R.color.p20_pro_black_high_light : R.color.p20_pro_pink_high_light;
        setBackgroundTintList(pressed ? ContextCompat.getColorStateList(getContext(), res) : null);
    }

    public int getTarget() {
        return target;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-down action, or a down on an opaque pixel, reaches super. A transparent down
        // returns false, and the rest of that gesture is not delivered here.
        return (event.getActionMasked() != MotionEvent.ACTION_DOWN || !isPointTransparent(event))
                && super.onTouchEvent(event);
    }

    private boolean isPointTransparent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        return getPointColor(x, y) == Color.TRANSPARENT;
    }

    private Bitmap bitmap;

    private int getPointColor(int x, int y) {
        // The snapshot is taken on the first down and reused for every later hit test.
        if (bitmap == null) {
            // 获取包含透明区域的bitmap
            bitmap = getBitmap();
        }
        try {
            // getPixel throws for coordinates outside the bitmap. The fallback value -1 is opaque
            // white, not transparent, so such touches go on to normal handling.
            return bitmap.getPixel(x, y);
        } catch (Exception ignore) {
            return -1;
        }
    }

    /**
     * Copies the drawing cache before caching is switched off again, so the returned bitmap does
     * not depend on the view's own cache after this call.
     */
    private Bitmap getBitmap() {
        // 允许绘图缓存
        setDrawingCacheEnabled(true);
        // 获取绘图缓存
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        // 禁止绘图缓存
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * These values match the integers of the highlight attribute that the constructor reads into
     * theme.
     */
    private static final int THEME_BLACK = 0;
    private static final int THEME_PINK = 1;
}
