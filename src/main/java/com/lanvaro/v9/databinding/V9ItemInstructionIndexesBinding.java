/*
 * Binds the v9_item_instruction_indexes layout: an image plus eighteen plain View blocks, numbered
 * 1 to 18, under a ConstraintLayout root. Both inflate overloads end in bind, which looks up all
 * nineteen children by id. It stops at the first absent one and throws a NullPointerException
 * naming it; otherwise it passes them to the private constructor. Fields, constructor parameters
 * and lookups all follow the text order of the names, block1, block10 to block18, then block2 to
 * block9, so the three lists must be changed together.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v9.R;

public final class V9ItemInstructionIndexesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Block fields are typed as plain View, so without a cast only generic View methods such as
   * visibility or background apply to them.
   */
  @NonNull
  public final View block1;

  @NonNull
  public final View block10;

  @NonNull
  public final View block11;

  @NonNull
  public final View block12;

  @NonNull
  public final View block13;

  @NonNull
  public final View block14;

  @NonNull
  public final View block15;

  @NonNull
  public final View block16;

  @NonNull
  public final View block17;

  @NonNull
  public final View block18;

  @NonNull
  public final View block2;

  @NonNull
  public final View block3;

  @NonNull
  public final View block4;

  @NonNull
  public final View block5;

  @NonNull
  public final View block6;

  @NonNull
  public final View block7;

  @NonNull
  public final View block8;

  @NonNull
  public final View block9;

  /**
   * imgPic is the only specifically typed child and the last one looked up, so its absence is
   * reported only when all eighteen blocks are present.
   */
  @NonNull
  public final ImageView imgPic;

  /**
   * All eighteen block parameters share the type View, so passing two of them in swapped order
   * still compiles and silently binds the wrong views. Keep the argument order in bind matching
   * this list.
   */
  private V9ItemInstructionIndexesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View block1, @NonNull View block10, @NonNull View block11, @NonNull View block12,
      @NonNull View block13, @NonNull View block14, @NonNull View block15, @NonNull View block16,
      @NonNull View block17, @NonNull View block18, @NonNull View block2, @NonNull View block3,
      @NonNull View block4, @NonNull View block5, @NonNull View block6, @NonNull View block7,
      @NonNull View block8, @NonNull View block9, @NonNull ImageView imgPic) {
    this.rootView = rootView;
    this.block1 = block1;
    this.block10 = block10;
    this.block11 = block11;
    this.block12 = block12;
    this.block13 = block13;
    this.block14 = block14;
    this.block15 = block15;
    this.block16 = block16;
    this.block17 = block17;
    this.block18 = block18;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.block5 = block5;
    this.block6 = block6;
    this.block7 = block7;
    this.block8 = block8;
    this.block9 = block9;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ItemInstructionIndexesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ItemInstructionIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it. It is
    // added by hand only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.v9_item_instruction_indexes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9ItemInstructionIndexesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // If a layout is missing both block_3 and block_12, block_12 is the one reported, because it
    // is checked before block_3 in this order.
    missingId: {
      id = R.id.block_1;
      View block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block_10;
      View block10 = ViewBindings.findChildViewById(rootView, id);
      if (block10 == null) {
        break missingId;
      }

      id = R.id.block_11;
      View block11 = ViewBindings.findChildViewById(rootView, id);
      if (block11 == null) {
        break missingId;
      }

      id = R.id.block_12;
      View block12 = ViewBindings.findChildViewById(rootView, id);
      if (block12 == null) {
        break missingId;
      }

      id = R.id.block_13;
      View block13 = ViewBindings.findChildViewById(rootView, id);
      if (block13 == null) {
        break missingId;
      }

      id = R.id.block_14;
      View block14 = ViewBindings.findChildViewById(rootView, id);
      if (block14 == null) {
        break missingId;
      }

      id = R.id.block_15;
      View block15 = ViewBindings.findChildViewById(rootView, id);
      if (block15 == null) {
        break missingId;
      }

      id = R.id.block_16;
      View block16 = ViewBindings.findChildViewById(rootView, id);
      if (block16 == null) {
        break missingId;
      }

      id = R.id.block_17;
      View block17 = ViewBindings.findChildViewById(rootView, id);
      if (block17 == null) {
        break missingId;
      }

      id = R.id.block_18;
      View block18 = ViewBindings.findChildViewById(rootView, id);
      if (block18 == null) {
        break missingId;
      }

      // After block_18 the order returns to block_2, because the numbering follows text order, not
      // numeric value.
      id = R.id.block_2;
      View block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block_3;
      View block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.block_4;
      View block4 = ViewBindings.findChildViewById(rootView, id);
      if (block4 == null) {
        break missingId;
      }

      id = R.id.block_5;
      View block5 = ViewBindings.findChildViewById(rootView, id);
      if (block5 == null) {
        break missingId;
      }

      id = R.id.block_6;
      View block6 = ViewBindings.findChildViewById(rootView, id);
      if (block6 == null) {
        break missingId;
      }

      id = R.id.block_7;
      View block7 = ViewBindings.findChildViewById(rootView, id);
      if (block7 == null) {
        break missingId;
      }

      id = R.id.block_8;
      View block8 = ViewBindings.findChildViewById(rootView, id);
      if (block8 == null) {
        break missingId;
      }

      id = R.id.block_9;
      View block9 = ViewBindings.findChildViewById(rootView, id);
      if (block9 == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // The argument order here mirrors the constructor exactly. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new V9ItemInstructionIndexesBinding((ConstraintLayout) rootView, block1, block10,
          block11, block12, block13, block14, block15, block16, block17, block18, block2, block3,
          block4, block5, block6, block7, block8, block9, imgPic);
    }
    // id still holds the failing lookup's id, which getResourceName turns into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
