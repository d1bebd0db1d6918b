/*
 * View binding for the key test layout. inflate builds the view tree from the layout, and bind
 * looks up each required child by ID and keeps typed references in public final fields. Callers
 * pass getRoot to whatever hosts the screen and reach the children through the fields. If any
 * child is absent, bind throws a NullPointerException naming the missing ID, so a partly filled
 * instance is never returned.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;
import com.lanvaro.k30.ui.widget.KeyboardTestView;

public final class K30ActivityKeyTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTitle;

  @NonNull
  public final View divide;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTouchTest;

  @NonNull
  public final KeyboardTestView vTest;

  /**
   * Private, so the only source of instances is bind, which has already checked every argument for
   * null.
   */
  private K30ActivityKeyTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgTitle,
      @NonNull View divide, @NonNull AppCompatTextView tvBack, @NonNull TextView tvBattery,
      @NonNull TextView tvReset, @NonNull TextView tvState, @NonNull TextView tvTouchTest,
      @NonNull KeyboardTestView vTest) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.divide = divide;
    this.tvBack = tvBack;
    this.tvBattery = tvBattery;
    this.tvReset = tvReset;
    this.tvState = tvState;
    this.tvTouchTest = tvTouchTest;
    this.vTest = vTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ActivityKeyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from one, so the root's own layout
    // attributes are not turned into params and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ActivityKeyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the parent only supplies layout params; attaching is done by hand
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.k30_activity_key_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ActivityKeyTestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labelled block with id still holding the ID that failed, and the code
    // after the block turns that ID into the error message.
    missingId: {
      id = R.id.bg_title;
      // The lookup is generic, so a child that has this ID but a class incompatible with ImageView
      // fails here with ClassCastException rather than with the missing-view error.
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_touch_test;
      TextView tvTouchTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchTest == null) {
        break missingId;
      }

      id = R.id.v_test;
      KeyboardTestView vTest = ViewBindings.findChildViewById(rootView, id);
      if (vTest == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new K30ActivityKeyTestBinding((ConstraintLayout) rootView, bgTitle, divide, tvBack,
          tvBattery, tvReset, tvState, tvTouchTest, vTest);
    }
    // getResourceName gives the fully qualified resource name; if bg_title were missing, the
    // message would end in id/bg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
