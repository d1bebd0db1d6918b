/*
 * Binds the play_item_category layout, whose root is itself an AppCompatTextView; tvName and
 * getRoot return that same view.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.play.R;

public final class PlayItemCategoryBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private PlayItemCategoryBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayItemCategoryBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the non-null annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root is cast, which throws ClassCastException if it is not an
    // AppCompatTextView.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new PlayItemCategoryBinding((AppCompatTextView) rootView, tvName);
  }
}
