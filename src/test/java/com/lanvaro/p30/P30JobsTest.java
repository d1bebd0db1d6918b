/*
 * Drives the P30 gamepad code under Robolectric in an 800×400 dp landscape configuration. setUp
 * connects Array_P30 to a shadow device named from DeviceModel's own list and takes the pad at
 * index 3. discover() plants a gatt and characteristic in that pad by reflection, so writes land
 * in its writeQueue and received() can play the device by acknowledging them one by one. Device
 * replies the screens listen for are posted straight to EventBus as DevWriteEvent, P30TestEvent
 * and DevConnectionEvent. Layouts are model-3 LocalGameConfig rows holding Gson JSON of
 * ConfigProperties, and a stub server answers recommended-config, image and firmware requests.
 */
package com.lanvaro.p30;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.ButtonTouch;
import com.lanvaro.p30.device.Gamepad_P30;
import com.lanvaro.p30.device.MacroTouch;
import com.lanvaro.p30.device.StickTouch;
import com.lanvaro.p30.device.event.DevWriteEvent;
import com.lanvaro.p30.device.event.P30TestEvent;
import com.lanvaro.p30.ui.activity.P30ButtonTestActivity;
import com.lanvaro.p30.ui.activity.P30MainActivity;
import com.lanvaro.p30.ui.activity.P30OtaActivity;
import com.lanvaro.p30.ui.activity.P30OtaPercentActivity;
import com.lanvaro.p30.ui.activity.P30TouchGuideActivity;
import com.lanvaro.p30.ui.activity.P30TouchMapActivity;
import com.lanvaro.p30.ui.activity.P30TouchSettingActivity;
import com.lanvaro.p30.ui.activity.P30TouchTestActivity;
import com.lanvaro.p30.ui.bean.ButtonProperty;
import com.lanvaro.p30.ui.bean.ConfigProperties;
import com.lanvaro.p30.ui.bean.MacroProperty;
import com.lanvaro.p30.ui.bean.StickProperty;
import com.lanvaro.p30.ui.overlay.P30LogoOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchHintOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchMapOverlay;
import com.lanvaro.p30.ui.overlay.P30TouchSettingOverlay;
import com.lanvaro.stub.server.StubServer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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

