/*
 * Binds the list screen, play_activity_list: a divider, a close image, a device RecyclerView, and
 * text views for category, selected label and selected value. inflate turns the layout into views
 * and passes the root to bind, which resolves six ids in order before calling the private
 * constructor, so a returned binding has no null field. A missing id ends the lookup early and is
 * reported by its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever widget has id div_category is kept without a narrower
   * type.
   */
  @NonNull
  public final View divCategory;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvSelected;

  @NonNull
  public final AppCompatTextView tvSelectedValue;

  private PlayActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull View divCategory,
      @NonNull AppCompatImageView imgClose, @NonNull RecyclerView rvDevice,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvSelected,
      @NonNull AppCompatTextView tvSelectedValue) {
    this.rootView = rootView;
    this.divCategory = divCategory;
    this.imgClose = imgClose;
    this.rvDevice = rvDevice;
    this.tvCategory = tvCategory;
    this.tvSelected = tvSelected;
    this.tvSelectedValue = tvSelectedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root; the addView below does the
    // attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.play_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so the first id that yields null is the one reported;
    // e.g. with tv_selected missing, four views resolve and the message names tv_selected.
    missingId: {
      id = R.id.div_category;
      View divCategory = ViewBindings.findChildViewById(rootView, id);
      if (divCategory == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      AppCompatTextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_value;
      AppCompatTextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedValue == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, and a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new PlayActivityListBinding((ConstraintLayout) rootView, divCategory, imgClose,
          rvDevice, tvCategory, tvSelected, tvSelectedValue);
    }
    // Names the missing view, e.g. "com.lanvaro.play:id/rv_device", in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
