/*
 * Base activity that applies the language saved in shared preferences before the context attaches,
 * calls ScreenUtils.fixScreen on creation, and keeps landscape screens in sticky immersive full
 * screen. Landscape is judged by getRequestedOrientation, so only an orientation already requested
 * when onCreate runs installs the listener that re-hides the bars. onResume repeats the check and
 * hides the bars again each time the activity returns.
 */
package com.lanvaro.common.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvaro.common.ui.entity.LanguageItem;
import com.lanvaro.common.util.ScreenUtils;
import com.lanvaro.common.util.SpUtil;

import java.util.Locale;

/**
 * 横屏时自动全屏显示的Activity.
 */
public class ImmersiveActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored value is 0 when nothing was saved, and any value matching none of the
        // LanguageItem cases takes the default branch.
        int language = SpUtil.getParam(newBase, "com.lanvaro.common.SP_LANGUAGE", 0);
        Configuration configuration = newBase.getResources().getConfiguration();
        switch (language) {
            case LanguageItem.CHINESE:
                configuration.setLocale(Locale.CHINESE);
                super.attachBaseContext(newBase.createConfigurationContext(configuration));
                break;
            case LanguageItem.JAPANESE:
                configuration.setLocale(Locale.JAPANESE);
                super.attachBaseContext(newBase.createConfigurationContext(configuration));
                break;
            case LanguageItem.ENGLISH:
                configuration.setLocale(Locale.ENGLISH);
                super.attachBaseContext(newBase.createConfigurationContext(configuration));
                break;
            // This branch follows the system language. A first system locale whose language is zh
            // is replaced by the plain Chinese locale without its region, so zh-TW resolves as zh.
            // Any other system locale leaves newBase unchanged.
            default: {
                LocaleList locales = configuration.getLocales();
                if (locales.get(0).getLanguage().equals("zh")) {
                    configuration.setLocale(Locale.CHINESE);
                    super.attachBaseContext(newBase.createConfigurationContext(configuration));
                } else {
                    super.attachBaseContext(newBase);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.fixScreen(this);
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            initImmersive();
        }
    }

    /**
     * 沉浸模式
     */
    protected void initImmersive() {
        // 系统栏重新显示时恢复全屏
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // A cleared FULLSCREEN bit means the status bar is visible again. Changes that keep
            // the bit set are ignored.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                fullScreen();
            }
        });
    }

    @Override
    protected void onResume() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            fullScreen();
        }
        super.onResume();
    }

    /**
     * Sets all six flags in one call, which replaces any flags set earlier on the decor view.
     * IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing the hide flags.
     */
    protected void fullScreen() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE// 布局稳定，系统栏变化时不移动布局
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION// 让内容不被隐藏的导航栏盖住
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN// 让内容不被隐藏的状态栏盖住
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// 隐藏虚拟按键(导航栏)
                        | View.SYSTEM_UI_FLAG_FULLSCREEN// 隐藏状态栏
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);// 粘性沉浸式
    }
}
