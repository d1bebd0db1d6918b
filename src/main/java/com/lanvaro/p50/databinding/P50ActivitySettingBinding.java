/*
 * Holds the p50_activity_setting root and its three required views: a title block View, a
 * RecyclerView and an AppCompatTextView named tvBack. Instances are built only through bind, which
 * the inflate overloads call after inflating, so getRoot and all three fields are non-null on any
 * instance.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBack;

  private P50ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvBack) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.rvList = rvList;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root element are lost and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root. The parent only provides layout params.
    View root = inflater.inflate(R.layout.p50_activity_setting, parent, false);
    // Calls addView on null if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view. For example, if
    // rv_list is absent, id is R.id.rv_list and tv_back is never looked up.
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Requires the view given to bind to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new P50ActivitySettingBinding((ConstraintLayout) rootView, blockTitle, rvList, tvBack);
    }
    // Reached only through a break. getResourceName gives the exception a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
