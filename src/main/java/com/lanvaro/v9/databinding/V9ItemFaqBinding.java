/*
 * Binds the v9_item_faq layout, an arrow image and answer, index and question texts under a
 * ConstraintLayout root, to final fields. Inflating always goes through bind, so each of the four
 * ids must exist in the layout or creation fails with a NullPointerException carrying the resource
 * name. The binding keeps no state beyond these references, and each call to inflate or bind
 * returns a new instance.
 */
package com.lanvaro.v9.databinding;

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

import com.lanvaro.v9.R;

public final class V9ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvQuestion;

  private V9ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextView tvAnswer, @NonNull TextView tvIndex, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvAnswer = tvAnswer;
    this.tvIndex = tvIndex;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v9_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9ItemFaqBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is named when several are missing: img_arrow, tv_answer,
    // tv_index, then tv_question.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new V9ItemFaqBinding((ConstraintLayout) rootView, imgArrow, tvAnswer, tvIndex,
          tvQuestion);
    }
    // getResourceName turns the stored int id into its full resource name, so a missing tv_index
    // is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
