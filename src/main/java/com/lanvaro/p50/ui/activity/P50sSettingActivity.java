/*
 * Shows a settings list with phone model, app version, Android version, controller firmware
 * version and sleep level, and opens the sleep picker, the gyro screen or a help page from it. Row
 * values live in the adapter's SparseArray, keyed by row position; they are filled in initData and
 * updated from EventBus device events. Choosing a sleep level writes it to the device and saves
 * flash, and a later successful cmd 6 response triggers readSleep. The DevSleepLvEvent that
 * follows refreshes row 4 and the cached level. Dagger injection runs in onCreate before the guide
 * check reads preferences.
 */
package com.lanvaro.p50.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.NumberPicker;

import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.AppInfo;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivitySettingBinding;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.di.DaggerP50Component;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevSleepLvEvent;
import com.lanvaro.p50.ui.adapter.P50SettingsAdapter;
import com.lanvaro.p50.ui.bean.SleepLv;
import com.lanvaro.p50.ui.dialog.SleepDialog;
import com.lanvaro.play.ui.activity.BookActivity;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P50sSettingActivity extends ImmersiveActivity {

    private P50ActivitySettingBinding binding;
    private SleepDialog sleepDialog;
    /**
     * Last known sleep level, taken from the device event or the picker choice. It preselects the
     * picker and stays 0 until one of them sets it.
     */
    private int sleepLv;
    private final P50SettingsAdapter settingsAdapter = new P50SettingsAdapter();

    @Inject
    AppPreferences preferences;
    /**
     * Key for the one-time guide flag. Its default is true, so the guide shows only while the flag
     * has never been written.
     */
    private final String sp_show_guide = "com.lanvaro.p50.GUIDE_SETTING";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // Must come before initGuide, which reads the injected preferences.
        DaggerP50Component.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
        initView();
        initData();
        initGuide();
    }

    private void initView() {
        binding.tvBack.setOnClickListener(v -> finish());
        binding.rvList.setAdapter(settingsAdapter);
        // set callback
        settingsAdapter.setCallback(position -> {
            // Positions match the keys used in initData, where 4 is the sleep row. Taps on rows
            // other than 4, 5 and 6 do nothing.
            switch (position) {
                case 4:
                    showSleepDialog();
                    break;
                case 5:
                    startActivity(new Intent(this, P50sGyroActivity.class));
                    break;
                case 6:
                    BookActivity.startActivity(this, "http://www.vendor.example/view-article-cid-27-id-396.html");
            }
        });
    }

    private void initData() {
        SparseArray<String> values = settingsAdapter.getValues();
        values.put(0, AppInfo.getSystemModel());
        values.put(1, getString(R.string.p50_setting_version, AppInfo.getVersionName(this)));
        values.put(2, getString(R.string.p50_setting_android_ver, AppInfo.getSystemVersion()));
        if (PXN_P50S.instance.isConnected()) {
            // When connected, row 4 stays empty until readSleep's DevSleepLvEvent fills it.
            values.put(3, getString(R.string.p50_setting_version, String.valueOf(PXN_P50S.instance.getVersion())));
            PXN_P50S.instance.readSleep();
        } else {
            values.put(3, getString(R.string.p50_setting_disconnect));
            values.put(4, getString(R.string.p50_setting_disconnect));
        }
        settingsAdapter.notifyDataSetChanged();
    }

    private void initGuide() {
        if (preferences.getBoolean(sp_show_guide, true)) {
            // Cleared before showing, so the guide does not appear again even if the user leaves
            // it early.
            preferences.put(sp_show_guide, false);
            P50GuideActivity.showSettingGuide(this);
        }
    }

    private void showSleepDialog() {
        if (sleepDialog == null) {
            sleepDialog = new SleepDialog(this);
            // The cached level changes at once, but row 4 changes only when the device's next
            // sleep event arrives.
            sleepDialog.setCallback(level -> {
                this.sleepLv = level;
                PXN_P50S.instance.writeSleep(level);
                PXN_P50S.instance.saveFlash();
            });
        }
        if (!sleepDialog.isShowing()) {
            sleepDialog.show();
        }
        // Looked up after show() and set to the cached level each time the dialog opens.
        NumberPicker picker = sleepDialog.findViewById(R.id.picker);
        if (picker != null) {
            picker.setValue(sleepLv);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevSleepLvEvent(DevSleepLvEvent event) {
        this.sleepLv = event.sleepLv;
        // SleepLv turns the level into a string resource for row 4.
        settingsAdapter.getValues().put(4, getString(SleepLv.getTextByLevel(sleepLv)));
        settingsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        // A successful cmd 6 response triggers a re-read of the sleep level, which in turn fires
        // onDevSleepLvEvent.
        if (event.success && event.cmd == 6) {
            PXN_P50S.instance.readSleep();
        }
    }
}
