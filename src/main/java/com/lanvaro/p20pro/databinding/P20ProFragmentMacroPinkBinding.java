/*
 * Exposes the pink macro layout through the same five typed views as the plain macro binding:
 * refresh layout, RecyclerView, loop SwitchCompat, operation P20ProSwitch and title text. Only the
 * layout resource loaded by inflate differs. Both inflate overloads hand the new root to bind.
 * bind checks each id in order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException that names the first id not found.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.P20ProSwitch;

public final class P20ProFragmentMacroPinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMacro;

  @NonNull
  public final SwitchCompat swLoop;

  @NonNull
  public final P20ProSwitch swOperation;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so all instances come through bind and hold five non-null views.
   */
  private P20ProFragmentMacroPinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull RecyclerView rvMacro,
      @NonNull SwitchCompat swLoop, @NonNull P20ProSwitch swOperation,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMacro = rvMacro;
    this.swLoop = swLoop;
    this.swOperation = swOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentMacroPinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentMacroPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only for layout params. Attaching
    // is done below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p20_pro_fragment_macro_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentMacroPinkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with both refresh_layout and rv_macro
      // missing, the error names refresh_layout.
      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_macro;
      RecyclerView rvMacro = ViewBindings.findChildViewById(rootView, id);
      if (rvMacro == null) {
        break missingId;
      }

      id = R.id.sw_loop;
      SwitchCompat swLoop = ViewBindings.findChildViewById(rootView, id);
      if (swLoop == null) {
        break missingId;
      }

      id = R.id.sw_operation;
      // An unchecked generic cast happens on this assignment, so a view of another class under
      // sw_operation raises ClassCastException rather than a missing-id error.
      P20ProSwitch swOperation = ViewBindings.findChildViewById(rootView, id);
      if (swOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the pink layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new P20ProFragmentMacroPinkBinding((ConstraintLayout) rootView, refreshLayout, rvMacro,
          swLoop, swOperation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
