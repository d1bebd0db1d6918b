/*
 * Binds the p20_stub_button_macro layout, whose ConstraintLayout root is exposed both through
 * getRoot and as containerMacro. bind casts the root, then looks up by ID the RecyclerView, the
 * repeat switch, the P20ThreeSwitch, two TextViews and a divider. It throws a NullPointerException
 * with the resource name of the first one missing. The inflate overloads inflate the layout and
 * route the result through bind, so every path applies the same checks.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.widget.P20ThreeSwitch;

public final class P20StubButtonMacroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a child; bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout containerMacro;

  @NonNull
  public final RecyclerView rvMacro;

  @NonNull
  public final SwitchCompat swRepeat;

  /**
   * Declared as P20ThreeSwitch, so the layout element with ID switch_button must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final P20ThreeSwitch switchButton;

  @NonNull
  public final TextView tvMacroTitle;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final View vDivide;

  private P20StubButtonMacroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerMacro, @NonNull RecyclerView rvMacro,
      @NonNull SwitchCompat swRepeat, @NonNull P20ThreeSwitch switchButton,
      @NonNull TextView tvMacroTitle, @NonNull TextView tvRepeat, @NonNull View vDivide) {
    this.rootView = rootView;
    this.containerMacro = containerMacro;
    this.rvMacro = rvMacro;
    this.swRepeat = swRepeat;
    this.switchButton = switchButton;
    this.tvMacroTitle = tvMacroTitle;
    this.tvRepeat = tvRepeat;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20StubButtonMacroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20StubButtonMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done below so that the
    // layout's root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.p20_stub_button_macro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20StubButtonMacroBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root itself fills this field, so no lookup or null check is needed. A root that is not
      // a ConstraintLayout fails here, before any child lookup.
      ConstraintLayout containerMacro = (ConstraintLayout) rootView;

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
      P20ThreeSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_macro_title;
      TextView tvMacroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroTitle == null) {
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

      // rootView is cast again here; it is the same object as containerMacro.
      return new P20StubButtonMacroBinding((ConstraintLayout) rootView, containerMacro, rvMacro,
          swRepeat, switchButton, tvMacroTitle, tvRepeat, vDivide);
    }
    // Example: with rv_macro and sw_repeat present but switch_button absent, id still holds
    // R.id.switch_button, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
