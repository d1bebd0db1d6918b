/*
 * Holds typed references to the sixteen views of the p50_activity_ota layout and to its
 * ConstraintLayout root, so callers read fields instead of searching the tree themselves. An
 * instance comes either from an inflate overload, which inflates the layout and hands the result
 * to bind, or from calling bind directly on a view that is already inflated. bind is the only
 * caller of the private constructor and rejects any absent view, so every field of a returned
 * instance is non-null. The fields are final, so each instance stays tied to the one view tree it
 * was bound from.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.OtaProgress;

public final class P50ActivityOtaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references
   * rather than laying out children of its own, so hiding it also hides those referenced views.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstructionContent;

  @NonNull
  public final TextView tvInstructionLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeLabel;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProgressHint;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vBottom;

  /**
   * The view found under v_progress is cast to this app's OtaProgress type, so the layout element
   * must be that class or a subclass, or bind fails.
   */
  @NonNull
  public final OtaProgress vProgress;

  /**
   * Reached only from bind after every lookup has succeeded. The references are stored without
   * being checked again.
   */
  private P50ActivityOtaBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
      @NonNull Group groupProgress, @NonNull ImageView imgFile, @NonNull TextView tvBack,
      @NonNull TextView tvDate, @NonNull TextView tvInstructionContent,
      @NonNull TextView tvInstructionLabel, @NonNull TextView tvName,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeLabel,
      @NonNull TextView tvPercent, @NonNull TextView tvProgressHint, @NonNull TextView tvSize,
      @NonNull TextView tvUpdate, @NonNull View vBottom, @NonNull OtaProgress vProgress) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.groupProgress = groupProgress;
    this.imgFile = imgFile;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvInstructionContent = tvInstructionContent;
    this.tvInstructionLabel = tvInstructionLabel;
    this.tvName = tvName;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeLabel = tvNoticeLabel;
    this.tvPercent = tvPercent;
    this.tvProgressHint = tvProgressHint;
    this.tvSize = tvSize;
    this.tvUpdate = tvUpdate;
    this.vBottom = vBottom;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have nothing to resolve
    // against and are dropped, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout root itself, whereas attaching here would
    // make the inflater return parent instead. parent, when given, only supplies matching layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.p50_activity_ota, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null. The
    // freshly inflated root has no parent yet, so addView cannot fail for that reason.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityOtaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found, and no later ids are tried. For example, if tv_date is absent, the four
    // lookups before it succeed, id holds R.id.tv_date, and the exception names tv_date.
    missingId: {
      id = R.id.block_title;
      // The generic result type is inferred from the variable, so a view of an unrelated class
      // under this id fails with ClassCastException here rather than coming back as null.
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_instruction_content;
      TextView tvInstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionContent == null) {
        break missingId;
      }

      id = R.id.tv_instruction_label;
      TextView tvInstructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_label;
      TextView tvNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeLabel == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_progress_hint;
      TextView tvProgressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHint == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_progress;
      OtaProgress vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // Needs the root passed to bind to be a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after all sixteen lookups have passed.
      return new P50ActivityOtaBinding((ConstraintLayout) rootView, blockTitle, groupProgress,
          imgFile, tvBack, tvDate, tvInstructionContent, tvInstructionLabel, tvName,
          tvNoticeContent, tvNoticeLabel, tvPercent, tvProgressHint, tvSize, tvUpdate, vBottom,
          vProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable string of
    // the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
