/*
 * Maps the p20_pro_fragment_motor_v2 layout onto typed fields with the same nine children and
 * types as the pink motor holder: two ConstraintLayout blocks, a seek bar and a label for each
 * side, and reset, title and divider views. Inflation creates the tree and then binds it, and
 * binding either finds every child by id or throws naming the first one absent. The fields are
 * final, so a holder never switches trees after construction.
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

public final class P20ProFragmentMotorV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so binding fails with ClassCastException if the block_left view
   * in this layout is any other class.
   */
  @NonNull
  public final ConstraintLayout blockLeft;

  @NonNull
  public final ConstraintLayout blockRight;

  @NonNull
  public final View divide;

  @NonNull
  public final AppCompatSeekBar sbLeft;

  @NonNull
  public final AppCompatSeekBar sbRight;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only through bind, which supplies each argument after a successful lookup.
   */
  private P20ProFragmentMotorV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockLeft, @NonNull ConstraintLayout blockRight,
      @NonNull View divide, @NonNull AppCompatSeekBar sbLeft, @NonNull AppCompatSeekBar sbRight,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.blockLeft = blockLeft;
    this.blockRight = blockRight;
    this.divide = divide;
    this.sbLeft = sbLeft;
    this.sbRight = sbRight;
    this.tvLeft = tvLeft;
    this.tvReset = tvReset;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentMotorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching, so the root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentMotorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, which
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.p20_pro_fragment_motor_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been attached when the flag was true.
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentMotorV2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    // Each lookup first stores its id in id, so the code after the block can name whichever lookup
    // broke out.
    missingId: {
      id = R.id.block_left;
      ConstraintLayout blockLeft = ViewBindings.findChildViewById(rootView, id);
      if (blockLeft == null) {
        break missingId;
      }

      id = R.id.block_right;
      ConstraintLayout blockRight = ViewBindings.findChildViewById(rootView, id);
      if (blockRight == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.sb_left;
      // The seek bar is looked up only among descendants of rootView, and a view of another class
      // with this id throws ClassCastException on assignment.
      AppCompatSeekBar sbLeft = ViewBindings.findChildViewById(rootView, id);
      if (sbLeft == null) {
        break missingId;
      }

      id = R.id.sb_right;
      AppCompatSeekBar sbRight = ViewBindings.findChildViewById(rootView, id);
      if (sbRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all nine lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws.
      return new P20ProFragmentMotorV2Binding((ConstraintLayout) rootView, blockLeft, blockRight,
          divide, sbLeft, sbRight, tvLeft, tvReset, tvRight, tvTitle);
    }
    // Example: a layout lacking sb_left breaks out after divide, id holds R.id.sb_left, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
