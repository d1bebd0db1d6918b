/*
 * Binding for the p30_activity_ota_percent layout, with three required children: tv_back, tv_title
 * and a P30UpgradeView under v_progress. bind checks them in that order and throws, naming the
 * first one missing.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;
import com.lanvaro.p30.ui.widget.P30UpgradeView;

public final class P30ActivityOtaPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * A custom view class, which bind looks up under this exact type.
   */
  @NonNull
  public final P30UpgradeView vProgress;

  private P30ActivityOtaPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvTitle,
      @NonNull P30UpgradeView vProgress) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ActivityOtaPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ActivityOtaPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, is what comes back for bind.
    View root = inflater.inflate(R.layout.p30_activity_ota_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ActivityOtaPercentBinding bind(@NonNull View rootView) {
    int id;
    // If tv_back is found but tv_title is not, id equals R.id.tv_title when the block is left, and
    // that name appears in the exception.
    missingId: {
      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_progress;
      P30UpgradeView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. The three children are passed in field order.
      return new P30ActivityOtaPercentBinding((ConstraintLayout) rootView, tvBack, tvTitle,
          vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
