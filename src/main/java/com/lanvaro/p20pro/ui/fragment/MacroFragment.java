/*
 * Shows and edits the device's macro list, using a RecyclerView adapter that holds a working copy
 * of the profile's macroArray. That copy is reloaded from the shared MainModel on resume and on
 * offline pull-to-refresh. Positions 0, 1 and 2 of the operation switch add a key through the key
 * dialog, clear the list, or pass the list and the loop switch state to model.setMacro. When
 * online, pull-to-refresh asks the device to read its macros. Between onResume and onPause the
 * fragment also listens on EventBus, both for the read-back event that refills the list and for
 * write acknowledgements that close the loading dialog.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProFragmentMacroBinding;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.MacroData;
import com.lanvaro.p20pro.device.event.P20ProMacroEvent;
import com.lanvaro.p20pro.device.event.P20ProMacroWriteEvent;
import com.lanvaro.p20pro.ui.adapter.MacroAdapter;
import com.lanvaro.p20pro.ui.dialog.P20ProConfirmDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProLoadingDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProMacroKeyDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProMacroTimeDialog;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.widget.P20ProSwitch;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MacroFragment extends BaseBindingFragment<P20ProFragmentMacroBinding> {
    /**
     * Read in onAttach, so it is already set when onCreateView picks the pink or black layout.
     */
    private boolean isPink;
    /**
     * Scoped to the activity, so every fragment of that activity shares one profile and online
     * flag.
     */
    private MainModel model;

    private TwinklingRefreshLayout refreshLayout;
    private SwitchCompat swLoop;
    private RecyclerView rvMacro;

    private MacroAdapter adapter;

    private P20ProConfirmDialog clearDialog;
    private P20ProMacroKeyDialog keyDialog;
    private P20ProMacroTimeDialog timeDialog;
    private P20ProLoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Falls back to "black" when nothing is stored, and only the exact value "pink" selects
        // the pink theme.
        String theme = (String) SpUtil.getParam(context, "com.lanvaro.device.p20pro.SP_THEME", "black");
        isPink = theme.equals("pink");
        model = new ViewModelProvider(requireActivity()).get(MainModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(isPink ? R.layout.p20_pro_fragment_macro_pink : R.layout.p20_pro_fragment_macro, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rvMacro = view.findViewById(R.id.rv_macro);
        P20ProSwitch swOperation = view.findViewById(R.id.sw_operation);
        swLoop = view.findViewById(R.id.sw_loop);

        refreshLayout.setHeaderView(new ProgressLayout(requireContext()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // When online, this only requests a read; the list is rebuilt and the spinner
                // stopped later, in onP20ProMacroEvent.
                if (model.isOnline)
                    Device_P20Pro.instance.readMacro(0, 0x00);
                else {
                    // The old size is taken before clearing, so the removal notice covers every
                    // row that was on screen.
                    int sumBefore = adapter.getData().size();
                    adapter.getData().clear();
                    adapter.getData().addAll(Objects.requireNonNull(model.profile.getValue()).macroArray);

                    // The old rows are reported removed and the reloaded rows inserted, so the
                    // item count follows the new length.
                    adapter.notifyItemRangeRemoved(0, sumBefore);
                    adapter.notifyItemRangeInserted(0, adapter.getItemCount());

                    refreshLayout.finishRefreshing();
                }
            }
        });

        // Clicking a key opens the key dialog with the row's current code. Clicking a duration or
        // a delay opens the same time dialog, whose result goes to adapter.setTime.
        adapter = new MacroAdapter(new MacroAdapter.Callback() {
            @Override
            public void onClickKey(MacroData macro) {
                // A nonzero code makes showKeyDialog edit the row at adapter.getSelected(), while
                // a code of 0 takes its add branch.
                showKeyDialog(macro.code);
            }

            @Override
            public void onClickDuration(MacroData macro) {
                showTimeDialog();
            }

            @Override
            public void onClickDelay(MacroData macro) {
                showTimeDialog();
            }
        });
        rvMacro.setAdapter(adapter);
        adapter.setPink(isPink);

        // Online and local modes load different string arrays as the switch entries.
        swOperation.setEntries(getResources().getStringArray(model.isOnline ? R.array.p20_pro_macro_operation : R.array.p20_pro_macro_operation_local));
        swOperation.setInterceptor(i -> {
            if (i == 0) {
                // The list is capped at 60 rows: with 59 rows the key dialog opens, but with 60
                // only a toast is shown.
                if (adapter.getData().size() < 60)
                    showKeyDialog(0);
                else
                    Toast.makeText(requireContext(), "宏功能添加已达上限", Toast.LENGTH_SHORT).show();
            }
            if (i == 1)
                showClearDialog();
            if (i == 2) {
                // The loading dialog appears only for an online write of a non-empty list, but
                // setMacro runs in every case, with the loop switch's current state.
                if (adapter.getData().size() > 0 && model.isOnline)
                    showLoadingDialog();
                model.setMacro(adapter.getData(), swLoop.isChecked());
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws if the shared profile has not been set yet, so the profile must be loaded before
        // this fragment resumes.
        DeviceProfile profile = Objects.requireNonNull(model.profile.getValue());

        // The listener is detached while the switch is synced from the profile, so restoring the
        // state does not send setMacroLoop back to the model.
        swLoop.setOnCheckedChangeListener(null);
        // Only 0x01 checks the switch; every other stored value leaves it unchecked.
        swLoop.setChecked(profile.macroLoop == 0x01);
        swLoop.setOnCheckedChangeListener(loopListener);

        adapter.getData().clear();
        adapter.getData().addAll(profile.macroArray);
        adapter.notifyDataSetChanged();

        // Registration happens only online, and onPause unregisters under the same check.
        if (model.isOnline)
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (model.isOnline)
            EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog is built once and reused, but its callback is replaced on each call.
     */
    private void showClearDialog() {
        if (clearDialog == null)
            clearDialog = new P20ProConfirmDialog(requireContext());
        clearDialog.setCallback(dialog -> {
            int itemCount = adapter.getItemCount();
            adapter.getData().clear();
            adapter.notifyItemRangeRemoved(0, itemCount);
            adapter.notifyItemRangeChanged(0, itemCount);

            // Clearing writes the empty list with loop false, whatever the loop switch shows.
            model.setMacro(adapter.getData(), false);
            dialog.dismiss();
        });

        if (!clearDialog.isShowing())
            clearDialog.show();
        // The content is set after show() on every call.
        clearDialog.setContent(getString(R.string.p20_pro_macro_dialog_clear_msg));
    }

    /**
     * The loop switch writes on its own through setMacroLoop, apart from the list write in the
     * operation switch.
     */
    private final CompoundButton.OnCheckedChangeListener loopListener = (buttonView, isChecked) -> model.setMacroLoop(isChecked);

    /**
     * A code of 0 means add a new row; any other code replaces the key of the currently selected
     * row.
     */
    private void showKeyDialog(int code) {
        if (keyDialog == null)
            keyDialog = new P20ProMacroKeyDialog(requireContext());
        keyDialog.setCallback(keyCode -> {
            if (code == 0) { // add
                MacroData macroCode = new MacroData();
                macroCode.code = keyCode;
                // New rows start with duration and delay of 10, and their index equals their
                // position, so with 3 rows the new one gets index 3.
                macroCode.duration = 10;
                macroCode.delay = 10;
                macroCode.index = adapter.getData().size();

                adapter.getData().add(macroCode);

                // The insert is reported at the new last position, then the list scrolls to it.
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                rvMacro.scrollToPosition(adapter.getItemCount() - 1);
            } else {
                // The row changed is the one at adapter.getSelected(), not one found by the code
                // that was passed in.
                adapter.getData().get(adapter.getSelected()).code = keyCode;
                adapter.notifyItemChanged(adapter.getSelected());
            }
        });
        if (!keyDialog.isShowing())
            keyDialog.show();
        keyDialog.setSelected(code);
    }

    private void showTimeDialog() {
        if (timeDialog == null)
            timeDialog = new P20ProMacroTimeDialog(requireContext(), time -> adapter.setTime(time));
        if (!timeDialog.isShowing())
            timeDialog.show();
    }

    private void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new P20ProLoadingDialog(requireContext());
        if (!loadingDialog.isShowing())
            loadingDialog.show();

        // The message is set again each time the dialog is shown.
        loadingDialog.setMessage("写入中");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProMacroEvent(P20ProMacroEvent event) {
        // Only events with keyCode 0x00 rebuild the list, and the rows come from model.profile,
        // not from the event.
        if (event.keyCode == 0x00) {
            int sumBefore = adapter.getData().size();
            adapter.getData().clear();
            adapter.getData().addAll(Objects.requireNonNull(model.profile.getValue()).macroArray);

            adapter.notifyItemRangeRemoved(0, sumBefore);

            int count = adapter.getItemCount();
            adapter.notifyItemRangeInserted(0, count);

            // Stops the spinner that the online pull-to-refresh left running.
            refreshLayout.finishRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMacroWriteEvent(P20ProMacroWriteEvent event) {
        // The write counts as done when the acknowledged index is the last row's position, the
        // index setMacro wrote it at. With an empty list, any event completes it.
        if (adapter.getData().isEmpty() || event.index == adapter.getItemCount() - 1) {
            // The dialog may never have been created, for example when an empty list was written;
            // with 5 rows, an event with index 4 completes the write.
            if (loadingDialog != null) loadingDialog.dismiss();
            Toast.makeText(requireContext(), "同步成功", Toast.LENGTH_SHORT).show();
        }
    }
}
