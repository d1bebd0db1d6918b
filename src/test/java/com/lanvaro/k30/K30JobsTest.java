/*
 * Drives the k30 keyboard features through their screens, overlays and packet encoders under
 * Robolectric and checks the bytes each job writes. Every test starts from setUp, which opens the
 * test database, reads screen metrics and registers a Connected keyboard in Array_K30, so screens
 * that look up a keyboard get one that records its writes in the shared sent list. Helpers build
 * key, macro and full layout settings, save them as LocalGameConfig rows, and feed
 * acknowledgements back through EventBus. Waits that depend on background work poll the main
 * looper until a condition holds or about 10 s pass.
 */
package com.lanvaro.k30;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LoginParams;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_Factory;
import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.HostMapping;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.ConfigSettings;
import com.lanvaro.k30.device.DpadSetting;
import com.lanvaro.k30.device.Key;
import com.lanvaro.k30.device.KeySetting;
import com.lanvaro.k30.device.KeyTouch;
import com.lanvaro.k30.device.Keyboard_K30;
import com.lanvaro.k30.device.MacroSetting;
import com.lanvaro.k30.device.MacroTouch;
import com.lanvaro.k30.device.MouseSetting;
import com.lanvaro.k30.device.MouseTouch;
import com.lanvaro.k30.device.event.DevBatteryEvent;
import com.lanvaro.k30.device.event.DevWriteEvent;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.ui.activity.K30KeyTestActivity;
import com.lanvaro.k30.ui.activity.K30MainActivity;
import com.lanvaro.k30.ui.activity.K30OtaActivity;
import com.lanvaro.k30.ui.activity.K30TouchGuideActivity;
import com.lanvaro.k30.ui.activity.K30TouchMapActivity;
import com.lanvaro.k30.ui.activity.K30TouchSettingActivity;
import com.lanvaro.k30.ui.activity.K30TouchTestActivity;
import com.lanvaro.k30.ui.activity.K5VoiceGuideActivity;
import com.lanvaro.k30.ui.activity.K5MappingActivity;
import com.lanvaro.k30.ui.adapter.MappingAdapter;
import com.lanvaro.k30.ui.overlay.K30LogoOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchHintOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchMapOverlay;
import com.lanvaro.k30.ui.overlay.K30TouchSettingOverlay;
import com.lanvaro.k30.ui.widget.DragView;
import com.lanvaro.k30.ui.widget.K30MouseSettingLayout;
import com.lanvaro.k30.ui.widget.K30TouchHintView;
import com.lanvaro.k30.ui.widget.KeyMapView;
import com.lanvaro.k30.ui.dialog.QrcodeDialog;
import com.lanvaro.k30.util.SpUtil;
import com.lanvaro.stub.server.StubServer;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The k30 jobs, driven through their screens. The keyboard's GATT link cannot come up (its UUIDs
 * are blank), so a connected keyboard that keeps what is written stands in for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class, qualifiers = "w800dp-h400dp")
public class K30JobsTest {

    /**
     * Robolectric's application context, shared by system services, the database, preferences and
     * every activity intent built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();
    /**
     * Every packet the Connected keyboard is asked to write, in order; tests index into it or
     * clear it before the step they check.
     */
    private final List<byte[]> sent = new ArrayList<>();

    /** A connected keyboard: written packets are kept instead of going to the link. */
    private class Connected extends Keyboard_K30 {
        /**
         * Fixed address from Robolectric's adapter; the same string is the key used to look up the
         * saved contract in DBHelper, so the two must match.
         */
        private final BluetoothDevice device = context.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:11:22:33:44:55");

        @Override
        public void write(byte[] data) {
            // Recording instead of transmitting lets assertions read each packet byte for byte,
            // and the order of this list is the order of the writes.
            sent.add(data);
        }

        @Override
        public boolean isConnected() {
            // Always reporting a link lets screens that refuse to send while disconnected go ahead
            // with their writes.
            return true;
        }

        @Override
        public BluetoothDevice getDevice() {
            return device;
        }

