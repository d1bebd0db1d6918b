/*
 * Shows the editor for one touch control as a full-screen overlay. The bundle's type picks a
 * K30TouchSettingLayout subclass, which is then filled from the same bundle. Completing passes the
 * result bundle to the registered OverlayCallback and finishes, while cancelling only finishes.
 * For the dpad editor only, it also listens on EventBus for keyboard and mouse test presses and
 * forwards them to the layout as keys.
 */
package com.lanvaro.k30.ui.overlay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.ui.overlay.OverlayCallback;
import com.lanvaro.k30.device.Key;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.device.event.K30MsTestEvent;
import com.lanvaro.k30.ui.widget.K30DpadSettingLayout;
import com.lanvaro.k30.ui.widget.K30KeySettingLayout;
import com.lanvaro.k30.ui.widget.K30MacroSettingLayout;
import com.lanvaro.k30.ui.widget.K30MouseSettingLayout;
import com.lanvaro.k30.ui.widget.K30TouchSettingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class K30TouchSettingOverlay extends BaseOverlay {
    public static final int TYPE_KEY = 0;
    public static final int TYPE_DPAD = 1;
    public static final int TYPE_MOUSE = 2;
    public static final int TYPE_MACRO = 3;

    private K30TouchSettingLayout contentView;
    /**
     * Set by the opener after startOverlay; if it is still null when the user completes, the
     * result is dropped.
     */
    private OverlayCallback callback;

    /**
     * Kept so onDestroy unregisters only when onCreateView registered.
     */
    private int type;


    @Override
    protected View onCreateView(Context context) {
        Bundle bundle = getBundle();
        // A bundle with no type falls back to TYPE_KEY, which is what the map's long press sends
        // for a key or macro whose code is -1.
        type = bundle.getInt("type", TYPE_KEY);
        contentView = getSettingLayout(type, context);
        contentView.setData(bundle);
        contentView.setCallback(new K30TouchSettingLayout.Callback() {
            @Override
            public void onCancel() {
                K30TouchSettingOverlay.this.finish();
            }

            @Override
            public void onComplete(Bundle result) {
                if (callback != null) {
                    callback.onOverlayResult(result);
                }
                K30TouchSettingOverlay.this.finish();
            }
        });
        // Only the dpad editor takes test presses from the device.
        if (type == TYPE_DPAD)
            EventBus.getDefault().register(this);
        return contentView;
    }


    @Override
    public void onDestroy() {
        // Same check as at registration, so unregister always pairs with register.
        if (type == TYPE_DPAD)
            EventBus.getDefault().unregister(this);
    }

    private K30TouchSettingLayout getSettingLayout(int type, Context context) {
        switch (type) {
            case TYPE_KEY:
                return new K30KeySettingLayout(context);
            case TYPE_DPAD:
                return new K30DpadSettingLayout(context);
            case TYPE_MOUSE:
                return new K30MouseSettingLayout(context);
            case TYPE_MACRO:
                return new K30MacroSettingLayout(context);
        }
        // Any value other than the four TYPE constants throws.
        throw new IllegalStateException("type not support yet.");
    }

    public void setCallback(OverlayCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onLayoutParamsCreated(WindowManager.LayoutParams params) {
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30KbTestEvent(K30KbTestEvent event) {
        // Only presses are forwarded; releases are ignored.
        if (event.pressed) {
            if (contentView instanceof K30DpadSettingLayout) {
                // 1: keyboard key
                ((K30DpadSettingLayout) contentView).onKeyReceive(new Key(event.code, 1));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30MsTestEvent(K30MsTestEvent event) {
        if (event.pressed) {
            if (contentView instanceof K30DpadSettingLayout) {
                // 2: mouse key
                ((K30DpadSettingLayout) contentView).onKeyReceive(new Key(event.code, 2));
            }
        }
    }
}
