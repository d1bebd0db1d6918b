/*
 * Background service that watches for a supported keyboard and shows the K30 overlays while a
 * suitable app is on top. On creation it starts orientation tracking, collects the system gallery
 * packages, registers for input-profile connection broadcasts and connects a supported bonded
 * device that is already connected. A DevConnectionEvent for a connected device starts a
 * one-second poll on a worker thread. The poll finds the top package and posts message 1 (add the
 * hint and logo overlays) or message 0 (remove all overlays) to the main-thread handler.
 * Disconnection stops the poll, and key code 47 toggles the touch-map overlay only while the poll
 * reports the foreground state.
 */
package com.lanvaro.k30.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.k30.device.Keyboard_K30;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.ui.overlay.K30LogoOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchHintOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchMapOverlay;
import com.lanvaro.k30.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Description:
 * <p>
 * 后台监听设备的服务
 */
public class BackService extends Service {

    // region Member

    private static final String ACTION_CONNECTION_STATE_CHANGED = "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";

    /**
     * The default adapter is taken once, when the service is constructed. findDeviceInBonded
     * passes it to BluetoothUtils and reads the bonded devices from it.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Holds the top package from the previous poll, and a poll acts only when the top package
     * differs from it. The worker thread writes it, and stopPollingTopPackage clears it so the
     * next start decides again for the same app.
     */
    private String lastPkgName;
    private OrientationWatcher orientationWatcher;
    /**
     * The helper, the worker thread and its handler are created together on the first
     * startPollingTopPackage that passes the permission check, and are reused afterwards. All
     * three stay null if polling never started, which onDestroy checks.
     */
    private UsageStatsHelper usageStatsHelper;
    private Handler usageHandler;
    private HandlerThread usageThread;

    // endregion Member

