/*
 * Binds the k30_layout_dpad_setting layout, which is inflated straight into a caller-supplied
 * parent rather than into a root of its own. The single inflate overload attaches the layout to
 * parent and then binds parent itself. As a result, getRoot returns that container, and all eleven
 * child fields are found under it. bind throws unless every one of them is present.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30LayoutDpadSettingBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgWidth;

  @NonNull
  public final SeekBar sbWidth;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvWidthLabel;

  @NonNull
  public final TextView tvWidthValue;

  private K30LayoutDpadSettingBinding(@NonNull View rootView, @NonNull View bgWidth,
      @NonNull SeekBar sbWidth, @NonNull AppCompatTextView tvBack, @NonNull TextView tvDown,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull TextView tvUp, @NonNull TextView tvWidthLabel,
      @NonNull TextView tvWidthValue) {
    this.rootView = rootView;
    this.bgWidth = bgWidth;
    this.sbWidth = sbWidth;
    this.tvBack = tvBack;
    this.tvDown = tvDown;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvWidthLabel = tvWidthLabel;
    this.tvWidthValue = tvWidthValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static K30LayoutDpadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached into it; this binding has no detached
    // inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so calling it twice on one
    // parent adds the views twice.
    inflater.inflate(R.layout.k30_layout_dpad_setting, parent);
    // Binding parent rather than the inflated result means the lookups search the whole container,
    // which can include views that were already in it.
    return bind(parent);
  }

  @NonNull
  public static K30LayoutDpadSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in field order, bg_width first and tv_width_value last. The first
    // missing one leaves its id in id and jumps out of the block, where that id is turned into a
    // resource name for the NullPointerException message.
    missingId: {
      id = R.id.bg_width;
      View bgWidth = ViewBindings.findChildViewById(rootView, id);
      if (bgWidth == null) {
        break missingId;
      }

      id = R.id.sb_width;
      SeekBar sbWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_width_label;
      TextView tvWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthLabel == null) {
        break missingId;
      }

      id = R.id.tv_width_value;
      TextView tvWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthValue == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each field of the binding holds a
      // real view.
      return new K30LayoutDpadSettingBinding(rootView, bgWidth, sbWidth, tvBack, tvDown, tvLeft,
          tvRight, tvSure, tvTitle, tvUp, tvWidthLabel, tvWidthValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
