/*
 * View binding for the search layout: three buttons, a progress bar and a hint text. inflate
 * creates the tree and calls bind. bind checks the five children in field order and, if all are
 * present, wraps them with the root. A missing child ends the binding with a NullPointerException
 * naming that child's ID.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30ActivitySearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConsole;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnOta;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvHint;

  private K30ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConsole,
      @NonNull Button btnEnter, @NonNull Button btnOta, @NonNull ProgressBar progress,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnConsole = btnConsole;
    this.btnEnter = btnEnter;
    this.btnOta = btnOta;
    this.progress = progress;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is built without parent-based layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done explicitly below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k30_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id set to that child's ID; the
    // statements after the block read that id.
    missingId: {
      id = R.id.btn_console;
      Button btnConsole = ViewBindings.findChildViewById(rootView, id);
      if (btnConsole == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_ota;
      Button btnOta = ViewBindings.findChildViewById(rootView, id);
      if (btnOta == null) {
        break missingId;
      }

      // This ProgressBar lookup uses R.id.progress, an ID that the OTA binding also uses for a
      // different view class; each binding searches only its own tree.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new K30ActivitySearchBinding((ConstraintLayout) rootView, btnConsole, btnEnter, btnOta,
          progress, tvHint);
    }
    // Converts the ID left by the failed lookup into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
