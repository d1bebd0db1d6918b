/*
 * Drives the P50 app's screens under Robolectric and checks the profile, macro, checksum and
 * Bluetooth code beneath them. Screens are opened through start(), which records each controller
 * so tearDown() can close it. Gamepad replies are imitated by posting device events on the default
 * EventBus, and the results are read back from views, fragments, toasts, dialogs or stored
 * GreenDAO rows. Tests that reach the network rely on the server started once for the class and on
 * waitFor(), which sleeps and drains the main looper until a condition holds. The packed() helper
 * supplies a fixed profile string that several tests store, scan or unpack.
 */
package com.lanvaro.p50;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Environment;

import com.huawei.hms.ml.scan.HmsScan;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.p50.app.P50_App;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.device.MacroPacket;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.event.DevKeymapEvent;
import com.lanvaro.p50.event.DevMotorEvent;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevSleepLvEvent;
import com.lanvaro.p50.event.DevTurboEvent;
import com.lanvaro.p50.ui.activity.P50GuideActivity;
import com.lanvaro.p50.ui.activity.P50GyroActivity;
import com.lanvaro.p50.ui.activity.P50MainActivity;
import com.lanvaro.p50.ui.activity.P50ProfileActivity;
import com.lanvaro.p50.ui.activity.P50ProfileTutorialActivity;
import com.lanvaro.p50.ui.activity.P50SettingActivity;
import com.lanvaro.p50.ui.activity.P50UpgradeActivity;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.MacroItem;
import com.lanvaro.p50.ui.bean.MacroParser;
import com.lanvaro.p50.ui.bean.MacroProgram;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.fragment.ButtonFragment;
import com.lanvaro.p50.ui.fragment.MotorFragment;
import com.lanvaro.p50.ui.fragment.StickFragment;
import com.lanvaro.p50.ui.widget.MacroButtonsView;
import com.lanvaro.p50.util.CRC16;
import com.lanvaro.play.ui.activity.BookActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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
import org.robolectric.shadows.ShadowToast;

import com.lanvaro.stub.server.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The P50/P50L screens (models 9 and 15) and the profile format they rest on. The gamepad's
 * replies are the events the device class posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = P50_App.class, qualifiers = "w1200dp-h700dp-land")
public class P50JobsTest {

