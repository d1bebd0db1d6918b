/*
 * Bluetooth and location helpers used before scanning or connecting. They check the adapter
 * switch, runtime permissions and location providers, and show prompts that send the user to
 * system screens. Three helpers call hidden adapter and device methods by reflection. Permission
 * checks and requests branch on API 31 (S), where the Bluetooth scan and connect permissions join
 * fine location; callers usually check first and request only on false. Each reflective helper
 * catches any exception and reports false, and the class holds no state.
 */
package com.lanvaro.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvaro.common.R;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * The suppression covers the permission-guarded adapter and device calls below, so callers must
 * have the permissions granted through checkPermissions and requestPermissions before using them.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class BluetoothUtils {

    // Broadcast action string for connection changes of the input-device profile, for registering
    // a receiver; it is kept as a literal rather than read from a platform constant.
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";

    /**
     * 检查蓝牙开关(是否打开)
     */
    public static boolean checkBluetoothEnable() {
        // isEnabled is true only once the adapter is fully on, so a switch that is still turning
        // on reads as false.
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * 弹框提示用户打开蓝牙开关
     */
    public static void requestBluetooth(Context context) {
        // Only launches the system enable screen and does not observe the result, so callers
        // re-check with checkBluetoothEnable afterwards.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        context.startActivity(intent);
    }

    // Checks fine location alone on every API level; checkPermissions adds the Bluetooth
    // permissions on API 31 and up.
    public static boolean checkLocationPermission(Context context) {
        int ret = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return ret == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查蓝牙及定位相关权限
     */
    public static boolean checkPermissions(Context context) {
        // From API 31 all three permissions must be granted, and the first denied one returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = {
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            for (String permission : permissions) {
                int ret = ContextCompat.checkSelfPermission(context, permission);
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            // Below API 31, fine location alone gates scanning.
            int ret = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            return ret == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 申请蓝牙及定位相关权限
     * @param activity activity
     */
    public static void requestPermissions(Activity activity) {
        // Uses request code 0, which onRequestPermissionsResult then receives.
        requestPermissions(activity, 0);
    }

    /**
     * 申请蓝牙及定位相关权限
     * @param activity activity
     * @param requestCode requestCode
     */
    public static void requestPermissions(Activity activity, int requestCode) {
        // These lists match checkPermissions so that a request covers exactly what is checked;
        // change both together.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 检查位置服务开关(是否打开)
     */
    public static boolean checkLocationService(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkAvailable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // False only when both the GPS and the network providers are off.
        return isGPSAvailable || isNetworkAvailable;
    }

    /**
     * 弹框提示用户打开位置开关
     */
    public static void requestLocationService(Context context) {
        // The Set button opens the system location source settings and dismisses the dialog, while
        // Cancel only closes it. The context must be able to show a dialog, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.common_dialog_request_location_title)
                .setMessage(R.string.common_dialog_request_location_msg)
                .setPositiveButton(R.string.common_dialog_button_set, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.common_dialog_button_cancel, null)
                .create()
                .show();
    }

    /**
     * 检测设备是否已经绑定
     *
     * @param device 蓝牙设备
     */
    public static boolean checkDeviceBondState(final BluetoothDevice device) {
        // Compares MAC addresses ignoring case against the bonded set, so a different
        // BluetoothDevice object with the same address still matches; an empty set gives false.
        Set<BluetoothDevice> bondList = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        for (BluetoothDevice bluetoothDevice : bondList) {
            if (bluetoothDevice.getAddress().equalsIgnoreCase(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断蓝牙是否已连接
     *
     * @param bluetoothAdapter 蓝牙适配器
     * @return {@code true} 是
     * <p>{@code false} 否
     */
    public static boolean isBluetoothConnected(BluetoothAdapter bluetoothAdapter) {
        try {
            // getConnectionState is looked up on the adapter's runtime class. A missing method, or
            // a null result that throws when unboxed in the comparison, lands in the catch and
            // gives false; only STATE_CONNECTED gives true.
            @SuppressLint("DiscouragedPrivateApi")
            Method method = bluetoothAdapter.getClass().getMethod("getConnectionState");
            Integer state = (Integer) method.invoke(bluetoothAdapter);
            return BluetoothAdapter.STATE_CONNECTED == state;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 反射判断该设备是否已连接
     *
     * @param device 蓝牙设备
     */
    public static boolean isDeviceConnected(BluetoothDevice device) {
        try {
            // Any failure to find or call isConnected is reported as not connected.
            @SuppressLint("DiscouragedPrivateApi")
            Method method = device.getClass().getMethod("isConnected");
            return (boolean) method.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 反射动态解绑蓝牙
     *
     * @param bluetoothDevice 蓝牙设备
     * @return {@code true} 是
     * <p>{@code false} 否
     */
    public static boolean removeBond(BluetoothDevice bluetoothDevice) {
        try {
            // Returns whatever the hidden removeBond returns; any exception during lookup or
            // invocation gives false.
            @SuppressLint("DiscouragedPrivateApi")
            Method method = bluetoothDevice.getClass().getMethod("removeBond");
            method.setAccessible(true);
            return (boolean) method.invoke(bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
