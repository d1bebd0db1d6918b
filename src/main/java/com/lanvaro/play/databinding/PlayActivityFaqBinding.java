/*
 * Gives the FAQ list screen typed access to its views: a search field, back image, refresh layout,
 * category radio group, question list and title. inflate creates the views from play_activity_faq
 * and hands the root to bind, which looks up six ids in a fixed order and passes the results to
 * the private constructor. Lookup stops at the first id not found, so a binding either has every
 * field set or is never created.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlayActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlayActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView imgBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgCategory,
      @NonNull RecyclerView rvQuestions, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.refreshLayout = refreshLayout;
    this.rgCategory = rgCategory;
    this.rvQuestions = rvQuestions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment; the root's layout params are left for whoever adds it
   * later.
   */
  @NonNull
  public static PlayActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done with addView instead, since inflating with attach on
    // returns the parent rather than the new root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.play_activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayActivityFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id for the message;
    // e.g. if rg_category is absent, etSearch, imgBack and refreshLayout are found and the break
    // then skips the constructor.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_category;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here rather than a missing-id error.
      return new PlayActivityFaqBinding((ConstraintLayout) rootView, etSearch, imgBack,
          refreshLayout, rgCategory, rvQuestions, tvTitle);
    }
    // Reported as NullPointerException with the resource name, e.g.
    // "com.lanvaro.play:id/rv_questions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
