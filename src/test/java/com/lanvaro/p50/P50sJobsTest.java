/*
 * Drives the P50S screens for device model 28 under Robolectric in a fixed landscape size, and
 * stands in for the gamepad by posting the events its device class would post. Each test starts
 * its activities through one helper that records their controllers, so tear-down can pause, stop
 * and destroy them all. The tests cover the mode switch and saving a profile on the main screen,
 * macro recording on the button page, local editing on the stick and motor pages while
 * disconnected, and the profile editor's save, apply and share paths. The `fragment` and `tap`
 * helpers are borrowed from the P50 test class.
 */
package com.lanvaro.p50;

import static com.lanvaro.p50.P50JobsTest.fragment;
import static com.lanvaro.p50.P50JobsTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.p50.app.P50_App;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.event.P50sRecordDataEvent;
import com.lanvaro.p50.event.P50sRecordStateEvent;
import com.lanvaro.p50.ui.activity.P50sMainActivity;
import com.lanvaro.p50.ui.activity.P50sProfileActivity;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.fragment.P50SMotorFragment;
import com.lanvaro.p50.ui.fragment.P50SStickFragment;
import com.lanvaro.p50.ui.fragment.P50sButtonFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The P50S screens (model 28). The gamepad's replies are the events the device class posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = P50_App.class, qualifiers = "w1200dp-h700dp-land")
public class P50sJobsTest {

    /**
     * Every controller built by `start`, kept so tear-down can close all of them, even when a test
     * opens more than one screen.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // Runs the full shutdown sequence on each controller, so no activity stays registered on
        // the event bus after its test ends.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity, runs it through `setup` to the resumed state, records its controller,
     * then lets 20 ms of main-looper time pass so posted layout and startup work has run before
     * the test looks at views.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle(20);
        return controller.get();
    }

    /**
     * Advances the paused main looper by the given time and runs every task due within it;
     * `idle(0)` runs only the tasks that are already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private P50sMainActivity startMain() {
        return start(P50sMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), P50sMainActivity.class));
    }

    /**
     * A confirmed switch to PC mode must reach the device object, and a profile saved under a
     * typed name must be stored with model 28.
     */
    @Test
    public void mainScreenSwitchesModeAndSavesAProfileForModel28() {
        P50sMainActivity activity = startMain();
        RadioButton pc = activity.findViewById(R.id.rb_pc);
        long t = SystemClock.uptimeMillis();
        // A bare ACTION_UP is sent, not `performClick`, so the radio button's touch handling
        // raises the confirmation dialog instead of checking the button at once.
        pc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the positive button run before the checked state and the
        // device's mode are read.
        idle(0);
        assertTrue(pc.isChecked());
        // The mode value that was sent is read from the device singleton's `fakeMode` field,
        // because no real gamepad answers.
        assertEquals(1, PXN_P50S.instance.fakeMode.intValue());

        activity.findViewById(R.id.tv_save).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("pro");
        input.findViewById(R.id.tv_confirm).performClick();
        // A single stored row proves the save went through the confirm button; its model must be
        // 28.
        List<LocalGameConfig> saved = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals(28, saved.get(0).getDeviceModel());
    }

    /**
     * Recording that is started from the gamepad must fill the record panel and, once it ends,
     * open the macro panel for the recorded button.
     */
    @Test
    public void buttonPageListsAStepsRecordedOnTheGamepad() {
        P50sMainActivity activity = startMain();
        P50sButtonFragment buttons = fragment(activity, P50sButtonFragment.class);
        // Recording is started on the gamepad before the record panel was ever opened.
        EventBus.getDefault().post(new P50sRecordStateEvent(0x4000000, 1));
        // Three data events for the same button. The first two (times 100 and 160) form one step
        // of 60 ms; the third, at 250, begins a second step, so the first step's interval is 250 −
        // 100 = 150 ms.
        EventBus.getDefault().post(new P50sRecordDataEvent(0x4000000, 0, 0, 1, 100));
        EventBus.getDefault().post(new P50sRecordDataEvent(0x4000000, 0, 1, 1, 160));
        EventBus.getDefault().post(new P50sRecordDataEvent(0x4000000, 1, 0, 2, 250));
        // Runs any UI work the events posted, so the list holds its rows before it is read.
        idle(0);

        View panel = buttons.requireView();
        // The title names the button that is recording, using the format string for the
        // in-progress message.
        assertEquals(activity.getString(R.string.p50s_macro_recording_msg, "M2"),
                ((TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView steps = panel.findViewById(R.id.rv_macro);
        // Two steps are expected, not three events: a step is made from its press and its release.
        assertEquals(2, steps.getAdapter().getItemCount());
        View first = steps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("60 ms", ((TextView) first.findViewById(R.id.tv_macro_duration)).getText().toString());
        assertEquals("150 ms", ((TextView) first.findViewById(R.id.tv_macro_interval)).getText().toString());
        // The end of the recording opens the macro panel of the recorded button.
        EventBus.getDefault().post(new P50sRecordStateEvent(0x4000000, 0));
        assertEquals("Macro M2", ((TextView) panel.findViewById(R.id.tv_macro_title)).getText().toString());
    }

    @Test
    public void stickAndMotorPagesEditLocallyAndDimWhenDisconnected() {
        P50sMainActivity activity = startMain();
        P50SStickFragment stick = fragment(activity, P50SStickFragment.class);
        P50SMotorFragment motor = fragment(activity, P50SMotorFragment.class);
        EventBus.getDefault().post(new DevConnectionEvent(0));
        assertEquals(View.VISIBLE, stick.requireView().findViewById(R.id.tv_disconnected).getVisibility());
        // The motor page marks itself disconnected by dimming to half alpha instead of hiding
        // anything.
        assertEquals(0.5f, motor.requireView().findViewById(R.id.layout_left).getAlpha(), 0f);

        // A tap at (150, 14) on the category switch must change the first stick's `boundLv` from
        // its full value of 100.
        tap(stick.requireView().findViewById(R.id.switch_category), 150, 14);
        StickProgram[] sticks = stick.getStickArray();
        assertTrue(sticks[0].boundLv < 100);
        motor.requireView().findViewById(R.id.tv_reset).performClick();
        // Reset puts both motors back to 50.
        assertArrayEquals(new int[]{50, 50}, motor.getMotorArray());
    }

    @Test
    public void profileEditorSavesSharesAndNeedsTheGamepadToApply() {
        GameProfile profile = new GameProfile();
        profile.model = 28;
        profile.keymap.put(1, 2);
        for (int i = 0; i < 3; i++) {
            profile.stickArray[i] = new StickProgram();
            profile.stickArray[i].boundLv = 100;
        }
        LocalGameConfig bean = new LocalGameConfig();
        bean.setDeviceModel(28);
        bean.setConfigName("pro");
        bean.setConfigJson(profile.pack());
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(bean);
        P50sProfileActivity activity = start(P50sProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), P50sProfileActivity.class).putExtra("bean", bean));
        // The stored keymap must reach the button fragment, which shows that the packed JSON was
        // read back.
        assertEquals(2, fragment(activity, P50sButtonFragment.class).getKeymap().get(1));

        activity.findViewById(R.id.tv_save).performClick();
        // Saving closes the editor with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        activity.findViewById(R.id.tv_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pc).performClick();
        // Applying to PC while no gamepad is connected must end in the device-unavailable toast
        // instead of a write.
        assertEquals(activity.getString(R.string.p50_toast_device_unavailable), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_share).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode);
        // Share must show a dialog with a QR image already generated.
        assertNotNull(qr.getDrawable());
    }
}
