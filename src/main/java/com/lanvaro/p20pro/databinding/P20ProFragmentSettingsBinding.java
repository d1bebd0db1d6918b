/*
 * Holds typed references to the two children of the p20_pro_fragment_settings layout, an image
 * view and a RecyclerView under a ConstraintLayout root. inflate creates the layout and hands its
 * root to bind, which fails with a NullPointerException naming the first ID it cannot find.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPxn;

  @NonNull
  public final RecyclerView recyclerView;

  private P20ProFragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPxn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgPxn = imgPxn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent; attachment, when asked
    // for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.p20_pro_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // img_pxn is checked before recyclerView, so when both are absent the error names img_pxn.
    missingId: {
      id = R.id.img_pxn;
      AppCompatImageView imgPxn = ViewBindings.findChildViewById(rootView, id);
      if (imgPxn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new P20ProFragmentSettingsBinding((ConstraintLayout) rootView, imgPxn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
