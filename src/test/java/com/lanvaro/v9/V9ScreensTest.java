/*
 * Drives the wheel's screens under Robolectric with no real connection. Device answers are put in
 * place by writing to the wheel singleton's state and profile and posting the update, test and
 * write events it would post. Each test opens a screen directly and checks what it shows, what it
 * stores through the GreenDao profile table, and which screen it starts next. Because the wheel
 * singleton outlives each test, set-up resets its state to all zeros so that every test begins
 * from the same mode.
 */
package com.lanvaro.v9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.ProfileEntity;
import com.lanvaro.common.greendao.ProfileEntityDao;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.v9.device.KeyTable;
import com.lanvaro.v9.device.TestData;
import com.lanvaro.v9.device.Wheel_V9;
import com.lanvaro.v9.event.V9ProfileWriteEvent;
import com.lanvaro.v9.event.V9TestEvent;
import com.lanvaro.v9.event.V9UpdateEvent;
import com.lanvaro.v9.ui.activity.V9FaqActivity;
import com.lanvaro.v9.ui.activity.V9GameActivity;
import com.lanvaro.v9.ui.activity.V9InfoActivity;
import com.lanvaro.v9.ui.activity.V9InstructionActivity;
import com.lanvaro.v9.ui.activity.V9MainActivity;
import com.lanvaro.v9.ui.activity.V9ProfileActivity;
import com.lanvaro.v9.ui.activity.V9TestActivity;
import com.lanvaro.v9.ui.adapter.ModeAdapter;
import com.lanvaro.v9.ui.widget.AngleSlider;
import com.lanvaro.v9.ui.widget.PopupKeyboard;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The wheel's screens, each started as V9MainActivity and its menu start them. The wheel itself is
 * not connected (its GATT UUIDs are blank), so device replies are fed in as the events it posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class V9ScreensTest {

    /**
     * The application context, used for the database, screen metrics and building intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ProfileEntityDao dao;

    @Before
    public void setUp() {
        ScreenInfo.instance.init(context);
        // Every test uses a database file named for this class; the game test then counts the rows
        // seeded into it.
        GreenDaoHelper.instance.init(context, "v9_test.db");
        dao = GreenDaoHelper.instance.getDaoSession().getProfileEntityDao();
        // Resets the shared wheel state with an all-zero report, so a mode set by an earlier test
        // does not carry over.
        Wheel_V9.instance.getDeviceState().unpack(new byte[]{(byte) 0xD0, 0, 0, 0, 0, 0, 0, 0});
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and an up at the same point and time, so views that read raw touches see a
     * whole tap.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Takes the next started intent and loads its target class, so tests can compare classes;
     * returns null when nothing was started.
     */
    private static Class<?> nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : ReflectionHelpers.loadClass(V9ScreensTest.class.getClassLoader(),
                intent.getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsWheelStateSelectsKeyAndOpensMenu() {
        V9MainActivity activity = Robolectric.buildActivity(V9MainActivity.class).setup().get();
        idle();
        // A tap on the wheel's bottom centre thumb (key 0 in mode 1) selects it everywhere and
        // brings up the keyboard.
        View wheel = activity.findViewById(R.id.map_wheel);
        // Target point: the horizontal centre, and a height of 159 dp (84.33 + 74.67) converted to
        // pixels plus 190 + 13 more pixels.
        float y = DimensUtil.getDpUnit(context, 84.33f + 74.67f) + 190 + 13;
        tap(wheel, wheel.getWidth() / 2f, y);
        // The lever view also shows key 0 as selected, which shows the selection is shared across
        // the wheel views.
        assertEquals(0, (int) ReflectionHelpers.getField(activity.findViewById(R.id.map_lever), "selectedCode"));
        PopupKeyboard keyboard = ReflectionHelpers.getField(activity, "keyboard");
        assertTrue(keyboard.isShowing());
        // Dismisses the keyboard so the next clicks land on the screen and not on the popup.
        keyboard.dismiss();
        activity.findViewById(R.id.tv_sense_label).performClick();
        assertEquals(activity.getString(R.string.v9_dialog_sens_hint),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        activity.findViewById(R.id.tv_mode).performClick();
        assertTrue(((PopupWindow) ReflectionHelpers.getField(activity, "popupMode")).isShowing());

        // State report: X-Input, angle fixed, pedals and lever attached.
        Wheel_V9.instance.getDeviceState().unpack(new byte[]{(byte) 0xD0, 0, 2, 5, 1, 1, 2, 0});
        // Angle 1080 must show as slider progress 90. The editor test shows 540 as progress 54.
        Wheel_V9.instance.getDeviceProfile().setAngle(1080);
        Wheel_V9.instance.getDeviceProfile().setSensitivity(1);
        EventBus.getDefault().post(new V9UpdateEvent(V9UpdateEvent.TYPE_STATE));
        EventBus.getDefault().post(new V9UpdateEvent(V9UpdateEvent.TYPE_PROFILE));
        // The state report must switch the mode label to X-Input, hide the angle slider and show
        // the lever.
        assertEquals(activity.getString(R.string.mode_xinput),
                ((TextView) activity.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.psb_angle).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_lever).getVisibility());
        assertEquals(90, ((AngleSlider) activity.findViewById(R.id.psb_angle)).getProgress());
        assertEquals(1, (int) ReflectionHelpers.getField(activity.findViewById(R.id.ssb_sense), "progress"));

        activity.findViewById(R.id.img_more).performClick();
        // The menu entries are only shown once the overflow button has been pressed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_game).getVisibility());
        activity.findViewById(R.id.tv_game).performClick();
        assertEquals(V9GameActivity.class, nextStarted(activity));
        activity.findViewById(R.id.tv_test).performClick();
        assertEquals(V9TestActivity.class, nextStarted(activity));
        activity.findViewById(R.id.tv_set).performClick();
        assertEquals(V9InfoActivity.class, nextStarted(activity));
    }

    @Test
    public void gameListIsSeededFromTheAssetAndRowsRenameDeleteAndOpen() {
        V9GameActivity activity = Robolectric.buildActivity(V9GameActivity.class).setup().get();
        idle();
        assertEquals(5, dao.loadAll().size());
        RecyclerView platforms = activity.findViewById(R.id.rv_platform);
        RecyclerView games = activity.findViewById(R.id.rv_game);
        // Waiting mode: five platforms, PC first with its one recommended profile plus the add row.
        assertEquals(5, platforms.getAdapter().getItemCount());
        // Two rows for the first platform: its one recommended profile plus the add row.
        assertEquals(2, games.getAdapter().getItemCount());
        // Position 1 is the platform whose profiles have console 2, as the queries below show.
        platforms.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        View row = games.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Racing (PS3)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.tv_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        idle();
        // The dialog keeps its layout's 280dp, so the name field has room.
        float dp = activity.getResources().getDisplayMetrics().density;
        // The dialog's window keeps the layout's 280 dp width, within one dp.
        assertEquals(280 * dp, rename.getWindow().getDecorView().getWidth(), dp);
        assertTrue(rename.findViewById(R.id.edit_text).getWidth() > 200 * dp);
        ((EditText) rename.findViewById(R.id.edit_text)).setText("Rally");
        rename.findViewById(R.id.tv_save).performClick();
        // The new name must be stored, not only shown, so it is read back from the table.
        List<ProfileEntity> ps3 = dao.queryBuilder().where(ProfileEntityDao.Properties.Console.eq(2)).list();
        assertEquals("Rally", ps3.get(0).getName());

        row.findViewById(R.id.content).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(V9ProfileActivity.class.getName(), open.getComponent().getClassName());
        // The row's intent carries the profile in the "bean" extra, with its new name.
        assertEquals("Rally", ((ProfileEntity) open.getSerializableExtra("bean")).getName());

        row.findViewById(R.id.tv_del).performClick();
        idle();
        // Checks the confirm button's width after layout, so the delete dialog has not shrunk too
        // small to use.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).getWidth() > 100 * dp);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals(0, dao.queryBuilder().where(ProfileEntityDao.Properties.Console.eq(2)).count());
        // With its only profile gone, the platform's list holds just the add row.
        assertEquals(1, games.getAdapter().getItemCount());

        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        // Adding from this platform must pass a new profile that already has the platform's
        // console.
        assertEquals(2, ((ProfileEntity) add.getSerializableExtra("bean")).getConsole());
    }

    @Test
    public void profileEditorReadsJsonSavesHexAndReadsHexBack() {
        ProfileEntity bean = new ProfileEntity();
        bean.setConsole(2);
        bean.setName("Mine");
        bean.setProfile("{\"keymap\":{\"0\":5},\"angle\":540,\"sensitivity\":2,\"vibrate\":3}");
        V9ProfileActivity editor = Robolectric.buildActivity(V9ProfileActivity.class,
                new Intent(context, V9ProfileActivity.class).putExtra("bean", bean)).setup().get();
        idle();
        assertEquals(54, ((AngleSlider) editor.findViewById(R.id.psb_angle)).getProgress());
        // A PS3 profile without a mode gets PS3 wheel mode, and its mode list holds the two PS3 modes.
        assertEquals(editor.getString(R.string.mode_ps3_hid),
                ((TextView) editor.findViewById(R.id.tv_mode)).getText().toString());
        editor.findViewById(R.id.tv_mode).performClick();
        // The editor's mode list only holds the two PS3 modes, 3 and 4.
        ModeAdapter modes = ReflectionHelpers.getField(editor, "adapter");
        assertEquals(Arrays.asList(3, 4), modes.getData());

        // Not connected: apply asks to save on the phone.
        editor.findViewById(R.id.tv_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Confirming saves on the phone, closes the editor and returns RESULT_OK.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        ProfileEntity saved = dao.queryBuilder().where(ProfileEntityDao.Properties.Name.eq("Mine")).unique();
        // Expected hex: "05" for key 0, then keys 1–35 as their own codes 01–23, then 021C (540,
        // high byte first), 02 for sensitivity and 03 for vibrate.
        StringBuilder hex = new StringBuilder("05");
        for (int key = 1; key < 36; key++) {
            hex.append(String.format("%02X", key));
        }
        hex.append("021C0203");
        assertEquals(hex.toString(), saved.getProfile().toUpperCase());
        // The saved row also gets the PS3 mode chosen for it, 3.
        assertEquals(3, saved.getMode());

        V9ProfileActivity again = Robolectric.buildActivity(V9ProfileActivity.class,
                new Intent(context, V9ProfileActivity.class).putExtra("bean", saved)).setup().get();
        assertEquals(54, ((AngleSlider) again.findViewById(R.id.psb_angle)).getProgress());
        // The reopened editor must show vibrate 3 again, read from the hex and not from JSON.
        assertEquals(3, (int) ReflectionHelpers.getField(again.findViewById(R.id.ssb_vibrate), "progress"));
    }

    @Test
    public void profileEditorSavesNothingWhenTheWheelReportsAFailedWrite() {
        ProfileEntity bean = new ProfileEntity();
        bean.setConsole(2);
        bean.setName("Unsent");
        bean.setProfile("{\"keymap\":{\"0\":5},\"angle\":540,\"sensitivity\":2,\"vibrate\":3}");
        V9ProfileActivity editor = Robolectric.buildActivity(V9ProfileActivity.class,
                new Intent(context, V9ProfileActivity.class).putExtra("bean", bean)).setup().get();
        // the wheel's answer to the last profile packet carries a checksum that does not match
        EventBus.getDefault().post(new V9ProfileWriteEvent(2, false));
        assertFalse(editor.isFinishing());
        // The name used here appears in no other row, so a count of zero means this profile was
        // never saved.
        assertEquals(0, dao.queryBuilder().where(ProfileEntityDao.Properties.Name.eq("Unsent")).count());
    }

    @Test
    public void testScreenShowsValuesPostedFromTheDeviceThread() throws Exception {
        // With the range at 900, a quarter turn is 225.
        Wheel_V9.instance.getDeviceProfile().setAngle(900);
        V9TestActivity activity = Robolectric.buildActivity(V9TestActivity.class).setup().get();
        byte[] report = new byte[14];
        report[0] = (byte) 0xD4;
        report[1] = 0x03;
        report[2] = 0x01;        // Select
        report[6] = (byte) 192;  // a quarter turn of the range to the right
        report[8] = (byte) 200;  // accelerator
        report[9] = 50;          // brake
        report[13] = 2;          // gear 2
        TestData data = new TestData();
        // The raw report is parsed on the test thread; only posting happens on the other thread.
        data.unpack(report);
        Thread gatt = new Thread(() -> EventBus.getDefault().post(new V9TestEvent(data)));
        gatt.start();
        // Joining ensures the post has finished before the checks.
        gatt.join();
        // Delivered on the main thread, not on the posting one.
        assertEquals(0, (int) ReflectionHelpers.getField(activity.findViewById(R.id.psb_acc), "value"));
        // Runs the delivery that was queued on the main looper.
        idle();
        assertEquals(225, (int) ReflectionHelpers.getField(activity.findViewById(R.id.psb_angle), "value"));
        assertEquals(200, (int) ReflectionHelpers.getField(activity.findViewById(R.id.psb_acc), "value"));
        assertEquals(50, (int) ReflectionHelpers.getField(activity.findViewById(R.id.psb_brake), "value"));
        SparseBooleanArray pressed = ReflectionHelpers.getField(activity.findViewById(R.id.map_lever), "pressArray");
        assertTrue(pressed.get(KeyTable.Wheel.KEYCODE_SELECT));
        assertTrue(pressed.get(KeyTable.Wheel.KEYCODE_GEAR_2));
        // The brake shows as a pressed key on the lever as well as on its slider.
        assertTrue(pressed.get(KeyTable.Wheel.KEYCODE_BRAKE));
    }

    @Test
    public void infoOpensManualAndFaq() {
        V9InfoActivity info = Robolectric.buildActivity(V9InfoActivity.class).setup().get();
        assertEquals(info.getString(R.string.v9_settings_disconnected),
                ((TextView) info.findViewById(R.id.tv_firmware)).getText().toString());
        info.findViewById(R.id.tv_instruction).performClick();
        assertEquals(V9InstructionActivity.class, nextStarted(info));
        info.findViewById(R.id.tv_faq).performClick();
        assertEquals(V9FaqActivity.class, nextStarted(info));
    }

    @Test
    public void faqFoldsAnswersAndManualIndexJumpsToItsPage() {
        V9FaqActivity faq = Robolectric.buildActivity(V9FaqActivity.class).setup().get();
        idle();
        RecyclerView list = faq.findViewById(R.id.rv_list);
        // One row per question in the string array.
        assertEquals(faq.getResources().getStringArray(R.array.v9_questions).length, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_answer).getVisibility());
        View third = list.getChildAt(2);
        assertEquals(View.GONE, third.findViewById(R.id.tv_answer).getVisibility());
        third.performClick();
        idle();
        // The row is found again after idling, since the click may rebind it.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_answer).getVisibility());

        V9InstructionActivity manual = Robolectric.buildActivity(V9InstructionActivity.class).setup().get();
        idle();
        RecyclerView pages = manual.findViewById(R.id.rv_list);
        // The manual has 20 pages; page 1 is the index.
        assertEquals(20, pages.getAdapter().getItemCount());
        pages.scrollToPosition(1);
        idle();
        View index = pages.findViewHolderForAdapterPosition(1).itemView;
        index.findViewById(R.id.block_5).performClick();
        // Three seconds of looper time let the smooth scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Block 5 on the index jumps to page 6, which must be the first visible item.
        assertEquals(6, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, manual.findViewById(R.id.tv_go_top).getVisibility());
    }
}
