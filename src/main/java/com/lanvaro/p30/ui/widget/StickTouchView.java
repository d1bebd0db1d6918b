/*
 * Builds one off-screen bitmap for a joystick touch point and draws it translucently as the whole
 * view. setTouchBean stores the StickTouch and rebuilds the bitmap with createBitmap. createBitmap
 * sets rectBody and rectDel, sizes the bitmap, and draws optional guide lines, the stick image,
 * the delete icon and the stick label. onMeasure sizes the view to that bitmap, and onDraw paints
 * it. The shared dashed Paint is used opaque while building the bitmap and at alpha 120 when
 * drawing it, so createBitmap resets the alpha first.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p30.R;
import com.lanvaro.p30.device.ConsHelper;
import com.lanvaro.p30.device.Cons_P30;
import com.lanvaro.p30.device.StickTouch;

public class StickTouchView extends View {
    /**
     * Dashed 1dp stroke in the primary colour; shared by the bitmap's guide lines and by onDraw,
     * which changes its alpha.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickTouch bean;
    private Bitmap bitmap;
    private final TextPaint textPaint = new TextPaint();
    /**
     * Vertical offset from ViewUtils.getTextBaseline, computed once for textPaint and added to the
     * body centre y when drawing the label.
     */
    private final float textBaseline;
    /**
     * Rectangles are in bitmap coordinates, which are also the view's, since onDraw draws the
     * bitmap at 0,0.
     */
    private final RectF rectBody = new RectF();
    private final RectF rectDel = new RectF();

    public StickTouchView(Context context) {
        this(context,null);
    }

    public StickTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DimensUtil.getDpUnit(getContext(),1));
        paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.p30_colorPrimary));

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DimensUtil.getSpUnit(getContext(),16));
        textPaint.setColor(0xFFFFFFFF);
        textBaseline = ViewUtils.getTextBaseline(textPaint);

        // Runs last so that bean and bitmap are set before onMeasure or onDraw read them.
        debugInit();
    }

    /**
     * Installs a default StickTouch (stick 1, type 1, axial radius 100) through setTouchBean, so
     * the view has a bitmap as soon as it is constructed.
     */
    private void debugInit(){
        StickTouch stickTouch = new StickTouch();
        stickTouch.setStick(1);
        stickTouch.setType(1);
        stickTouch.setAxialRadius(100);

        setTouchBean(stickTouch);
    }

    private Bitmap createBitmap(Context context){
        Bitmap stick = BitmapFactory.decodeResource(context.getResources(),R.drawable.p30_ic_touch_point_stick);
        Bitmap del = BitmapFactory.decodeResource(context.getResources(),R.drawable.p30_ic_touch_point_button_del);

        rectBody.set(0,0,stick.getWidth(),stick.getHeight());
        rectDel.set(0,0,del.getWidth(),del.getHeight());

        // The delete icon sits on a circle of radius r around the body centre.
        float r = Math.max(stick.getWidth(),stick.getHeight()) / 2F;

        float angle = - 45; // 删除按钮所在的角度
        double radians = Math.toRadians(angle);
        double xOffsetRaw = r * Math.cos(radians); // x坐标偏移
        double yOffsetRaw = r * Math.sin(radians); // y坐标偏移

        // Leaves room for the icon on either side of the centre, e.g. with an 80x80 stick and a
        // 24x24 icon, r=40, offsets ±28.28, so w = round(max(80, 24+56.57)) = 81 and h = 81.
        int w = (int) Math.round(Math.max(stick.getWidth(), del.getWidth() + Math.abs(xOffsetRaw) * 2));
        int h = (int) Math.round(Math.max(stick.getHeight(), del.getHeight() + Math.abs(yOffsetRaw) * 2));

        //类型1和5需要绘制中央十字架部分、放大背景
        boolean big = false;
        if(bean.getType() == Cons_P30.STICK_TOUCH_TYPE_AXIAL||
                bean.getType() == Cons_P30.STICK_TOUCH_TYPE_REVERSE)
            big = true;

        if(big){
            // The guide area spans 4 × axial radius, e.g. radius 100 gives a 400x400 bitmap,
            // replacing the 81x81 size from the example above.
            w = Math.max(bean.getAxialRadius() * 4,w);
            h = Math.max(bean.getAxialRadius() * 4,h);
        }

        //将摇杆区域剧中绘制

        rectBody.offsetTo((w - rectBody.width())/2,(h - rectBody.height())/2);

        // A negative y offset moves the icon up, so -45° places it at the upper right. With the
        // 400x400 example, the body centre is (200,200) and the icon's top-left is (216.28,
        // 159.72).
        rectDel.offsetTo((float) (rectBody.centerX() + xOffsetRaw - del.getWidth() / 2F),
                (float) (rectBody.centerY() + yOffsetRaw - del.getHeight() / 2F));

        // onDraw leaves the shared paint at alpha 120; reset it so the guide lines are baked in
        // fully opaque.
        paint.setAlpha(255);
        Bitmap bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if(big){
            // 背景圆形
            canvas.drawCircle(rectBody.centerX(), rectBody.centerY(), (h - paint.getStrokeWidth()) / 2, paint);
            // 十字架的水平线
            canvas.drawLine(0, rectBody.centerY(), w, rectBody.centerY(), paint);
            // 十字架的垂直线
            canvas.drawLine(rectBody.centerX(), 0, rectBody.centerX(), h, paint);
        }

        canvas.drawBitmap(stick,rectBody.left,rectBody.top,null);  //绘制摇杆body
        canvas.drawBitmap(del,rectDel.left,rectDel.top,null);

        canvas.drawText(getContext().getString(ConsHelper.getStickString(bean.getStick())),
                rectBody.centerX(),
                rectBody.centerY() + textBaseline,
                textPaint);

        canvas.save();
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(),bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(120);
        canvas.drawBitmap(bitmap,0,0,paint);
    }

    /**
     * Rebuilds the bitmap right away from the new bean. The new size and image take effect on the
     * next measure and draw pass.
     */
    public void setTouchBean(StickTouch bean){
        this.bean = bean;
        this.bitmap = createBitmap(getContext());
    }

    public StickTouch getTouchBean(){
        return this.bean;
    }

    /**
     * Centre of the stick body in view coordinates, truncated to int; it depends on the bitmap
     * built by the last setTouchBean.
     */
    public int getBodyCenterX(){
        return (int) rectBody.centerX();
    }

    public int getBodyCenterY(){
        return (int) rectBody.centerY();
    }
}
