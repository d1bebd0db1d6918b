/*
 * Hosts the two main tabs, device and about, in a pager and runs DeviceService while the activity
 * is alive. Like LaunchActivity, it rebuilds its context with the saved language before it is
 * created. On Android 12 and later the service starts only after the Bluetooth connect permission
 * is granted; on older versions it starts right away. onDestroy stops the service.
 */
package com.lanvaro.play.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.ui.adapter.BaseFragmentAdapter;
import com.lanvaro.common.ui.entity.LanguageItem;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayActivityMainBinding;
import com.lanvaro.play.device.DeviceService;
import com.lanvaro.play.ui.fragment.AboutFragment;
import com.lanvaro.play.ui.fragment.PlayDeviceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    private PlayActivityMainBinding binding;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. A grant starts the service through the application context,
     * and a denial leaves it stopped.
     */
    private final ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), it -> {
        if (it) getApplication().startService(new Intent(MainActivity.this, DeviceService.class));
    });

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context;
        int language = SpUtil.getParam(newBase, "com.lanvaro.common.SP_LANGUAGE", 0);
        final Configuration configuration = newBase.getResources().getConfiguration();
        // Same language mapping as LaunchActivity, except that Japanese here uses Locale.JAPAN,
        // which sets both the language and the country.
        switch (language) {
            case LanguageItem.CHINESE:
                configuration.setLocale(Locale.CHINESE);
                context = newBase.createConfigurationContext(configuration);
                super.attachBaseContext(context);
                break;
            case LanguageItem.JAPANESE:
                configuration.setLocale(Locale.JAPAN);
                context = newBase.createConfigurationContext(configuration);
                super.attachBaseContext(context);
                break;
            case LanguageItem.ENGLISH:
                configuration.setLocale(Locale.ENGLISH);
                context = newBase.createConfigurationContext(configuration);
                super.attachBaseContext(context);
                break;
            default:
                // With no saved choice, only a system language of "zh" is overridden, and to plain
                // Chinese; every other language keeps the base context.
                String content = configuration.getLocales().get(0).getLanguage();
                if (content.equals("zh")) {
                    configuration.setLocale(Locale.CHINESE);
                    context = newBase.createConfigurationContext(configuration);
                    super.attachBaseContext(context);
                } else {
                    super.attachBaseContext(newBase);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        binding = PlayActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // BLUETOOTH_CONNECT is a runtime permission from API level S onward, so it must be granted
        // before the service starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            launcher.launch(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            getApplication().startService(new Intent(this, DeviceService.class));
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including when the activity is recreated; the new onCreate starts
        // the service again.
        stopService(new Intent(this, DeviceService.class));
    }

    private void initView() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PlayDeviceFragment());
        fragments.add(new AboutFragment());
        binding.vpContent.setAdapter(new BaseFragmentAdapter(this, fragments));
        // Swiping is turned off, so pages change only through the tab group.
        binding.vpContent.setUserInputEnabled(false);
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // Page 0 is PlayDeviceFragment and page 1 is AboutFragment, matching the order they
            // were added; false switches without a scroll animation, and imgPxn is visible only on
            // the device tab.
            if (checkedId == R.id.rb_device) {
                binding.vpContent.setCurrentItem(0, false);
                binding.imgPxn.setVisibility(View.VISIBLE);
            }
            if (checkedId == R.id.rb_info) {
                binding.vpContent.setCurrentItem(1, false);
                binding.imgPxn.setVisibility(View.GONE);
            }
        });
    }
}
