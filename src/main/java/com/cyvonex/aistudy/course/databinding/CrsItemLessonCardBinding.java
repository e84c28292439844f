/*
 * Binds the views of the lesson card layout to typed fields so callers avoid repeated lookups. A
 * caller either inflates the layout through one of the inflate methods or passes an already
 * inflated root to bind. Both paths end in bind, which looks up fourteen child ids and builds the
 * binding only when every one is found. The root must be a ConstraintLayout, and a missing id
 * stops binding with an exception naming that id.
 */
package com.cyvonex.aistudy.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvonex.aistudy.course.R;
import com.cyvonex.aistudy.course.widget.BreathingGlowView;

public final class CrsItemLessonCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BreathingGlowView breathingGlowView;

  @NonNull
  public final ImageView dividerEnd;

  @NonNull
  public final ImageView dividerStart;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivLessonStatus;

  @NonNull
  public final ImageView ivMaskCoverImage;

  @NonNull
  public final FrameLayout lessonCardContainer;

  @NonNull
  public final CardView lessonCardView;

  @NonNull
  public final LinearLayout maskUpsideContainer;

  @NonNull
  public final View maskView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvLessonStatus;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvMaskCoverText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before it is stored here.
   */
  private CrsItemLessonCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BreathingGlowView breathingGlowView, @NonNull ImageView dividerEnd,
      @NonNull ImageView dividerStart, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivLessonStatus, @NonNull ImageView ivMaskCoverImage,
      @NonNull FrameLayout lessonCardContainer, @NonNull CardView lessonCardView,
      @NonNull LinearLayout maskUpsideContainer, @NonNull View maskView,
      @NonNull ProgressBar progressView, @NonNull TextView tvLessonStatus,
      @NonNull TextView tvLessonTitle, @NonNull TextView tvMaskCoverText) {
    this.rootView = rootView;
    this.breathingGlowView = breathingGlowView;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.ivCover = ivCover;
    this.ivLessonStatus = ivLessonStatus;
    this.ivMaskCoverImage = ivMaskCoverImage;
    this.lessonCardContainer = lessonCardContainer;
    this.lessonCardView = lessonCardView;
    this.maskUpsideContainer = maskUpsideContainer;
    this.maskView = maskView;
    this.progressView = progressView;
    this.tvLessonStatus = tvLessonStatus;
    this.tvLessonTitle = tvLessonTitle;
    this.tvMaskCoverText = tvMaskCoverText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrsItemLessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root view and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrsItemLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent type,
    // while attaching is left to the next step.
    View root = inflater.inflate(R.layout.crs_item_lesson_card, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException despite the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrsItemLessonCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in this fixed order, so when several are absent the earliest one is
    // reported. For example, with both iv_cover and mask_view missing, the exception names
    // iv_cover.
    missingId: {
      id = R.id.breathing_glow_view;
      BreathingGlowView breathingGlowView = ViewBindings.findChildViewById(rootView, id);
      if (breathingGlowView == null) {
        break missingId;
      }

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

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lesson_status;
      ImageView ivLessonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonStatus == null) {
        break missingId;
      }

      id = R.id.iv_mask_cover_image;
      ImageView ivMaskCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskCoverImage == null) {
        break missingId;
      }

      id = R.id.lesson_card_container;
      FrameLayout lessonCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonCardContainer == null) {
        break missingId;
      }

      id = R.id.lesson_card_view;
      CardView lessonCardView = ViewBindings.findChildViewById(rootView, id);
      if (lessonCardView == null) {
        break missingId;
      }

      id = R.id.mask_upside_container;
      LinearLayout maskUpsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskUpsideContainer == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_lesson_status;
      TextView tvLessonStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonStatus == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_mask_cover_text;
      TextView tvMaskCoverText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskCoverText == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException here, only after all fourteen lookups have succeeded.
      return new CrsItemLessonCardBinding((ConstraintLayout) rootView, breathingGlowView,
          dividerEnd, dividerStart, ivCover, ivLessonStatus, ivMaskCoverImage, lessonCardContainer,
          lessonCardView, maskUpsideContainer, maskView, progressView, tvLessonStatus,
          tvLessonTitle, tvMaskCoverText);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
