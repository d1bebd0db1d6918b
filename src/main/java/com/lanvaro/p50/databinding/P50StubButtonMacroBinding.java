/*
 * Holds typed references to the views of the p50_stub_button_macro layout. inflate builds that
 * layout and passes its root to bind, while bind alone wraps a view tree that already exists. bind
 * looks up ten child IDs in a fixed order and calls the private constructor only when all are
 * found, so every public field is non-null. getRoot returns the same ConstraintLayout that bind
 * received.
 */
package com.lanvaro.p50.databinding;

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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50ThreeSwitch;

public final class P50StubButtonMacroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMacro;

  @NonNull
  public final SwitchCompat swRepeat;

  @NonNull
  public final P50ThreeSwitch switchButton;

  @NonNull
  public final TextView tvMacroAdd;

  @NonNull
  public final TextView tvMacroClear;

  @NonNull
  public final TextView tvMacroConfirm;

  @NonNull
  public final TextView tvMacroTitle;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final View vDivide;

  @NonNull
  public final TwinklingRefreshLayout vRefresh;

  private P50StubButtonMacroBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMacro, @NonNull SwitchCompat swRepeat,
      @NonNull P50ThreeSwitch switchButton, @NonNull TextView tvMacroAdd,
      @NonNull TextView tvMacroClear, @NonNull TextView tvMacroConfirm,
      @NonNull TextView tvMacroTitle, @NonNull TextView tvRepeat, @NonNull View vDivide,
      @NonNull TwinklingRefreshLayout vRefresh) {
    this.rootView = rootView;
    this.rvMacro = rvMacro;
    this.swRepeat = swRepeat;
    this.switchButton = switchButton;
    this.tvMacroAdd = tvMacroAdd;
    this.tvMacroClear = tvMacroClear;
    this.tvMacroConfirm = tvMacroConfirm;
    this.tvMacroTitle = tvMacroTitle;
    this.tvRepeat = tvRepeat;
    this.vDivide = vDivide;
    this.vRefresh = vRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds getRoot where it is needed.
   */
  @NonNull
  public static P50StubButtonMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50StubButtonMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is the addView call below. When a parent is
    // given, it still supplies layout params for the root. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.p50_stub_button_macro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50StubButtonMacroBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup breaks out of the labelled block with id
    // still holding the missing ID, and the code after the block names it.
    int id;
    missingId: {
      id = R.id.rv_macro;
      // The lookup searches the root's descendants. A view found under the ID but of another class
      // fails here with ClassCastException, not with the missing-view error.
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

      id = R.id.tv_macro_add;
      TextView tvMacroAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroAdd == null) {
        break missingId;
      }

      id = R.id.tv_macro_clear;
      TextView tvMacroClear = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroClear == null) {
        break missingId;
      }

      id = R.id.tv_macro_confirm;
      TextView tvMacroConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroConfirm == null) {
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

      id = R.id.v_refresh;
      TwinklingRefreshLayout vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, so any other root type
      // throws even when all ten children exist.
      return new P50StubButtonMacroBinding((ConstraintLayout) rootView, rvMacro, swRepeat,
          switchButton, tvMacroAdd, tvMacroClear, tvMacroConfirm, tvMacroTitle, tvRepeat, vDivide,
          vRefresh);
    }
    // Example: if rv_macro is found but sw_repeat is not, id is R.id.sw_repeat here and the
    // message ends with its resource name, id/sw_repeat. Later IDs such as v_refresh are never
    // checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
