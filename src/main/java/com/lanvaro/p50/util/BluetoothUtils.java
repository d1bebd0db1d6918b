/*
 * Static queries of device state: whether Bluetooth is on, whether fine location permission is
 * granted, and whether at least one location provider is enabled; nothing is cached between calls.
 */
package com.lanvaro.p50.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

@SuppressLint("MissingPermission")
public class BluetoothUtils {

    public static boolean checkBluetoothEnable(){
        // getDefaultAdapter returns null on devices without Bluetooth, so this expects the
        // hardware to exist.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isEnabled();
    }

    public static boolean checkLocationPermission(@NonNull Context context){
        // Only ACCESS_FINE_LOCATION is checked, so an app holding just coarse location gets false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkLocationService(@NonNull Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either GPS or network location is on; only both off gives false.
        return gpsEnable || networkEnable;
    }


}
