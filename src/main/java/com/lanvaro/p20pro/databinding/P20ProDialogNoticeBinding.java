/*
 * Binds the p20_pro_dialog_notice layout by keeping its ConstraintLayout root and three text
 * views: tvMsg, tvNature and tvTitle. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each id in order and either builds the object or throws an exception naming
 * the first id it could not find.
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

public final class P20ProDialogNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvNature;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after checking that none of the three views is null.
   */
  private P20ProDialogNoticeBinding(@NonNull ConstraintLayout rootView,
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
  public static P20ProDialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProDialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root. A non-null parent is required
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.p20_pro_dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProDialogNoticeBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    // Reaching the constructor call requires all three lookups to succeed. Any break jumps to the
    // exception instead.
    missingId: {
      // If tv_msg is found but tv_nature is not, id still holds R.id.tv_nature when the block
      // exits.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new P20ProDialogNoticeBinding((ConstraintLayout) rootView, tvMsg, tvNature, tvTitle);
    }
    // Builds the readable resource name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
