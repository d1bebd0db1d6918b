/*
 * Wraps the k30_dialog_hint layout in a binding with four required children: divideVertical,
 * tvMsg, tvSure and tvTitle. inflate creates the tree and hands it to bind, which resolves the
 * children by id in a fixed order and constructs the binding. getRoot then returns the
 * ConstraintLayout root.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30DialogHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideVertical;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private K30DialogHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideVertical, @NonNull TextView tvMsg, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divideVertical = divideVertical;
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k30_dialog_hint, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30DialogHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.divide_vertical;
      View divideVertical = ViewBindings.findChildViewById(rootView, id);
      if (divideVertical == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so a break leaves id pointing at the view that could
      // not be found.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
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

      // All four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new K30DialogHintBinding((ConstraintLayout) rootView, divideVertical, tvMsg, tvSure,
          tvTitle);
    }
    // Turns the failing id into its resource name, for example one ending in id/tv_title when only
    // the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
