/*
 * Shows one macro touch point as a pre-rendered bitmap: a body image with the button label, plus a
 * small tag image placed on its rim. setTouchBean stores the bean and chooses the variant from its
 * index. An index above 0 gets the index tag at 45° with a 1-based number; index 0 gets the other
 * tag at -45°. It then rebuilds the bitmap. onMeasure sizes the view exactly to that bitmap and
 * onDraw paints it translucent. The constructor runs a default bean through setTouchBean, so
 * bitmap is set before the first measure.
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
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p30.R;
import com.lanvaro.p30.device.ConsHelper;
import com.lanvaro.p30.device.MacroTouch;

public class MacroTouchView extends View {
    /**
     * Shared by createBitmap (full alpha, centred text) and onDraw (alpha 120). createBitmap
     * resets the alpha because onDraw leaves it at 120.
     */
    private final Paint paint;
    /**
     * Both rects are in bitmap coordinates and are recomputed by every createBitmap. The
     * body-centre getters read rectBody.
     */
    private final RectF rectBody = new RectF();
    private final RectF rectTag = new RectF();
    /**
     * Must be updated before createBitmap, because it selects the tag image, the tag angle and
     * whether the index number is drawn.
     */
    private boolean isMinor;
    private MacroTouch bean;
    private Bitmap bitmap;

    public MacroTouchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        debugInit();
    }

    public MacroTouchView(Context context) {
        this(context, null);
    }

    // Sets a default bean so the bitmap exists before measuring
    private void debugInit() {
        MacroTouch bean = new MacroTouch();
        bean.setCode(11);
        bean.setIndex(0);
        setTouchBean(bean);
    }

    private Bitmap createBitmap(Context context) {
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_touch_point_macro);
        Bitmap tagBitmap = BitmapFactory.decodeResource(context.getResources(),
                isMinor ? R.drawable.p30_ic_touch_point_macro_index : R.drawable.p30_ic_touch_point_macro_del);
        rectBody.set(0,0, srcBitmap.getWidth(), srcBitmap.getHeight());
        rectTag.set(0,0, tagBitmap.getWidth(), tagBitmap.getHeight());

        // The tag centre is placed on a circle of half the body's larger side, around the body
        // centre.
        float radius = Math.max(srcBitmap.getWidth(), srcBitmap.getHeight()) / 2f;
        // Canvas y grows downward, so -45° puts the tag at the upper right and 45° at the lower
        // right.
        double radians = Math.toRadians(isMinor ? 45 : -45);
        double tagOffsetX = radius * Math.cos(radians);
        double tagOffsetY = radius * Math.sin(radians);

        // The bitmap grows by twice the tag offset, so the body stays centred. Example: a 100x100
        // body with a 30x30 tag gives radius 50 and offsets of about 35.36. The width is then
        // max(100, 30 + 70.71), which rounds to 101.
        int dstWidth = (int) Math.round(Math.max(srcBitmap.getWidth(), tagBitmap.getWidth() + 2 * Math.abs(tagOffsetX)));
        int dstHeight = (int) Math.round(Math.max(srcBitmap.getHeight(), tagBitmap.getHeight() + 2 * Math.abs(tagOffsetY)));

        // Continuing the example, the body moves to (0.5, 0.5), and the tag's left edge lands near
        // 50.5 + 35.36 - 15 = 70.86.
        rectBody.offsetTo((dstWidth - rectBody.width()) /2, (dstHeight - rectBody.height()) /2);
        rectTag.offsetTo((float) (rectBody.centerX() + tagOffsetX - tagBitmap.getWidth() /2f), (float) (rectBody.centerY() + tagOffsetY - tagBitmap.getHeight() /2f));
        paint.setAlpha(255);
        Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        canvas.drawBitmap(srcBitmap, rectBody.left, rectBody.top, null);
        canvas.drawBitmap(tagBitmap, rectTag.left, rectTag.top, null);

        // The label comes from the string resource mapped to the bean's code. Labels longer than
        // two characters use 12sp instead of 16sp.
        String text = context.getString(ConsHelper.getButtonString(bean.getCode()));
        float textSize = DimensUtil.getSpUnit(context, text.length() > 2 ? 12 : 16);
        paint.setTextSize(textSize);
        // The offset computed for the current paint is added to the centre y to place the text
        // baseline, so it must be taken after setTextSize.
        float textYOffset = ViewUtils.getTextBaseline(paint);
        canvas.drawText(text, rectBody.centerX(), rectBody.centerY() + textYOffset, paint);

        if (isMinor) {
            // The index is shown 1-based: a bean with index 1 is labelled "2".
            String indexString = String.valueOf(bean.getIndex() + 1);
            float indexTextSize = DimensUtil.getSpUnit(context, 10);
            paint.setTextSize(indexTextSize);
            float indexTextYOffset = ViewUtils.getTextBaseline(paint);
            canvas.drawText(indexString, rectTag.centerX(), rectTag.centerY() + indexTextYOffset, paint);
        }
        canvas.save();
        return dstBitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the view is always exactly the size of the rendered
        // bitmap.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha 120 fades the whole pre-rendered bitmap, body, tag and text alike.
        paint.setAlpha(120);
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /**
     * Only rebuilds the bitmap. The new size and look take effect at the next measure and draw
     * pass.
     */
    public void setTouchBean(MacroTouch value) {
        bean = value;
        isMinor = bean.getIndex() > 0;
        bitmap = createBitmap(getContext());
    }

    public MacroTouch getTouchBean() {
        return bean;
    }

    /**
     * The bitmap is drawn at (0, 0), so this is the body centre in view coordinates, truncated to
     * an int.
     */
    public int getBodyCenterX() {
        return (int) rectBody.centerX();
    }

    public int getBodyCenterY() {
        return (int) rectBody.centerY();
    }
}
