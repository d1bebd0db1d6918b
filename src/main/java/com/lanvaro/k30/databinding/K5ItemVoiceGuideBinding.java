/*
 * Wraps the k5_item_voice_guide layout, whose root is itself the only bound view, an ImageView.
 * bind does no child lookup: it casts the root and stores it as both rootView and imgPic, so
 * getRoot and imgPic return the same object.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.k30.R;

public final class K5ItemVoiceGuideBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgPic;

  private K5ItemVoiceGuideBinding(@NonNull ImageView rootView, @NonNull ImageView imgPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static K5ItemVoiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5ItemVoiceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k5_item_voice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5ItemVoiceGuideBinding bind(@NonNull View rootView) {
    // With no ID lookup that could fail, this explicit check gives a named error for a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView imgPic = (ImageView) rootView;

    return new K5ItemVoiceGuideBinding((ImageView) rootView, imgPic);
  }
}
