/*
 * Binds the v9_item_profile layout, whose root is a SwipeMenuLayout holding a ConstraintLayout
 * content area, an image and four texts. Both inflate overloads end in bind, which resolves six
 * children by id. It stops at the first absent one with a NullPointerException naming it, and
 * otherwise builds the binding. The root itself is exposed twice, through getRoot and through the
 * root field, both set to the same object.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanvaro.v9.R;

public final class V9ItemProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgPic;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking up an id, so it
   * is never reported as missing.
   */
  @NonNull
  public final SwipeMenuLayout root;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRename;

  private V9ItemProfileBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView imgPic, @NonNull SwipeMenuLayout root,
      @NonNull TextView tvDel, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.content = content;
    this.imgPic = imgPic;
    this.root = root;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the root comes back detached, with
    // parent's layout params if a parent was given.
    View root = inflater.inflate(R.layout.v9_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9ItemProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run content, img_pic, tv_del, tv_name, tv_open, tv_rename, and the first absent one
    // is the one reported.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // This cast runs after content and img_pic are found. A root that is not a SwipeMenuLayout
      // throws ClassCastException here, before tv_del and the later ids are checked.
      SwipeMenuLayout root = (SwipeMenuLayout) rootView;

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same reference as root, so getRoot
      // and the root field both reach one SwipeMenuLayout.
      return new V9ItemProfileBinding((SwipeMenuLayout) rootView, content, imgPic, root, tvDel,
          tvName, tvOpen, tvRename);
    }
    // The root cast never assigns id, so id here always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
