/*
 * Binds the p20_dialog_sleep_level layout, whose only required child is a P20NumberPicker. inflate
 * creates the tree and calls bind, which looks up picker and wraps the ConstraintLayout root.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.widget.P20NumberPicker;

public final class P20DialogSleepLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final P20NumberPicker picker;

  private P20DialogSleepLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull P20NumberPicker picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20DialogSleepLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20DialogSleepLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.p20_dialog_sleep_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20DialogSleepLevelBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block, and a missing picker throws at once
    // with its resource name in the message.
    int id = R.id.picker;
    P20NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
    if (picker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast needs the inflated root to be a ConstraintLayout, and another root type throws
    // ClassCastException.
    return new P20DialogSleepLevelBinding((ConstraintLayout) rootView, picker);
  }
}
