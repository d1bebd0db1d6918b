/*
 * Binds the p30_activity_touch_guide layout to final fields. These are five ConstraintLayout Group
 * helpers, twenty ImageViews, two TextViews, three plain Views and the root ConstraintLayout, and
 * every one is required. Both inflate overloads build the tree from that layout and hand it to
 * bind. bind checks each child by id and only then calls the private constructor, so no caller
 * ever receives a partly filled binding. The root ConstraintLayout is reachable two ways, through
 * getRoot() and through the public root field, and both return the same object.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

public final class P30ActivityTouchGuideBinding implements ViewBinding {
  /**
   * Backs getRoot(). It holds the same object as the public root field because bind casts the one
   * bound view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Group is a ConstraintLayout helper whose visibility is applied to every view it
   * references. Showing or hiding one of these five fields switches a whole set of widgets
   * together.
   */
  @NonNull
  public final Group groupAdd;

  @NonNull
  public final Group groupDone;

  @NonNull
  public final Group groupDrag;

  @NonNull
  public final Group groupSave;

  @NonNull
  public final Group groupStart;

  /**
   * The ImageViews are stored as found; their drawables and positions come from the layout, not
   * from this class.
   */
  @NonNull
  public final ImageView imgAddText;

  @NonNull
  public final ImageView imgButtons;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgDoneText;

  @NonNull
  public final ImageView imgDragText;

  @NonNull
  public final ImageView imgFingerAdd;

  @NonNull
  public final ImageView imgFingerDrag;

  @NonNull
  public final ImageView imgFingerSave;

  @NonNull
  public final ImageView imgFocusAdd;

  @NonNull
  public final ImageView imgFocusSave;

  @NonNull
  public final ImageView imgGamepad;

  @NonNull
  public final ImageView imgKeyA;

  @NonNull
  public final ImageView imgKeyY;

  @NonNull
  public final ImageView imgSkill1;

  @NonNull
  public final ImageView imgSkill2;

  @NonNull
  public final ImageView imgSkill3;

  @NonNull
  public final ImageView imgStartText;

  @NonNull
  public final ImageView imgTopbar;

  @NonNull
  public final ImageView imgTrack;

  @NonNull
  public final ImageView imgTutorial;

  /**
   * lightCircle, viewAdd and viewSave are typed only as View, so any widget-specific call on them
   * needs a cast by the caller.
   */
  @NonNull
  public final View lightCircle;

  /**
   * root is not looked up by id. bind assigns the bound view itself, so root and getRoot() always
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View viewAdd;

  @NonNull
  public final View viewSave;

  /**
   * The constructor only stores its arguments. It is private so that instances come only from
   * bind, which has already checked that every argument is non-null.
   */
  private P30ActivityTouchGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAdd,
      @NonNull Group groupDone, @NonNull Group groupDrag, @NonNull Group groupSave,
      @NonNull Group groupStart, @NonNull ImageView imgAddText, @NonNull ImageView imgButtons,
      @NonNull ImageView imgDone, @NonNull ImageView imgDoneText, @NonNull ImageView imgDragText,
      @NonNull ImageView imgFingerAdd, @NonNull ImageView imgFingerDrag,
      @NonNull ImageView imgFingerSave, @NonNull ImageView imgFocusAdd,
      @NonNull ImageView imgFocusSave, @NonNull ImageView imgGamepad, @NonNull ImageView imgKeyA,
      @NonNull ImageView imgKeyY, @NonNull ImageView imgSkill1, @NonNull ImageView imgSkill2,
      @NonNull ImageView imgSkill3, @NonNull ImageView imgStartText, @NonNull ImageView imgTopbar,
      @NonNull ImageView imgTrack, @NonNull ImageView imgTutorial, @NonNull View lightCircle,
      @NonNull ConstraintLayout root, @NonNull TextView tvSkip, @NonNull TextView tvStart,
      @NonNull View viewAdd, @NonNull View viewSave) {
    this.rootView = rootView;
    this.groupAdd = groupAdd;
    this.groupDone = groupDone;
    this.groupDrag = groupDrag;
    this.groupSave = groupSave;
    this.groupStart = groupStart;
    this.imgAddText = imgAddText;
    this.imgButtons = imgButtons;
    this.imgDone = imgDone;
    this.imgDoneText = imgDoneText;
    this.imgDragText = imgDragText;
    this.imgFingerAdd = imgFingerAdd;
    this.imgFingerDrag = imgFingerDrag;
    this.imgFingerSave = imgFingerSave;
    this.imgFocusAdd = imgFocusAdd;
    this.imgFocusSave = imgFocusSave;
    this.imgGamepad = imgGamepad;
    this.imgKeyA = imgKeyA;
    this.imgKeyY = imgKeyY;
    this.imgSkill1 = imgSkill1;
    this.imgSkill2 = imgSkill2;
    this.imgSkill3 = imgSkill3;
    this.imgStartText = imgStartText;
    this.imgTopbar = imgTopbar;
    this.imgTrack = imgTrack;
    this.imgTutorial = imgTutorial;
    this.lightCircle = lightCircle;
    this.root = root;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.viewAdd = viewAdd;
    this.viewSave = viewSave;
  }

  /**
   * Returns the view bind was given, i.e. the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static P30ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachToRoot is forced to false.
    // With true, inflate would return parent itself, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.p30_activity_touch_guide, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static P30ActivityTouchGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The id is written before each search so that a break leaves it naming the failed lookup.
      // For example, if group_add and group_done are found but group_drag is not, id equals
      // R.id.group_drag when control reaches the throw.
      id = R.id.group_add;
      // findChildViewById searches the descendants of rootView and returns null if nothing
      // matches, which is what triggers the break.
      Group groupAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.group_done;
      Group groupDone = ViewBindings.findChildViewById(rootView, id);
      if (groupDone == null) {
        break missingId;
      }

      id = R.id.group_drag;
      Group groupDrag = ViewBindings.findChildViewById(rootView, id);
      if (groupDrag == null) {
        break missingId;
      }

      id = R.id.group_save;
      Group groupSave = ViewBindings.findChildViewById(rootView, id);
      if (groupSave == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.img_add_text;
      ImageView imgAddText = ViewBindings.findChildViewById(rootView, id);
      if (imgAddText == null) {
        break missingId;
      }

      id = R.id.img_buttons;
      ImageView imgButtons = ViewBindings.findChildViewById(rootView, id);
      if (imgButtons == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.img_done_text;
      ImageView imgDoneText = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneText == null) {
        break missingId;
      }

      id = R.id.img_drag_text;
      ImageView imgDragText = ViewBindings.findChildViewById(rootView, id);
      if (imgDragText == null) {
        break missingId;
      }

      id = R.id.img_finger_add;
      ImageView imgFingerAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerAdd == null) {
        break missingId;
      }

      id = R.id.img_finger_drag;
      ImageView imgFingerDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerDrag == null) {
        break missingId;
      }

      id = R.id.img_finger_save;
      ImageView imgFingerSave = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerSave == null) {
        break missingId;
      }

      id = R.id.img_focus_add;
      ImageView imgFocusAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusAdd == null) {
        break missingId;
      }

      id = R.id.img_focus_save;
      ImageView imgFocusSave = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusSave == null) {
        break missingId;
      }

      id = R.id.img_gamepad;
      ImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
      if (imgGamepad == null) {
        break missingId;
      }

      id = R.id.img_key_a;
      ImageView imgKeyA = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyA == null) {
        break missingId;
      }

      id = R.id.img_key_y;
      ImageView imgKeyY = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyY == null) {
        break missingId;
      }

      id = R.id.img_skill_1;
      ImageView imgSkill1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkill1 == null) {
        break missingId;
      }

      id = R.id.img_skill_2;
      ImageView imgSkill2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkill2 == null) {
        break missingId;
      }

      id = R.id.img_skill_3;
      ImageView imgSkill3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkill3 == null) {
        break missingId;
      }

      id = R.id.img_start_text;
      ImageView imgStartText = ViewBindings.findChildViewById(rootView, id);
      if (imgStartText == null) {
        break missingId;
      }

      id = R.id.img_topbar;
      ImageView imgTopbar = ViewBindings.findChildViewById(rootView, id);
      if (imgTopbar == null) {
        break missingId;
      }

      id = R.id.img_track;
      ImageView imgTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack == null) {
        break missingId;
      }

      id = R.id.img_tutorial;
      ImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.light_circle;
      // A plain View lookup accepts any widget type registered under light_circle, since no
      // narrower cast is applied.
      View lightCircle = ViewBindings.findChildViewById(rootView, id);
      if (lightCircle == null) {
        break missingId;
      }

      // No search is needed here because the root is the bound view itself. id is left unchanged,
      // so the next failed lookup still sets its own id first. A non-ConstraintLayout root fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_add;
      // viewAdd and viewSave are looked up last; a tree lacking both reports view_add, because the
      // first failed lookup ends the block.
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_save;
      View viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // rootView is cast again here. Since the cast target is the same object, the new instance's
      // rootView and root fields are identical.
      return new P30ActivityTouchGuideBinding((ConstraintLayout) rootView, groupAdd, groupDone,
          groupDrag, groupSave, groupStart, imgAddText, imgButtons, imgDone, imgDoneText, imgDragText,
          imgFingerAdd, imgFingerDrag, imgFingerSave, imgFocusAdd, imgFocusSave, imgGamepad, imgKeyA,
          imgKeyY, imgSkill1, imgSkill2, imgSkill3, imgStartText, imgTopbar, imgTrack, imgTutorial,
          lightCircle, root, tvSkip, tvStart, viewAdd, viewSave);
    }
    // Reached only through a break. id is the first id whose search returned null, and
    // getResourceName converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so both inflate overloads and
    // bind either return a complete binding or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
