/*
 * Wraps the v9_item_instruction layout, whose root is a single ImageView, so getRoot and imgPic
 * are the same object. inflate builds the tree, and bind only checks and casts it, with no id
 * lookup.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v9.R;

public final class V9ItemInstructionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgPic;

  private V9ItemInstructionBinding(@NonNull ImageView rootView, @NonNull ImageView imgPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v9_item_instruction, parent, false);
    // With attachToParent true, parent must be non-null; the one-argument inflate leaves the root
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9ItemInstructionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException, unlike null, which
    // gets the NullPointerException above.
    ImageView imgPic = (ImageView) rootView;

    return new V9ItemInstructionBinding((ImageView) rootView, imgPic);
  }
}
