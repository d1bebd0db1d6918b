/*
 * Binds the pink sleep level dialog layout to the same three views as the plain sleep level
 * binding: a NumberPicker plus cancel and confirm text views. Only the layout resource that
 * inflate loads differs. Inflation delegates to bind, which resolves the ids in picker, cancel,
 * confirm order and builds the object only if none is null. A missing view causes a
 * NullPointerException that names its resource.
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

public final class P20ProDialogSleepLevelPinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker npMs;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * The constructor is private, so every instance passes through the presence checks in bind.
   */
  private P20ProDialogSleepLevelPinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker npMs, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.npMs = npMs;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProDialogSleepLevelPinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProDialogSleepLevelPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params without the view being added. The explicit addView
    // below runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.p20_pro_dialog_sleep_level_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProDialogSleepLevelPinkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Ids are checked in declaration order, so the reported id is always the earliest one that
      // was not found.
      id = R.id.np_ms;
      NumberPicker npMs = ViewBindings.findChildViewById(rootView, id);
      if (npMs == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; another type throws
      // ClassCastException after all three lookups pass.
      return new P20ProDialogSleepLevelPinkBinding((ConstraintLayout) rootView, npMs, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
