/*
 * Wraps the k30_item_custom row layout, whose root is a SwipeMenuLayout, and holds typed
 * references to its content area, edit image, alias text and delete text. Both inflate overloads
 * end in bind, which resolves each child by id once, so callers can reuse the references without
 * repeated lookups. A binding is only created when every child is found.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanvaro.k30.R;

public final class K30ItemCustomBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts the given view to SwipeMenuLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDel;

  private K30ItemCustomBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView imgEdit, @NonNull TextView tvAlias, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.content = content;
    this.imgEdit = imgEdit;
    this.tvAlias = tvAlias;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.k30_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ItemCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in the order content, img_edit, tv_alias, tv_del. The first null
    // breaks out of the block with id still holding that child's id, which is turned into its
    // resource name for the exception message.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      return new K30ItemCustomBinding((SwipeMenuLayout) rootView, content, imgEdit, tvAlias,
          tvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