/**
 * The P30 gamepad screens, overlays and packets, each driven through the package's own classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class, qualifiers = "w800dp-h400dp-land")
public class P30JobsTest {
    /**
     * Intent keys read by P30TouchMapActivity: the layout's position, and the LocalGameConfig to
     * edit.
     */
    private static final String CONFIG_INDEX = "com.lanvaro.tool.constant.CONFIG_INDEX";
    private static final String CONFIG_BEAN = "com.lanvaro.tool.constant.CONFIG_BEAN";

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();
    /**
     * The pad at index 3 of Array_P30. The same number is used as the model in saveConfig and in
     * the "model" extras.
     */
    private Gamepad_P30 pad;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;

    @BeforeClass
    public static void startServer() throws Exception {
        // Published before any screen is built, so every server call made by these screens reaches
        // the stub.
        System.setProperty("lanvaro.server.url", StubServer.start());
    }

    @AfterClass
    public static void forgetServer() {
        // Cleared so the URL does not carry over into other test classes in the same JVM.
        System.clearProperty("lanvaro.server.url");
    }

    @Before
    public void setUp() throws Exception {
        GreenDaoHelper.instance.init(context, "p30_test.db");
        // ScreenInfo and OverlayManager are initialised in every test, before any screen or
        // overlay is created.
        ScreenInfo.instance.init(context);
        OverlayManager.getInstance().init(context);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The name is set before connect, so the device already carries a name from the supported
        // list when Array_P30 receives it.
        shadowOf(device).setName(deviceName("P30S"));
        Array_P30.instance.connect(device, context);
        // Tests that write packets also call discover(), because after connect this pad holds no
        // characteristic to write through.
        pad = Array_P30.instance.get(3);
        // The first gatt on the shadow is the one connect opened for this device.
        gatt = shadowOf(device).getBluetoothGatts().get(0);
    }

    @After
    public void tearDown() {
        // Removes every overlay a test started, so none stays attached into the next test.
        OverlayManager.getInstance().removeAll();
    }

    /**
     * Gamepad_P30's service and characteristic UUIDs are blank in the given code, so discovery
     * stops there; this stands in for it with one characteristic.
     */
    private void discover() throws Exception {
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(characteristic);
        field("mGatt").set(pad, gatt);
        field("mCharacteristic").set(pad, characteristic);
        // mGatt, mCharacteristic and state are set together so the pad writes through this
        // characteristic. Calling discover() again replaces the characteristic with a fresh one.
        field("state").set(pad, 2);
    }

    /** The supported device name that DeviceModel lists for the model. */
    private static String deviceName(String model) throws Exception {
        Field field = DeviceModel.class.getDeclaredField("devices");
        field.setAccessible(true);
        // Reads DeviceModel's private static devices array. The first name ending with the model
        // wins, and if none does an AssertionError names the model.
        for (String name : (String[]) field.get(null)) {
            if (name.endsWith(model)) return name;
        }
        throw new AssertionError(model);
    }

    private static Field field(String name) throws Exception {
        // Reflective access to a private Gamepad_P30 field: the tests use it for mGatt,
        // mCharacteristic, state, mode and writeQueue.
        Field field = Gamepad_P30.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * The device's side: takes each queued packet and acknowledges it later, as a real device
     * does, so Gamepad_P30 reads it back and sends the next one.
     */
    private List<byte[]> received() throws Exception {
        List<byte[]> packets = new ArrayList<>();
        List<?> queue = (List<?>) field("writeQueue").get(pad);
        while (!queue.isEmpty()) {
            // The value is read before the ack, because the ack lets the pad put its next packet
            // into the same characteristic. Each ack must take a packet off writeQueue, or this
            // loop would not end.
            packets.add(characteristic.getValue());
            shadowOf(gatt).getGattCallback().onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
        }
        return packets;
    }

    private static ConfigProperties sampleProperties() {
        // A type-0 button with code 5. Action 16 makes the pad write an extra speed packet after
        // it.
        ButtonProperty button = new ButtonProperty(0, 5);
        button.setX(300);
        button.setY(200);
        button.setAction(16);
        button.setAssistSpeed(7);
        // A stick with code -1, which configPropertiesSurviveJson reads back unchanged.
        StickProperty stick = new StickProperty(1, -1);
        stick.setStick(1);
        stick.setX(150);
        stick.setY(250);
        // A macro with id 2 and index 3, which the written packet later holds in the single byte
        // 0x23.
        MacroProperty macro = new MacroProperty(2, 1);
        macro.setId(2);
        macro.setIndex(3);
        macro.setX(500);
        macro.setY(100);
        macro.setAction(7);
        macro.setDistance(40);
        ConfigProperties properties = new ConfigProperties();
        properties.setButtons(Collections.singletonList(button));
        properties.setSticks(Collections.singletonList(stick));
        properties.setMacros(Collections.singletonList(macro));
        return properties;
    }

    private LocalGameConfig saveConfig(String name, boolean recommended) {
        // Builds a model-3 layout from sampleProperties with blank image paths. Recommended rows
        // are left out of the main screen's custom list, as
        // mainScreenListsRenamesAndDeletesOwnLayouts shows.
        LocalGameConfig config = new LocalGameConfig();
        config.setConfigName(name);
        config.setConfigJson(gson.toJson(sampleProperties()));
        config.setSourceImg("");
        config.setPreviewImg("");
        config.setDeviceModel(3);
        config.setRecommended(recommended);
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insert(config);
        return config;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Unlike the P20 Pro await, the loop simply stops at the deadline and the assertion tests
        // the condition once more, so a condition met in the last round still passes.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue("not done in 10 s", done.getAsBoolean());
    }

    @Test
    public void touchBeansBecomePackets() throws Exception {
        discover();
        ConfigProperties properties = sampleProperties();
        // Three writes queue four packets, and received() collects them in the order the pad sends
        // them.
        pad.writeButtonTouch(ButtonTouch.from(properties.getButtons().get(0)));
        pad.writeStickTouch(StickTouch.from(properties.getSticks().get(0)));
        pad.writeMacroTouch(MacroTouch.from(properties.getMacros().get(0)));
        List<byte[]> written = received();

        assertEquals(4, written.size());
        // 16-bit values are little-endian, with y before x: y = 200 becomes (byte) 200, 0, and x =
        // 300 = 0x012C becomes 44, 1.
        assertArrayEquals(new byte[]{(byte) 0x93, 5, 16, 0, (byte) 200, 0, 44, 1, 0, 0, 0, 50, 0, 0, 0, 0, 0, 0},
                written.get(0));
        // Aim assist (type 16) is followed by its speed.
        assertArrayEquals(new byte[]{(byte) 0x96, 1, 7}, written.get(1));
        // The stick keeps the same order, y = 250 then x = 150, with 150 appearing once more
        // further on.
        assertArrayEquals(new byte[]{(byte) 0x95, 1, 1, (byte) 250, 0, (byte) 150, 0, 0, (byte) 150, 0, 0, 0, 0, 0, 0},
                written.get(2));
        // Macro slot 2, step 3 share one byte; the axial radius keeps its default 50.
        assertArrayEquals(new byte[]{(byte) 0x97, 1, 7, 0x23, 100, 0, (byte) 244, 1, 0, 0, 0, 0, 50, 0, 0, 0, 40},
                written.get(3));
    }

    @Test
    public void configPropertiesSurviveJson() {
        // A Gson round trip. getAxleScope returns 150 even though sampleProperties never sets it.
        ConfigProperties back = gson.fromJson(gson.toJson(sampleProperties()), ConfigProperties.class);
        ButtonProperty button = back.getButtons().get(0);
        assertEquals(0, button.getType());
        assertEquals(5, button.getCode());
        assertEquals(300, button.getX());
        assertEquals(7, button.getAssistSpeed());
        assertEquals(-1, back.getSticks().get(0).getCode());
        assertEquals(150, back.getSticks().get(0).getAxleScope());
        MacroProperty macro = back.getMacros().get(0);
        assertEquals(2, macro.getType());
        assertEquals(2, macro.getId());
        assertEquals(3, macro.getIndex());
        assertEquals(40, macro.getDistance());
        assertEquals(100, macro.getY());
    }

    @Test
    public void mainScreenListsRenamesAndDeletesOwnLayouts() {
        LocalGameConfig mine = saveConfig("mine", false);
        saveConfig("server", true);
        ActivityController<P30MainActivity> controller = Robolectric.buildActivity(P30MainActivity.class,
                new Intent(context, P30MainActivity.class).putExtra("model", 3)).setup();
        P30MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Only the non-recommended row is listed, so the count is 1 although two rows were saved.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("mine", ((TextView) row.findViewById(R.id.tv_alias)).getText().toString());

        row.findViewById(R.id.img_edit).performClick();
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.edit_text);
        name.setText("renamed");
        // Saving the dialog writes the new name to the database row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        LocalGameConfigDao dao = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao();
        // detachAll empties greenDAO's identity scope, so load reads the row from the database
        // instead of returning the cached entity.
        dao.detachAll();
        assertEquals("renamed", dao.load(mine.getId()).getConfigName());

        // Delete removes the row from both the database and the list at once, with no confirmation
        // click in between.
        row.findViewById(R.id.tv_del).performClick();
        assertNull(dao.load(mine.getId()));
        assertEquals(0, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void shareShowsQrCodeOfTheSavedLayout() {
        saveConfig("mine", false);
        // Read-storage permission is granted before launch so the share flow goes straight on to
        // the upload dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<P30MainActivity> controller = Robolectric.buildActivity(P30MainActivity.class,
                new Intent(context, P30MainActivity.class).putExtra("model", 3)).setup();
        P30MainActivity activity = controller.get();
        activity.findViewById(R.id.tv_share).performClick();
        idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        // Choosing share switches the dialog's intro text to the share message.
        upload.findViewById(R.id.rb_share).performClick();
        assertEquals(context.getString(R.string.p30_dialog_config_share_msg),
                ((TextView) upload.findViewById(R.id.tv_intro)).getText().toString());
        upload.findViewById(R.id.tv_upload).performClick();
        // The server's answer to the upload (SaveGameConfigUseCase) carries the saved id.
        activity.saveSuccess("42");
        // The QR dialog is now the latest dialog, and it holds a bitmap made for the saved id.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        controller.pause().stop().destroy();
    }

    @Test
    public void touchMapPlacesKeysAndSavesLayout() throws Exception {
        LocalGameConfig config = saveConfig("saved", false);
        Intent intent = new Intent(context, P30TouchMapActivity.class)
                .putExtra(CONFIG_INDEX, 0).putExtra(CONFIG_BEAN, config);
        ActivityController<P30TouchMapActivity> controller = Robolectric.buildActivity(P30TouchMapActivity.class, intent).setup();
        P30TouchMapActivity activity = controller.get();
        // First run opens the guide.
        assertEquals(P30TouchGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ViewGroup map = activity.findViewById(R.id.map_layout);
        // One view for each button, stick and macro in sampleProperties.
        assertEquals(3, map.getChildCount());
        // Long-clicking child 1 opens its settings with type 0, the type ButtonProperty was built
        // with.
        map.getChildAt(1).performLongClick();
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(P30TouchSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(0, setting.getIntExtra("com.lanvaro.p30.EXTRA_PROPERTY_TYPE", -1));

        activity.findViewById(R.id.img_sure).performClick();
        // The device's acks: stick, button, macro and save (the writes themselves are stopped by
        // the blank payloads of clearTouch/writeScreen/writeSave).
        for (int i = 0; i < 4; i++) {
            EventBus.getDefault().post(new DevWriteEvent(new byte[]{(byte) 0x93}));
        }
        // Polls for up to 500 × 20 ms = 10 s, running the looper each round, until the last ack
        // lets the screen finish.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocalGameConfig stored = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().load(config.getId());
        ConfigProperties json = gson.fromJson(stored.getConfigJson(), ConfigProperties.class);
        // The stored JSON still has its single macro, and a PNG preview path has been recorded.
        assertEquals(1, json.getMacros().size());
        assertTrue(stored.getPreviewImg().endsWith(".png"));
        // The layout is also saved as the contract for this device address, as JSON of the whole
        // LocalGameConfig.
        assertEquals("saved", gson.fromJson(DBHelper.queryContractByAddress("00:11:22:33:44:55").getConfigDetail(),
                LocalGameConfig.class).getConfigName());
        controller.pause().stop().destroy();
    }

    @Test
    public void touchMapSaveFinishesWhenTheAcksArriveInTheBackground() throws Exception {
        LocalGameConfig config = saveConfig("saved", false);
        Intent intent = new Intent(context, P30TouchMapActivity.class)
                .putExtra(CONFIG_INDEX, 0).putExtra(CONFIG_BEAN, config);
        ActivityController<P30TouchMapActivity> controller = Robolectric.buildActivity(P30TouchMapActivity.class, intent).setup();
        P30TouchMapActivity activity = controller.get();
        activity.findViewById(R.id.img_sure).performClick();
        // The screen is paused and stopped before any ack arrives, so finishing must not depend on
        // it being in the foreground.
        controller.pause().stop();
        for (int i = 0; i < 4; i++) {
            EventBus.getDefault().post(new DevWriteEvent(new byte[]{(byte) 0x93}));
        }
        idleUntil(activity::isFinishing);
        controller.destroy();
    }

    @Test
    public void seedConfigOpensInTheEditorAndItsUseSendsItsButtons() throws Exception {
        discover();
        P30MainActivity activity = Robolectric.buildActivity(P30MainActivity.class,
                new Intent(context, P30MainActivity.class).putExtra("model", 3)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        activity.findViewById(R.id.rb_recommend).performClick();
        // The recommended configs come from the stub server, which returns three rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Back on the recommended tab, the first seed config is the current one.
        activity.findViewById(R.id.rb_custom).performClick();
        activity.findViewById(R.id.rb_recommend).performClick();
        activity.findViewById(R.id.tv_use).performClick();
        // The pad is given the clear and screen packets (blank in the given code), then buttons 1, 2 and 3.
        List<?> queue = (List<?>) field("writeQueue").get(pad);
        // Indexes 0 and 1 hold the clear and screen packets, so indexes 2 to 4 are checked. Only
        // their first two bytes are compared: 0x93, then 1, 2 or 3.
        for (int i = 0; i < 3; i++) assertArrayEquals(new byte[]{(byte) 0x93, (byte) (1 + i)}, Arrays.copyOf((byte[]) queue.get(2 + i), 2));
        // Its preview opens the editor on the server's picture, with the buttons on it.
        activity.findViewById(R.id.img_preview).performClick();
        // The started intent is replayed into a new editor. It shows the three keys at once, while
        // its background arrives later from the server.
        P30TouchMapActivity editor = Robolectric.buildActivity(P30TouchMapActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(3, ((ViewGroup) editor.findViewById(R.id.map_layout)).getChildCount());
        idleUntil(() -> editor.findViewById(R.id.root).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void refreshOnTheRecommendedTabKeepsItsConfigCurrent() throws Exception {
        discover();
        saveConfig("mine", false);
        P30MainActivity activity = Robolectric.buildActivity(P30MainActivity.class,
                new Intent(context, P30MainActivity.class).putExtra("model", 3)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        activity.findViewById(R.id.rb_recommend).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        TwinklingRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.startRefresh();
        // The header (child 1) hides again when the refreshed list has arrived.
        idleUntil(() -> refresh.getChildAt(1).getVisibility() == View.GONE);
        // After the refresh, the same use button still sends the current seed's buttons at queue
        // positions 2 to 4.
        activity.findViewById(R.id.tv_use).performClick();
        List<?> queue = (List<?>) field("writeQueue").get(pad);
        for (int i = 0; i < 3; i++) assertArrayEquals(new byte[]{(byte) 0x93, (byte) (1 + i)}, Arrays.copyOf((byte[]) queue.get(2 + i), 2));
    }

    @Test
    public void touchSettingReturnsEditedButton() {
        ButtonProperty button = new ButtonProperty(0, 5);
        button.setAction(16);
        button.setAssistSpeed(30);
        Intent intent = new Intent(context, P30TouchSettingActivity.class)
                .putExtra("com.lanvaro.p30.EXTRA_PROPERTY_DATA", button)
                .putExtra("com.lanvaro.p30.EXTRA_PROPERTY_TYPE", 0);
        P30TouchSettingActivity activity = Robolectric.buildActivity(P30TouchSettingActivity.class, intent).setup().get();
        // The speed field shows the incoming assist speed. tv_sure returns the property in the
        // result intent with action and speed unchanged.
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_speed_value)).getText().toString());
        activity.findViewById(R.id.tv_sure).performClick();
        ButtonProperty result = (ButtonProperty) shadowOf(activity).getResultIntent()
                .getSerializableExtra("com.lanvaro.p30.EXTRA_PROPERTY_DATA");
        assertEquals(16, result.getAction());
        assertEquals(30, result.getAssistSpeed());
    }

    @Test
    public void guideStepsFromStartToDrag() {
        P30TouchGuideActivity activity = Robolectric.buildActivity(P30TouchGuideActivity.class).setup().get();
        // Start reveals the add step, and tapping its target reveals the drag step with the Y key.
        activity.findViewById(R.id.tv_start).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_add).getVisibility());
        activity.findViewById(R.id.view_add).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_drag).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_key_y).getVisibility());
    }

    @Test
    public void buttonTestShowsPadInputAndTogglesTouch() throws Exception {
        discover();
        ActivityController<P30ButtonTestActivity> controller = Robolectric.buildActivity(P30ButtonTestActivity.class).setup();
        // Opening the screen queues 0x26, 1, which is the first packet received.
        assertArrayEquals(new byte[]{0x26, 1}, received().get(0));
        P30TestEvent event = new P30TestEvent();
        event.lsx = 10;
        event.lsy = 20;
        // The event carries the left-stick axes 10 and 20 and a press on key 1. The screen prints
        // the axes as "x:10,y:20".
        event.pressArray.put(1, true);
        EventBus.getDefault().post(event);
        assertEquals("x:10,y:20", ((TextView) controller.get().findViewById(R.id.tv_ls_axis)).getText().toString());
        controller.get().findViewById(R.id.tv_touch_test).performClick();
        Intent touchTest = shadowOf(controller.get()).getNextStartedActivity();
        // The touch-test screen started from it is built as well, before the button-test screen is
        // paused and stopped.
        Robolectric.buildActivity(P30TouchTestActivity.class, touchTest).setup();
        controller.pause().stop();
        // Stopping the button test queues 0x26, 2.
        assertArrayEquals(new byte[]{0x26, 2}, received().get(0));
    }

    @Test
    public void otaShowsFirmwareAndProgress() {
        Intent intent = new Intent(context, P30OtaActivity.class).putExtra("model", 3);
        P30OtaActivity ota = Robolectric.buildActivity(P30OtaActivity.class, intent).setup().get();
        assertEquals("p30_0x0025.bin", ((TextView) ota.findViewById(R.id.tv_file_name)).getText().toString());
        ota.findViewById(R.id.tv_start).performClick();
        Intent next = shadowOf(ota).getNextStartedActivity();
        assertEquals(P30OtaPercentActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<P30OtaPercentActivity> percent = Robolectric.buildActivity(P30OtaPercentActivity.class, next).setup();
        // 240 bytes in 16-byte packets: the ack of packet 14 is the last one.
        EventBus.getDefault().post(new DevWriteEvent(new byte[]{0x29, 14, 0}));
        // The ack of the last packet (index 14 of 15) raises the send-complete toast.
        assertEquals(context.getString(R.string.p30_ota_send_complete), ShadowToast.getTextOfLatestToast());
        // A DevConnectionEvent with 0 then brings up the completion dialog.
        EventBus.getDefault().post(new DevConnectionEvent(0));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertEquals(context.getString(R.string.p30_ota_complete), msg.getText().toString());
        percent.pause().stop().destroy();
    }

    @Test
    public void otaIsSentOnceAcrossAReturnToTheScreen() throws Exception {
        discover();
        field("mode").set(pad, 255);
        Intent intent = new Intent(context, P30OtaPercentActivity.class).putExtra("model", 3);
        ActivityController<P30OtaPercentActivity> percent = Robolectric.buildActivity(P30OtaPercentActivity.class, intent).setup();
        List<?> queue = (List<?>) field("writeQueue").get(pad);
        // The start packet and the 15 data packets of the 240-byte file.
        assertEquals(16, queue.size());
        // The queue holds 1 + 240 / 16 = 16 packets. A full stop, restart and resume must not
        // queue the file again, so it stays at 16.
        percent.pause().stop().restart().resume();
        assertEquals(16, queue.size());
        percent.pause().stop().destroy();
    }

    @Test
    public void overlaysShowHintAndOpenTheEditor() {
        LocalGameConfig config = saveConfig("applied", false);
        // The config becomes the contract for this address, and the map overlay shows its three
        // keys.
        DBHelper.updateContract("00:11:22:33:44:55", gson.toJson(config));
        OverlayIntent hintIntent = new OverlayIntent(context, P30TouchHintOverlay.class);
        hintIntent.flag = 1;
        P30TouchHintOverlay hint = OverlayManager.getInstance().startOverlay(hintIntent);
        OverlayIntent logoIntent = new OverlayIntent(context, P30LogoOverlay.class);
        logoIntent.flag = 1;
        P30LogoOverlay logo = OverlayManager.getInstance().startOverlay(logoIntent);
        assertNotNull(hint);
        assertNotNull(logo);

        // Select hides the hint layer.
        P30TestEvent select = new P30TestEvent();
        select.pressArray.put(13, true);
        EventBus.getDefault().post(select);
        assertEquals(View.GONE, hint.getRootView().getVisibility());

        // Clicking the logo opens the map overlay and hides the logo.
        logo.getRootView().performClick();
        P30TouchMapOverlay map = OverlayManager.getInstance().get(P30TouchMapOverlay.class);
        assertNotNull(map);
        assertEquals(View.GONE, logo.getRootView().getVisibility());
        ViewGroup keys = map.getRootView().findViewById(R.id.map_layout);
        assertEquals(3, keys.getChildCount());
        // Long-clicking key 0 in the overlay opens the setting overlay.
        keys.getChildAt(0).performLongClick();
        assertNotNull(OverlayManager.getInstance().get(P30TouchSettingOverlay.class));
    }

    @Test
    public void aDroppedLinkLeavesNoWriteBehindForTheNextConnection() throws Exception {
        discover();
        // the packet goes out, and the link drops before it is read back
        pad.writeTouchEnable(true);
        // The disconnect arrives through the gatt callback while the first packet is still
        // unacknowledged.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // The second discover() creates a fresh characteristic, so any value it holds comes from a
        // write made after the drop.
        discover();
        pad.writeTouchEnable(false);
        assertArrayEquals(new byte[]{0x26, 1}, characteristic.getValue());
    }
}
