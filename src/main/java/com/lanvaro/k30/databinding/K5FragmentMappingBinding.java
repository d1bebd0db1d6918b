/*
 * Binds the views of the k5_fragment_mapping layout to typed fields. inflate builds the view tree
 * from the layout and passes it to bind. bind looks up each of the nine required children by ID
 * and constructs the holder only if every one is found. The holder keeps the ConstraintLayout
 * root, returned by getRoot, next to the image, list, seek bar and text views, so callers read
 * views from fields instead of repeating lookups. Instances come only from inflate or bind, since
 * the constructor is private.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K5FragmentMappingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final SeekBar sbSense;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSense;

  @NonNull
  public final TextView tvVoiceSet;

  private K5FragmentMappingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgPic, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull SeekBar sbSense, @NonNull TextView tvReset, @NonNull TextView tvSave,
      @NonNull TextView tvSense, @NonNull TextView tvVoiceSet) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgPic = imgPic;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.sbSense = sbSense;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSense = tvSense;
    this.tvVoiceSet = tvVoiceSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K5FragmentMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater has no parent to take layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5FragmentMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so bind receives the
    // layout's own root rather than the parent. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.k5_fragment_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5FragmentMappingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break out of the labelled block the
    // error message names the exact child that was missing.
    int id;
    // Each lookup breaks out of this block on the first null and skips the constructor. Lookups
    // run in field order, so the first view missing in that order is the one reported, for example
    // img_pic when both img_pic and tv_save are absent.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.sb_sense;
      SeekBar sbSense = ViewBindings.findChildViewById(rootView, id);
      if (sbSense == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sense;
      TextView tvSense = ViewBindings.findChildViewById(rootView, id);
      if (tvSense == null) {
        break missingId;
      }

      id = R.id.tv_voice_set;
      TextView tvVoiceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSet == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new K5FragmentMappingBinding((ConstraintLayout) rootView, imgBg, imgPic, rvLeft,
          rvRight, sbSense, tvReset, tvSave, tvSense, tvVoiceSet);
    }
    // Turns the numeric ID into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails at bind time as a NullPointerException, rather than later when
    // a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
