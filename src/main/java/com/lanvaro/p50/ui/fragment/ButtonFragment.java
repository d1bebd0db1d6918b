/*
 * Shows a gamepad picture and, for the button the user taps, opens either a remap and turbo panel
 * or a macro editor for M1 and M2, inflating each panel from its view stub the first time it is
 * needed. Edits change in-memory state shared with the gamepad view: the view's keymap, turboArray
 * and macroArray. When the sync argument is true, edits are also written to the device through
 * Gamepad_P50, each followed by saveFlash. EventBus events close the macro-sending dialog and feed
 * live stick and press data to the gamepad view. Callers read and replace the keymap, turbo and
 * macro state through the public setters and getters, which reorder macros for models whose slots
 * are swapped.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50FragmentButtonBinding;
import com.lanvaro.p50.databinding.P50StubButtonMacroBinding;
import com.lanvaro.p50.databinding.P50StubButtonSettings2Binding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.device.KeyHelper;
import com.lanvaro.p50.device.MacroPacket;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevTestDataEvent;
import com.lanvaro.p50.ui.adapter.MacroItemAdapter;
import com.lanvaro.p50.ui.adapter.P50MappingAdapter;
import com.lanvaro.p50.ui.bean.ButtonTurbo;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.MacroItem;
import com.lanvaro.p50.ui.bean.MacroParser;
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

public class ButtonFragment extends Fragment {

    /**
     * Null until onCreateView and again after onDestroyView. The two stub bindings stay null until
     * their stub is first inflated, which is why code checks them before use.
     */
    private P50FragmentButtonBinding binding;
    private P50StubButtonSettings2Binding settingsBinding;
    private P50StubButtonMacroBinding macroBinding;

    /**
     * When true, edits are sent to the device as they happen. When false, they only change the
     * in-memory state that callers read back through the getters.
     */
    private boolean sync;

    private P50MappingAdapter pickAdapter;

    /**
     * Turbo settings keyed by button code, created on demand in setTurboTab and setTurboArray and
     * passed whole to the gamepad view after each change.
     */
    private SparseArray<ButtonTurbo> turboArray = new SparseArray<>();

    /**
     * Index 0 is the program shown for M1 and index 1 the program shown for M2. On swapped models
     * this is the reverse of the order that callers pass in and get back.
     */
    private MacroProgram[] macroArray = new MacroProgram[]{new MacroProgram(Cons_P50.KEYCODE_BUTTON_M1), new MacroProgram(Cons_P50.KEYCODE_BUTTON_M2)};

    private MacroItemAdapter macroAdapter;

    private MacroButtonDialog buttonDialog;

    private ConfirmDialog clearDialog;

    private MacroTimeDialog timeDialog;

    private LoadingDialog loadingDialog;

    private int deviceModel = DeviceModel.MODEL_P50;

    /**
     * True for MODEL_P50S and MODEL_P50L. It drives the slot swap in syncMacro, in the clear
     * dialog, in setMacroArray and in getMacroArray.
     */
    private boolean isSwitchMacro;

    /**
     * Stores only the sync flag, so onCreateView falls back to MODEL_P50 for the model.
     */
    public static ButtonFragment getInstance(boolean sync) {
        ButtonFragment fragment = new ButtonFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync", sync);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ButtonFragment getInstance(int model, boolean sync) {
        ButtonFragment fragment = new ButtonFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync", sync);
        bundle.putInt("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists; both handlers dereference binding.
        EventBus.getDefault().register(this);
        // With no arguments, sync stays false and the model keeps its field default.
        if (getArguments() != null) {
            sync = getArguments().getBoolean("sync", false);
            deviceModel = getArguments().getInt("model", DeviceModel.MODEL_P50);
            // These models store the left and right macro slots swapped
            isSwitchMacro = deviceModel == DeviceModel.MODEL_P50S || deviceModel == DeviceModel.MODEL_P50L;
        }
        binding = P50FragmentButtonBinding.inflate(inflater);
        // Each stub binding is created and set up only when its stub inflates, which happens the
        // first time the matching panel is shown.
        binding.stubSettings.setOnInflateListener((stub, v) -> {
            settingsBinding = P50StubButtonSettings2Binding.bind(v);
            initSettingsStub();
        });
        binding.stubMacro.setOnInflateListener((stub, v) -> {
            macroBinding = P50StubButtonMacroBinding.bind(v);
            initMacroStub();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Only the view bindings are dropped. The dialogs and the macro and turbo state stay in
        // the fragment.
        binding = null;
        settingsBinding = null;
        macroBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Taps on M1 or M2 open the macro editor; any other button opens the remap and turbo
        // panel.
        binding.gamepad.setSwitchMacro(isSwitchMacro);
        binding.gamepad.setOnButtonSelectedListener(code -> {
            if (code == Cons_P50.KEYCODE_BUTTON_M1 || code == Cons_P50.KEYCODE_BUTTON_M2) {
                showMacroContainer(code);
            } else {
                showSettingsContainer(code);
            }
        });
        // The swap button shows only in the com.lanvaro.p50 package and only when edits are not being
        // sent to the device.
        binding.imgSwitch.setVisibility(requireContext().getPackageName().equals("com.lanvaro.p50") && !sync ? View.VISIBLE : View.GONE);
        // Swaps the list contents and repeat flags of the two programs rather than the program
        // objects. Each side gets a copied list, so the two programs never share one list. The
        // view is then redrawn and, if the macro editor exists, reloaded for the selected button.
        binding.imgSwitch.setOnClickListener(v -> {
            ArrayList<MacroItem> tempItems = new ArrayList<>(macroArray[0].list);
            int tempRepeat = macroArray[0].repeat;
            macroArray[0].list = new ArrayList<>(macroArray[1].list);
            macroArray[0].repeat = macroArray[1].repeat;
            macroArray[1].list = tempItems;
            macroArray[1].repeat = tempRepeat;
            binding.gamepad.setMacroArray(macroArray);
            if (macroBinding != null) {
                showMacroContainer(binding.gamepad.getSelectedCode());
            }
        });
    }

    private void initSettingsStub() {
        settingsBinding.rvButton.setAdapter(pickAdapter = new P50MappingAdapter());
        // Posted, so the divider is added on a later pass of the main thread rather than during
        // inflation.
        settingsBinding.rvButton.post(() -> settingsBinding.rvButton.addItemDecoration(new MappingDivide(4)));
        // The callback's own argument is not used. The target is read back from the adapter's
        // selection, and the source is the button currently selected on the gamepad.
        pickAdapter.setCallback(code -> {
            int pickCode = pickAdapter.getSelectedCode();
            int oldCode = binding.gamepad.getSelectedCode();
            binding.gamepad.getKeymap().put(oldCode, pickCode);
            binding.gamepad.invalidate();
            if (sync) writeMapping(oldCode, pickCode);
        });
        // Tab 0 shows the remap list and tab 1 the turbo controls.
        settingsBinding.switchTab.setCallback(tab -> {
            settingsBinding.rvButton.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
            settingsBinding.groupTurbo.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        });
        // Keeps mode and level consistent: a non-zero level with mode 0 switches the mode to 1,
        // and level 0 forces mode 0. Example: moving the slider from 0 to 3 on a button whose mode
        // is 0 sets mode 1, updates the mode switch and writes the change.
        settingsBinding.sliderTurbo.setCallback(progress -> {
            int code = binding.gamepad.getSelectedCode();
            ButtonTurbo turbo = turboArray.get(code);
            turbo.level = progress;
            if (turbo.mode == 0 && turbo.level > 0) {
                turbo.mode = 1;
            }
            if (turbo.mode != 0 && turbo.level == 0) {
                turbo.mode = 0;
            }
            settingsBinding.switchTurbo.setProgress(turbo.mode);
            writeTurbo(turbo);
        });
        // Mirror rule of the slider: mode 0 resets the level to 0, and a non-zero mode with level
        // 0 starts at level 5. Example: switching on a button at level 0 gives level 5, which is
        // shown on the slider before the write.
        settingsBinding.switchTurbo.setCallback(mode -> {
            int code = binding.gamepad.getSelectedCode();
            ButtonTurbo turbo = turboArray.get(code);
            turbo.mode = mode;
            if (turbo.mode == 0 && turbo.level > 0) {
                turbo.level = 0;
            }
            if (turbo.mode != 0 && turbo.level == 0) {
                turbo.level = 5;
            }
            settingsBinding.sliderTurbo.setProgress(turbo.level);
            writeTurbo(turbo);
        });
    }

    private void initMacroStub() {
        // Stores the repeat flag as 1 or 0 on the selected button's program, redraws, then sends
        // the program; syncMacro returns at once when not syncing.
        macroBinding.swRepeat.setOnClickListener(v -> {
            MacroProgram macro = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ? macroArray[0] : macroArray[1];
            macro.repeat = macroBinding.swRepeat.isChecked() ? 1 : 0;
            binding.gamepad.setMacroArray(macroArray);
            syncMacro();
        });
        // Action 0 inserts a new step after the selected item, or after the last item when nothing
        // is selected. With an empty list and no selection, the position is -1, so the step goes
        // to index 0. Action 1 asks before clearing, and action 2 sends the macro.
        macroBinding.switchButton.setCallback(action -> {
            switch (action) {
                case 0:
                    if (macroAdapter.getSelected() == -1) {
                        showMacroButtonDialog(macroAdapter.getData().size() - 1, true);
                    } else {
                        showMacroButtonDialog(macroAdapter.getSelected(), true);
                    }
                    break;
                case 1:
                    showMacroClearDialog();
                    break;
                case 2:
                    syncMacro();
                    break;
            }
        });
        if (!sync) {
            macroBinding.switchButton.setEntries(getResources().getStringArray(R.array.p50_profile_macro_button));
        }
        macroBinding.tvMacroAdd.setOnClickListener(v -> {

        });
        macroBinding.tvMacroClear.setOnClickListener(v -> {

        });
        macroBinding.tvMacroConfirm.setOnClickListener(v -> {

        });
        ProgressLayout headerView = new ProgressLayout(requireContext());
        headerView.setColorSchemeResources(R.color.p50_colorPrimary);
        // Pull-to-refresh is enabled only when syncing. It asks the device to read macros, and
        // setMacroArray ends the refresh when it runs while the editor is visible.
        macroBinding.vRefresh.setEnableRefresh(sync);
        macroBinding.vRefresh.setHeaderView(headerView);
        macroBinding.vRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                Gamepad_P50.instance.readMacros(GameProfile.macroKeys[0], 0);
            }
        });
        macroBinding.rvMacro.setAdapter(macroAdapter = new MacroItemAdapter());
        macroAdapter.setItemCallback(new MacroItemAdapter.ItemCallback() {
            @Override
            public void onClickAdjust(int position) {
                showMacroButtonDialog(position, false);
            }

            @Override
            public void onClickRemove(int position) {
                // The selection is reset because the indexes after the removed item shift down by
                // one.
                macroAdapter.getData().remove(position);
                macroAdapter.setSelected(-1);
                macroAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickDuration(int position) {
                // Duration and interval open the same dialog. Which field gets the chosen time
                // depends on the adapter's press type at the moment a time is picked.
                showMacroTimeDialog();
            }

            @Override
            public void onClickInterval(int position) {
                showMacroTimeDialog();
            }
        });
    }

    /**
     * Sends the shown macro program to the device with one writeMacro per step, then calls
     * saveFlash. It does nothing when not syncing and only shows a toast when disconnected. The
     * loading dialog opened here is closed by onDevRespEvent.
     */
    private void syncMacro() {
        if (!sync) {
            return;
        }
        if (!Gamepad_P50.instance.isConnected()) {
            Toast.makeText(getContext(), R.string.p50_toast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog(getString(R.string.p50_dialog_macro_sending));
        // Maps the shown button to its device slot: on swapped models M1 is written as M2 and M2
        // as M1. The second check tests the original selected code, so it cannot undo the first
        // reassignment.
        int macroCode = binding.gamepad.getSelectedCode();
        if (isSwitchMacro) {
            if (binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1) {
                macroCode = Cons_P50.KEYCODE_BUTTON_M2;
            }
            if (binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M2) {
                macroCode = Cons_P50.KEYCODE_BUTTON_M1;
            }
        }
        // For P50S, one packet is built per adapter item here. Other models get their packets from
        // MacroParser.toPackets.
        if (deviceModel == DeviceModel.MODEL_P50S) {
            List<MacroItem> macroItems = macroAdapter.getData();
            // An empty program is written as a single step for the slot with index, repeat, key
            // and both times set to zero.
            if (macroItems.isEmpty()) {
                Gamepad_P50.instance.writeMacro(macroCode, 0, 0, 0, (short) 0, (short) 0);
            } else {
                // Each packet takes its delay from the interval of the previous item (wrapping around)
                for (int i = 0; i < macroItems.size(); i++) {
                    MacroItem item = macroItems.get(i);
                    MacroItem preItem = macroItems.get(i == 0 ? macroItems.size() - 1 : i - 1);
                    MacroPacket packet = new MacroPacket();
                    packet.index = i;
                    packet.macroCode = macroCode;
                    packet.keyCode = item.keyCode;
                    // The fields cross over: the item's duration goes into interval, and the
                    // previous item's interval goes into during. Items A(duration 10, interval 20)
                    // and B(duration 30, interval 40) give A during 40, interval 10 and B during
                    // 20, interval 30.
                    packet.interval = item.duration;
                    packet.during = preItem.interval;
                    // Repeat is taken from the switch state on screen, not from the stored
                    // program.
                    packet.repeat = macroBinding.swRepeat.isChecked() ? 1 : 0;
                    // Both times are cast to short, so values above 32767 wrap to negative
                    // numbers.
                    Gamepad_P50.instance.writeMacro(packet.macroCode, packet.index, packet.repeat, packet.keyCode, (short) packet.during, (short) packet.interval);
                }
            }
        } else {
            // Packets from the parser already carry during and interval. Only the index, slot, key
            // mask and repeat are filled in below.
            List<MacroPacket> packets = MacroParser.toPackets(macroAdapter.getData());
            if (packets.size() == 0) {
                Gamepad_P50.instance.writeMacro(macroCode, 0, 0, 0, (short) 0, (short) 0);
            } else {
                for (int i = 0; i < packets.size(); i++) {
                    MacroPacket packet = packets.get(i);
                    packet.index = i;
                    packet.macroCode = macroCode;
                    // Combine all pressed codes of the packet into one bitmask
                    packet.keyCode = 0;
                    // For example, codes 0x01 and 0x04 give a keyCode of 0x05.
                    for (Integer code : packet.codes) {
                        packet.keyCode |= code;
                    }
                    packet.repeat = macroBinding.swRepeat.isChecked() ? 1 : 0;
                    Gamepad_P50.instance.writeMacro(packet.macroCode, packet.index, packet.repeat, packet.keyCode, (short) packet.during, (short) packet.interval);
                }
            }
        }
        // A single saveFlash follows all the writes of whichever branch ran.
        Gamepad_P50.instance.saveFlash();
    }

    /**
     * Shows the remap panel for code and hides the macro panel. A first inflate runs
     * initSettingsStub synchronously through the listener, so settingsBinding and pickAdapter are
     * ready for the lines below. The list preselects code's current target, or code itself when it
     * has no mapping.
     */
    private void showSettingsContainer(int code) {
        binding.imgDefault.setVisibility(View.GONE);
        if (settingsBinding == null) {
            binding.stubSettings.inflate();
        } else {
            settingsBinding.getRoot().setVisibility(View.VISIBLE);
        }
        if (macroBinding != null) {
            macroBinding.getRoot().setVisibility(View.GONE);
        }
        settingsBinding.tvSettingsTitle.setText(getString(R.string.p50_button_settings_title, getString(KeyHelper.getStringResByCode(code))));
        pickAdapter.setSelectedCode(binding.gamepad.getKeymap().get(code, code));
        setTab(code);
    }

    /**
     * A first inflate runs initMacroStub synchronously, so macroAdapter exists below. M1 selects
     * macroArray[0]; any other code, including M2, selects macroArray[1]. The selection resets to
     * -1, and the repeat switch follows the program.
     */
    private void showMacroContainer(int code) {
        binding.imgDefault.setVisibility(View.GONE);
        if (macroBinding == null) {
            binding.stubMacro.inflate();
        } else {
            macroBinding.getRoot().setVisibility(View.VISIBLE);
        }
        if (settingsBinding != null) {
            settingsBinding.getRoot().setVisibility(View.GONE);
        }
        macroBinding.tvMacroTitle.setText(getString(R.string.p50_button_macro_title, getString(KeyHelper.getStringResByCode(code))));
        MacroProgram macro = code == Cons_P50.KEYCODE_BUTTON_M1 ? macroArray[0] : macroArray[1];
        macroAdapter.setData(macro.list);
        macroAdapter.setSelected(-1);
        macroAdapter.notifyDataSetChanged();
        macroBinding.swRepeat.setChecked(macro.repeat == 1);
    }

    /**
     * For an edit, position is the item to change; for a new step, it is the item after which the
     * step goes. The dialog is built once and reused, but its listener is replaced on each call so
     * it captures the current position and mode.
     */
    private void showMacroButtonDialog(int position, boolean create) {
        if (getContext() == null) {
            return;
        }
        if (buttonDialog == null) {
            buttonDialog = new MacroButtonDialog(getContext());
        }
        buttonDialog.setOnKeySelectedListener(keyCode -> {
            MacroProgram macro = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ? macroArray[0] : macroArray[1];
            // A new step starts with duration and interval 15. It is inserted into the selected
            // program's list, and the adapter expands the new row.
            if (create) {
                MacroItem item = new MacroItem();
                item.keyCode = keyCode;
                item.duration = 15;
                item.interval = 15;
                macro.list.add(position + 1, item);
                macroAdapter.expand(position + 1);
            } else {
                macro.list.get(position).keyCode = keyCode;
                macroAdapter.notifyDataSetChanged();
            }
        });
        if (!buttonDialog.isShowing()) {
            buttonDialog.show();
        }
        // The key lookup runs after show, and the null check skips preselection when the buttons
        // view is not found.
        if (!create) {
            int selectedKeyCode = macroAdapter.getData().get(position).keyCode;
            MacroButtonsView vButtons = buttonDialog.findViewById(R.id.v_buttons);
            if (vButtons != null) {
                vButtons.setSelectedCode(selectedKeyCode);
            }
        }
    }

    /**
     * The dialog and its callback are built only once. The callback reads the selected button, the
     * adapter and sync when it is confirmed, not when it is built.
     */
    private void showMacroClearDialog() {
        if (getContext() == null) {
            return;
        }
        if (clearDialog == null) {
            clearDialog = new ConfirmDialog(getContext());
            clearDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onPositive(Dialog dialog) {
                    // Clears the shown list locally. Only when the device is connected and sync is
                    // on does it write an all-zero step for the slot and save. No loading dialog
                    // or toast is shown on this path.
                    macroAdapter.setSelected(-1);
                    macroAdapter.getData().clear();
                    macroAdapter.notifyDataSetChanged();
                    if (Gamepad_P50.instance.isConnected() && sync) {
                        int macroCode = binding.gamepad.getSelectedCode();
                        if (isSwitchMacro) {
                            // The same slot swap as in syncMacro, written as two conditional
                            // assignments; the second again tests the original selected code.
                            macroCode = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ? Cons_P50.KEYCODE_BUTTON_M2 : macroCode;
                            macroCode = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M2 ? Cons_P50.KEYCODE_BUTTON_M1 : macroCode;
                        }
                        Gamepad_P50.instance.writeMacro(macroCode, 0, 0, 0, (short) 0, (short) 0);
                        Gamepad_P50.instance.saveFlash();
                    }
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

    /**
     * Reuses one dialog and replaces its callback on each call. Press type 2 sets the selected
     * item's duration and 3 its interval. Any other type changes nothing but still refreshes the
     * list.
     */
    private void showMacroTimeDialog() {
        if (getContext() == null) {
            return;
        }
        if (timeDialog == null) {
            timeDialog = new MacroTimeDialog(getContext());
        }
        timeDialog.setCallback(time -> {
            MacroProgram macro = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ? macroArray[0] : macroArray[1];
            int selected = macroAdapter.getSelected();
            int pressType = macroAdapter.getPressType();
            // Uses the adapter's selected index, so an item must be selected when a time is
            // chosen.
            MacroItem item = macro.list.get(selected);
            if (pressType == 2) {
                item.duration = time;
            }
            if (pressType == 3) {
                item.interval = time;
            }
            macroAdapter.notifyDataSetChanged();
        });
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
        // The label follows the same rule: press type 2 shows the duration label, and any other
        // type the interval label.
        TextView tvLabel = timeDialog.findViewById(R.id.tv_label);
        if (tvLabel != null) {
            tvLabel.setText(macroAdapter.getPressType() == 2 ? R.string.p50_button_macro_time_duration : R.string.p50_button_macro_time_interval);
        }
    }

    /**
     * Shows one reused loading dialog and updates its message; nothing happens when the fragment
     * has no context.
     */
    private void showLoadingDialog(String text) {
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
            tvMsg.setText(text);
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void setTab(int code) {
        setTurboTab(code);
    }

    /**
     * Resets the panel to the remap tab, then shows the tab switch only for the eight
     * turbo-capable buttons. A button with no turbo entry yet gets a new one with only its code
     * set, and the turbo controls then show that entry's level and mode.
     */
    private void setTurboTab(int code) {
        settingsBinding.switchTab.setProgress(0.0F);
        settingsBinding.rvButton.setVisibility(View.VISIBLE);
        settingsBinding.groupTurbo.setVisibility(View.GONE);
        // Only these buttons support turbo
        if (code == Cons_P50.KEYCODE_BUTTON_A
                || code == Cons_P50.KEYCODE_BUTTON_B
                || code == Cons_P50.KEYCODE_BUTTON_X
                || code == Cons_P50.KEYCODE_BUTTON_Y
                || code == Cons_P50.KEYCODE_BUTTON_L1
                || code == Cons_P50.KEYCODE_BUTTON_R1
                || code == Cons_P50.KEYCODE_BUTTON_L2
                || code == Cons_P50.KEYCODE_BUTTON_R2) {
            settingsBinding.switchTab.setVisibility(View.VISIBLE);
            ButtonTurbo turbo = turboArray.get(code);
            if (turbo == null) {
                turbo = new ButtonTurbo();
                turbo.code = code;
                turboArray.put(code, turbo);
            }
            settingsBinding.sliderTurbo.setProgress(turbo.level);
            settingsBinding.switchTurbo.setProgress(turbo.mode);
        } else {
            settingsBinding.switchTab.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when syncing. It writes one from-to mapping and saves, or shows a toast when
     * disconnected; the local keymap was already changed in either case.
     */
    private void writeMapping(int fromCode, int toCode) {
        if (Gamepad_P50.instance.isConnected()) {
            Gamepad_P50.instance.writeButton(fromCode, toCode);
            Gamepad_P50.instance.saveFlash();
        } else {
            Toast.makeText(getContext(), R.string.p50_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes and saves only when syncing. Either way, the entry is stored in turboArray and the
     * whole array is passed to the gamepad view.
     */
    private void writeTurbo(ButtonTurbo turbo) {
        if (sync) {
            Gamepad_P50.instance.writeTurbo(turbo.code, turbo.mode, turbo.level);
            Gamepad_P50.instance.saveFlash();
        }
        turboArray.put(turbo.code, turbo);
        binding.gamepad.setTurboArray(turboArray);
    }

    /**
     * Requires the view to exist, since it goes through binding.
     */
    public void setKeymap(SparseIntArray value) {
        binding.gamepad.setKeymap(value);
    }

    public SparseIntArray getKeymap() {
        return binding.gamepad.getKeymap();
    }

    /**
     * Keeps the given array itself, so later turbo edits also change the caller's array.
     */
    public void setTurboArray(SparseArray<ButtonTurbo> value) {
        turboArray = value;
        binding.gamepad.setTurboArray(value);
        if (settingsBinding != null && settingsBinding.getRoot().getVisibility() == View.VISIBLE
                && settingsBinding.switchTab.getVisibility() == View.VISIBLE) {
            int code = binding.gamepad.getSelectedCode();
            ButtonTurbo turbo = turboArray.get(code);
            // When the turbo tab is available, the controls are refreshed at once, and a missing
            // entry is created as in setTurboTab.
            if (turbo == null) {
                turbo = new ButtonTurbo();
                turbo.code = code;
                turboArray.put(code, turbo);
            }
            settingsBinding.sliderTurbo.setProgress(turbo.level);
            settingsBinding.switchTurbo.setProgress(turbo.mode);
        }
    }

    public SparseArray<ButtonTurbo> getTurboArray() {
        return turboArray;
    }

    /**
     * On swapped models, swaps the elements of the given array in place, so the caller's array is
     * reordered. For example, given {x, y}, M1 shows y and M2 shows x, while getMacroArray returns
     * {x, y}.
     */
    public void setMacroArray(MacroProgram[] value) {
        macroArray = value;
        if (isSwitchMacro) {
            MacroProgram temp = macroArray[0];
            macroArray[0] = macroArray[1];
            macroArray[1] = temp;
        }
        binding.gamepad.setMacroArray(value);
        // Updates the editor only when it is visible: ends the pull-to-refresh and clears a
        // selection past the end of the new list.
        if (macroBinding != null && macroBinding.getRoot().getVisibility() == View.VISIBLE) {
            macroBinding.vRefresh.finishRefreshing();
            MacroProgram macro = binding.gamepad.getSelectedCode() == Cons_P50.KEYCODE_BUTTON_M1 ? macroArray[0] : macroArray[1];
            if (macroAdapter.getSelected() >= macro.list.size()) {
                macroAdapter.setSelected(-1);
            }
            macroAdapter.setData(macro.list);
            macroAdapter.notifyDataSetChanged();
            macroBinding.swRepeat.setChecked(macro.repeat == 1);
        }
    }

    /**
     * Returns the order the device uses: a new array {macroArray[1], macroArray[0]} on swapped
     * models, otherwise the fragment's own array.
     */
    public MacroProgram[] getMacroArray() {
        if (isSwitchMacro) {
            return new MacroProgram[]{macroArray[1], macroArray[0]};
        }
        return macroArray;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        // Any response with cmd 12 closes the loading dialog that syncMacro opened.
        if (event.cmd == 12) {
            // macroAdapter stays null until the macro panel is first shown.
            if (macroAdapter != null) {
                macroAdapter.notifyDataSetChanged();
            }
            dismissLoadingDialog();
        }
    }

    /**
     * Passes live stick offsets and pressed buttons to the gamepad view. It runs on the main
     * thread while registered, that is between onCreateView and onDestroyView, when binding is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestDataEvent(DevTestDataEvent event) {
        binding.gamepad.setLeftOffset(event.testData.lx, event.testData.ly);
        binding.gamepad.setRightOffset(event.testData.rx, event.testData.ry);
        binding.gamepad.setPressArray(event.testData.pressMap);
    }

}
