/*
 * Runs as a foreground service that links a connected, supported gamepad to in-game overlays. On
 * creation it registers with EventBus, starts orientation watching, collects the system gallery
 * packages, listens for input-profile connection broadcasts and connects to a supported bonded
 * device that is already connected. When a DevConnectionEvent reports a connection, it reads the
 * device's mode and version and starts a one-second poll of the most recently used package on a
 * background thread. That poll decides whether overlays are shown or removed, by sending messages
 * to a main-thread handler. Button events toggle the touch-map overlay only while the poll has
 * marked the foreground as an in-game state.
 */
package com.lanvaro.p30.service;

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
import com.lanvaro.p30.R;
import com.lanvaro.p30.device.Gamepad_P30;
import com.lanvaro.p30.device.event.P30TestEvent;
import com.lanvaro.p30.ui.overlay.P30LogoOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchHintOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchMapOverlay;
import com.lanvaro.p30.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BackService extends Service {

    /**
     * The notification channel is created with this ID and the foreground notification names the
     * same ID, so the two must stay equal.
     */
    public final static String NOTIFICATION_ID = "com.lanvaro.bbs.NOTIFICATION_ID";

    private OrientationWatcher orientationWatcher;
    /**
     * These three are created together on the first start of polling and then reused on later
     * connections; usageHandler runs on usageThread's looper.
     */
    private UsageStatsHelper usageStatsHelper;
    private HandlerThread usageThread;
    private Handler usageHandler;

    /**
     * This is the last top package the poll acted on. Overlays change only when the top package
     * differs from it. It is reset to null on stop, so the next start evaluates even an unchanged
     * package again.
     */
    private String lastPkgName;
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


    /**
     * Acts only on input-profile connection broadcasts for supported device names. It connects
     * only when the new state is connected and Gamepad_P30.instance reports idle.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (TextUtils.isEmpty(action) || dev == null) {
                return;
            }
            if (!DeviceModel.isSupportDevice(dev.getName())) {
                return;
            }
            // The same literal action is registered in registerBleReceiver, so the two strings
            // must stay identical.
            if ("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothAdapter.ERROR);
                Timber.d("ACTION_CONNECTION_STATE_CHANGED : %s --> %s",
                        intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR), state);

                if (state == BluetoothProfile.STATE_CONNECTED && Gamepad_P30.instance.isIdle()) {
                    Timber.d("有设备连接！");
                    connect(dev);
                }
            }
        }
    };

    /**
     * Filled once in onCreate. The poll treats these packages the same as the app's own package
     * and portrait mode, and hides overlays for them.
     */
    private final List<String> galleryPkgName = new ArrayList<>();

    /**
     * Applies the poll's decision on the main thread. A message with what 1 starts the touch-hint
     * and logo overlays, each as a single instance, but only if DBHelper has a record for the
     * current device's address. Any other what, such as 0, removes every overlay.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            if (DBHelper.queryContractByAddress(Gamepad_P30.instance.getDevice().getAddress()) != null) {
                OverlayIntent intent = new OverlayIntent(getApplicationContext(), P30TouchHintOverlay.class);
                intent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                OverlayManager.getInstance().startOverlay(intent);

                OverlayIntent intent2 = new OverlayIntent(getApplicationContext(), P30LogoOverlay.class);
                intent2.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                OverlayManager.getInstance().startOverlay(intent2);
            }
        } else {
            OverlayManager.getInstance().removeAll();
        }
        return true;
    });

    /**
     * Written on the polling thread, cleared when polling stops, and read in onP30TestEvent. Key events are ignored while this
     * is false.
     */
    private boolean onForeground = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers before findDeviceInBonded, so a connection event raised during that call can
        // reach onDevConnStateEvent.
        EventBus.getDefault().register(this);

        // OverlayManager is initialised before anything here can start an overlay.
        OverlayManager.getInstance().init(this);

        watchScreenOrientation();

        getSystemGalleryPackage();

        registerBleReceiver();

        findDeviceInBonded();

        startNotification();
    }

    private void startNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without a notification manager the method returns early, so startForeground is never
        // called.
        if (manager == null) {
            return;
        }

        // The channel must exist before a notification that names it is posted; creating a channel
        // that already exists is allowed.
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_ID, "智玩设备连接服务", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Pxn Play Description");
        manager.createNotificationChannel(channel);

        startForeground(1, getNotification());
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.p30_ic_logo_normal)
                .setContentTitle("PXN Play")
                .setContentText("Service working...");
        builder.setChannelId(NOTIFICATION_ID);
        return builder.build();
    }

    private void watchScreenOrientation() {
        orientationWatcher = new OrientationWatcher(this);
        orientationWatcher.enable();
    }

    /**
     * 获取系统相册。通过顶部包名判断是否在系统相册，出现时需要隐藏所有浮窗。
     */
    private void getSystemGalleryPackage() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
        PackageManager packageManager = getPackageManager();
        // MATCH_SYSTEM_ONLY limits the results to system apps, so third-party gallery apps are not
        // treated as galleries by the poll.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY);
        for (ResolveInfo info : infos) {
            String pkgName = info.activityInfo.packageName;
            Timber.d("系统相册 : %s", pkgName);
            galleryPkgName.add(pkgName);
        }
    }

    private void startPollingTopPackage() {
        // Both the overlay and usage-stats permissions are required. If either is missing, polling
        // never starts and the poll never shows overlays.
        if (!PermissionUtils.checkOverlay(this) || !PermissionUtils.checkUsageStats(this)) {
            return;
        }

        if (usageStatsHelper == null) {
            usageStatsHelper = new UsageStatsHelper(this);
            usageThread = new HandlerThread("UsageStats");
            usageThread.start();
            // Each message reads the top package and updates overlays only when it changes. It
            // then reschedules itself one second later with the same what, so removing what 0 is
            // what ends the loop. For example, switching from a game in landscape to the gallery
            // sets onForeground to false and sends 0, which removes all overlays; switching back
            // to the game sends 1.
            usageHandler = new Handler(usageThread.getLooper(), message -> {
                String topPkgName = usageStatsHelper.getTopPackage();
                Timber.d("顶部包名：%s", topPkgName);
                if (!TextUtils.isEmpty(topPkgName) && !topPkgName.equals(lastPkgName)) {
                    lastPkgName = topPkgName;
                    // Orientation is checked only when the top package changes, so rotating the
                    // screen within the same app does not toggle overlays.
                    if (topPkgName.equals(getPackageName()) || galleryPkgName.contains(lastPkgName)
                            || getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // 系统相册、智玩游戏主页、竖屏状态 隐藏游戏内浮窗
                        onForeground = false;
                        handler.sendEmptyMessage(0);
                    } else {
                        onForeground = true;
                        handler.sendEmptyMessage(1);
                    }
                }
                usageHandler.sendEmptyMessageDelayed(message.what, 1000);
                return true;
            });
        }

        // Starts the loop at once; later runs are scheduled by the loop itself.
        usageHandler.sendEmptyMessage(0);
    }

    /**
     * 停止轮询顶部包名，同时删除所有浮窗
     */
    private void stopPollingTopPackage() {
        lastPkgName = null;
        onForeground = false;
        if (usageHandler != null) {
            // Stops the self-rescheduling loop. The thread stays alive and is reused on the next
            // connection.
            usageHandler.removeMessages(0);
        }

        // Sends 0 to the main handler, so every overlay is removed.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        orientationWatcher.disable();

        unregisterReceiver(broadcastReceiver);

        if (usageHandler != null) {
            usageHandler.removeMessages(0);
        }

        if (usageThread != null) {
            // quitSafely lets messages that are already due finish before the looper exits.
            usageThread.quitSafely();
        }

        // Clearing queued show and hide messages before removeAll stops a pending show message
        // from adding overlays back afterwards.
        handler.removeCallbacksAndMessages(null);
        OverlayManager.getInstance().removeAll();

        EventBus.getDefault().unregister(this);

        stopForeground(true);
    }

    @SuppressLint("MissingPermission")
    private void findDeviceInBonded() {
        // Scans bonded devices only when Bluetooth reports connected. The loop stops at the first
        // supported, connected device, so connect is called at most once.
        if (!BluetoothUtils.isBluetoothConnected(bluetoothAdapter)) {
            return;
        }

        for (BluetoothDevice dev : bluetoothAdapter.getBondedDevices()) {
            if (DeviceModel.isSupportDevice(dev.getName()) && BluetoothUtils.isDeviceConnected(dev)) {
                connect(dev);
                break;
            }
        }
    }

    private void registerBleReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
        registerReceiver(broadcastReceiver, filter);
    }

    @SuppressLint("MissingPermission")
    private void connect(BluetoothDevice dev) {
        Gamepad_P30.instance.connect(dev, getApplicationContext());
    }

    /**
     * Remembers whether bit 14 was set in the previous event, so a held button toggles only on the
     * press edge. For events pressed, pressed, released, pressed, the toggle runs on the first and
     * fourth.
     */
    private boolean startPressed = false;

    /**
     * P30 按键事件
     *
     * @param event P30TestEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP30TestEvent(P30TestEvent event) {
        // The method returns before the edge tracking, so startPressed keeps its last value while
        // not in the foreground.
        if (!onForeground) {
            return;
        }

        if (event.pressArray.get(14)) {
            if (!startPressed) {
                if (DBHelper.queryContractByAddress(Gamepad_P30.instance.getDevice().getAddress()) != null) {
                    P30LogoOverlay logoOverlay = OverlayManager.getInstance().get(P30LogoOverlay.class);
                    P30TouchHintOverlay touchHintOverlay = OverlayManager.getInstance().get(P30TouchHintOverlay.class);
                    P30TouchMapOverlay touchMapOverlay = OverlayManager.getInstance().get(P30TouchMapOverlay.class);
                    // If no touch-map overlay exists, one is started and the logo and hint
                    // overlays go to the background. Otherwise the touch-map overlay is removed
                    // and the other two return to the foreground.
                    if (touchMapOverlay == null) {
                        OverlayIntent intent = new OverlayIntent(getApplicationContext(), P30TouchMapOverlay.class);
                        intent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
                        OverlayManager.getInstance().startOverlay(intent);
                        logoOverlay.onEnterBackground();
                        touchHintOverlay.onEnterBackground();
                    } else {
                        OverlayManager.getInstance().remove(touchMapOverlay);
                        logoOverlay.onEnterForeground();
                        touchHintOverlay.onEnterForeground();
                    }
                }
            }
            startPressed = true;
        } else {
            startPressed = false;
        }
    }

    /**
     * A higher priority means this subscriber is called before lower-priority subscribers to the
     * same event on the same thread.
     */
    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event) {
        if (event.state == BluetoothProfile.STATE_CONNECTED) {
            Gamepad_P30.instance.readMode();
            Gamepad_P30.instance.readVersion();
            startPollingTopPackage();
        } else {
            // Any state other than connected, including intermediate states, stops polling and
            // removes the overlays.
            stopPollingTopPackage();
        }
    }

}
