/*
 * Wraps the sleep level dialog layout in typed handles for a NumberPicker and the cancel and
 * confirm text views. Callers either inflate through the overloads, which delegate to bind, or
 * hand bind a root inflated elsewhere. bind checks each of the three ids in turn and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException that carries the
 * resource name of the first missing id.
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

public final class P20ProDialogSleepLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker npMs;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * The constructor is private, so fields are set only from views bind has already confirmed are
   * non-null.
   */
  private P20ProDialogSleepLevelBinding(@NonNull ConstraintLayout rootView,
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
  public static P20ProDialogSleepLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProDialogSleepLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p20_pro_dialog_sleep_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProDialogSleepLevelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The picker is checked first, so if it and a text view are both absent, the error names
      // np_ms.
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

      // Any root that is not a ConstraintLayout throws ClassCastException at this cast instead of
      // taking the missing-id path.
      return new P20ProDialogSleepLevelBinding((ConstraintLayout) rootView, npMs, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
