/*
 * Holds the launch screen's two images, imgCopyright and imgSlogan, together with its
 * ConstraintLayout root. inflate builds play_activity_launch and calls bind, which finds both
 * images below the root and throws NullPointerException naming the first one that is missing.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCopyright;

  @NonNull
  public final ImageView imgSlogan;

  private PlayActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCopyright, @NonNull ImageView imgSlogan) {
    this.rootView = rootView;
    this.imgCopyright = imgCopyright;
    this.imgSlogan = imgSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, not parent; when attachToParent is
    // set the root is then added explicitly.
    View root = inflater.inflate(R.layout.play_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayActivityLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If img_copyright is found but img_slogan is not, id is left at img_slogan and control jumps
    // past the return to the throw.
    missingId: {
      id = R.id.img_copyright;
      ImageView imgCopyright = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyright == null) {
        break missingId;
      }

      id = R.id.img_slogan;
      ImageView imgSlogan = ViewBindings.findChildViewById(rootView, id);
      if (imgSlogan == null) {
        break missingId;
      }

      return new PlayActivityLaunchBinding((ConstraintLayout) rootView, imgCopyright, imgSlogan);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
