/*
 * Binds the k5_item_platform layout, whose ConstraintLayout root holds a background image and a
 * text view. inflate creates the view unattached, adds it to the parent only when asked, and
 * passes it to bind. bind finds both children by ID and either builds the holder or throws
 * NullPointerException naming the first ID not found.
 */
package com.lanvaro.k30.databinding;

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

import com.lanvaro.k30.R;

public final class K5ItemPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvText;

  private K5ItemPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K5ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the binding wraps the item root; passing true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.k5_item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5ItemPlatformBinding bind(@NonNull View rootView) {
    int id;
    // Finds img_bg first, then tv_text; id keeps the current ID so the error after the block can
    // name it.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new K5ItemPlatformBinding((ConstraintLayout) rootView, imgBg, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
