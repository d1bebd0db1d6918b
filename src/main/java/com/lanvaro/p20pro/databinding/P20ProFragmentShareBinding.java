/*
 * Holds typed references to the p20_pro_fragment_share layout: an image view and two text views
 * inside a ConstraintLayout root. inflate creates the layout without attaching it, optionally adds
 * it to parent, and passes the root to bind. bind builds an instance only once all three children
 * have been found by ID.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProFragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgQrcode;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvUpload;

  private P20ProFragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgQrcode, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvUpload) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.tvNote = tvNote;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p20_pro_fragment_share, parent, false);
    // Adding the view here rather than inside inflater.inflate keeps root pointing at the layout's
    // own root; a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentShareBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id set to the ID just tried, so the order
    // img_qrcode, tv_note, tv_upload decides which ID the error reports.
    missingId: {
      id = R.id.img_qrcode;
      AppCompatImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout raises ClassCastException here.
      return new P20ProFragmentShareBinding((ConstraintLayout) rootView, imgQrcode, tvNote,
          tvUpload);
    }
    // The exception text carries the resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
