/*
 * Holds typed references to the views of the p20_pro_activity_profile layout, so callers reach
 * them as fields instead of by id lookups. Callers start with an inflate method, which builds the
 * view tree from the layout and passes its root to bind, or they call bind directly on an existing
 * tree. bind looks up every required view by id in a fixed order and builds the object only when
 * all of them are found, so a finished instance never holds a null field. If a lookup fails, the
 * first missing id is turned into its resource name and reported in a NullPointerException.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.IrregularTextView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the layout root through
 * getRoot without knowing this class's fields.
 */
public final class P20ProActivityProfileBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout, so callers reach it only through getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final View blockBack;

    @androidx.annotation.NonNull
    public final View blockLeft;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * callers can show or hide those views together through this one field.
     */
    @androidx.annotation.NonNull
    public final Group groupMenu;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgGamepad;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgLeftMotor;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgMotion;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgRightMotor;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgSave;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgShare;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgSync;

    /**
     * Declared with the project's own IrregularTextView class, so bind succeeds only if the layout
     * declares that class for tv_a.
     */
    @androidx.annotation.NonNull
    public final IrregularTextView tvA;

    @androidx.annotation.NonNull
    public final IrregularTextView tvB;

    @androidx.annotation.NonNull
    public final IrregularTextView tvDpad;

    @androidx.annotation.NonNull
    public final IrregularTextView tvDpadDown;

    /**
     * Each of the four d-pad directions has an IrregularTextView field and a matching Value field
     * typed AppCompatTextView; they are separate views with separate ids, and bind checks each one
     * on its own.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView tvDpadDownValue;

    @androidx.annotation.NonNull
    public final IrregularTextView tvDpadLeft;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvDpadLeftValue;

    @androidx.annotation.NonNull
    public final IrregularTextView tvDpadRight;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvDpadRightValue;

    @androidx.annotation.NonNull
    public final IrregularTextView tvDpadUp;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvDpadUpValue;

    @androidx.annotation.NonNull
    public final IrregularTextView tvLeftBumper;

    @androidx.annotation.NonNull
    public final IrregularTextView tvLeftStick;

    @androidx.annotation.NonNull
    public final IrregularTextView tvLeftTrigger;

    @androidx.annotation.NonNull
    public final IrregularTextView tvMacro;

    @androidx.annotation.NonNull
    public final IrregularTextView tvMode;

    @androidx.annotation.NonNull
    public final IrregularTextView tvRightBumper;

    @androidx.annotation.NonNull
    public final IrregularTextView tvRightStick;

    @androidx.annotation.NonNull
    public final IrregularTextView tvRightTrigger;

    @androidx.annotation.NonNull
    public final IrregularTextView tvSelect;

    @androidx.annotation.NonNull
    public final IrregularTextView tvStart;

    @androidx.annotation.NonNull
    public final IrregularTextView tvX;

    @androidx.annotation.NonNull
    public final IrregularTextView tvY;

    /**
     * Last field checked in bind. As a ViewPager2 it shows no pages until the caller sets an
     * adapter, which this class does not do.
     */
    @androidx.annotation.NonNull
    public final ViewPager2 vpPanel;

    /**
     * Private, so bind is the only way to build an instance; every argument has already passed a
     * null check there, which is what makes the NonNull annotations on the fields hold.
     */
    private P20ProActivityProfileBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull View blockBack,
            @androidx.annotation.NonNull View blockLeft,
            @androidx.annotation.NonNull Group groupMenu,
            @androidx.annotation.NonNull AppCompatImageView imgGamepad,
            @androidx.annotation.NonNull AppCompatImageView imgLeftMotor,
            @androidx.annotation.NonNull AppCompatImageView imgMotion,
            @androidx.annotation.NonNull AppCompatImageView imgRightMotor,
            @androidx.annotation.NonNull AppCompatImageView imgSave,
            @androidx.annotation.NonNull AppCompatImageView imgShare,
            @androidx.annotation.NonNull AppCompatImageView imgSync,
            @androidx.annotation.NonNull IrregularTextView tvA,
            @androidx.annotation.NonNull IrregularTextView tvB,
            @androidx.annotation.NonNull IrregularTextView tvDpad,
            @androidx.annotation.NonNull IrregularTextView tvDpadDown,
            @androidx.annotation.NonNull AppCompatTextView tvDpadDownValue,
            @androidx.annotation.NonNull IrregularTextView tvDpadLeft,
            @androidx.annotation.NonNull AppCompatTextView tvDpadLeftValue,
            @androidx.annotation.NonNull IrregularTextView tvDpadRight,
            @androidx.annotation.NonNull AppCompatTextView tvDpadRightValue,
            @androidx.annotation.NonNull IrregularTextView tvDpadUp,
            @androidx.annotation.NonNull AppCompatTextView tvDpadUpValue,
            @androidx.annotation.NonNull IrregularTextView tvLeftBumper,
            @androidx.annotation.NonNull IrregularTextView tvLeftStick,
            @androidx.annotation.NonNull IrregularTextView tvLeftTrigger,
            @androidx.annotation.NonNull IrregularTextView tvMacro,
            @androidx.annotation.NonNull IrregularTextView tvMode,
            @androidx.annotation.NonNull IrregularTextView tvRightBumper,
            @androidx.annotation.NonNull IrregularTextView tvRightStick,
            @androidx.annotation.NonNull IrregularTextView tvRightTrigger,
            @androidx.annotation.NonNull IrregularTextView tvSelect,
            @androidx.annotation.NonNull IrregularTextView tvStart,
            @androidx.annotation.NonNull IrregularTextView tvX,
            @androidx.annotation.NonNull IrregularTextView tvY,
            @androidx.annotation.NonNull ViewPager2 vpPanel
    ) {
        // Assignments follow parameter order. The argument list in bind must match that order
        // exactly: many neighbouring parameters share a type, so a swap would still compile but
        // wire the wrong view to a field.
        this.rootView = rootView;
        this.blockBack = blockBack;
        this.blockLeft = blockLeft;
        this.groupMenu = groupMenu;
        this.imgGamepad = imgGamepad;
        this.imgLeftMotor = imgLeftMotor;
        this.imgMotion = imgMotion;
        this.imgRightMotor = imgRightMotor;
        this.imgSave = imgSave;
        this.imgShare = imgShare;
        this.imgSync = imgSync;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvDpad = tvDpad;
        this.tvDpadDown = tvDpadDown;
        this.tvDpadDownValue = tvDpadDownValue;
        this.tvDpadLeft = tvDpadLeft;
        this.tvDpadLeftValue = tvDpadLeftValue;
        this.tvDpadRight = tvDpadRight;
        this.tvDpadRightValue = tvDpadRightValue;
        this.tvDpadUp = tvDpadUp;
        this.tvDpadUpValue = tvDpadUpValue;
        this.tvLeftBumper = tvLeftBumper;
        this.tvLeftStick = tvLeftStick;
        this.tvLeftTrigger = tvLeftTrigger;
        this.tvMacro = tvMacro;
        this.tvMode = tvMode;
        this.tvRightBumper = tvRightBumper;
        this.tvRightStick = tvRightStick;
        this.tvRightTrigger = tvRightTrigger;
        this.tvSelect = tvSelect;
        this.tvStart = tvStart;
        this.tvX = tvX;
        this.tvY = tvY;
        this.vpPanel = vpPanel;
    }

    /**
     * Returns the same view that bind received, typed as ConstraintLayout; this is the view a
     * caller hands on to be displayed.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is detached and the
     * caller must add it to a window or container itself.
     */
    @androidx.annotation.NonNull
    public static P20ProActivityProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it. When
     * it is false, parent may be null, and a non-null parent only supplies layout parameters for
     * the root.
     */
    @androidx.annotation.NonNull
    public static P20ProActivityProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching keeps the return value the layout's own root: with
        // true, LayoutInflater returns the parent instead, and bind would then receive a view that
        // is not the ConstraintLayout.
        View root = inflater.inflate(R.layout.p20_pro_activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so it sees the same tree whether or not the root was attached.
        return bind(root);
    }

    /**
     * rootView must be the layout's root ConstraintLayout and must contain all 34 required views;
     * otherwise an exception is thrown and nothing is returned.
     */
    @androidx.annotation.NonNull
    public static P20ProActivityProfileBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that, when a break leaves the block, it still holds
            // the id that just failed; the throw below reads it. The order of checks decides which
            // id is reported: if both tv_a and tv_b are missing, the tv_a lookup fails first and
            // only tv_a is named.
            id = R.id.block_back;
            // findChildViewById searches the views below rootView for this id and returns null
            // when none matches; that null is the only case the check below handles.
            View blockBack = ViewBindings.findChildViewById(rootView, id);
            // break missingId skips the rest of the block, including the return, and goes straight
            // to building the error message; no later view is looked up.
            if (blockBack == null) {
                break missingId;
            }

            id = R.id.block_left;
            View blockLeft = ViewBindings.findChildViewById(rootView, id);
            if (blockLeft == null) {
                break missingId;
            }

            id = R.id.group_menu;
            Group groupMenu = ViewBindings.findChildViewById(rootView, id);
            if (groupMenu == null) {
                break missingId;
            }

            id = R.id.img_gamepad;
            // The lookup's result is cast to the declared type on assignment, so a view with this
            // id but of another class throws ClassCastException here instead of reaching the null
            // check.
            AppCompatImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
            if (imgGamepad == null) {
                break missingId;
            }

            id = R.id.img_left_motor;
            AppCompatImageView imgLeftMotor = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftMotor == null) {
                break missingId;
            }

            id = R.id.img_motion;
            AppCompatImageView imgMotion = ViewBindings.findChildViewById(rootView, id);
            if (imgMotion == null) {
                break missingId;
            }

            id = R.id.img_right_motor;
            AppCompatImageView imgRightMotor = ViewBindings.findChildViewById(rootView, id);
            if (imgRightMotor == null) {
                break missingId;
            }

            id = R.id.img_save;
            AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.img_share;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.img_sync;
            AppCompatImageView imgSync = ViewBindings.findChildViewById(rootView, id);
            if (imgSync == null) {
                break missingId;
            }

            id = R.id.tv_a;
            IrregularTextView tvA = ViewBindings.findChildViewById(rootView, id);
            if (tvA == null) {
                break missingId;
            }

            id = R.id.tv_b;
            IrregularTextView tvB = ViewBindings.findChildViewById(rootView, id);
            if (tvB == null) {
                break missingId;
            }

            id = R.id.tv_dpad;
            IrregularTextView tvDpad = ViewBindings.findChildViewById(rootView, id);
            if (tvDpad == null) {
                break missingId;
            }

            id = R.id.tv_dpad_down;
            IrregularTextView tvDpadDown = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadDown == null) {
                break missingId;
            }

            id = R.id.tv_dpad_down_value;
            // Each Value view is looked up right after its d-pad direction, in field order.
            // Reordering these blocks changes only which id an error names, not the result when
            // every view exists.
            AppCompatTextView tvDpadDownValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadDownValue == null) {
                break missingId;
            }

            id = R.id.tv_dpad_left;
            IrregularTextView tvDpadLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadLeft == null) {
                break missingId;
            }

            id = R.id.tv_dpad_left_value;
            AppCompatTextView tvDpadLeftValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadLeftValue == null) {
                break missingId;
            }

            id = R.id.tv_dpad_right;
            IrregularTextView tvDpadRight = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadRight == null) {
                break missingId;
            }

            id = R.id.tv_dpad_right_value;
            AppCompatTextView tvDpadRightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadRightValue == null) {
                break missingId;
            }

            id = R.id.tv_dpad_up;
            IrregularTextView tvDpadUp = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadUp == null) {
                break missingId;
            }

            id = R.id.tv_dpad_up_value;
            AppCompatTextView tvDpadUpValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDpadUpValue == null) {
                break missingId;
            }

            id = R.id.tv_left_bumper;
            IrregularTextView tvLeftBumper = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBumper == null) {
                break missingId;
            }

            id = R.id.tv_left_stick;
            IrregularTextView tvLeftStick = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftStick == null) {
                break missingId;
            }

            id = R.id.tv_left_trigger;
            IrregularTextView tvLeftTrigger = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTrigger == null) {
                break missingId;
            }

            id = R.id.tv_macro;
            IrregularTextView tvMacro = ViewBindings.findChildViewById(rootView, id);
            if (tvMacro == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            IrregularTextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_right_bumper;
            IrregularTextView tvRightBumper = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBumper == null) {
                break missingId;
            }

            id = R.id.tv_right_stick;
            IrregularTextView tvRightStick = ViewBindings.findChildViewById(rootView, id);
            if (tvRightStick == null) {
                break missingId;
            }

            id = R.id.tv_right_trigger;
            IrregularTextView tvRightTrigger = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTrigger == null) {
                break missingId;
            }

            id = R.id.tv_select;
            IrregularTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_start;
            IrregularTextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_x;
            IrregularTextView tvX = ViewBindings.findChildViewById(rootView, id);
            if (tvX == null) {
                break missingId;
            }

            id = R.id.tv_y;
            IrregularTextView tvY = ViewBindings.findChildViewById(rootView, id);
            if (tvY == null) {
                break missingId;
            }

            id = R.id.vp_panel;
            // Last required view; reaching the return below means all 34 lookups succeeded.
            ViewPager2 vpPanel = ViewBindings.findChildViewById(rootView, id);
            if (vpPanel == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after every lookup, so a root of the
            // wrong class passes all id checks and then fails with ClassCastException. Apart from
            // the breaks, this return is the block's only exit.
            return new P20ProActivityProfileBinding((ConstraintLayout) rootView, blockBack, blockLeft,
                    groupMenu, imgGamepad, imgLeftMotor, imgMotion, imgRightMotor, imgSave, imgShare,
                    imgSync, tvA, tvB, tvDpad, tvDpadDown, tvDpadDownValue, tvDpadLeft,
                    tvDpadLeftValue, tvDpadRight, tvDpadRightValue, tvDpadUp, tvDpadUpValue,
                    tvLeftBumper, tvLeftStick, tvLeftTrigger, tvMacro, tvMode, tvRightBumper,
                    tvRightStick, tvRightTrigger, tvSelect, tvStart, tvX, tvY, vpPanel);
        }
        // The id comes from R, so the name resolves, in the full package:type/entry form, for
        // example "com.lanvaro.p20pro:id/tv_dpad". That names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, since the block ends in a return. The message is the fixed
        // prefix followed by the resource name of the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
