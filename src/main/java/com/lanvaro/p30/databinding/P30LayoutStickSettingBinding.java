/*
 * Holds typed, non-null references to the 24 views of the p30_layout_stick_setting layout,
 * following an inflate-then-bind path. inflate attaches the layout's views to a given parent and
 * passes that parent to bind. bind looks up each ID in a fixed order, then either constructs the
 * binding or throws with the first missing ID. Nothing here sets listeners, adapters or values;
 * the two switches, three seek bars and the spinner are only exposed for the caller to wire.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

/**
 * Each view reference is a public final field assigned once in the private constructor.
 */
public final class P30LayoutStickSettingBinding implements ViewBinding {
    /**
     * Whatever view bind received; when created by inflate it is the caller's parent container, so
     * getRoot does not return a view belonging to this layout alone.
     */
    @NonNull
    private final View rootView;

    /**
     * The six bg fields are plain View, so bind accepts any view class at their IDs and callers
     * see only View methods.
     */
    @NonNull
    public final View bgAction;

    @NonNull
    public final View bgRange;

    @NonNull
    public final View bgReverseSwitch;

    @NonNull
    public final View bgScope;

    @NonNull
    public final View bgSense;

    @NonNull
    public final View bgViewSwitch;

    /**
     * Three seek bars with matching value TextViews further down; the binding does not copy
     * progress into those texts.
     */
    @NonNull
    public final SeekBar sbRange;

    @NonNull
    public final SeekBar sbScope;

    @NonNull
    public final SeekBar sbSense;

    /**
     * No adapter is set here, so the spinner has no entries until the caller supplies one.
     */
    @NonNull
    public final Spinner spAction;

    /**
     * Typed as android.widget.Switch, so the views at sw_reverse and sw_view must be Switch or a
     * subclass; a SwitchCompat, which does not extend Switch, would make bind throw
     * ClassCastException.
     */
    @NonNull
    public final Switch swReverse;

    @NonNull
    public final Switch swView;

    @NonNull
    public final TextView tvActionLabel;

    /**
     * Needs an AppCompatTextView or a subclass at tv_back; a plain TextView fails the cast in
     * bind.
     */
    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final TextView tvRangeLabel;

    @NonNull
    public final TextView tvRangeValue;

    @NonNull
    public final TextView tvReverseSwitchLabel;

    @NonNull
    public final TextView tvScopeLabel;

    @NonNull
    public final TextView tvScopeValue;

    @NonNull
    public final TextView tvSenseLabel;

    @NonNull
    public final TextView tvSenseValue;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewSwitchLabel;

    /**
     * Only bind calls this, after all 24 lookups returned non-null, so no field is ever null.
     */
    private P30LayoutStickSettingBinding(@NonNull View rootView, @NonNull View bgAction,
            @NonNull View bgRange, @NonNull View bgReverseSwitch, @NonNull View bgScope,
            @NonNull View bgSense, @NonNull View bgViewSwitch, @NonNull SeekBar sbRange,
            @NonNull SeekBar sbScope, @NonNull SeekBar sbSense, @NonNull Spinner spAction,
            @NonNull Switch swReverse, @NonNull Switch swView, @NonNull TextView tvActionLabel,
            @NonNull AppCompatTextView tvBack, @NonNull TextView tvRangeLabel,
            @NonNull TextView tvRangeValue, @NonNull TextView tvReverseSwitchLabel,
            @NonNull TextView tvScopeLabel, @NonNull TextView tvScopeValue,
            @NonNull TextView tvSenseLabel, @NonNull TextView tvSenseValue,
            @NonNull TextView tvSure, @NonNull TextView tvTitle,
            @NonNull TextView tvViewSwitchLabel) {
        this.rootView = rootView;
        this.bgAction = bgAction;
        this.bgRange = bgRange;
        this.bgReverseSwitch = bgReverseSwitch;
        this.bgScope = bgScope;
        this.bgSense = bgSense;
        this.bgViewSwitch = bgViewSwitch;
        this.sbRange = sbRange;
        this.sbScope = sbScope;
        this.sbSense = sbSense;
        this.spAction = spAction;
        this.swReverse = swReverse;
        this.swView = swView;
        this.tvActionLabel = tvActionLabel;
        this.tvBack = tvBack;
        this.tvRangeLabel = tvRangeLabel;
        this.tvRangeValue = tvRangeValue;
        this.tvReverseSwitchLabel = tvReverseSwitchLabel;
        this.tvScopeLabel = tvScopeLabel;
        this.tvScopeValue = tvScopeValue;
        this.tvSenseLabel = tvSenseLabel;
        this.tvSenseValue = tvSenseValue;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.tvViewSwitchLabel = tvViewSwitchLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the layout's views to parent through the two-argument inflate, then binds against
     * parent because that is where the views now live; repeated calls on one parent add duplicate
     * IDs.
     */
    @NonNull
    public static P30LayoutStickSettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with message
        // "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.p30_layout_stick_setting, parent);
        return bind(parent);
    }

