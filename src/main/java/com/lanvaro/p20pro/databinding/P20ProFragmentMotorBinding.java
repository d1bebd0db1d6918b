/*
 * Gives typed access to the six child views of the p20_pro_fragment_motor layout, including a
 * strength seek bar and the reset and strength labels. The inflate methods create the tree and
 * pass its root to bind, which resolves every child by id and refuses to build the holder if any
 * child is missing. All references are final and assigned once, so a holder stays tied to a single
 * view tree.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProFragmentMotorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockSlider;

  @NonNull
  public final View divide;

  @NonNull
  public final AppCompatSeekBar sbStrength;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvStrength;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after it has found all six children.
   */
  private P20ProFragmentMotorBinding(@NonNull ConstraintLayout rootView, @NonNull View blockSlider,
      @NonNull View divide, @NonNull AppCompatSeekBar sbStrength,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvStrength,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.blockSlider = blockSlider;
    this.divide = divide;
    this.sbStrength = sbStrength;
    this.tvReset = tvReset;
    this.tvStrength = tvStrength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentMotorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, and nothing is attached; adding
    // the root to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.p20_pro_fragment_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentMotorBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    // Whenever a lookup breaks out, id is the id of that lookup, which is what the error message
    // reports.
    missingId: {
      id = R.id.block_slider;
      // block_slider is checked first, so if it is missing, none of the other children are looked
      // up.
      View blockSlider = ViewBindings.findChildViewById(rootView, id);
      if (blockSlider == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.sb_strength;
      // The result is cast to AppCompatSeekBar on assignment, so a view of another class with this
      // id throws ClassCastException rather than breaking out.
      AppCompatSeekBar sbStrength = ViewBindings.findChildViewById(rootView, id);
      if (sbStrength == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      AppCompatTextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new P20ProFragmentMotorBinding((ConstraintLayout) rootView, blockSlider, divide,
          sbStrength, tvReset, tvStrength, tvTitle);
    }
    // Example: in a layout without tv_reset, the lookups stop after sb_strength, and the message
    // names the tv_reset resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
