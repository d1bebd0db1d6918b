/*
 * Holds typed references to the 30 views of the button settings layout. inflate adds the layout
 * straight into a required parent and calls bind on that parent. bind finds each view by id below
 * the root, in a fixed order, and stops at the first one that is missing. The fields are final,
 * and the only constructor is private and called only from bind, so a binding either has every
 * view or is never created.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Binding for the button settings layout (a merge root). Each field is looked up once by bind and
 * is non-null afterwards.
 */
public final class P30LayoutButtonSettingBinding implements ViewBinding {
    /**
     * The parent passed to inflate or bind. The layout has no root view of its own, so this parent
     * is also what getRoot returns.
     */
    @NonNull
    private final View rootView;

    /**
     * Each view is looked up by its own id; nothing checks which parent it sits in, including for
     * these three and rgStick.
     */
    @NonNull
    public final RadioButton rbLeftStick;

    @NonNull
    public final RadioButton rbRightStick;

    @NonNull
    public final RadioButton rbSmartStick;

    @NonNull
    public final RadioGroup rgStick;

    /**
     * The five seek bars are bound in this order, and bind reports the first one that is missing.
     */
    @NonNull
    public final SeekBar sbHitsCount;

    @NonNull
    public final SeekBar sbRange;

    @NonNull
    public final SeekBar sbScope;

    @NonNull
    public final SeekBar sbSense;

    @NonNull
    public final SeekBar sbSpeed;

    @NonNull
    public final Spinner spAction;

    @NonNull
    public final Switch swHits;

    @NonNull
    public final Switch swReverse;

    @NonNull
    public final Switch swView;

    @NonNull
    public final TextView tvActionLabel;

    /**
     * The only field typed as AppCompatTextView. The lookup casts to the declared type, so the
     * view with this id must be an AppCompatTextView or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final TextView tvHitsCountLabel;

    @NonNull
    public final TextView tvHitsCountValue;

    @NonNull
    public final TextView tvHitsSwitchLabel;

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
    public final TextView tvSpeedLabel;

    @NonNull
    public final TextView tvSpeedValue;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewSwitchLabel;

    /**
     * Private, so bind is the only way to create an instance. The argument order matches the field
     * order, which matters because many parameters share a type and a swap would still compile.
     */
    private P30LayoutButtonSettingBinding(@NonNull View rootView, @NonNull RadioButton
            rbLeftStick, @NonNull RadioButton rbRightStick, @NonNull RadioButton rbSmartStick,
            @NonNull RadioGroup rgStick, @NonNull SeekBar sbHitsCount, @NonNull SeekBar sbRange,
            @NonNull SeekBar sbScope, @NonNull SeekBar sbSense, @NonNull SeekBar sbSpeed,
            @NonNull Spinner spAction, @NonNull Switch swHits, @NonNull Switch swReverse,
            @NonNull Switch swView, @NonNull TextView tvActionLabel, @NonNull AppCompatTextView
            tvBack, @NonNull TextView tvHitsCountLabel, @NonNull TextView tvHitsCountValue,
            @NonNull TextView tvHitsSwitchLabel, @NonNull TextView tvRangeLabel, @NonNull
            TextView tvRangeValue, @NonNull TextView tvReverseSwitchLabel, @NonNull TextView
            tvScopeLabel, @NonNull TextView tvScopeValue, @NonNull TextView tvSenseLabel,
            @NonNull TextView tvSenseValue, @NonNull TextView tvSpeedLabel, @NonNull TextView
            tvSpeedValue, @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView
            tvViewSwitchLabel) {
        this.rootView = rootView;
        this.rbLeftStick = rbLeftStick;
        this.rbRightStick = rbRightStick;
        this.rbSmartStick = rbSmartStick;
        this.rgStick = rgStick;
        this.sbHitsCount = sbHitsCount;
        this.sbRange = sbRange;
        this.sbScope = sbScope;
        this.sbSense = sbSense;
        this.sbSpeed = sbSpeed;
        this.spAction = spAction;
        this.swHits = swHits;
        this.swReverse = swReverse;
        this.swView = swView;
        this.tvActionLabel = tvActionLabel;
        this.tvBack = tvBack;
        this.tvHitsCountLabel = tvHitsCountLabel;
        this.tvHitsCountValue = tvHitsCountValue;
        this.tvHitsSwitchLabel = tvHitsSwitchLabel;
        this.tvRangeLabel = tvRangeLabel;
        this.tvRangeValue = tvRangeValue;
        this.tvReverseSwitchLabel = tvReverseSwitchLabel;
        this.tvScopeLabel = tvScopeLabel;
        this.tvScopeValue = tvScopeValue;
        this.tvSenseLabel = tvSenseLabel;
        this.tvSenseValue = tvSenseValue;
        this.tvSpeedLabel = tvSpeedLabel;
        this.tvSpeedValue = tvSpeedValue;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.tvViewSwitchLabel = tvViewSwitchLabel;
    }

