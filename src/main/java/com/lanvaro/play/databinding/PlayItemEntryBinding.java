/*
 * Binds the play_item_entry layout: a ConstraintLayout root with an icon image and two name text
 * views, tvName and tvNameEn. The inflate overloads create the tree and call bind. bind requires
 * all three children and reports the first absent one, in field order, by resource name.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayItemEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameEn;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private PlayItemEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameEn) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
    this.tvNameEn = tvNameEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is a separate step taken when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.play_item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayItemEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, on a break, it names the failed child; with
    // img_icon present and tv_name absent, the second step breaks and tv_name is reported even if
    // tv_name_en is also absent.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      AppCompatTextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      return new PlayItemEntryBinding((ConstraintLayout) rootView, imgIcon, tvName, tvNameEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
