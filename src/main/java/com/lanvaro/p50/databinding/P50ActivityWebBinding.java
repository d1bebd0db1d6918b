/*
 * Wraps the p50_activity_web layout so callers reach its root ConstraintLayout and three child
 * views through typed final fields instead of repeated lookups. Callers either inflate the layout,
 * which hands the new tree to bind, or call bind on a view tree they already hold; bind resolves
 * each child once, and the fields never change afterwards.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final WebView web;

  private P50ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
      @NonNull AppCompatTextView tvBack, @NonNull WebView web) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.tvBack = tvBack;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it, so the root joins the parent only through the addView
    // below.
    View root = inflater.inflate(R.layout.p50_activity_web, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; another root type throws
      // ClassCastException even after all three children were found.
      return new P50ActivityWebBinding((ConstraintLayout) rootView, blockTitle, tvBack, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
