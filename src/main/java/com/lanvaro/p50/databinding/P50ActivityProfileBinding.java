/*
 * Gives the profile screen typed access to the p50_activity_profile view tree, made up of a
 * ConstraintLayout root and twelve required views. These include a FrameLayout, a RadioGroup,
 * three IconRadioButton views, a RecyclerView, two ImageViews and three TextViews. Instances come
 * only from bind, called either directly on an inflated view or through the inflate overloads.
 * bind throws rather than return a binding with any view missing. No listeners or state are set
 * here; whoever holds the binding wires them up.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.IconRadioButton;

public final class P50ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgUpload;

  /**
   * IconRadioButton comes from this app's widget package. bind casts the looked-up view to it, so
   * the element under rb_button, like rb_stick and rb_vibrate, must be of that type.
   */
  @NonNull
  public final IconRadioButton rbButton;

  @NonNull
  public final IconRadioButton rbStick;

  @NonNull
  public final IconRadioButton rbVibrate;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Private so that every instance passes through bind's null checks. The arguments follow the
   * same order as the fields.
   */
  private P50ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
      @NonNull FrameLayout flContent, @NonNull ImageView imgBack, @NonNull ImageView imgUpload,
      @NonNull IconRadioButton rbButton, @NonNull IconRadioButton rbStick,
      @NonNull IconRadioButton rbVibrate, @NonNull RadioGroup rgTab, @NonNull RecyclerView rvTab,
      @NonNull TextView tvApply, @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.imgUpload = imgUpload;
    this.rbButton = rbButton;
    this.rbStick = rbStick;
    this.rbVibrate = rbVibrate;
    this.rgTab = rgTab;
    this.rvTab = rvTab;
    this.tvApply = tvApply;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes cannot be resolved and are
    // discarded, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout root. The parent only shapes the layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.p50_activity_profile, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Otherwise addView is invoked on
    // null after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each search, so the code after this block reports the
    // first missing view. For example, if rb_stick is missing, block_title, fl_content, img_back,
    // img_upload and rb_button are found, id is R.id.rb_stick, and the lookups for rb_vibrate
    // onward never run.
    missingId: {
      id = R.id.block_title;
      // The type on the left decides the cast applied to the found view, so an element of the
      // wrong class under this id throws ClassCastException instead of producing null.
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.rb_button;
      IconRadioButton rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      id = R.id.rb_stick;
      IconRadioButton rbStick = ViewBindings.findChildViewById(rootView, id);
      if (rbStick == null) {
        break missingId;
      }

      id = R.id.rb_vibrate;
      IconRadioButton rbVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rbVibrate == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Succeeds only when the view passed to bind is a ConstraintLayout. Otherwise
      // ClassCastException is thrown even though all twelve views were found.
      return new P50ActivityProfileBinding((ConstraintLayout) rootView, blockTitle, flContent,
          imgBack, imgUpload, rbButton, rbStick, rbVibrate, rgTab, rvTab, tvApply, tvSave, tvShare);
    }
    // Only a break reaches this point. getResourceName converts id into a package:type/entry
    // string so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
