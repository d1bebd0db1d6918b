/*
 * Binds the p50_dialog_sleep_level layout, whose only required child is a P50NumberPicker under a
 * ConstraintLayout root; inflate produces the tree and bind looks up that one child before
 * wrapping both.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50NumberPicker;

public final class P50DialogSleepLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final P50NumberPicker picker;

  private P50DialogSleepLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull P50NumberPicker picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50DialogSleepLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50DialogSleepLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but leaves attaching to the check below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.p50_dialog_sleep_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50DialogSleepLevelBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block: a missing picker throws right away with its
    // resource name.
    int id = R.id.picker;
    P50NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
    if (picker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the bound view to be a ConstraintLayout; otherwise ClassCastException follows
    // even though picker was found.
    return new P50DialogSleepLevelBinding((ConstraintLayout) rootView, picker);
  }
}
