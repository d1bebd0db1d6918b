/*
 * Runs as a foreground service that watches Bluetooth game controller connections, hands each
 * recognized device to its per-model connection singleton and shows or removes screen overlays
 * based on which app is on top. Connection progress comes back as EventBus DevStateEvent posts,
 * which update the per-model stateArray and either start device reads after a connect or stop the
 * top-app poll and rescan bonded devices after a disconnect. A background HandlerThread polls the
 * top package once a second and posts message 1 or 0 to the main-thread handler, which opens or
 * removes overlays. The onForeground flag set by that poll gates the key-press handlers that
 * toggle the touch map overlay. Polling does not start by itself: startPollingTopPackage must be
 * called, and get() returns the instance only between onCreate and onDestroy.
 */
package com.lanvaro.play.device;

import android.annotation.SuppressLint;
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
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.event.DevStateEvent;
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.OrientationWatcher;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.Keyboard_K30;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.ui.overlay.K30LogoOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchHintOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchMapOverlay;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.Gamepad_P30;
import com.lanvaro.p30.device.event.P30TestEvent;
import com.lanvaro.p30.service.UsageStatsHelper;
import com.lanvaro.p30.ui.overlay.P30LogoOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchHintOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchMapOverlay;
import com.lanvaro.p30.util.PermissionUtils;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.play.R;
import com.lanvaro.v9.device.Wheel_V9;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DeviceServiceV2 extends Service {
    /**
     * get(key) on a missing key returns 0, so a model that has never reported a state counts as
     * idle here and in the receiver below.
     */
    private final SparseIntArray stateArray = new SparseIntArray();//键：手柄的型号(k30 == 1,p30 == 3,p50 == 9),值:状态(0-待机,1-连接中,2-已连接)
    /**
     * Holds the last device passed to connect for each model key; this class only puts entries, so
     * a lookup by the current model still finds the device after it disconnects.
     */
    private final SparseArray<BluetoothDevice> deviceArray = new SparseArray<>();
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * 蓝牙广播监听通知
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            //手柄连接状态变化广播
            if ("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice == null) return;
                // Missing extras fall back to ERROR, which never equals STATE_CONNECTED, so a
                // malformed broadcast is ignored.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothAdapter.ERROR);
                int previous = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR);
                Timber.d("ACTION_CONNECTION_STATE_CHANGED(%s) : %s --> %s", bluetoothDevice.getName(), previous, state);
                int model = DeviceModel.getModelByName(bluetoothDevice.getName());
                // Only a change to connected for a model whose recorded state is idle starts a
                // connection, so repeated broadcasts while that model is connecting or connected
                // do not restart it; unknown names are rejected inside connect.
                if (state == BluetoothProfile.STATE_CONNECTED && stateArray.get(model) == 0) {
                    connect(bluetoothDevice);
                }

            }

            //手机蓝牙开关状态变化
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Only the adapter turning fully off is handled; the P50 GATT link is closed when
                // its recorded state is anything other than idle.
                if (state == BluetoothAdapter.STATE_OFF) {
                    //手机蓝牙关闭
                    if (stateArray.get(DeviceModel.MODEL_P50, 0) != 0) {
                        //关闭P50的GATT连接
                        Gamepad_P50.instance.closeGatt();
                    }
                }
            }
        }
    };
    //模式
    private int mode;
    //当前设备型号
    private int model;
    //版本
    private int version;
    //设备状态
    private int state;
    //方向传感器
    private OrientationWatcher orientationWatcher;

    //使用情况统计帮助类
    private UsageStatsHelper usageStatsHelper;
    //轮询顶部app的Handler
    private Handler usageHandler;
    //轮询检查顶部app的线程
    private HandlerThread usageThread;
    //上次检测到的包名
    private String lastPkgName;
    //系统相册包名
    private final List<String> galleryPkgName = new ArrayList<>();

    /**
     * Message 1 opens overlays for the current model field when a stored config exists for that
     * model's device address; every other what value removes all overlays. It receives messages
     * from the poll thread and from stopPollingTopPackage.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            BluetoothDevice bluetoothDevice = deviceArray.get(model);
            // With no device recorded for the current model, the message is reported unhandled and
            // overlays are left as they are.
            if (bluetoothDevice == null) return false;
            //获取当前设备是否存在关联
            DeviceConfigContract contract = DBHelper.queryContractByAddress(bluetoothDevice.getAddress());
            boolean contains = contract != null;
            //是否存在关联，不存在不显示操作地图
            Timber.d("是否存在关联键位:%s", contains);
            if (contains) {
                // Only models 3, 7, 12 and 1 get overlays here. Other models show nothing even with
                // a stored config.
                switch (model) {
                    case DeviceModel.MODEL_P30:
                    case DeviceModel.MODEL_P30_PRO:
                    case DeviceModel.MODEL_P6:
                        //p30开启悬浮窗
                        OverlayIntent p30HintIntent = new OverlayIntent(getApplicationContext(), P30TouchHintOverlay.class);
                        p30HintIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(p30HintIntent);
                        //LOGO
                        OverlayIntent p30LogoIntent = new OverlayIntent(getApplicationContext(), P30LogoOverlay.class);
                        p30LogoIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(p30LogoIntent);
                        break;
                    case DeviceModel.MODEL_K30:
                        //K30开启悬浮窗
                        OverlayIntent hintIntent = new OverlayIntent(getApplicationContext(), K30TouchHintOverlay.class);
                        hintIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(hintIntent);
                        //K30开启LOGO
                        OverlayIntent logoIntent = new OverlayIntent(getApplicationContext(), K30LogoOverlay.class);
                        logoIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(logoIntent);
                        break;
                }
            }
        } else {
            // Reached by message 0 from both the poll loop and stopPollingTopPackage, so leaving a
            // qualifying app and disconnecting clear overlays the same way.
            OverlayManager.getInstance().removeAll();
        }
        return true;
    });
    /**
     * Written on the poll thread and read by the key handlers; true only while the most recent
     * top-app change met the overlay conditions.
     */
    private boolean onForeground = false;
    /**
     * Edge flag shared by the P30 and K30 key handlers: the touch map toggles once per press, not
     * on each event while the key stays down.
     */
    private boolean isDisplayHint = false;
    /**
     * 通知id
     */
    public static final String NOTIFICATION_ID = "com.lanvaro.bbs.NOTIFICATION_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        // Published first so that get() already works for any code reached through the
        // registration and connect calls below.
        InstanceHolder.instance = this;

        // Registered before findDeviceInBonded so that state events caused by the connect it may
        // start are not missed.
        EventBus.getDefault().register(this);

        // The overlay manager must be initialised before the handler can receive message 1 and
        // start overlays.
        OverlayManager.getInstance().init(this);

        // A started foreground service has to call startForeground shortly after starting, so the
        // notification comes before the slower setup steps.
        startNotification();

        registerBleReceiver();

        findDeviceInBonded();

        //获取系统相册包名
        getSystemGalleryPackage();

        watchScreenOrientation();
    }

    /**
     * 显示通知
     */
    private void startNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without a NotificationManager the method returns early and startForeground is never
        // called.
        if (notificationManager == null) return;
        // Low importance keeps the persistent notification silent.
        NotificationChannel channel = new NotificationChannel(
                NOTIFICATION_ID,
                "智玩设备连接服务",
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Pxn Play Description");
        notificationManager.createNotificationChannel(channel);
        // Notification id 1 stays until stopForeground(true) in onDestroy removes it.
        startForeground(1, getNotification());
    }

    /**
     * 获取通知
     */
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.play_ic_logo_normal)
                .setContentTitle("PXN Play")
                .setContentText("Service working...");

        // On Android 8.0 and later a notification without a channel id is not shown, so it must
        // match the channel created above.
        builder.setChannelId(NOTIFICATION_ID);
        return builder.build();
    }

    @SuppressLint("MissingPermission")
    private void findDeviceInBonded() {
        // Bonded devices are scanned only when BluetoothUtils reports the adapter as connected.
        if (BluetoothUtils.isBluetoothConnected(bluetoothAdapter)) {

            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice bluetoothDevice : bondedDevices) {
                // Devices whose names map to no known model are skipped.
                int model = DeviceModel.getModelByName(bluetoothDevice.getName());
                if (model == DeviceModel.MODEL_UNKNOWN) continue;
                boolean deviceConnected = BluetoothUtils.isDeviceConnected(bluetoothDevice);
                if (deviceConnected) {
                    connect(bluetoothDevice);
                    // Stops at the first recognized connected device, so one scan starts at most
                    // one connection; the bonded set's iteration order decides which.
                    return;
                }
            }
        }
    }

    private void getSystemGalleryPackage() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.APP_GALLERY");
        // MATCH_SYSTEM_ONLY limits results to system apps; the collected names later suppress
        // overlays while a gallery is on top. The list is only appended to and is filled once, in
        // onCreate.
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String packageName = activityInfo.packageName;
            Timber.d("系统相册 : %s", packageName);
            galleryPkgName.add(packageName);
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerBleReceiver() {

        IntentFilter filter = new IntentFilter();
        //手柄的连接状态
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
        //手机的蓝牙状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(broadcastReceiver, filter);
    }

    private void watchScreenOrientation() {
        // On each orientation change, pushes the landscape screen size and the landscape flag to
        // the active K30/K6 or P30/P30 Pro device; other models, including K5, T3 and P6, get no
        // write.
        orientationWatcher = new OrientationWatcher(this, landscape -> {
            int width = ScreenInfo.instance.getLandscapeWidth();
            int height = ScreenInfo.instance.getLandscapeHeight();
            // Switches on the model field set through setModel, not on which device is connected.
            switch (model) {
                case DeviceModel.MODEL_K30:
                case DeviceModel.MODEL_K6:
                    //写入
                    Keyboard_K30 k30 = Array_K30.instance.get();
                    if (k30 != null) k30.writeScreen(width, height, landscape);
                    break;
                case DeviceModel.MODEL_P30:
                case DeviceModel.MODEL_P30_PRO:
                    Gamepad_P30 gamepad_p30 = Array_P30.instance.get();
                    if (gamepad_p30 != null) gamepad_p30.writeScreen(width, height, landscape);
                    break;
            }
        });
        orientationWatcher.enable();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InstanceHolder.instance = null;
        // Created unconditionally in onCreate, so it is non-null here.
        orientationWatcher.disable();
        unregisterReceiver(broadcastReceiver);
        // Pending poll messages are removed first so the loop cannot reschedule itself; quitSafely
        // then lets messages already due finish before the looper stops.
        if (usageHandler != null) usageHandler.removeMessages(0);
        if (usageThread != null) usageThread.quitSafely();
        EventBus.getDefault().unregister(this);
        // Passing true also removes the notification posted in startNotification.
        stopForeground(true);
    }

    /**
     * 连接设备
     */
    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice device) {
        // The local model shadows the field: connect neither sets the model field nor any state,
        // since state arrives later through DevStateEvent.
        int model = DeviceModel.getModelByName(device.getName());
        if (model == DeviceModel.MODEL_UNKNOWN) return;
        // Recorded before dispatch so that the handler and K30 key handler can find the device by
        // model as soon as connecting starts.
        deviceArray.put(model, device);
        switch (model) {
            //K30
            case DeviceModel.MODEL_K30:
            case DeviceModel.MODEL_K6:
            case DeviceModel.MODEL_K5:
            case DeviceModel.MODEL_T3:
                Array_K30.instance.connect(device, getApplicationContext());
                break;
            //P30
            case DeviceModel.MODEL_P30:
            case DeviceModel.MODEL_P30_PRO:
            case DeviceModel.MODEL_P6:
                Array_P30.instance.connect(device, getApplicationContext());
                break;
            case DeviceModel.MODEL_V9:
                Wheel_V9.instance.connect(device, getApplicationContext());
                break;
            case DeviceModel.MODEL_P20_PRO:
                Device_P20Pro.instance.connect(device, getApplicationContext());
                break;
            // Within the P20 model only two exact names connect: the first goes to Array_P30 and
            // the second to Gamepad_P20. Any other name mapped to P20 is stored in deviceArray but
            // nothing is connected.
            case DeviceModel.MODEL_P20:
                if (device.getName().equals("PXN-P20a")) {
                    Array_P30.instance.connect(device, getApplicationContext());
                }
                if (device.getName().equals("PXNTOOL")) {
                    Gamepad_P20.instance.connect(device, getApplicationContext());
                }
                break;
            case DeviceModel.MODEL_P50:
            case DeviceModel.MODEL_P50L:
                Gamepad_P50.instance.connect(device, getApplicationContext());
                break;
        }
    }

    /**
     * Returns null before onCreate runs and after onDestroy.
     */
    public static DeviceServiceV2 get() {
        return InstanceHolder.instance;
    }

    /**
     * Holds the state of whichever device posted the last DevStateEvent, not one per model;
     * stateArray keeps the per-model values.
     */
    public int getState() {
        return state;
    }

    public SparseIntArray getStateArray() {
        return stateArray;
    }

    public int getModel() {
        return model;
    }

    /**
     * Besides the two arrays, this field decides which overlays message 1 opens, which device the
     * orientation watcher writes to and which device the K30 key handler looks up.
     */
    public void setModel(int model) {
        this.model = model;
        Array_P30.instance.setModel(model);
        Array_K30.instance.setModel(model);
    }

    public int getMode() {
        return mode;
    }

    public int getVersion() {
        return version;
    }

    public SparseArray<BluetoothDevice> getDeviceArray() {
        return deviceArray;
    }

    /**
     * Like isDeviceIdle, reflects only the most recent event, whatever model it came from.
     */
    public boolean isDeviceConnected() {
        return state == 2;
    }

    public boolean isDeviceIdle() {
        return state == 0;
    }

    /**
     * EventBus delivers to higher-priority subscribers first within a thread mode, so the state
     * and stateArray are updated before lower-priority main-thread subscribers see the same event.
     */
    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDevStateEvent(DevStateEvent stateEvent) {
        state = stateEvent.state;
        int model = DeviceModel.getModelByName(stateEvent.device.getName());
        Timber.d("state:%s,model:%s", state, model);
        // Stored under MODEL_UNKNOWN too when the event's device name is not recognized.
        stateArray.put(model, state);
        switch (stateEvent.state) {
            // Only connected (2) and idle (0) are acted on; the connecting state is only recorded.
            case 2:
                //连接成功
                switch (model) {
                    case DeviceModel.MODEL_P50:
                    case DeviceModel.MODEL_P50L:
                        //电量、版本、休眠
                        Gamepad_P50.instance.readBattery();
                        Gamepad_P50.instance.readVersion();
                        Gamepad_P50.instance.readSleep();
                        break;
                    case DeviceModel.MODEL_P30:
                    case DeviceModel.MODEL_P30_PRO:
                    case DeviceModel.MODEL_P6:
                        Array_P30.instance.get(model).readMode();
                        Array_P30.instance.get(model).readVersion();
                        break;
                    case DeviceModel.MODEL_P20:
                        Gamepad_P20.instance.readDeviceState();
                        break;
                    case DeviceModel.MODEL_K30:
                    case DeviceModel.MODEL_K6:
                    case DeviceModel.MODEL_K5:
                    case DeviceModel.MODEL_T3:
                        Array_K30.instance.get(model).readMode();
                        Array_K30.instance.get(model).readVersion();
                        break;
                }
                break;
            // A disconnect stops the poll and sends message 0, which removes every overlay.
            case 0:
                stopPollingTopPackage();
                // The disconnecting model's entry was just set to 0, so the loop always finds a
                // value other than 2 and the bonded scan runs on each idle event. For example,
                // stateArray {1:0, 3:2} gives allMatch false.
                boolean allMatch = true;
                for (int i = 0; i < stateArray.size(); i++) {
                    if (stateArray.valueAt(i) != 2) {
                        allMatch = false;
                    }
                }
                //断开连接尝试连接已配对的其他设备
                if (!allMatch) {
                    findDeviceInBonded();
                }
                break;
        }
    }

    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDevVersionEvent(DevVersionEvent devVersionEvent) {
        // Only the latest reported version is kept, whatever device sent it.
        version = devVersionEvent.version;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP30TestEvent(P30TestEvent stateEvent) {
        // Key toggles are ignored unless the top app last met the overlay conditions.
        if (!onForeground) return;
        // Acts only on the press edge: the first event with entry 14 set while isDisplayHint is
        // false toggles the map; later events with it still set do nothing until one arrives with
        // it cleared.
        if (stateEvent.pressArray.get(14)) {
            if (!isDisplayHint) {
                // The address comes from Array_P30's current instance, not from deviceArray as in
                // the K30 handler.
                DeviceConfigContract contract = DBHelper.queryContractByAddress(Array_P30.instance.get().getDevice().getAddress());
                boolean contains = contract != null;
                if (contains) {
                    P30LogoOverlay logoOverlay = OverlayManager.getInstance().get(P30LogoOverlay.class);
                    P30TouchHintOverlay p30TouchHintOverlay = OverlayManager.getInstance().get(P30TouchHintOverlay.class);
                    P30TouchMapOverlay p30TouchOverlay = OverlayManager.getInstance().get(P30TouchMapOverlay.class);
                    // Handler message 1 opens the logo and hint overlays under the same config
                    // check; either may be absent if it has not run yet. Opening the touch map
                    // sends them to the background, and closing it brings them back.
                    if (p30TouchOverlay == null) {
                        OverlayIntent overlayIntent = new OverlayIntent(getApplicationContext(), P30TouchMapOverlay.class);
                        overlayIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(overlayIntent);
                        //开启后背景提示隐藏
                        if (logoOverlay != null) logoOverlay.onEnterBackground();
                        if (p30TouchHintOverlay != null) p30TouchHintOverlay.onEnterBackground();
                    } else {
                        OverlayManager.getInstance().remove(p30TouchOverlay);
                        if (logoOverlay != null) logoOverlay.onEnterForeground();
                        if (p30TouchHintOverlay != null) p30TouchHintOverlay.onEnterForeground();
                    }
                }
            }
            // Set even when no config exists, so holding the key never retries the lookup.
            isDisplayHint = true;
        } else {
            isDisplayHint = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30KbTestEvent(K30KbTestEvent kbTestEvent) {
        if (!onForeground) return;
        // Events with other codes leave isDisplayHint unchanged, so only code 47's press and
        // release drive the edge flag here.
        if (kbTestEvent.code == 47) {
            if (kbTestEvent.pressed) {
                if (!isDisplayHint) {
                    BluetoothDevice device = deviceArray.get(model);
                    // Returning here skips setting isDisplayHint, so each further event with the
                    // key held retries the lookup.
                    if (device == null) return;
                    DeviceConfigContract contract = DBHelper.queryContractByAddress(device.getAddress());
                    boolean contains = contract != null;
                    if (contains) {
                        K30LogoOverlay k30LogoOverlay = OverlayManager.getInstance().get(K30LogoOverlay.class);
                        K30TouchHintOverlay k30TouchHintOverlay = OverlayManager.getInstance().get(K30TouchHintOverlay.class);
                        K30TouchMapOverlay k30TouchMapOverlay = OverlayManager.getInstance().get(K30TouchMapOverlay.class);
                        if (k30TouchMapOverlay == null) {
                            Timber.d("K30开始配置");
                            OverlayIntent overlayIntent = new OverlayIntent(getApplicationContext(), K30TouchMapOverlay.class);
                            overlayIntent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                            OverlayManager.getInstance().startOverlay(overlayIntent);
                            if (k30LogoOverlay != null) k30LogoOverlay.onEnterBackground();
                            if (k30TouchHintOverlay != null) k30TouchHintOverlay.onEnterBackground();
                        } else {
                            Timber.d("K30结束配置");
                            OverlayManager.getInstance().remove(k30TouchMapOverlay);
                            if (k30LogoOverlay != null) k30LogoOverlay.onEnterForeground();
                            if (k30TouchHintOverlay != null) k30TouchHintOverlay.onEnterForeground();
                        }
                    }
                }
                // Marks the press as handled until a release event for code 47 clears it.
                isDisplayHint = true;
            } else {
                isDisplayHint = false;
            }
        }
    }

    /**
     * 开启检测顶部app的线程
     */
    public void startPollingTopPackage() {
        // Both overlay and usage-stats permissions are required; when either is missing the call
        // returns quietly and no polling starts.
        if (!PermissionUtils.checkOverlay(this)) return;
        if (!PermissionUtils.checkUsageStats(this)) return;
        // The helper, thread and handler are created once and reused on later calls, including
        // after stopPollingTopPackage.
        if (usageStatsHelper == null) {
            usageStatsHelper = new UsageStatsHelper(this);

            usageThread = new HandlerThread("UsageStats");
            usageThread.start();
            // Runs on the UsageStats thread and reaches the main thread only through handler
            // messages.
            usageHandler = new Handler(usageThread.getLooper(), msg -> {
                String pkgName = usageStatsHelper.getTopPackage();
                // Acts only when the top package changes; stopPollingTopPackage clears
                // lastPkgName, so the first poll after a restart always acts.
                if (!TextUtils.isEmpty(pkgName) && !pkgName.equals(lastPkgName)) {
                    Timber.d("顶部包名：%s", pkgName);
                    lastPkgName = pkgName;
                    // For example, this app on top, a system gallery on top or a portrait
                    // configuration each send message 0; any other app in landscape sends message
                    // 1.
                    if (!pkgName.equals(getPackageName())
                            && !galleryPkgName.contains(lastPkgName)
                            && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        Timber.d("符合悬浮窗条件");
                        onForeground = true;
                        handler.sendEmptyMessage(1);
                    } else {
                        Timber.d("不符合悬浮窗条件");
                        onForeground = false;
                        handler.sendEmptyMessage(0);
                    }
                }
                // Reschedules itself each second with the same what value, 0, which is what
                // removeMessages(0) cancels.
                usageHandler.sendEmptyMessageDelayed(msg.what, 1000);
                return true;
            });
        }
        // Starts the loop immediately rather than after the first one-second delay.
        usageHandler.sendEmptyMessage(0);
    }

    private void stopPollingTopPackage() {

        lastPkgName = null;
        if (usageHandler != null) usageHandler.removeMessages(0);

        // Removes every overlay even though no poll result triggered it.
        handler.sendEmptyMessage(0);
    }

    /**
     * Holds the running instance for get(); set in onCreate and cleared in onDestroy.
     */
    private static class InstanceHolder {
        private static DeviceServiceV2 instance;
    }
}
