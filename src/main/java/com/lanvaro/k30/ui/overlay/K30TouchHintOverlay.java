/*
 * Shows a transparent, touch-through overlay of hints built from the current device's stored
 * config. Its visibility combines two flags: visible follows foreground/background calls, and
 * showing is toggled by a keyboard test event. The view is shown only while both are true. The
 * overlay registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.lanvaro.k30.ui.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.ConfigSettings;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.ui.widget.K30TouchHintView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class K30TouchHintOverlay extends BaseOverlay {
    private boolean showing = true;
    private View root;
    private boolean visible = true;
    private final Gson gson = new Gson();

    @Override
    public void onCreate(Context context) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected View onCreateView(Context context) {
        String address = Array_K30.instance.get().getDevice().getAddress();
        DeviceConfigContract config = DBHelper.queryContractByAddress(address);
        // The stored config is parsed in two steps: the detail JSON gives a LocalGameConfig, whose
        // inner config JSON gives the ConfigSettings for the hint view. If no row matches the
        // address, an empty FrameLayout is shown instead.
        if (config != null) {
            LocalGameConfig localGameConfig = gson.fromJson(config.getConfigDetail(), LocalGameConfig.class);
            root = new K30TouchHintView(context);
            ((K30TouchHintView) root).setSettings(
                gson.fromJson(localGameConfig.getConfigJson(), ConfigSettings.class));
        } else {
            root = new FrameLayout(context);
        }
        root.setBackgroundColor(Color.TRANSPARENT);
        return root;
    }

    @Override
    protected void onLayoutParamsCreated(WindowManager.LayoutParams lp) {
        // FLAG_NOT_TOUCHABLE lets every touch pass through to the window below, so the hints never
        // block input.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    @Override
    public void onEnterBackground() {
        visible = false;
        setVisible();
    }

    @Override
    public void onEnterForeground() {
        visible = true;
        setVisible();
    }

    private void setVisible() {
        getRootView().setVisibility(showing && visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30KbTestEvent(K30KbTestEvent event) {
        // Only press events with this code flip showing, so one press-and-release toggles once;
        // MAIN delivery keeps the view change on the UI thread.
        if (event.code == 71 && event.pressed) {
            showing = !showing;
            setVisible();
        }
    }
}
