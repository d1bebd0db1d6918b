/*
 * Exposes the main screen's views from play_activity_main as typed fields: a FrameLayout, two
 * ImageViews, two RadioButtons, a RadioGroup and a ViewPager2, next to the ConstraintLayout root.
 * inflate creates the views and delegates to bind, which looks up seven ids in order and builds
 * the binding only if every one is present; otherwise it throws, naming the first missing id.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.play.R;

public final class PlayActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgPxn;

  @NonNull
  public final ImageView imgTitle;

  /**
   * rbDevice and rbInfo are found by their own ids, not through rgTab, so they are bound wherever
   * they sit below the root.
   */
  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbInfo;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final ViewPager2 vpContent;

  private PlayActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView imgPxn, @NonNull ImageView imgTitle,
      @NonNull RadioButton rbDevice, @NonNull RadioButton rbInfo, @NonNull RadioGroup rgTab,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imgPxn = imgPxn;
    this.imgTitle = imgTitle;
    this.rbDevice = rbDevice;
    this.rbInfo = rbInfo;
    this.rgTab = rgTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires; the
    // following addView attaches it and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.play_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor with id still
    // set; e.g. a missing vp_content means six views resolve before the break.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_pxn;
      ImageView imgPxn = ViewBindings.findChildViewById(rootView, id);
      if (imgPxn == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.rb_device;
      RadioButton rbDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.rb_info;
      RadioButton rbInfo = ViewBindings.findChildViewById(rootView, id);
      if (rbInfo == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; the root cast fails with ClassCastException if
      // the layout root is another type.
      return new PlayActivityMainBinding((ConstraintLayout) rootView, flContent, imgPxn, imgTitle,
          rbDevice, rbInfo, rgTab, vpContent);
    }
    // The message carries the full resource name, e.g. "com.lanvaro.play:id/vp_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
