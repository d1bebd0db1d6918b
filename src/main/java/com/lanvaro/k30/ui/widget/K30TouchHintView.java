/*
 * Draws a preview of a touch configuration. Each control in a ConfigSettings is drawn as a
 * semi-transparent bitmap centred on its saved x and y, and keys, repeat groups and macro steps
 * are also labelled with their key name. The paint and the three bitmaps are created once in the
 * constructor and shared by every draw. setSettings only stores the reference and requests no
 * redraw. Where controls overlap, later categories paint over earlier ones, in this order:
 * direction pad, mouse, keys, repeats, macros.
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
import android.view.View;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.k30.R;
import com.lanvaro.k30.device.ConfigSettings;
import com.lanvaro.k30.device.Cons_K30;
import com.lanvaro.k30.device.Key;
import com.lanvaro.k30.device.KeySetting;
import com.lanvaro.k30.device.MacroSetting;

import java.util.List;

public class K30TouchHintView extends View {

    private ConfigSettings mSettings;

    private Paint mPaint;
    private Bitmap mDpadBg;
    private Bitmap mMouseBg;
    private Bitmap mButtonBg;

    public K30TouchHintView(Context context) {
        this(context, null);
    }

    public K30TouchHintView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public K30TouchHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An alpha of 130 out of 255 makes both the bitmaps and the text semi-transparent.
        // drawKeyWithText resets the text size for each key.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setTextSize(DimensUtil.getSpUnit(getContext(), 8));
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(130);
        mDpadBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_hint_dpad);
        mMouseBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_hint_mouse);
        mButtonBg = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_ic_touch_hint_key);
    }

    public void setSettings(ConfigSettings settings) {
        this.mSettings = settings;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Without settings, only the view's own background is drawn.
        if (mSettings == null) {
            return;
        }
        // 方向键
        if (mSettings.getDpadSetting() != null) {
            // Saved x and y are the control's centre.
            canvas.drawBitmap(mDpadBg, mSettings.getDpadSetting().getX() - mDpadBg.getWidth() / 2f,
                    mSettings.getDpadSetting().getY() - mDpadBg.getHeight() / 2f, mPaint);
        }
        // 鼠标
        if (mSettings.getMouseSetting() != null) {
            canvas.drawBitmap(mMouseBg, mSettings.getMouseSetting().getX() - mMouseBg.getWidth() / 2f,
                    mSettings.getMouseSetting().getY() - mMouseBg.getHeight() / 2f, mPaint);
        }
        if (mSettings.getKeySettings() != null) {
            for (KeySetting ks : mSettings.getKeySettings()) {
                drawKeyWithText(canvas, ks.getX(), ks.getY(), ks.getKey());
            }
        }
        if (mSettings.getRepeatsSettings() != null) {
            // Repeat and macro settings are lists of groups, and each entry of every group gets
            // its own button.
            for (List<KeySetting> kss : mSettings.getRepeatsSettings()) {
                for (KeySetting ks : kss) {
                    drawKeyWithText(canvas, ks.getX(), ks.getY(), ks.getKey());
                }
            }
        }
        if (mSettings.getMacrosSettings() != null) {
            for (List<MacroSetting> mcss : mSettings.getMacrosSettings()) {
                for (MacroSetting mcs : mcss) {
                    drawKeyWithText(canvas, mcs.getX(), mcs.getY(), mcs.getKey());
                }
            }
        }
    }

    /**
     * The offsets use integer division, so a 41 px wide bitmap shifts left by 20 px.
     */
    private void drawKeyWithText(Canvas canvas, int x, int y, Key key) {
        // 按钮, centred on x and y
        x -= mButtonBg.getWidth() / 2;
        y -= mButtonBg.getHeight() / 2;
        canvas.drawBitmap(mButtonBg, x, y, mPaint);
        String text;
        // A source of 1 looks the code up in the keyboard name table, and any other source uses
        // the mouse table.
        if (key.getFrom() == 1) {
            text = Cons_K30.KEYBOARD_MAP.get(key.getCode());
        } else {
            text = Cons_K30.MOUSE_MAP.get(key.getCode());
        }
        Rect textRect = new Rect();
        // Labels longer than three characters shrink to 6sp. The size stays on the shared paint
        // until the next key sets it again.
        mPaint.setTextSize(DimensUtil.getSpUnit(getContext(), text.length() > 3 ? 6 : 8));
        mPaint.getTextBounds(text, 0, text.length(), textRect);
        // Centres the text in the button: a 40 px button with 20 px wide text starts the text at x
        // + 10. The baseline sits half the text height below the button's middle.
        canvas.drawText(text, x + (mButtonBg.getWidth() - textRect.width()) / 2,
                y + (mButtonBg.getHeight() + textRect.height()) / 2, mPaint);
    }
}
