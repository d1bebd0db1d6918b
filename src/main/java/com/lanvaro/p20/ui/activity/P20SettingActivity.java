/*
 * Shows a settings list of four rows built from a string array: phone model, Android version, and,
 * when the gamepad is connected, its firmware version and sleep level. Tapping the sleep row opens
 * a SleepDialog, and the chosen level is written to the device. The device's reply comes back as
 * DevSleepLvRespEvent and updates the row. A guide opens on the first visit, tracked by a flag in
 * AppPreferences. EventBus stays registered from onCreate to onDestroy.
 */
package com.lanvaro.p20.ui.activity;

import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.AppInfo;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20ActivitySettingBinding;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.di.DaggerP20Component;
import com.lanvaro.p20.event.DevSleepLvRespEvent;
import com.lanvaro.p20.ui.adapter.SettingItemAdapter;
import com.lanvaro.p20.ui.bean.SettingItem;
import com.lanvaro.p20.ui.bean.SleepLv;
import com.lanvaro.p20.ui.dialog.SleepDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P20SettingActivity extends ImmersiveActivity {

    @Inject
    AppPreferences preferences;

    /**
     * Preference key for the flag that shows whether the setting guide is still due.
     */
    private final String sp_show_guide = "com.lanvaro.p20.GUIDE_SETTING";

    private P20ActivitySettingBinding binding;
    private SettingItemAdapter adapter;

    private final List<SettingItem> items = new ArrayList<>();
    /**
     * Holds the current sleep level; a dialog pick and the device's reply both overwrite it.
     */
    private int sleepLv;
    private SleepDialog sleepDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = P20ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        // preferences is null until this injection, so it must come before initGuide.
        DaggerP20Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);

        initGuide();
        initView();
        initData();
    }

    private void initGuide() {
        // A missing flag means the guide is due; it is set to false before showing so the guide
        // appears only once.
        if (preferences.getBoolean(sp_show_guide, true)) {
            preferences.put(sp_show_guide, false);
            P20GuideActivity.showSettingGuide(this);
        }
    }

    private void initView() {
        binding.tvBack.setOnClickListener(v -> finish());

        // initData addresses rows 0 to 3 by position, so the array needs at least four entries in
        // that order.
        String[] array = getResources().getStringArray(R.array.p20_setting_item);
        for (String s : array) {
            SettingItem item = new SettingItem(s);
            items.add(item);
        }

        RecyclerView rvList = findViewById(R.id.rv_list);
        // The adapter is given the same items list, so later edits to items show up after
        // notifyDataSetChanged.
        rvList.setAdapter(adapter = new SettingItemAdapter(items));
    }

    private void initData() {
        items.get(0).right = AppInfo.getSystemModel();

        String version = AppInfo.getSystemVersion();
        items.get(1).right = getString(R.string.p20_setting_android_version, version);

        if (Gamepad_P20.instance.isConnected()) {
            version = String.valueOf(Gamepad_P20.instance.getDeviceState().version);
            items.get(2).right = getString(R.string.p20_setting_version, version);

            sleepLv = Gamepad_P20.instance.getDeviceProfile().sleepLv;
            items.get(3).right = getString(SleepLv.getTextByLevel(sleepLv));
            // The tap listener is only attached while connected, so the sleep dialog can be
            // reached only with a live device.
            items.get(3).listener = v -> showSleepDialog();
        } else {
            items.get(2).right = getString(R.string.p20_setting_disconnect);
            items.get(3).right = getString(R.string.p20_setting_disconnect);
        }
    }

    private void showSleepDialog() {
        if (sleepDialog == null) {
            sleepDialog = new SleepDialog(this);
            // The selection listener is attached once, when the dialog is first created.
            sleepDialog.setOnItemSelectedListener(selected -> {
                sleepLv = selected;
                // The local level changes before the device confirms; the reply event then
                // overwrites it with the device's value.
                Gamepad_P20.instance.writeSleepLv(sleepLv);
            });
        }
        if (!sleepDialog.isShowing()) {
            sleepDialog.show();
        }

        // The picker is found only after show(), and each opening resets it to the current level.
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
    public void onDevSleepLvRespEvent(DevSleepLvRespEvent event) {
        // The device's reported level wins over any local pick, and the whole list is refreshed to
        // show it.
        sleepLv = event.level;
        items.get(3).right = getString(SleepLv.getTextByLevel(sleepLv));
        adapter.notifyDataSetChanged();
    }
}
