/*
 * Shows live wheel input while the screen is visible: onStart caps the angle bar at the angle of
 * the device's current profile and turns the wheel's test mode on, and onStop turns it off again.
 * Between those calls each test event updates the angle bar, the three pedal bars and the pressed
 * keys in all three mapping views.
 */
package com.lanvaro.v9.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.v9.databinding.V9ActivityTestBinding;
import com.lanvaro.v9.device.TestData;
import com.lanvaro.v9.device.Wheel_V9;
import com.lanvaro.v9.event.V9TestEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class V9TestActivity extends AppCompatActivity {
    private V9ActivityTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        binding = V9ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration pairs with the unregister in onStop, so events arrive only while the screen
        // is visible.
        EventBus.getDefault().register(this);
        //设置方向盘最大角度
        binding.psbAngle.setMax(Wheel_V9.instance.getDeviceProfile().getAngle());
        Wheel_V9.instance.toggleTestMode(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Test mode is switched off before unregistering, ending the stream whose events this
        // screen would no longer receive.
        Wheel_V9.instance.toggleTestMode(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Test data is posted from the GATT callback thread; the views are updated on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestEvent(V9TestEvent event) {
        TestData data = event.testData;
        binding.psbAngle.setValue(data.getAngle());
        binding.psbClutch.setValue(data.getClutch());
        binding.psbBrake.setValue(data.getBrake());
        binding.psbAcc.setValue(data.getAcc());
        // The same press array goes to each of the three mapping views.
        binding.mapWheel.setPressArray(data.getPressArray());
        binding.mapPedal.setPressArray(data.getPressArray());
        binding.mapLever.setPressArray(data.getPressArray());
    }
}
