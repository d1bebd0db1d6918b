/*
 * Walks the app by simulated finger touches on a 360 by 740 dp screen, from the launch screen
 * through the main screen, the guide screen and each device screen. Every step goes through touch,
 * which first runs checkControls over the whole window the control is in, then dispatches a down
 * and up pair at the control's centre and watches for a click event. open turns each captured
 * start intent into a live activity, switching to landscape qualifiers when the manifest entry
 * asks for it, so the checks run in the layout the user would see.
 */
package com.lanvaro.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.play.device.DeviceService;
import com.lanvaro.play.ui.activity.BookActivity;
import com.lanvaro.play.ui.activity.LaunchActivity;
import com.lanvaro.play.ui.activity.MainActivity;
import com.lanvaro.stub.host.ShadowConnectedAdapter;
import com.lanvaro.stub.server.StubServer;


import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from the first screen: each touch lands on
 * its control, and each control shown on the screens reached has a size, lies on the screen and
 * is the one a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConnectedAdapter.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // StubServer.start returns the URL stored in this property, which is set before any
        // activity is built so the launch chain can read it.
        System.setProperty("lanvaro.server.url", StubServer.start());
    }

    @AfterClass
    public static void clearServer() {
        // Cleared so the property does not outlive this class's stub server.
        System.clearProperty("lanvaro.server.url");
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachTouchFromTheStartReachesItsControl() throws Exception {
        // setup takes the launch activity through create, start and resume, which must happen
        // before the first dialog can be read.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // dialogView always takes the latest dialog, so each of these touches acts on whatever
        // dialog the previous step left on top, and their order matters.
        touch(dialogView(R.id.tv_confirm));  // language
        touch(dialogView(R.id.tv_cancel));   // overlay
        // Robolectric records started activities without running them, so the captured intent is
        // built by hand through open.
        MainActivity main = (MainActivity) open(awaitStartedActivity());
        touch(main.findViewById(R.id.rb_info));
        touch(main.findViewById(R.id.rb_device));

        RecyclerView list = main.findViewById(R.id.rv_device);
        // rowOf scrolls the list until the named row is bound, then the tutorial control inside
        // that row is touched.
        touch(PlayJobsTest.rowOf(list, R.string.play_device_k30_name).findViewById(R.id.tv_tutorial));
        Activity book = open(awaitStartedActivity());
        assertEquals(BookActivity.class, book.getClass());
        touch(book.findViewById(R.id.tv_back));
        assertTrue(book.isFinishing());

        // Each pair holds the model suffix given to connectedService and the name of the string
        // resource on that model's row, which the loop looks up by name.
        String[][] devices = {{"K30", "play_device_k30_name"}, {"K5", "play_device_k5_name"},
                {"P30PRO", "play_device_p30_pro_name"}, {"P50", "play_device_p50_name"}, {"V9", "play_device_v9_name"}};
        for (String[] device : devices) {
            // Portrait is restored each round because open may have switched to landscape for the
            // previous device screen, and the list is touched in the main screen's portrait
            // layout.
            RuntimeEnvironment.setQualifiers("w360dp-h740dp-port");
            DeviceService service = PlayJobsTest.connectedService(device[0]);
            // The connection event is what lets a row open its screen, as
            // deviceRowOpensItsScreenOnlyWhenThatDeviceIsConnected shows.
            EventBus.getDefault().post(new DevConnectionEvent(2));
            touch(PlayJobsTest.rowOf(list, app.getResources().getIdentifier(device[1], "string", app.getPackageName())));
            // Each device screen is opened only to run checkControls on it, then finished;
            // onDestroy releases the service before the next model's device is set up.
            open(awaitStartedActivity()).finish();
            service.onDestroy();
        }
    }

    /** Starts the activity as Android would, in the orientation its manifest entry asks for, and checks its controls. */
    private Activity open(Intent intent) throws Exception {
        // Only SCREEN_ORIENTATION_LANDSCAPE switches qualifiers, swapping width and height to 740
        // by 360 dp; any other value keeps the current ones.
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            RuntimeEnvironment.setQualifiers("w740dp-h360dp-land");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs posted layout and data work so controls have their final size and place
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view is both the start of the walk and the reference root, so positions are
        // checked against the whole window.
        checkControls(activity.getWindow().getDecorView(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Each shown control has a size, lies on its window and gets a touch at its centre. */
    private void checkControls(View view, View root) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view and its whole
        // subtree are skipped.
        if (!view.isShown()) return;
        if (view.isClickable()) {
            Rect bounds = bounds(view);
            assertTrue(name(view) + " is 0 px", !bounds.isEmpty());
            // Controls under a scrollable ancestor are checked for size only: a row whose top lies
            // at 1400 px in a window 1480 px high may stick out past the edge, yet a finger would
            // scroll it in first.
            if (!scrolls(view.getParent())) {
                assertTrue(name(view) + " is off the screen at " + bounds, new Rect(0, 0, root.getWidth(), root.getHeight()).contains(bounds));
                View hit = target(root, bounds.centerX(), bounds.centerY());
                // Passes when the view hit at the centre is the control or one of its descendants;
                // a failure names the covering view, or "nothing" when no clickable view lies
                // there.
                assertTrue(name(view) + " is covered by " + name(hit), isWithin(hit, view));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(((ViewGroup) view).getChildAt(i), root);
            }
        }
    }

    /** A touch as a finger gives it, dispatched to the view's window at the view's centre; the view must get the click. */
    private void touch(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(view) + " is not shown", view.isShown());
        View root = view.getRootView();
        // Every touch rechecks all controls of the window the view is in, which for a dialog
        // control is the dialog's own window.
        checkControls(root, root);
        Rect bounds = bounds(view);
        boolean[] clicked = {false};
        // The view's own delegate is kept and put back after the touch so the probe never stays on
        // the view.
        View.AccessibilityDelegate own = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // performClick sends TYPE_VIEW_CLICKED through the view's delegate, so this flag
                // is set only when the touch ran this view's click, not a neighbour's.
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                super.sendAccessibilityEvent(host, eventType);
            }
        });
        long now = SystemClock.uptimeMillis();
        // Down and up share the centre point and lie 50 ms apart, well under the long-press
        // timeout, and go to the root so Android's own hit testing picks the receiver.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
        // The click after ACTION_UP is posted to the looper, so it is idled before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        view.setAccessibilityDelegate(own);
        assertTrue("a touch at the centre of " + name(view) + " " + bounds + " does not reach it", clicked[0]);
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Position in the window plus size, so ancestors' scrolling and translation are already
        // included.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** What Android dispatches a touch at (x, y) to: the topmost view there that takes touches. */
    private static View target(View view, int x, int y) {
        // A point outside the view, or a view not VISIBLE, ends this branch with null.
        if (view.getVisibility() != View.VISIBLE || !bounds(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            // Children are tried from last to first because later children are drawn on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = target(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // With no child taking the touch, the view itself is the target only if it is clickable or
        // long-clickable; otherwise null lets the parent try the siblings beneath.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        // The walk stops where the parent is no longer a View, and a view counts as within itself.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) return true;
        }
        return false;
    }

    /** A list or scroll view, whose rows a finger scrolls onto the screen first. */
    private static boolean scrolls(Object parent) {
        // Any ancestor that can still scroll either way on either axis counts; a list whose rows
        // all fit without scrolling does not.
        for (Object v = parent; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).canScrollVertically(1) || ((View) v).canScrollVertically(-1)
                    || ((View) v).canScrollHorizontally(1) || ((View) v).canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String id = "";
        try {
            // A run-time id has no resource entry and throws, leaving the id part empty.
            id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // an id made at run time
        }
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    private View dialogView(int id) {
        // Idling first lets a dialog shown by posted work appear; the result is null when the
        // dialog has no view with that id.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.findViewById(id);
    }

    private Intent awaitStartedActivity() throws InterruptedException {
        // Up to 400 polls 25 ms apart, about 10 seconds, because the launch chain may wait on the
        // stub server; intents without a component are dropped and polling goes on.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started");
    }
}
