/*
 * Wraps the p20_pro_dialog_macro_time_pink layout in final references to its ConstraintLayout
 * root, the npMs and npSec NumberPicker views, and the tvCancel and tvConfirm text views. Callers
 * either inflate the layout or hand an existing root to bind. bind checks the ids one by one and
 * builds the object only when none is missing. A missing id throws an exception carrying that
 * view's resource name.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProDialogMacroTimePinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker npMs;

  @NonNull
  public final NumberPicker npSec;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private, so bind's id checks are the only way an instance is created.
   */
  private P20ProDialogMacroTimePinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker npMs, @NonNull NumberPicker npSec, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.npMs = npMs;
    this.npSec = npSec;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProDialogMacroTimePinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProDialogMacroTimePinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand afterward because
    // inflating with attachToRoot true would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.p20_pro_dialog_macro_time_pink, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProDialogMacroTimePinkBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    // Any break from this labeled block skips the constructor call and falls through to the error
    // path.
    missingId: {
      // Assigning the id first means the error path reports whichever lookup failed, for example
      // tv_cancel when the pickers exist but tv_cancel does not.
      id = R.id.np_ms;
      NumberPicker npMs = ViewBindings.findChildViewById(rootView, id);
      if (npMs == null) {
        break missingId;
      }

      id = R.id.np_sec;
      NumberPicker npSec = ViewBindings.findChildViewById(rootView, id);
      if (npSec == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new P20ProDialogMacroTimePinkBinding((ConstraintLayout) rootView, npMs, npSec,
          tvCancel, tvConfirm);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