        @Override
        public int getBattery() {
            // Matches the "Battery: 80%" the key test screen shows before any battery event
            // arrives.
            return 80;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The local server starts once for the class, and its URL is published as a system
        // property so the app's network layer reaches it in the login, recommended-list and share
        // test.
        System.setProperty("lanvaro.server.url", StubServer.start());
    }

    @AfterClass
    public static void forgetServer() {
        // Clearing the property keeps the local server's URL from reaching test classes that run
        // later in the same JVM.
        System.clearProperty("lanvaro.server.url");
    }

    @Before
    public void setUp() {
        // Each test opens the same database file name, so rows saved by saveConfig are what the
        // activities read back.
        GreenDaoHelper.instance.init(context, "k30_test.db");
        ScreenInfo.instance.init(context);
        // Registering under key 1 replaces whatever keyboard an earlier test left there, so each
        // test writes through a Connected instance bound to the shared sent list.
        Array_K30.instance.put(1, new Connected());
        // With the first-config flag off, screens that check it don't open the touch guide;
        // guideEndsAfterTheLastPicture turns it back on.
        SpUtil.setParam(context, "com.lanvaro.bbs.SP_FIRST_CONFIG", false);
    }

    /** The device acknowledges every queued packet it is told to. */
    private void ack(int count) {
        // Each DevWriteEvent carrying 35 counts as one acknowledgement; sending fewer than a job
        // waits for leaves it unfinished.
        for (int i = 0; i < count; i++) EventBus.getDefault().post(new DevWriteEvent(new byte[]{35}));
        // Idling the main looper lets work posted in response to the events run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Key key(int code) {
        // The second argument is 1 for the keyboard keys built here; tests build mouse buttons
        // with 2, as in new Key(2, 2).
        return new Key(code, 1);
    }

    /**
     * Type 1 with only a key and a position is the simplest single-key control; size and
     * sensitivity keep their defaults unless a test sets them.
     */
    private static KeySetting keySetting(Key key, int x, int y) {
        KeySetting setting = new KeySetting();
        setting.setKey(key);
        setting.setType(1);
        setting.setX(x);
        setting.setY(y);
        return setting;
    }

    /**
     * Each field gets a distinct value so its byte can be told apart in a packet: x 0x0102 and y
     * 0x0304 come out as 4, 3, 2, 1 (y first, each low byte first), delay 5 and distance 9 as
     * single bytes.
     */
    private static MacroSetting macro(Key key, int index, int duration) {
        MacroSetting setting = new MacroSetting();
        setting.setKey(key);
        setting.setIndex(index);
        setting.setAction(2);
        setting.setDelay(5);
        setting.setDuration(duration);
        setting.setDistance(9);
        setting.setX(0x0102);
        setting.setY(0x0304);
        return setting;
    }

    /**
     * A full layout with one d-pad, a mouse area with a nonzero speed, one key, one repeat group
     * of two points and one macro of one step; applying it takes 2 + 4 + 1 + 2 + 1 = 10 control
     * packets, the mouse area's 2 included.
     */
    private static ConfigSettings settings() {
        ConfigSettings settings = new ConfigSettings();
        DpadSetting dpad = new DpadSetting();
        dpad.setKeyUp(key(23));
        dpad.setKeyDown(key(19));
        dpad.setKeyLeft(key(1));
        dpad.setKeyRight(key(4));
        dpad.setX(200);
        dpad.setY(300);
        dpad.setRadius(50);
        settings.setDpadSetting(dpad);
        MouseSetting mouse = new MouseSetting();
        mouse.setX(600);
        mouse.setSensitivity(30);
        mouse.setSpeed(7);
        settings.setMouseSetting(mouse);
        settings.setKeySettings(Collections.singletonList(keySetting(new Key(1, 2), 700, 100)));
        settings.setRepeatsSettings(Collections.singletonList(Arrays.asList(keySetting(key(5), 10, 20), keySetting(key(5), 30, 40))));
        settings.setMacrosSettings(Collections.singletonList(Collections.singletonList(macro(key(6), 0, 300))));
        return settings;
    }

