/*
 * Displays live controller input on a test screen. Key events from external devices and joystick
 * motion update the gamepad view and the two axis labels, and P30TestEvent posts on the EventBus
 * update them too. EventBus registration and the writeTouchEnable(false) call both happen in
 * onStart and are undone in onStop, so events arrive and that setting holds only while the screen
 * is started.
 */
package com.lanvaro.p30.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p30.databinding.P30ActivityButtonTestBinding;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.event.P30TestEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

public class P30ButtonTestActivity extends ImmersiveActivity {
    private P30ActivityButtonTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P30ActivityButtonTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvBack.setOnClickListener(v -> onBackPressed());
        binding.tvReset.setOnClickListener(v -> binding.gamepad.reset());
        binding.tvTouchTest.setOnClickListener(v -> startActivity(new Intent(this, P30TouchTestActivity.class)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Touch is re-enabled in onStop, so every start is paired with a restore when the screen
        // is left.
        Array_P30.instance.get().writeTouchEnable(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Array_P30.instance.get().writeTouchEnable(true);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls the hidden InputDevice#isExternal via reflection; false if it can't be called.
     */
    private boolean isExternal(InputDevice device) {
        try {
            // Looked up on every key event; any failure (method absent, not accessible, null
            // device) is caught and reports false, so the key takes the normal dispatch path.
            Method isExternal = InputDevice.class.getDeclaredMethod("isExternal");
            return (boolean) isExternal.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only keys from external devices are drawn on the gamepad view and consumed; other keys
        // keep their usual behaviour.
        if (isExternal(event.getDevice())) {
            binding.gamepad.update(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Maps an axis value in [-1, 1] to 0..256 around a centre of 128: -1 gives 0, 0 gives 128,
        // 1 gives 256. The cast truncates toward zero, so a slightly negative rest value like
        // -0.005 gives 127.36, which becomes 127.
        int lsx = (int) (128 + (event.getAxisValue(MotionEvent.AXIS_X) * 128));
        int lsy = (int) (128 + (event.getAxisValue(MotionEvent.AXIS_Y) * 128));
        int rsx = (int) (128 + (event.getAxisValue(MotionEvent.AXIS_Z) * 128));
        int rsy = (int) (128 + (event.getAxisValue(MotionEvent.AXIS_RZ) * 128));
        // Snaps 127 to the 128 centre on the X axes only, so a stick at rest shows as centred; Y
        // values are left as computed.
        if (lsx == 127) lsx = 128;
        if (rsx == 127) rsx = 128;
        binding.gamepad.updateStick(lsx, lsy, rsx, rsy);
        binding.gamepad.invalidate();
        binding.tvLsAxis.setText("x:" + lsx + ",y:" + lsy);
        binding.tvRsAxis.setText("x:" + rsx + ",y:" + rsy);

        float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float hatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        // D-pad hat motion is passed to the default handler; pure stick motion is consumed here.
        if (hatX != 0 || hatY != 0) {
            return super.onGenericMotionEvent(event);
        }
        return true;
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP30TestEvent(P30TestEvent event) {
        binding.gamepad.update(event);
        binding.tvLsAxis.setText("x:" + event.lsx + ",y:" + event.lsy);
        binding.tvRsAxis.setText("x:" + event.rsx + ",y:" + event.rsy);
    }
}
