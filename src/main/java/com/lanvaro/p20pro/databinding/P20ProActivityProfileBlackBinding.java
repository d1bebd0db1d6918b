/*
 * Binds the views of layout p20_pro_activity_profile_black to typed final fields, so callers can
 * reach them without their own id lookups. Control runs from either inflate overload into bind.
 * Inflate builds the view tree, bind looks up each required id under the root in a fixed order,
 * and the private constructor stores the results. Bind fails at once with a NullPointerException
 * naming the first id it cannot find, so no instance ever exists with a null field. The root is
 * held twice: as rootView for getRoot and as the public field root.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.MappingView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class P20ProActivityProfileBlackBinding implements ViewBinding {
    /**
     * Backs getRoot. It is the same ConstraintLayout object as the public field root, because bind
     * passes the cast rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View blockBack;

    @NonNull
    public final View blockLeft;

    /**
     * A ConstraintLayout Group draws nothing itself and applies visibility changes to the views it
     * references, yet bind still requires it to be present.
     */
    @NonNull
    public final Group groupMenu;

    @NonNull
    public final AppCompatImageView imgDpad;

    @NonNull
    public final AppCompatImageView imgGamepad;

    @NonNull
    public final AppCompatImageView imgLeftMotor;

    @NonNull
    public final AppCompatImageView imgMotion;

    @NonNull
    public final AppCompatImageView imgRightMotor;

    @NonNull
    public final AppCompatImageView imgSave;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final AppCompatImageView imgSync;

    /**
     * Same instance as rootView, exposed publicly. Bind gets it by casting the root rather than by
     * an id lookup, so no missing-id check guards it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MappingView tvA;

    @NonNull
    public final MappingView tvB;

    @NonNull
    public final MappingView tvDown;

    @NonNull
    public final MappingView tvL1;

    @NonNull
    public final MappingView tvL2;

    @NonNull
    public final MappingView tvL3;

    @NonNull
    public final MappingView tvLeft;

    /**
     * Typed AppCompatTextView rather than MappingView, so MappingView members are not reachable
     * through this field or tvMode without a cast.
     */
    @NonNull
    public final AppCompatTextView tvMacro;

    @NonNull
    public final AppCompatTextView tvMode;

    @NonNull
    public final MappingView tvR1;

    @NonNull
    public final MappingView tvR2;

    @NonNull
    public final MappingView tvR3;

    @NonNull
    public final MappingView tvRight;

    @NonNull
    public final MappingView tvSelect;

    @NonNull
    public final MappingView tvStart;

    @NonNull
    public final MappingView tvUp;

    @NonNull
    public final MappingView tvX;

    @NonNull
    public final MappingView tvY;

    /**
     * Looked up last in bind, so its absence is reported only when every other required id was
     * found.
     */
    @NonNull
    public final ViewPager2 vpPanel;

    /**
     * The argument order must match the call in bind exactly. Neighbouring parameters share a
     * type, such as the eight AppCompatImageView ones, so a swap would still compile but bind the
     * wrong views.
     */
    private P20ProActivityProfileBlackBinding(@NonNull ConstraintLayout rootView, @NonNull View blockBack,
            @NonNull View blockLeft, @NonNull Group groupMenu, @NonNull AppCompatImageView imgDpad,
            @NonNull AppCompatImageView imgGamepad, @NonNull AppCompatImageView imgLeftMotor,
            @NonNull AppCompatImageView imgMotion, @NonNull AppCompatImageView imgRightMotor,
            @NonNull AppCompatImageView imgSave, @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgSync,
            @NonNull ConstraintLayout root, @NonNull MappingView tvA, @NonNull MappingView tvB, @NonNull MappingView tvDown,
            @NonNull MappingView tvL1, @NonNull MappingView tvL2, @NonNull MappingView tvL3, @NonNull MappingView tvLeft,
            @NonNull AppCompatTextView tvMacro, @NonNull AppCompatTextView tvMode, @NonNull MappingView tvR1,
            @NonNull MappingView tvR2, @NonNull MappingView tvR3, @NonNull MappingView tvRight,
            @NonNull MappingView tvSelect, @NonNull MappingView tvStart, @NonNull MappingView tvUp, @NonNull MappingView tvX,
            @NonNull MappingView tvY, @NonNull ViewPager2 vpPanel) {
        this.rootView = rootView;
        this.blockBack = blockBack;
        this.blockLeft = blockLeft;
        this.groupMenu = groupMenu;
        this.imgDpad = imgDpad;
        this.imgGamepad = imgGamepad;
        this.imgLeftMotor = imgLeftMotor;
        this.imgMotion = imgMotion;
        this.imgRightMotor = imgRightMotor;
        this.imgSave = imgSave;
        this.imgShare = imgShare;
        this.imgSync = imgSync;
        this.root = root;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvDown = tvDown;
        this.tvL1 = tvL1;
        this.tvL2 = tvL2;
        this.tvL3 = tvL3;
        this.tvLeft = tvLeft;
        this.tvMacro = tvMacro;
        this.tvMode = tvMode;
        this.tvR1 = tvR1;
        this.tvR2 = tvR2;
        this.tvR3 = tvR3;
        this.tvRight = tvRight;
        this.tvSelect = tvSelect;
        this.tvStart = tvStart;
        this.tvUp = tvUp;
        this.tvX = tvX;
        this.tvY = tvY;
        this.vpPanel = vpPanel;
    }

    /**
     * Returns the view bind received, narrowed from the View that ViewBinding declares to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the inflated root gets no layout params generated
     * from a parent.
     */
    @NonNull
    public static P20ProActivityProfileBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is handed to the inflater only so it can supply layout params.
     * Attaching stays false there so the call returns the layout's own root rather than the
     * parent.
     */
    @NonNull
    public static P20ProActivityProfileBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.p20_pro_activity_profile_black, parent, false);
        // Attaching happens by hand after inflation. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as the exception from bind, and by then the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Checks the required ids in the fixed order below and builds the binding only when all are
     * present. Only the first absent id is reported. Example: if block_back and block_left exist
     * but group_menu does not, the third check breaks out with id equal to R.id.group_menu, and
     * the thrown message ends in id/group_menu.
     */
    @NonNull
    public static P20ProActivityProfileBlackBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still held in 'id'.
        int id;
        // Each break jumps past the return to the code after this block. Normal completion of the
        // block never reaches that code, because its last statement returns.
        missingId: {
            id = R.id.block_back;
            // Returns null when no view below rootView carries the id. Each such null ends the
            // block with that id saved.
            View blockBack = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.img_dpad;
            AppCompatImageView imgDpad = ViewBindings.findChildViewById(rootView, id);
            if (imgDpad == null) {
                break missingId;
            }

            id = R.id.img_gamepad;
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

            // The root needs no lookup. If the layout root is not a ConstraintLayout, this cast
            // throws ClassCastException instead of the missing-view exception, but only once the
            // first eleven lookups have succeeded.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_a;
            // The generic return of findChildViewById is cast at this assignment. A view of some
            // other class under an expected id therefore throws ClassCastException here instead of
            // taking the missing-id path.
            MappingView tvA = ViewBindings.findChildViewById(rootView, id);
            if (tvA == null) {
                break missingId;
            }

            id = R.id.tv_b;
            MappingView tvB = ViewBindings.findChildViewById(rootView, id);
            if (tvB == null) {
                break missingId;
            }

            id = R.id.tv_down;
            MappingView tvDown = ViewBindings.findChildViewById(rootView, id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tv_l1;
            MappingView tvL1 = ViewBindings.findChildViewById(rootView, id);
            if (tvL1 == null) {
                break missingId;
            }

            id = R.id.tv_l2;
            MappingView tvL2 = ViewBindings.findChildViewById(rootView, id);
            if (tvL2 == null) {
                break missingId;
            }

            id = R.id.tv_l3;
            MappingView tvL3 = ViewBindings.findChildViewById(rootView, id);
            if (tvL3 == null) {
                break missingId;
            }

            id = R.id.tv_left;
            MappingView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_macro;
            // Any subclass of AppCompatTextView under tv_macro or tv_mode satisfies these two
            // checks.
            AppCompatTextView tvMacro = ViewBindings.findChildViewById(rootView, id);
            if (tvMacro == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_r1;
            MappingView tvR1 = ViewBindings.findChildViewById(rootView, id);
            if (tvR1 == null) {
                break missingId;
            }

            id = R.id.tv_r2;
            MappingView tvR2 = ViewBindings.findChildViewById(rootView, id);
            if (tvR2 == null) {
                break missingId;
            }

            id = R.id.tv_r3;
            MappingView tvR3 = ViewBindings.findChildViewById(rootView, id);
            if (tvR3 == null) {
                break missingId;
            }

            id = R.id.tv_right;
            MappingView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_select;
            MappingView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_start;
            MappingView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_up;
            MappingView tvUp = ViewBindings.findChildViewById(rootView, id);
            if (tvUp == null) {
                break missingId;
            }

            id = R.id.tv_x;
            MappingView tvX = ViewBindings.findChildViewById(rootView, id);
            if (tvX == null) {
                break missingId;
            }

            id = R.id.tv_y;
            MappingView tvY = ViewBindings.findChildViewById(rootView, id);
            if (tvY == null) {
                break missingId;
            }

            id = R.id.vp_panel;
            ViewPager2 vpPanel = ViewBindings.findChildViewById(rootView, id);
            if (vpPanel == null) {
                break missingId;
            }

            // rootView is cast a second time for the private field. Both casts yield the same
            // object, so root and getRoot() always agree.
            return new P20ProActivityProfileBlackBinding((ConstraintLayout) rootView, blockBack, blockLeft, groupMenu,
                    imgDpad, imgGamepad, imgLeftMotor, imgMotion, imgRightMotor, imgSave, imgShare, imgSync, root, tvA, tvB,
                    tvDown, tvL1, tvL2, tvL3, tvLeft, tvMacro, tvMode, tvR1, tvR2, tvR3, tvRight, tvSelect, tvStart, tvUp, tvX,
                    tvY, vpPanel);
        }
        // Turns the saved numeric id into its full resource name, so the message names the view
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown from bind, so a caller never receives a binding with an unset field; both inflate
        // overloads pass it on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
