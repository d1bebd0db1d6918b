/*
 * Robolectric tests that drive each p20 screen through its own views and check two things: the
 * frames the app sends to the pad and what the screen shows afterwards. connectPad supplies the
 * per-test list of outgoing frames, and receive feeds the pad's replies back in. The helpers
 * answer the profile reads, lay the window out so rows and touch targets exist, and tap by
 * computed coordinates. A test must first let a screen queue its reads, then answer them, then lay
 * out, then act and clear the queue, so that indexes start at the action under test. The database
 * file, the preferences and the server URL property are shared across all tests.
 */
package com.lanvaro.p20;

import static com.lanvaro.p20.P20ProtocolTest.bytes;
import static com.lanvaro.p20.P20ProtocolTest.connectPad;
import static com.lanvaro.p20.P20ProtocolTest.receive;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.p20.device.AxisConfig;
import com.lanvaro.p20.device.DeviceProfile;
import com.lanvaro.p20.device.TurboConfig;
import com.lanvaro.p20.ui.activity.P20GuideActivity;
import com.lanvaro.p20.ui.activity.P20MainActivity;
import com.lanvaro.p20.ui.activity.P20SettingActivity;
import com.lanvaro.p20.ui.activity.ProfileActivity;
import com.lanvaro.p20.ui.bean.GameProfile;
import com.lanvaro.p20.ui.fragment.ButtonFragment;
import com.lanvaro.p20.ui.widget.MacroButtonView;
import com.lanvaro.stub.server.StubServer;

