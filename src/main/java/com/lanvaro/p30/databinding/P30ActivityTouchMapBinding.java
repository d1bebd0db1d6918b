/*
 * Binds the p30_activity_touch_map layout to final fields. These are six ImageViews, two
 * LinearLayouts, a nested ConstraintLayout, two ViewStubs and the root ConstraintLayout, which is
 * exposed both through getRoot() and the root field. Both inflate overloads build the tree and
 * pass it to bind, which requires every child and throws a NullPointerException naming the first
 * id it cannot find. The ViewStub fields let their layouts be inflated on demand after binding.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

public final class P30ActivityTouchMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llTop;

  /**
   * mapLayout is a ConstraintLayout nested below rootView and found by id, unlike root, which is
   * the bound view itself.
   */
  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A ViewStub removes itself from its parent when inflated, so afterwards this field refers to
   * the detached stub. The inflated view must be taken from inflate()'s return value, and a second
   * inflate() call on the same stub throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubButton;

  @NonNull
  public final ViewStub stubMacro;

  private P30ActivityTouchMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgAddMacro, @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
      @NonNull ImageView imgReset, @NonNull ImageView imgSure, @NonNull LinearLayout llTools,
      @NonNull LinearLayout llTop, @NonNull ConstraintLayout mapLayout,
      @NonNull ConstraintLayout root, @NonNull ViewStub stubButton, @NonNull ViewStub stubMacro) {
    // Stores the arguments unchanged. Only bind calls this, after confirming each lookup
    // succeeded.
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgAddMacro = imgAddMacro;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgReset = imgReset;
    this.imgSure = imgSure;
    this.llTools = llTools;
    this.llTop = llTop;
    this.mapLayout = mapLayout;
    this.root = root;
    this.stubButton = stubButton;
    this.stubMacro = stubMacro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ActivityTouchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ActivityTouchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root, not parent. A
    // non-null parent then only provides layout params.
    View root = inflater.inflate(R.layout.p30_activity_touch_map, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ActivityTouchMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it identifies the search that returned
      // null.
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

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // The bound view is cast rather than searched for. id keeps the value of the last successful
      // lookup, and the next lookup overwrites it before any break.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stub_button;
      // A stub stays in the tree only until it is inflated, so binding a tree whose stub_button
      // was already inflated cannot yield a ViewStub here.
      ViewStub stubButton = ViewBindings.findChildViewById(rootView, id);
      if (stubButton == null) {
        break missingId;
      }

      id = R.id.stub_macro;
      ViewStub stubMacro = ViewBindings.findChildViewById(rootView, id);
      if (stubMacro == null) {
        break missingId;
      }

      // The same rootView object fills both the private rootView and the public root field.
      return new P30ActivityTouchMapBinding((ConstraintLayout) rootView, imgAdd, imgAddMacro,
          imgBack, imgLogo, imgReset, imgSure, llTools, llTop, mapLayout, root, stubButton,
          stubMacro);
    }
    // id is the first id whose lookup failed, for example R.id.ll_top if all ImageViews and
    // ll_tools were found. getResourceName renders it as a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
