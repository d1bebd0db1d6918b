/*
 * Binds the book screen layout to typed fields: inflate builds the views from play_activity_book,
 * bind finds the back text, title text and web view below the root, and the private constructor
 * stores them with the root. bind throws before construction if any lookup fails, so each field of
 * a binding is set once and is never null.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayActivityBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView web;

  private PlayActivityBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; use the three-argument form
   * when a parent is known.
   */
  @NonNull
  public static PlayActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach on it returns the parent
    // instead of the layout root that bind needs; attaching is done by hand below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.play_activity_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayActivityBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id always holds the last id tried, so when a lookup returns null the code after the block
      // reports exactly that one.
      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new PlayActivityBookBinding((ConstraintLayout) rootView, tvBack, tvTitle, web);
    }
    // getResourceName gives the full name, e.g. "com.lanvaro.play:id/web".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
