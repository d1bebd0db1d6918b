/*
 * Key test screen that shows the keyboard's connection state and battery level and feeds input to
 * the test view. Key events from external input devices, and keyboard and mouse test events from
 * the EventBus, all go to binding.vTest. Battery events refresh the status text. Touch on the
 * device is switched off in onStart and back on in onStop, and EventBus registration covers the
 * same span.
 */
package com.lanvaro.k30.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30ActivityKeyTestBinding;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.event.DevBatteryEvent;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.device.event.K30MsTestEvent;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class K30KeyTestActivity extends ImmersiveActivity {

    // region Member

    private K30ActivityKeyTestBinding binding;

    private boolean connected;
    private int battery;

    // endregion Member

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = K30ActivityKeyTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Connection state is read only here. Battery is read only when connected, otherwise it
        // stays 0 until a DevBatteryEvent arrives.
        connected = Array_K30.instance.get().isConnected();
        if (connected) {
            battery = Array_K30.instance.get().getBattery();
        }
        updateState();

        binding.tvBack.setOnClickListener(v -> finish());
        binding.tvTouchTest.setOnClickListener(v -> startActivity(new Intent(K30KeyTestActivity.this, K30TouchTestActivity.class)));
        binding.tvReset.setOnClickListener(v -> binding.vTest.reset());
    }

    private void updateState() {
        binding.tvState.setText(getString(R.string.k30_keyboard_test_state, connected ? getString(R.string.k30_keyboard_test_connected) : getString(R.string.k30_keyboard_test_disconnected)));
        binding.tvBattery.setText(getString(R.string.k30_keyboard_test_battery, battery));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        // Because touch is turned back on in onStop, leaving this screen, including for the touch
        // test, enables touch again.
        Array_K30.instance.get().writeTouchEnable(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Array_K30.instance.get().writeTouchEnable(true);

        EventBus.getDefault().unregister(this);
    }

    // endregion Lifecycle

    // region Event Bus

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events from external devices update the test view and are consumed. All other key
        // events go through normal dispatch, so the activity still handles them.
        if (isExternal(event.getDevice())) {
            Timber.d(KeyEvent.keyCodeToString(event.getKeyCode()));
            binding.vTest.update(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * <p>
     * 反射调用
     *
     * @param device : 输入源设备
     * @return boolean
     */
    private boolean isExternal(InputDevice device) {
        try {
            // Looks up InputDevice.isExternal by reflection on every event. Any failure, including
            // a null device, returns false, so the event is dispatched normally.
            Method isExternal = InputDevice.class.getDeclaredMethod("isExternal");
            return (boolean) isExternal.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardTestEvent(K30KbTestEvent event) {
        binding.vTest.update(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMouseTestEvent(K30MsTestEvent event) {
        binding.vTest.update(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevBatteryEvent(DevBatteryEvent event) {
        // Only the battery changes here; the connected flag keeps the value read in onCreate.
        battery = event.battery;
        updateState();
    }

    // endregion Event Bus
}
