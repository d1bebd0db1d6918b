/*
 * View binding for the touch guide layout. Only two children are looked up by ID. The third
 * reference, llGuide, is the root itself, so it and the root field point to the same
 * ConstraintLayout. inflate builds the tree and calls bind, which throws a NullPointerException
 * naming the first missing ID.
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

public final class K30ActivityTouchGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View imgNext;

  /**
   * The same object as rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final ConstraintLayout llGuide;

  private K30ActivityTouchGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContent, @NonNull View imgNext, @NonNull ConstraintLayout llGuide) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgNext = imgNext;
    this.llGuide = llGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.k30_activity_touch_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ActivityTouchGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that failed, and the code after the block reports it.
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_next;
      View imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      // The child lookup searches only below the root and never matches the root itself, so the
      // root is taken directly by a cast.
      ConstraintLayout llGuide = (ConstraintLayout) rootView;

      // rootView is cast twice and passed for both the root and llGuide.
      return new K30ActivityTouchGuideBinding((ConstraintLayout) rootView, imgContent, imgNext,
          llGuide);
    }
    // The message carries the qualified name of img_content or img_next, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
