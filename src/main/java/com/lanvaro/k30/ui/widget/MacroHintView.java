/*
 * Renders a macro key preview into an offscreen bitmap once, then shows that bitmap. The
 * constructor and setSetting both rebuild it through createBitmap. createBitmap picks a body image
 * from the setting's key and places a small badge on the body's circle at 45 degrees down and to
 * the right. It then writes the key label and the one-based order number. onMeasure sizes the view
 * to exactly that bitmap, and onDraw copies it through the shared paint, whose lighting filter
 * also applies to the copied image.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.k30.R;
import com.lanvaro.k30.device.Cons_K30;
import com.lanvaro.k30.device.Key;
import com.lanvaro.k30.device.MacroSetting;

public class MacroHintView extends View {
    private MacroSetting setting;
    /**
     * Holds centre alignment and the lighting filter for every text draw in createBitmap and for
     * the bitmap copy in onDraw, so changing either affects both.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap bodyBg;
    private final RectF rectBody = new RectF();
    private final RectF rectIndex = new RectF();


    /**
     * Prerendered image; onMeasure reads its size, so it has to be built before the first measure,
     * which the constructor does.
     */
    private Bitmap bitmap;

    private int width;
    private int height;
    private int bodyRadius;
    private int bodyX;
    private int bodyY;
    private int normalColor;
    private int overColor;
    private String text;
    private float textSize;
    private int textX;
    private int textY;
    private String index;
    private int indexBgRadius;
    private int indexBgX;
    private int indexBgY;
    private float indexSize;
    private int indexX;
    private int indexY;
    private Bitmap indexBg;

    private boolean needText;

    public MacroHintView(Context context) {
        this(context, null);
    }

    public MacroHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // The multiply term 0xffffff keeps every channel as is, and the add term is summed per
        // channel and clamped at 255, so this filter can only lighten pixels.
        paint.setColorFilter(new LightingColorFilter(0xffffff, 0xffa270));
        // The setting is still null here, so this first bitmap holds only the generic key image,
        // with no label and no badge.
        bitmap = createBitmap(context);
    }


    private Bitmap createBitmap(Context context) {

        Bitmap body = BitmapFactory.decodeResource(context.getResources(), getBodyRes());
        Bitmap index = BitmapFactory.decodeResource(context.getResources(), R.drawable.k30_ic_touch_macro_index);

        rectBody.set(0, 0, body.getWidth(), body.getHeight());
        rectIndex.set(0, 0, index.getWidth(), index.getHeight());

        // r is half the body's larger side, and x and y are that radius at 45 degrees. For an
        // 80x80 body, r is 40 and x and y are each about 28.28.
        float r = Math.max(body.getWidth(), body.getHeight()) / 2f;
        double angle = Math.toRadians(45);
        double x = r * Math.cos(angle);
        double y = r * Math.sin(angle);
        // The canvas must fit the badge centred x and y away from the body centre. With a 24x24
        // badge, w is max(80, 24 + 56.57), which rounds to 81.
        int w = (int) Math.round(Math.max(body.getWidth(), index.getWidth() + Math.abs(x) * 2));
        int h = (int) Math.round(Math.max(body.getHeight(), index.getHeight() + Math.abs(y) * 2));

        rectBody.offsetTo((w - rectBody.width()) / 2, (h - rectBody.height()) / 2);
        // Puts the badge centre on the body's circle at the lower right. With the numbers above,
        // the badge's left edge is 40.5 + 28.28 - 12 = 56.78, and its right edge at 80.78 stays
        // inside the 81-pixel canvas.
        rectIndex.offsetTo((float) (rectBody.centerX() + x - index.getWidth() / 2f), (float) (rectBody.centerY() + y - index.getHeight() / 2f));

        // The paint is shared with drawBody and drawIndex, which change its alpha, so the text is
        // set back to opaque here.
        paint.setAlpha(255);

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        //画中心按键
        canvas.drawBitmap(body,rectBody.left,rectBody.top,null);
        // With no setting, only the body image is drawn.
        if (setting != null) {
            // Keys whose source value is 2 use MOUSE_MAP, except codes 1 to 3, which getBodyRes
            // gives their own images.
            if (setting.getKey().getFrom() == 2) {
                if (setting.getKey().getCode() == 1
                || setting.getKey().getCode() == 2
                || setting.getKey().getCode() == 3) {
                    //左键 右键 中键不需要文字

                } else {
                    String text = Cons_K30.MOUSE_MAP.get(setting.getKey().getCode(), "?");
                    // Labels of one or two characters are drawn at 16sp and longer ones at 12sp; a
                    // code missing from the map draws "?" at 16sp.
                    float textSize = DimensUtil.getSpUnit(context, text.length() <= 2 ? 16 : 12);
                    paint.setTextSize(textSize);
                    // Adding the baseline offset to the centre Y centres the text vertically, and
                    // Align.CENTER centres it horizontally.
                    float baseline = ViewUtils.getTextBaseline(paint);
                    canvas.drawText(text, rectBody.centerX(), rectBody.centerY() + baseline, paint);
                }

            } else {
                // Every source value other than 2 looks its label up in KEYBOARD_MAP.
                String text = Cons_K30.KEYBOARD_MAP.get(setting.getKey().getCode(), "?");
                float textSize = DimensUtil.getSpUnit(context, text.length() <= 2 ? 16 : 12);
                paint.setTextSize(textSize);
                float baseline = ViewUtils.getTextBaseline(paint);
                canvas.drawText(text, rectBody.centerX(), rectBody.centerY() + baseline, paint);
            }
        }

        //画序号
        if (setting != null && setting.getIndex() > 0) {
            String num = String.valueOf(setting.getIndex() + 1);
            float textSize = DimensUtil.getSpUnit(context,10);
            paint.setTextSize(textSize);
            float baseline = ViewUtils.getTextBaseline(paint);
            canvas.drawBitmap(index,rectIndex.left,rectIndex.top,null);
            canvas.drawText(num, rectIndex.centerX(), rectIndex.centerY() + baseline, paint);

        }
        canvas.save();
        return bitmap;
    }

    /**
     * Rebuilds the bitmap right away, and its size can change because the body image depends on
     * the key.
     */
    public void setSetting(MacroSetting setting) {
        this.setting = setting;
        this.bitmap = createBitmap(getContext());
    }

    /**
     * Only source 2 with code 1, 2 or 3 picks a mouse button image; a null setting and every other
     * key use the generic key image.
     */
    private int getBodyRes() {
        if(setting!=null){
            Key key = setting.getKey();
            if(key.getFrom() == 2){
                switch (key.getCode()) {
                    case 1:
                        return R.drawable.k30_ic_touch_mouse_left;
                    case 2:
                        return R.drawable.k30_ic_touch_mouse_right;
                    case 3:
                        return R.drawable.k30_ic_touch_mouse_center;
                }

            }
        }
        return R.drawable.k30_ic_touch_key;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap,0,0,paint);
    }

    /**
     * Draws the body image and label opaque, then lays a translucent circle at alpha 80 of 255
     * over the body.
     */
    private void drawBody(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setAlpha(255);
        paint.setTextSize(textSize);
        canvas.drawBitmap(bodyBg, bodyX, bodyY, paint);
        if (needText) {
            canvas.drawText(text, textX, textY, paint);
        }
        paint.setColor(overColor);
        paint.setAlpha(80);
        canvas.drawCircle(bodyX + bodyRadius, bodyY + bodyRadius, bodyRadius, paint);
    }

    private void drawIndex(Canvas canvas) {
        paint.setColor(normalColor);
        paint.setAlpha(255);
        paint.setTextSize(indexSize);
        canvas.drawBitmap(indexBg, indexBgX, indexBgY, paint);
        if (setting.getIndex() > 0) {
            canvas.drawText(index, indexX, indexY, paint);
        }

    }


}
