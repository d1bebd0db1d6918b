/*
 * Binds the v9_activity_info layout to typed references: a logo, seven dividers, back, company,
 * FAQ and instruction texts, and five label and value text pairs for app name, app version,
 * firmware, mobile and system. inflate builds the tree, and bind checks all twenty-two children by
 * id, stopping at the first one missing. Every view is exposed as a public final field, while the
 * root is reachable only through getRoot.
 */
package com.lanvaro.v9.databinding;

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

import com.lanvaro.v9.R;

public final class V9ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divide fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divideAppName;

  @NonNull
  public final View divideAppVersion;

  @NonNull
  public final View divideFaq;

  @NonNull
  public final View divideFirmware;

  @NonNull
  public final View divideInstruction;

  @NonNull
  public final View divideMobile;

  @NonNull
  public final View divideSystem;

  /**
   * The logo is the only ImageView in this binding.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAppName;

  /**
   * Each value text has a matching Label text, but the two are looked up separately, so a layout
   * missing either one fails the whole bind.
   */
  @NonNull
  public final TextView tvAppNameLabel;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionLabel;

  /**
   * tvBack, tvCompany, tvFaq and tvInstruction are AppCompatTextView while the other texts are
   * plain TextView; in bind, a layout view of a different type fails the cast when it is assigned
   * to its local.
   */
  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareLabel;

  @NonNull
  public final AppCompatTextView tvInstruction;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvSystemLabel;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private V9ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divideAppName,
      @NonNull View divideAppVersion, @NonNull View divideFaq, @NonNull View divideFirmware,
      @NonNull View divideInstruction, @NonNull View divideMobile, @NonNull View divideSystem,
      @NonNull ImageView imgLogo, @NonNull TextView tvAppName, @NonNull TextView tvAppNameLabel,
      @NonNull TextView tvAppVersion, @NonNull TextView tvAppVersionLabel,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvFaq, @NonNull TextView tvFirmware,
      @NonNull TextView tvFirmwareLabel, @NonNull AppCompatTextView tvInstruction,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileLabel, @NonNull TextView tvSystem,
      @NonNull TextView tvSystemLabel) {
    // Each field is final and assigned once here, so the binding never changes after construction.
    this.rootView = rootView;
    this.divideAppName = divideAppName;
    this.divideAppVersion = divideAppVersion;
    this.divideFaq = divideFaq;
    this.divideFirmware = divideFirmware;
    this.divideInstruction = divideInstruction;
    this.divideMobile = divideMobile;
    this.divideSystem = divideSystem;
    this.imgLogo = imgLogo;
    this.tvAppName = tvAppName;
    this.tvAppNameLabel = tvAppNameLabel;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionLabel = tvAppVersionLabel;
    this.tvBack = tvBack;
    this.tvCompany = tvCompany;
    this.tvFaq = tvFaq;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareLabel = tvFirmwareLabel;
    this.tvInstruction = tvInstruction;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvSystem = tvSystem;
    this.tvSystemLabel = tvSystemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed more narrowly than plain
    // View.
    return rootView;
  }

  @NonNull
  public static V9ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root rather than the
    // parent; the root is then added by hand when requested.
    View root = inflater.inflate(R.layout.v9_activity_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9ActivityInfoBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break, it still names the view that was not found.
    int id;
    // Example: if every divider and the logo are found but tv_app_name is absent, the ninth lookup
    // breaks out with id set to R.id.tv_app_name, and no binding is built.
    missingId: {
      id = R.id.divide_app_name;
      View divideAppName = ViewBindings.findChildViewById(rootView, id);
      if (divideAppName == null) {
        break missingId;
      }

      id = R.id.divide_app_version;
      View divideAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (divideAppVersion == null) {
        break missingId;
      }

      id = R.id.divide_faq;
      View divideFaq = ViewBindings.findChildViewById(rootView, id);
      if (divideFaq == null) {
        break missingId;
      }

      id = R.id.divide_firmware;
      View divideFirmware = ViewBindings.findChildViewById(rootView, id);
      if (divideFirmware == null) {
        break missingId;
      }

      id = R.id.divide_instruction;
      View divideInstruction = ViewBindings.findChildViewById(rootView, id);
      if (divideInstruction == null) {
        break missingId;
      }

      id = R.id.divide_mobile;
      View divideMobile = ViewBindings.findChildViewById(rootView, id);
      if (divideMobile == null) {
        break missingId;
      }

      id = R.id.divide_system;
      View divideSystem = ViewBindings.findChildViewById(rootView, id);
      if (divideSystem == null) {
        break missingId;
      }

      // All lookups follow alphabetical id order: dividers first, then the logo, then the texts.
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_name_label;
      TextView tvAppNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version_label;
      TextView tvAppVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_firmware_label;
      TextView tvFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      AppCompatTextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_label;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // This is the last required view; once it is found, every local holds a non-null view.
      id = R.id.tv_system_label;
      TextView tvSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new V9ActivityInfoBinding((ConstraintLayout) rootView, divideAppName, divideAppVersion,
          divideFaq, divideFirmware, divideInstruction, divideMobile, divideSystem, imgLogo,
          tvAppName, tvAppNameLabel, tvAppVersion, tvAppVersionLabel, tvBack, tvCompany, tvFaq,
          tvFirmware, tvFirmwareLabel, tvInstruction, tvMobile, tvMobileLabel, tvSystem,
          tvSystemLabel);
    }
    // Reached only through a break, so id names the first missing view; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the view; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
