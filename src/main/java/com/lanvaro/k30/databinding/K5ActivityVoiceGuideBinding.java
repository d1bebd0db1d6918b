/*
 * Binds the voice guide screen layout: a ConstraintLayout root containing a divider, a
 * RecyclerView list and a back text view. Both inflate() overloads inflate the layout without
 * attaching it, attach it when asked, and pass the new root to bind(). bind() looks up the three
 * children by ID in order, and the first one missing ends binding with a NullPointerException
 * naming it. When all are found, the root is cast to ConstraintLayout and the views are kept in
 * final fields.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K5ActivityVoiceGuideBinding implements ViewBinding {
  /**
   * Because the root is declared as ConstraintLayout, any view passed to bind() must be of that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBack;

  private K5ActivityVoiceGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvBack) {
    this.rootView = rootView;
    this.divide = divide;
    this.rvList = rvList;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached binding. The caller is responsible for placing getRoot() into a hierarchy.
   */
  @NonNull
  public static K5ActivityVoiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5ActivityVoiceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only informs layout parameters here. Attachment is left to the
    // conditional addView.
    View root = inflater.inflate(R.layout.k5_activity_voice_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5ActivityVoiceGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and a later one reports only this ID.
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a ConstraintLayout
      // raises a ClassCastException at this cast.
      return new K5ActivityVoiceGuideBinding((ConstraintLayout) rootView, divide, rvList, tvBack);
    }
    // Only runs after a failed lookup, and turns the recorded numeric ID into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
