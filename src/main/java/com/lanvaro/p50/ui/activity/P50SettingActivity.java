/*
 * Shows a settings list of phone and gamepad details and lets the user change the gamepad's sleep
 * level. onCreate inflates the layout, registers on the event bus, injects preferences, then fills
 * the list and may open the one-time guide. Row texts live in the adapter's SparseArray keyed by
 * row position, so the click switch, initData and the event handler must agree on indices: 0
 * model, 1 app version, 2 Android version, 3 gamepad version, 4 sleep level. The sleepLv field is
 * written by initData, the dialog callback and sleep-level events, and the last writer wins.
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
import com.lanvaro.p50.device.Gamepad_P50;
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

public class P50SettingActivity extends ImmersiveActivity {

    @Inject
    AppPreferences preferences;

    /**
     * Key for the guide flag; initGuide reads it with a default of true, so the guide shows when
     * the key has never been stored.
     */
    private final String sp_show_guide = "com.lanvaro.p50.GUIDE_SETTING";

    private final P50SettingsAdapter settingsAdapter = new P50SettingsAdapter();
    private P50ActivitySettingBinding binding;

    private SleepDialog sleepDialog;
    /**
     * Last known sleep level, used to preset the dialog's picker; it stays 0 if the gamepad was
     * disconnected when the screen opened and no event has arrived since.
     */
    private int sleepLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy; the two subscriber methods below only run
        // between these calls.
        EventBus.getDefault().register(this);

        // Injection must come before initGuide, which reads preferences; otherwise that field
        // would still be null there.
        DaggerP50Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);

        initView();
        initData();
        initGuide();
    }

    private void initView() {
        binding.tvBack.setOnClickListener(v -> finish());

        binding.rvList.setAdapter(settingsAdapter);
        // Only rows 4, 5 and 6 react to taps; any other position falls through the switch and does
        // nothing.
        settingsAdapter.setCallback(position -> {
            switch (position) {
                case 4:
                    showSleepDialog();
                    break;
                case 5:
                    startActivity(new Intent(this, P50GyroActivity.class));
                    break;
                case 6:
                    BookActivity.startActivity(this, "http://www.vendor.example/view-article-cid-27-id-396.html");
                    break;
            }
        });
    }

    private void initData() {
        SparseArray<String> values = settingsAdapter.getValues();
        values.put(0, AppInfo.getSystemModel());
        values.put(1, getString(R.string.p50_setting_version, AppInfo.getVersionName(this)));
        values.put(2, getString(R.string.p50_setting_android_ver, AppInfo.getSystemVersion()));
        if (Gamepad_P50.instance.isConnected()) {
            // Row 3 reuses the app-version format string, filled with the gamepad's version
            // number.
            values.put(3, getString(R.string.p50_setting_version, String.valueOf(Gamepad_P50.instance.getVersion())));
            sleepLv = Gamepad_P50.instance.getSleepLv();
            values.put(4, getString(SleepLv.getTextByLevel(sleepLv)));
        } else {
            // When disconnected, rows 3 and 4 both show the disconnect text and sleepLv keeps its
            // old value.
            values.put(3, getString(R.string.p50_setting_disconnect));
            values.put(4, getString(R.string.p50_setting_disconnect));
        }
        // Values were written straight into the adapter's array, so the list only redraws after
        // this call.
        settingsAdapter.notifyDataSetChanged();
    }

    private void initGuide() {
        if (preferences.getBoolean(sp_show_guide, true)) {
            // The flag is stored as false before the guide opens, so the guide appears at most
            // once.
            preferences.put(sp_show_guide, false);
            P50GuideActivity.showSettingGuide(this);
        }
    }

    private void showSleepDialog() {
        // Dialog and callback are built once and reused; the callback stores the choice and sends
        // it to the gamepad, while row 4's text changes only when a DevSleepLvEvent comes back.
        if (sleepDialog == null) {
            sleepDialog = new SleepDialog(this);
            sleepDialog.setCallback(level -> {
                sleepLv = level;
                Gamepad_P50.instance.writeSleep(level);
            });
        }
        if (!sleepDialog.isShowing()) sleepDialog.show();
        // Presets the picker to the stored level on every opening; the null check skips this when
        // the dialog has no view with this id.
        NumberPicker npPicker = sleepDialog.findViewById(R.id.picker);
        if (npPicker != null) {
            npPicker.setValue(sleepLv);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevSleepLvEvent(DevSleepLvEvent event) {
        sleepLv = event.sleepLv;
        settingsAdapter.getValues().put(4, getString(SleepLv.getTextByLevel(sleepLv)));
        settingsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        // A successful response to command 6 triggers a fresh sleep-level read, whose answer
        // arrives as a DevSleepLvEvent and updates row 4.
        if (event.success && event.cmd == 6) {
            Gamepad_P50.instance.readSleep();
        }
    }
}
