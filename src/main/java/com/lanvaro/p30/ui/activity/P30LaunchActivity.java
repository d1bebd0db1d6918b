/*
 * Launch screen that runs a permission chain on every resume: Bluetooth permissions, then
 * usage-stats access, then the overlay permission, and finally presenter.login(). A missing
 * usage-stats or overlay permission shows a ConfirmDialog. Its positive button opens the matching
 * settings screen, and its negative button skips to the next step. The presenter is injected in
 * onCreate before it is attached. loginComplete opens the search screen and finishes this one
 * whether or not login succeeded.
 */
package com.lanvaro.p30.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.p30.R;
import com.lanvaro.p30.di.DaggerP30Component;
import com.lanvaro.p30.presenter.P30LaunchContract;
import com.lanvaro.p30.presenter.P30LaunchPresenter;
import com.lanvaro.p30.ui.dialog.ConfirmDialog;
import com.lanvaro.p30.util.PermissionUtils;

import javax.inject.Inject;

public class P30LaunchActivity extends ImmersiveActivity implements P30LaunchContract.View {
    private ConfirmDialog overlayDialog;
    private ConfirmDialog usageDialog;
    /**
     * Keeps the Bluetooth permission request to once per start; the request UI returns through
     * onResume, so a denial would otherwise re-request in a loop.
     */
    private boolean bluetoothRequested;
    private static final String ACTION_MANAGE_OVERLAY_PERMISSION = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
    private static final String PACKAGE_URL_SCHEME = "package:";
    @Inject
    P30LaunchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    private void initPresenter() {
        DaggerP30Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
        presenter.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on each start, so coming back from the background asks for Bluetooth permission
        // again.
        bluetoothRequested = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume so that returning from a settings screen or permission prompt
        // re-runs the whole chain.
        checkBluetooth();
    }

    private void checkUsageStats() {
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

    private void checkBluetooth() {
        if (BluetoothUtils.checkPermissions(this)) {
            checkUsageStats();
        } else {
            if (!bluetoothRequested) {
                bluetoothRequested = true;
                BluetoothUtils.requestPermissions(this);
            }
        }
    }

    private void showOverlayDialog() {
        // Created once and reused. show() is called only when the dialog is not already visible,
        // but the message is set on every call.
        if (overlayDialog == null) {
            overlayDialog = new ConfirmDialog(this);
            overlayDialog.setCallback(new ConfirmDialog.DialogCallback() {

                @Override
                public void onNegative(Dialog dialog) {
                    // Declining still proceeds to login without the overlay permission.
                    presenter.login();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    // Dismissed before leaving, so the onResume re-check can show it again if the
                    // permission is still missing.
                    dialog.dismiss();
                    Intent intent = new Intent(ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
                    startActivity(intent);
                }
            });
        }
        if (!overlayDialog.isShowing()) {
            overlayDialog.show();
        }
        overlayDialog.setMsg(getString(R.string.p30_dialog_overlay));
    }

    private void showUsageStatsDialog() {
        if (usageDialog == null) {
            usageDialog = new ConfirmDialog(this);
            usageDialog.setCallback(new ConfirmDialog.DialogCallback() {

                @Override
                public void onNegative(Dialog dialog) {
                    // Declining skips usage-stats access and moves on to the overlay step.
                    checkOverlay();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivity(intent);
                }
            });
        }
        if (!usageDialog.isShowing()) {
            usageDialog.show();
        }
        usageDialog.setMsg(getString(R.string.p30_dialog_usage_stats));
    }

    private void enter() {
        startActivity(new Intent(this, P30SearchActivity.class));
        // Finished so that back from the search screen does not return here.
        finish();
    }

    @Override
    public void loginComplete(boolean success) {
        enter();
    }
}
