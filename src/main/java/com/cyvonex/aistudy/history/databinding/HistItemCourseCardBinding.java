package com.cyvonex.aistudy.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvonex.aistudy.history.R;

import eightbitlab.com.blurview.BlurTarget;

/**
 * Binds one course card from the hist_item_course_card layout, whose root is a CardView, to typed
 * fields for the cover, title, category tag, progress bar, completion icon, study button and
 * disable mask. inflate builds the tree and passes it to bind. bind checks eleven child ids in
 * order and constructs the binding only when every one is found. A missing id stops the checks and
 * raises a NullPointerException that carries its resource name.
 */
public final class HistItemCourseCardBinding implements ViewBinding {
  /**
   * Outer card. topContainer is a separate nested CardView, found by top_container.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final Button goStudyButton;

  /**
   * Looked up as a plain View, so the view with the disableMask id may be of any class.
   */
  @NonNull
  public final View disableMask;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView courseCover;

  @NonNull
  public final ProgressBar studyProgress;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final CardView topContainer;

  @NonNull
  public final TextView courseCategoryTag;

  @NonNull
  public final TextView discontinuedText;

  @NonNull
  public final TextView titleText;

  private HistItemCourseCardBinding(@NonNull CardView rootView, @NonNull BlurTarget blurTarget,
      @NonNull Button goStudyButton, @NonNull View disableMask,
      @NonNull ImageView completedIcon, @NonNull ImageView courseCover,
      @NonNull ProgressBar studyProgress, @NonNull FlexboxLayout tagContainer,
      @NonNull CardView topContainer, @NonNull TextView courseCategoryTag,
      @NonNull TextView discontinuedText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.goStudyButton = goStudyButton;
    this.disableMask = disableMask;
    this.completedIcon = completedIcon;
    this.courseCover = courseCover;
    this.studyProgress = studyProgress;
    this.tagContainer = tagContainer;
    this.topContainer = topContainer;
    this.courseCategoryTag = courseCategoryTag;
    this.discontinuedText = discontinuedText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistItemCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistItemCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there. Attaching is done
    // below, so the root that bind receives is always the card itself.
    View root = inflater.inflate(R.layout.hist_item_course_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistItemCourseCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block reports the id that failed.
    int id;
    // Any failed lookup breaks out of this block. The constructor then never runs, and control
    // reaches the error path below.
    missingId: {
      id = R.id.blur_target;
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.btn_go_study;
      // The order of lookups decides which id is reported: with both btn_go_study and tv_title
      // absent, the message names btn_go_study.
      Button goStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (goStudyButton == null) {
        break missingId;
      }

      id = R.id.disableMask;
      View disableMask = ViewBindings.findChildViewById(rootView, id);
      if (disableMask == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.progress_study;
      ProgressBar studyProgress = ViewBindings.findChildViewById(rootView, id);
      if (studyProgress == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      CardView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_course_category_tag;
      TextView courseCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (courseCategoryTag == null) {
        break missingId;
      }

      id = R.id.tv_discontinued;
      TextView discontinuedText = ViewBindings.findChildViewById(rootView, id);
      if (discontinuedText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with a different root type fails here with
      // ClassCastException.
      return new HistItemCourseCardBinding((CardView) rootView, blurTarget, goStudyButton,
          disableMask, completedIcon, courseCover, studyProgress, tagContainer, topContainer,
          courseCategoryTag, discontinuedText, titleText);
    }
    // Turns the failing id into its full resource name. For example, a missing progress_study
    // gives a message ending in package:id/progress_study.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
