/*
 * Binds the p20_pro_item_profile_selected layout, a ConstraintLayout root holding a name text view
 * and two IconTextView children with ids tv_remove and tv_rename. bind looks them up in the order
 * tv_name, tv_remove, tv_rename and stops at the first one not found. It then reports that id in a
 * NullPointerException. When all three are present, it casts the root and returns the binding.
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

public final class P20ProItemProfileSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final IconTextView tvRemove;

  @NonNull
  public final IconTextView tvRename;

  private P20ProItemProfileSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull IconTextView tvRemove,
      @NonNull IconTextView tvRename) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemProfileSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemProfileSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.p20_pro_item_profile_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemProfileSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If tv_name and tv_remove are found but tv_rename is not,
    // the break leaves id at tv_rename, and the exception message names that view.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      // The view found under tv_remove must be an IconTextView, since the assignment casts it to
      // that type.
      IconTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      IconTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new P20ProItemProfileSelectedBinding((ConstraintLayout) rootView, tvName, tvRemove,
          tvRename);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
