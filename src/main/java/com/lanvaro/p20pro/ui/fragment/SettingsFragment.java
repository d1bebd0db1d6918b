/*
 * Lists app, phone and device information through an InfoAdapter. Its text callback maps positions
 * 1 to 5 to strings, and its click callback opens the sleep dialog for row 5 and the upgrade
 * screen for row 4. Each resume subscribes to the EventBus and asks the device for its sleep
 * setting. A sleep event stores the level and rebinds all rows so row 5 shows it.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvaro.common.util.AppInfo;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProFragmentSettingsBinding;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.event.P20ProSleepEvent;
import com.lanvaro.p20pro.ui.activity.P20ProUpgradeActivity;
import com.lanvaro.p20pro.ui.adapter.InfoAdapter;
import com.lanvaro.p20pro.ui.dialog.P20ProSleepDialog;
import com.lanvaro.p20pro.ui.dialog.SleepLevel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseBindingFragment<P20ProFragmentSettingsBinding> {

    private InfoAdapter adapter;
    private P20ProSleepDialog sleepDialog;

    /**
     * Last level received in a sleep event. It stays 0 until one arrives, and it feeds both row
     * 5's text and the dialog's preset.
     */
    private int sleepLv;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Position 0 and any position not listed get an empty string.
        adapter = new InfoAdapter(pos -> {
            switch (pos) {
                case 1: {
                    return getString(R.string.p20_pro_settings_version, AppInfo.getVersionName(getContext()));
                }
                case 2: {
                    String androidVersion = AppInfo.getSystemVersion();
                    return getString(R.string.p20_pro_settings_android_version, androidVersion);
                }
                case 3: {
                    return AppInfo.getSystemModel();
                }
                case 4: {
                    // Uses the same format string as row 1, but filled with the version number
                    // from the device state.
                    return getString(R.string.p20_pro_settings_version, String.valueOf(Device_P20Pro.instance.getDeviceState().version));
                }
                case 5: {
                    return getString(SleepLevel.getString(sleepLv));
                }
                default: {
                    return "";
                }
            }
        }, pos -> {
            if (pos == 5) showSleepDialog();
            if (pos == 4) startActivity(new Intent(requireContext(), P20ProUpgradeActivity.class));
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing comes before readSleep is sent, so a sleep event posted in reply is not
        // missed.
        EventBus.getDefault().register(this);
        // 读取休眠
        Device_P20Pro.instance.readSleep();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void showSleepDialog() {
        if (sleepDialog == null) {
            // The chosen timeout is sent straight to the device. sleepLv changes only when a sleep
            // event comes back, not when the dialog is used.
            sleepDialog = new P20ProSleepDialog(requireContext(), timeout -> Device_P20Pro.instance.writeSleep(timeout));
        }
        if (!sleepDialog.isShowing()) sleepDialog.show();
        sleepDialog.setLevel(sleepLv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProSleepEvent(P20ProSleepEvent event) {
        sleepLv = event.level;
        // Every row is rebound because the text callback reads sleepLv at bind time.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
