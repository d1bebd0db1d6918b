/*
 * Binds the play_fragment_device_v2 layout, whose root is a single FrameLayout that also serves as
 * flContent, so no child lookup takes place.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.play.R;

public final class PlayFragmentDeviceV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private PlayFragmentDeviceV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFragmentDeviceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFragmentDeviceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_fragment_device_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFragmentDeviceV2Binding bind(@NonNull View rootView) {
    // The null check stays even though the parameter is marked non-null, because the annotation
    // does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, and a root of any other type throws ClassCastException here;
    // flContent and rootView end up as the very same object.
    FrameLayout flContent = (FrameLayout) rootView;

    return new PlayFragmentDeviceV2Binding((FrameLayout) rootView, flContent);
  }
}
