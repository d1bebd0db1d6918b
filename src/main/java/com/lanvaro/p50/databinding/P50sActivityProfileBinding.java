/*
 * Gives typed access to the twelve child views of the p50s_activity_profile layout, including a
 * RadioGroup, three IconRadioButton views, a RecyclerView and a ViewPager2. inflate creates the
 * layout and passes its root to bind, which resolves the IDs in a fixed order and creates the
 * binding only once all are present. A missing ID stops the work with an exception naming it. The
 * object keeps no other state: each field and getRoot return the views found during binding.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.IconRadioButton;

public final class P50sActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgUpload;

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

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * All thirteen references are stored as given; no view is touched or configured here.
   */
  private P50sActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
      @NonNull ImageView imgBack, @NonNull ImageView imgUpload, @NonNull IconRadioButton rbButton,
      @NonNull IconRadioButton rbStick, @NonNull IconRadioButton rbVibrate,
      @NonNull RadioGroup rgTab, @NonNull RecyclerView rvTab, @NonNull TextView tvApply,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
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
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50sActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50sActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is a separate addView call, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.p50s_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50sActivityProfileBinding bind(@NonNull View rootView) {
    // Each block assigns id first, so when a lookup returns null, breaking out leaves id set to
    // the missing view's ID.
    int id;
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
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
      // The three radio buttons are found by their own IDs anywhere under the root, not through
      // rgTab, so their place in the tree does not matter to this lookup.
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

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new P50sActivityProfileBinding((ConstraintLayout) rootView, blockTitle, imgBack,
          imgUpload, rbButton, rbStick, rbVibrate, rgTab, rvTab, tvApply, tvSave, tvShare,
          vpContent);
    }
    // Example: if every view but vp_content exists, all eleven earlier lookups run, id ends as
    // R.id.vp_content, and the message ends with id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
