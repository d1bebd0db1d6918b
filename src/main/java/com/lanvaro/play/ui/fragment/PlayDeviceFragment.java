/*
 * Shows a device list under an image banner and runs a BLE scan that connects to, or bonds with,
 * the first device whose name it recognizes. onResume registers for bus events, rebuilds the list
 * from the DeviceService singleton and starts a scan. onPause stops the scan and unregisters, so
 * events and scan results are handled only while the fragment is resumed. The scanning flag is
 * shared by startScan, stopScan and the scan callback, so the scanner is never started twice or
 * stopped while idle. Row clicks send the clicked model to its config, tutorial or firmware
 * screen. A version event can open a mode guide, an OTA dialog or a model's main screen.
 */
package com.lanvaro.play.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.ScanLog;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.device.event.DevBatteryEvent;
import com.lanvaro.k30.ui.activity.K30MainActivity;
import com.lanvaro.k30.ui.activity.K30OtaActivity;
import com.lanvaro.k30.ui.activity.K5MappingActivity;
import com.lanvaro.p20.ui.activity.P20MainActivity;
import com.lanvaro.p20pro.ui.activity.P20ProThemeMainActivity;
import com.lanvaro.p20pro.ui.activity.P20ProUpgradeActivity;
import com.lanvaro.p30.ui.activity.P30MainActivity;
import com.lanvaro.p30.ui.activity.P30OtaActivity;
import com.lanvaro.p50.ui.activity.P50MainActivity;
import com.lanvaro.p50.ui.activity.P50UpgradeActivity;
import com.lanvaro.p50.ui.activity.P50sMainActivity;
import com.lanvaro.play.R;
import com.lanvaro.play.device.Cons;
import com.lanvaro.play.device.DeviceService;
import com.lanvaro.play.ui.activity.BookActivity;
import com.lanvaro.play.ui.adapter.DeviceAdapter;
import com.lanvaro.play.ui.dialog.ConfirmDialog;
import com.lanvaro.v9.ui.activity.V9MainActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Arrays;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PlayDeviceFragment extends Fragment {
    /**
     * Drawable resources shown by the header banner, in this order; the banner adapter binds each
     * Integer directly as an image resource.
     */
    private final Integer[] banners = {
            R.drawable.play_banner_k30,
            R.drawable.play_banner_k6,
            R.drawable.play_banner_p30s,
            R.drawable.play_banner_k5
    };
    /**
     * Taken from the system BluetoothManager in onAttach; startScan calls isEnabled on it, so it
     * must be set before the first resume.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * True between a started scan and the next stopScan; startScan returns early while it is set
     * and stopScan does nothing while it is clear.
     */
    private boolean scanning;
    private DeviceAdapter adapter;
    /**
     * Set once the user declines a requested permission; from then on startScan returns at once
     * for this fragment instance, so the prompt is not raised again on every resume.
     */
    private boolean hasDenied = false;
    /**
     * Created on first use and reused for later shows.
     */
    private PopupWindow popupModeGuide;
    /**
     * Created on first use and reused, so repeated OTA-mode reports reuse one dialog.
     */
    private ConfirmDialog otaModeDialog;
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. A grant
     * retries startScan, which then moves on to its next check, e.g. on Android 12+ a granted scan
     * permission leads to the Bluetooth-enable step.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                Timber.d("请求权限结果");
                if (isGranted) {
                    startScan();
                } else {
                    hasDenied = true;
                }
            });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_fragment_device, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Banner<Integer, BannerImageAdapter<Integer>> banner = new Banner<>(requireContext());
        // Ties the banner to this fragment's lifecycle, so it follows the fragment's start, stop
        // and destroy.
        banner.addBannerLifecycleObserver(this);
        // Full width (-1 is MATCH_PARENT) and a height of 48% of the portrait screen width; e.g. a
        // 1080 px wide screen gives 1080 * 0.48 = 518.4, truncated to 518 px.
        banner.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (ScreenInfo.instance.getPortraitWidth() * 0.48f)));
        banner.setAdapter(new BannerImageAdapter<Integer>(Arrays.asList(banners)) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.imageView.setImageResource(data);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_device);
        adapter = new DeviceAdapter();
        // The device adapter is wrapped so the banner can sit above the rows as a header; the
        // field keeps the inner adapter, which the event handlers update.
        SmartRecyclerAdapter smartAdapter = new SmartRecyclerAdapter(adapter);
        smartAdapter.setHeaderView(banner);
        recyclerView.setAdapter(smartAdapter);

        adapter.setItemCallback(new DeviceAdapter.ItemCallback() {
            @Override
            public void onClickConfig(int model) {
                // Config opens only when the connected device's model matches the clicked row. Any
                // other state, a service that never started included, shows the unavailable toast.
                if (DeviceService.get() == null || DeviceService.get().getState() != BluetoothProfile.STATE_CONNECTED || DeviceService.get().getModel() != model) {
                    Toast.makeText(getContext(), R.string.play_toast_device_unavailable, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each model opens its own screen. Most pass the model as the "model" extra so one
                // activity can serve several models; e.g. P30, P6 and P30 Pro all open
                // P30MainActivity.
                switch (model) {
                    case DeviceModel.MODEL_K30: {
                        Intent intent = new Intent(getContext(), K30MainActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                    break;
                    case DeviceModel.MODEL_P30:
                    case DeviceModel.MODEL_P6: {
                        Intent intent = new Intent(getContext(), P30MainActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                    break;
                    case DeviceModel.MODEL_K5: {
                        Intent intent = new Intent(getContext(), K5MappingActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                    break;
                    case DeviceModel.MODEL_V9: {
                        Intent intent = new Intent(getContext(), V9MainActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case DeviceModel.MODEL_P30_PRO: {
                        Intent intent = new Intent(getContext(), P30MainActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                    break;
                    case DeviceModel.MODEL_P50S: {
                        P50sMainActivity.Start(requireContext());
                    }
                    break;
                    case DeviceModel.MODEL_P20: {

                        // The P20 model splits on the connected device's exact name: that one name
                        // opens the P30 screen with the P20 model, and any other name opens the
                        // P20 screen.
                        if (DeviceService.get().getDevice().getName().equals("PXN-P20a")) {
                            Intent intent = new Intent(getContext(), P30MainActivity.class);
                            intent.putExtra("model", model);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), P20MainActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
                    case DeviceModel.MODEL_P50: {
                        P50MainActivity.startActivity(requireContext(), model);
                    }
                    break;
                    case DeviceModel.MODEL_P50L: {
                        P50MainActivity.startActivity(requireContext(), model);
                    }
                    break;
                    case DeviceModel.MODEL_P20_PRO:
                        Intent intent = new Intent(requireContext(), P20ProThemeMainActivity.class);
                        startActivity(intent);

                }
            }

            @Override
            public void onClickTutorial(int model) {
                // Only P50, P50L, P30, P30 Pro and K30 have a tutorial page; a click for any other
                // model does nothing.
                switch (model) {
                    case DeviceModel.MODEL_P50:
                    case DeviceModel.MODEL_P50L:
                        BookActivity.startActivity(getContext(), "http://www.gamepad-maker.example/view-article-cid-27-id-396.html");
                        break;

                    case DeviceModel.MODEL_P30:
                    case DeviceModel.MODEL_P30_PRO:
                        BookActivity.startActivity(getContext(), "http://www.gamepad-maker.example/view-article-cid-27-id-332.html");
                        break;
                    case DeviceModel.MODEL_K30:
                        BookActivity.startActivity(getContext(), "http://www.gamepad-maker.example/view-article-cid-27-id-344.html");
                        break;
                }
            }

            @Override
            public void onClickFirmware(int model) {
                // The threshold comes from the clicked row's model, while the installed version is
                // read from DeviceService.
                int latestVersion = DeviceModel.getUpgradeVersion(model);
                if (DeviceService.get() == null) {
                    Toast.makeText(getContext(), R.string.play_toast_device_unavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                // An equal or higher version stops here with the latest-version toast; e.g. an
                // installed 12 against a latest of 12 shows the toast and opens nothing.
                if (DeviceService.get().getVersion() >= latestVersion) {
                    Toast.makeText(getContext(), R.string.play_toast_latest_version, Toast.LENGTH_SHORT).show();
                    return;
                }

                // K30, K6, K5 and T3 share one OTA screen, keyed by the model extra. A model with
                // no case here, e.g. P50L, falls through the switch with no action even when an
                // upgrade is due.
                switch (model) {
                    case DeviceModel.MODEL_K30:
                    case DeviceModel.MODEL_K6:
                    case DeviceModel.MODEL_K5:
                    case DeviceModel.MODEL_T3: {
                        Intent intent = new Intent(getActivity(), K30OtaActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                    break;
                    case DeviceModel.MODEL_P30:
                    case DeviceModel.MODEL_P30_PRO: {
                        Intent intent = new Intent(getActivity(), P30OtaActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                    break;
                    case DeviceModel.MODEL_P50: {
                        startActivity(new Intent(getActivity(), P50UpgradeActivity.class));
                    }
                    break;
                    case DeviceModel.MODEL_P20_PRO: {
                        startActivity(new Intent(requireContext(), P20ProUpgradeActivity.class));
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning and event delivery start with the resume, so nothing is received while another
        // screen covers this one.
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scan before unregistering, pairing each onVisible with one onInvisible.
        onInvisible();
    }

    private void onVisible() {
        // 事件
        EventBus.getDefault().unregister(this);
        // Unregistering first means a repeated onVisible does not register twice, since EventBus
        // throws if the same subscriber is registered again.
        EventBus.getDefault().register(this);

        // 当前蓝牙连接状态
        if (DeviceService.get() != null && DeviceService.get().isDeviceConnected()) {
            adapter.setConnected(DeviceService.get().getModel());
            adapter.setVersion(DeviceService.get().getVersion());
        } else {
            adapter.setConnected(DeviceModel.MODEL_UNKNOWN);
        }
        adapter.notifyDataSetChanged();

        startScan();
    }

    private void onInvisible() {
        stopScan();

        // 取消事件
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("MissingPermission")
    private void startScan() {
        // The scan is skipped while the service is busy with a device (not idle); with no service
        // at all, the scan still goes ahead.
        if (DeviceService.get() != null && !DeviceService.get().isDeviceIdle()) {
            return;
        }

        if (hasDenied) {
            return;
        }

        // From Android 12 (API 31), the Bluetooth runtime permissions replace location. Earlier
        // versions need Bluetooth on, fine location granted and the location service enabled,
        // checked in that order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 检查权限
            int check = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT);
            // A missing connect permission ends here without a prompt; only the scan permission
            // and location are requested from this fragment.
            if (check != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            check = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN);
            if (check != PackageManager.PERMISSION_GRANTED) {
                // Each step returns right after raising its prompt. The launcher callback or the
                // next resume retries, so at most one prompt is raised per attempt.
                permissionLauncher.launch(Manifest.permission.BLUETOOTH_SCAN);
                return;
            }
            // ACTION_REQUEST_ENABLE shows the system dialog, and no scan starts now; the next
            // call, e.g. on resume after the dialog closes, checks again.
            if (!bluetoothAdapter.isEnabled()) {
                Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(enable);
                return;
            }
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(enable);
                return;
            }
            int check = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (check != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                return;
            }
            if (!BluetoothUtils.checkLocationService(requireContext())) {
                // The user is sent to enable location services; the scan waits for a later call,
                // just as it does after the Bluetooth prompt.
                BluetoothUtils.requestLocationService(requireContext());
                return;
            }
        }

        // Checked after the prompts, so a repeated call with everything in place does nothing
        // while a scan is running.
        if (scanning) {
            return;
        }

        // Started with no filters, so every advertisement reaches scanCallback, which sorts
        // devices by name.
        BluetoothLeScannerCompat.getScanner().startScan(scanCallback);
        scanning = true;
    }

    private void stopScan() {
        if (!scanning) {
            return;
        }

        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        scanning = false;
    }

    /**
     * Calls ScanLog's own handlers first. Each result is then matched by advertised name, and a
     * recognized device stops the scan before it is connected or bonded.
     */
    private final ScanCallback scanCallback = new ScanLog() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            // With no service there is nothing to connect through, so the result is dropped but
            // the scan keeps running.
            if(DeviceService.get() == null) {
                return;
            }

            // Once the service is busy with a device, further results are ignored and the scan is
            // stopped.
            if (!DeviceService.get().isDeviceIdle()) {
                stopScan();
                return;
            }

            BluetoothDevice device = result.getDevice();
            // Unnamed devices are skipped because the model is looked up by name.
            if (TextUtils.isEmpty(device.getName())) {
                return;
            }

            int model = DeviceModel.getModelByName(device.getName());
            if (model == DeviceModel.MODEL_P30 || model == DeviceModel.MODEL_P30_PRO || model == DeviceModel.MODEL_P6) {
                onP30Found(device);
            }

            if (model == DeviceModel.MODEL_K30 || model == DeviceModel.MODEL_K5) {
                onK30Found(device);
            }

            // T3, the P50 family and P20 Pro connect straight away, with no bond check.
            if (model == DeviceModel.MODEL_T3) {
                stopScan();
                DeviceService.get().connect(device);
            }

            if (model == DeviceModel.MODEL_P50 || model == DeviceModel.MODEL_P50L || model == DeviceModel.MODEL_P50S) {
                stopScan();
                DeviceService.get().connect(device);
            }

            if (model == DeviceModel.MODEL_P20) {
                stopScan();

                // Only the one named P20 needs a bond: when it is unbonded, a bond is requested
                // and this result makes no connection. Any other P20 name, or a bonded one,
                // connects directly.
                if (device.getName().equals("PXN-P20a") && !BluetoothUtils.checkDeviceBondState(device)) {
                    device.createBond();
                } else {
                    DeviceService.get().connect(device);
                }
            }

            if (model == DeviceModel.MODEL_P20_PRO) {
                stopScan();
                DeviceService.get().connect(device);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed scan clears the flag, so the next startScan can try again.
            stopScan();
        }
    };

    /**
     * Bonded P30-family devices connect. Unbonded ones connect directly only for the two listed
     * names; any other name gets a bond request instead of a connection.
     */
    private void onP30Found(@NonNull BluetoothDevice device) {
        stopScan();
        if (BluetoothUtils.checkDeviceBondState(device)) {
            DeviceService.get().connect(device);
        } else {
            if (device.getName().equals("PXN-P30PROu")
                    || device.getName().equals("PXN-P30u")) {
                DeviceService.get().connect(device);
            } else {
                device.createBond();
            }
        }
    }

    /**
     * Stops the scan first so no second result is handled. A bonded K30 or K5 connects, while an
     * unbonded one only gets a bond request and no connection.
     */
    private void onK30Found(@NonNull BluetoothDevice device) {
        stopScan();
        if (BluetoothUtils.checkDeviceBondState(device)) {
            DeviceService.get().connect(device);
        } else {
            device.createBond();
        }
    }

    /**
     * Runs on the main thread because it updates the adapter. Any state other than disconnected
     * stops the scan, e.g. connecting as well as connected; only a disconnect marks every row not
     * connected and restarts scanning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnectionEvent(DevConnectionEvent event) {
        if (event.state == BluetoothProfile.STATE_CONNECTED) {
            adapter.setConnected(DeviceService.get().getModel());
            adapter.notifyDataSetChanged();
        }

        if (event.state == BluetoothProfile.STATE_DISCONNECTED) {
            adapter.setConnected(DeviceModel.MODEL_UNKNOWN);
            adapter.notifyDataSetChanged();

            startScan();
        } else {
            stopScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevVersionEvent(DevVersionEvent event) {
        adapter.setVersion(event.version);
        adapter.notifyDataSetChanged();

        handleModeCase();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevBatteryEvent(DevBatteryEvent event) {
        adapter.setBattery(event.battery);
        adapter.notifyDataSetChanged();
    }

    /**
     * iOS or HID mode on a K30 shows the mode guide, and OTA mode on any model shows the OTA
     * dialog. Android mode opens the main screen for K30, P30, P30 Pro, P6 and K5, and does
     * nothing for other models.
     */
    private void handleModeCase() {
        int mode = DeviceService.get().getMode();
        int model = DeviceService.get().getModel();
        if (mode == Cons.MODE_IOS && model == DeviceModel.MODEL_K30) {
            showModeGuidePopup();
        }

        if (mode == Cons.MODE_HID && model == DeviceModel.MODEL_K30) {
            showModeGuidePopup();
        }

        if (mode == Cons.MODE_OTA) {
            showOTAModeDialog();
        }

        if (mode == Cons.MODE_ANDROID) {
            switch (model) {
                case DeviceModel.MODEL_K30: {
                    Intent intent = new Intent(getContext(), K30MainActivity.class);
                    intent.putExtra("model", model);
                    startActivity(intent);
                }
                break;
                case DeviceModel.MODEL_P30:
                case DeviceModel.MODEL_P30_PRO:
                case DeviceModel.MODEL_P6: {
                    Intent intent = new Intent(getContext(), P30MainActivity.class);
                    intent.putExtra("model", model);
                    startActivity(intent);
                }
                break;
                case DeviceModel.MODEL_K5: {
                    Intent intent = new Intent(getContext(), K5MappingActivity.class);
                    intent.putExtra("model", model);
                    startActivity(intent);
                }
            }
        }
    }

    private void showModeGuidePopup() {
        // A detached fragment has no context, so nothing is shown.
        if (getContext() == null) {
            return;
        }

        // Built once and reused; it fills the screen (-1 by -1 is MATCH_PARENT), and its close
        // image dismisses it.
        if (popupModeGuide == null) {
            View view = View.inflate(getContext(), R.layout.k30_popup_mode_guide, null);
            View close = view.findViewById(R.id.img_close);
            close.setOnClickListener(v -> popupModeGuide.dismiss());
            popupModeGuide = new PopupWindow(view, -1, -1);
        }
        // Centered over this fragment's root view.
        popupModeGuide.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    private void showOTAModeDialog() {
        if (getContext() == null) {
            return;
        }

        // Built once. The callback reads the model from DeviceService when the positive button is
        // pressed, not when the dialog was made, so it follows whichever device is current.
        if (otaModeDialog == null) {
            otaModeDialog = new ConfirmDialog(getContext());
            otaModeDialog.setMsg(getString(R.string.play_dialog_ota_mode_msg));
            otaModeDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    int model = DeviceService.get().getModel();
                    // K30, K6 and T3 share the K30 OTA screen, and P30 and P30 Pro share the P30
                    // one; any other model just closes the dialog.
                    switch (model) {
                        case DeviceModel.MODEL_K30:
                        case DeviceModel.MODEL_K6:
                        case DeviceModel.MODEL_T3: {
                            Intent intent = new Intent(getActivity(), K30OtaActivity.class);
                            intent.putExtra("model", model);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                        break;
                        case DeviceModel.MODEL_P30:
                        case DeviceModel.MODEL_P30_PRO: {
                            Intent intent = new Intent(getActivity(), P30OtaActivity.class);
                            intent.putExtra("model", model);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                        break;
                        default: {
                            dialog.dismiss();
                        }
                    }
                }
            });
        }
        // A second OTA-mode report while the dialog is up does not show it again.
        if (!otaModeDialog.isShowing()) {
            otaModeDialog.show();
        }
    }
}
