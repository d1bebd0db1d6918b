/*
 * Binds the p20_pro_item_settings layout, a ConstraintLayout root holding an image view whose id
 * is img_arrow and two text views whose ids are tv_name and tv_value. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks the three views up in that order and
 * returns a binding only if all are found. Otherwise it throws naming the first id that was
 * missing.
 */
package com.lanvaro.p20pro.databinding;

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

import com.lanvaro.p20pro.R;

public final class P20ProItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private P20ProItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.p20_pro_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the failed one. For example, with
    // img_arrow and tv_name present but tv_value absent, the exception names tv_value.
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeds. The root must be a ConstraintLayout for this
      // cast to pass.
      return new P20ProItemSettingsBinding((ConstraintLayout) rootView, imgArrow, tvName, tvValue);
    }
    // The numeric id is converted to its resource name so that the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
