/*
 * Tests single jobs of the starting app under Robolectric: the launch chain, the language dialog,
 * the device list, the about page and the device service. Each test builds only the activity or
 * service it needs and reads the outcome through shadows: recorded start intents, the latest
 * dialog, toast or popup window, and the stored language preference. connectedService, rowOf and
 * deviceName are static so PhoneWalkTest reuses them to fake a bonded, connected device and to
 * find list rows by name. The stub server URL property is set once before the class runs and
 * cleared after it.
 */
package com.lanvaro.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.k30.device.DevModeEvent;
import com.lanvaro.k30.ui.activity.K30MainActivity;
import com.lanvaro.p30.device.event.P30TestEvent;
import com.lanvaro.p30.ui.overlay.P30LogoOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchMapOverlay;
import com.lanvaro.play.device.DeviceService;
import com.lanvaro.play.ui.activity.LaunchActivity;
import com.lanvaro.play.ui.activity.MainActivity;
import com.lanvaro.play.ui.dialog.LanguageDialog;
import com.lanvaro.stub.host.ShadowConnectedAdapter;
import com.lanvaro.stub.server.StubServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * The jobs of the app that starts: launch chain, language, device list, about, device service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConnectedAdapter.class)
public class PlayJobsTest {

    /**
     * Preference key of the chosen language; tests write it before building screens and read it
     * after a choice to see what was stored.
     */
    private static final String SP_LANGUAGE = "com.lanvaro.common.SP_LANGUAGE";

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("lanvaro.server.url", StubServer.start());
    }

    @AfterClass
    public static void clearServer() {
        System.clearProperty("lanvaro.server.url");
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startChainLogsInAndOpensMainScreen() throws Exception {
        // The stored language and the two grants are set before launch so the chain reaches the
        // main screen without the dialogs PhoneWalkTest answers by touch.
        SpUtil.setParam(app, SP_LANGUAGE, 3);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The start may follow a reply from the stub server, so it is polled for rather than read
        // once.
        Intent next = awaitStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A token kept in the cache under the keep-key of the token entry shows the login step of
        // the chain ran.
        assertNotNull(ComponentHolder.instance.getBaseComponent().extras()
                .get(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN")));
    }

    @Test
    public void languageChoiceRecreatesTheScreenInThatLocale() {
        // No language is stored in this test, and the language dialog must show on its own after
        // setup.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LanguageDialog && dialog.isShowing());

        ((WheelPicker) dialog.findViewById(R.id.wheelPicker)).setSelectedItemPosition(1, false);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Idling runs the work the choice queued, including recreating the activity, before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, (int) SpUtil.getParam(app, SP_LANGUAGE, 0));
        // controller.get() returns the recreated activity, so its configuration carries the new
        // locale.
        assertEquals("ja", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void chineseChosenOnAboutPageShowsTheRecreatedScreenInChinese() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_info).performClick();
        RecyclerView rows = null;
        // The about list fills on later frames, so frames of 16 ms are advanced, at most 10, until
        // rv_item exists and has rows.
        for (int i = 0; i < 10 && (rows == null || rows.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            rows = controller.get().findViewById(R.id.rv_item);
        }

        // The first row opens the language dialog; confirming without moving the wheel must store
        // 1.
        rows.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LanguageDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, (int) SpUtil.getParam(app, SP_LANGUAGE, 0));
        // The tab label is read through the controller, from the recreated activity, and must be
        // the expected Chinese text.
        assertEquals("关于", ((TextView) controller.get().findViewById(R.id.rb_info)).getText().toString());
    }

    @Test
    public void deviceRowOpensItsScreenOnlyWhenThatDeviceIsConnected() throws Exception {
        SpUtil.setParam(app, SP_LANGUAGE, 3);
        // BLUETOOTH_CONNECT is not granted, so MainActivity never starts the service.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_device);
        View k30Row = rowOf(list, R.string.play_device_k30_name);
        // Draining the recorded starts empties the queue, so the null check below sees only what
        // the row click starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the permission prompt MainActivity opened
        }

        // With no service the click shows only the unavailable toast and starts nothing.
        k30Row.performClick();
        assertEquals(app.getString(R.string.play_toast_device_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        DeviceService service = connectedService("K30");
        EventBus.getDefault().post(new DevConnectionEvent(2));
        // The row is looked up again because the event may rebind list rows; now it must start
        // K30MainActivity with the model as int extra "model".
        rowOf(list, R.string.play_device_k30_name).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(K30MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DeviceModel.MODEL_K30, next.getIntExtra("model", 0));
        // The service was only created, so it is destroyed by hand before the next test.
        service.onDestroy();
    }

    @Test
    public void aboutPageShowsAppAndPhone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.rv_item);
        StringBuilder texts = new StringBuilder();
        // The tv_right texts of the bound rows are joined with '|'; the check needs "2.8.4",
        // Build.MODEL and Build.VERSION.RELEASE as three rows in a row, for example
        // "x|2.8.4|M|13|".
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_right)).getText()).append('|');
        }
        assertTrue(texts.toString(), texts.toString().contains("|2.8.4|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|"));
    }

    @Test
    public void serviceConnectsTheBondedDeviceAndItsModeReachesTheList() throws Exception {
        SpUtil.setParam(app, SP_LANGUAGE, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceService service = connectedService("K30");
        // The device name comes from DeviceModel's K30 entry, so the service must report MODEL_K30
        // and have opened a GATT connection, seen in the device shadow.
        assertEquals(DeviceModel.MODEL_K30, service.getModel());
        assertTrue(!shadowOf(service.getDevice()).getBluetoothGatts().isEmpty());

        // The connection, mode and version events are posted as from the device, and idling
        // delivers them before the mode and popup are checked.
        EventBus.getDefault().post(new DevConnectionEvent(2));
        EventBus.getDefault().post(new DevModeEvent(2));
        EventBus.getDefault().post(new DevVersionEvent(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, service.getMode());
        // Mode 2 on a K30 shows the mode guide over the list.
        assertNotNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        service.onDestroy();
    }

    @Test
    public void p6KeyFourteenInAGameOpensTheMapBehindTheOverlays() throws Exception {
        // "+land" adds landscape to the current qualifiers instead of replacing them.
        RuntimeEnvironment.setQualifiers("+land");
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Gives usage-stats queries a record for another package whose time range covers any query
        // window.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.game")
                        .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).setLastTimeUsed(1).build());
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The same fixed address as connectedService, but the name is set directly instead of
        // through deviceName.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("PXN-P6a");
        shadowOf(device).setConnected(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // A contract with an empty config JSON is stored for the device's address before the
        // service is created.
        DBHelper.updateContract(device.getAddress(), "{\"configJson\":\"{}\"}");
        DeviceService service = Robolectric.buildService(DeviceService.class).create().get();

        EventBus.getDefault().post(new DevConnectionEvent(2));
        // Polls up to 200 times, 25 ms apart, until the logo overlay is added, because its
        // appearance is not tied to the looper alone.
        for (int i = 0; i < 200 && OverlayManager.getInstance().get(P30LogoOverlay.class) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        P30TestEvent press = new P30TestEvent();
        // Key 14 is marked pressed; the map overlay must then exist and the logo overlay's root
        // must be GONE.
        press.pressArray.put(14, true);
        EventBus.getDefault().post(press);

        assertNotNull(OverlayManager.getInstance().get(P30TouchMapOverlay.class));
        assertEquals(View.GONE, OverlayManager.getInstance().get(P30LogoOverlay.class).getRootView().getVisibility());
        service.onDestroy();
        // OverlayManager is a shared instance, so its overlays are removed so they do not carry
        // into later tests.
        OverlayManager.getInstance().removeAll();
    }

    /** Starts DeviceService with one bonded, connected device named for the model. */
    static DeviceService connectedService(String model) throws Exception {
        // The device is enabled, connected, named for the model and is the only bonded one; the
        // caller must post the connection event and call onDestroy itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(deviceName(model));
        shadowOf(device).setConnected(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return Robolectric.buildService(DeviceService.class).create().get();
    }

    static View rowOf(RecyclerView list, int nameRes) {
        String name = list.getContext().getString(nameRes);
        // RecyclerView binds only rows near the screen, so each position is scrolled to and the
        // looper idled before its holder is read; a holder still null is skipped.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            TextView tv = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            // The name is read through the list's context, so it is compared in the current
            // locale; no match throws AssertionError.
            if (tv != null && name.contentEquals(tv.getText())) return holder.itemView;
        }
        throw new AssertionError("no row " + name);
    }

    private Intent awaitStartedActivity() throws InterruptedException {
        // Up to 200 polls 25 ms apart, about 5 seconds; unlike PhoneWalkTest's version, an intent
        // without a component is returned as well.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started");
    }

    static String deviceName(String model) throws Exception {
        // Reads DeviceModel's private static devices array by reflection and returns the first
        // name ending with the model text; if two names share the suffix the earlier wins, and
        // none throws AssertionError naming the model.
        Field field = DeviceModel.class.getDeclaredField("devices");
        field.setAccessible(true);
        for (String name : (String[]) field.get(null)) {
            if (name.endsWith(model)) return name;
        }
        throw new AssertionError(model);
    }
}
