/*
 * Binds the v9_dialog_input layout, an EditText and a save text under a ConstraintLayout root, to
 * final fields. Each inflate overload builds the tree and calls bind. bind resolves both children
 * by id and throws a NullPointerException naming the first one absent, so a binding that is
 * returned holds two non-null views.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v9.R;

public final class V9DialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvSave;

  private V9DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v9_dialog_input, parent, false);
    // attachToParent true requires a non-null parent. The one-argument inflate passes null and
    // false, leaving the root detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run edit_text then tv_save, so if both were absent only edit_text is reported,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout,
      // even when both children were found.
      return new V9DialogInputBinding((ConstraintLayout) rootView, editText, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
