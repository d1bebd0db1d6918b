/*
 * Binds the p20_dialog_macro_buttons layout to final typed fields for its close image, its
 * line_button view, its confirm text and a MacroButtonView. Both inflate overloads end in bind.
 * bind looks up each required id under the root in a fixed order, then either builds the holder or
 * throws with the first id it could not find. The private constructor assigns the fields once, so
 * a binding keeps pointing at the views it was built from.
 */
package com.lanvaro.p20.databinding;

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

import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.widget.MacroButtonView;

public final class P20DialogMacroButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View lineButton;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MacroButtonView vButtons;

  private P20DialogMacroButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull View lineButton, @NonNull TextView tvConfirm,
      @NonNull MacroButtonView vButtons) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lineButton = lineButton;
    this.tvConfirm = tvConfirm;
    this.vButtons = vButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20DialogMacroButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the inflated root detached and without any layout params
    // from a parent, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20DialogMacroButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, even when attachToParent is true. A non-null
    // parent only supplies layout params. The addView below needs a non-null parent, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.p20_dialog_macro_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20DialogMacroButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line_button;
      View lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_buttons;
      MacroButtonView vButtons = ViewBindings.findChildViewById(rootView, id);
      if (vButtons == null) {
        break missingId;
      }

      return new P20DialogMacroButtonsBinding((ConstraintLayout) rootView, imgClose, lineButton,
          tvConfirm, vButtons);
    }
    // This line is reached only through a break, with id holding the lookup that failed. If
    // tv_confirm and v_buttons were both missing, tv_confirm is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
