/*
 * Runs a gyroscope procedure for the P50 gamepad. Start sends a write through Gamepad_P50 when the
 * device is connected and shows a loading group; otherwise it shows a toast. Device replies arrive
 * as DevRespEvent on the main thread through EventBus. A successful 0x09 reply, or a failed 0x89
 * reply, schedules a read 200 ms later. A successful 0x89 reply hides the loading group and
 * reports completion. The activity is registered with EventBus from onCreate to onDestroy.
 */
package com.lanvaro.p50.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityGyroBinding;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.event.DevRespEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陀螺仪界面
 */
public class P50GyroActivity extends ImmersiveActivity {

    private P50ActivityGyroBinding binding;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread.
     */
    private final Handler handler = new Handler();

    /**
     * One shared Runnable, so every delayed read posts the same object.
     */
    private final Runnable readAction = () -> Gamepad_P50.instance.readGyro();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = P50ActivityGyroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registration must come before Start is tapped, or the reply to the write is missed.
        EventBus.getDefault().register(this);

        binding.tvBack.setOnClickListener(v -> finish());

        binding.tvStart.setOnClickListener(v -> {

            if (Gamepad_P50.instance.isConnected()) {
                Gamepad_P50.instance.writeGyro();

                binding.groupLoading.setVisibility(View.VISIBLE);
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
        // A failed 0x09 reply stops the procedure: the loading group is hidden and an error toast
        // is shown.
        if (event.cmd == 0x09) {

            if (event.success) {
                handler.postDelayed(readAction, 200L);
            } else {
                binding.groupLoading.setVisibility(View.GONE);

                Toast.makeText(this, R.string.p50_gyro_error, Toast.LENGTH_SHORT).show();
            }
        }
        // Failed 0x89 replies keep the cycle going, so reads repeat every 200 ms until a
        // successful 0x89 reply arrives.
        if (event.cmd == 0x89) {
            if (event.success) {
                binding.groupLoading.setVisibility(View.GONE);

                Toast.makeText(this, R.string.p50_gyro_complete, Toast.LENGTH_SHORT).show();
            } else {
                handler.postDelayed(readAction, 200L);
            }
        }
    }

}
