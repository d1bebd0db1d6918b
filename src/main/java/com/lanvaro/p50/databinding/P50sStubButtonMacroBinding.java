/*
 * Holds typed references to the children of the p50s_stub_button_macro layout, so callers reach
 * each one through a field instead of repeated id lookups. Either inflate overload builds the view
 * tree without attaching it, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up all thirteen children by id in a fixed order. It either constructs the binding or
 * throws, naming the first id it did not find. The root must be a ConstraintLayout because bind
 * casts it.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50ThreeSwitch;

public final class P50sStubButtonMacroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group groupRecord;
    @NonNull
    public final RecyclerView rvMacro;
    @NonNull
    public final SwitchCompat swRepeat;
    @NonNull
    public final P50ThreeSwitch switchButton;
    @NonNull
    public final AppCompatTextView tvFingerLabel;
    @NonNull
    public final TextView tvMacroTitle;
    @NonNull
    public final AppCompatTextView tvRecord;
    @NonNull
    public final AppCompatTextView tvRecordLabel;
    @NonNull
    public final TextView tvRepeat;
    @NonNull
    public final View vDivide;
    @NonNull
    public final View vFinger;
    @NonNull
    public final View vGamepad;
    @NonNull
    public final TwinklingRefreshLayout vRefresh;
    /**
     * Private, so every instance comes from bind, which passes only views it has already found to
     * be non-null.
     */
    private P50sStubButtonMacroBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupRecord,
            @NonNull RecyclerView rvMacro, @NonNull SwitchCompat swRepeat,
            @NonNull P50ThreeSwitch switchButton, @NonNull AppCompatTextView tvFingerLabel,
            @NonNull TextView tvMacroTitle, @NonNull AppCompatTextView tvRecord,
            @NonNull AppCompatTextView tvRecordLabel, @NonNull TextView tvRepeat, @NonNull View vDivide,
            @NonNull View vFinger, @NonNull View vGamepad, @NonNull TwinklingRefreshLayout vRefresh) {
        this.rootView = rootView;
        this.groupRecord = groupRecord;
        this.rvMacro = rvMacro;
        this.swRepeat = swRepeat;
        this.switchButton = switchButton;
        this.tvFingerLabel = tvFingerLabel;
        this.tvMacroTitle = tvMacroTitle;
        this.tvRecord = tvRecord;
        this.tvRecordLabel = tvRecordLabel;
        this.tvRepeat = tvRepeat;
        this.vDivide = vDivide;
        this.vFinger = vFinger;
        this.vGamepad = vGamepad;
        this.vRefresh = vRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static P50sStubButtonMacroBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout root gets no LayoutParams built from a parent and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P50sStubButtonMacroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own root rather than the parent,
        // which bind needs. A non-null parent still lets the inflater build matching LayoutParams.
        View root = inflater.inflate(R.layout.p50s_stub_button_macro, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static P50sStubButtonMacroBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding that view's
        // id, so only the path where all thirteen are found returns. If several views are missing,
        // the one earliest in this sequence is reported.
        missingId: {
            id = R.id.group_record;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id.
            Group groupRecord = ViewBindings.findChildViewById(rootView, id);
            if (groupRecord == null) {
                break missingId;
            }
            id = R.id.rv_macro;
            RecyclerView rvMacro = ViewBindings.findChildViewById(rootView, id);
            if (rvMacro == null) {
                break missingId;
            }
            id = R.id.sw_repeat;
            SwitchCompat swRepeat = ViewBindings.findChildViewById(rootView, id);
            if (swRepeat == null) {
                break missingId;
            }
            id = R.id.switch_button;
            P50ThreeSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }
            id = R.id.tv_finger_label;
            AppCompatTextView tvFingerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFingerLabel == null) {
                break missingId;
            }
            id = R.id.tv_macro_title;
            TextView tvMacroTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMacroTitle == null) {
                break missingId;
            }
            id = R.id.tv_record;
            AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }
            id = R.id.tv_record_label;
            AppCompatTextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordLabel == null) {
                break missingId;
            }
            id = R.id.tv_repeat;
            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }
            id = R.id.v_divide;
            View vDivide = ViewBindings.findChildViewById(rootView, id);
            if (vDivide == null) {
                break missingId;
            }
            id = R.id.v_finger;
            View vFinger = ViewBindings.findChildViewById(rootView, id);
            if (vFinger == null) {
                break missingId;
            }
            id = R.id.v_gamepad;
            View vGamepad = ViewBindings.findChildViewById(rootView, id);
            if (vGamepad == null) {
                break missingId;
            }
            id = R.id.v_refresh;
            TwinklingRefreshLayout vRefresh = ViewBindings.findChildViewById(rootView, id);
            if (vRefresh == null) {
                break missingId;
            }
            // The cast runs only after every lookup succeeds, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new P50sStubButtonMacroBinding((ConstraintLayout) rootView, groupRecord, rvMacro,
                    swRepeat, switchButton, tvFingerLabel, tvMacroTitle, tvRecord, tvRecordLabel,
                    tvRepeat, vDivide, vFinger, vGamepad, vRefresh);
        }
        // getResourceName turns the numeric id into package:type/entry form; for example, a
        // missing rv_macro gives com.lanvaro.p50:id/rv_macro.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
