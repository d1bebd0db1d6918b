/*
 * Holds typed references to the p50_item_setting layout: a ConstraintLayout root with two text
 * views, tvLeft and tvRight. Inflating goes through bind, which finds both children by id in order
 * and throws a NullPointerException naming the first id it cannot find. Only after both lookups
 * succeed does it call the private constructor.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  /**
   * Declared as AppCompatTextView, so the layout's tv_right view must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvRight;

  private P50ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeft,
      @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p50_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ItemSettingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out with id still set to that lookup, so the code after this block
    // can name the missing view.
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      // findChildViewById returns the declared type, so a tv_right that is a plain TextView fails
      // here with ClassCastException rather than returning null.
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new P50ItemSettingBinding((ConstraintLayout) rootView, tvLeft, tvRight);
    }
    // Example: if tv_left is found but tv_right is not, id is R.id.tv_right and the message ends
    // with its full name, ending in id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
