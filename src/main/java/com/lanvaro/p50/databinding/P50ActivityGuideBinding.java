/*
 * Binds the p50_activity_guide layout to typed fields. inflate() inflates the layout, optionally
 * adds it to the given parent, and passes the root to bind(). bind() finds the one required image
 * view by ID and returns it together with the root. A missing view makes bind() throw rather than
 * return a partial binding.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  private P50ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContent) {
    this.rootView = rootView;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root can take layout params from it,
    // and the addView below does the attaching; attachToParent set to true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.p50_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      return new P50ActivityGuideBinding((ConstraintLayout) rootView, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