    /**
     * Controllers of every screen opened by start(). JUnit 4 builds a new test instance for each
     * test, so the list only ever holds the current test's screens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // StubServer.start() returns the address, and this property keeps it for every test in the
        // class.
        System.setProperty("lanvaro.server.url", StubServer.start());
    }

    @AfterClass
    public static void forgetServer() {
        // Removed after the last test so the address does not carry over into other test classes
        // run in the same JVM.
        System.clearProperty("lanvaro.server.url");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // setup() left each screen resumed, so it is paused, stopped and destroyed in that
            // order, letting its lifecycle callbacks run before the next test.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start, resume and becoming visible before
        // it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Runs the tasks the screen posted to the main looper during setup, so views and fragments
        // are laid out before the test reads them.
        idle(0);
        return controller.get();
    }

    private static void idle(long ms) {
        // Robolectric's main looper only runs posted and delayed work when told to. idleFor
        // advances its clock by ms and runs everything then due, so idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the app's background requests answer, running what they post to the main thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all. It drains the main
        // looper after each sleep so callbacks posted by background threads get to run. The final
        // assertTrue fails the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void tap(View view, float x, float y) {
        // Both events share one down time and the up comes 10 ms later, so the view sees one short
        // press at a single point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // 300 ms of looper time lets delayed work started by the tap, such as a dialog or a
        // redraw, run before the caller checks the result.
        idle(300);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first fragment of the given class among those the support fragment manager
        // holds. If none matches, the test fails with the class's simple name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static Dialog confirmName(String name) {
        // Assumes the latest dialog is the name prompt, with an et_content field and a tv_confirm
        // button. The dialog is returned so callers can inspect it after confirming.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    private Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String packed(int model) {
        // Builds one fixed profile: key 1 mapped to 2, and three sticks with object 0 to 2 and
        // range level 100. It also sets motor levels 20 and 80 and two macro slots, the first
        // holding a single step of key 1 with duration 100 and interval 300. Tests call this more
        // than once and expect equal strings for the same model.
        GameProfile profile = new GameProfile();
        profile.model = model;
        profile.keymap.put(1, 2);
        for (int i = 0; i < 3; i++) {
            profile.stickArray[i] = new StickProgram();
            profile.stickArray[i].object = i;
            profile.stickArray[i].boundLv = 100;
        }
        profile.motorArray = new int[]{20, 80};
        profile.macroArray[0] = new MacroProgram(67108864);
        profile.macroArray[1] = new MacroProgram(134217728);
        MacroItem item = new MacroItem();
        item.keyCode = 1;
        item.duration = 100;
        item.interval = 300;
        profile.macroArray[0].list.add(item);
        // pack() turns the profile into the string stored as a config's JSON, which unpack() reads
        // back.
        return profile.pack();
    }

    @Test
    public void mainScreenTakesTheGamepadsKeymapAndSavesItAsACustomProfile() {
        // One older row of the same model exists first, so the save makes two rows and the new one
        // is read at index 1.
        LocalGameConfig older = new LocalGameConfig();
        older.setDeviceModel(9);
        older.setConfigName("older");
        older.setConfigJson(packed(9));
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(older);
        P50MainActivity activity = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 9));
        // Imitates a keymap reply from the gamepad; the assertion below expects the stored profile
        // to map 4194304 to 2.
        EventBus.getDefault().post(new DevKeymapEvent(4194304, 2));

        activity.findViewById(R.id.tv_save).performClick();
        // The save prompt takes the name, and idle(0) then lets the save and the list refresh run.
        confirmName("mine");
        idle(0);

        List<LocalGameConfig> saved = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().loadAll();
        assertEquals(2, saved.size());
        assertEquals(9, saved.get(1).getDeviceModel());
        GameProfile profile = new GameProfile();
        profile.unpack(saved.get(1).getConfigJson());
        assertEquals(2, profile.keymap.get(4194304));
        // The new row shows in the drawer's custom list.
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("mine", row.getText().toString());
    }

    @Test
    public void mainScreenAppliesARecommendedConfigToAMacroSlot() throws Exception {
        // On a model 15 screen the recommended tab loads its list in the background, so waitFor
        // holds until row 0 is bound.
        P50MainActivity activity = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 15));
        activity.findViewById(R.id.rb_recomm).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is clicked first, then row 1, and the apply button is taken from row 1's view.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_apply).performClick();
        // Choosing M1 in the slot picker starts applying the config to the gamepad.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_m1).performClick();

        // The newest dialog is now the loading one, which must have a message view and be showing
        // while the gamepad's answer is awaited.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.tv_msg));
        assertTrue(loading.isShowing());
        // A successful response event with code 12 finishes the apply, and the toast confirms it.
        EventBus.getDefault().post(new DevRespEvent(12, true));
        assertEquals(activity.getString(R.string.p50_toast_apply_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonPageMapsTheTappedButtonToThePickedFunction() {
        P50MainActivity activity = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 9));
        View page = fragment(activity, ButtonFragment.class).requireView();
        View gamepad = page.findViewById(R.id.gamepad);
        // Tap positions are worked out in dp and scaled by the screen density.
        float density = activity.getResources().getDisplayMetrics().density;
        // Button A's box: 50dp right of the 200 x 130 gamepad art, 48dp above its bottom.
        float right = (gamepad.getWidth() + 200 * density) / 2;
        float bottom = (gamepad.getHeight() + 130 * density) / 2;
        // The art is centred in the view, so its right edge is half of the view width plus 200dp.
        // At density 1 in a 600px view, right = (600 + 200) / 2 = 400 and the tap lands at x =
        // 485, with y at bottom minus 38.
        tap(gamepad, right + 85 * density, bottom - 38 * density);

        TextView title = page.findViewById(R.id.tv_settings_title);
        // The tapped button's name titles the settings panel.
        assertEquals("Button A", title.getText().toString());
        RecyclerView targets = page.findViewById(R.id.rv_button);
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing the first target in the list maps button 1 to code 16 in the fragment's keymap.
        assertEquals(16, fragment(activity, ButtonFragment.class).getKeymap().get(1));

        // M1's box sits 18.33dp in from the art's left edge, 48dp below its bottom.
        tap(gamepad, (gamepad.getWidth() - 200 * density) / 2 + 50 * density, bottom + 58 * density);
        assertEquals("Macro M1", ((TextView) page.findViewById(R.id.tv_macro_title)).getText().toString());
        // Opening a macro slot leaves the tv_macro_add view hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_macro_add).getVisibility());
        // Add is the highlighted action on a fresh panel: the first tap on it opens the key picker.
        View actions = page.findViewById(R.id.switch_button);
        // Touch coordinates here are raw pixels in the switch's own frame, not dp.
        tap(actions, 30, 14);
        Dialog keys = ShadowDialog.getLatestDialog();
        ((MacroButtonsView) keys.findViewById(R.id.v_buttons)).setSelectedCode(2);
        keys.findViewById(R.id.tv_confirm).performClick();
        MacroItem step = fragment(activity, ButtonFragment.class).getMacroArray()[0].list.get(0);
        // The new step keeps key 2 and gets 15 for both duration and interval.
        assertEquals(Arrays.asList(2, 15, 15), Arrays.asList(step.keyCode, step.duration, step.interval));
        // x = 150 reaches a further action that needs a connected gamepad; none exists under test,
        // so only the unavailable toast appears.
        tap(actions, 150, 14);
        assertEquals(activity.getString(R.string.p50_toast_device_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turboSliderWorksAfterTheGamepadsTurboRepliesArrive() {
        P50MainActivity activity = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 9));
        ButtonFragment buttons = fragment(activity, ButtonFragment.class);
        View page = buttons.requireView();
        View gamepad = page.findViewById(R.id.gamepad);
        float density = activity.getResources().getDisplayMetrics().density;
        // Same tap as in the button test, opening button A's panel.
        tap(gamepad, (gamepad.getWidth() + 200 * density) / 2 + 85 * density, (gamepad.getHeight() + 130 * density) / 2 - 38 * density);
        // The last turbo reply hands the page a new map, which has no entry for button A.
        DevTurboEvent reply = new DevTurboEvent();
        // A turbo reply with code 128.
        reply.code = 128;
        EventBus.getDefault().post(reply);

        View tabs = page.findViewById(R.id.switch_tab);
        // A tap 10px in from the right edge of the tab switch selects its last tab, where the
        // turbo slider is.
        tap(tabs, tabs.getWidth() - 10, 14);
        View slider = page.findViewById(R.id.slider_turbo);
        long t = SystemClock.uptimeMillis();
        // The thumb rests 8dp in from the left, 15dp wide, and is dragged 50dp to the right.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 15.5f * density, slider.getHeight() / 2f, 0));
        // 15.5dp is the thumb's centre, 8 plus half of 15, and the up event at 65.5dp ends the
        // drag 50dp further right.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 65.5f * density, slider.getHeight() / 2f, 0));
        // A level above zero for key 1 shows the drag wrote into the map the reply installed.
        assertTrue(buttons.getTurboArray().get(1).level > 0);
    }

    @Test
    public void mainScreenKeepsAScannedProfileOfItsOwnModelAsScanned() {
        P50MainActivity activity = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 15));
        // Camera and storage are granted so the add button goes on to start the scanner for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_profile_add).performClick();
        idle(0);
        // The scanner launch is answered with RESULT_OK and an HmsScan whose text is a model 15
        // profile, the screen's own model.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(packed(15))));
        confirmName("shared");
        idle(0);

        List<LocalGameConfig> saved = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().loadAll();
        // The newest row holds the scanned string unchanged.
        assertEquals(packed(15), saved.get(saved.size() - 1).getConfigJson());
    }

    @Test
    public void stickPageAppliesAndKeepsTheChosenRangePreset() {
        P50MainActivity activity = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 9));
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        // Tab position 1 opens the stick page.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        View category = activity.findViewById(R.id.switch_category);
        // Third entry of the switch: the 0-60 preset.
        tap(category, 150, 14);

        // After the preset, both sticks carry the same range, below 100.
        StickProgram[] sticks = fragment(activity, StickFragment.class).getStickArray();
        assertTrue(sticks[0].boundLv < 100);
        assertEquals(sticks[0].boundLv, sticks[1].boundLv);
        // A new screen starts on the stored preset.
        P50MainActivity again = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 9));
        // Progress 2 is the third position counting from zero, so the preset carried over into a
        // freshly built screen.
        assertEquals(2f, ((com.lanvaro.p50.ui.widget.P50ThreeSwitch) again.findViewById(R.id.switch_category)).getProgress(), 0f);
    }

    @Test
    public void motorPageShowsTheGamepadsLevelsAndResetsThem() {
        P50MainActivity activity = start(P50MainActivity.class, intent(P50MainActivity.class).putExtra("model", 15));
        // Each motor event carries an index and a level, filling slots 0 and 1.
        EventBus.getDefault().post(new DevMotorEvent(0, 30));
        EventBus.getDefault().post(new DevMotorEvent(1, 70));
        MotorFragment motor = fragment(activity, MotorFragment.class);
        assertArrayEquals(new int[]{30, 70}, motor.getMotorArray());

        motor.requireView().findViewById(R.id.tv_reset).performClick();
        // Reset puts both motors back to 50.
        assertArrayEquals(new int[]{50, 50}, motor.getMotorArray());
    }

    @Test
    public void profileEditorSavesAndSharesTheStoredProfile() {
        LocalGameConfig bean = new LocalGameConfig();
        bean.setDeviceModel(9);
        bean.setConfigName("stored");
        bean.setConfigJson(packed(9));
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(bean);
        // The stored row itself is passed as the bean extra, so the editor opens with packed(9)
        // loaded and button 1 mapped to 2.
        P50ProfileActivity activity = start(P50ProfileActivity.class, intent(P50ProfileActivity.class).putExtra("bean", bean));
        ButtonFragment buttons = fragment(activity, ButtonFragment.class);
        assertEquals(2, buttons.getKeymap().get(1));
        // Changes the live keymap directly by mapping 2 to 1, so the save below must write the
        // fragment's current state.
        buttons.getKeymap().put(2, 1);

        activity.findViewById(R.id.tv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The row is reloaded by its id and must hold the edited keymap while keeping packed(9)'s
        // single macro step.
        LocalGameConfig stored = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().load(bean.getId());
        GameProfile profile = new GameProfile();
        profile.unpack(stored.getConfigJson());
        assertEquals(1, profile.keymap.get(2));
        assertEquals(1, profile.macroArray[0].list.size());

        activity.findViewById(R.id.tv_share).performClick();
        // Sharing shows a dialog whose QR image must have a drawable.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode);
        assertNotNull(qr.getDrawable());
    }

    @Test
    public void settingsListTheVersionsAndOpenSleepGyroAndTutorial() {
        P50SettingActivity activity = start(P50SettingActivity.class, intent(P50SettingActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Seven rows: row 4 shows the sleep level, row 5 opens the gyro screen and row 6 the
        // tutorial page.
        assertEquals(7, list.getAdapter().getItemCount());
        // Sleep level 2 from the gamepad is drawn into row 4's right-hand text once the looper
        // runs.
        EventBus.getDefault().post(new DevSleepLvEvent(2));
        idle(0);
        TextView sleep = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_right);
        assertEquals(activity.getString(R.string.p50_sleep_lv_2), sleep.getText().toString());

        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(P50GyroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), web.getComponent().getClassName());
        // The tutorial opens in BookActivity with a url extra starting with http.
        assertTrue(web.getStringExtra("url").startsWith("http"));
    }

    @Test
    public void gyroScreenReportsTheCalibrationResult() {
        P50GyroActivity activity = start(P50GyroActivity.class, intent(P50GyroActivity.class));
        activity.findViewById(R.id.tv_start).performClick();
        // No gamepad is connected under test, so starting calibration only toasts that the device
        // is unavailable.
        assertEquals(activity.getString(R.string.p50_toast_device_unavailable), ShadowToast.getTextOfLatestToast());
        // The calibration outcome comes back as response events: a failed one toasts the error
        // text and a successful one the completion text.
        EventBus.getDefault().post(new DevRespEvent(0x09, false));
        assertEquals(activity.getString(R.string.p50_gyro_error), ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new DevRespEvent(0x89, true));
        assertEquals(activity.getString(R.string.p50_gyro_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeScreenDownloadsTheServersFirmwareAndFollowsTheGamepadsAcks() throws Exception {
        P50UpgradeActivity activity = start(P50UpgradeActivity.class, intent(P50UpgradeActivity.class));
        // a firmware file that cannot be opened starts no upgrade
        activity.downloadComplete(new File(activity.getCacheDir(), "missing.bin").getPath());
        // Two seconds of looper time let the screen's startup and the failed attempt settle before
        // the version check is awaited.
        idle(2000);
        TextView name = activity.findViewById(R.id.tv_name);
        // The firmware name appears once the server's version answer, 1.1, arrives.
        waitFor(() -> name.getText().length() > 0);
        assertEquals(activity.getString(R.string.p50_ota_name, "1.1"), name.getText().toString());

        activity.findViewById(R.id.tv_update).performClick();
        TextView hint = activity.findViewById(R.id.tv_progress_hint);
        // Tapping update downloads the file in the background, and waitFor holds until the hint
        // reads download complete.
        waitFor(() -> activity.getString(R.string.p50_ota_download_complete).equals(hint.getText().toString()));
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "p50_upgrade.bin");
        // The file in the app's downloads folder must hold exactly the bytes the server sent.
        assertEquals("stand-in P50 firmware image 1.1", new String(Files.readAllBytes(file.toPath())));
        TextView percent = activity.findViewById(R.id.tv_percent);
        assertEquals("100%", percent.getText().toString());
        // An upgrade response keeps the bar at 100% and switches the hint to upgrade complete.
        EventBus.getDefault().post(new DevRespEvent(83, true));
        assertEquals("100%", percent.getText().toString());
        assertEquals(activity.getString(R.string.p50_ota_upgrade_complete),
                ((TextView) activity.findViewById(R.id.tv_progress_hint)).getText().toString());
    }

    @Test
    public void guideStepsThroughItsPicturesAndCloses() {
        // Type 2 selects the settings guide, which starts on its first picture.
        P50GuideActivity activity = start(P50GuideActivity.class, intent(P50GuideActivity.class).putExtra("type", 2));
        ImageView content = activity.findViewById(R.id.img_content);
        assertEquals(R.drawable.p50_guide_setting_1, shadowOf(content.getDrawable()).getCreatedFromResId());
        // After two seconds the guide has moved to the second picture on its own.
        idle(2000);
        assertEquals(R.drawable.p50_guide_setting_2, shadowOf(content.getDrawable()).getCreatedFromResId());
        // A tap on the picture ends the guide.
        content.performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialShowsTheTextAndOpensTheVideo() {
        P50ProfileTutorialActivity activity = start(P50ProfileTutorialActivity.class, intent(P50ProfileTutorialActivity.class)
                .putExtra("description", "How to").putExtra("url", "http://127.0.0.1/video"));
        // The description extra becomes the screen's text, and the url extra becomes the video
        // link.
        assertEquals("How to", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.tv_video).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The video tap hands the url to any viewer through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/video", view.getDataString());
    }

    @Test
    public void profileRoundTripsThroughItsHexForm() {
        GameProfile profile = new GameProfile();
        // Unpacking packed(15) must restore every field that packed() set.
        profile.unpack(packed(15));
        assertEquals(15, profile.model);
        assertEquals(2, profile.keymap.get(1));
        assertEquals(100, profile.stickArray[2].boundLv);
        assertArrayEquals(new int[]{20, 80}, profile.motorArray);
        assertEquals(134217728, profile.macroArray[1].keycode);
        MacroItem item = profile.macroArray[0].list.get(0);
        assertEquals(Arrays.asList(1, 100, 300), Arrays.asList(item.keyCode, item.duration, item.interval));
        // Re-packing gives the identical string, so pack and unpack lose nothing for these fields.
        assertEquals(packed(15), profile.pack());
    }

    @Test
    public void macroStepsBecomeDevicePacketsAndBack() {
        MacroItem a = new MacroItem();
        a.keyCode = 1;
        a.duration = 100;
        a.interval = 300;
        MacroItem b = new MacroItem();
        b.keyCode = 2;
        b.duration = 50;
        b.interval = 100;
        // Each step becomes one packet, whose interval is the step's interval less its duration:
        // 300 - 100 = 200 for a, and 100 - 50 = 50 for b.
        List<MacroPacket> packets = MacroParser.toPackets(Arrays.asList(a, b));
        assertEquals(2, packets.size());
        assertEquals(Arrays.asList(Arrays.asList(1), 100, 200),
                Arrays.asList(packets.get(0).codes, packets.get(0).during, packets.get(0).interval));
        assertEquals(Arrays.asList(Arrays.asList(2), 50, 50),
                Arrays.asList(packets.get(1).codes, packets.get(1).during, packets.get(1).interval));

        MacroParser parser = new MacroParser();
        parser.packets.addAll(packets);
        // toItems reverses that by adding the duration back: 200 + 100 = 300 and 50 + 50 = 100.
        List<MacroItem> items = parser.toItems();
        assertEquals(Arrays.asList(1, 100, 300, 2, 50, 100), Arrays.asList(items.get(0).keyCode, items.get(0).duration,
                items.get(0).interval, items.get(1).keyCode, items.get(1).duration, items.get(1).interval));
    }

    @Test
    public void firmwareChecksumIsSixteenBits() {
        // CRC16.calc returns a short, so the expected values are cast; 0xFFFF becomes -1, the
        // result required for an empty input.
        assertEquals((short) 0x29B1, CRC16.calc("123456789".getBytes()));
        assertEquals((short) 0xFFFF, CRC16.calc(new byte[0]));
    }

    @Test
    public void failedConnectionsCloseTheirGattClients() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        // Both gamepad classes connect to the same device, so the shadow device holds a GATT
        // client from each.
        Gamepad_P50.instance.connect(device, RuntimeEnvironment.getApplication());
        PXN_P50S.instance.connect(device, RuntimeEnvironment.getApplication());
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            // Each client is told its connection dropped with status 133, and its callback must
            // close it.
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            assertTrue(shadowOf(gatt).isClosed());
        }
    }
}
