/*
 * Shows one selected device model with its connection status, and lets the user pick another
 * model, scan for and connect to a matching Bluetooth LE device, open its control or
 * firmware-upgrade screens, and open help entries. The model comes from the fragment arguments or
 * from the DeviceActivity result, which also pushes it to the view model and DeviceServiceV2. Each
 * time initModel runs, it reads the connection state from DeviceServiceV2's state array. Scanning
 * runs only between onResume and onPause: a scan still running at pause is remembered and
 * restarted on resume. EventBus device-state events refresh the view and close the connect dialog
 * once the chosen model connects.
 */
package com.lanvaro.play.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.event.DevStateEvent;
import com.lanvaro.common.util.AppInfo;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.ScanLog;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.ui.activity.K30MainActivity;
import com.lanvaro.k30.ui.activity.K30OtaActivity;
import com.lanvaro.k30.ui.activity.K5MappingActivity;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.ui.activity.P20MainActivity;
import com.lanvaro.p20pro.ui.activity.P20ProMainV2Activity;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.ui.activity.P30MainActivity;
import com.lanvaro.p30.ui.activity.P30OtaActivity;
import com.lanvaro.p30.util.PermissionUtils;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.ui.activity.P50MainActivity;
import com.lanvaro.p50.ui.activity.P50UpgradeActivity;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayFragmentDeviceConnectBinding;
import com.lanvaro.play.device.DeviceServiceV2;
import com.lanvaro.play.ui.activity.BookActivity;
import com.lanvaro.play.ui.activity.DeviceActivity;
import com.lanvaro.play.ui.activity.FaqActivity;
import com.lanvaro.play.ui.adapter.EntryAdapter;
import com.lanvaro.play.ui.dialog.ConfirmDialog;
import com.lanvaro.play.ui.dialog.ConnectDialog;
import com.lanvaro.play.ui.entity.DeviceModelHelper;
import com.lanvaro.play.ui.model.DeviceViewModel;
import com.lanvaro.play.ui.widget.EntryDivide;
import com.lanvaro.v9.ui.activity.V9MainActivity;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PlayDeviceConnectFragment extends Fragment {

    private PlayFragmentDeviceConnectBinding binding;

    /**
     * Connection state of the current model, 0 when the state array has no entry. A value of 2 is
     * treated as connected, which shows Enter and the connected label, and startScan scans only
     * when the value is 0.
     */
    private int state;

    private DeviceViewModel viewModel;

    private ActivityResultLauncher<Intent> launcher;

    /**
     * Selected device model constant; every button, help entry and scan match is keyed on it.
     */
    private int model;

    private EntryAdapter entryAdapter;

    private ConnectDialog dialog;

    /**
     * True between a started and a stopped scan; it stops startScan from starting a second scan
     * and stopScan from stopping one that is not running.
     */
    private boolean scanning;

    /**
     * Set in onPause from scanning so that onResume can restart an interrupted scan once.
     */
    private boolean resumeScan;

    private ConfirmDialog usageDialog;

    private ConfirmDialog overlayDialog;

    /**
     * Cleared when the user declines either permission dialog, so initModel stops prompting and
     * skips polling for the rest of this fragment instance.
     */
    private boolean needOverlay = true;

    private static final String ACTION_MANAGE_OVERLAY_PERMISSION = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
    private static final String PACKAGE_URL_SCHEME = "package:";

    public PlayDeviceConnectFragment() {
        // Registered in the constructor because result launchers must be registered before the
        // fragment is created. A RESULT_OK with data replaces model, falling back to MODEL_UNKNOWN
        // when the extra is missing, and stores it in both the view model and the service.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                model = result.getData().getIntExtra("model", DeviceModel.MODEL_UNKNOWN);
                viewModel.setLastModel(model);
                DeviceServiceV2.get().setModel(model);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to this fragment itself, not to a parent or the activity.
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments exist but lack the key, getInt yields 0.
            model = getArguments().getInt("model");
            Timber.d("PlayDeviceConnectFragment -- model : %s", model);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PlayFragmentDeviceConnectBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.rvEntry.setAdapter(entryAdapter = new EntryAdapter());
        binding.rvEntry.addItemDecoration(new EntryDivide());
        // Entry types other than the three handled here pass through the switch with no action.
        entryAdapter.setCallback(type -> {
            switch (type) {
                case 1:
                    FaqActivity.startActivity(requireContext(), model);
                    break;
                case 3:
                    BookActivity.startActivity(requireContext(), DeviceModelHelper.getBookUrl(model));
                    break;
                case 4:
                    // check version
                    int upgradeVersion = DeviceModel.getUpgradeVersion(model);
                    int version = DeviceServiceV2.get().getVersion();
                    if (version >= upgradeVersion) {
                        Toast.makeText(getContext(), R.string.play_toast_latest_version, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Models without an OTA screen here reach default, so nothing opens even when
                    // the version is older.
                    switch (model) {
                        case DeviceModel.MODEL_K30:
                        case DeviceModel.MODEL_K6:
                        case DeviceModel.MODEL_K5:
                        case DeviceModel.MODEL_T3: {
                            Intent intent = new Intent(getActivity(), K30OtaActivity.class);
                            intent.putExtra("model", model);
                            startActivity(intent);
                            break;
                        }
                        case DeviceModel.MODEL_P50:
                            startActivity(new Intent(getActivity(), P50UpgradeActivity.class));
                            break;
                        case DeviceModel.MODEL_P30:
                        case DeviceModel.MODEL_P30_PRO: {
                            Intent intent = new Intent(getActivity(), P30OtaActivity.class);
                            intent.putExtra("model", model);
                            startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }
                    break;
            }
        });
        binding.tvMobile.setText(AppInfo.getSystemModel());
        binding.tvSystem.setText(getString(R.string.play_device_android_version, AppInfo.getSystemVersion()));
        // The picker's choice comes back through launcher, which updates model and the shared
        // service.
        binding.tvModel.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), DeviceActivity.class);
            intent.putExtra("model", model);
            launcher.launch(intent);
        });
        binding.tvConnect.setOnClickListener(v -> startScan());
        binding.tvEnter.setOnClickListener(v -> {
            // The device stored for this model is used only to tell P20 name variants apart; other
            // branches ignore it.
            BluetoothDevice device = DeviceServiceV2.get().getDeviceArray().get(model);
            switch (model) {
                case DeviceModel.MODEL_K30:
                    Intent intent = new Intent(getContext(), K30MainActivity.class);
                    intent.putExtra("model", model);
                    startActivity(intent);
                    break;
                case DeviceModel.MODEL_P20:
                    // One P20 name variant goes to the P30 screen with the model extra, and every
                    // other P20 goes to its own screen.
                    if (device.getName().equals("PXN-P20a")) {
                        Intent intent1 = new Intent(getContext(), P30MainActivity.class);
                        intent1.putExtra("model", model);
                        startActivity(intent1);
                        break;
                    } else {
                        startActivity(new Intent(getContext(), P20MainActivity.class));
                    }

                    break;
                case DeviceModel.MODEL_K5:
                    Intent intent2 = new Intent(getContext(), K5MappingActivity.class);
                    intent2.putExtra("model", model);
                    startActivity(intent2);
                    break;
                case DeviceModel.MODEL_V9:
                    startActivity(new Intent(getContext(), V9MainActivity.class));
                    break;
                case DeviceModel.MODEL_P30:
                case DeviceModel.MODEL_P30_PRO:
                case DeviceModel.MODEL_P6:
                    Intent intent4 = new Intent(getContext(), P30MainActivity.class);
                    intent4.putExtra("model", model);
                    startActivity(intent4);
                    break;
                case DeviceModel.MODEL_P50:
                case DeviceModel.MODEL_P50L:
                    P50MainActivity.startActivity(requireContext(), model);
                    break;
                case DeviceModel.MODEL_P20_PRO:
                    startActivity(new Intent(requireContext(), P20ProMainV2Activity.class));
                    // Models not listed here make Enter do nothing.
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume()");
        // Registered here and unregistered in onPause, so state events update the view only while
        // the fragment is resumed.
        EventBus.getDefault().register(this);
        // Reading state again on every resume also rechecks permissions after the user returns
        // from the settings screens opened by the dialogs.
        initModel();
        if (resumeScan) {
            resumeScan = false;
            startScan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause()");
        EventBus.getDefault().unregister(this);
        // Must be read before stopScan clears scanning, or an interrupted scan would never
        // restart.
        resumeScan = scanning;
        stopScan();
    }

    private void initModel() {
        // Defaults to 0 when this model has no entry, which lets startScan proceed.
        state = DeviceServiceV2.get().getStateArray().get(model, 0);
        binding.tvModel.setText(DeviceModelHelper.getString(model));
        binding.imgDevice.setImageResource(DeviceModelHelper.getDrawable(model));
        binding.tvEnter.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        binding.tvConnect.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        binding.tvConnection.setText(state == 2 ? R.string.play_device_connected : R.string.play_device_disconnected);
        binding.tvConnection.setCompoundDrawablesWithIntrinsicBounds(state == 2 ? R.drawable.play_device_connected : R.drawable.play_device_disconnected, 0, 0, 0);
        // For these four models, once connected and unless the user declined, polling starts only
        // after usage access and overlay permission are both granted. Each missing permission
        // shows its own dialog and returns, with usage access checked first.
        if (state == 2 && (model == DeviceModel.MODEL_K30 || model == DeviceModel.MODEL_P30 || model == DeviceModel.MODEL_P30_PRO || model == DeviceModel.MODEL_P20) && needOverlay) {
            if (!PermissionUtils.checkUsageStats(requireContext())) {
                showUsageDialog();
                return;
            }
            if (!PermissionUtils.checkOverlay(requireContext())) {
                // 悬浮窗
                showOverlayDialog();
                return;
            }
            DeviceServiceV2.get().startPollingTopPackage();
        }
    }

    private void initState() {
        if (state == 2) {
            switch (model) {
                case DeviceModel.MODEL_K30:
                case DeviceModel.MODEL_K6:
                case DeviceModel.MODEL_K5:
                case DeviceModel.MODEL_T3:
                    Array_K30.instance.get().readMode();
                    Array_K30.instance.get().readVersion();
                    break;
                case DeviceModel.MODEL_P30:
                case DeviceModel.MODEL_P30_PRO:
                case DeviceModel.MODEL_P6:
                    Array_P30.instance.get().readMode();
                    Array_P30.instance.get().readVersion();
                    break;
                case DeviceModel.MODEL_P50:
                    Gamepad_P50.instance.readBattery();
                    Gamepad_P50.instance.readVersion();
                    Gamepad_P50.instance.readSleep();
                    break;
                case DeviceModel.MODEL_P20:
                    Gamepad_P20.instance.readDeviceState();
                    break;
                default:
                    break;
            }
        }
    }

    private void showConnecting() {
        // Created once and reused; cancelling it stops any running scan.
        if (dialog == null) {
            dialog = new ConnectDialog(requireContext());
            dialog.setOnCancelListener(dialog1 -> stopScan());
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Called even when the dialog is already showing, so it switches back to its scanning
        // view.
        dialog.scanning();
    }

    private void startScan() {
        // Each missing precondition triggers its request and returns without scanning, and this
        // method does not retry, so the user taps Connect again.
        if (!BluetoothUtils.checkBluetoothEnable()) {
            BluetoothUtils.requestBluetooth(requireContext());
            return;
        }
        if (!BluetoothUtils.checkPermissions(requireContext())) {
            BluetoothUtils.requestPermissions(requireActivity());
            return;
        }
        if (!BluetoothUtils.checkLocationService(requireContext())) {
            BluetoothUtils.requestLocationService(requireContext());
            return;
        }
        // Ignores repeated taps while a scan is running.
        if (scanning) {
            return;
        }
        // Any state other than 0 returns with no scan and no dialog.
        if (state == 0) {
            BluetoothLeScannerCompat.getScanner().startScan(scanCallback);
            scanning = true;
            showConnecting();
        }
    }

    private void stopScan() {
        if (!scanning) {
            return;
        }
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        scanning = false;
    }

    private final ScanCallback scanCallback = new ScanLog() {
        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            // The ScanLog base class receives each result before the model match below.
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            // A result is used only when its advertised name maps to the selected model. The first
            // match stops the scan and moves the dialog to its connecting view.
            if (model == DeviceModel.getModelByName(device.getName())) {
                stopScan();
                dialog.connecting();
                switch (model) {
                    // With the model unknown, a match stops the scan but connects nothing.
                    case DeviceModel.MODEL_UNKNOWN:
                        break;
                    case DeviceModel.MODEL_K30:
                    case DeviceModel.MODEL_K5: {
                        // Unbonded K30/K5 devices are bonded instead of connected; no connect call
                        // follows the bond here.
                        if (BluetoothUtils.checkDeviceBondState(device)) {
                            DeviceServiceV2.get().connect(device);
                        } else {
                            device.createBond();
                        }
                        break;
                    }
                    case DeviceModel.MODEL_P30:
                    case DeviceModel.MODEL_P30_PRO:
                    case DeviceModel.MODEL_P6: {
                        // The P30 family connects directly when bonded, or when the name is one of
                        // the two listed variants, which skip bonding.
                        if (BluetoothUtils.checkDeviceBondState(device) || device.getName().equals("PXN-P30PROu") ||
                                device.getName().equals("PXN-P30u")) {
                            DeviceServiceV2.get().connect(device);
                        } else {
                            device.createBond();
                        }
                        break;
                    }
                    case DeviceModel.MODEL_P20:
                        // Only the named P20 variant is bonded first; any other P20, bonded or
                        // not, connects directly.
                        if (!BluetoothUtils.checkDeviceBondState(device) && device.getName().equals("PXN-P20a")) {
                            device.createBond();
                        } else {
                            DeviceServiceV2.get().connect(device);
                        }
                        break;
                    default:
                        // Remaining models connect without a bond check.
                        DeviceServiceV2.get().connect(device);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Clears scanning but leaves the connect dialog open.
            stopScan();
        }
    };


    /**
     * Created once and reused, with its text set again after each show. Declining clears
     * needOverlay. Accepting opens the system usage-access settings, and initModel checks again
     * when the fragment resumes.
     */
    private void showUsageDialog() {
        if (usageDialog == null) {
            usageDialog = new ConfirmDialog(requireContext());
            usageDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    needOverlay = false;
                    dialog.dismiss();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    // 统计权限
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    requireActivity().startActivity(intent);
                }
            });
        }
        if (!usageDialog.isShowing()) {
            usageDialog.show();
        }
        usageDialog.setMsg("悬浮窗功能需要统计权限，是否打开权限");
        usageDialog.setPositive("去设置");
        usageDialog.setNegative("下次再说");
    }

    /**
     * Same flow as the usage dialog, but accepting opens this app's own overlay permission page
     * through a package URI built from its package name.
     */
    private void showOverlayDialog() {
        if (overlayDialog == null) {
            overlayDialog = new ConfirmDialog(requireContext());
            overlayDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    needOverlay = false;
                    dialog.dismiss();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    // 悬浮窗
                    Intent intent = new Intent(ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse(PACKAGE_URL_SCHEME + requireContext().getPackageName()));
                    requireActivity().startActivity(intent);
                }
            });
        }
        if (!overlayDialog.isShowing()) {
            overlayDialog.show();
        }
        overlayDialog.setMsg("悬浮窗功能需要悬浮窗权限，是否打开权限");
        overlayDialog.setPositive("去设置");
        overlayDialog.setNegative("下次再说");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevStateEvent(DevStateEvent event) {
        initModel();
        int model = DeviceModel.getModelByName(event.device.getName());
        if (event.state == 2 && model == this.model && dialog != null) {
            dialog.dismiss();
        }
    }
}
