/*
 * The Android host for the README's start command: Robolectric stands in for the phone and the
 * Bluetooth device. It starts the server stand-in and points the app at it (lanvaro.server.url),
 * sets up the Bluetooth stand-in (an enabled adapter with bonded, connected devices named for the
 * models in -Dstart.devices, as DeviceModel names them, which also advertise; the device accepts
 * each GATT connection), grants the runtime permissions the app asks for (the user says yes), then
 * starts the app as Android does: the Application from the manifest, then the launcher activity,
 * and the services and activities the app starts. Each step in
 * -Dstart.taps (a view id name, or a view's text) is then tapped as a user would. After each step it
 * prints what the screen shows (the texts of the top activity, of a showing dialog, and the last
 * toast) and at the end draws the screen to target/start-screen.png. It is not a test.
 */
package com.lanvaro.stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.stub.server.StubServer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConnectedAdapter.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) throws Exception {
        System.setProperty("lanvaro.server.url", StubServer.start());
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        // The server's dispatcher thread would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Generic Access, the service every BLE device offers. */
    private static final UUID GENERIC_ACCESS = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private final List<ScanResult> advertising = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName() + ", server: " + System.getProperty("lanvaro.server.url"));
        setUpBluetooth(System.getProperty("start.devices", "K30"));
        // Permissions are granted before launch, so the app finds them granted and Android's
        // permission dialog never comes up, as it would on a phone's first run.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launch = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        activities.add(Robolectric.buildActivity(launch, launcher).setup());
        settle();
        print("start");
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            tap(tap.trim());
            settle();
            print("tap " + tap);
        }
        draw();
    }

    /** Bonded, connected, advertising devices named for the given models; each accepts the app's GATT connection. */
    private void setUpBluetooth(String models) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new HashSet<>();
        int n = 0;
        for (String model : models.split(",")) {
            if (model.isEmpty()) continue;
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(String.format("00:11:22:33:44:%02X", ++n));
            shadowOf(device).setName(deviceName(model.trim()));
            shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
            shadowOf(device).setConnected(true);
            // The device accepts the connection a moment after the app asks for it. What the app's
            // GATT callback throws, Android's binder thread logs, and the app goes on.
            shadowOf(device).setGattConnectionInterceptor(gatt -> new Handler(Looper.getMainLooper()).post(() -> {
                shadowOf(gatt).addDiscoverableService(new BluetoothGattService(GENERIC_ACCESS, BluetoothGattService.SERVICE_TYPE_PRIMARY));
                System.out.println("bluetooth: " + device.getName() + " accepts the GATT connection of " + shadowOf(gatt).getGattCallback().getClass().getName());
                try {
                    shadowOf(gatt).notifyConnection(device.getAddress());
                } catch (RuntimeException e) {
                    System.out.println("bluetooth: " + e + " at " + Arrays.stream(e.getStackTrace())
                            .filter(frame -> frame.getClassName().startsWith("com.lanvaro")).findFirst().orElse(null));
                }
            }));
            // Each advertisement carries no scan record, so an app reading a name or service UUIDs
            // from the record finds none, unlike with a real device.
            advertising.add(new ScanResult(device, null, -50, 0));
            bonded.add(device);
            System.out.println("bluetooth: bonded " + device.getName() + " " + device.getAddress());
        }
        shadowOf(adapter).setBondedDevices(bonded);
    }

    /** The supported device name that DeviceModel lists for the model. */
    private static String deviceName(String model) throws Exception {
        Field field = DeviceModel.class.getDeclaredField("devices");
        field.setAccessible(true);
        for (String name : (String[]) field.get(null)) {
            if (name.endsWith(model)) return name;
        }
        throw new IllegalArgumentException("no device name for " + model);
    }

    /**
     * Runs what is due on the main thread for two seconds (server replies arrive on other threads),
     * following started services, started activities and finished ones.
     */
    private void settle() throws Exception {
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The devices advertise: each running scan hears them.
            for (ScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
                advertising.forEach(result -> scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                String name = service.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                    System.out.println("(service " + cls.getSimpleName() + " started)");
                    services.put(name, Robolectric.buildService(cls, service).create());
                }
                // A service is built once and then only gets startCommand; nothing here ever
                // destroys it, even after it stops itself, where Android would.
                services.get(name).withIntent(service).startCommand(0, ++startId);
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity top = top();
            if (next == null && top != null && top.isFinishing() && activities.size() > 1) {
                // Only a finishing top activity is taken down, and the one under it stays paused:
                // Android would resume it and hand it any result set with setResult, which never
                // reaches it here; the last activity left stays even when it finishes.
                activities.remove(activities.size() - 1).pause().stop().destroy();
                continue;
            }
            if (next == null) {
                Thread.sleep(50);
                continue;
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                // Screens of other apps, such as the system's, are only logged and never opened,
                // so the app gets nothing back from them, unlike on Android.
                System.out.println("(system screen: " + next.getAction() + " " + next.getDataString() + ")");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (top != null) {
                    // The covered activity is only paused, where Android stops it once the new one
                    // covers the screen.
                    activities.get(activities.size() - 1).pause();
                }
                activities.add(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void tap(String what) {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        int id = top().getResources().getIdentifier(what, "id", top().getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) view = findText(root, what);
        if (view == null) throw new IllegalArgumentException("nothing to tap: " + what);
        // performClick runs the click listener even on a disabled view, where a user's touch would
        // do nothing.
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(String step) {
        System.out.println("== " + step + ": " + top().getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        System.out.println("screen: " + texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            texts.clear();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog " + dialog.getClass().getSimpleName() + ": " + texts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void draw() throws Exception {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
    }
}
