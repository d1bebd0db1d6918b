/*
 * Binds the play_fragment_device layout, whose root is itself a RecyclerView, so the binding has
 * no child lookups. Both rootView and rvDevice refer to that same view object.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.play.R;

public final class PlayFragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDevice;

  private PlayFragmentDeviceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RecyclerView root itself, which bind casts.
    View root = inflater.inflate(R.layout.play_fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFragmentDeviceBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no findChildViewById call to fail first. The message is
    // the parameter name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView rvDevice = (RecyclerView) rootView;

    return new PlayFragmentDeviceBinding((RecyclerView) rootView, rvDevice);
  }
}
