/*
 * Shows the gamepad's button configuration screen. It edits key mapping, turbo, trigger range and
 * a macro sequence, keeping the values in local fields and in the gamepad view. Tapping a key on
 * the gamepad view lazily inflates one of two ViewStub panels: key code 18 opens the macro panel
 * and every other code opens the settings panel, with the other panel hidden. Each edit is sent to
 * the connected Gamepad_P20 only when the sync argument is true. The public getters and setters
 * let a host move the whole configuration in and out, but they use binding, so they need the view
 * to exist. Two EventBus subscriptions feed live test input to the gamepad view and close the
 * macro loading dialog.
 */
package com.lanvaro.p20.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20FragmentButtonBinding;
import com.lanvaro.p20.databinding.P20StubButtonMacroBinding;
import com.lanvaro.p20.databinding.P20StubButtonSettingsBinding;
import com.lanvaro.p20.device.AxisConfig;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.device.MacroSection;
import com.lanvaro.p20.device.TurboConfig;
import com.lanvaro.p20.event.DevMacroRespEvent;
import com.lanvaro.p20.event.DevTestEvent;
import com.lanvaro.p20.ui.adapter.MacroItemAdapter;
import com.lanvaro.p20.ui.adapter.MappingAdapter;
import com.lanvaro.p20.ui.bean.MacroItem;
import com.lanvaro.p20.ui.dialog.LoadingDialog;
import com.lanvaro.p20.ui.dialog.MacroButtonDialog;
import com.lanvaro.p20.ui.dialog.MacroTimeDialog;
import com.lanvaro.p20.ui.widget.MacroButtonView;
import com.lanvaro.p20.ui.widget.MappingDivide;
import com.lanvaro.p20.ui.widget.P20ScopeSlider;
import com.lanvaro.p20.util.KeyHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ButtonFragment extends Fragment {
    private P20FragmentButtonBinding binding;
    private P20StubButtonSettingsBinding settingsBinding;
    private P20StubButtonMacroBinding macroBinding;

    private LoadingDialog loadingDialog;
    private MacroButtonDialog buttonDialog;
    private MacroTimeDialog timeDialog;

    private MappingAdapter mappingAdapter;
    private MacroItemAdapter macroAdapter;

    /**
     * Turbo settings keyed by source key code; an entry is created by setTurboTab the first time a
     * key's settings panel is shown, so the turbo callbacks can fetch it without creating one.
     */
    private SparseArray<TurboConfig> turboArray = new SparseArray<>();
    /**
     * Trigger settings for the two axes; key code 15 edits ltConfig and 16 edits rtConfig
     * throughout this class.
     */
    private AxisConfig ltConfig = new AxisConfig(AxisConfig.OBJECT_LT);
    private AxisConfig rtConfig = new AxisConfig(AxisConfig.OBJECT_RT);

    /**
     * The same list object is handed to MacroItemAdapter, so adds and removes here show up after
     * notifyDataSetChanged without copying.
     */
    private List<MacroItem> macroArray = new ArrayList<>();
    private boolean isMacroLoop;

    /**
     * When false, edits only change the fields and the gamepad view, and the write* methods return
     * before touching the device.
     */
    private boolean sync;

    /**
     * The flag travels in the arguments Bundle, so onCreateView can read it again when the
     * fragment is recreated.
     */
    public static ButtonFragment getInstance(boolean sync) {
        ButtonFragment fragment = new ButtonFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync", sync);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the two subscribers only run while
        // binding is set.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            sync = getArguments().getBoolean("sync");
        }
        binding = P20FragmentButtonBinding.inflate(inflater);
        // ViewStub calls this listener synchronously inside inflate(), so settingsBinding and the
        // adapters exist by the time showSettingsContainer carries on after inflating.
        binding.stubSettings.setOnInflateListener((stub, inflated) -> {
            settingsBinding = P20StubButtonSettingsBinding.bind(inflated);
            initStubSettings();
        });
        binding.stubMacro.setOnInflateListener((stub, inflated) -> {
            macroBinding = P20StubButtonMacroBinding.bind(inflated);
            initStubMacro();
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Key code 18 goes to the macro panel; any other selected key goes to the settings panel.
        binding.gamepad.setOnSelectedListener(keyCode -> {
            if (keyCode == 18) {
                showMacroContainer(keyCode);
            } else {
                showSettingsContainer(keyCode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        // Clearing the stub bindings makes the show methods inflate the new view's stubs instead
        // of touching views from the destroyed layout.
        binding = null;
        settingsBinding = null;
        macroBinding = null;
    }

    // 初始化按键设置容器
    private void initStubSettings() {
        settingsBinding.rvButton.setAdapter(mappingAdapter = new MappingAdapter());
        // Adding the decoration is posted to the RecyclerView's message queue rather than done
        // during setup.
        settingsBinding.rvButton.post(() -> {
            settingsBinding.rvButton.addItemDecoration(new MappingDivide(4));
        });
        // Stores the chosen target code under the currently selected physical key in the gamepad
        // view's keymap, redraws it, and sends the pair only when sync is on; writeMapping itself
        // does not check sync.
        mappingAdapter.setCallback((position) -> {
            // 设置映射
            int dstCode = mappingAdapter.getSelectedCode();
            int srcCode = binding.gamepad.getSelectedCode();
            binding.gamepad.getKeymap().put(srcCode, dstCode);
            binding.gamepad.invalidate();
            if (sync) writeMapping(srcCode, dstCode);
        });

        settingsBinding.switchTab.setCallback(position -> setSettingsPedal(position));
        settingsBinding.sliderTurbo.setCallback(level -> {
            // 设置连发
            int srcCode = binding.gamepad.getSelectedCode();
            // The slider and switch stay consistent: for example, dragging the level from 0 to 3
            // while mode is 0 turns mode to 1, and dragging back to 0 turns mode to 0, then the
            // switch is moved to match.
            TurboConfig config = turboArray.get(srcCode);
            config.level = level;

            // 关 > 开
            if (config.mode == 0 && config.level > 0) {
                config.mode = 1;
            }
            // 开 > 关
            if (config.mode != 0 && config.level == 0) {
                config.mode = 0;
            }
            settingsBinding.switchTurbo.setProgress(config.mode);

            turboArray.put(srcCode, config);
            writeTurboConfig(config);
        });
        settingsBinding.switchTurbo.setCallback(mode -> {
            // 连发模式
            int srcCode = binding.gamepad.getSelectedCode();
            TurboConfig config = turboArray.get(srcCode);
            // The reverse coupling: switching off (mode 0) zeroes a nonzero level, and switching
            // on with level 0 sets level to 1, then the slider is moved to match.
            config.mode = mode;

            // 开 > 关
            if (config.mode == 0 && config.level > 0) {
                config.level = 0;
            }
            // 关 > 开
            if (config.mode != 0 && config.level == 0) {
                config.level = 1;
            }
            settingsBinding.sliderTurbo.setProgress(config.level);

            turboArray.put(srcCode, config);
            writeTurboConfig(config);
        });

        // Only the stop events write; dragging callbacks do nothing, and a selected key other than
        // 15 or 16 leaves both configs unchanged.
        settingsBinding.sliderTrigger.setCallback(new P20ScopeSlider.Callback() {
            @Override
            public void onMinStop(int level) {
                switch (binding.gamepad.getSelectedCode()) {
                    case 15:
                        ltConfig.deadLv = level;
                        writeTriggerConfig(ltConfig);
                        break;
                    case 16:
                        rtConfig.deadLv = level;
                        writeTriggerConfig(rtConfig);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onMaxStop(int level) {
                switch (binding.gamepad.getSelectedCode()) {
                    case 15:
                        // The upper handle is stored inverted: releasing it at 80 gives boundLv
                        // 20, and setTriggerTab turns it back into a max of 100 - 20 = 80.
                        ltConfig.boundLv = 100 - level;
                        writeTriggerConfig(ltConfig);
                        break;
                    case 16:
                        rtConfig.boundLv = 100 - level;
                        writeTriggerConfig(rtConfig);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onMinDragging(int progress) {

            }

            @Override
            public void onMaxDragging(int progress) {

            }
        });
    }

    // 初始化宏设置容器
    private void initStubMacro() {
        // Seeds the switch from isMacroLoop, which setMacroLoop may have set before this panel was
        // first inflated.
        macroBinding.swRepeat.setChecked(isMacroLoop);
        macroBinding.swRepeat.setOnClickListener(v -> {
            isMacroLoop = macroBinding.swRepeat.isChecked();
            writeMacroLoop(isMacroLoop);
            binding.gamepad.setMacroLoop(isMacroLoop);
        });
        macroBinding.switchButton.setCallback(mode -> {
            switch (mode) {
                case 0:
                    // Mode 0 adds a key after the selected item, or after the last item when
                    // nothing is selected; with an empty list getSelected() is -1 and the new item
                    // goes in at index 0.
                    if (macroAdapter.getSelected() == -1 && macroArray.size() > 0) {
                        showMacroButtonDialog(macroArray.size() - 1, true);
                    } else {
                        showMacroButtonDialog(macroAdapter.getSelected(), true);
                    }
                    break;
                case 1:
                    // Clearing only changes the local list; the device is unchanged until mode 2
                    // writes the sections.
                    macroArray.clear();
                    macroAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Each section's delay is the previous item's interval, wrapping so the first
                    // item takes the last one's: intervals 10, 20, 30 give delays 30, 10, 20.
                    List<MacroSection> sections = new ArrayList<>();
                    for (int i = 0; i < macroArray.size(); i++) {
                        MacroItem item = macroArray.get(i);
                        MacroItem lastItem = macroArray.get(i == 0 ? macroArray.size() - 1 : i - 1);
                        MacroSection section = new MacroSection(item.code);
                        section.duration = item.duration;
                        section.delay = lastItem.interval;
                        sections.add(section);
                    }
                    writeMacros(sections);
                    break;
            }
        });
        // The adapter keeps its selection and press type, which the dialogs read back when a value
        // is picked.
        macroBinding.rvMacro.setAdapter(macroAdapter = new MacroItemAdapter(macroArray));
        macroAdapter.setItemCallback(new MacroItemAdapter.ItemCallback() {
            @Override
            public void onClickDuration(int position) {
                showMacroTimeDialog();
            }

            @Override
            public void onClickInterval(int position) {
                showMacroTimeDialog();
            }

            @Override
            public void onClickAdjust(int position) {
                showMacroButtonDialog(position, false);
            }

            @Override
            public void onClickRemove(int position) {
                // Selection is reset to -1 because indices shift after removal.
                macroArray.remove(position);
                macroAdapter.setSelected(-1);
                macroAdapter.notifyDataSetChanged();
            }
        });
    }


    // 显示按键设置容器
    private void showSettingsContainer(int keyCode) {
        binding.imgDefault.setVisibility(View.GONE);
        // The first call inflates the stub, whose listener binds and initialises it; later calls
        // just make it visible again.
        if (settingsBinding == null) {
            binding.stubSettings.inflate();
        } else {
            settingsBinding.getRoot().setVisibility(View.VISIBLE);
        }

        // 标题
        settingsBinding.tvSettingsTitle.setText(getString(R.string.p20_button_setting_title, getString(KeyHelper.getPhyStringResByCode(keyCode))));
        // 可选按键
        mappingAdapter.setSelectedCode(binding.gamepad.getKeymap().get(keyCode, KeyHelper.getDefaultFuncCodeByPhyCode(keyCode)));
        // 设置 tab
        setTabs(keyCode);
        // Only one panel is visible at a time; the macro panel may not be inflated yet.
        if (macroBinding != null) {
            macroBinding.getRoot().setVisibility(View.GONE);
        }


    }

    // 显示宏设置容器
    private void showMacroContainer(int keyCode) {
        binding.imgDefault.setVisibility(View.GONE);
        if (macroBinding == null) {
            binding.stubMacro.inflate();
        } else {
            macroBinding.getRoot().setVisibility(View.VISIBLE);
        }

        // 标题
        macroBinding.tvMacroTitle.setText(getString(R.string.p20_button_macro_title, getString(KeyHelper.getPhyStringResByCode(keyCode))));
        if (settingsBinding != null) {
            settingsBinding.getRoot().setVisibility(View.GONE);
        }

    }

    // 设置 tab
    private void setTabs(int keyCode) {
        // 设置夹
        settingsBinding.switchTab.setProgress(0f);
        // Each newly selected key opens on the mapping tab, with turbo and trigger controls
        // reloaded for that key.
        setSettingsPedal(0);

        // 连发
        setTurboTab(keyCode);

        // 扳机
        setTriggerTab(keyCode);
    }

    // 设置夹 tab 切换
    private void setSettingsPedal(int position) {
        // Tab 0 shows the mapping list, 1 the turbo group and 2 the trigger range group.
        settingsBinding.rvButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        settingsBinding.groupHits.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        settingsBinding.groupScope.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    // 连发
    private void setTurboTab(int keyCode) {
        // Creates and stores a default TurboConfig on first visit, which the turbo callbacks rely
        // on later.
        TurboConfig config = turboArray.get(keyCode);
        if (config == null) {
            config = new TurboConfig(keyCode);
            turboArray.put(keyCode, config);
        }
        settingsBinding.sliderTurbo.setProgress(config.level);
        settingsBinding.switchTurbo.setProgress(config.mode);
    }

    // 扳机
    private void setTriggerTab(int keyCode) {
        // Only keys 15 and 16 have trigger values; for other keys the slider keeps whatever range
        // it last showed.
        if (keyCode == 15 || keyCode == 16) {
            AxisConfig config = keyCode == 15 ? ltConfig : rtConfig;
            settingsBinding.sliderTrigger.setMin(config.deadLv);
            settingsBinding.sliderTrigger.setMax(100 - config.boundLv);
        }
    }

    // 显示宏键弹窗
    private void showMacroButtonDialog(int position, boolean isAdd) {
        if (getContext() == null) {
            return;
        }

        // The dialog is created once and reused, but its listener is replaced on every call so it
        // captures the current position and isAdd.
        if (buttonDialog == null) {
            buttonDialog = new MacroButtonDialog(getContext());
        }
        buttonDialog.setOnKeySelectedListener(keyCode -> {
            if (isAdd) {
                MacroItem item = new MacroItem(keyCode);
                item.duration = 10;
                item.interval = 10;
                // Inserts right after position with default duration and interval of 10 each.
                macroArray.add(position + 1, item);
            } else {
                MacroItem item = macroArray.get(position);
                item.code = keyCode;
            }
            macroAdapter.notifyDataSetChanged();
        });
        if (!buttonDialog.isShowing()) {
            buttonDialog.show();
        }
        // When adjusting, the grid is preselected with the item's current key; this lookup runs
        // after show().
        if (!isAdd) {
            int keyCode = macroArray.get(position).code;
            MacroButtonView keyboardView = buttonDialog.findViewById(R.id.v_buttons);
            keyboardView.setSelectedCode(keyCode);
        }
    }

    // 显示宏时弹窗
    private void showMacroTimeDialog() {
        if (getContext() == null) {
            return;
        }

        if (timeDialog == null) {
            timeDialog = new MacroTimeDialog(getContext());
        }
        // Writes the picked value into the adapter's selected item: press type 2 sets duration, 3
        // sets interval, and other types change nothing but still refresh.
        timeDialog.setCallback(duration -> {
            MacroItem item = macroArray.get(macroAdapter.getSelected());
            if (macroAdapter.getPressType() == 2) {
                item.duration = duration;
            }
            if (macroAdapter.getPressType() == 3) {
                item.interval = duration;
            }
            macroAdapter.notifyDataSetChanged();
        });
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
        // The label follows the same press type, with any type other than 2 labelled as interval
        // time.
        TextView tvLabel = timeDialog.findViewById(R.id.tv_label);
        if (tvLabel != null) {
            tvLabel.setText(macroAdapter.getPressType() == 2
                    ? R.string.p20_dialog_macro_duration_time
                    : R.string.p20_dialog_macro_interval_time);
        }
    }

    /**
     * Reuses a single dialog and only updates its message if it is already showing; onDevMacroResp
     * closes it.
     */
    private void showLoadingDialog(String message) {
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
            tvMsg.setText(message);
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    // 按键映射
    private void writeMapping(int srcCode, int dstCode) {
        // Shows a short toast instead of writing when the gamepad is not connected.
        if (Gamepad_P20.instance.isConnected()) {
            Gamepad_P20.instance.writeKeymap(srcCode, dstCode);
        } else {
            Toast.makeText(getContext(), R.string.p20_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    // 连发
    private void writeTurboConfig(TurboConfig config) {
        // The gamepad view gets the turbo map even when sync is off, so the screen reflects local
        // edits.
        binding.gamepad.setTurboArray(turboArray);
        if (!sync) {
            return;
        }
        if (Gamepad_P20.instance.isConnected()) {
            Gamepad_P20.instance.writeTurbo(config.code, config.mode, config.level);
        } else {
            Toast.makeText(getContext(), R.string.p20_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    // 扳机键
    private void writeTriggerConfig(AxisConfig config) {
        if (!sync) {
            return;
        }
        if (Gamepad_P20.instance.isConnected()) {
            Gamepad_P20.instance.writeStick(config.object, config.replace, config.deadLv, config.boundLv);
        } else {
            Toast.makeText(getContext(), R.string.p20_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    // 宏键
    private void writeMacros(List<MacroSection> sections) {
        if (!sync) {
            return;
        }
        if (Gamepad_P20.instance.isConnected()) {
            showLoadingDialog(getString(R.string.p20_dialog_macro_synchronising));
            // Always writes 16 slots, filling those past the section list with zeros; sections
            // beyond index 15 are not written.
            for (int i = 0; i < 16; i++) {
                if (i < sections.size()) {
                    MacroSection section = sections.get(i);
                    Gamepad_P20.instance.writeMacro(i, section.code, section.duration, section.delay);
                } else {
                    Gamepad_P20.instance.writeMacro(i, 0, 0, 0);
                }
            }
        } else {
            Toast.makeText(getContext(), R.string.p20_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    // 循环宏
    private void writeMacroLoop(boolean loop) {
        if (!sync) {
            return;
        }
        if (Gamepad_P20.instance.isConnected()) {
            Gamepad_P20.instance.writeMacroLoop(loop);
        } else {
            Toast.makeText(getContext(), R.string.p20_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    // 设置映射
    public void setKeymap(SparseIntArray keymap) {
        // Goes straight to the gamepad view, so it needs onCreateView to have run.
        binding.gamepad.setKeymap(keymap);
    }

    public SparseIntArray getKeymap() {
        return binding.gamepad.getKeymap();
    }

    // 设置连发
    public void setTurboArray(SparseArray<TurboConfig> array) {
        // The array is shared by reference with both this field and the gamepad view, so later
        // turbo edits change the caller's array.
        turboArray = array;
        binding.gamepad.setTurboArray(array);
    }

    public SparseArray<TurboConfig> getTurboArray() {
        return turboArray;
    }

    // 设置宏
    public void setMacroArray(List<MacroItem> array) {
        // The caller's list is kept, not copied, so later edits change it. The adapter is
        // refreshed whenever the macro panel is inflated, and a selection past the end of the new
        // list is cleared.
        macroArray = array;
        if (macroBinding != null) {
            if (macroAdapter.getSelected() >= array.size()) {
                macroAdapter.setSelected(-1);
            }
            macroAdapter.setData(array);
            macroAdapter.notifyDataSetChanged();
        }
    }

    public List<MacroItem> getMacroArray() {
        return macroArray;
    }

    // 设置扳机
    public void setTriggerArray(AxisConfig[] array) {
        // Expects LT at index 0 and RT at index 1; the trigger slider picks them up the next time
        // key 15 or 16 is selected.
        ltConfig = array[0];
        rtConfig = array[1];
    }

    public AxisConfig[] getTriggerArray() {
        // A new array is returned, but it holds the same config objects that this fragment keeps
        // editing.
        return new AxisConfig[]{ltConfig, rtConfig,};
    }

    // 设置循环宏
    public void setMacroLoop(boolean loop) {
        isMacroLoop = loop;
        binding.gamepad.setMacroLoop(loop);
        // The switch is touched whenever the panel is inflated; initStubMacro reads isMacroLoop
        // when the stub is first inflated.
        if (macroBinding != null) {
            macroBinding.swRepeat.setChecked(loop);
        }
    }

    public boolean getMacroLoop() {
        return isMacroLoop;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestEvent(DevTestEvent event) {
        // Mirrors live input from the device test data onto the gamepad drawing: pressed keys,
        // both trigger values and both stick offsets, then redraws.
        binding.gamepad.setPressArray(event.testData.pressArray);
        binding.gamepad.setLeftTrigger(event.testData.lt);
        binding.gamepad.setRightTrigger(event.testData.rt);
        binding.gamepad.setLeftOffset(event.testData.lx, event.testData.ly);
        binding.gamepad.setRightOffset(event.testData.rx, event.testData.ry);
        binding.gamepad.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevMacroResp(DevMacroRespEvent event) {
        // Index 15 is the last of the 16 slots written by writeMacros, so its response closes the
        // loading dialog.
        if (event.index == 15) {
            dismissLoadingDialog();
        }
    }
}
