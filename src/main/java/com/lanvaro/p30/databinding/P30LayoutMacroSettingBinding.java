/*
 * Holds typed, non-null references to the 36 views of the p30_layout_macro_setting layout, so
 * callers can reach them without their own findViewById calls. inflate adds the layout's views
 * into a given parent and hands that parent to bind. bind looks each view up by ID in a fixed
 * order, then either builds the binding through the private constructor or throws, naming the
 * first ID it could not find. The binding only stores references and sets no listeners, adapters
 * or values, so any wiring between seek bars, spinner, radio buttons and text views is left to the
 * caller.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

/**
 * Besides getRoot, the view references are exposed as public final fields, so they cannot change
 * after bind returns.
 */
public final class P30LayoutMacroSettingBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind; for a binding made by inflate this is the caller's parent
     * container itself, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * The seven bg fields are typed as plain View, so bind accepts any view class at their IDs and
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View bgAction;

    @NonNull
    public final View bgCount;

    @NonNull
    public final View bgDelay;

    @NonNull
    public final View bgDistance;

    @NonNull
    public final View bgDuration;

    @NonNull
    public final View bgRange;

    @NonNull
    public final View bgScope;

    /**
     * Because these are ImageView fields, the views at img_count_decrease and img_count_increase
     * must be ImageView or a subclass, otherwise the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ImageView imgCountDecrease;

    @NonNull
    public final ImageView imgCountIncrease;

    /**
     * The four radio buttons are stored separately from rgStick; nothing here checks that they are
     * children of that group, so which button counts as selected depends on the layout.
     */
    @NonNull
    public final RadioButton rbLeftStick;

    @NonNull
    public final RadioButton rbLeftStickReverse;

    @NonNull
    public final RadioButton rbRightStick;

    @NonNull
    public final RadioButton rbRightStickReverse;

    @NonNull
    public final RadioGroup rgStick;

    /**
     * Five seek bars, each matched by name to a value TextView below, but the binding copies no
     * progress into those text views; keeping them in step is up to the caller.
     */
    @NonNull
    public final SeekBar sbDelay;

    @NonNull
    public final SeekBar sbDistance;

    @NonNull
    public final SeekBar sbDuration;

    @NonNull
    public final SeekBar sbRange;

    @NonNull
    public final SeekBar sbScope;

    /**
     * No adapter is set here, so the spinner has no entries until the caller supplies one.
     */
    @NonNull
    public final Spinner spAction;

    @NonNull
    public final TextView tvActionLabel;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view at tv_back must be that
     * class or a subclass; a plain TextView there makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final TextView tvCountLabel;

    @NonNull
    public final TextView tvCountValue;

    @NonNull
    public final TextView tvDelayLabel;

    @NonNull
    public final TextView tvDelayValue;

    @NonNull
    public final TextView tvDistanceLabel;

    @NonNull
    public final TextView tvDistanceValue;

    @NonNull
    public final TextView tvDurationLabel;

    @NonNull
    public final TextView tvDurationValue;

    @NonNull
    public final TextView tvRangeLabel;

    @NonNull
    public final TextView tvRangeValue;

    @NonNull
    public final TextView tvScopeLabel;

    @NonNull
    public final TextView tvScopeValue;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    private P30LayoutMacroSettingBinding(@NonNull View rootView, @NonNull View bgAction,
            @NonNull View bgCount, @NonNull View bgDelay, @NonNull View bgDistance,
            @NonNull View bgDuration, @NonNull View bgRange, @NonNull View bgScope,
            @NonNull ImageView imgCountDecrease, @NonNull ImageView imgCountIncrease,
            @NonNull RadioButton rbLeftStick, @NonNull RadioButton rbLeftStickReverse,
            @NonNull RadioButton rbRightStick, @NonNull RadioButton rbRightStickReverse,
            @NonNull RadioGroup rgStick, @NonNull SeekBar sbDelay, @NonNull SeekBar sbDistance,
            @NonNull SeekBar sbDuration, @NonNull SeekBar sbRange, @NonNull SeekBar sbScope,
            @NonNull Spinner spAction, @NonNull TextView tvActionLabel,
            @NonNull AppCompatTextView tvBack, @NonNull TextView tvCountLabel,
            @NonNull TextView tvCountValue, @NonNull TextView tvDelayLabel,
            @NonNull TextView tvDelayValue, @NonNull TextView tvDistanceLabel,
            @NonNull TextView tvDistanceValue, @NonNull TextView tvDurationLabel,
            @NonNull TextView tvDurationValue, @NonNull TextView tvRangeLabel,
            @NonNull TextView tvRangeValue, @NonNull TextView tvScopeLabel,
            @NonNull TextView tvScopeValue, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
        // Stores the very view objects bind found, so the binding keeps them reachable for as long
        // as it is itself referenced.
        this.rootView = rootView;
        this.bgAction = bgAction;
        this.bgCount = bgCount;
        this.bgDelay = bgDelay;
        this.bgDistance = bgDistance;
        this.bgDuration = bgDuration;
        this.bgRange = bgRange;
        this.bgScope = bgScope;
        this.imgCountDecrease = imgCountDecrease;
        this.imgCountIncrease = imgCountIncrease;
        this.rbLeftStick = rbLeftStick;
        this.rbLeftStickReverse = rbLeftStickReverse;
        this.rbRightStick = rbRightStick;
        this.rbRightStickReverse = rbRightStickReverse;
        this.rgStick = rgStick;
        this.sbDelay = sbDelay;
        this.sbDistance = sbDistance;
        this.sbDuration = sbDuration;
        this.sbRange = sbRange;
        this.sbScope = sbScope;
        this.spAction = spAction;
        this.tvActionLabel = tvActionLabel;
        this.tvBack = tvBack;
        this.tvCountLabel = tvCountLabel;
        this.tvCountValue = tvCountValue;
        this.tvDelayLabel = tvDelayLabel;
        this.tvDelayValue = tvDelayValue;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvDistanceValue = tvDistanceValue;
        this.tvDurationLabel = tvDurationLabel;
        this.tvDurationValue = tvDurationValue;
        this.tvRangeLabel = tvRangeLabel;
        this.tvRangeValue = tvRangeValue;
        this.tvScopeLabel = tvScopeLabel;
        this.tvScopeValue = tvScopeValue;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the layout's views to parent, so they
     * become parent's children and bind must search parent. There is no variant without a parent,
     * so these views cannot be created here without being attached.
     */
    @NonNull
    public static P30LayoutMacroSettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this explicit test makes a null parent fail with
        // message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored because with a non-null root it is parent itself. Calling
        // inflate twice on one parent adds a second set of views with the same IDs.
        inflater.inflate(R.layout.p30_layout_macro_setting, parent);
        return bind(parent);
    }

    /**
     * Also usable on a tree that already contains the layout; rootView only needs the 36 IDs among
     * the views below it.
     */
    @NonNull
    public static P30LayoutMacroSettingBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing ends the block
        // and its ID is reported in the exception below.
        int id;
        // break missingId skips the return and lands on the throw, so the success path and the
        // error path share one exit point.
        missingId: {
            // Lookups run in alphabetical order of ID name, which decides what is reported when
            // several views are missing: if both sb_delay and tv_title are absent, the exception
            // names sb_delay because its check comes first.
            id = R.id.bg_action;
            View bgAction = ViewBindings.findChildViewById(rootView, id);
            if (bgAction == null) {
                break missingId;
            }

            id = R.id.bg_count;
            View bgCount = ViewBindings.findChildViewById(rootView, id);
            if (bgCount == null) {
                break missingId;
            }

            id = R.id.bg_delay;
            View bgDelay = ViewBindings.findChildViewById(rootView, id);
            if (bgDelay == null) {
                break missingId;
            }

            id = R.id.bg_distance;
            View bgDistance = ViewBindings.findChildViewById(rootView, id);
            if (bgDistance == null) {
                break missingId;
            }

            id = R.id.bg_duration;
            View bgDuration = ViewBindings.findChildViewById(rootView, id);
            if (bgDuration == null) {
                break missingId;
            }

            id = R.id.bg_range;
            View bgRange = ViewBindings.findChildViewById(rootView, id);
            if (bgRange == null) {
                break missingId;
            }

            id = R.id.bg_scope;
            View bgScope = ViewBindings.findChildViewById(rootView, id);
            if (bgScope == null) {
                break missingId;
            }

            id = R.id.img_count_decrease;
            // findChildViewById is generic and its result is cast on assignment, so a view of the
            // wrong class at this ID throws ClassCastException here instead of reaching the
            // missing-ID path.
            ImageView imgCountDecrease = ViewBindings.findChildViewById(rootView, id);
            if (imgCountDecrease == null) {
                break missingId;
            }

            id = R.id.img_count_increase;
            ImageView imgCountIncrease = ViewBindings.findChildViewById(rootView, id);
            if (imgCountIncrease == null) {
                break missingId;
            }

            id = R.id.rb_left_stick;
            RadioButton rbLeftStick = ViewBindings.findChildViewById(rootView, id);
            if (rbLeftStick == null) {
                break missingId;
            }

            id = R.id.rb_left_stick_reverse;
            RadioButton rbLeftStickReverse = ViewBindings.findChildViewById(rootView, id);
            if (rbLeftStickReverse == null) {
                break missingId;
            }

            id = R.id.rb_right_stick;
            RadioButton rbRightStick = ViewBindings.findChildViewById(rootView, id);
            if (rbRightStick == null) {
                break missingId;
            }

            id = R.id.rb_right_stick_reverse;
            RadioButton rbRightStickReverse = ViewBindings.findChildViewById(rootView, id);
            if (rbRightStickReverse == null) {
                break missingId;
            }

            id = R.id.rg_stick;
            RadioGroup rgStick = ViewBindings.findChildViewById(rootView, id);
            if (rgStick == null) {
                break missingId;
            }

            id = R.id.sb_delay;
            SeekBar sbDelay = ViewBindings.findChildViewById(rootView, id);
            if (sbDelay == null) {
                break missingId;
            }

            id = R.id.sb_distance;
            SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
            if (sbDistance == null) {
                break missingId;
            }

            id = R.id.sb_duration;
            SeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
            if (sbDuration == null) {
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

            id = R.id.sp_action;
            Spinner spAction = ViewBindings.findChildViewById(rootView, id);
            if (spAction == null) {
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

            id = R.id.tv_count_label;
            TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_count_value;
            TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCountValue == null) {
                break missingId;
            }

            id = R.id.tv_delay_label;
            TextView tvDelayLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDelayLabel == null) {
                break missingId;
            }

            id = R.id.tv_delay_value;
            TextView tvDelayValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDelayValue == null) {
                break missingId;
            }

            id = R.id.tv_distance_label;
            TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceLabel == null) {
                break missingId;
            }

            id = R.id.tv_distance_value;
            TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceValue == null) {
                break missingId;
            }

            id = R.id.tv_duration_label;
            TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationLabel == null) {
                break missingId;
            }

            id = R.id.tv_duration_value;
            TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationValue == null) {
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

            // Reached only when all 36 lookups succeeded; the arguments are positional, so
            // swapping two neighbours of the same type, such as tvDelayLabel and tvDelayValue,
            // would still compile.
            return new P30LayoutMacroSettingBinding(rootView, bgAction, bgCount, bgDelay, bgDistance,
                    bgDuration, bgRange, bgScope, imgCountDecrease, imgCountIncrease, rbLeftStick,
                    rbLeftStickReverse, rbRightStick, rbRightStickReverse, rgStick, sbDelay,
                    sbDistance, sbDuration, sbRange, sbScope, spAction, tvActionLabel, tvBack,
                    tvCountLabel, tvCountValue, tvDelayLabel, tvDelayValue, tvDistanceLabel,
                    tvDistanceValue, tvDurationLabel, tvDurationValue, tvRangeLabel, tvRangeValue,
                    tvScopeLabel, tvScopeValue, tvSure, tvTitle);
        }
        // id was assigned just before the lookup that failed, so it is that view's ID;
        // getResourceName renders it as package:type/entry, for instance
        // com.lanvaro.p30:id/tv_sure if tv_sure were the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException carrying the resource name, the same
        // exception type inflate throws for a null parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
