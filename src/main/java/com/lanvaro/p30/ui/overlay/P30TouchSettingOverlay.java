/*
 * Full-screen overlay that hosts one of three setting editors, chosen by an int in the launch
 * bundle. The bundle is passed to the editor as its starting data. Cancel just closes the overlay.
 * Complete first sends the editor's result bundle to an optional OverlayCallback and then closes,
 * so the result is delivered before the overlay goes away.
 */
package com.lanvaro.p30.ui.overlay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.ui.overlay.OverlayCallback;
import com.lanvaro.p30.ui.widget.P30ButtonSettingLayout;
import com.lanvaro.p30.ui.widget.P30MacroSettingLayout;
import com.lanvaro.p30.ui.widget.P30StickSettingLayout;
import com.lanvaro.p30.ui.widget.P30TouchSettingLayout;

public class P30TouchSettingOverlay extends BaseOverlay {
    /**
     * Set by the starter; if it is unset, a completed edit is discarded.
     */
    private OverlayCallback callback;

    @Override
    protected View onCreateView(Context context) {
        Bundle bundle = getBundle();
        // With no type in the bundle the default is 1, so a stick editor is built.
        P30TouchSettingLayout settingLayout = getSettingLayout(bundle.getInt(
                "com.lanvaro.p30.EXTRA_PROPERTY_TYPE", 1), context);
        settingLayout.setData(bundle);
        settingLayout.setCallback(new P30TouchSettingLayout.Callback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onComplete(Bundle bundle) {
                // Note the inner bundle here is the editor's result, not the launch bundle from
                // getBundle.
                if (callback != null) {
                    callback.onOverlayResult(bundle);
                }
                finish();
            }
        });
        return settingLayout;
    }

    private P30TouchSettingLayout getSettingLayout(int type, Context context) {
        P30TouchSettingLayout layout;
        switch (type) {
            case 0:
                layout = new P30ButtonSettingLayout(context);
                break;
            case 1:
                layout = new P30StickSettingLayout(context);
                break;
            case 2:
                layout = new P30MacroSettingLayout(context);
                break;
            default:
                // Any type outside 0 to 2 fails during view creation, so callers must pass one of
                // the three known values.
                throw new IllegalStateException("type not support yet.");
        }
        return layout;
    }

    public void setCallback(OverlayCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onLayoutParamsCreated(WindowManager.LayoutParams lp) {
        // Not focusable, so this overlay receives touches but not key focus or the input method.
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }
}
