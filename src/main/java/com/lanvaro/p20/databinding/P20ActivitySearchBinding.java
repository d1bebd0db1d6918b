/*
 * Binds the search layout: a ConstraintLayout root with a gamepad image, a search text view and a
 * SearchingView from the common module. bind resolves the three children in that order. It either
 * returns a binding that holds them with the root or throws an exception naming the first missing
 * ID. Both inflate overloads end in bind.
 */
package com.lanvaro.p20.databinding;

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

import com.lanvaro.common.ui.widget.SearchingView;
import com.lanvaro.p20.R;

public final class P20ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGamepad;

  @NonNull
  public final TextView tvSearch;

  /**
   * The lookup's result is cast to SearchingView, so the layout must declare that widget class at
   * v_searching.
   */
  @NonNull
  public final SearchingView vSearching;

  private P20ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGamepad, @NonNull TextView tvSearch,
      @NonNull SearchingView vSearching) {
    this.rootView = rootView;
    this.imgGamepad = imgGamepad;
    this.tvSearch = tvSearch;
    this.vSearching = vSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.p20_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_gamepad;
      ImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
      if (imgGamepad == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_searching;
      SearchingView vSearching = ViewBindings.findChildViewById(rootView, id);
      if (vSearching == null) {
        break missingId;
      }

      return new P20ActivitySearchBinding((ConstraintLayout) rootView, imgGamepad, tvSearch,
          vSearching);
    }
    // Converts the failing numeric ID into its resource name for the message, so a missing
    // v_searching is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
