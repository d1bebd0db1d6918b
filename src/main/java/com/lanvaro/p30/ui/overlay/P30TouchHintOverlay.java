/*
 * Pass-through overlay that draws the current device's saved gamepad layout hints over the screen.
 * Visibility is the AND of two flags: showing, toggled by a button press from the event bus, and
 * visible, driven by the background and foreground hooks. Entering the foreground reloads the
 * config from the database, so edits made elsewhere show up. The overlay registers with EventBus
 * in onCreate and unregisters in onDestroy.
 */
package com.lanvaro.p30.ui.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.event.P30TestEvent;
import com.lanvaro.p30.ui.bean.ConfigProperties;
import com.lanvaro.p30.ui.widget.GamepadHintView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P30TouchHintOverlay extends BaseOverlay {
    private View root;
    /**
     * User toggle flipped by the hardware button; kept separate from visible so hiding in the
     * background does not lose the user's choice.
     */
    private boolean showing = true;
    private boolean visible = true;
    private final Gson gson = new Gson();

    @Override
    public void onCreate(Context context) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected View onCreateView(Context context) {
        root = new GamepadHintView(context);
        initData();
        root.setBackgroundColor(Color.TRANSPARENT);
        return root;
    }

    @Override
    protected void onLayoutParamsCreated(WindowManager.LayoutParams lp) {
        // Not touchable as well as not focusable, so touches fall through to the app under the
        // hints.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    @Override
    public void onEnterBackground() {
        visible = false;
        setVisible();
    }

    @Override
    public void onEnterForeground() {
        visible = true;
        initData();
        setVisible();
    }

    private void initData() {
        // Looks up the stored config by the current device's address; with no row the view keeps
        // its earlier properties.
        DeviceConfigContract data = DBHelper.queryContractByAddress(Array_P30.instance
                .get().getDevice().getAddress());
        if (data != null) {
            // The stored detail is JSON twice over: an outer LocalGameConfig whose configJson
            // field holds the ConfigProperties JSON.
            LocalGameConfig config = gson.fromJson(data.getConfigDetail(), LocalGameConfig.class);
            ((GamepadHintView) root).setProperties(gson.fromJson(config.getConfigJson(),
                    ConfigProperties.class));
        }
    }

    private void setVisible() {
        getRootView().setVisibility(showing && visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP30TestEvent(P30TestEvent event) {
        // button index 13 toggles the hint display
        boolean pressed = event.pressArray.get(13);
        // Only presses toggle; events with the button not pressed leave the state unchanged.
        if (pressed) {
            showing = !showing;
            setVisible();
        }
    }
}
