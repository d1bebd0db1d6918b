/*
 * Renders a semi-transparent touch-point badge: a body icon with a delete icon on its upper-right
 * rim, and the label for the bean's code centred on the body. setTouchBean stores the bean and
 * rebuilds the composite bitmap, onMeasure sizes the view exactly to that bitmap, and onDraw
 * paints it at alpha 120. The constructor installs a default bean, so a bitmap exists before the
 * first measure.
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
import com.lanvaro.p30.device.ButtonTouch;
import com.lanvaro.p30.device.ConsHelper;
import com.lanvaro.p30.device.Cons_P30;

public class ButtonTouchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private ButtonTouch bean;
    private final RectF rectBody = new RectF();
    private final RectF rectDel = new RectF();

    public ButtonTouchView(Context context) {
        this(context, null);
    }

    public ButtonTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // Sets a bean with code 13, so bitmap is non-null by the time onMeasure and onDraw run.
        debugInit();
    }

    private void debugInit() {
        ButtonTouch bean = new ButtonTouch();
        bean.setCode(13);
        setTouchBean(bean);
    }

    private Bitmap createBitmap(Context context) {
        Bitmap body = BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_touch_point_button);
        Bitmap del = BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_touch_point_button_del);
        rectBody.set(0, 0, body.getWidth(), body.getHeight());
        rectDel.set(0, 0, del.getWidth(), del.getHeight());
        // The delete icon's centre sits on the body's circle at -45 degrees, which with y pointing
        // down is up and to the right.
        float bodyRadius = Math.max(body.getWidth(), body.getHeight()) / 2f;
        double degree = Math.toRadians(-45);
        double dx = bodyRadius * Math.cos(degree);
        double dy = bodyRadius * Math.sin(degree);
        // The canvas fits either the centred body or the delete icon mirrored on both sides. A 100
        // px body and a 40 px delete icon give radius 50, dx ≈ 35.36, width round(max(100,
        // 110.71)) = 111, the body at 5.5, and the delete centre near (90.86, 20.14).
        int width = (int) Math.round(Math.max(body.getWidth(), del.getWidth() + Math.abs(dx) * 2));
        int height = (int) Math.round(Math.max(body.getHeight(), del.getHeight() + Math.abs(dy) * 2));
        rectBody.offsetTo((width - rectBody.width()) / 2f, (height - rectBody.height()) / 2f);
        rectDel.offsetTo((float) (rectBody.centerX() + dx - del.getWidth() / 2f), (float) (rectBody.centerY() + dy - del.getHeight() / 2f));
        // Restores full opacity, because onDraw leaves the shared paint at alpha 120, which would
        // otherwise fade the label baked in here.
        paint.setAlpha(255);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(body, rectBody.left, rectBody.top, null);
        canvas.drawBitmap(del, rectDel.left, rectDel.top, null);
        String text = context.getString(ConsHelper.getButtonString(bean.getCode()));
        // Labels for the eye-view type use 12 sp and the others 16 sp; labels longer than two
        // characters drop to 8 sp and 12 sp.
        boolean isView = bean.getType() == Cons_P30.BUTTON_TOUCH_TYPE_WITH_STICK_EYE_VIEW;
        float TOUCH_LABEL_FONT_SIZE = isView ? 12 : 16;
        if (text.length() > 2) {
            //如果超过两个字符，字体缩小
            TOUCH_LABEL_FONT_SIZE = isView ? 8 : 12;
        }
        float bodyTextSize = DimensUtil.getSpUnit(context, TOUCH_LABEL_FONT_SIZE);
        paint.setTextSize(bodyTextSize);
        float textOffset = ViewUtils.getTextBaseline(paint);
        canvas.drawText(text, rectBody.centerX(), rectBody.centerY() + textOffset, paint);
        canvas.save();
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes the composite bitmap's size.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(120);
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    public void setTouchBean(ButtonTouch bean) {
        this.bean = bean;
        this.bitmap = createBitmap(getContext());
    }

    public ButtonTouch getTouchBean() {
        return bean;
    }

    /**
     * Body centre in this view's own coordinates, as placed by createBitmap.
     */
    public int getBodyCenterX() {
        return (int) rectBody.centerX();
    }

    public int getBodyCenterY() {
        return (int) rectBody.centerY();
    }
}
