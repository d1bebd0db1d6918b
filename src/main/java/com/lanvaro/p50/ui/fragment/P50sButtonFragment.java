/*
 * Lets the user edit a gamepad's button mapping, per-button turbo and two macro programs (M1, M2),
 * and shows macros being recorded live on the device. Tapping a button on the gamepad view opens
 * one of three panels held in ViewStubs, which showPanel inflates on first use. The keymap, turbo
 * map and macro array are shared with the gamepad view, which draws from them. The host reads and
 * writes them through the public setters and getters. The fragment registers with EventBus while
 * its view exists and applies device responses, live stick and button data and recording progress
 * on the main thread.
 */
package com.lanvaro.p50.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50StubButtonSettings2Binding;
import com.lanvaro.p50.databinding.P50sFragmentButtonBinding;
import com.lanvaro.p50.databinding.P50sStubButtonMacroBinding;
import com.lanvaro.p50.databinding.P50sStubMacroRecordingBinding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.KeyHelper;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevTestDataEvent;
import com.lanvaro.p50.event.P50sRecordDataEvent;
import com.lanvaro.p50.event.P50sRecordStateEvent;
import com.lanvaro.p50.ui.activity.P50sMainActivity;
import com.lanvaro.p50.ui.activity.P50sProfileActivity;
import com.lanvaro.p50.ui.adapter.MacroItemAdapter;
import com.lanvaro.p50.ui.adapter.P50MappingAdapter;
import com.lanvaro.p50.ui.adapter.RecordAdapter;
import com.lanvaro.p50.ui.bean.ButtonTurbo;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.MacroItem;
import com.lanvaro.p50.ui.bean.MacroProgram;
import com.lanvaro.p50.ui.dialog.ConfirmDialog;
import com.lanvaro.p50.ui.dialog.LoadingDialog;
import com.lanvaro.p50.ui.dialog.MacroButtonDialog;
import com.lanvaro.p50.ui.dialog.MacroTimeDialog;
import com.lanvaro.p50.ui.widget.MacroButtonsView;
import com.lanvaro.p50.ui.widget.MappingDivide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P50sButtonFragment extends Fragment {

    /**
     * Root binding; set in onCreateView and cleared in onDestroyView, so any callback that reaches
     * it after the view is destroyed fails.
     */
    private P50sFragmentButtonBinding binding;

    /**
     * Panel bindings stay null until their stub is inflated; code that may run before that checks
     * them for null first.
     */
    private P50StubButtonSettings2Binding settingsBinding;
    private P50sStubButtonMacroBinding macroBinding;
    private P50sStubMacroRecordingBinding recordBinding;

    private P50MappingAdapter pickAdapter; // 按键编修
    private MacroItemAdapter macroAdapter; // 宏编修
    private RecordAdapter recordAdapter;

    private MacroButtonDialog buttonDialog;
    private MacroTimeDialog timeDialog;
    private ConfirmDialog clearDialog;
    private LoadingDialog loadingDialog;

    // 连发按键列表
    private SparseArray<ButtonTurbo> turboArray = new SparseArray<>();
    // 宏列表
    private MacroProgram[] macroArray = new MacroProgram[]{
            new MacroProgram(Cons_P50.KEYCODE_BUTTON_M1),
            new MacroProgram(Cons_P50.KEYCODE_BUTTON_M2)
    };

    // 按键映射配置表
    private SparseIntArray keymap = null;
    // record mode 时间戳
    private final List<Integer> TimeList = new ArrayList<>();

    /**
     * Selects which of the three stub panels showPanel makes visible.
     */
    private enum Panel {Mapping, Macro, Record}

    /**
     * Registers for events before any panel exists, so event handlers must inflate a panel
     * themselves when its binding is still null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = P50sFragmentButtonBinding.inflate(inflater);
        // Each inflate listener runs inside ViewStub.inflate(), so once showPanel returns the
        // panel's binding is set and its init method has wired its controls.
        binding.stubSettings.setOnInflateListener((stub, inflated) -> {
            settingsBinding = P50StubButtonSettings2Binding.bind(inflated);
            initSettingsStub();
        });
        binding.stubMacro.setOnInflateListener((stub, inflated) -> {
            macroBinding = P50sStubButtonMacroBinding.bind(inflated);
            initMacroStub();
        });
        binding.stubRecord.setOnInflateListener((stub, inflated) -> {
            recordBinding = P50sStubMacroRecordingBinding.bind(inflated);
            initRecordStub();
        });
        return binding.getRoot();
    }

    /**
     * Button codes for M1 and M2 open the macro panel and every other code opens the mapping
     * panel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.gamepad.setSwitchMacro(true);
        // The gamepad shows as connected unless the host is the main activity, where the device's
        // live connection state decides.
        binding.gamepad.setConnected(!(getActivity() instanceof P50sMainActivity) || PXN_P50S.instance.isConnected());
        binding.gamepad.setOnButtonSelectedListener(code -> {
            if (code == Cons_P50.KEYCODE_BUTTON_M1 || code == Cons_P50.KEYCODE_BUTTON_M2) {
                showMacroContainer(code);
            } else {
                showSettingsContainer(code);
            }
        });
        // The swap button is shown only when the app's package name matches and the host is the
        // profile activity.
        binding.imgSwitch.setVisibility(requireContext().getPackageName().equals("com.lanvaro.p50") && getActivity() instanceof P50sProfileActivity ? View.VISIBLE : View.GONE);
        // Swaps the contents of the two programs (a copy of each step list and the repeat flag)
        // rather than the array slots, then pushes the array to the gamepad view. If the macro
        // panel has been inflated, it reloads for the selected button.
        binding.imgSwitch.setOnClickListener(v -> {
            // exchange
            List<MacroItem> temp = new ArrayList<>(macroArray[0].list);
            int repeat = macroArray[0].repeat;
            macroArray[0].list = new ArrayList<>(macroArray[1].list);
            macroArray[0].repeat = macroArray[1].repeat;
            macroArray[1].list = temp;
            macroArray[1].repeat = repeat;
            // update
            binding.gamepad.setMacroArray(macroArray);
            if (macroBinding != null) {
                showMacroContainer(binding.gamepad.getSelectedCode());
            }
        });
    }

    /**
     * Unregisters from EventBus and drops all bindings, so later calls to the public setters would
     * fail on the null binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
        settingsBinding = null;
        macroBinding = null;
        recordBinding = null;
    }

    /**
     * Sets up the mapping panel: a grid for picking the target key, a tab switch between mapping
     * and turbo, and the turbo slider and switch.
     */
    private void initSettingsStub() {
        pickAdapter = new P50MappingAdapter();
        // rec view adapter
        settingsBinding.rvButton.setAdapter(pickAdapter);
        // The divider is added in a posted runnable rather than directly.
        settingsBinding.rvButton.post(() -> settingsBinding.rvButton.addItemDecoration(new MappingDivide(4)));
        // Picking a key stores selected-button → picked-key in the gamepad view's keymap, then
        // redraws the view.
        pickAdapter.setCallback(code -> {
            // 选择的映射按键
            int selected = pickAdapter.getSelectedCode();
            // 选择的当前按键
            int code2 = binding.gamepad.getSelectedCode();
            // 绑定映射
            binding.gamepad.getKeymap().put(code2, selected);
            binding.gamepad.invalidate();
        });

        // tab
        settingsBinding.switchTab.setCallback(index -> {
            settingsBinding.rvButton.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            settingsBinding.groupTurbo.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        });

        // turbo
        settingsBinding.sliderTurbo.setCallback(progress -> {
            // turbo slider
            int code = binding.gamepad.getSelectedCode();
            // The entry is expected to exist because setTurboTab creates one for every
            // turbo-capable button before this tab is reachable. Moving the slider above 0 turns
            // an off turbo on (mode 1), and moving it to 0 turns it off. The switch is then synced
            // to the result.
            ButtonTurbo turbo = turboArray.get(code);
            turbo.level = progress;
            if (turbo.mode == 0 && turbo.level > 0) {
                turbo.mode = 1;
            }
            if (turbo.mode != 0 && turbo.level == 0) {
                turbo.mode = 0;
            }
            settingsBinding.switchTurbo.setProgress(turbo.mode);
            binding.gamepad.invalidate();
        });
        settingsBinding.switchTurbo.setCallback(index -> {
            // turbo switch
            int code = binding.gamepad.getSelectedCode();
            ButtonTurbo turbo = turboArray.get(code);
            // This keeps level and mode consistent from the switch side. Turning it off zeroes the
            // level, and turning it on from level 0 sets level 5. For example, mode 2 with level 0
            // becomes level 5, and the slider then moves to 5.
            turbo.mode = index;
            if (turbo.mode == 0 && turbo.level > 0) {
                turbo.level = 0;
            }
            if (turbo.mode != 0 && turbo.level == 0) {
                turbo.level = 5;
            }
            settingsBinding.sliderTurbo.setProgress(turbo.level);
            binding.gamepad.invalidate();
        });
    }

    /**
     * Sets up the macro panel. Its record group is hidden when hosted by the profile activity.
     */
    private void initMacroStub() {
        macroBinding.groupRecord.setVisibility(getActivity() instanceof P50sProfileActivity ? View.GONE : View.VISIBLE);
        // Stores the repeat switch as 1 or 0 on the program of the selected button (M1 uses slot
        // 0, anything else slot 1), then pushes the array to the gamepad view.
        macroBinding.swRepeat.setOnClickListener(v -> {
            // repeat
            MacroProgram program = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ?
                    macroArray[0] : macroArray[1];
            program.repeat = macroBinding.swRepeat.isChecked() ? 1 : 0;
            binding.gamepad.setMacroArray(macroArray);
        });

        // Index 0 adds a step and index 1 asks to clear all steps.
        macroBinding.switchButton.setCallback(index -> {
            switch (index) {
                case 0:
                    // add button, show dialog
                    if (macroAdapter.getSelected() == -1) {
                        // With no step selected, the new step is inserted after the last one. With
                        // a selection, it goes right after the selected step. See
                        // showMacroButtonDialog.
                        showMacroButtonDialog(macroAdapter.getData().size() - 1, true);
                    } else {
                        showMacroButtonDialog(macroAdapter.getSelected(), true);
                    }
                    break;
                case 1:
                    showMacroClearDialog();
                    break;
            }
        });
        macroBinding.switchButton.setEntries(getResources().getStringArray(R.array.p50_profile_macro_button));
        // Pulling down asks the device to read macros again. The spinner is stopped in
        // setMacroArray when the macro panel is visible.
        ProgressLayout header = new ProgressLayout(requireContext());
        header.setColorSchemeResources(R.color.p50_colorPrimary);
        macroBinding.vRefresh.setEnableRefresh(true);
        macroBinding.vRefresh.setHeaderView(header);
        macroBinding.vRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PXN_P50S.instance.readMacros(GameProfile.macroKeys[0], 0);
            }
        });

        // The adapter's callbacks pass the clicked step's position in its int argument, which is
        // used as a list index below.
        macroBinding.rvMacro.setAdapter(macroAdapter = new MacroItemAdapter());
        macroAdapter.setItemCallback(new MacroItemAdapter.ItemCallback() {
            @Override
            public void onClickAdjust(int keyCode) {
                showMacroButtonDialog(keyCode, false);
            }

            @Override
            public void onClickRemove(int keyCode) {
                // Removes by position, then clears the selection, since it could point past the
                // shortened list.
                macroAdapter.getData().remove(keyCode);
                macroAdapter.setSelected(-1);
                macroAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickDuration(int keyCode) {
                // Both duration and interval open the same dialog. Which field it edits is read
                // from the adapter's press type when the time is confirmed.
                showMacroTimeDialog();
            }

            @Override
            public void onClickInterval(int keyCode) {
                showMacroTimeDialog();
            }
        });
        macroBinding.tvRecord.setOnClickListener(v -> showRecordContainer());
    }

    /**
     * The record panel only lists incoming steps. Its back button returns to the macro panel.
     */
    private void initRecordStub() {
        recordBinding.tvBack.setOnClickListener(v -> showPanel(Panel.Macro));
        recordBinding.rvMacro.setAdapter(recordAdapter = new RecordAdapter());
    }

    /**
     * Inflates the requested panel if needed, then sets visibility on every inflated panel so
     * exactly the requested one shows. The inflate must come first, so the new binding is not null
     * when visibility is set.
     */
    private void showPanel(@NonNull Panel panel) {
        binding.imgDefault.setVisibility(View.GONE);
        switch (panel) {
            case Mapping:
                if (settingsBinding == null) {
                    binding.stubSettings.inflate();
                }
                break;
            case Macro:
                if (macroBinding == null) {
                    binding.stubMacro.inflate();
                }
                break;
            case Record:
                if (recordBinding == null) {
                    binding.stubRecord.inflate();
                }
                break;
        }
        if (settingsBinding != null) {
            settingsBinding.getRoot().setVisibility(panel == Panel.Mapping ? View.VISIBLE : View.GONE);
        }
        if (macroBinding != null) {
            macroBinding.getRoot().setVisibility(panel == Panel.Macro ? View.VISIBLE : View.GONE);
        }
        if (recordBinding != null) {
            recordBinding.getRoot().setVisibility(panel == Panel.Record ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the mapping panel for a button, with its title, current mapping and turbo state.
     */
    private void showSettingsContainer(int code) {
        showPanel(Panel.Mapping);
        settingsBinding.tvSettingsTitle.setText(getString(R.string.p50_button_settings_title,
                getString(KeyHelper.getStringResByCode(code))));
        // update 映射内容
        int map = binding.gamepad.getKeymap().get(code, code);
        pickAdapter.setSelectedCode(map);
        // update 连发
        setTab(code);
    }

    /**
     * Loads the selected macro's steps into the adapter with no step selected and syncs the repeat
     * switch. Codes other than M1 use slot 1.
     */
    private void showMacroContainer(int code) {
        showPanel(Panel.Macro);
        // update 标题
        macroBinding.tvMacroTitle.setText(getString(R.string.p50_button_macro_title,
                getString(KeyHelper.getStringResByCode(code))));
        MacroProgram program;
        if (code == Cons_P50.KEYCODE_BUTTON_M1) {
            program = macroArray[0];
        } else {
            program = macroArray[1];
        }
        // update 宏数据
        macroAdapter.setData(program.list);
        macroAdapter.setSelected(-1);
        macroAdapter.notifyDataSetChanged();
        // update repeat
        macroBinding.swRepeat.setChecked(program.repeat == 1);
    }

    private void showRecordContainer() {
        showPanel(Panel.Record);
    }

    /**
     * Picks a key for a macro step. With create=true, a new step is inserted at pos + 1. Otherwise
     * the key of the step at pos is replaced. The dialog is reused, but its listener is replaced
     * on each call so it captures this call's pos and create.
     */
    private void showMacroButtonDialog(final int pos, boolean create) {
        if (getContext() == null) {
            return;
        }
        if (buttonDialog == null) {
            buttonDialog = new MacroButtonDialog(getContext());
        }
        // add button, create=true
        buttonDialog.setOnKeySelectedListener(code -> {
            MacroProgram program = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ?
                    macroArray[0] : macroArray[1];
            // The program is looked up again when a key is picked, from the button selected at
            // that moment.
            if (create) {
                // add button
                MacroItem newItem = new MacroItem();
                newItem.keyCode = code;
                newItem.duration = 15;
                newItem.interval = 15;
                // New steps start at 15 for both duration and interval. With an empty list and no
                // selection, pos is -1, so the step goes to index 0. With 3 steps and no
                // selection, pos is 2 and the step is appended at index 3.
                program.list.add(pos + 1, newItem);
                macroAdapter.notifyDataSetChanged();
                macroBinding.rvMacro.smoothScrollToPosition(pos + 1);
            } else {
                // adjust button
                MacroItem item = program.list.get(pos);
                item.keyCode = code;
                macroAdapter.notifyDataSetChanged();
            }
        });

        if (!buttonDialog.isShowing()) {
            buttonDialog.show();
        }
        // In edit mode the dialog's button view is preselected with the step's current key after
        // showing. If that view is not found, nothing is preselected.
        if (!create) {
            int code = macroAdapter.getData().get(pos).keyCode;
            MacroButtonsView vButtons = buttonDialog.findViewById(R.id.v_buttons);
            if (vButtons != null) {
                vButtons.setSelectedCode(code);
            }
        }
    }

    private void showMacroClearDialog() {
        if (getContext() == null) {
            return;
        }
        // The callback is attached only once, when the dialog is first created. Confirming clears
        // the selection and then the adapter's data list.
        if (clearDialog == null) {
            clearDialog = new ConfirmDialog(getContext());
            // setting callback for confirm dialog
            clearDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onPositive(Dialog dialog) {
                    macroAdapter.setSelected(-1);
                    macroAdapter.getData().clear();
                    macroAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }

                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        if (!clearDialog.isShowing()) {
            clearDialog.show();
        }
        clearDialog.setMsg(getString(R.string.p50_dialog_macro_clear_msg));
    }

    private void showMacroTimeDialog() {
        if (getContext() == null) {
            return;
        }
        if (timeDialog == null) {
            timeDialog = new MacroTimeDialog(getContext());
        }
        // Applies the confirmed time to the selected step of the current program. Press type 2
        // sets the duration and press type 3 sets the interval. Any other type changes nothing but
        // still refreshes the list.
        timeDialog.setCallback(time -> {
            MacroItem item = (binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ?
                    macroArray[0] : macroArray[1]).list.get(macroAdapter.getSelected());
            if (macroAdapter.getPressType() == 2) {
                item.duration = time;
            }
            if (macroAdapter.getPressType() == 3) {
                item.interval = time;
            }

            macroAdapter.notifyDataSetChanged();
        });
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
        // The label follows the same rule: "duration" for press type 2 and "interval" otherwise.
        TextView tvLabel = timeDialog.findViewById(R.id.tv_label);
        if (tvLabel != null) {
            tvLabel.setText(macroAdapter.getPressType() == 2 ?
                    R.string.p50_button_macro_time_duration : R.string.p50_button_macro_time_interval);
        }
    }

    /**
     * Shows one reusable loading dialog and updates its message, even if it is already showing.
     */
    private void showLoadingDialog(String msg) {
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TextView tvMsg = loadingDialog.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    /**
     * Safe to call when no loading dialog was ever created.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // -------------------------------------- 内部调用 --------------------------------------------

    private void setTab(int code) {
        setTurboTab(code);
    }

    /**
     * Always returns to the mapping tab first. Only A, B, X, Y, L1, R1, L2 and R2 get the tab
     * switch that exposes turbo.
     */
    private void setTurboTab(int code) {
        settingsBinding.switchTab.setProgress(0.0F);
        settingsBinding.rvButton.setVisibility(View.VISIBLE);
        settingsBinding.groupTurbo.setVisibility(View.GONE);
        // only these button codes support turbo
        if (code == Cons_P50.KEYCODE_BUTTON_A
                || code == Cons_P50.KEYCODE_BUTTON_B
                || code == Cons_P50.KEYCODE_BUTTON_X
                || code == Cons_P50.KEYCODE_BUTTON_Y
                || code == Cons_P50.KEYCODE_BUTTON_L1
                || code == Cons_P50.KEYCODE_BUTTON_R1
                || code == Cons_P50.KEYCODE_BUTTON_L2
                || code == Cons_P50.KEYCODE_BUTTON_R2) {
            settingsBinding.switchTab.setVisibility(View.VISIBLE);
            // Creates a turbo entry the first time a capable button is opened, so the slider and
            // switch callbacks always find one for the selected code.
            ButtonTurbo turbo = turboArray.get(code);
            if (turbo == null) {
                turbo = new ButtonTurbo();
                turbo.code = code;
                turboArray.put(code, turbo);
            }
            //update
            settingsBinding.sliderTurbo.setProgress(turbo.level);
            settingsBinding.switchTurbo.setProgress(turbo.mode);
        } else {
            settingsBinding.switchTab.setVisibility(View.GONE);
        }
    }

    /**
     * 设置手柄按键映射
     */
    public void setKeymap(SparseIntArray map) {
        // Replaces the gamepad view's keymap. Picks made in the grid are written into that map.
        binding.gamepad.setKeymap(map);
    }

    /**
     * 获取手柄按键映射
     */
    public SparseIntArray getKeymap() {
        return binding.gamepad.getKeymap();
    }

    /**
     * 设置手柄连发映射
     */
    public void setTurboArray(SparseArray<ButtonTurbo> array) {
        // Keeps the caller's map as the shared one, so later turbo edits change it and
        // getTurboArray returns it.
        turboArray = array;
        binding.gamepad.setTurboArray(turboArray);

        // The new map may lack an entry for the turbo-capable button whose settings are showing,
        // so one is added before the controls are updated.
        if (settingsBinding != null && settingsBinding.getRoot().getVisibility() == View.VISIBLE
                && settingsBinding.switchTab.getVisibility() == View.VISIBLE) {
            int code = binding.gamepad.getSelectedCode();
            ButtonTurbo turbo = turboArray.get(code);
            if (turbo == null) {
                turbo = new ButtonTurbo();
                turbo.code = code;
                turboArray.put(code, turbo);
            }
            settingsBinding.sliderTurbo.setProgress(turbo.level);
            settingsBinding.switchTurbo.setProgress(turbo.mode);
        }
    }

    /**
     * 获取手柄连发映射
     */
    public SparseArray<ButtonTurbo> getTurboArray() {
        return turboArray;
    }

    /**
     * 设置手柄宏映射
     */
    public void setMacroArray(MacroProgram[] array) {
        // The incoming array is stored as is and its two slots are swapped in place, so the
        // caller's array is reordered too. Inside the fragment slot 0 is M1. getMacroArray
        // reverses the order again on the way out.
        macroArray = array;
        // 交换 0 <-> 1
        MacroProgram temp = macroArray[0];
        macroArray[0] = macroArray[1];
        macroArray[1] = temp;

        binding.gamepad.setMacroArray(macroArray);

        // Only a visible macro panel is refreshed. This also ends a pull-to-refresh started from
        // that panel.
        if (macroBinding != null && macroBinding.getRoot().getVisibility() == View.VISIBLE) {
            // finish
            macroBinding.vRefresh.finishRefreshing();
            // update
            MacroProgram program;
            if (binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1) {
                program = macroArray[0];
            } else {
                program = macroArray[1];
            }
            // Drops a selection that would point past the new list. For example, selected index 4
            // with a 3-step list becomes -1.
            if (macroAdapter.getSelected() >= program.list.size()) {
                macroAdapter.setSelected(-1);
            }
            macroAdapter.setData(program.list);
            macroAdapter.notifyDataSetChanged();
            macroBinding.swRepeat.setChecked(program.repeat == 1);
        }
    }

    /**
     * 获取手柄宏映射
     */
    public MacroProgram[] getMacroArray() {
        // Returns a new array in the caller's order (slot 1 then slot 0). The programs inside it
        // are the same objects the fragment edits.
        return new MacroProgram[]{
                macroArray[1],
                macroArray[0]
        };
    }

    /**
     * Forwards the connection state to the gamepad view.
     */
    public void setConnected(boolean connected) {
        binding.gamepad.setConnected(connected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        // Only a successful response with command 12 refreshes the macro list and closes the
        // loading dialog.
        if (event.cmd == 12 && event.success) {
            if (macroAdapter != null) {
                macroAdapter.notifyDataSetChanged();
            }
            dismissLoadingDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestDataEvent(DevTestDataEvent event) {
        // Live test data moves both stick markers and marks the pressed buttons on the gamepad
        // view.
        binding.gamepad.setLeftOffset(event.testData.lx, event.testData.ly);
        binding.gamepad.setRightOffset(event.testData.rx, event.testData.ry);
        binding.gamepad.setPressArray(event.testData.pressMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP50sRecordStateEvent(P50sRecordStateEvent event) {
        // A recording started on the device opens the record panel if it was never opened.
        if (recordBinding == null) {
            showRecordContainer();
        }
        // State 1 starts a recording. The title names the macro (code 0x4000000 means M2, anything
        // else M1) and old timestamps are cleared. Any other state ends it: the hint comes back
        // and the macro panel opens for that macro. Both cases empty the record list.
        if (event.getState() == 1) {
            recordBinding.tvTitle.setText(getString(R.string.p50s_macro_recording_msg, event.getMacroCode() == 0x4000000 ? "M2" : "M1"));
            TimeList.clear();
        } else {
            recordBinding.tvRecordHint.setVisibility(View.VISIBLE);
            recordBinding.tvTitle.setText(R.string.p50s_macro_recording_title);
            showMacroContainer(event.getMacroCode() == 0x4000000 ? Cons_P50.KEYCODE_BUTTON_M2 : Cons_P50.KEYCODE_BUTTON_M1);
        }
        recordAdapter.data.clear();
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Adds recorded steps as they arrive. Each step's index is expected to match its position in
     * the record list and in the timestamp list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP50sRecordDataEvent(P50sRecordDataEvent event) {
        if (recordBinding == null) {
            showRecordContainer();
        }
        recordBinding.tvRecordHint.setVisibility(View.GONE);
        // State 0 is a key press. It stores the press time and appends a step. Any other state
        // closes the step at that index by setting its duration.
        if (event.getState() == 0) {
            TimeList.add(event.getTime());
            if (event.getIndex() > 0) {
                // The previous step's interval runs from its own press to this press. For example,
                // presses at 100 and 250 give the first step an interval of 150.
                recordAdapter.data.get(event.getIndex() - 1).interval = event.getTime() - TimeList.get(event.getIndex() - 1);
                recordAdapter.notifyItemChanged(event.getIndex() - 1);
            }
            MacroItem item = new MacroItem();
            item.keyCode = event.getKey_code();
            recordAdapter.data.add(item);
            recordAdapter.notifyItemInserted(event.getIndex());
            recordBinding.rvMacro.smoothScrollToPosition(event.getIndex());
        } else {
            // Duration is release time minus the step's own press time. For example, a press at
            // 100 and a release at 160 give a duration of 60.
            recordAdapter.data.get(event.getIndex()).duration = event.getTime() - TimeList.get(event.getIndex());
            recordAdapter.notifyItemChanged(event.getIndex());
        }
    }
}
