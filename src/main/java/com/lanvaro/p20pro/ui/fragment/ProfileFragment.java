/*
 * Shows two lists of P20 Pro game configs, custom and recommended, and switches between them with
 * a radio group that swaps the RecyclerView's adapter and shows the scan button only on the custom
 * tab. Both lists come from an activity-scoped ProfileModel. Its LiveData observers replace the
 * adapter contents and end the pull-to-refresh. onStart and each refresh ask the model to reload.
 * A granted camera permission opens a QR scan, and the scanned text becomes a new custom config
 * that is named and saved. Applying a recommended config writes its macros to the device while a
 * loading dialog waits for an EventBus response.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProFragmentProfileBinding;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.MacroData;
import com.lanvaro.p20pro.device.event.DeviceRespEvent;
import com.lanvaro.p20pro.ui.activity.P20ProThemeProfileActivity;
import com.lanvaro.p20pro.ui.adapter.ProfileAdapter;
import com.lanvaro.p20pro.ui.adapter.RecommAdapter;
import com.lanvaro.p20pro.ui.bean.RecommItem;
import com.lanvaro.p20pro.ui.dialog.P20ProConfirmDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProInputDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProLoadingDialog;
import com.lanvaro.p20pro.ui.model.ProfileModel;
import com.lanvaro.play.ui.activity.BookActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ProfileFragment extends BaseBindingFragment<P20ProFragmentProfileBinding> {

    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AppCompatTextView tvScan;

    private ProfileModel model;
    /**
     * Set in onAttach from the saved theme, which defaults to "black"; only "pink" makes it true,
     * and onCreateView reads it to choose the layout, so it must be set before the view is
     * created.
     */
    private boolean isPink;

    /**
     * Callbacks pass a row index into customAdapter.data, whose contents the customData observer
     * replaces wholesale on every load.
     */
    private final ProfileAdapter customAdapter = new ProfileAdapter(new ProfileAdapter.Callback() {
        @Override
        public void onClickRename(int index) {
            // Renaming uses the same input dialog as a scanned import, so the config is renamed,
            // saved and the list reloaded.
            showInputDialog(customAdapter.data.get(index));
        }

        @Override
        public void onClickRemove(int index) {
            showRemoveDialog(index);
        }

        @Override
        public void onClickOpen(int index) {
            // 开启主题编辑器
            P20ProThemeProfileActivity.start(requireContext(), customAdapter.data.get(index));
        }
    });

    /**
     * Adapter for the recommended tab; each callback receives the clicked RecommItem rather than
     * an index.
     */
    private final RecommAdapter recommAdapter = new RecommAdapter(new RecommAdapter.Callback() {
        @Override
        public void onClickApply(RecommItem item) {
            showApplyDialog(item);
        }

        @Override
        public void onClickTutorial(RecommItem item) {
            GameConfig bean = item.getBean();
            // The check is on the description text, but the page opened is the description URL; an
            // empty description gives a toast instead.
            if (TextUtils.isEmpty(bean.getDescription())) {
                Toast.makeText(requireContext(), R.string.p20_pro_toast_empty_tutorial, Toast.LENGTH_SHORT).show();
            } else {
                BookActivity.startActivity(requireContext(), bean.getDescriptionUrl());
            }
        }
    });

    private P20ProInputDialog inputDialog;
    private P20ProConfirmDialog removeDialog;
    private P20ProConfirmDialog applyDialog;

    // 扫码
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled scan returns no Intent, so nothing happens. Otherwise the QR text becomes
        // the JSON of a new P20 Pro config, which is only saved once the user names it in the
        // input dialog.
        Intent resultValue = result.getData();
        if (resultValue == null) return;
        HmsScan obj = resultValue.getParcelableExtra("SCAN_RESULT");
        if (obj != null) {
            LocalGameConfig item = new LocalGameConfig();
            item.setConfigJson(obj.originalValue);
            item.setDeviceModel(DeviceModel.MODEL_P20_PRO);
            showInputDialog(item);
        }
    });


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A denied CAMERA permission does nothing, and a granted one opens
     * ScanKitActivity limited to QR codes, with its result going to scanLauncher.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), aBoolean -> {
        if (aBoolean) {
            // 权限申请通过
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create();
            Intent intent = new Intent(requireContext(), ScanKitActivity.class);
            intent.putExtra("ScanFormatValue", options.mode);
            scanLauncher.launch(intent);
        }
    });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        String theme = (String) SpUtil.getParam(context, "com.lanvaro.device.p20pro.SP_THEME", "black");
        isPink = theme.equals("pink");

        // viewModel
        model = new ViewModelProvider(requireActivity()).get(ProfileModel.class);
        // 观察数据
        model.customData.observe(this, bean -> {
            int oldSize = customAdapter.getItemCount();
            customAdapter.data.clear();
            customAdapter.data.addAll(bean);
            // The whole data set is announced as changed so the view rebinds at the new size. For
            // example, old 5 and new 3 leaves 3 rows.
            customAdapter.notifyDataSetChanged();
            // The observers are bound to the fragment lifecycle, so they run only once it is
            // started, after onViewCreated has set refreshLayout. Whichever list arrives ends the
            // spinner, whichever tab started the refresh.
            refreshLayout.finishRefreshing();
        });
        model.recommData.observe(this, bean -> {
            int oldSize = recommAdapter.getItemCount();
            recommAdapter.data.clear();
            recommAdapter.data.addAll(bean);
            recommAdapter.notifyDataSetChanged();
            refreshLayout.finishRefreshing();
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Which layout is inflated depends on isPink.
        return inflater.inflate(isPink ? R.layout.p20_pro_fragment_profile_pink : R.layout.p20_pro_fragment_profile, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        RadioGroup rgTab = view.findViewById(R.id.rg_tab);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvScan = view.findViewById(R.id.tv_scan);

        rgTab.setOnCheckedChangeListener((group, id) -> {
            boolean isSelectCustom = id == R.id.rb_custom;
            recyclerView.setAdapter(isSelectCustom ? customAdapter : recommAdapter);
            tvScan.setVisibility(isSelectCustom ? View.VISIBLE : View.GONE);
        });
        // The listener is set first, so if this call changes the checked button, the recommended
        // adapter is attached and the scan button is hidden.
        rgTab.check(R.id.rb_recomm);

        tvScan.setOnClickListener(v -> {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        });

        ProgressLayout headerView = new ProgressLayout(requireContext());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull reloads only the visible tab; the recommended list is always requested
                // with argument 1.
                if (rgTab.getCheckedRadioButtonId() == R.id.rb_recomm) {
                    model.loadRecommGroup(1);
                } else {
                    model.loadCustom();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both lists reload each time the fragment becomes visible, not just on first creation.
        model.loadCustom();
        model.loadRecommGroup(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is subscribed only between onResume and onPause, so events posted outside
        // that window do not reach onMacroLoopWriteEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The single dialog instance is reused, and its callback is replaced on every call so that it
     * acts on the current item. A null value leaves the dialog open. Otherwise the name is stored,
     * the config saved, and loadCustom refreshes the list through the customData observer.
     */
    private void showInputDialog(LocalGameConfig item) {
        if (inputDialog == null) {
            inputDialog = new P20ProInputDialog(requireContext());
        }
        inputDialog.setCallback((dialog, value) -> {
            if (value == null) return;
            item.setConfigName(value.toString());
            model.saveCustom(item);
            model.loadCustom();
            dialog.dismiss();
        });
        if (!inputDialog.isShowing()) inputDialog.show();
        // Fills the field with the config's current name.
        inputDialog.setContent(item.getConfigName());
    }


    /**
     * The position is captured when the dialog opens. On confirm, the config is read from
     * customAdapter.data and passed to the model before removeItem drops that row, because the
     * reverse order would read the wrong entry.
     */
    private void showRemoveDialog(int position) {
        if (removeDialog == null) {
            removeDialog = new P20ProConfirmDialog(requireContext());
        }
        if (!removeDialog.isShowing()) removeDialog.show();
        removeDialog.setContent(getString(R.string.p20_pro_profile_remove_dialog_msg));
        removeDialog.setCallback(dialog -> {
            model.removeCustom(customAdapter.data.get(position));
            customAdapter.removeItem(position);
            dialog.dismiss();
        });
    }

    private void showApplyDialog(RecommItem item) {
        if (applyDialog == null) {
            applyDialog = new P20ProConfirmDialog(requireContext());
        }
        // The callback is replaced on every call so the shared confirm dialog applies the item
        // last chosen. It closes itself and shows the loading dialog before writing to the device.
        applyDialog.setCallback(dialog -> {
            Timber.d("推荐配置应用");
            dialog.dismiss();
            showLoadingDialog();

            DeviceProfile profile = new DeviceProfile();
            // The recommended config's keyboard value is unpacked into macros and a loop flag.
            profile.unpack(item.getBean().getKeboardValue());

            // With no macros, one all-zero write is sent at index 0. Otherwise each macro is
            // written at its own index; for example, three macros give writes at indices 0, 1 and
            // 2. The loop flag is then written as on only when macroLoop equals 1.
            if (profile.macroArray.isEmpty()) {
                Device_P20Pro.instance.writeMacro(0, 0, 0, 0, 0);
            } else {
                for (int i = 0; i < profile.macroArray.size(); i++) {
                    MacroData macroData = profile.macroArray.get(i);
                    Device_P20Pro.instance.writeMacro(0, i, macroData.code, macroData.duration, macroData.delay);
                }
            }
            // 写入循环
            Device_P20Pro.instance.writeMacroLoop(0, profile.macroLoop == 1);

        });
        if (!applyDialog.isShowing()) applyDialog.show();
        applyDialog.setContent(getString(R.string.p20_pro_profile_apply_dialog_msg));
    }

    private P20ProLoadingDialog loadingDialog;

    /**
     * Created once and reused; a second call while it is showing only resets the message.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new P20ProLoadingDialog(requireContext());
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.p20_pro_profile_dialog_syncing_msg));
    }

    private void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMacroLoopWriteEvent(DeviceRespEvent event) {
        // Only a response of type 4 closes the loading dialog opened by the apply flow. Other
        // responses are ignored.
        if (event.type == 4) {
            dismissLoadingDialog();
        }
    }
}
