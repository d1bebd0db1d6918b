/*
 * Binds the play_fragment_about layout: a ConstraintLayout root holding an image, a RecyclerView,
 * two text views and a divider view. inflate produces the tree and forwards the root to bind,
 * which resolves the five children by id in a fixed order. bind returns the binding only if all
 * five exist. Otherwise it throws a NullPointerException whose message is the resource name of the
 * first missing id.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayFragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView imgPxn;

  /**
   * Only the RecyclerView widget is bound here; this class sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPolicy;

  private PlayFragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull ImageView imgPxn, @NonNull RecyclerView rvItem, @NonNull TextView tvAgreement,
      @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.divide = divide;
    this.imgPxn = imgPxn;
    this.rvItem = rvItem;
    this.tvAgreement = tvAgreement;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, and still lets
    // the parent supply layout params.
    View root = inflater.inflate(R.layout.play_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFragmentAboutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Five lookups run in the order divide, img_pxn, rv_item, tv_agreement, tv_policy. A missing
    // tv_agreement stops the block before tv_policy is checked.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.img_pxn;
      ImageView imgPxn = ViewBindings.findChildViewById(rootView, id);
      if (imgPxn == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind is given a root view of
      // another type.
      return new PlayFragmentAboutBinding((ConstraintLayout) rootView, divide, imgPxn, rvItem,
          tvAgreement, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