    /**
     * Works on any tree whose views below rootView carry the 24 IDs, not only on one produced by
     * inflate.
     */
    @NonNull
    public static P30LayoutStickSettingBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing ends the block
        // and its ID is reported in the exception below.
        int id;
        missingId: {
            // Alphabetical order of ID name fixes which ID is reported when several are missing;
            // with both sw_view and tv_title absent, sw_view is named.
            id = R.id.bg_action;
            View bgAction = ViewBindings.findChildViewById(rootView, id);
            if (bgAction == null) {
                break missingId;
            }

            id = R.id.bg_range;
            View bgRange = ViewBindings.findChildViewById(rootView, id);
            if (bgRange == null) {
                break missingId;
            }

            id = R.id.bg_reverse_switch;
            View bgReverseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (bgReverseSwitch == null) {
                break missingId;
            }

            id = R.id.bg_scope;
            View bgScope = ViewBindings.findChildViewById(rootView, id);
            if (bgScope == null) {
                break missingId;
            }

            id = R.id.bg_sense;
            View bgSense = ViewBindings.findChildViewById(rootView, id);
            if (bgSense == null) {
                break missingId;
            }

            id = R.id.bg_view_switch;
            View bgViewSwitch = ViewBindings.findChildViewById(rootView, id);
            if (bgViewSwitch == null) {
                break missingId;
            }

            id = R.id.sb_range;
            SeekBar sbRange = ViewBindings.findChildViewById(rootView, id);
            if (sbRange == null) {
                break missingId;
            }

            id = R.id.sb_scope;
            SeekBar sbScope = ViewBindings.findChildViewById(rootView, id);
            if (sbScope == null) {
                break missingId;
            }

            id = R.id.sb_sense;
            SeekBar sbSense = ViewBindings.findChildViewById(rootView, id);
            if (sbSense == null) {
                break missingId;
            }

            id = R.id.sp_action;
            Spinner spAction = ViewBindings.findChildViewById(rootView, id);
            if (spAction == null) {
                break missingId;
            }

            id = R.id.sw_reverse;
            // The cast to the variable's type happens on assignment, so a wrong view class here
            // ends in ClassCastException rather than the missing-ID exception.
            Switch swReverse = ViewBindings.findChildViewById(rootView, id);
            if (swReverse == null) {
                break missingId;
            }

            id = R.id.sw_view;
            Switch swView = ViewBindings.findChildViewById(rootView, id);
            if (swView == null) {
                break missingId;
            }

            id = R.id.tv_action_label;
            TextView tvActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvActionLabel == null) {
                break missingId;
            }

            id = R.id.tv_back;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_range_label;
            TextView tvRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRangeLabel == null) {
                break missingId;
            }

            id = R.id.tv_range_value;
            TextView tvRangeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRangeValue == null) {
                break missingId;
            }

            id = R.id.tv_reverse_switch_label;
            TextView tvReverseSwitchLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReverseSwitchLabel == null) {
                break missingId;
            }

            id = R.id.tv_scope_label;
            TextView tvScopeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvScopeLabel == null) {
                break missingId;
            }

            id = R.id.tv_scope_value;
            TextView tvScopeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvScopeValue == null) {
                break missingId;
            }

            id = R.id.tv_sense_label;
            TextView tvSenseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSenseLabel == null) {
                break missingId;
            }

            id = R.id.tv_sense_value;
            TextView tvSenseValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSenseValue == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_switch_label;
            TextView tvViewSwitchLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvViewSwitchLabel == null) {
                break missingId;
            }

            // Positional arguments; swapping two neighbours of the same type, like tvRangeLabel
            // and tvRangeValue, would still compile.
            return new P30LayoutStickSettingBinding(rootView, bgAction, bgRange, bgReverseSwitch,
                    bgScope, bgSense, bgViewSwitch, sbRange, sbScope, sbSense, spAction, swReverse,
                    swView, tvActionLabel, tvBack, tvRangeLabel, tvRangeValue, tvReverseSwitchLabel,
                    tvScopeLabel, tvScopeValue, tvSenseLabel, tvSenseValue, tvSure, tvTitle,
                    tvViewSwitchLabel);
        }
        // id still holds the failing lookup's ID, since each step sets it before searching;
        // getResourceName yields package:type/entry text such as com.lanvaro.p30:id/sw_reverse.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
