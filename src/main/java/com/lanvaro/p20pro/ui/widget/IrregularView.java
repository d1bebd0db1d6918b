/*
 * A plain view that refuses a touch landing on a fully transparent pixel of its own rendering. The
 * parent can then offer that down event to other views under the point. On the first down it
 * renders itself into a drawing-cache copy, keeps it, and reads the touched pixel from it. Other
 * actions skip the pixel test.
 */
package com.lanvaro.p20pro.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class IrregularView extends View {
    public IrregularView(Context context) {
        super(context);
    }

    public IrregularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IrregularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, and a transparent down returns false without reaching super.
        // Because of this, the rest of that gesture is not delivered here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isPointTransparent(event)) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isPointTransparent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only a pixel value exactly equal to 0 counts as transparent.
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
            // white, not transparent, so the touch proceeds.
            return bitmap.getPixel(x, y);
        } catch (Exception ignore) {
            return -1;
        }
    }

    /**
     * Copies the drawing cache before caching is switched off again, so the returned bitmap does
     * not depend on the view's own cache.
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
}
