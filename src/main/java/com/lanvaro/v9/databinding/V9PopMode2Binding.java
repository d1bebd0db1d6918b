/*
 * Binds the v9_pop_mode_2 layout, whose ConstraintLayout root holds a RecyclerView and an
 * IconTextView, to typed fields. Both inflate overloads inflate the layout and hand it to bind.
 * bind looks up both children by ID and only then builds the binding, so every field is non-null
 * once an instance exists.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.common.ui.widget.IconTextView;
import com.lanvaro.v9.R;

public final class V9PopMode2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final IconTextView tvMode;

  private V9PopMode2Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMode,
      @NonNull IconTextView tvMode) {
    this.rootView = rootView;
    this.rvMode = rvMode;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9PopMode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9PopMode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.v9_pop_mode_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9PopMode2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_mode is looked up before tv_mode. Whichever child is missing first leaves its ID in id,
    // and the code after the block uses that ID to build the error message.
    missingId: {
      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      IconTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the view is not a ConstraintLayout.
      return new V9PopMode2Binding((ConstraintLayout) rootView, rvMode, tvMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
