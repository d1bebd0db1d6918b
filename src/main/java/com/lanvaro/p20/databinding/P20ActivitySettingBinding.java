/*
 * Binds the settings layout: a ConstraintLayout root with a title block, a list and a back text
 * view. inflate builds the tree and always routes it through bind. bind finds the three children
 * in order and throws a NullPointerException naming the first ID it cannot find. Otherwise, every
 * field of the returned binding is set.
 */
package com.lanvaro.p20.databinding;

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

import com.lanvaro.p20.R;

public final class P20ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  /**
   * The RecyclerView is exposed as it is found, with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBack;

  private P20ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockTitle, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvBack) {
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
  public static P20ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root, and the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.p20_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block by break, so the code after the block runs only on
    // failure, with id naming the view that was missing.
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

      return new P20ActivitySettingBinding((ConstraintLayout) rootView, blockTitle, rvList, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
