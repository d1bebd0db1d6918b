/*
 * Binds the p20_dialog_macro_time layout: cancel, confirm and label texts, two unit texts, and the
 * two P20NumberPicker wheels wheel_s and wheel_ms. inflate inflates the tree detached, optionally
 * adds the root to a parent, then calls bind. bind can also wrap a root inflated elsewhere. It
 * resolves all seven ids in the order the fields are declared and throws on the first one absent,
 * so a partly built holder never exists.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.widget.P20NumberPicker;

public final class P20DialogMacroTimeBinding implements ViewBinding {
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
  public final P20NumberPicker wheelMs;

  @NonNull
  public final P20NumberPicker wheelS;

  private P20DialogMacroTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvLabel, @NonNull TextView tvUnitMs,
      @NonNull TextView tvUnitS, @NonNull P20NumberPicker wheelMs,
      @NonNull P20NumberPicker wheelS) {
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
  public static P20DialogMacroTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params, and nothing here attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20DialogMacroTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false gives the root layout params that match that
    // parent. The explicit addView then attaches it, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.p20_dialog_macro_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20DialogMacroTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break leaves the exact resource to
      // report. A view found under the id but of another type throws ClassCastException at the
      // assignment instead.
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
      P20NumberPicker wheelMs = ViewBindings.findChildViewById(rootView, id);
      if (wheelMs == null) {
        break missingId;
      }

      id = R.id.wheel_s;
      P20NumberPicker wheelS = ViewBindings.findChildViewById(rootView, id);
      if (wheelS == null) {
        break missingId;
      }

      return new P20DialogMacroTimeBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvLabel,
          tvUnitMs, tvUnitS, wheelMs, wheelS);
    }
    // getResourceName turns the int id into its full resource name in the form package:id/entry,
    // so a missing wheel_s yields a message ending in its id/wheel_s name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
