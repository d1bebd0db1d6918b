/*
 * Binds the views of the p30_touch_layout layout, which is inflated straight into a
 * caller-supplied parent rather than under a root of its own. That parent becomes the binding's
 * root. bind searches its children for six image views, two linear layouts, the map
 * ConstraintLayout and the pick ViewStub. It either returns a binding holding all ten views or
 * throws, naming the first ID it could not find.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

/**
 * 多点触控布局binding
 */
public final class P30TouchLayoutBinding implements ViewBinding {
  /**
   * This is typed as a plain View because the root is whatever parent the layout was inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAddMacro;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgSure;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * This holds the stub itself. Once a ViewStub is inflated it leaves the hierarchy, so this field
   * does not point at the inflated content.
   */
  @NonNull
  public final ViewStub stubPick;

  private P30TouchLayoutBinding(@NonNull View rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgAddMacro, @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
      @NonNull ImageView imgReset, @NonNull ImageView imgSure, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llTools, @NonNull ConstraintLayout mapLayout,
      @NonNull ViewStub stubPick) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgAddMacro = imgAddMacro;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgReset = imgReset;
    this.imgSure = imgSure;
    this.llBar = llBar;
    this.llTools = llTools;
    this.mapLayout = mapLayout;
    this.stubPick = stubPick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static P30TouchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added straight to it, so a null
    // parent is rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not needed,
    // because parent is already the root handed to bind.
    inflater.inflate(R.layout.p30_touch_layout, parent);
    // bind checks the children of parent in order. If parent already held a view with one of these
    // IDs before this call, that earlier view is the one bound.
    return bind(parent);
  }

  @NonNull
  public static P30TouchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. When a break leaves this block, id names the
    // first missing view, and that ID is turned into its resource name for the exception.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_add_macro;
      ImageView imgAddMacro = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMacro == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_sure;
      ImageView imgSure = ViewBindings.findChildViewById(rootView, id);
      if (imgSure == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.stub_pick;
      ViewStub stubPick = ViewBindings.findChildViewById(rootView, id);
      if (stubPick == null) {
        break missingId;
      }

      return new P30TouchLayoutBinding(rootView, imgAdd, imgAddMacro, imgBack, imgLogo, imgReset,
          imgSure, llBar, llTools, mapLayout, stubPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
