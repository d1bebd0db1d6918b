/*
 * Wraps the FAQ detail layout, play_activity_faq_detail, exposing a divider, three images, a
 * picture list and three text views as typed fields. Callers get an instance from inflate, which
 * builds the views and forwards the root, or from bind with a root that is already inflated. bind
 * checks eight ids one after another, constructing the binding only when all are found and
 * otherwise throwing for the first one that is not.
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

public final class PlayActivityFaqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so whatever widget carries divide_question is stored without a narrower
   * type.
   */
  @NonNull
  public final View divideQuestion;

  @NonNull
  public final AppCompatImageView imgAnswer;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgQuestion;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlayActivityFaqDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideQuestion, @NonNull AppCompatImageView imgAnswer,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgQuestion,
      @NonNull RecyclerView rvPic, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divideQuestion = divideQuestion;
    this.imgAnswer = imgAnswer;
    this.imgBack = imgBack;
    this.imgQuestion = imgQuestion;
    this.rvPic = rvPic;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; it is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout root; the manual addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.play_activity_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayActivityFaqDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is reassigned just before each one, so after a break
    // it names the first missing view: if tv_answer is absent, five views are found, tvAnswer is
    // null and the message names tv_answer.
    missingId: {
      id = R.id.divide_question;
      View divideQuestion = ViewBindings.findChildViewById(rootView, id);
      if (divideQuestion == null) {
        break missingId;
      }

      id = R.id.img_answer;
      AppCompatImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_question;
      AppCompatImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new PlayActivityFaqDetailBinding((ConstraintLayout) rootView, divideQuestion, imgAnswer,
          imgBack, imgQuestion, rvPic, tvAnswer, tvQuestion, tvTitle);
    }
    // Turns the numeric id into a readable name such as "com.lanvaro.play:id/tv_answer" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
