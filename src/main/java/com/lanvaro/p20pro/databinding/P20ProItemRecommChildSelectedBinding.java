/*
 * Binds the p20_pro_item_recomm_child_selected layout, a ConstraintLayout root holding a name text
 * view and two IconTextView children with ids tv_apply and tv_tutorial. The inflate overloads
 * inflate the layout and delegate to bind. bind looks the views up in the order tv_apply, tv_name,
 * tv_tutorial and stops at the first one absent. It then throws a NullPointerException naming that
 * id, so a returned binding never holds a null view.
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

import com.lanvaro.common.ui.widget.IconTextView;
import com.lanvaro.p20pro.R;

public final class P20ProItemRecommChildSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView tvApply;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final IconTextView tvTutorial;

  private P20ProItemRecommChildSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView tvApply, @NonNull AppCompatTextView tvName,
      @NonNull IconTextView tvTutorial) {
    this.rootView = rootView;
    this.tvApply = tvApply;
    this.tvName = tvName;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemRecommChildSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemRecommChildSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.p20_pro_item_recomm_child_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemRecommChildSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a missing view is the one reported. For example,
    // with tv_apply present and tv_name absent, the message names tv_name and tv_tutorial is never
    // searched.
    missingId: {
      id = R.id.tv_apply;
      IconTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      IconTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new P20ProItemRecommChildSelectedBinding((ConstraintLayout) rootView, tvApply, tvName,
          tvTutorial);
    }
    // The exception carries the resource name of the id that was being searched when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