    @Test
    public void touchPacketsCarryTheSettings() {
        Keyboard_K30 keyboard = new Connected();
        // Values 0x0203 and 0x0405 split into different bytes, showing the packet puts y before x,
        // each low byte first: 5, 4 then 3, 2.
        KeySetting key = keySetting(key(23), 0x0203, 0x0405);
        key.setSensitivity(30);
        key.setWidth(40);
        key.setHeight(50);
        key.setHitsCount(3);
        KeyTouch touch = KeyTouch.from(key);
        // The packet is opcode 35, key code 23 and then 1, the two coordinates, sensitivity 30,
        // width 40, height 50 and the hit count 3.
        keyboard.writeKeyTouch(touch, touch.isKeyboard());
        assertArrayEquals(new byte[]{35, 23, 1, 5, 4, 3, 2, 30, 40, 50, 3}, sent.get(0));
        // A mouse button takes the other opcode.
        touch = KeyTouch.from(keySetting(new Key(2, 2), 0, 0));
        keyboard.writeKeyTouch(touch, touch.isKeyboard());
        assertEquals(36, sent.get(1)[0]);

        // The mouse area sends the shot-adjust speed as a second packet only when it is on.
        MouseSetting mouse = new MouseSetting();
        mouse.setX(0x0506);
        mouse.setY(0x0708);
        mouse.setSensitivity(20);
        mouse.setWidth(60);
        mouse.setHeight(60);
        mouse.setSpeed(7);
        keyboard.writeMouseTouch(MouseTouch.from(mouse));
        // Same layout as the key packet under opcode 37: y 0x0708 as 8, 7, x 0x0506 as 6, 5, then
        // sensitivity and the two sizes.
        assertArrayEquals(new byte[]{37, 1, 8, 7, 6, 5, 20, 60, 60}, sent.get(2));
        assertArrayEquals(new byte[]{48, 1, 7}, sent.get(3));
        mouse.setSpeed(0);
        keyboard.writeMouseTouch(MouseTouch.from(mouse));
        // Speed 0 sends only the area packet, so two writes after the four before leave five.
        assertEquals(5, sent.size());

        // Group is the macro's place, index the step's place: both in one byte.
        List<MacroTouch> macros = MacroTouch.from(Arrays.asList(
                Collections.singletonList(macro(key(6), 0, 1)),
                Arrays.asList(macro(new Key(3, 2), 0, 1), macro(new Key(3, 2), 1, 0x0190))));
        // Two groups, the second with two steps, flatten to three touches in group order.
        assertEquals(3, macros.size());
        MacroTouch last = macros.get(2);
        keyboard.writeMacroTouch(last, last.isKeyboard());
        // The last touch is group 1, step 1, so the shared byte is 0x11 (group in the high nibble,
        // step in the low); duration 0x0190 goes out low byte first as 0x90, 1.
        assertArrayEquals(new byte[]{50, 3, 2, 0x11, 4, 3, 2, 1, 5, (byte) 0x90, 1, 9}, sent.get(5));
        // A null list of groups gives an empty list rather than failing.
        assertTrue(MacroTouch.from(null).isEmpty());
    }

    @Test
    public void configSettingsSurviveJson() {
        // Comparing the JSON of the original and the decoded copy checks every field at once; the
        // asserts after it check nested lists and keys.
        ConfigSettings back = gson.fromJson(gson.toJson(settings()), ConfigSettings.class);
        assertEquals(gson.toJson(settings()), gson.toJson(back));
        assertEquals(key(23), back.getDpadSetting().getKeyUp());
        assertEquals(new Key(1, 2), back.getKeySettings().get(0).getKey());
        // Key equality takes the second field into account, so keyboard 1 and mouse 1 stay
        // distinct after decoding.
        assertFalse(new Key(1, 2).equals(key(1)));
        assertEquals(30, back.getRepeatsSettings().get(0).get(1).getX());
        assertEquals(300, back.getMacrosSettings().get(0).get(0).getDuration());
    }

    private LocalGameConfig saveConfig(String name) {
        LocalGameConfig config = new LocalGameConfig();
        config.setDeviceModel(1);
        config.setConfigName(name);
        // An empty source image path; the share test replaces it with a real file.
        config.setSourceImg("");
        config.setConfigJson(gson.toJson(settings()));
        // The insert returns the new row id, which is stored back so later updates and
        // DBHelper.queryConfigById find this row.
        config.setId(GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insert(config));
        return config;
    }

