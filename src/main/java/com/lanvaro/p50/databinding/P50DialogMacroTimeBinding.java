/*
 * Binds the p50_dialog_macro_time layout, exposing five TextViews and two P50NumberPicker views
 * under a ConstraintLayout root. The three-argument inflate is the single path from the layout
 * resource to bind, with the one-argument form fixing a null parent and no attaching. bind checks
 * seven ids one after another and builds the binding only if all are present, so a partly matching
 * layout never yields an object.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50NumberPicker;

public final class P50DialogMacroTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUnitMs;

  @NonNull
  public final TextView tvUnitS;

  @NonNull
  public final P50NumberPicker wheelMs;

  @NonNull
  public final P50NumberPicker wheelS;

  private P50DialogMacroTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLabel,
      @NonNull TextView tvUnitMs, @NonNull TextView tvUnitS, @NonNull P50NumberPicker wheelMs,
      @NonNull P50NumberPicker wheelS) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLabel = tvLabel;
    this.tvUnitMs = tvUnitMs;
    this.tvUnitS = tvUnitS;
    this.wheelMs = wheelMs;
    this.wheelS = wheelS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50DialogMacroTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50DialogMacroTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become params for that parent even
    // though the root is not attached here.
    View root = inflater.inflate(R.layout.p50_dialog_macro_time, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50DialogMacroTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Seven lookups follow in the order cancel, confirm, label, ms unit, s unit, ms wheel, s
      // wheel; if tv_label and wheel_s are both absent, for example, only tv_label is reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit_ms;
      TextView tvUnitMs = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMs == null) {
        break missingId;
      }

      id = R.id.tv_unit_s;
      TextView tvUnitS = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitS == null) {
        break missingId;
      }

      id = R.id.wheel_ms;
      // The P50NumberPicker variable type decides the cast of the found view; a view of another
      // class with this id throws ClassCastException.
      P50NumberPicker wheelMs = ViewBindings.findChildViewById(rootView, id);
      if (wheelMs == null) {
        break missingId;
      }

      id = R.id.wheel_s;
      P50NumberPicker wheelS = ViewBindings.findChildViewById(rootView, id);
      if (wheelS == null) {
        break missingId;
      }

      // All seven children were found; the cast also requires the bound view itself to be a
      // ConstraintLayout.
      return new P50DialogMacroTimeBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvLabel, tvUnitMs, tvUnitS, wheelMs, wheelS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
