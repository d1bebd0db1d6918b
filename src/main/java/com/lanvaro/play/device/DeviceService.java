/*
 * A long-running foreground Android service that tracks one Bluetooth game device at a time and
 * routes calls to the matching per-model driver singleton. Connection starts from a bonded-device
 * scan in onCreate or from an input-profile broadcast, and `connect` records the device and its
 * model. Driver state then comes back through EventBus: a connected event starts reading mode and
 * version and, for some models, a one-second poll of the top app on a background thread. That poll
 * decides whether key-mapping overlays should show, and posts to a main-thread handler that
 * creates or removes them. Test-key events toggle a full mapping overlay only while that poll
 * reports a qualifying app.
 */
package com.lanvaro.play.device;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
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
import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.OrientationWatcher;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.ui.overlay.K30LogoOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchHintOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchMapOverlay;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.event.P30TestEvent;
import com.lanvaro.p30.service.UsageStatsHelper;
import com.lanvaro.p30.ui.overlay.P30LogoOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchHintOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchMapOverlay;
import com.lanvaro.p30.util.PermissionUtils;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.play.R;
import com.lanvaro.v9.device.Wheel_V9;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DeviceService extends Service {
    /**
     * Used both as the notification channel id and as the channel set on the foreground
     * notification.
     */
    public static final String NOTIFICATION_ID = "com.lanvaro.bbs.NOTIFICATION_ID";
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Handles two broadcasts registered in registerBleReceiver: input-profile connection changes,
     * which may start a connection, and adapter power changes.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                // Integer.MIN_VALUE as the default means a missing extra never equals
                // STATE_CONNECTED.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, Integer.MIN_VALUE);
                int previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, Integer.MIN_VALUE);

                Timber.d("ACTION_CONNECTION_STATE_CHANGED : %s --> %s", previousState, state);

                // `DeviceService.this.state` is the service field, not the local `state`; a new
                // input device is only taken while the service is idle (state 0), so an existing
                // connection is not replaced.
                if (state == BluetoothProfile.STATE_CONNECTED && DeviceService.this.state == 0) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only names that DeviceModel accepts are connected; other input devices are
                    // ignored.
                    if (!TextUtils.isEmpty(action) && device != null && DeviceModel.isSupportDevice(device.getName())) {
                        Timber.d("连接设备：%s", device.getName());
                        connect(device);
                    }
                }
            }

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                // On adapter power-off only the P50 model closes its GATT here; P50L and every
                // other model get no call from this branch.
                if (state == BluetoothAdapter.STATE_OFF) {
                    if (model == DeviceModel.MODEL_P50)
                        Gamepad_P50.instance.closeGatt();
                }
            }
        }
    };
    private UsageStatsHelper usageStatsHelper;
    private OrientationWatcher orientationWatcher;
    private HandlerThread usageThread;
    private Handler usageHandler;
    /**
     * `state` is written only from DevConnectionEvent (0 idle, 2 connected per the helpers below);
     * `model` is set in connect from the device name; `mode` and `version` come from device
     * events.
     */
    private int state, model, mode, version;
    private BluetoothDevice device;

    /**
     * Filled once in onCreate; the poll uses it to keep overlays off while a system gallery app is
     * on top.
     */
    private final List<String> galleryPkgName = new ArrayList<>();
    /**
     * Last top package the poll acted on, so each app change is handled once; cleared in
     * stopPollingTopPackage.
     */
    private String lastPkgName;

    /**
     * Runs on the main thread, fed by the poll: what 1 shows the model's touch-hint and logo
     * overlays if a key configuration is stored for the current device address; any other what
     * removes every overlay. `device` must be set before a what 1 arrives.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            DeviceConfigContract contract = DBHelper.queryContractByAddress(device.getAddress());
            Timber.d("是否存在关联键位:%s", contract != null);

            if (contract != null) {
                // Model 1 gets the K30 overlays and models 3, 7 and 12 get the P30 overlays. Other
                // models show nothing.
                switch (model) {
                    case DeviceModel.MODEL_K30:
                        // 触摸提示
                        OverlayIntent hintIntent = new OverlayIntent(getApplicationContext(), K30TouchHintOverlay.class);
                        // The single-instance flag is set because what 1 is sent again each time
                        // the top app changes to another qualifying app.
                        hintIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(hintIntent);
                        // 图标
                        OverlayIntent logoIntent = new OverlayIntent(getApplicationContext(), K30LogoOverlay.class);
                        logoIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(logoIntent);
                        break;
                    case DeviceModel.MODEL_P30:
                    case DeviceModel.MODEL_P30_PRO:
                    case DeviceModel.MODEL_P6:
                        // 触摸提示
                        OverlayIntent p30HintIntent = new OverlayIntent(getApplicationContext(), P30TouchHintOverlay.class);
                        p30HintIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(p30HintIntent);
                        // 图标
                        OverlayIntent p30LogoIntent = new OverlayIntent(getApplicationContext(), P30LogoOverlay.class);
                        p30LogoIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(p30LogoIntent);
                        break;
                }
            }
        } else {
            // Reached by what 0 from the poll and from stopPollingTopPackage.
            OverlayManager.getInstance().removeAll();
        }
        return true;
    });


    @Override
    public void onCreate() {
        super.onCreate();
        // From here until onDestroy, get() returns this instance to other classes.
        InstanceHolder.instance = this;

        // Registered before any connect call below, so connection events the drivers post can
        // reach this service.
        EventBus.getDefault().register(this);
        // Initialised before the bonded scan, which can lead to overlays being started.
        OverlayManager.getInstance().init(this);

        // 启动前台服务消除后台杀进程。
        startNotification();

        // 注册蓝牙状态监听
        registerBleReceiver();

        // 在已配对设备中寻找可以连接到设备。
        findDeviceInBonded();

        // 获取系统相册列表
        getSystemGalleryPackage();

        // 监听屏幕方向并同步给设备
        watchScreenOrientation();
    }

    /**
     * 创建通知渠道并启动前台服务
     */
    private void startNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Without a NotificationManager the service never calls startForeground.
        if (mNotificationManager == null)
            return;

        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_ID, "智玩设备连接服务", NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription("Pxn Play Description");

        mNotificationManager.createNotificationChannel(notificationChannel);

        // Notification id 1; stopForeground(true) in onDestroy removes it again.
        startForeground(1, getNotification());
    }

    /**
     * 构建前台服务通知
     */
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.drawable.play_ic_logo_normal).setContentTitle("PXN Play").setContentText("Service working...");

        // 设置通知渠道
        builder.setChannelId(NOTIFICATION_ID);

        return builder.build();
    }

    /**
     * 已配对设备寻找是否有可以连接的支持的目标
     */
    private void findDeviceInBonded() {
        // Connects the first bonded device that is both supported and currently connected; the
        // break keeps it to one device.
        if (BluetoothUtils.isBluetoothConnected(bluetoothAdapter)) {
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                if (DeviceModel.isSupportDevice(device.getName()) && BluetoothUtils.isDeviceConnected(device)) {
                    connect(device);
                    break;
                }
            }
        }
    }

    private void getSystemGalleryPackage() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
        // MATCH_SYSTEM_ONLY limits the list to preinstalled gallery apps.
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            Timber.d("系统相册 : %s", packageName);
            galleryPkgName.add(packageName);
        }
    }

    private void registerBleReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Unregistered in onDestroy; the pair must stay balanced or unregisterReceiver throws.
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 屏幕角度监听
     */
    private void watchScreenOrientation() {
        // 持续监听屏幕方向变化
        orientationWatcher = new OrientationWatcher(this, isLandscape -> {
            // The landscape width and height are sent in both orientations; the isLandscape flag
            // tells the device which one applies.
            int width = ScreenInfo.instance.getLandscapeWidth();
            int height = ScreenInfo.instance.getLandscapeHeight();
            // Only K30, K6, P30 and P30 Pro get screen updates; K5, T3 and P6 connect through the
            // same drivers but are skipped here.
            switch (model) {
                case DeviceModel.MODEL_K30:
                case DeviceModel.MODEL_K6:
                    Array_K30.instance.get().writeScreen(width, height, isLandscape);
                    break;

                case DeviceModel.MODEL_P30:
                case DeviceModel.MODEL_P30_PRO:
                    Array_P30.instance.get().writeScreen(width, height, isLandscape);
                    break;
            }
        });
        orientationWatcher.enable();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; callers reach the service through the static get().
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first, so get() returns null from here on.
        InstanceHolder.instance = null;

        orientationWatcher.disable();

        unregisterReceiver(broadcastReceiver);

        // The poll loop always reposts what 0, so removing that what ends the chain.
        if (usageHandler != null)
            usageHandler.removeMessages(0);

        // quitSafely discards messages still waiting on delays and lets the thread end.
        if (usageThread != null)
            usageThread.quitSafely();

        EventBus.getDefault().unregister(this);

        // 关闭前台服务并且取消通知
        stopForeground(true);

        // Done last, using the model stored by the latest connect.
        disconnect();
    }

    /**
     * Records the device and its model, then hands off to the driver for that model; `state` is
     * not changed here and only moves when the driver posts a DevConnectionEvent. Names the model
     * table does not map to a case connect nothing, but `device` is still replaced.
     */
    public void connect(final BluetoothDevice device) {
        Timber.d("连接设备：%s", device.getName());

        this.device = device;

        this.model = DeviceModel.getModelByName(device.getName());

        switch (model) {
            case DeviceModel.MODEL_K30:
            case DeviceModel.MODEL_K6:
            case DeviceModel.MODEL_K5:
            case DeviceModel.MODEL_T3:
                Array_K30.instance.connect(device, getApplicationContext());
                break;

            case DeviceModel.MODEL_P30:
            case DeviceModel.MODEL_P30_PRO:
            case DeviceModel.MODEL_P6:
                Array_P30.instance.connect(device, getApplicationContext());
                break;

            case DeviceModel.MODEL_P50S:
                PXN_P50S.instance.connect(device, getApplicationContext());
                break;

            case DeviceModel.MODEL_P50:
            case DeviceModel.MODEL_P50L:
                Gamepad_P50.instance.connect(device, getApplicationContext());
                break;

            case DeviceModel.MODEL_V9:
                Wheel_V9.instance.connect(device, getApplicationContext());
                break;

            // Two names share the P20 model: "PXN-P20a" goes to the P30 driver and "PXNTOOL" to
            // Gamepad_P20; any other P20 name connects nothing.
            case DeviceModel.MODEL_P20:
                if (device.getName().equals("PXN-P20a")) {
                    Array_P30.instance.connect(device, getApplicationContext());
                }
                if (device.getName().equals("PXNTOOL")) {
                    Gamepad_P20.instance.connect(device, getApplicationContext());
                }
                break;

            case DeviceModel.MODEL_P20_PRO:
                Device_P20Pro.instance.connect(device, getApplicationContext());
                break;
        }
    }

    /**
     * Mirrors connect using the stored model; the P20 branch reads the device name, so it relies
     * on `device` having been set by connect.
     */
    public void disconnect() {
        switch (model) {
            case DeviceModel.MODEL_K30:
            case DeviceModel.MODEL_K6:
            case DeviceModel.MODEL_K5:
            case DeviceModel.MODEL_T3:
                Array_K30.instance.get(this.model).disconnect();
                break;

            case DeviceModel.MODEL_P30:
            case DeviceModel.MODEL_P30_PRO:
            case DeviceModel.MODEL_P6:
                Array_P30.instance.get(this.model).disconnect();
                break;

            case DeviceModel.MODEL_P50S:
                PXN_P50S.instance.closeGatt();
                break;

            case DeviceModel.MODEL_P50:
            case DeviceModel.MODEL_P50L:
                Gamepad_P50.instance.closeGatt();
                break;

            case DeviceModel.MODEL_V9:
                Wheel_V9.instance.disconnect();
                break;

            case DeviceModel.MODEL_P20:
                if (device.getName().equals("PXN-P20a")) {
                    Array_P30.instance.get(this.model).disconnect();
                }
                if (device.getName().equals("PXNTOOL")) {
                    Gamepad_P20.instance.closeGatt();
                }
                break;

            case DeviceModel.MODEL_P20_PRO:
                Device_P20Pro.instance.disconnect();
                break;
        }
    }

    /**
     * Holds the running instance; set in onCreate and cleared in onDestroy.
     */
    private static class InstanceHolder {
        private static DeviceService instance;
    }

    public static DeviceService get() {
        return InstanceHolder.instance;
    }

    public int getState() {
        return this.state;
    }

    public int getModel() {
        return this.model;
    }

    public int getMode() {
        return this.mode;
    }

    public int getVersion() {
        return this.version;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Only state 2 counts as connected and only 0 as idle; any other value makes both false.
     */
    public boolean isDeviceConnected() {
        return this.state == 2;
    }

    public boolean isDeviceIdle() {
        return this.state == 0;
    }

    /**
     * Priority 999 lets this subscriber update `state` before lower-priority subscribers on the
     * main thread handle the same event, so their getState() calls see the new value.
     */
    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDevConnectionEvent(DevConnectionEvent event) {
        this.state = event.state;
        Timber.d("state:%s,model:%s", this.state, this.model);

        // On connect: K30 also starts the poll and then falls through to the mode and version
        // reads it shares with K6, K5 and T3; P30 models poll and read; P20 reads device state;
        // P50 and P50L read battery, version and sleep and then fall through to the same reads on
        // the P50S driver; V9 and P20 Pro read nothing.
        if (event.state == 2) {
            switch (this.model) {
                case DeviceModel.MODEL_K30:
                    startPollingTopPackage();
                    // fall through
                case DeviceModel.MODEL_K6:
                case DeviceModel.MODEL_K5:
                case DeviceModel.MODEL_T3:
                    Array_K30.instance.get().readMode();
                    Array_K30.instance.get().readVersion();
                    break;

                case DeviceModel.MODEL_P30:
                case DeviceModel.MODEL_P30_PRO:
                case DeviceModel.MODEL_P6:
                    startPollingTopPackage();
                    Array_P30.instance.get().readMode();
                    Array_P30.instance.get().readVersion();
                    break;

                case DeviceModel.MODEL_P20:
                    Gamepad_P20.instance.readDeviceState();
                    break;

                case DeviceModel.MODEL_P50:
                case DeviceModel.MODEL_P50L:
                    Gamepad_P50.instance.readBattery();
                    Gamepad_P50.instance.readVersion();
                    Gamepad_P50.instance.readSleep();
                    // fall through
                case DeviceModel.MODEL_P50S:
                    PXN_P50S.instance.readMode();
                    PXN_P50S.instance.readVersion();
                    PXN_P50S.instance.readBattery();
                    PXN_P50S.instance.readSleep();
                    break;
            }
        }

        // On idle the poll stops, overlays are removed, and bonded devices are scanned again for
        // another supported device that is still connected.
        if (event.state == 0) {
            stopPollingTopPackage();
            findDeviceInBonded();
        }
    }

    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDevVersionEvent(DevVersionEvent event) {
        // Takes the version from any device's version event.
        this.version = event.version;
    }

    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onK30ModeEvent(com.lanvaro.k30.device.DevModeEvent event) {
        // K30 and P30 post different mode event types; both write the same `mode` field.
        this.mode = event.mode;
    }

    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onP30ModeEvent(com.lanvaro.p30.device.event.DevModeEvent event) {
        this.mode = event.mode;
    }

    /**
     * `onForeground` is set by the poll on the usage thread and read here on the main thread;
     * `isDisplayHint` is shared by both test-key handlers to act only on the first press event.
     */
    private boolean onForeground = false, isDisplayHint = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP30TestEvent(P30TestEvent event) {
        // 前台判断
        if (!onForeground)
            return;

        // Edge detection: for a held key, the first pressed event toggles the map and sets
        // isDisplayHint, and later pressed events are ignored until an event without index 14
        // pressed clears it.
        if (event.pressArray.get(14)) {
            if (!isDisplayHint) {
                // 存在关联键位配置
                DeviceConfigContract contract = DBHelper.queryContractByAddress(device.getAddress());
                if (contract != null) {
                    P30LogoOverlay logoOverlay = OverlayManager.getInstance().get(P30LogoOverlay.class);
                    P30TouchHintOverlay hintOverlay = OverlayManager.getInstance().get(P30TouchHintOverlay.class);
                    P30TouchMapOverlay mapOverlay = OverlayManager.getInstance().get(P30TouchMapOverlay.class);
                    // The logo and hint overlays come from handler what 1, and either may be
                    // absent if it has not run yet. Opening the map sends them to the background,
                    // and closing it brings them back.
                    if (mapOverlay == null) {
                        OverlayIntent mapIntent = new OverlayIntent(getApplicationContext(), P30TouchMapOverlay.class);
                        mapIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(mapIntent);

                        if (logoOverlay != null) logoOverlay.onEnterBackground();
                        if (hintOverlay != null) hintOverlay.onEnterBackground();
                    } else {
                        OverlayManager.getInstance().remove(mapOverlay);

                        if (logoOverlay != null) logoOverlay.onEnterForeground();
                        if (hintOverlay != null) hintOverlay.onEnterForeground();
                    }
                }
            }
            isDisplayHint = true;
        } else {
            isDisplayHint = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30KbTestEvent(K30KbTestEvent event) {
        // 前台判断
        if (!onForeground)
            return;

        // Same toggle as the P30 handler, keyed on code 47, with `pressed` false clearing the
        // flag; events for other codes leave isDisplayHint unchanged.
        if (event.code == 47) {
            if (event.pressed) {
                if (!isDisplayHint) {
                    // Without a stored key configuration for this address the press only sets the
                    // flag and no map opens.
                    DeviceConfigContract contract = DBHelper.queryContractByAddress(device.getAddress());
                    if (contract != null) {
                        K30LogoOverlay logoOverlay = OverlayManager.getInstance().get(K30LogoOverlay.class);
                        K30TouchHintOverlay hintOverlay = OverlayManager.getInstance().get(K30TouchHintOverlay.class);
                        K30TouchMapOverlay mapOverlay = OverlayManager.getInstance().get(K30TouchMapOverlay.class);
                        if (mapOverlay == null) {
                            Timber.d("K30开始配置");
                            OverlayIntent mapIntent = new OverlayIntent(getApplicationContext(), K30TouchMapOverlay.class);
                            mapIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                            OverlayManager.getInstance().startOverlay(mapIntent);

                            if (logoOverlay != null) logoOverlay.onEnterBackground();
                            if (hintOverlay != null) hintOverlay.onEnterBackground();
                        } else {
                            Timber.d("K30结束配置");
                            OverlayManager.getInstance().remove(mapOverlay);

                            if (logoOverlay != null) logoOverlay.onEnterForeground();
                            if (hintOverlay != null) hintOverlay.onEnterForeground();
                        }
                    }
                }
                isDisplayHint = true;
            } else {
                isDisplayHint = false;
            }
        }
    }

    // 轮询顶部应用包名
    private void startPollingTopPackage() {
        // Both overlay and usage-stats permission are required; without them no poll runs, so
        // overlays never show and the test-key handlers stay inactive.
        if (!PermissionUtils.checkOverlay(this) || !PermissionUtils.checkUsageStats(this)) {
            return;
        }

        // Built once and reused by later connections; later calls only queue a new first poll.
        if (usageStatsHelper == null) {
            usageStatsHelper = new UsageStatsHelper(this);

            usageThread = new HandlerThread("UsageStats");
            usageThread.start();

            // Each message reads the top package and reposts itself after 1000 ms, so the check
            // runs about once a second until what 0 is removed.
            usageHandler = new Handler(usageThread.getLooper(), message -> {
                String topPackage = usageStatsHelper.getTopPackage();
                // Acts only on a change: an app that stays on top for ten polls is handled on the
                // first poll only.
                if (!TextUtils.isEmpty(topPackage) && !topPackage.equals(lastPkgName)) {
                    Timber.d("顶部包名：%s", topPackage);
                    lastPkgName = topPackage;
                    // Overlays qualify only if the top app is neither this app nor a system
                    // gallery and the screen is not portrait; for example a game in landscape
                    // sends what 1, while switching back to this app sends what 0.
                    if (!topPackage.equals(getPackageName()) && !galleryPkgName.contains(lastPkgName) && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        Timber.d("符合悬浮窗条件");
                        onForeground = true;
                        handler.sendEmptyMessage(1);
                    } else {
                        Timber.d("不符合悬浮窗条件");
                        onForeground = false;
                        handler.sendEmptyMessage(0);
                    }
                }

                // 循环检查
                usageHandler.sendEmptyMessageDelayed(message.what, 1000);

                return true;
            });
        }

        // Starts the loop at once instead of waiting a second.
        usageHandler.sendEmptyMessage(0);
    }

    private void stopPollingTopPackage() {
        // Cleared so the next start handles the current top app even if it has not changed.
        lastPkgName = null;

        if (usageHandler != null)
            usageHandler.removeMessages(0);

        // Removes the overlays through the main-thread handler.
        handler.sendEmptyMessage(0);
    }
}
