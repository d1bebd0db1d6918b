/*
 * Exercises the P20 Pro screens under Robolectric by playing the gamepad's side of a GATT link.
 * setUp connects Device_P20Pro to a shadow device and keeps that connection's gatt and callback.
 * reply() pushes hex bytes into the callback as characteristic changes. sent() drains the device's
 * private outgoing queue by reflection, so each check sees only the packets queued since the
 * previous drain. Main-looper work runs only through idle() or await(), so each action is followed
 * by one before its effects are checked. A stub HTTP server answers the recommended-profile,
 * tutorial and firmware requests; its URL is a system property for the whole class.
 */
package com.lanvaro.p20pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.util.HexDump;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.ui.activity.P20ProMainActivity;
import com.lanvaro.p20pro.ui.activity.P20ProMainV2Activity;
import com.lanvaro.p20pro.ui.activity.P20ProMainV3Activity;
import com.lanvaro.p20pro.ui.activity.P20ProProfileActivity;
import com.lanvaro.p20pro.ui.activity.P20ProThemeMainActivity;
import com.lanvaro.p20pro.ui.activity.P20ProThemeProfileActivity;
import com.lanvaro.p20pro.ui.activity.P20ProUpgradeActivity;
import com.lanvaro.p20pro.ui.fragment.ButtonFragment;
import com.lanvaro.p20pro.ui.fragment.MacroFragment;
import com.lanvaro.p20pro.ui.fragment.MotionFragment;
import com.lanvaro.p20pro.ui.fragment.MotorV2Fragment;
import com.lanvaro.p20pro.ui.fragment.ProfileFragment;
import com.lanvaro.p20pro.ui.fragment.SettingsFragment;
import com.lanvaro.p20pro.ui.fragment.ShareFragment;
import com.lanvaro.p20pro.ui.widget.MappingView;
import com.lanvaro.p20pro.util.CRC16;
import com.lanvaro.play.ui.activity.BookActivity;
import com.lanvaro.stub.server.StubServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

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
 * The P20 Pro screens as PlayDeviceFragment opens them, driven by the replies a gamepad would send
 * over GATT. The blank UUIDs stop the real write path, so what is sent is read from the device's
 * queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class P20ProJobsTest {
    /**
     * Preference key the main screen writes the chosen theme to. The first test sets SP_PRE_THEME
     * and reads the result back from this key, with "black" as the fallback.
     */
    private static final String THEME = "com.lanvaro.device.p20pro.SP_THEME";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * gatt and gattCallback are replaced in every setUp, so reply() always reaches the connection
     * made for the current test.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCallback gattCallback;

    /** Keymap 1..16 = itself, turbo off; axes {0, 10, 20}; motors 50/50; loop off; one step; gyro off. */
    static final String PROFILE = "0001" + "010000020000030000040000050000060000070000080000"
            + "0900000a00000b00000c00000d00000e00000f0000100000" + "000a14000a14000a14000a14000a14"
            + "3232" + "00" + "01" + "0f0a001400" + "003232";

    @BeforeClass
    public static void startServer() throws Exception {
        // StubServer.start() returns the base URL. It is published before any activity is built,
        // so every screen in this class that calls the server reaches the stub.
        System.setProperty("lanvaro.server.url", StubServer.start());
    }

    @AfterClass
    public static void forgetServer() {
        // Cleared so the URL does not carry over into test classes that run later in the same JVM.
        System.clearProperty("lanvaro.server.url");
    }

    @Before
    public void setUp() throws Exception {
        GreenDaoHelper.instance.init(context, "p20pro_test.db");
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        Device_P20Pro.instance.connect(device, context);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The last entry is the gatt this connect has just created, even if the shadowed device
        // still lists earlier ones.
        gatt = gatts.get(gatts.size() - 1);
        gattCallback = shadowOf(gatt).getGattCallback();
        // Cleared so no screen starts out seeing a pending profile change. The first test sets it
        // to true itself when it wants the read-back path.
        Device_P20Pro.instance.isProfileChanged = false;
        // Drains whatever connect queued, so the first sent() in a test returns only that test's
        // packets.
        sent();
    }

    @Test
    public void liveHomeReadsTheGamepadAndSavesItsProfile() {
        // Setup copies the previous theme "pink" into THEME, as the assertion on THEME shows.
        SpUtil.setParam(context, "com.lanvaro.device.p20pro.SP_PRE_THEME", "pink");
        // With the flag true, launching the main screen queues four read packets and keeps a
        // loading dialog up until the replies below arrive; afterwards the flag is false again.
        Device_P20Pro.instance.isProfileChanged = true;
        P20ProThemeMainActivity activity = Robolectric.buildActivity(P20ProThemeMainActivity.class).setup().get();
        idle();
        assertEquals("pink", SpUtil.getParam(context, THEME, "black"));
        List<String> sent = sent();
        // Only membership is checked, so neither the order of these four reads nor any other
        // queued packet affects the result.
        assertTrue(sent.contains("50020001") && sent.contains("50030010") && sent.contains("50040006") && sent.contains("5007000000"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        reply("D002000510");                  // key A is mapped to B
        reply("D00100030032");                // battery 50 %
        reply("D4031000008080808000FF");       // A pressed, RT fully down
        // One reply per axis id 01, 02, 03, 05 and 06, each with the same dead-zone bytes. The
        // reply for 06 is what deadZone[0] == 5 reads back after saving.
        for (String axis : new String[]{"01", "02", "03", "05", "06"}) reply("D00400" + axis + "00050A");
        reply("D0070000000000000000");         // macro chain ends
        // After the replies, the A cell shows the label of the key it is mapped to and carries a
        // tint.
        MappingView tvA = activity.findViewById(R.id.tv_a);
        assertEquals("B", tvA.getText().toString());
        assertNotNull(tvA.getBackgroundTintList());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_rt).getVisibility());
        RecyclerView cells = activity.findViewById(R.id.rv_buttery);
        // These are the battery cells. After the 50 % reply, cell 2 is selected and cell 3 is not.
        assertTrue(cells.getChildAt(2).isSelected());
        assertFalse(cells.getChildAt(3).isSelected());
        // The macro-chain end is the last reply. By then the loading dialog has closed and
        // isProfileChanged has been reset.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Device_P20Pro.instance.isProfileChanged);

        // Save opens a name dialog. Confirming it inserts a LocalGameConfig of model 14, which
        // custom() then finds.
        activity.findViewById(R.id.img_save).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("mine");
        input.findViewById(R.id.tv_positive).performClick();
        LocalGameConfig saved = custom().get(0);
        assertEquals("mine", saved.getConfigName());
        DeviceProfile profile = new DeviceProfile();
        // Unpacking the stored hex with DeviceProfile shows that the save packed the state set by
        // the replies rather than any default profile.
        profile.unpack(saved.getConfigJson());
        assertEquals(0x10, profile.keymap.get(5));
        assertEquals(5, profile.axisArray.get(6).deadZone[0]);
    }

    @Test
    public void buttonPanelRemapsSetsTurboAndResetsTheStick() {
        // These replies reach the device before the screen exists, and the L3 panel still opens
        // showing 5% from them.
        for (String axis : new String[]{"01", "02", "03", "05", "06"}) reply("D00400" + axis + "00050A");
        reply("D003000D0000");
        P20ProThemeMainActivity activity = open();
        activity.findViewById(R.id.tv_l3).performClick();
        idle();
        View panel = fragment(activity, ButtonFragment.class).requireView();
        assertEquals("Button L3", text(panel, R.id.tv_title));
        assertEquals("5%", text(panel, R.id.tv_left));

        // tap(tab, 1, 3) hits the centre of the second of three tab slots. On a 300-pixel tab that
        // is x = 300 × 1.5 / 3 = 150.
        tap(panel.findViewById(R.id.tab), 1, 3);
        RecyclerView buttons = panel.findViewById(R.id.rv_button);
        // Picking adapter position 1 in the button list queues the remap packet, the first of the
        // three expected.
        buttons.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(panel.findViewById(R.id.tab), 2, 3);
        // Slot 1 of the two-slot turbo switch turns turbo on, and the level bar then reads 5.
        tap(panel.findViewById(R.id.sw_turbo), 1, 2);
        assertEquals(5, ((SeekBar) panel.findViewById(R.id.sb_level)).getProgress());
        tap(panel.findViewById(R.id.tab), 0, 3);
        // Reset asks for confirmation; only the positive button queues the stick reset packet.
        panel.findViewById(R.id.tv_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Exactly three packets, in action order: remap, turbo, stick reset. If a tab change or
        // the seek bar queued anything, this list would no longer match.
        assertEquals(List.of("5102000D14", "5103000D0105", "51040001000000"), sent());
        assertEquals("0%", text(panel, R.id.tv_right));
    }

    @Test
    public void turboOfAKeyTheGamepadHasNotReportedOpensAndSwitchesOn() {
        P20ProThemeMainActivity activity = open();
        // R1 has had no reply of its own, yet its panel still opens. Its tab has two slots, so
        // turbo is slot 1 of 2 here rather than 1 of 3 as for L3.
        activity.findViewById(R.id.tv_r1).performClick();
        idle();
        View panel = fragment(activity, ButtonFragment.class).requireView();
        tap(panel.findViewById(R.id.tab), 1, 2);
        tap(panel.findViewById(R.id.sw_turbo), 1, 2);
        assertEquals(List.of("5103000A0105"), sent());
    }

    @Test
    public void motionPanelMapsTheGyroAndCalibrates() {
        P20ProThemeMainActivity activity = open();
        activity.findViewById(R.id.img_motion).performClick();
        idle();
        View panel = fragment(activity, MotionFragment.class).requireView();
        // Slot 1 of the four-slot mapping switch queues the gyro mapping packet. Starting
        // calibration queues the second one.
        tap(panel.findViewById(R.id.sw_mapping), 1, 4);
        panel.findViewById(R.id.tv_calibrate_start).performClick();
        assertEquals(List.of("5109013232", "510A01"), sent());

        // The replies drive the calibration flow. D00A01 brings up the "Calibrating" dialog, its
        // tv_nature button queues the next step, and D00A02 replaces the dialog with "Calibration
        // done".
        reply("D00A01");
        Dialog calibrating = ShadowDialog.getLatestDialog();
        assertEquals("Calibrating", ((TextView) calibrating.findViewById(R.id.tv_title)).getText().toString());
        calibrating.findViewById(R.id.tv_nature).performClick();
        idle();
        assertEquals(List.of("510A02"), sent());
        reply("D00A02");
        assertEquals("Calibration done", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void motorPanelShowsAndResetsBothMotors() {
        P20ProThemeMainActivity activity = open();
        activity.findViewById(R.id.img_right_motor).performClick();
        idle();
        View panel = fragment(activity, MotorV2Fragment.class).requireView();
        // 0x46 in the reply is 70 in decimal, shown as "70%" for the right motor.
        reply("D005000246");
        assertEquals("70%", text(panel, R.id.tv_right));
        panel.findViewById(R.id.tv_reset).performClick();
        // Reset writes both motors back to 0x32 = 50, the motor value given in PROFILE's comment.
        assertEquals(List.of("5105000132", "5105000232"), sent());
    }

    @Test
    public void macroPanelAddsRemovesAndWritesSteps() {
        P20ProThemeMainActivity activity = open();
        activity.findViewById(R.id.tv_macro).performClick();
        idle();
        MacroFragment macro = fragment(activity, MacroFragment.class);
        View panel = macro.requireView();
        // Each pass taps the first slot of the operation switch to open the key dialog, picks one
        // key and confirms. Rows A and then B are added.
        for (int key : new int[]{R.id.tv_a, R.id.tv_b}) {
            tap(panel.findViewById(R.id.sw_operation), 0, 3);
            Dialog keys = ShadowDialog.getLatestDialog();
            keys.findViewById(key).performClick();
            keys.findViewById(R.id.tv_confirm).performClick();
            idle();
        }
        RecyclerView rows = panel.findViewById(R.id.rv_macro);
        assertEquals("A", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_key)).getText().toString());
        // Removing row 0 drops A, leaving B as the only step, and that is what the write below
        // carries.
        rows.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        idle();
        // The third slot writes the steps to the gamepad and puts up a loading dialog.
        tap(panel.findViewById(R.id.sw_operation), 2, 3);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // B at position 0, 10 ms down, 10 ms interval, then the loop flag (a blank payload)
        assertEquals(List.of("510700000010000A000A00000000000000000000", ""), sent());
        // This reply repeats the written step after its first byte. Receiving it closes the
        // loading dialog.
        reply("D10700000010000A000A");
        assertFalse(loading.isShowing());
    }

    @Test
    public void macroRowsNotWrittenAreGoneAfterTheScreenResumes() {
        reply("D0070000000000000000");        // the gamepad has no macro steps
        ActivityController<P20ProThemeMainActivity> screen = Robolectric.buildActivity(P20ProThemeMainActivity.class).setup();
        idle();
        screen.get().findViewById(R.id.tv_macro).performClick();
        idle();
        View panel = fragment(screen.get(), MacroFragment.class).requireView();
        tap(panel.findViewById(R.id.sw_operation), 0, 3);
        Dialog keys = ShadowDialog.getLatestDialog();
        keys.findViewById(R.id.tv_a).performClick();
        keys.findViewById(R.id.tv_confirm).performClick();
        idle();
        // A pause and resume is enough for the unwritten row to go. The gamepad reported no steps,
        // so the list ends up empty.
        screen.pause().resume();
        idle();
        assertEquals(0, ((RecyclerView) panel.findViewById(R.id.rv_macro)).getChildCount());
    }

    @Test
    public void profilePanelListsCustomProfilesAndAppliesARecommendedOne() {
        LocalGameConfig config = new LocalGameConfig();
        // Model 14 is the value custom() filters on, so this row counts as one of the custom
        // profiles the panel lists.
        config.setDeviceModel(14);
        config.setConfigName("mine");
        config.setConfigJson(PROFILE);
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insert(config);
        P20ProThemeMainActivity activity = open();
        activity.findViewById(R.id.img_list).performClick();
        idle();
        View panel = fragment(activity, ProfileFragment.class).requireView();
        // The custom tab lists the rows from the local database, so "mine" is at the top.
        panel.findViewById(R.id.rb_custom).performClick();
        idle();
        RecyclerView list = panel.findViewById(R.id.recyclerView);
        assertEquals("mine", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // the server's three P20 Pro game types, each with one preset
        panel.findViewById(R.id.rb_recomm).performClick();
        // The groups come from the stub server, so the list is polled until its three rows are
        // bound.
        await(() -> list.getChildCount() == 3);
        // Clicking group 0 expands it. Its preset becomes row 1, which is selected before its
        // apply button is used.
        list.getChildAt(0).performClick();
        idle();
        list.getChildAt(1).performClick();
        idle();
        list.getChildAt(1).findViewById(R.id.tv_apply).performClick();
        // Applying asks for confirmation, then shows a loading dialog while the preset is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // the preset has no macro steps: one empty step, then the loop flag (a blank payload)
        assertEquals(List.of("51070000000000000000" + "00000000000000000000", ""), sent());
        // The offline editor's sync waits on this same reply before its loading dialog closes.
        reply("D008000000");
        assertFalse(loading.isShowing());
    }

    @Test
    public void tutorialOfARecommendedProfileOpensItsPageOrToastsWithoutOne() {
        P20ProThemeMainActivity activity = open();
        activity.findViewById(R.id.img_list).performClick();
        idle();
        RecyclerView list = fragment(activity, ProfileFragment.class).requireView().findViewById(R.id.recyclerView);
        // the groups Shooter (its preset has a tutorial page), Racing (its preset has none), Action
        await(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        await(() -> list.getChildCount() == 4);
        // row() is used from here on, because a position is null until the list has bound it after
        // the expansion.
        row(list, 1).performClick();
        // The tutorial button exists only on the selected preset row, so the test waits until it
        // appears.
        await(() -> row(list, 1).findViewById(R.id.tv_tutorial) != null);
        row(list, 1).findViewById(R.id.tv_tutorial).performClick();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        // The page URL comes from the stub server's preset and is passed to BookActivity as the
        // "url" extra.
        assertEquals("http://www.vendor.example/p20pro-tutorial-1.html", book.getStringExtra("url"));

        // Row 2 is Racing now. Expanding it adds its preset as row 3, bringing the count to 5.
        row(list, 2).performClick();
        await(() -> list.getChildCount() == 5);
        row(list, 3).performClick();
        await(() -> row(list, 3).findViewById(R.id.tv_tutorial) != null);
        row(list, 3).findViewById(R.id.tv_tutorial).performClick();
        assertEquals("No tutorial yet", ShadowToast.getTextOfLatestToast());
        // No activity is started for a preset without a tutorial; the toast is the only response.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Collapsing Shooter takes its rows away; expanding it again moves the selection with Racing's preset.
        Duration animations = Duration.ofSeconds(1);
        row(list, 0).performClick();
        // idleFor advances the paused clock by a second so item animations finish before rows are
        // read. idle() would run only the work already due.
        shadowOf(Looper.getMainLooper()).idleFor(animations);
        row(list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(animations);
        assertNotNull(row(list, 2).findViewById(R.id.tv_tutorial));
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(animations);
        assertNotNull(row(list, 3).findViewById(R.id.tv_tutorial));
        assertNull(row(list, 1).findViewById(R.id.tv_tutorial));
    }

    @Test
    public void settingsPanelShowsTheSleepLevelAndWritesIt() {
        P20ProThemeMainActivity activity = open();
        activity.findViewById(R.id.img_settings).performClick();
        idle();
        View panel = fragment(activity, SettingsFragment.class).requireView();
        // The D00602 reply is shown on settings row 4 as "Sleep level 2".
        reply("D00602");
        RecyclerView rows = panel.findViewById(R.id.recyclerView);
        assertEquals("Sleep level 2", ((TextView) rows.getChildAt(4).findViewById(R.id.tv_value)).getText().toString());
        rows.getChildAt(4).performClick();
        Dialog sleep = ShadowDialog.getLatestDialog();
        ((NumberPicker) sleep.findViewById(R.id.np_ms)).setValue(3);
        sleep.findViewById(R.id.tv_confirm).performClick();
        assertTrue(sent().contains("510603"));
        // Row 3 leads to the firmware upgrade screen.
        rows.getChildAt(3).performClick();
        assertEquals(P20ProUpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradeSendsTheFirmwareInPacketsWithProgress() {
        P20ProUpgradeActivity activity = Robolectric.buildActivity(P20ProUpgradeActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The version and release notes come from the stub server, so the screen is polled until
        // tv_name shows them.
        await(() -> text(screen, R.id.tv_name).startsWith("v2.1"));
        assertEquals("Macro fixes", text(screen, R.id.tv_message));
        // Discards packets queued while the screen opened, so info below starts with the first
        // upgrade packet.
        sent();

        screen.findViewById(R.id.tv_start).performClick();
        // The firmware the stub hands out must be exactly these bytes, since the length and CRC
        // expected below are computed from them.
        byte[] file = "stand-in P20 Pro firmware image 2.1".getBytes();
        List<String> info = new ArrayList<>();
        // addAll returns true as soon as any packet has been drained, so the loop stops at the
        // first batch and info keeps it.
        await(() -> info.addAll(sent()));
        // address = the length 35, size = the file's CRC, packet size 512
        String crc = String.format("%02X%02X0000", CRC16.calc(file) & 0xFF, CRC16.calc(file) >> 8);
        // substring(4) drops the first two bytes of each packet, which these checks leave out.
        assertEquals("010A23000000" + crc + "0002", info.get(0).substring(4));
        reply("2100020000");
        // The first data packet starts with the hex of the file's first eight bytes.
        assertTrue(sent().get(0).substring(4).startsWith("0520" + HexDump.toHexString("stand-in".getBytes())));
        assertEquals("Upgrading 91.4%", text(screen, R.id.tv_start));
        reply("2100060000");
        reply("2100060000");
        // After two acks of the same kind, the second packet in the drained batch is checked,
        // again past its first two bytes.
        assertEquals("07070000000000000", sent().get(1).substring(4, 21));
        reply("2100080000");
        // A final reply marks completion and fills the progress bar to 100.
        assertEquals("Upgrade complete", text(screen, R.id.tv_start));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void offlineEditorSyncsEverythingAndSaves() {
        LocalGameConfig config = new LocalGameConfig();
        config.setDeviceModel(14);
        config.setConfigName("mine");
        // The replace changes PROFILE's fifth keymap entry from 05 to 10. The editor therefore
        // shows B on the A key, and the sync sends 5102000510.
        config.setConfigJson(PROFILE.replace("050000060000", "100000060000"));
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insert(config);
        P20ProThemeProfileActivity activity = Robolectric.buildActivity(P20ProThemeProfileActivity.class,
                new Intent(context, P20ProThemeProfileActivity.class).putExtra("bean", config)).setup().get();
        idle();
        assertEquals("B", ((TextView) activity.findViewById(R.id.tv_a)).getText().toString());

        activity.findViewById(R.id.img_left_motor).performClick();
        idle();
        // Offline editing changes only the profile copy, so the motor reset queues nothing.
        fragment(activity, MotorV2Fragment.class).requireView().findViewById(R.id.tv_reset).performClick();
        assertTrue(sent().isEmpty());

        activity.findViewById(R.id.img_sync).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        List<String> sent = sent();
        // 16 × 2 + 5 + 2 + 1 + 1 + 1 = 42 packets in all. The changed keymap entry is the ninth,
        // at index 8.
        assertEquals(16 * 2 + 5 + 2 + 1 + 1 + 1, sent.size());
        assertEquals("5102000510", sent.get(8));
        // Both motors go out at 50, and the gyro write matches the closing 003232 of PROFILE.
        assertTrue(sent.contains("5105000132") && sent.contains("5105000232") && sent.contains("5109003232"));
        reply("D008000000");
        assertFalse(loading.isShowing());
        // After the sync, isProfileChanged is true. The first test shows that this flag makes the
        // main screen read the gamepad again.
        assertTrue(Device_P20Pro.instance.isProfileChanged);

        activity.findViewById(R.id.img_save).performClick();
        // Save stores the profile and finishes the screen. The stored copy still holds motor 50
        // and the key change.
        assertTrue(activity.isFinishing());
        DeviceProfile saved = new DeviceProfile();
        saved.unpack(custom().get(0).getConfigJson());
        assertEquals(50, saved.motors[0]);
        assertEquals(0x10, saved.keymap.get(5));
    }

    @Test
    public void shareShowsTheProfileAsQrWithUploadHidden() {
        LocalGameConfig config = new LocalGameConfig();
        // The config is never inserted. The editor and its share panel work from the bean in the
        // intent alone, drawing a QR bitmap and hiding upload.
        config.setConfigJson(PROFILE);
        P20ProThemeProfileActivity activity = Robolectric.buildActivity(P20ProThemeProfileActivity.class,
                new Intent(context, P20ProThemeProfileActivity.class).putExtra("bean", config)).setup().get();
        idle();
        activity.findViewById(R.id.img_share).performClick();
        idle();
        View panel = fragment(activity, ShareFragment.class).requireView();
        assertTrue(((android.widget.ImageView) panel.findViewById(R.id.img_qrcode)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, panel.findViewById(R.id.tv_upload).getVisibility());
    }

    @Test
    public void otherVersionsOpenWhenStarted() {
        Intent intent = new Intent().putExtra("bean", new LocalGameConfig());
        ((LocalGameConfig) intent.getSerializableExtra("bean")).setConfigJson(PROFILE);
        // One intent serves all four screens. The bean's profile was set on the object read back
        // from its extras.
        for (Class<? extends FragmentActivity> screen : List.of(P20ProMainActivity.class, P20ProMainV2Activity.class,
                P20ProMainV3Activity.class, P20ProProfileActivity.class)) {
            // Each of these main and profile screens must get through create, start and resume
            // without finishing.
            FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void profilePacksAsItUnpacksAndCrcMatchesItsCheckValue() {
        DeviceProfile profile = new DeviceProfile();
        profile.unpack(PROFILE);
        assertEquals(10, profile.axisArray.get(5).deadZone[0]);
        assertEquals(0x0f, profile.macroArray.get(0).code);
        assertEquals(20, profile.macroArray.get(0).delay);
        // pack emits upper-case hex, so PROFILE is upper-cased before comparing. A match shows
        // that unpack and pack agree on every byte.
        assertEquals(PROFILE.toUpperCase(), profile.pack());
        // "123456789" is the usual CRC check input. 0x29B1 pins down the CRC16 parameters that the
        // upgrade test also relies on.
        assertEquals(0x29B1, CRC16.calc("123456789".getBytes()));
    }

    private P20ProThemeMainActivity open() {
        // Launches the main screen with the black theme and with the change flag cleared by setUp.
        // It runs pending work, then drains the queue so each panel test sees only its own
        // packets.
        SpUtil.setParam(context, "com.lanvaro.device.p20pro.SP_PRE_THEME", "black");
        P20ProThemeMainActivity activity = Robolectric.buildActivity(P20ProThemeMainActivity.class).setup().get();
        idle();
        sent();
        return activity;
    }

    private List<LocalGameConfig> custom() {
        // Every saved config of model 14. Callers take get(0), so they expect the row they
        // inserted or saved to be the only one.
        return GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().queryBuilder()
                .where(LocalGameConfigDao.Properties.DeviceModel.eq(14)).list();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's own fragment manager, not child managers; the
        // AssertionError names the fragment type that was missing.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The row bound to the given adapter position, or null while there is none. */
    private static View row(RecyclerView list, int position) {
        // Unlike getChildAt, this finds a row by adapter position, which stays correct while
        // groups expand and collapse.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap on slot index of a switch with count slots. */
    private static void tap(View view, int index, int count) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, at mid-height and at the slot centre width × (index + 0.5) /
        // count. For index 2 of 3 on a 300-pixel view, x = 250.
        float x = view.getWidth() * (index + 0.5f) / count;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        idle();
    }

    private void reply(String hex) {
        // A fresh characteristic with a random UUID carries the bytes. idle() afterwards lets the
        // screens handle what the device posts.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
        characteristic.setValue(HexDump.hexStringToByteArray(hex));
        gattCallback.onCharacteristicChanged(gatt, characteristic);
        idle();
    }

    /** Runs the main looper, where the server's answers are delivered, until done or 10 s pass. */
    private static void await(BooleanSupplier done) {
        // The condition is tested before the deadline, so one that is already true returns at
        // once. Otherwise each round drains the looper and sleeps 5 ms so the stub server's answer
        // can come in.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer in 10 s", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        // Runs only work that is already due; delayed work needs idleFor, as the tutorial test
        // uses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The packets queued since the last call, as hex. */
    @SuppressWarnings("unchecked")
    private static List<String> sent() {
        try {
            Field field = Device_P20Pro.class.getDeclaredField("queue");
            field.setAccessible(true);
            List<byte[]> queue = (List<byte[]>) field.get(Device_P20Pro.instance);
            List<String> hex = new ArrayList<>();
            for (byte[] packet : queue) hex.add(HexDump.toHexString(packet));
            // Clearing the live list gives each call its since-last-call meaning. A test that
            // skips a drain also sees the packets of whatever ran before.
            queue.clear();
            return hex;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
