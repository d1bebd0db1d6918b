/*
 * Binds the two image views of the mode guide popup layout: a close button and the guide image.
 * Either inflate() variant inflates without attaching, attaches only on request, and then calls
 * bind(). bind() finds both children by ID, then casts the root to ConstraintLayout. A missing
 * child causes a NullPointerException naming its ID.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30PopupModeGuideBinding implements ViewBinding {
  /**
   * Stored as a ConstraintLayout, so bind() only works on a root of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGuide;

  private K30PopupModeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgGuide) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgGuide = imgGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static K30PopupModeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30PopupModeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent, when given, for layout parameters,
    // but leaves adding the view to the explicit step below.
    View root = inflater.inflate(R.layout.k30_popup_mode_guide, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30PopupModeGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, even after
      // both children were found.
      return new K30PopupModeGuideBinding((ConstraintLayout) rootView, imgClose, imgGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first ID not found, using its resource name, as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
