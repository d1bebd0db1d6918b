/*
 * Runs a gyro write-then-read exchange with the device from one start button. Tapping start sends
 * the gyro write if the device is connected, otherwise shows a toast. Event-bus responses drive
 * the rest: command 9 success schedules a gyro read 200 ms later and failure shows an error;
 * command 137 success shows completion, while failure schedules another read, so reads repeat
 * every 200 ms until one succeeds.
 */
package com.lanvaro.p50.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityGyroBinding;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.event.DevRespEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P50sGyroActivity extends ImmersiveActivity {

    /**
     * Created with the activity on its thread, so readAction runs on that looper after each delay.
     */
    private final Handler handler = new Handler();

    private P50ActivityGyroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivityGyroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        binding.tvBack.setOnClickListener(v -> finish());
        binding.tvStart.setOnClickListener(v -> {
            if (PXN_P50S.instance.isConnected()) {
                PXN_P50S.instance.writeGyro();
            } else {
                Toast.makeText(this, R.string.p50_toast_device_unavailable, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        if (event.cmd == 9) {
            if (event.success) {
                handler.postDelayed(readAction, 200);
            } else {
                Toast.makeText(this, R.string.p50_gyro_error, Toast.LENGTH_SHORT).show();
            }
        }
        if (event.cmd == 137) {
            if (event.success) {
                Toast.makeText(this, R.string.p50_gyro_complete, Toast.LENGTH_SHORT).show();
            } else {
                handler.postDelayed(readAction, 200);
            }
        }
    }

    /**
     * Declared after the subscriber but set at construction, so it exists before any event can
     * arrive.
     */
    private final Runnable readAction = () -> PXN_P50S.instance.readGyro();

}
