/*
 * Binds the mapping screen layout, whose ConstraintLayout root holds a divider, a RecyclerView, a
 * back text view and a ViewPager2. The inflate() overloads inflate the layout detached, optionally
 * add it to a parent, and always finish in bind(). bind() looks up the four children in a fixed
 * order inside a labeled block. Any lookup that returns null exits the block, and the failing ID's
 * resource name is thrown in a NullPointerException. Otherwise the root is cast to
 * ConstraintLayout and all views are stored in final fields.
 */
package com.lanvaro.k30.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.k30.R;

public final class K5ActivityMappingBinding implements ViewBinding {
  /**
   * The root's type is fixed as ConstraintLayout, which is why bind() casts its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final RecyclerView rvConsole;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final ViewPager2 vpMapping;

  private K5ActivityMappingBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull RecyclerView rvConsole, @NonNull AppCompatTextView tvBack,
      @NonNull ViewPager2 vpMapping) {
    this.rootView = rootView;
    this.divide = divide;
    this.rvConsole = rvConsole;
    this.tvBack = tvBack;
    this.vpMapping = vpMapping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the result is not placed in
   * any view hierarchy.
   */
  @NonNull
  public static K5ActivityMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5ActivityMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. Attachment, if any, happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.k5_activity_mapping, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5ActivityMappingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so only the earliest missing view in this order is ever
      // reported.
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.rv_console;
      RecyclerView rvConsole = ViewBindings.findChildViewById(rootView, id);
      if (rvConsole == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.vp_mapping;
      // The generic lookup result is cast to ViewPager2 here, so a view of another class with this
      // ID raises a ClassCastException.
      ViewPager2 vpMapping = ViewBindings.findChildViewById(rootView, id);
      if (vpMapping == null) {
        break missingId;
      }

      // Runs only after all four children resolved. The root cast to ConstraintLayout throws if
      // the inflated or supplied root has a different class.
      return new K5ActivityMappingBinding((ConstraintLayout) rootView, divide, rvConsole, tvBack,
          vpMapping);
    }
    // Converts the failing ID into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