    @Test
    public void mainListAppliesAConfigAndDeletesOne() {
        saveConfig("first");
        saveConfig("second");
        // Model 1 selects the configs saved with device model 1 by saveConfig.
        K30MainActivity activity = Robolectric.buildActivity(K30MainActivity.class,
                new Intent(context, K30MainActivity.class).putExtra("model", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting with no contract saved for the device yet.
        list.getChildAt(1).findViewById(R.id.tv_del).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_use).performClick();
        // mouse (+ speed), d-pad 4, key 1, repeat 2, macro 1, after the clear and screen packets
        assertEquals(2 + 2 + 4 + 1 + 2 + 1, sent.size());
        // The next-to-last packet's opcode is 42 in this order of writes.
        assertEquals(42, sent.get(sent.size() - 2)[0]);
        // Nine acknowledgements are what this job needs before it shows its success toast.
        ack(9);
        assertEquals("Layout applied", ShadowToast.getTextOfLatestToast());
        // The contract stores the applied config as JSON keyed by the device address, so the
        // remaining row "first" is what was applied.
        LocalGameConfig applied = gson.fromJson(DBHelper.queryContractByAddress("00:11:22:33:44:55").getConfigDetail(), LocalGameConfig.class);
        assertEquals("first", applied.getConfigName());
    }

    @Test
    public void editorMapsKeysAndSavesTheLayout() throws Exception {
        LocalGameConfig config = saveConfig("edit");
        // The JSON is dropped before opening, so the editor starts from an empty map instead of
        // settings().
        config.setConfigJson(null);
        Intent intent = new Intent(context, K30TouchMapActivity.class)
                .putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", 0)
                .putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", config);
        ActivityController<K30TouchMapActivity> controller = Robolectric.buildActivity(K30TouchMapActivity.class, intent).setup();
        K30TouchMapActivity activity = controller.get();
        // A d-pad is added before the free button, so its default keys are taken when the button
        // is bound.
        activity.findViewById(R.id.img_add_dpad).performClick();
        activity.findViewById(R.id.img_add).performClick();
        K30KbTestEvent press = new K30KbTestEvent();
        press.code = 23;
        press.pressed = true;
        // W belongs to the d-pad; K is free.
        EventBus.getDefault().post(press);
        // Pressing W onto the new button is refused with a toast, and the button stays unbound
        // until K arrives.
        assertEquals("This key belongs to the d-pad", toastAfterIdle());
        press.code = 11;
        EventBus.getDefault().post(press);
        ConfigSettings settings = ((KeyMapView) activity.findViewById(R.id.map)).getSettings();
        assertEquals(key(11), settings.getKeySettings().get(0).getKey());

        sent.clear();
        activity.findViewById(R.id.img_sure).performClick();
        // Clearing sent first leaves only this save's writes: clear and screen, the d-pad's four
        // keys and the one button.
        assertEquals(2 + 4 + 1, sent.size());
        // Five acknowledgements cover the d-pad and button packets; the clear and screen packets
        // are not counted.
        ack(5);
        // Finishing follows work that has not completed when ack returns, so the test polls up to
        // 500 times at 20 ms, about 10 s, idling the main looper each time.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocalGameConfig saved = DBHelper.queryConfigById(config.getId());
        // The saved layout holds the bound code 11, and the preview image was written as a PNG
        // file.
        assertTrue(saved.getConfigJson().contains("\"code\":11"));
        assertTrue(saved.getPreviewImg().endsWith(".png"));
        // Saving also records a contract for the keyboard's address.
        assertNotNull(DBHelper.queryContractByAddress("00:11:22:33:44:55"));
    }

    @Test
    public void anEmptyLayoutSavesToo() throws Exception {
        LocalGameConfig config = saveConfig("empty");
        config.setConfigJson(null);
        Intent intent = new Intent(context, K30TouchMapActivity.class)
                .putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", 0)
                .putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", config);
        K30TouchMapActivity activity = Robolectric.buildActivity(K30TouchMapActivity.class, intent).setup().get();
        sent.clear();
        activity.findViewById(R.id.img_sure).performClick();
        // Only the clear and screen packets: no acknowledgement is awaited.
        assertEquals(2, sent.size());
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSaveFinishesWhenTheAcksArriveWhileStopped() throws Exception {
        LocalGameConfig config = saveConfig("stopped");
        config.setConfigJson(null);
        Intent intent = new Intent(context, K30TouchMapActivity.class)
                .putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", 0)
                .putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", config);
        ActivityController<K30TouchMapActivity> controller = Robolectric.buildActivity(K30TouchMapActivity.class, intent).setup();
        K30TouchMapActivity activity = controller.get();
        activity.findViewById(R.id.img_add_dpad).performClick();
        activity.findViewById(R.id.img_sure).performClick();
        // Stopping the activity before the acknowledgements arrive checks that the result still
        // lands when the screen is no longer in the foreground.
        controller.pause().stop();
        // The d-pad alone sends four control packets, so four acknowledgements complete the save.
        ack(4);
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Destroying the controller leaves no stopped activity behind for the next test.
        controller.destroy();
    }

    @Test
    public void aButtonRemovedBeforeItsKeyIsNotSaved() {
        KeyMapView map = new KeyMapView(context);
        map.addButton();
        // The button is removed while it still waits for a key.
        map.onRemove((DragView) map.getChildAt(0));
        // A key that arrives after the removal must not bring the button back into the settings.
        map.onKeyReceive(key(11));
        assertTrue(map.getSettings().getKeySettings().isEmpty());
    }

    private String toastAfterIdle() {
        // Toasts from EventBus handlers can be posted to the main looper, so it is idled before
        // reading the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void keySettingReturnsTheChosenCategory() {
        KeySetting setting = keySetting(new Key(2, 2), 10, 10);
        Intent intent = new Intent(context, K30TouchSettingActivity.class).putExtra("type", K30TouchSettingActivity.TYPE_KEY).putExtra("setting", setting);
        K30TouchSettingActivity activity = Robolectric.buildActivity(K30TouchSettingActivity.class, intent).setup().get();
        // Key(2, 2) is shown as the right button in the title.
        assertEquals("Key Right button settings", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.tv_type_mouse).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        KeySetting result = (KeySetting) shadowOf(activity).getResultIntent().getSerializableExtra("setting");
        // Choosing the mouse category changes both the category (2) and the type (3) handed back
        // in the result intent.
        assertEquals(2, result.getCategory());
        assertEquals(3, result.getType());
    }

    @Test
    public void macroSettingKeepsDelayAndDurationPastOneSecond() {
        Intent intent = new Intent(context, K30TouchSettingActivity.class).putExtra("type", K30TouchSettingActivity.TYPE_MACRO).putExtra("setting", macro(key(6), 0, 1));
        K30TouchSettingActivity activity = Robolectric.buildActivity(K30TouchSettingActivity.class, intent).setup().get();
        ((SeekBar) activity.findViewById(R.id.sb_delay)).setProgress(150);
        ((SeekBar) activity.findViewById(R.id.sb_duration)).setProgress(250);
        assertEquals("1.50秒", ((TextView) activity.findViewById(R.id.tv_delay_value)).getText().toString());
        activity.findViewById(R.id.tv_sure).performClick();
        MacroSetting result = (MacroSetting) shadowOf(activity).getResultIntent().getSerializableExtra("setting");
        MacroTouch touch = MacroTouch.from(Collections.singletonList(Collections.singletonList(result))).get(0);
        new Connected().writeMacroTouch(touch, touch.isKeyboard());
        // Delay is one byte, duration 16 bits, low byte first.
        assertArrayEquals(new byte[]{(byte) 150, (byte) 250, 0}, Arrays.copyOfRange(sent.get(0), 8, 11));
    }

    @Test
    public void guideEndsAfterTheLastPicture() {
        // The flag is turned on so the guide runs its full sequence and clears the flag at the
        // end.
        SpUtil.setParam(context, "com.lanvaro.bbs.SP_FIRST_CONFIG", true);
        K30TouchGuideActivity activity = Robolectric.buildActivity(K30TouchGuideActivity.class).setup().get();
        // Seven presses on next step through the pictures and, after the last, close the screen.
        for (int i = 0; i < 7; i++) activity.findViewById(R.id.img_next).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SpUtil.getParam(context, "com.lanvaro.bbs.SP_FIRST_CONFIG", true));
    }

    @Test
    public void voiceGuideListsItsPictures() {
        K5VoiceGuideActivity activity = Robolectric.buildActivity(K5VoiceGuideActivity.class).setup().get();
        // The voice guide's list holds seven pictures.
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void keyTestShowsStateAndBattery() {
        K30KeyTestActivity activity = Robolectric.buildActivity(K30KeyTestActivity.class).setup().get();
        assertEquals("Device: connected", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("Battery: 80%", ((TextView) activity.findViewById(R.id.tv_battery)).getText().toString());
        // A battery event updates the label in place while the screen is open.
        EventBus.getDefault().post(new DevBatteryEvent(55));
        assertEquals("Battery: 55%", ((TextView) activity.findViewById(R.id.tv_battery)).getText().toString());
        // Touch is off while the test screen is shown.
        assertArrayEquals(new byte[]{38, 1}, sent.get(0));
        activity.findViewById(R.id.tv_touch_test).performClick();
        assertEquals(K30TouchTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The touch test screen is built on its own, since Robolectric records the start intent
        // without launching it.
        K30TouchTestActivity touchTest = Robolectric.buildActivity(K30TouchTestActivity.class).setup().get();
        touchTest.findViewById(R.id.img_back).performClick();
        assertTrue(touchTest.isFinishing());
    }

    @Test
    public void otaSendsTheModelsFirmwareInSixteenByteParts() {
        K30OtaActivity activity = Robolectric.buildActivity(K30OtaActivity.class,
                new Intent(context, K30OtaActivity.class).putExtra("model", 5)).setup().get();
        // Model 5 picks its own firmware file, named on the screen.
        assertEquals("k5_0x0017", ((TextView) activity.findViewById(R.id.tv_file_name)).getText().toString());
        sent.clear();
        activity.findViewById(R.id.tv_start).performClick();
        // The start packet is blank in the given code; 100 bytes make 7 data packets.
        assertEquals(0, sent.get(0).length);
        // One start packet and seven data packets: 100 bytes in 16-byte parts are six full parts
        // and one of 4 bytes.
        assertEquals(8, sent.size());
        byte[] last = sent.get(7);
        // The last part has index 6 in the two bytes after opcode 41, low byte first, then the 4
        // remaining bytes.
        assertArrayEquals(new byte[]{41, 6, 0}, Arrays.copyOf(last, 3));
        assertEquals(3 + 4, last.length);
        // Echoing the last data packet back as a write event is what moves progress to 100%.
        EventBus.getDefault().post(new DevWriteEvent(last));
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void consoleMappingBindsReleasesAndSaves() {
        K5MappingActivity activity = Robolectric.buildActivity(K5MappingActivity.class,
                new Intent(context, K5MappingActivity.class).putExtra("model", 5)).setup().get();
        // The left list is filled through posted work, so the looper is idled before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView left = activity.findViewById(R.id.rv_left);
        // Model 5 gives the left list nine rows; the first row is selected before the key presses.
        assertEquals(9, left.getAdapter().getItemCount());
        left.getChildAt(0).performClick();
        K30KbTestEvent press = new K30KbTestEvent();
        press.pressed = true;
        // W is taken by the stick row.
        press.code = 23;
        EventBus.getDefault().post(press);
        assertEquals("该键已被占用", ShadowToast.getTextOfLatestToast());
        press.code = 11;
        EventBus.getDefault().post(press);
        shadowOf(Looper.getMainLooper()).idle();
        TextView func = left.getChildAt(0).findViewById(R.id.tv_func);
        assertEquals("K", func.getText().toString());
        // Pressing the bound key again releases the selection.
        int toasts = ShadowToast.shownToastCount();
        // Selecting the row bound to K and pressing K again clears the selection without a new
        // toast, unlike the refused W.
        left.getChildAt(0).performClick();
        EventBus.getDefault().post(press);
        assertFalse(((MappingAdapter) left.getAdapter()).isSelected());
        assertEquals(toasts, ShadowToast.shownToastCount());

        sent.clear();
        activity.findViewById(R.id.tv_save).performClick();
        // clear, the bound key, the stick's 4 keys, the sensitivity
        assertEquals(1 + 1 + 4 + 1, sent.size());
        assertArrayEquals(new byte[]{69, 4}, sent.get(0));
        // Six acknowledgements cover every packet after the clear; only then is the mapping
        // stored.
        ack(6);
        HostMapping saved = GreenDaoHelper.instance.getDaoSession().getHostMappingDao().loadAll().get(0);
        // The stored left mapping is JSON that holds the bound keyboard code.
        assertTrue(saved.getMappingLeft().contains("\"keyboardCode\":11"));
    }

    @Test
    public void consoleMappingResetOnAKeyboardWithoutPresetKeepsTheScreen() {
        K5MappingActivity activity = Robolectric.buildActivity(K5MappingActivity.class,
                new Intent(context, K5MappingActivity.class).putExtra("model", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Model 1 has no preset rows, so reset leaves the left list empty and the screen open.
        activity.findViewById(R.id.tv_reset).performClick();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_left)).getAdapter().getItemCount());
    }

    @Test
    public void overlaysShowTheAppliedLayoutOverOtherApps() {
        LocalGameConfig config = saveConfig("game");
        // Recording the config as the contract for the keyboard's address makes it the layout the
        // overlays load.
        DBHelper.updateContract("00:11:22:33:44:55", gson.toJson(config));
        OverlayManager.getInstance().init(context);
        for (Class<? extends BaseOverlay> type : Arrays.asList(K30TouchHintOverlay.class, K30LogoOverlay.class, K30TouchMapOverlay.class)) {
            OverlayIntent intent = new OverlayIntent(context, type);
            // Each overlay starts with flag 1; startOverlay returning non-null shows each one was
            // created.
            intent.flag = 1;
            assertNotNull(OverlayManager.getInstance().startOverlay(intent));
        }
        BaseOverlay hint = OverlayManager.getInstance().get(K30TouchHintOverlay.class);
        assertTrue(hint.getRootView() instanceof K30TouchHintView);
        K30KbTestEvent lwin = new K30KbTestEvent();
        // Code 71 is the left Windows key in this test, and its press hides the hint overlay.
        lwin.code = 71;
        lwin.pressed = true;
        EventBus.getDefault().post(lwin);
        assertEquals(View.GONE, hint.getRootView().getVisibility());
        // The editor overlay holds the contract's layout: d-pad, mouse, key, two points, macro.
        KeyMapView map = OverlayManager.getInstance().get(K30TouchMapOverlay.class).getRootView().findViewById(R.id.map);
        // Six children: d-pad, mouse area, key, the repeat group's two points and the macro, from
        // settings().
        assertEquals(6, map.getChildCount());
        // A long press opens the control's settings as an overlay too; OK hands them back and closes it.
        map.getChildAt(1).performLongClick();
        BaseOverlay setting = OverlayManager.getInstance().get(K30TouchSettingOverlay.class);
        assertTrue(setting.getRootView() instanceof K30MouseSettingLayout);
        setting.getRootView().findViewById(R.id.tv_sure).performClick();
        assertNull(OverlayManager.getInstance().get(K30TouchSettingOverlay.class));
        // Removing every overlay keeps them from carrying over into later tests through the
        // OverlayManager instance.
        OverlayManager.getInstance().removeAll();
    }

    @Test
    public void recommendedComeFromTheServerOpenAndApplyAndAShareShowsItsQrCode() throws Exception {
        LoginParams params = new LoginParams();
        params.setAccount("10000000000");
        params.setPwd("secret");
        BaseAppComponent component = ComponentHolder.instance.getBaseComponent();
        Object[] login = new Object[1];
        // Logging in against the local server yields a token; the subscriber stores it so the wait
        // below can see it arrive.
        PwdLoginUseCase_Factory.create(component::mobileRepository).get().execute(params, new DisposableSubscriber<RespStatus<LoginData>>() {
            @Override public void onNext(RespStatus<LoginData> status) { login[0] = status.getContent().getToken(); }
            @Override public void onError(Throwable t) { }
            @Override public void onComplete() { }
        });
        idleUntil(() -> login[0] != null);
        // The token goes into the app cache under the keep key, where the recommended list and
        // upload requests can read it.
        component.extras().put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), login[0]);
        LocalGameConfig config = saveConfig("shared");
        // A small real file gives the share upload a source and preview image to send.
        File picture = File.createTempFile("source", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        config.setSourceImg(picture.getPath());
        config.setPreviewImg(picture.getPath());
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().update(config);

        K30MainActivity activity = Robolectric.buildActivity(K30MainActivity.class,
                new Intent(context, K30MainActivity.class).putExtra("model", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        activity.findViewById(R.id.rb_recommend).performClick();
        // The recommended tab loads asynchronously; the wait ends when its ten configs are listed.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        activity.findViewById(R.id.rb_custom).performClick();
        // Back on the recommended tab, the first seed config is the current one: Use sends its keys J, K and L.
        activity.findViewById(R.id.rb_recommend).performClick();
        sent.clear();
        // Use sends the clear and screen packets and then one key packet for each of the three
        // keys.
        activity.findViewById(R.id.tv_use).performClick();
        assertEquals(2 + 3, sent.size());
        // Each key packet starts with opcode 35 and key codes 10, 11, 12 in order.
        for (int i = 0; i < 3; i++) assertArrayEquals(new byte[]{35, (byte) (10 + i)}, Arrays.copyOf(sent.get(2 + i), 2));
        // Its preview opens the editor on the server's picture, with the keys on it.
        activity.findViewById(R.id.img_preview).performClick();
        // The editor is built from the intent the preview click recorded, so it opens with that
        // config.
        K30TouchMapActivity editor = Robolectric.buildActivity(K30TouchMapActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        KeyMapView map = editor.findViewById(R.id.map);
        assertEquals(3, map.getChildCount());
        // The picture loads from the server later; the map's parent gets a bitmap background once
        // it has arrived.
        idleUntil(() -> ((View) map.getParent()).getBackground() instanceof BitmapDrawable);
        // Returning to the custom tab makes the saved "shared" config the one Share acts on.
        activity.findViewById(R.id.rb_custom).performClick();

        activity.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload).performClick();
        // Uploading from the share dialog replaces it with a QR code dialog once the server
        // answers.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof QrcodeDialog);
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode);
        assertNotNull(qr.getDrawable());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 s from now; each round idles the main looper and sleeps 5 ms so
        // background threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The condition is checked once more after the loop, so a timeout fails the test with this
        // message.
        assertTrue("not done in 10 s", done.getAsBoolean());
    }

    @Test
    public void aDroppedLinkLeavesNoWriteBehindForTheNextConnection() {
        // A plain Keyboard_K30 runs the real GATT callback path rather than the recording
        // subclass.
        Keyboard_K30 keyboard = new Keyboard_K30();
        BluetoothDevice device = context.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:11:22:33:44:66");
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        // The characteristic is set by reflection so writes have a target and their last value can
        // be read back.
        ReflectionHelpers.setField(keyboard, "mCharacteristic", characteristic);
        for (int i = 0; i < 2; i++) {
            // Each connect creates a new BluetoothGatt on the device, so round i uses the client
            // at index i.
            keyboard.connect(device, context);
            BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(i);
            BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            // A successful descriptor write follows the connected state before the packet is
            // written.
            callback.onDescriptorWrite(gatt, new BluetoothGattDescriptor(UUID.randomUUID(), 0), BluetoothGatt.GATT_SUCCESS);
            // the packet goes out, and the link drops before it is read back
            keyboard.writeTouchEnable(i == 1);
            // writeTouchEnable(false) writes 1 and writeTouchEnable(true) writes 2; in the second
            // round the new packet reaches the characteristic even though the first round's write
            // was never read back.
            assertArrayEquals(new byte[]{38, (byte) (i + 1)}, characteristic.getValue());
            // Disconnecting before a read-back is what the second connection must recover from.
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }
}