    // region Lifecycle

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);

        // Runs first so the manager is ready before any overlay is started or removed later.
        OverlayManager.getInstance().init(this);
        watchScreenOrientation();
        getSystemGalleryPackage();
        // The receiver is registered before the bonded scan, so a connection broadcast sent while
        // the scan runs is still delivered.
        registerBleReceiver();
        findDeviceInBonded();
    }

    private void watchScreenOrientation() {
        orientationWatcher = new OrientationWatcher(this);
        orientationWatcher.enable();
    }

    private void getSystemGalleryPackage() {
        PackageManager packageManager = getPackageManager();
        // Matches launcher activities in the gallery category, limited to system apps by
        // MATCH_SYSTEM_ONLY. Every match is added, so several galleries may be listed, and
        // duplicates are not filtered.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
        List<ResolveInfo> resolve = packageManager.queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY);
        for (ResolveInfo info : resolve) {
            String packageName = info.activityInfo.packageName;
            Timber.d("系统相册 : %s", packageName);
            galleryPkgName.add(packageName);
        }
    }

    /**
     * Packages for which overlays are removed instead of shown. It is filled in onCreate and read
     * by the poll on the worker thread.
     */
    private final List<String> galleryPkgName = new ArrayList<>();

    private void startPollingTopPackage() {
        // Both overlay and usage-access permissions are required; without either one, polling
        // never starts and the poll never posts message 1.
        if (!PermissionUtils.checkOverlay(this) || !PermissionUtils.checkUsageStats(this)) {
            return;
        }
        // One-time lazy setup; later calls skip straight to posting message 0, which starts the
        // loop again.
        if (usageStatsHelper == null) {
            usageStatsHelper = new UsageStatsHelper(this);
            usageThread = new HandlerThread("UsageStats");
            usageThread.start();
            // Each message checks the top package and then reposts itself with the same what after
            // 1000 ms, which forms the polling loop. Removing message 0 ends the loop.
            usageHandler = new Handler(usageThread.getLooper(), message -> {
                String topPackage = usageStatsHelper.getTopPackage();
                Timber.d("顶部包名：%s", topPackage);
                // An empty result (nothing used in the last window) or an unchanged top package
                // leaves the overlay state as it is.
                if (!TextUtils.isEmpty(topPackage) && !topPackage.equals(lastPkgName)) {
                    lastPkgName = topPackage;
                    // Overlays show only when the top app is neither this app nor a gallery and
                    // the screen is not portrait. For example, a game in landscape posts 1, and
                    // switching to this app posts 0.
                    if (!topPackage.equals(getPackageName()) && !galleryPkgName.contains(lastPkgName) && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        onForeground = true;
                        handler.sendEmptyMessage(1);
                    } else {
                        onForeground = false;
                        handler.sendEmptyMessage(0);
                    }
                }
                usageHandler.sendEmptyMessageDelayed(message.what, 1000);
                return true;
            });
        }
        usageHandler.sendEmptyMessage(0);
    }

    private void stopPollingTopPackage() {
        // Resetting both fields makes key events ignored at once and forces a fresh decision on
        // the next start. Message 0 to the main handler then removes all overlays.
        lastPkgName = null;
        onForeground = false;
        if (usageHandler != null) {
            usageHandler.removeMessages(0);
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes onCreate and the polling in turn: the sensor listener, the receiver, poll
        // messages and the worker thread, pending main-thread messages, then the overlays.
        // Clearing the handler first means a queued message 1 cannot add overlays after removeAll.
        orientationWatcher.disable();
        unregisterReceiver(broadcastReceiver);
        if (usageHandler != null) {
            usageHandler.removeMessages(0);
        }
        if (usageThread != null) {
            // quitSafely lets messages that are already due finish before the looper stops.
            usageThread.quitSafely();
        }
        handler.removeCallbacksAndMessages(null);
        OverlayManager.getInstance().removeAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Connects only the first bonded device whose name is supported and which reports connected;
     * the break leaves any other such devices alone.
     */
    private void findDeviceInBonded() {
        if (BluetoothUtils.isBluetoothConnected(bluetoothAdapter)) {
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                if (DeviceModel.isSupportDevice(device.getName())) {
                    boolean deviceConnected = BluetoothUtils.isDeviceConnected(device);
                    if (deviceConnected) {
                        connect(device);
                        break;
                    }
                }
            }
        }
    }

    private void registerBleReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Handles only supported devices and non-empty actions. Only a change to STATE_CONNECTED is
     * acted on, and only when the keyboard reports idle, so a busy keyboard is not connected
     * again. Missing state extras default to Integer.MIN_VALUE, which matches no case.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (!TextUtils.isEmpty(action) && device != null && DeviceModel.isSupportDevice(device.getName())) {
                switch (action) {
                    case ACTION_CONNECTION_STATE_CHANGED:
                        int prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, Integer.MIN_VALUE);
                        int newState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, Integer.MIN_VALUE);
                        Timber.d("ACTION_CONNECTION_STATE_CHANGED : %s --> %s", prevState, newState);
                        switch (newState) {
                            case BluetoothProfile.STATE_CONNECTED:
                                boolean isIdle = Keyboard_K30.instance.isIdle();
                                if (isIdle) {
                                    Timber.d("有设备连接！");
                                    connect(device);
                                }
                                break;
                        }
                        break;
                }
            }
        }
    };

    /**
     * onForeground is set by the polling loop, cleared when polling stops, and gates key
     * handling. deletePressed makes code 47 toggle once per press, not once per repeated press
     * event.
     */
    private boolean onForeground = false;
    private boolean deletePressed = false;

    /**
     * Every connection path goes through here and uses the application context rather than the
     * service.
     */
    private void connect(BluetoothDevice device) {
        Keyboard_K30.instance.connect(device, getApplicationContext());
    }

    // endregion Lifecycle

    // region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30KbTestEvent(K30KbTestEvent event) {
        if (!onForeground) {
            return;
        }
        int code = event.code;
        // After the first pressed event toggles, repeated pressed events keep deletePressed true.
        // The release event resets it, so the next press toggles again.
        if (code == 47) {
            boolean pressed = event.pressed;
            if (pressed) {
                if (!deletePressed) {
                    // Nothing happens when DBHelper has no record for the connected device's
                    // address; the main handler makes the same check before adding overlays.
                    if (DBHelper.queryContractByAddress(Keyboard_K30.instance.getDevice().getAddress()) != null) {
                        K30LogoOverlay logoOverlay = OverlayManager.getInstance().get(K30LogoOverlay.class);
                        K30TouchHintOverlay hintOverlay = OverlayManager.getInstance().get(K30TouchHintOverlay.class);
                        K30TouchMapOverlay mapOverlay = OverlayManager.getInstance().get(K30TouchMapOverlay.class);
                        // A present map overlay means configuration is open. Opening it sends the
                        // logo and hint to the background; closing it brings them back. Either may
                        // be absent if handler message 1 has not started them yet.
                        if (mapOverlay == null) {
                            Timber.d("K30开始配置");
                            OverlayIntent intent = new OverlayIntent(getApplicationContext(), K30TouchMapOverlay.class);
                            // OVERLAY_FLAG_ADD is reused here as the overlay intent flag, not only
                            // as the handler's message code.
                            intent.flag = OVERLAY_FLAG_ADD;
                            OverlayManager.getInstance().startOverlay(intent);
                            if (logoOverlay != null) {
                                logoOverlay.onEnterBackground();
                            }
                            if (hintOverlay != null) {
                                hintOverlay.onEnterBackground();
                            }
                        } else {
                            Timber.d("K30结束配置");
                            OverlayManager.getInstance().remove(mapOverlay);
                            if (logoOverlay != null) {
                                logoOverlay.onEnterForeground();
                            }
                            if (hintOverlay != null) {
                                hintOverlay.onEnterForeground();
                            }
                        }
                    }
                }
                deletePressed = true;
            } else {
                deletePressed = false;
            }
        }
    }

    /**
     * Value 1 is both the handler message that adds overlays and the flag set on OverlayIntent;
     * any other message code removes all overlays.
     */
    private static final int OVERLAY_FLAG_ADD = 1;

    /**
     * Runs on the main looper, so overlays are added and removed on the UI thread even though the
     * poll posts from the worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), (msg) -> {
        if (msg.what == OVERLAY_FLAG_ADD) {
            if (DBHelper.queryContractByAddress(Keyboard_K30.instance.getDevice().getAddress()) != null) {
                // The hint overlay starts before the logo overlay. Both need a stored record for
                // the connected device, otherwise message 1 adds nothing.
                OverlayIntent intent = new OverlayIntent(getApplicationContext(), K30TouchHintOverlay.class);
                intent.flag = OVERLAY_FLAG_ADD;
                OverlayManager.getInstance().startOverlay(intent);

                OverlayIntent logoIntent = new OverlayIntent(getApplicationContext(), K30LogoOverlay.class);
                logoIntent.flag = OVERLAY_FLAG_ADD;
                OverlayManager.getInstance().startOverlay(logoIntent);
            }
        } else {
            OverlayManager.getInstance().removeAll();
        }
        return true;
    });

    /**
     * Priority 999 puts this subscriber ahead of lower-priority subscribers to the same event.
     * When connected, it asks the keyboard for its mode and version and then starts polling. Any
     * other state stops polling and removes the overlays.
     */
    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event) {
        if (event.state == BluetoothProfile.STATE_CONNECTED) {
            Keyboard_K30.instance.readMode();
            Keyboard_K30.instance.readVersion();
            startPollingTopPackage();
        } else {
            stopPollingTopPackage();
        }
    }

    // endregion EventBus
}
