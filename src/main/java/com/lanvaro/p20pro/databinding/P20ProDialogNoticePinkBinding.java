/*
 * Wraps the pink notice dialog layout in typed handles for its root ConstraintLayout and three
 * text views. Both inflate overloads end in bind, and bind can also take a root that was inflated
 * elsewhere. bind looks up every child by id before it builds the object, so an instance exists
 * only when all three views were found. Otherwise it throws and names the first id that is absent.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProDialogNoticePinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvNature;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found.
   */
  private P20ProDialogNoticePinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvNature,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvNature = tvNature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProDialogNoticePinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProDialogNoticePinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. The view is added below only on request, and attachToParent true with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.p20_pro_dialog_notice_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProDialogNoticePinkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      AppCompatTextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new P20ProDialogNoticePinkBinding((ConstraintLayout) rootView, tvMsg, tvNature,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