import net.grandcentrix.tray.AppPreferences;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * One test per p20 screen job, driven through the screens' own views with the pad answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class P20JobsTest {

    /**
     * Outgoing frames in send order, replaced in every setUp. Tests call clear() after startup so
     * that get(0) is the first frame of the step being checked.
     */
    private List<byte[]> queue;

    /**
     * Runs once per class, so all tests share one StubServer and the profiles it holds.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any screen is built. The drawer-pull test swaps this property around
        // startMain, which shows the screen takes its server URL at start.
        System.setProperty("lanvaro.server.url", StubServer.start());
    }

    @AfterClass
    public static void forgetServer() {
        // Cleared so that test classes run later in the same JVM do not pick up this server.
        System.clearProperty("lanvaro.server.url");
    }

    @Before
    public void setUp() {
        // A fresh queue per test keeps frames from an earlier test from shifting the indexes
        // asserted here.
        queue = connectPad();
        // Every test opens the same database file, so tests that count rows must delete them
        // first, as the drawer test does.
        GreenDaoHelper.instance.init(RuntimeEnvironment.getApplication(), "p20_test.db");
        // the first-visit guides are covered by their own test
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Written before any activity is created, so the main and setting screens open straight
        // into their controls.
        preferences.put("com.lanvaro.p20.GUIDE_MAIN", false);
        preferences.put("com.lanvaro.p20.GUIDE_SETTING", false);
    }

    /** Answers the ten profile reads with the pages of the given profile. */
    private static void answerProfile(DeviceProfile profile) {
        // pack is expected to give at least ten pages of at least 20 bytes each, because the loops
        // below index that far.
        byte[][] pages = profile.pack();
        for (int page = 0; page < 10; page++) {
            // Only byte 0 and byte 2 are overwritten: byte 0 with a fixed value and byte 2 with
            // the page index 0 to 9. The packed profile data is left as it is.
            pages[page][0] = (byte) 0xD1;
            pages[page][2] = (byte) page;
            int[] values = new int[20];
            // Widening keeps the byte's sign. For example, (byte) 0xD1 becomes -47 in values, and
            // receive is handed that value unchanged.
            for (int i = 0; i < 20; i++) values[i] = pages[page][i];
            receive(values);
        }
    }

    private static DeviceProfile padProfile() {
        DeviceProfile profile = new DeviceProfile();
        // Keys 1 to 16 map to themselves and each gets its own TurboConfig. Later tests look up
        // key 5 and key 18 on this layout.
        for (int code = 1; code <= 16; code++) {
            profile.keymap.put(code, code);
            profile.turboArray.put(code, new TurboConfig(code));
        }
        for (int i = 0; i < 5; i++) profile.axisArray[i] = new AxisConfig(i);
        // These motor levels come back out of the saved drawer profile as {20, 80}.
        profile.motorLevels = new int[]{20, 80};
        // The settings test expects this value to show as "Level 1".
        profile.sleepLv = 1;
        return profile;
    }

    private static void tap(View view, float x, float y) {
        // Both events share one downTime and the up comes 10 ms after the down, so together they
        // form a single short press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper by 300 ms of fake time, so work the view posts in response to
        // the touch has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the label pill of a pad key on the mapping view. */
    private static void tapKey(View gamepad, int code) {
        // getFuncX and getFuncY are non-public methods on the gamepad view, so they are called
        // through reflection with an int key code. Their results are only valid after layout.
        float x = ReflectionHelpers.callInstanceMethod(gamepad, "getFuncX", ReflectionHelpers.ClassParameter.from(int.class, code));
        float y = ReflectionHelpers.callInstanceMethod(gamepad, "getFuncY", ReflectionHelpers.ClassParameter.from(int.class, code));
        // The 5 px offset down and to the right moves the tap off the returned corner and into the
        // label.
        tap(gamepad, x + 5, y + 5);
    }

    /** Taps slot i of a three-way switch. */
    private static void tapSlot(View view, int slot) {
        // These fields are read through reflection. The x coordinate is left + step × slot + 5:
        // with left 20 and step 100, slot 2 gives 225. The y coordinate is always 5.
        float left = ReflectionHelpers.getField(view, "contentLeft");
        float step = ReflectionHelpers.getField(view, "thumbStep");
        tap(view, left + step * slot + 5, 5);
    }

    /** The view of the button fragment, whose ids the stick fragment shares. */
    private static View buttonPage(FragmentActivity activity) {
        // Only the first ButtonFragment counts. Searching the whole activity for R.id.gamepad
        // could return the stick fragment's view, because the two share ids.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ButtonFragment) return fragment.getView();
        }
        // Fails the test outright instead of returning null, which would otherwise surface later
        // as an unrelated NullPointerException.
        throw new AssertionError("no button page");
    }

    private static <T extends View> T find(Activity activity, int id) {
        // The cast to T is unchecked. A wrong type at the call site only fails with
        // ClassCastException when the result is assigned.
        return activity.findViewById(id);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1280×720 exact size makes child positions, tap coordinates and RecyclerView rows
        // the same on every run. Without a layout pass, getChildAt on a list returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        // Runs whatever the layout pass posted, such as adapter updates, before the caller reads
        // views.
        ShadowLooper.idleMainLooper();
    }

    private static P20MainActivity startMain() {
        // Queued before the activity exists, so the screen finds this reply at creation. The
        // main-screen test shows its last value, 80, as "80%".
        receive(0xD0, 0x00, 0x01, 0x05, 0x00, 80);
        // setup() takes the activity through create, start and resume, which queues the ten
        // profile reads before they are answered below.
        ActivityController<P20MainActivity> controller = Robolectric.buildActivity(P20MainActivity.class).setup();
        // Answers the ten page reads with padProfile's pages.
        answerProfile(padProfile());
        layout(controller.get());
        return controller.get();
    }

    /** Signs in to the server stand-in and saves a p20 profile there, as an upload from another phone would. */
    private static void post(String server, String name) throws Exception {
        // The account and password must match what StubServer accepts. The token is read from
        // content.token of the JSON reply.
        String login = call(server + "console/v1/users/loginWeb", null, "{\"account\":\"other\",\"pwd\":\"secret\"}");
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("content").get("token").getAsString();
        // driveType 11 is the type the recommended tab lists, per the comment in that test. The
        // name is concatenated into the JSON unescaped, so it must not contain quotes.
        call(server + "mobile/v1/keyboard/saveKeyboard", token, "{\"keyboardName\":\"" + name + "\",\"driveType\":11,\"type\":1,\"status\":1}");
    }

    private static String call(String url, String token, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes HttpURLConnection send a POST when the body is written, even
        // though no method is set.
        http.setDoOutput(true);
        // Only the save call sends a token. The login call passes null, so no Authorization header
        // is sent.
        if (token != null) http.setRequestProperty("Authorization", token);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException on an error status, which fails the calling test
        // instead of returning an error body.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Lays the screen out and runs the main looper, where the server's answers arrive, until done or 10 s pass. */
    private static void await(Activity activity, BooleanSupplier done) throws InterruptedException {
        // Uses wall-clock time, not looper time, because the server answers on other threads in
        // real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer in 10 s", System.currentTimeMillis() < end);
            Thread.sleep(5);
            // layout also idles the main looper, so each pass both delivers replies and rebuilds
            // rows before done is checked again.
            layout(activity);
        }
    }

    @Test
    public void mainScreenReadsThePadAndSwitchesTabs() {
        // Unlike startMain, this test leaves the profile unanswered at first, to check the read
        // frames and the dialog shown while they wait.
        receive(0xD0, 0x00, 0x01, 0x05, 0x00, 80);
        ActivityController<P20MainActivity> controller = Robolectric.buildActivity(P20MainActivity.class).setup();
        P20MainActivity activity = controller.get();
        assertEquals("80%", ((TextView) find(activity, R.id.tv_battery)).getText().toString());
        // One read frame per page, in page order, at queue indexes 0 to 9, matching the page
        // indexes answerProfile writes back.
        for (int page = 0; page < 10; page++) assertArrayEquals(bytes(0x51, 0x00, page), queue.get(page));
        // The latest dialog is still open while the reads are unanswered.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        answerProfile(padProfile());
        // It closes once all ten pages have been answered.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        layout(activity);
        RecyclerView tabs = find(activity, R.id.rv_tab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        // Row 1 is the second tab. The rows exist only because of the layout call just before.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ((View) find(activity, R.id.slider_ls)).getVisibility());
        // isShown also checks every ancestor, so this catches a slider that is visible inside a
        // hidden page.
        assertTrue(find(activity, R.id.slider_ls).isShown());
    }

    @Test
    public void keyRemapAndTurboAreWrittenToThePad() {
        P20MainActivity activity = startMain();
        // Drops the ten read frames so the first written frame is at index 0.
        queue.clear();
        tapKey(buttonPage(activity).findViewById(R.id.gamepad), 5);
        layout(activity);
        // Key code 5 is the one whose settings title reads "Key: A".
        assertEquals("Key: A", ((TextView) find(activity, R.id.tv_settings_title)).getText().toString());

        RecyclerView mapping = find(activity, R.id.rv_button);
        // The expected frame carries key code 5 at index 3, followed by 19.
        mapping.getChildAt(0).performClick();
        assertArrayEquals(bytes(0x53, 0x02, 0x00, 5, 19), queue.get(0));

        // Slot 1 of the turbo switch turns turbo on for key 5.
        tapSlot(find(activity, R.id.switch_turbo), 1);
        // turbo on from level 0 starts at level 1
        assertArrayEquals(bytes(0x53, 0x05, 0x00, 5, 1, 1), queue.get(1));
    }

    @Test
    public void macroEditorAddsStepsAndSyncsAllSlots() {
        P20MainActivity activity = startMain();
        queue.clear();
        // Key code 18 opens the macro editor, with the three-slot bar at R.id.switch_button.
        tapKey(buttonPage(activity).findViewById(R.id.gamepad), 18);
        layout(activity);
        View bar = find(activity, R.id.switch_button);

        // Slot 0 opens the step dialog.
        tapSlot(bar, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MacroButtonView buttons = dialog.findViewById(R.id.v_buttons);
        // setSelectedCode picks key 5 directly instead of tapping the button view.
        buttons.setSelectedCode(5);
        dialog.findViewById(R.id.tv_confirm).performClick();
        layout(activity);
        assertEquals(1, ((RecyclerView) find(activity, R.id.rv_macro)).getAdapter().getItemCount());

        // Slot 2 syncs the macro, sending one frame per slot for slots 0 to 15, with the slot
        // number at index 3.
        tapSlot(bar, 2);
        assertEquals(16, queue.size());
        // step 1: key 5, held 10 ms, after the 10 ms gap of the (last) step before it
        assertArrayEquals(bytes(0x53, 0x04, 0x00, 0, 5, 10, 0, 10, 0), queue.get(0));
        // Slot 15 holds no step, so every field after the slot number is zero.
        assertArrayEquals(bytes(0x53, 0x04, 0x00, 15, 0, 0, 0, 0, 0), queue.get(15));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // A reply naming slot 15, the last one sent, is what closes the loading dialog.
        receive(0xD3, 0x04, 0x00, 15);
        assertFalse(loading.isShowing());
    }

    @Test
    public void profileReadWhileMacroPanelIsHiddenShowsOnReopen() {
        P20MainActivity activity = startMain();
        View gamepad = buttonPage(activity).findViewById(R.id.gamepad);
        tapKey(gamepad, 18);
        layout(activity);
        tapSlot(find(activity, R.id.switch_button), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MacroButtonView) dialog.findViewById(R.id.v_buttons)).setSelectedCode(5);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Switching to key 5 hides the macro panel, so the profile read below arrives while the
        // panel is not on screen.
        tapKey(gamepad, 5);

        // the pad's profile is read again, as on a return to this screen: no steps, loop on
        DeviceProfile profile = padProfile();
        profile.isMacroLoop = true;
        answerProfile(profile);
        tapKey(gamepad, 18);
        layout(activity);
        // The step added earlier is gone, replaced by the empty macro of the newly read profile.
        assertEquals(0, ((RecyclerView) find(activity, R.id.rv_macro)).getAdapter().getItemCount());
        assertTrue(((CompoundButton) find(activity, R.id.sw_repeat)).isChecked());
    }

    @Test
    public void stickPresetResetAndModeAreWrittenToThePad() {
        P20MainActivity activity = startMain();
        ((RecyclerView) find(activity, R.id.rv_tab)).getChildAt(1).performClick();
        layout(activity);
        // Cleared after the tab switch, so index 0 is the first category frame.
        queue.clear();

        tapSlot(find(activity, R.id.switch_category), 1);
        // Category slot 1 writes two frames, for indexes 1 and 2, each ending in 20.
        assertArrayEquals(bytes(0x53, 0x06, 0x00, 1, 0, 0, 20), queue.get(0));
        assertArrayEquals(bytes(0x53, 0x06, 0x00, 2, 0, 0, 20), queue.get(1));

        ((View) find(activity, R.id.slider_ls).getParent()).findViewById(R.id.tv_reset).performClick();
        // Five frames in total means this reset wrote three. The last of them, at queue index 4,
        // is for index 3 with zeros.
        assertEquals(5, queue.size());
        assertArrayEquals(bytes(0x53, 0x06, 0x00, 3, 0, 0, 0), queue.get(4));

        // mode 1 from the popup: left stick as right (2), right stick as left (1)
        ((View) find(activity, R.id.block_mode)).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup is not attached to the decor view, so it is measured and laid out by hand at
        // width 520 to create its RecyclerView rows.
        popup.measure(View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        popup.layout(0, 0, 520, popup.getMeasuredHeight());
        ((RecyclerView) popup.findViewById(R.id.rv_action)).getChildAt(0).performClick();
        // Row 0 of the popup is mode 1. It produces three frames at queue indexes 5 to 7, one each
        // for indexes 1, 2 and 3.
        assertArrayEquals(bytes(0x53, 0x06, 0x00, 1, 2, 0, 0), queue.get(5));
        assertArrayEquals(bytes(0x53, 0x06, 0x00, 2, 1, 0, 0), queue.get(6));
        assertArrayEquals(bytes(0x53, 0x06, 0x00, 3, 0, 0, 0), queue.get(7));
    }

    @Test
    public void vibrationResetWritesBothMotors() {
        P20MainActivity activity = startMain();
        ((RecyclerView) find(activity, R.id.rv_tab)).getChildAt(2).performClick();
        layout(activity);
        queue.clear();
        // The reset button sits two parents above the left motor slider.
        View reset = ((View) find(activity, R.id.slider_left).getParent().getParent()).findViewById(R.id.tv_reset);
        reset.performClick();
        // One frame sets both motors to 50, replacing the 20 and 80 read from the pad.
        assertArrayEquals(bytes(0x53, 0x03, 0x00, 0, 50, 0, 50), queue.get(0));
    }

    @Test
    public void drawerSavesOpensRenamesDeletesAndScansProfiles() {
        P20MainActivity activity = startMain();
        LocalGameConfigDao dao = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao();
        // The database file is shared between tests, so it is emptied first to make the row counts
        // exact.
        dao.deleteAll();

        ((View) find(activity, R.id.tv_save)).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Mine");
        input.findViewById(R.id.tv_confirm).performClick();
        List<LocalGameConfig> rows = dao.loadAll();
        assertEquals(1, rows.size());
        // The saved row is tagged with device model 8, the same value the editor tests use for
        // their rows.
        assertEquals(8, rows.get(0).getDeviceModel());
        GameProfile saved = new GameProfile();
        saved.unpack(rows.get(0).getConfigJson());
        // The profile saved from the pad keeps the pad's motor levels.
        assertArrayEquals(new int[]{20, 80}, saved.motorArray);

        layout(activity);
        RecyclerView list = find(activity, R.id.rv_list);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        layout(activity);
        // The test expects only the second tap on the name, after another layout, to start the
        // editor, so both taps are needed.
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        // The editor receives the whole row as the Serializable extra "bean".
        assertEquals("Mine", ((LocalGameConfig) started.getSerializableExtra("bean")).getConfigName());

        list.getChildAt(0).findViewById(R.id.tv_rename).performClick();
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Race");
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Race", dao.loadAll().get(0).getConfigName());

        list.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirmation dialog deletes the row.
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, dao.loadAll().size());

        // add: the scanned text is kept as the profile under the name given
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((View) find(activity, R.id.tv_profile_add)).performClick();
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanKitActivity.class.getName(), scan.getComponent().getClassName());
        // rows still holds the JSON of the deleted profile, which is fed back as the scanner
        // result.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(rows.get(0).getConfigJson())));
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Scanned");
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Scanned", dao.loadAll().get(0).getConfigName());
        assertEquals(rows.get(0).getConfigJson(), dao.loadAll().get(0).getConfigJson());
    }

    @Test
    public void recommendedProfileFromTheServerIsAppliedToThePad() throws Exception {
        P20MainActivity activity = startMain();
        ((View) find(activity, R.id.tab_recomm)).performClick();
        RecyclerView list = find(activity, R.id.rv_list);
        // Polls for up to 200 × 50 ms, 10 s in total, idling the looper each time so the server's
        // answer can fill the list.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the server stand-in holds three p20 (drive type 11) profiles
        assertEquals(3, list.getAdapter().getItemCount());
        layout(activity);
        // Cleared only after the list has loaded, so the frames counted below come from applying
        // the profile alone.
        queue.clear();

        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        layout(activity);
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        // Applying the chosen profile needs the confirm button of the dialog the second tap opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // its macro list is empty: all 16 slots are cleared
        assertEquals(16, queue.size());
        for (int slot = 0; slot < 16; slot++) {
            assertArrayEquals(bytes(0x53, 0x04, 0x00, slot, 0, 0, 0, 0, 0), queue.get(slot));
        }
    }

    @Test
    public void drawerPullEndsItsSpinnerAndShowsAProfilePostedSinceItOpened() throws Exception {
        // a server of its own, so that the profile posted here stays out of the other tests' lists
        String shared = System.getProperty("lanvaro.server.url"), server = StubServer.start();
        System.setProperty("lanvaro.server.url", server);
        P20MainActivity activity = startMain();
        System.setProperty("lanvaro.server.url", shared);
        ((View) find(activity, R.id.tv_menu)).performClick();
        ((View) find(activity, R.id.tab_recomm)).performClick();
        RecyclerView list = find(activity, R.id.rv_list);
        // Waits for the three profiles the fresh server starts with.
        await(activity, () -> list.getChildCount() == 3);

        post(server, "Posted preset");
        TwinklingRefreshLayout refresh = find(activity, R.id.v_refresh);
        long t = SystemClock.uptimeMillis();
        // Pulls 300 px down from y 10, in three events 10 ms apart, to start a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 160, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 310, 0));
        // Index 1 is the header, because the list is child 0.
        View spinner = refresh.getChildAt(1); // the header, added after the list
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The refresh must both show the posted profile as a fourth row and hide the header.
        await(activity, () -> list.getChildCount() == 4);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals("Posted preset", ((TextView) list.getChildAt(3).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void profileEditorSavesAppliesAndShares() throws Exception {
        // Answered before the editor opens. The queue is cleared below, so the read frames do not
        // matter here.
        answerProfile(padProfile());
        LocalGameConfig bean = new LocalGameConfig();
        bean.setDeviceModel(8);
        bean.setConfigName("Mine");
        GameProfile profile = new GameProfile();
        profile.motorArray = new int[]{10, 90};
        // greenDAO's insert sets the id on bean, which the editor and the lifecycle test use to
        // load the row back.
        bean.setConfigJson(profile.pack());
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insert(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("bean", bean);
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        ProfileActivity activity = controller.get();
        layout(activity);
        queue.clear();

        ((View) find(activity, R.id.tv_save)).performClick();
        // The editor returns the saved row in its result intent under "bean". Its id is used to
        // reload the row from the database.
        LocalGameConfig result = (LocalGameConfig) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        GameProfile saved = new GameProfile();
        saved.unpack(GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().load(result.getId()).getConfigJson());
        assertArrayEquals(new int[]{10, 90}, saved.motorArray);
        // the offline macro sync writes nothing and leaves no dialog up
        View page = buttonPage(activity);
        tapKey(page.findViewById(R.id.gamepad), 18);
        layout(activity);
        tapSlot(page.findViewById(R.id.switch_button), 2);
        // Asserts the result is null, not merely hidden: no dialog has been created since the test
        // began.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(queue.isEmpty());

        ((View) find(activity, R.id.tv_apply)).performClick();
        // Apply writes ten pages, and the last page carries the motor levels 10 and 90 at byte
        // indexes 10 and 12.
        assertEquals(10, queue.size());
        assertEquals(10, queue.get(9)[10]);
        assertEquals(90, queue.get(9)[12]);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog stays up until this reply arrives.
        receive(0xD2, 0x00, 0x09, 0x00, 0x00);
        assertFalse(loading.isShowing());

        // the QR carries the edits made since the last save
        ((View) find(activity, R.id.slider_left).getParent().getParent()).findViewById(R.id.tv_reset).performClick();
        ((View) find(activity, R.id.tv_share)).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The dialog's bitmap is decoded back to text with ZXing, then unpacked into a profile to
        // compare.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        GameProfile shared = new GameProfile();
        shared.unpack(new QRCodeReader().decode(image).getText());
        assertArrayEquals(new int[]{50, 50}, shared.motorArray);
    }

    @Test
    public void profileEditorKeepsUnsavedEditsWhenLeftAndReturnedTo() {
        LocalGameConfig bean = new LocalGameConfig();
        bean.setDeviceModel(8);
        bean.setConfigName("Mine");
        GameProfile profile = new GameProfile();
        profile.motorArray = new int[]{10, 90};
        bean.setConfigJson(profile.pack());
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insert(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("bean", bean);
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        ProfileActivity activity = controller.get();
        layout(activity);

        ((View) find(activity, R.id.slider_left).getParent().getParent()).findViewById(R.id.tv_reset).performClick();
        // Takes the editor through a full stop and restart, with no recreation, before saving.
        controller.pause().stop().restart().start().resume();
        ((View) find(activity, R.id.tv_save)).performClick();
        GameProfile saved = new GameProfile();
        saved.unpack(GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().load(bean.getId()).getConfigJson());
        // The unsaved reset survived the stop, so saving writes 50 and 50.
        assertArrayEquals(new int[]{50, 50}, saved.motorArray);
    }

    @Test
    public void settingsShowPadInfoAndWriteTheSleepLevel() {
        // Both the status reply and the profile are received before the settings screen is built,
        // which shows it on creation without reading the pad again.
        receive(0xD0, 0x00, 0x01, 0x05, 0x00, 80);
        answerProfile(padProfile());
        P20SettingActivity activity = Robolectric.buildActivity(P20SettingActivity.class).setup().get();
        layout(activity);
        RecyclerView rows = find(activity, R.id.rv_list);
        // Row 2 shows the pad version. Row 3 shows the sleep level, 1 from padProfile.
        assertEquals("V5", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_right)).getText().toString());
        assertEquals("Level 1", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_right)).getText().toString());
        queue.clear();

        rows.getChildAt(3).performClick();
        NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.picker);
        assertEquals(1, picker.getValue());
        // setValueInternal is a non-public NumberPicker method called through reflection. With
        // notify true it fires the value listener as a user scroll would, which is what sends the
        // frame.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 3), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        assertArrayEquals(bytes(0x53, 0x07, 0x00, 3), queue.get(0));
        receive(0xD3, 0x07, 0x00, 3);
        layout(activity);
        // The row changes to the new level only after the reply and a layout.
        assertEquals("Level 3", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void guideCyclesStepImagesAndFinishesAfterTheLast() {
        // Type 2 opens the setting guide, whose images start at p20_guide_setting_1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P20GuideActivity.class).putExtra("type", 2);
        P20GuideActivity activity = Robolectric.buildActivity(P20GuideActivity.class, intent).setup().get();
        ImageView image = find(activity, R.id.img_content);
        assertEquals(R.drawable.p20_guide_setting_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Two seconds of looper time move the guide to the next step image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.p20_guide_setting_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        ShadowLooper.idleMainLooper();
        // A click at this point finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
