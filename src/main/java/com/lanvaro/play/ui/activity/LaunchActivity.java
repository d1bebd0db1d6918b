/*
 * Entry screen that guards the way into the app. It applies the saved language, makes sure one has
 * been chosen, takes the user through the usage-access and overlay permission prompts, logs in
 * through the presenter and then opens MainActivity. Because the chain runs in onResume, returning
 * from a settings screen checks the permissions again. The presenter is injected in onCreate and
 * reports back through loginComplete. When the activity is only brought to the front, it forwards
 * straight away.
 */
package com.lanvaro.play.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.entity.LanguageItem;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.k30.ui.dialog.ConfirmDialog;
import com.lanvaro.k30.util.PermissionUtils;
import com.lanvaro.play.R;
import com.lanvaro.play.di.DaggerPlayComponent;
import com.lanvaro.play.mvp.PlayLaunchContract;
import com.lanvaro.play.mvp.PlayLaunchPresenter;
import com.lanvaro.play.ui.dialog.LanguageDialog;

import java.util.Locale;

import javax.inject.Inject;

public class LaunchActivity extends AppCompatActivity implements PlayLaunchContract.View {

    /**
     * Settings action for the overlay permission screen; it is paired with PACKAGE_URL_SCHEME so
     * the data URI becomes "package:" plus this app's package name.
     */
    private static final String ACTION_MANAGE_OVERLAY_PERMISSION = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
    private static final String PACKAGE_URL_SCHEME = "package:";

    private ConfirmDialog overlayDialog;
    private ConfirmDialog usageDialog;
    @Inject
    PlayLaunchPresenter presenter;
    private LanguageDialog languageDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context;
        // Saved language choice; onResume treats 0 as "not chosen yet".
        int language = SpUtil.getParam(newBase, "com.lanvaro.common.SP_LANGUAGE", 0);
        final Configuration configuration = newBase.getResources().getConfiguration();
        switch (language) {
            case LanguageItem.CHINESE:
                // CHINESE
                configuration.setLocale(Locale.CHINESE);
                context = newBase.createConfigurationContext(configuration);
                super.attachBaseContext(context);
                break;
            case LanguageItem.JAPANESE:
                // JAPAN
                configuration.setLocale(Locale.JAPANESE);
                context = newBase.createConfigurationContext(configuration);
                super.attachBaseContext(context);
                break;
            case LanguageItem.ENGLISH:
                // ENGLISH
                configuration.setLocale(Locale.ENGLISH);
                context = newBase.createConfigurationContext(configuration);
                super.attachBaseContext(context);
                break;
            default:
                // With no saved choice the system locale is followed. Locale.CHINESE is forced
                // only when the language code is "zh", which also drops any region, so "zh-TW"
                // becomes plain "zh"; any other language keeps the base context unchanged.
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
        // When an existing task is brought to the front, setup and injection are skipped and the
        // app goes straight to MainActivity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            enter();
        } else {
            ImmersionBar.with(this).init();
            setContentView(R.layout.play_activity_launch);
            initPresenter();
        }
    }

    private void initPresenter() {
        // Injection has to come before attach, because it is what fills the presenter field.
        DaggerPlayComponent.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
        presenter.attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int language = SpUtil.getParam(this, "com.lanvaro.common.SP_LANGUAGE", 0);
        // Once a language has been saved, the permission checks run. Otherwise the language dialog
        // appears, and a pick there saves the choice and recreates the activity.
        if (language != 0) {
            checkUsageStats();
        } else {
            showLanguageDialog();
        }
    }

    private void checkUsageStats() {
        // Checks run in a fixed order: usage access, then overlay, then login. Each step either
        // moves to the next one or shows a dialog.
        if (PermissionUtils.checkUsageStats(this)) {
            checkOverlay();
        } else {
            showUsageStatsDialog();
        }
    }

    private void checkOverlay() {
        if (PermissionUtils.checkOverlay(this)) {
            presenter.login();
        } else {
            showOverlayDialog();
        }
    }

    private void showOverlayDialog() {
        if (overlayDialog == null) {
            overlayDialog = new ConfirmDialog(this);
            overlayDialog.setCallback(new ConfirmDialog.DialogCallback() {

                @Override
                public void onNegative(Dialog dialog) {
                    // Declining does not block entry; login goes ahead without the overlay
                    // permission.
                    presenter.login();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    // Accepting opens the settings screen, and the check runs again through
                    // onResume when the user comes back.
                    dialog.dismiss();
                    final Intent intent = new Intent(ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
                    startActivity(intent);
                }
            });
        }
        // Each dialog is created once and reused on later resumes, with its message set again
        // every time it is shown.
        if (!overlayDialog.isShowing()) overlayDialog.show();
        overlayDialog.setMsg(getString(R.string.k30_dialog_overlay));
    }

    private void showUsageStatsDialog() {
        if (usageDialog == null) {
            usageDialog = new ConfirmDialog(this);
            usageDialog.setCallback(new ConfirmDialog.DialogCallback() {

                @Override
                public void onNegative(Dialog dialog) {
                    // Declining usage access skips straight to the overlay check.
                    checkOverlay();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    final Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivity(intent);
                }
            });
        }
        if (!usageDialog.isShowing()) usageDialog.show();
        usageDialog.setMsg(getString(R.string.k30_dialog_usage_stats));
    }

    private void showLanguageDialog() {
        if (languageDialog == null) {
            languageDialog = new LanguageDialog(this, language -> {
                SpUtil.setParam(this, "com.lanvaro.common.SP_LANGUAGE", language);
                // recreate runs attachBaseContext again with the new language, and the following
                // onResume continues with the permission checks.
                recreate();
            });
        }
        // Back and outside touches cannot cancel the dialog, so the flow waits until a language is
        // picked.
        languageDialog.setCancelable(false);
        languageDialog.setCanceledOnTouchOutside(false);
        if (!languageDialog.isShowing()) languageDialog.show();
    }

    private void enter() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here means pressing back from MainActivity does not return to this screen.
        finish();
    }

    @Override
    public void loginComplete(boolean success) {
        // The success flag is ignored; the main screen opens in both cases.
        enter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The brought-to-front path never creates the presenter.
        if (presenter != null) presenter.detach();
    }
}
