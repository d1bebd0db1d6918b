/*
 * Binds the play_fragment_device_connect layout: a ConstraintLayout root holding two images, a
 * RecyclerView, seven text views and a plain view. inflate creates the tree and passes the root to
 * bind, which looks up all eleven children by id in a fixed order and builds the binding only when
 * each is present. The first absent child stops the lookups, and its resource name becomes the
 * message of the NullPointerException that bind throws. Fields are public and final, so callers
 * read them directly and cannot reassign them after bind.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayFragmentDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View reference; only View members are available on it without a cast.
   */
  @NonNull
  public final View divConnection;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDevice;

  /**
   * Bound as the RecyclerView widget only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvEntry;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvConnection;

  @NonNull
  public final AppCompatTextView tvEnter;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvSystem;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private: bind passes the eleven children in declaration order after checking each one, so
   * every field is non-null.
   */
  private PlayFragmentDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divConnection, @NonNull AppCompatImageView imgBackground,
      @NonNull AppCompatImageView imgDevice, @NonNull RecyclerView rvEntry,
      @NonNull AppCompatTextView tvConnect, @NonNull AppCompatTextView tvConnection,
      @NonNull AppCompatTextView tvEnter, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvSystem,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.divConnection = divConnection;
    this.imgBackground = imgBackground;
    this.imgDevice = imgDevice;
    this.rvEntry = rvEntry;
    this.tvConnect = tvConnect;
    this.tvConnection = tvConnection;
    this.tvEnter = tvEnter;
    this.tvMobile = tvMobile;
    this.tvModel = tvModel;
    this.tvSystem = tvSystem;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's ConstraintLayout root, which bind then
    // casts. The parent only supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.play_fragment_device_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFragmentDeviceConnectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the child that
    // failed. A layout missing both tv_enter and tv_model reports tv_enter, the earlier lookup.
    missingId: {
      id = R.id.div_connection;
      View divConnection = ViewBindings.findChildViewById(rootView, id);
      if (divConnection == null) {
        break missingId;
      }

      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_device;
      AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.rv_entry;
      RecyclerView rvEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvEntry == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_connection;
      AppCompatTextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      AppCompatTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_system;
      AppCompatTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast of the root throws
      // ClassCastException for a non-ConstraintLayout root.
      return new PlayFragmentDeviceConnectBinding((ConstraintLayout) rootView, divConnection,
          imgBackground, imgDevice, rvEntry, tvConnect, tvConnection, tvEnter, tvMobile, tvModel,
          tvSystem, tvVersion);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
