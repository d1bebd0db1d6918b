/*
 * Binds the play_dialog_language layout: a ConstraintLayout root with a confirm text view and a
 * WheelPicker from the wheelpicker library. inflate builds the tree and passes its root to bind,
 * which requires both children before returning the binding and otherwise throws naming the
 * missing id.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lanvaro.play.R;

public final class PlayDialogLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Typed as WheelPicker, so the layout element with id wheelPicker must be that widget or a
   * subclass. A different widget under that id fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  private PlayDialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvConfirm, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayDialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayDialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachment is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.play_dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayDialogLanguageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // tv_confirm is checked before wheelPicker, so when both are absent only tv_confirm appears in
    // the exception message.
    missingId: {
      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      return new PlayDialogLanguageBinding((ConstraintLayout) rootView, tvConfirm, wheelPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
