/*
 * Binds the v9_activity_game layout to typed references: two lists, a back text and a platform
 * text. inflate creates the view tree and hands it to bind. bind resolves the four children by id
 * in a fixed order and returns the binding only if none is missing; otherwise it throws.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v9.R;

public final class V9ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvPlatform;

  private V9ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGame,
      @NonNull RecyclerView rvPlatform, @NonNull AppCompatTextView tvBack,
      @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.rvGame = rvGame;
    this.rvPlatform = rvPlatform;
    this.tvBack = tvBack;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v9_activity_game, parent, false);
    // parent is dereferenced here, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // If rvGame and rvPlatform are found but tv_back is not, id holds R.id.tv_back at the break,
    // and that name appears in the error.
    missingId: {
      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      return new V9ActivityGameBinding((ConstraintLayout) rootView, rvGame, rvPlatform, tvBack,
          tvPlatform);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
