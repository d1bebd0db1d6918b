/*
 * Binds the views of layout p20_pro_activity_ota to final fields. The inflate overloads build the
 * tree and pass its root to bind, which finds each of the eight child views by id in order and
 * only then calls the private constructor. A missing id stops bind with a NullPointerException
 * naming it, and the root must be a ConstraintLayout because bind casts it.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProActivityOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blockBack and line are typed as plain View, so callers must cast them to use widget-specific
   * methods.
   */
  @NonNull
  public final View blockBack;

  @NonNull
  public final AppCompatImageView imgFile;

  @NonNull
  public final View line;

  /**
   * The binding sets no range or progress, so the bar starts with whatever the layout declares.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvStart;

  private P20ProActivityOtaBinding(@NonNull ConstraintLayout rootView, @NonNull View blockBack,
      @NonNull AppCompatImageView imgFile, @NonNull View line, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNote, @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.blockBack = blockBack;
    this.imgFile = imgFile;
    this.line = line;
    this.progress = progress;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it; a given
   * parent is also used to build the root's layout params.
   */
  @NonNull
  public static P20ProActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root; true would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.p20_pro_activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProActivityOtaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id holds the id tried last, so on an early break it names the view that was not found.
    missingId: {
      id = R.id.block_back;
      View blockBack = ViewBindings.findChildViewById(rootView, id);
      if (blockBack == null) {
        break missingId;
      }

      id = R.id.img_file;
      AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A non-ConstraintLayout root fails here with
      // ClassCastException.
      return new P20ProActivityOtaBinding((ConstraintLayout) rootView, blockBack, imgFile, line,
          progress, tvMessage, tvName, tvNote, tvStart);
    }
    // Converts the numeric id into its package:type/entry name, so a missing tv_note gives a
    // message ending in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
