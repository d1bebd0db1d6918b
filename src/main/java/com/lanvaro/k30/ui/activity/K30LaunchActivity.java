/*
 * Entry screen that checks permissions in order on every resume, then logs in through the
 * presenter and moves on to the search screen. The order is Bluetooth permissions, usage access,
 * overlay permission, then presenter.login. Each missing step shows a request or a dialog, and
 * coming back from settings runs onResume, which starts the chain again. loginComplete opens
 * K30SearchActivity and finishes this activity whatever the login result.
 */
package com.lanvaro.k30.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.k30.R;
import com.lanvaro.k30.di.DaggerK30Component;
import com.lanvaro.k30.presenter.K30LaunchContract;
import com.lanvaro.k30.presenter.K30LaunchPresenter;
import com.lanvaro.k30.ui.dialog.ConfirmDialog;
import com.lanvaro.k30.util.PermissionUtils;

import javax.inject.Inject;

public class K30LaunchActivity extends ImmersiveActivity implements K30LaunchContract.View {

    // region Member

    @Inject
    K30LaunchPresenter presenter;

    private boolean bluetoothRequested;

    // endregion Member

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is injected and attached in onCreate, before onResume can reach login.
        initPresenter();
    }

    private void initPresenter() {
        DaggerK30Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
        presenter.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on each start. checkBluetooth sets it before requesting, so later resumes within
        // the same start do not ask again after a denial.
        bluetoothRequested = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        boolean permissions = BluetoothUtils.checkPermissions(this);
        if (permissions) {
            checkUsageStats();
        } else {
            if (!bluetoothRequested) {
                bluetoothRequested = true;
                BluetoothUtils.requestPermissions(this);
            }
        }
    }

    @Override
    public void loginComplete(boolean success) {
        // success is not checked, so both outcomes enter the search screen.
        enter();
    }

    // endregion Lifecycle

    // region Interface

    private static final String ACTION_MANAGE_OVERLAY_PERMISSION = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
    private static final String PACKAGE_URL_SCHEME = "package:";

    private ConfirmDialog overlayDialog;
    private ConfirmDialog usageDialog;

    private void showOverlayDialog() {
        if (overlayDialog == null) {
            overlayDialog = new ConfirmDialog(this);
            overlayDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onNegative(Dialog dialog) {
                    // Declining overlay permission still goes on to login; BackService's poll will
                    // then not start, because it also checks this permission.
                    presenter.login();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    // The package: URI opens this app's own overlay-permission page, and the chain
                    // runs again in onResume on return.
                    startActivity(new Intent(ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(PACKAGE_URL_SCHEME + getPackageName())));
                }
            });
        }
        // The dialog is built once and reused. show is skipped when it is already visible, and the
        // message is set on every call.
        if (!overlayDialog.isShowing()) {
            overlayDialog.show();
        }
        overlayDialog.setMsg(getString(R.string.k30_dialog_overlay));
    }

    private void showUsageStatsDialog() {
        if (usageDialog == null) {
            usageDialog = new ConfirmDialog(this);
            usageDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onNegative(Dialog dialog) {
                    // Declining usage access skips ahead to the overlay check.
                    checkOverlay();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                }
            });
        }
        if (!usageDialog.isShowing()) {
            usageDialog.show();
        }
        usageDialog.setMsg(getString(R.string.k30_dialog_usage_stats));
    }

    private void enter() {
        // finish removes the launch screen from the back stack, so pressing back from search does
        // not return here.
        startActivity(new Intent(this, K30SearchActivity.class));
        finish();
    }
    // endregion Interface
}
