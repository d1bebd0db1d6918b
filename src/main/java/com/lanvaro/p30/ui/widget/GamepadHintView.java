/*
 * Draws a translucent hint overlay of a controller layout. For each stick, button and macro entry
 * in the configuration, it paints a small key background centred on the stored position and writes
 * that key's label on it. setProperties only stores the configuration, so the new layout appears
 * on the next redraw. The one Paint carries white at alpha 130, which dims the bitmap as well as
 * the text.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p30.R;
import com.lanvaro.p30.device.ProtocolCons;
import com.lanvaro.p30.ui.bean.ButtonProperty;
import com.lanvaro.p30.ui.bean.ConfigProperties;
import com.lanvaro.p30.ui.bean.MacroProperty;
import com.lanvaro.p30.ui.bean.StickProperty;

public class GamepadHintView extends View {

    private Paint mPaint;
    private ConfigProperties mProperties;
    private Bitmap mButtonBg;

    public GamepadHintView(Context context) {
        this(context, null);
    }

    public GamepadHintView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GamepadHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setTextSize(DimensUtil.getSpUnit(context, 8));
        mPaint.setColor(Color.WHITE);
        // This alpha also applies to drawBitmap, so the key background is drawn at about half
        // opacity, not only the label.
        mPaint.setAlpha(130);
        mButtonBg = BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_small_key);
    }

    public void setProperties(ConfigProperties properties) {
        mProperties = properties;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mProperties == null) {
            return;
        }
        // Sticks, then buttons, then macros are drawn in that order, so a later entry paints over
        // an overlapping earlier one. A null list is skipped.
        if (mProperties.getSticks() != null) {
            for(StickProperty item : mProperties.getSticks()) {
                drawKeyWithText(canvas, item.getX(), item.getY(), item.getCode());
            }
        }

        if (mProperties.getButtons() != null) {
            for(ButtonProperty item : mProperties.getButtons()) {
                drawKeyWithText(canvas, item.getX(), item.getY(), item.getCode());
            }
        }


        if (mProperties.getMacros() != null) {
            for(MacroProperty item : mProperties.getMacros()) {
                drawKeyWithText(canvas, item.getX(), item.getY(), item.getCode());
            }
        }
    }

    private void drawKeyWithText(Canvas canvas, int cx, int cy, int code) {
        // Positions are stored as the key centre (ButtonView.getProperty).
        int left = cx - mButtonBg.getWidth() / 2;
        int top = cy - mButtonBg.getHeight() / 2;
        canvas.drawBitmap(mButtonBg,left,top,mPaint);
        String text = ProtocolCons.GAMEPAD_TEXT_MAP.get(code);
        Rect textRect = new Rect();
        // The size is reset for every key because the paint is shared: a four-character label is
        // drawn at 6sp, a three-character one at 8sp.
        mPaint.setTextSize(DimensUtil.getSpUnit(getContext(), text.length() > 3 ? 6f : 8f));
        mPaint.getTextBounds(text, 0,text.length(), textRect);
        // Integer division centres the text horizontally: a 40px background with 21px of text
        // gives x = left + 9.
        float x = left +(mButtonBg.getWidth() -textRect.width()) /2;
        // The baseline sits half the text height below the key centre: a 40px background with
        // 10px-high text gives y = top + 25.
        float y =  top + (mButtonBg.getHeight() + textRect.height()) /2;
        canvas.drawText(text, x, y,mPaint);

    }
}
