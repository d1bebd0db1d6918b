/*
 * Binds the p50_activity_profile_tutorial layout to four required views under a ConstraintLayout
 * root: a title block View, an ImageView, a TextView and an IconTextView. It follows the same flow
 * as the other bindings. The inflate overloads create the tree without attaching it during
 * inflation, and bind locates each view and either builds the instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.common.ui.widget.IconTextView;
import com.lanvaro.p50.R;

public final class P50ActivityProfileTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final IconTextView tvVideo;

  /**
   * Called only by bind once all four lookups have returned non-null views.
   */
  private P50ActivityProfileTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockTitle, @NonNull ImageView imgBack, @NonNull TextView tvContent,
      @NonNull IconTextView tvVideo) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.imgBack = imgBack;
    this.tvContent = tvContent;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityProfileTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityProfileTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while a given parent still supplies layout
    // params. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.p50_activity_profile_tutorial, parent, false);
    // parent must not be null when attachToParent is true, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityProfileTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id naming the missing view. For
    // example, with tv_content absent, block_title and img_back are found, id is R.id.tv_content,
    // and tv_video is never looked up.
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_video;
      IconTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new P50ActivityProfileTutorialBinding((ConstraintLayout) rootView, blockTitle, imgBack,
          tvContent, tvVideo);
    }
    // Reached only after a break. The resource name turns the numeric id into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
