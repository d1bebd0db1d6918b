/*
 * Binds the play_dialog_connect layout, whose ConstraintLayout root holds two constraint Groups,
 * two images, a content view and five text views, so callers get each as a typed field. inflate
 * creates the tree and passes the root to bind, which must find all ten children before it builds
 * the binding. The first absent child aborts with a NullPointerException that carries its resource
 * name. The two Group fields are ConstraintLayout helpers that reference other views by id, so
 * toggling a group's visibility affects the views it lists in the layout, not children of its own.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayDialogConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divContent;

  /**
   * Group is a ConstraintHelper, not a container; it is found by id like any other view.
   */
  @NonNull
  public final Group groupConnecting;

  @NonNull
  public final Group groupTimeout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgConnecting;

  @NonNull
  public final AppCompatTextView tvConnecting;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvTimeout;

  @NonNull
  public final AppCompatTextView tvTimeoutDesc;

  @NonNull
  public final AppCompatTextView tvTutorial;

  /**
   * Private: only bind calls it, after checking each of the ten arguments for null.
   */
  private PlayDialogConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divContent, @NonNull Group groupConnecting, @NonNull Group groupTimeout,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgConnecting,
      @NonNull AppCompatTextView tvConnecting, @NonNull AppCompatTextView tvRetry,
      @NonNull AppCompatTextView tvTimeout, @NonNull AppCompatTextView tvTimeoutDesc,
      @NonNull AppCompatTextView tvTutorial) {
    this.rootView = rootView;
    this.divContent = divContent;
    this.groupConnecting = groupConnecting;
    this.groupTimeout = groupTimeout;
    this.imgClose = imgClose;
    this.imgConnecting = imgConnecting;
    this.tvConnecting = tvConnecting;
    this.tvRetry = tvRetry;
    this.tvTimeout = tvTimeout;
    this.tvTimeoutDesc = tvTimeoutDesc;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayDialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayDialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent.
    // The optional addView then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.play_dialog_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayDialogConnectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Ten lookups run in field order, and once one fails the later ones are never tried. A layout
    // missing both tv_retry and tv_tutorial therefore reports tv_retry only.
    missingId: {
      id = R.id.div_content;
      View divContent = ViewBindings.findChildViewById(rootView, id);
      if (divContent == null) {
        break missingId;
      }

      id = R.id.group_connecting;
      Group groupConnecting = ViewBindings.findChildViewById(rootView, id);
      if (groupConnecting == null) {
        break missingId;
      }

      id = R.id.group_timeout;
      Group groupTimeout = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeout == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_connecting;
      AppCompatImageView imgConnecting = ViewBindings.findChildViewById(rootView, id);
      if (imgConnecting == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      AppCompatTextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      AppCompatTextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tv_timeout_desc;
      AppCompatTextView tvTimeoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutDesc == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      AppCompatTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PlayDialogConnectBinding((ConstraintLayout) rootView, divContent,
          groupConnecting, groupTimeout, imgClose, imgConnecting, tvConnecting, tvRetry,
          tvTimeout, tvTimeoutDesc, tvTutorial);
    }
    // getResourceName turns the int id into a package:type/entry string, ending in id/tv_retry
    // when tv_retry is absent, so the message reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
