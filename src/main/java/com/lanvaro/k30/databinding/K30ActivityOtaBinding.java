/*
 * View binding for the OTA layout, which contains a custom OtaProgress view and text fields for
 * the file name, size, progress, intro and start action. inflate creates the tree from the layout,
 * then delegates to bind, which resolves the eleven children one by one and either builds the
 * binding or throws. The binding holds no state beyond these references, so creating one has no
 * effect on the views themselves.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;
import com.lanvaro.k30.ui.widget.OtaProgress;

public final class K30ActivityOtaBinding implements ViewBinding {
  /**
   * Private root reference; getRoot is the only way to reach it, and it is the very view bind was
   * called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final OtaProgress progress;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores references; all the null checks have already been done in bind.
   */
  private K30ActivityOtaBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull ImageView imgIcon, @NonNull OtaProgress progress, @NonNull AppCompatTextView tvBack,
      @NonNull TextView tvCompany, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvIntro, @NonNull TextView tvProgress, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.imgIcon = imgIcon;
    this.progress = progress;
    this.tvBack = tvBack;
    this.tvCompany = tvCompany;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvIntro = tvIntro;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the choice of attachment here, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.k30_activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ActivityOtaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this label skips the return and falls through to the throw, with id naming
    // the child that failed; when every lookup succeeds, the return runs and the throw is never
    // reached.
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is a custom view; a view with this ID but a different class would fail here with
      // ClassCastException rather than with a null result.
      OtaProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; bind does not check this
      // before casting.
      return new K30ActivityOtaBinding((ConstraintLayout) rootView, bgTop, imgIcon, progress,
          tvBack, tvCompany, tvFileName, tvFileSize, tvIntro, tvProgress, tvStart, tvTitle);
    }
    // With a missing tv_file_size, for example, id still holds that ID and the message ends with
    // its qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
