/*
 * Shows the app version, phone model and system version, and the wheel's firmware version when it
 * is connected. Its buttons open the instruction and FAQ screens.
 */
package com.lanvaro.v9.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.util.AppInfo;
import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9ActivityInfoBinding;
import com.lanvaro.v9.device.Wheel_V9;

public class V9InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        V9ActivityInfoBinding binding =
                V9ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvAppVersion.setText(AppInfo.getVersionName(this));
        binding.tvMobile.setText(AppInfo.getSystemModel());
        binding.tvSystem.setText(AppInfo.getSystemVersion());
        // Firmware is read from the cached device state only while connected; otherwise a
        // disconnected label is shown.
        if (!Wheel_V9.instance.isConnected()) {
            binding.tvFirmware.setText(getString(R.string.v9_settings_disconnected));
        } else {
            int major = Wheel_V9.instance.getDeviceState().majorVer;
            int minor = Wheel_V9.instance.getDeviceState().minorVer;
            // Example: majorVer 1 and minorVer 5 give "1.5", which fills the version format
            // string. A minor of 10 gives "1.10".
            String version = major + "." + minor;
            binding.tvFirmware
                    .setText(getString(R.string.v9_settings_version,version));
        }
        binding.tvBack.setOnClickListener((v) -> finish());
        binding.tvInstruction.setOnClickListener((v) -> {
            Intent intent = new Intent(this, V9InstructionActivity.class);
            startActivity(intent);
        });
        binding.tvFaq.setOnClickListener((v) -> {
            Intent intent = new Intent(this, V9FaqActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
