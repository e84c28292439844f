/*
 * Binds the home_course_card_view layout to typed fields: a progress bar, an
 * IrregularCornerRelativeLayout background, a button text, close and image views, a space, tips
 * and title texts, and a LinearLayout. The inflate overloads build the tree and pass its root to
 * bind, which resolves all nine children by id and either returns the complete binding or throws
 * naming the first id not found. Fields are final, so a new binding is needed for each inflated
 * card.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.IrregularCornerRelativeLayout;
import com.cyvonex.aistudy.home.R;

public final class HomeCourseCardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IrregularCornerRelativeLayout background;

  @NonNull
  public final TextView courseBtn;

  @NonNull
  public final ImageView courseClose;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final Space courseSpace;

  @NonNull
  public final TextView courseTips;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final LinearLayout llChangeParent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private and reached only from bind after every lookup has succeeded, which keeps the NonNull
   * contract on all fields.
   */
  private HomeCourseCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IrregularCornerRelativeLayout background, @NonNull TextView courseBtn,
      @NonNull ImageView courseClose, @NonNull ImageView courseImg, @NonNull Space courseSpace,
      @NonNull TextView courseTips, @NonNull TextView courseTitle,
      @NonNull LinearLayout llChangeParent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.background = background;
    this.courseBtn = courseBtn;
    this.courseClose = courseClose;
    this.courseImg = courseImg;
    this.courseSpace = courseSpace;
    this.courseTips = courseTips;
    this.courseTitle = courseTitle;
    this.llChangeParent = llChangeParent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at this point; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_course_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with home_card_progress even though progressBar is the last field, and the
    // first failure wins: if both home_card_progress and home_course_card_title are missing, the
    // exception names home_card_progress and the later lookups never run.
    missingId: {
      id = R.id.home_card_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.home_course_card_bg;
      IrregularCornerRelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.home_course_card_btn;
      TextView courseBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseBtn == null) {
        break missingId;
      }

      id = R.id.home_course_card_close;
      ImageView courseClose = ViewBindings.findChildViewById(rootView, id);
      if (courseClose == null) {
        break missingId;
      }

      id = R.id.home_course_card_img;
      ImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.home_course_card_space;
      Space courseSpace = ViewBindings.findChildViewById(rootView, id);
      if (courseSpace == null) {
        break missingId;
      }

      id = R.id.home_course_card_tips;
      TextView courseTips = ViewBindings.findChildViewById(rootView, id);
      if (courseTips == null) {
        break missingId;
      }

      id = R.id.home_course_card_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.home_course_change_parent;
      LinearLayout llChangeParent = ViewBindings.findChildViewById(rootView, id);
      if (llChangeParent == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when all nine children were found.
      return new HomeCourseCardViewBinding((ConstraintLayout) rootView, background, courseBtn,
          courseClose, courseImg, courseSpace, courseTips, courseTitle, llChangeParent,
          progressBar);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
