/*
 * Edits the settings of the controller key currently selected in the shared MainModel: which
 * record it maps to, its turbo mode and level, and for four axis-backed keys a dead-zone range and
 * a replacement action. Each selection change rebuilds the title, tabs and visible sections from
 * the profile, and every edit goes back through a model setter. The axis and turbo sections sit in
 * ViewStubs that are inflated only when their tab is first shown, so their fields stay null until
 * then, and code that touches them checks viewAxis or viewTurbo first. A macro event with keyCode
 * 0 reloads the whole profile into the views.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.AxisData;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.KeyHelper;
import com.lanvaro.p20pro.device.TurboData;
import com.lanvaro.p20pro.device.event.P20ProMacroEvent;
import com.lanvaro.p20pro.ui.adapter.AxisReplaceAdapter;
import com.lanvaro.p20pro.ui.adapter.ButtonAdapter;
import com.lanvaro.p20pro.ui.dialog.P20ProConfirmDialog;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.widget.ButtonDivide;
import com.lanvaro.p20pro.ui.widget.P20ProDoubleSeekbar;
import com.lanvaro.p20pro.ui.widget.P20ProSwitch;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ButtonFragment extends Fragment {
    private MainModel model;

    /**
     * Selected key; every listener reads this field when it fires, so edits always target the key
     * currently shown.
     */
    private int key;
    private boolean isPink;
    private AppCompatTextView tvTitle;
    private P20ProSwitch tab;
    private RecyclerView rvButton;
    private ButtonAdapter buttonAdapter;
    private AppCompatTextView tvLeft, tvRight, tvLevel;
    private P20ProDoubleSeekbar sbScope;
    private View blockReplace;
    private AppCompatTextView tvScope, tvReplaceValue;
    private PopupWindow popAxisReplace;
    private P20ProConfirmDialog resetDialog;
    private Group groupReplace;
    private SeekBar sbLevel;
    private P20ProSwitch swTurbo;
    private ViewStub stubAxis, stubTurbo;
    private View viewAxis, viewTurbo;

    /**
     * Last tab index per key, so returning to a key restores its tab; keys not seen yet default to
     * index 0.
     */
    private final SparseIntArray tabArray = new SparseIntArray();
    /**
     * Value label inside the replace popup, separate from tvReplaceValue in the axis section.
     */
    private AppCompatTextView popReplaceValue;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read at attach time because onCreateView picks the layout from it, and the adapter and
        // popup styling use it later.
        isPink = ((String) SpUtil.getParam(context, "com.lanvaro.device.p20pro.SP_THEME", "black")).equals("pink");

        // init model
        model = new ViewModelProvider(requireActivity()).get(MainModel.class);

        // listen
        model.selectedKey.observe(this, key -> {
            // With the fragment as lifecycle owner, delivery waits until it is started, which is
            // after onViewCreated has bound these views.
            this.key = key;
            // 0 marks a plain button; keys 13, 14, 15 and 16 map to axis objects 1, 2, 5 and 6.
            int axisObj = getAxisObject(key);

            // set title
            tvTitle.setText(getString(R.string.p20_pro_buttons_title, getString(KeyHelper.getObjectString(key))));

            // set tab
            String[] tabs;
            // Plain buttons get two tabs (record list, turbo); axis keys get three, where 0 is the
            // axis section, 1 the list and 2 turbo, matching onTabChanged.
            if (axisObj == 0) tabs = getResources().getStringArray(R.array.p20_pro_button_tab);
            else tabs = getResources().getStringArray(R.array.p20_pro_trigger_tab);
            tab.setEntries(tabs);
            // Restoring the tab runs onTabChanged first, which inflates any stub it needs before
            // the turbo and axis values below are filled in.
            int tabIndex = tabArray.get(key, 0);
            tab.setProgress(tabIndex);
            onTabChanged(key, tabIndex);

            // The profile must already be loaded; a null value throws here.
            DeviceProfile profile = Objects.requireNonNull(model.profile.getValue());
            // set button record
            int record = profile.keymap.get(key, 0);
            buttonAdapter.setSelected(record);

            // set turbo
            TurboData turboData = profile.turboArray.get(key);
            // Skipped while turbo is not inflated; its inflate listener loads the stored values
            // itself.
            if (turboData != null && viewTurbo != null) {
                sbLevel.setProgress(turboData.level);
                swTurbo.setProgress(turboData.mode);
            }

            // set axis
            if (axisObj != 0 && viewAxis != null) {
                AxisData axisData = profile.axisArray.get(axisObj);

                // The seekbar holds the right dead zone as an upper bound: deadZone {10, 20} gives
                // min 10 and max 80, while the right label reads 20%.
                sbScope.setMin(axisData.deadZone[0]);
                sbScope.setMax(100 - axisData.deadZone[1]);
                sbScope.invalidate();
                tvLeft.setText(getString(R.string.p20_pro_percent, axisData.deadZone[0]));
                tvRight.setText(getString(R.string.p20_pro_percent, axisData.deadZone[1]));
                tvScope.setText(isStickObject(key) ? R.string.p20_pro_stick_scope : R.string.p20_pro_trigger_scope);

                // Only keys 13 and 14 count as sticks and show the replace row; trigger keys hide
                // it.
                groupReplace.setVisibility(isStickObject(key) ? View.VISIBLE : View.GONE);
                if (isStickObject(key)) {
                    // A replace value of 0 means no replacement, so the axis object's own name is
                    // shown.
                    tvReplaceValue.setText(axisData.replace == 0 ? AxisData.getObjectString(axisObj) : AxisData.getReplaceString(axisData.replace));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = isPink ? R.layout.p20_pro_fragment_button_pink : R.layout.p20_pro_fragment_button;
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // bind
        tvTitle = view.findViewById(R.id.tv_title);
        tab = view.findViewById(R.id.tab);
        rvButton = view.findViewById(R.id.rv_button);
        stubAxis = view.findViewById(R.id.stub_axis);
        stubTurbo = view.findViewById(R.id.stub_turbo);
        // A new fragment view brings new stubs, so views inflated for an earlier one are dropped.
        viewAxis = null;
        viewTurbo = null;

        // init axis
        stubAxis.setOnInflateListener((vsAxis, inflateAxis) -> {
            viewAxis = inflateAxis;

            // bind view
            tvLeft = inflateAxis.findViewById(R.id.tv_left);
            tvRight = inflateAxis.findViewById(R.id.tv_right);
            sbScope = inflateAxis.findViewById(R.id.sb_scope);
            blockReplace = inflateAxis.findViewById(R.id.block_replace);
            tvScope = inflateAxis.findViewById(R.id.tv_scope);
            groupReplace = inflateAxis.findViewById(R.id.group_replace);
            tvReplaceValue = inflateAxis.findViewById(R.id.tv_replace_value);

            // init widget
            tvLeft.setText(getString(R.string.p20_pro_percent, sbScope.getMin()));
            tvRight.setText(getString(R.string.p20_pro_percent, 100 - sbScope.getMax()));
            sbScope.setCallback(new P20ProDoubleSeekbar.Callback() {
                @Override
                public void onMinDragging(int value) {
                    // While dragging, only the labels change; nothing is saved until the thumb is
                    // released.
                    tvLeft.setText(getString(R.string.p20_pro_percent, value));
                }

                @Override
                public void onMaxDragging(int value) {
                    tvRight.setText(getString(R.string.p20_pro_percent, 100 - value));
                }

                @Override
                public void onMinStop(int value) {
                    tvLeft.setText(getString(R.string.p20_pro_percent, value));

                    // On release, keeps the stored replacement and right dead zone and writes only
                    // the new left value.
                    int axisObj = getAxisObject(key);
                    AxisData axisData = Objects.requireNonNull(model.profile.getValue()).axisArray.get(axisObj);
                    model.setAxis(axisObj, axisData.replace, value, axisData.deadZone[1]);
                }

                @Override
                public void onMaxStop(int value) {
                    tvRight.setText(getString(R.string.p20_pro_percent, 100 - value));

                    int axisObj = getAxisObject(key);
                    AxisData axisData = Objects.requireNonNull(model.profile.getValue()).axisArray.get(axisObj);
                    // Converts the thumb position back to a right dead zone: releasing at 80
                    // stores 20.
                    model.setAxis(axisObj, axisData.replace, axisData.deadZone[0], 100 - value);
                }
            });
            blockReplace.setOnClickListener(view2 -> showAxisReplacePop());
            inflateAxis.findViewById(R.id.tv_reset).setOnClickListener(v -> showResetDialog());
        });

        // init turbo
        stubTurbo.setOnInflateListener((vsTurbo, inflateTurbo) -> {
            // Runs once, when setTurboBinding first inflates the stub.
            viewTurbo = inflateTurbo;

            // bind
            sbLevel = inflateTurbo.findViewById(R.id.sb_level);
            tvLevel = inflateTurbo.findViewById(R.id.tv_level);
            swTurbo = inflateTurbo.findViewById(R.id.sw_turbo);

            // set progress
            tvLevel.setText(getString(R.string.p20_pro_turbo_level_value, sbLevel.getProgress()));
            sbLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    tvLevel.setText(getString(R.string.p20_pro_turbo_level_value, progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // set turbo
                    Timber.d("Turbo level:%s", seekBar.getProgress());
                    // A key without turbo data falls back to a new TurboData instead of failing.
                    TurboData turboData = Objects.requireNonNull(model.profile.getValue()).turboArray.get(key, new TurboData());

                    int level = seekBar.getProgress();
                    int mode;
                    // Keeps switch and level consistent: with mode 0, dragging to 3 switches turbo
                    // on and saves mode 1, level 3; dragging to 0 while on saves mode 0; any other
                    // case keeps the stored mode.
                    if (turboData.mode == 0 && level > 0) {
                        swTurbo.setProgress(1.0F);
                        mode = 1;
                    } else if (turboData.mode != 0 && level == 0) {
                        swTurbo.setProgress(0.0F);
                        mode = 0;
                    } else mode = turboData.mode;

                    model.setTurbo(key, mode, level);
                }
            });
            swTurbo.setCallback(value -> {
                TurboData turboData = Objects.requireNonNull(model.profile.getValue()).turboArray.get(key, new TurboData());

                int mode = value;
                int level;
                // Switching on at level 0 also sets level 5, so turning on from zero saves (mode,
                // 5); switching off zeroes the level; otherwise the stored level is kept.
                if (turboData.level == 0 && value != 0) {
                    sbLevel.setProgress(5);
                    level = 5;
                } else if (turboData.level > 0 && value == 0) {
                    sbLevel.setProgress(0);
                    level = 0;
                } else level = turboData.level;

                model.setTurbo(key, mode, level);
            });
            // Loads stored values here as well, since a later tab change inflates this view
            // without a new selection update.
            TurboData turboData = Objects.requireNonNull(model.profile.getValue()).turboArray.get(key);
            if (turboData != null) {
                swTurbo.setProgress(turboData.mode);
                sbLevel.setProgress(turboData.level);
            }
        });

        // init recyclerview
        rvButton.post(() -> rvButton.addItemDecoration(new ButtonDivide()));
        rvButton.setAdapter(buttonAdapter = new ButtonAdapter(record -> {
            // The adapter reports 0 for reset, which saves the key's default mapping from
            // KeyHelper instead of record 0.
            if (record == 0) {
                // reset
                model.setKeymap(key, KeyHelper.getDefaultMap(key));
            } else {
                model.setKeymap(key, record);
            }
        }));
        buttonAdapter.setPink(isPink);

        // init tab
        String[] tabs = getResources().getStringArray(R.array.p20_pro_trigger_tab);
        tab.setEntries(tabs);
        tab.setCallback(value -> onTabChanged(key, value));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so macro events arriving while paused are not applied to
        // these views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the tab for the key, then shows exactly one section for it: for axis keys tab 1 shows
     * the list and tab 2 turbo; for buttons tab 0 shows the list, tab 1 turbo, and the axis
     * section stays hidden.
     */
    private void onTabChanged(int key, int value) {
        tabArray.put(key, value);
        int axisObj = getAxisObject(key);
        if (axisObj != 0) {
            // stick & trigger

            setAxisVisibility(value == 0 ? View.VISIBLE : View.GONE);
            rvButton.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
            setTurboBinding(value == 2 ? View.VISIBLE : View.GONE);
        } else {
            // button
            setAxisVisibility(View.GONE);
            rvButton.setVisibility(value == 0 ? View.VISIBLE : View.GONE);
            setTurboBinding(value == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void setAxisVisibility(int visibility) {
        // A stub is inflated only when it must become visible; hiding an uninflated stub needs
        // nothing. The inflate listener sets viewAxis, so each stub is inflated at most once.
        if (viewAxis == null) {
            if (visibility == View.VISIBLE) {
                stubAxis.inflate();
            }
        } else {
            viewAxis.setVisibility(visibility);
        }
    }

    private void setTurboBinding(int visibility) {
        // Same rule as setAxisVisibility, for the turbo stub.
        if (viewTurbo == null) {
            if (visibility == View.VISIBLE) {
                stubTurbo.inflate();
            }
        } else {
            viewTurbo.setVisibility(visibility);
        }
    }

    private void showAxisReplacePop() {
        // Built once and reused; the list callback reads the key field, so it follows later
        // selections.
        if (popAxisReplace == null) {
            // init popwindow
            int layout = isPink ? R.layout.p20_pro_pop_axis_replace_pink : R.layout.p20_pro_pop_axis_replace;
            View content = getLayoutInflater().inflate(layout, null, false);
            RecyclerView rvAction = content.findViewById(R.id.rv_action);
            popReplaceValue = content.findViewById(R.id.tv_replace_value);
            rvAction.setAdapter(new AxisReplaceAdapter(actionObj -> {
                int axisObj = getAxisObject(key);
                AxisData axisData = Objects.requireNonNull(model.profile.getValue()).axisArray.get(axisObj);
                model.setAxis(axisObj, actionObj, axisData.deadZone[0], axisData.deadZone[1]);
                // Sets the axis-section label directly and closes the popup after one pick.
                tvReplaceValue.setText(AxisData.getReplaceString(actionObj));
                popAxisReplace.dismiss();
            }));
            // Width is taken from the replace block at first opening and kept for every later
            // opening.
            popAxisReplace = new PopupWindow(content, blockReplace.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popAxisReplace.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Constructed focusable but set non-focusable here; outside touches still dismiss it.
            popAxisReplace.setFocusable(false);
            popAxisReplace.setTouchable(true);
            popAxisReplace.setOutsideTouchable(true);
        }
        if (!popAxisReplace.isShowing()) {
            // A negative offset of the block's height lays the popup over the block instead of
            // below it.
            popAxisReplace.showAsDropDown(blockReplace, 0, -blockReplace.getHeight());
        }

        // Refreshed on every opening because the popup is shared across keys.
        int axisObj = getAxisObject(key);
        AxisData axisData = Objects.requireNonNull(model.profile.getValue()).axisArray.get(axisObj);
        popReplaceValue.setText(axisData.replace == 0 ? AxisData.getObjectString(axisObj) : AxisData.getReplaceString(axisData.replace));
    }

    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new P20ProConfirmDialog(requireContext());
        }
        // Set again on each opening; it reads the key field when confirmed.
        resetDialog.setCallback(dialog -> {
            int axisObj = getAxisObject(key);
            // Clears the replacement and both dead zones, so the seekbar returns to 0..100 and
            // both labels read 0%.
            model.setAxis(axisObj, 0, 0, 0);

            sbScope.setMin(0);
            sbScope.setMax(100);
            sbScope.invalidate();
            tvLeft.setText(getString(R.string.p20_pro_percent, sbScope.getMin()));
            tvRight.setText(getString(R.string.p20_pro_percent, 100 - sbScope.getMax()));

            if (isStickObject(key)) {
                // For sticks, replace 0 shows the axis object's own name.
                tvReplaceValue.setText(AxisData.getObjectString(axisObj));
            }

            dialog.dismiss();
        });

        if (!resetDialog.isShowing()) {
            resetDialog.show();
        }

        // Message is chosen per opening, since the dialog is shared by stick and trigger keys.
        resetDialog.setContent(getString(isStickObject(key) ? R.string.p20_pro_stick_dialog_reset_msg : R.string.p20_pro_trigger_dialog_reset_msg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProMacroEvent(P20ProMacroEvent event) {
        // Only keyCode 0 triggers this full reload; other macro events are ignored here.
        if (event.keyCode == 0) {
            DeviceProfile profile = Objects.requireNonNull(model.profile.getValue());

            // update button
            int record = profile.keymap.get(key, 0);
            // A record equal to the key's default mapping is shown as 0, the same value the
            // adapter sends for reset.
            buttonAdapter.setSelected(KeyHelper.isDefaultMap(key, record) ? 0 : record);

            // update turbo
            TurboData turboData = profile.turboArray.get(key);
            // Same guard as in the selection observer: uninflated sections are left alone.
            if (turboData != null && viewTurbo != null) {
                sbLevel.setProgress(turboData.level);
                swTurbo.setProgress(turboData.mode);
            }

            // update axis
            int axisObj = getAxisObject(key);
            // Refreshes the axis section only if it exists and the key maps to an axis object.
            if (axisObj != 0 && viewAxis != null) {
                AxisData axisData = profile.axisArray.get(axisObj);

                sbScope.setMin(axisData.deadZone[0]);
                sbScope.setMax(100 - axisData.deadZone[1]);
                sbScope.invalidate();
                tvLeft.setText(getString(R.string.p20_pro_percent, axisData.deadZone[0]));
                tvRight.setText(getString(R.string.p20_pro_percent, axisData.deadZone[1]));

                groupReplace.setVisibility(isStickObject(key) ? View.VISIBLE : View.GONE);
                if (isStickObject(key)) {
                    tvReplaceValue.setText(axisData.replace == 0 ? AxisData.getObjectString(axisObj) : AxisData.getReplaceString(axisData.replace));
                }
            }
        }
    }

    /**
     * Maps keys 13, 14, 15 and 16 to axis objects 1, 2, 5 and 6; any other key returns 0, meaning
     * a plain button with no axis section.
     */
    private int getAxisObject(int key) {
        switch (key) {
            case 13:
                return 1;
            case 14:
                return 2;
            case 15:
                return 5;
            case 16:
                return 6;
        }
        return 0;
    }

    /**
     * Keys 13 and 14 are treated as sticks, which adds the replace row and picks the stick texts;
     * 15 and 16 use the trigger texts.
     */
    private boolean isStickObject(int key) {
        return key == 13 || key == 14;
    }
}
