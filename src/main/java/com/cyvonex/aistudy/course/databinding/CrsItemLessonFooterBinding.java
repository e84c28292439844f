/*
 * Binds the lesson footer layout, holding its ConstraintLayout root and five child views. Both
 * inflate methods funnel into bind, which checks each required id in turn. It either returns a
 * complete binding or throws an exception naming the first absent view.
 */
package com.cyvonex.aistudy.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.course.R;

public final class CrsItemLessonFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerEnd;

  @NonNull
  public final ImageView dividerStart;

  @NonNull
  public final ImageView ivFooterStatus;

  @NonNull
  public final ImageView ivLessonStatus;

  @NonNull
  public final FrameLayout lessonCardContainer;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private CrsItemLessonFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerEnd, @NonNull ImageView dividerStart,
      @NonNull ImageView ivFooterStatus, @NonNull ImageView ivLessonStatus,
      @NonNull FrameLayout lessonCardContainer) {
    this.rootView = rootView;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.ivFooterStatus = ivFooterStatus;
    this.ivLessonStatus = ivLessonStatus;
    this.lessonCardContainer = lessonCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrsItemLessonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrsItemLessonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crs_item_lesson_footer, parent, false);
    // Attaching is done here rather than by the inflater; a null parent with attachToParent true
    // fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrsItemLessonFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order below, so the reported id is the earliest absent one. For example,
    // with both divider_start and iv_footer_status missing, divider_start is named.
    missingId: {
      id = R.id.divider_end;
      ImageView dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.divider_start;
      ImageView dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.iv_footer_status;
      ImageView ivFooterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterStatus == null) {
        break missingId;
      }

      id = R.id.iv_lesson_status;
      ImageView ivLessonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonStatus == null) {
        break missingId;
      }

      id = R.id.lesson_card_container;
      FrameLayout lessonCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonCardContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new CrsItemLessonFooterBinding((ConstraintLayout) rootView, dividerEnd, dividerStart,
          ivFooterStatus, ivLessonStatus, lessonCardContainer);
    }
    // id still holds the failed lookup's id, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
