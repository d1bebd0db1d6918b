/*
 * Binds the touch-map screen layout to typed view references. The inflate overloads build the view
 * tree from R.layout.k30_activity_touch_map and pass its root to bind. bind looks up eleven child
 * views by id and hands them, with the root, to the private constructor. Callers then reach the
 * views through the public final fields and the whole tree through getRoot; each reference is set
 * once and never reassigned. If the layout lacks any required id, bind throws instead of returning
 * a partial binding.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;
import com.lanvaro.k30.ui.widget.KeyMapView;

public final class K30ActivityTouchMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the root to that
   * class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAddDpad;

  @NonNull
  public final ImageView imgAddMacro;

  @NonNull
  public final ImageView imgAddMouse;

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

  @NonNull
  public final KeyMapView map;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private K30ActivityTouchMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgAddDpad, @NonNull ImageView imgAddMacro, @NonNull ImageView imgAddMouse,
      @NonNull ImageView imgBack, @NonNull ImageView imgLogo, @NonNull ImageView imgReset,
      @NonNull ImageView imgSure, @NonNull LinearLayout llTools, @NonNull LinearLayout llTop,
      @NonNull KeyMapView map) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgAddDpad = imgAddDpad;
    this.imgAddMacro = imgAddMacro;
    this.imgAddMouse = imgAddMouse;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgReset = imgReset;
    this.imgSure = imgSure;
    this.llTools = llTools;
    this.llTop = llTop;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ActivityTouchMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ActivityTouchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.k30_activity_touch_map, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ActivityTouchMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was missing;
      // for example, if img_add and img_add_dpad are found but img_add_macro is not, the exception
      // reports img_add_macro.
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_add_dpad;
      ImageView imgAddDpad = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDpad == null) {
        break missingId;
      }

      id = R.id.img_add_macro;
      ImageView imgAddMacro = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMacro == null) {
        break missingId;
      }

      id = R.id.img_add_mouse;
      ImageView imgAddMouse = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMouse == null) {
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

      id = R.id.map;
      // The lookup is generic, so a view of another class under id map fails with
      // ClassCastException at this assignment rather than yielding null.
      KeyMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new K30ActivityTouchMapBinding((ConstraintLayout) rootView, imgAdd, imgAddDpad,
          imgAddMacro, imgAddMouse, imgBack, imgLogo, imgReset, imgSure, llTools, llTop, map);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // layout that lacks a view fails at bind time with that view named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