    /**
     * Returns the parent container, not a view created by this layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static P30LayoutButtonSettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // NonNull is not enforced at run time. This check fails with a named exception before
        // anything is inflated, because a layout without its own root cannot be inflated without a
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated children to parent at once; there is no attachToParent flag.
        inflater.inflate(R.layout.p30_layout_button_setting, parent);
        // Binding the parent works because the new children now sit under it. If parent already
        // holds views with the same ids, the lookup may return one of those instead.
        return bind(parent);
    }

    @NonNull
    public static P30LayoutButtonSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the failing id after a break.
        int id;
        // Each lookup stores its id first, then breaks out of the block on null. Code after the
        // block therefore always sees the id of the first missing view.
        missingId: {
            id = R.id.rb_left_stick;
            // findChildViewById searches only below rootView, never rootView itself, and casts to
            // the type of the variable it is assigned to.
            RadioButton rbLeftStick = ViewBindings.findChildViewById(rootView, id);
            if (rbLeftStick == null) {
                break missingId;
            }

            id = R.id.rb_right_stick;
            RadioButton rbRightStick = ViewBindings.findChildViewById(rootView, id);
            if (rbRightStick == null) {
                break missingId;
            }

            id = R.id.rb_smart_stick;
            RadioButton rbSmartStick = ViewBindings.findChildViewById(rootView, id);
            if (rbSmartStick == null) {
                break missingId;
            }

            id = R.id.rg_stick;
            RadioGroup rgStick = ViewBindings.findChildViewById(rootView, id);
            if (rgStick == null) {
                break missingId;
            }

            id = R.id.sb_hits_count;
            SeekBar sbHitsCount = ViewBindings.findChildViewById(rootView, id);
            if (sbHitsCount == null) {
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

            id = R.id.sb_speed;
            SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
            if (sbSpeed == null) {
                break missingId;
            }

            id = R.id.sp_action;
            Spinner spAction = ViewBindings.findChildViewById(rootView, id);
            if (spAction == null) {
                break missingId;
            }

            id = R.id.sw_hits;
            Switch swHits = ViewBindings.findChildViewById(rootView, id);
            if (swHits == null) {
                break missingId;
            }

            id = R.id.sw_reverse;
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
            // A view with this id of the wrong class fails here with ClassCastException, not with
            // the missing-view error below.
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_hits_count_label;
            TextView tvHitsCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHitsCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_hits_count_value;
            TextView tvHitsCountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHitsCountValue == null) {
                break missingId;
            }

            id = R.id.tv_hits_switch_label;
            TextView tvHitsSwitchLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHitsSwitchLabel == null) {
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

            id = R.id.tv_speed_label;
            TextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedLabel == null) {
                break missingId;
            }

            id = R.id.tv_speed_value;
            TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedValue == null) {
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

            // Reached only when all 30 lookups returned a view.
            return new P30LayoutButtonSettingBinding(rootView, rbLeftStick,
                    rbRightStick, rbSmartStick, rgStick, sbHitsCount, sbRange, sbScope,
                    sbSense, sbSpeed, spAction, swHits, swReverse, swView,
                    tvActionLabel, tvBack, tvHitsCountLabel, tvHitsCountValue,
                    tvHitsSwitchLabel, tvRangeLabel, tvRangeValue, tvReverseSwitchLabel,
                    tvScopeLabel, tvScopeValue, tvSenseLabel, tvSenseValue,
                    tvSpeedLabel, tvSpeedValue, tvSure, tvTitle, tvViewSwitchLabel);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
