/*
 * Binding for the p30_activity_ota layout, holding its root and nine child views. inflate always
 * routes through bind. bind resolves each child id in declaration order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

public final class P30ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed plain View, so a view of any kind carrying the bg_top id satisfies the lookup.
   */
  @NonNull
  public final View bgTop;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the already verified views. Code outside the class cannot construct an instance
   * directly.
   */
  private P30ActivityOtaBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull ImageView imgIcon, @NonNull AppCompatTextView tvBack, @NonNull TextView tvCompany,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvIntro,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.imgIcon = imgIcon;
    this.tvBack = tvBack;
    this.tvCompany = tvCompany;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvIntro = tvIntro;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned value the root itself. With a non-null parent, the
    // layout params still come from that parent.
    View root = inflater.inflate(R.layout.p30_activity_ota, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ActivityOtaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the children of rootView and their descendants, not rootView itself.
    // The first null result leaves the block with id naming that view.
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all nine views were found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new P30ActivityOtaBinding((ConstraintLayout) rootView, bgTop, imgIcon, tvBack,
          tvCompany, tvFileName, tvFileSize, tvIntro, tvStart, tvTitle);
    }
    // Example: a layout missing tv_file_size passes the checks from bg_top through tv_file_name,
    // then reports tv_file_size as the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
