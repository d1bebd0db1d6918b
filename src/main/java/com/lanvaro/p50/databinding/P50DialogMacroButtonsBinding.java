/*
 * Binds the p50_dialog_macro_buttons layout, collecting an ImageView, a plain View, a TextView and
 * a MacroButtonsView under its ConstraintLayout root. Both inflate overloads end in bind, which
 * searches the tree for the four ids in a fixed order and builds the binding only when all exist;
 * the fields are final and non-null for the binding's lifetime.
 */
package com.lanvaro.p50.databinding;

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

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.MacroButtonsView;

public final class P50DialogMacroButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View lineButton;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MacroButtonsView vButtons;

  /**
   * Only bind calls this constructor, after every lookup succeeded, which is how the non-null
   * fields are guaranteed.
   */
  private P50DialogMacroButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull View lineButton, @NonNull TextView tvConfirm,
      @NonNull MacroButtonsView vButtons) {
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
  public static P50DialogMacroButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50DialogMacroButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; whether the root joins the parent is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.p50_dialog_macro_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50DialogMacroButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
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
      // MacroButtonsView is matched by id and then typed by the variable; a different view class
      // with this id throws ClassCastException.
      MacroButtonsView vButtons = ViewBindings.findChildViewById(rootView, id);
      if (vButtons == null) {
        break missingId;
      }

      return new P50DialogMacroButtonsBinding((ConstraintLayout) rootView, imgClose, lineButton,
          tvConfirm, vButtons);
    }
    // On any missing child, id names the first absent view in the order img_close, line_button,
    // tv_confirm, v_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
