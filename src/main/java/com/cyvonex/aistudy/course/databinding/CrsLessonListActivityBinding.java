/*
 * Binds the lesson list screen layout, exposing its background, header, expert guide, tag area,
 * list, loading view and error view as typed fields. Both inflate methods hand the root to bind.
 * bind looks up each required id in a fixed order and returns a binding only when all are present;
 * otherwise it throws with the name of the first missing id. rootLayout is the same root object as
 * rootView, not a separate child.
 */
package com.cyvonex.aistudy.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvonex.aistudy.course.R;

import net.center.blurview.ShapeBlurView;

public final class CrsLessonListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView backgroundBlur;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LottieAnimationView dinoLottie;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final ImageButton expertGuideClose;

  @NonNull
  public final ConstraintLayout expertGuideContainer;

  @NonNull
  public final TextView expertGuideText;

  @NonNull
  public final ImageView ivExpertEntrance;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final CommonLoadingView loadingView;

  /**
   * Refers to the same object as rootView; bind casts the root a second time to fill it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView2 fills rootLayout; bind passes the root view for both rootView and rootView2.
   */
  private CrsLessonListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView backgroundBlur, @NonNull ImageView backgroundImage,
      @NonNull ImageButton btnBack, @NonNull LottieAnimationView dinoLottie,
      @NonNull CommonErrorView errorView, @NonNull ImageButton expertGuideClose,
      @NonNull ConstraintLayout expertGuideContainer, @NonNull TextView expertGuideText,
      @NonNull ImageView ivExpertEntrance, @NonNull RecyclerView lessonList,
      @NonNull CommonLoadingView loadingView, @NonNull ConstraintLayout rootView2,
      @NonNull FlexboxLayout tagContainer, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundBlur = backgroundBlur;
    this.backgroundImage = backgroundImage;
    this.btnBack = btnBack;
    this.dinoLottie = dinoLottie;
    this.errorView = errorView;
    this.expertGuideClose = expertGuideClose;
    this.expertGuideContainer = expertGuideContainer;
    this.expertGuideText = expertGuideText;
    this.ivExpertEntrance = ivExpertEntrance;
    this.lessonList = lessonList;
    this.loadingView = loadingView;
    this.rootLayout = rootView2;
    this.tagContainer = tagContainer;
    this.titleContainer = titleContainer;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrsLessonListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrsLessonListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so that its layout params can be generated; attaching waits for
    // the check below.
    View root = inflater.inflate(R.layout.crs_lesson_list_activity, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrsLessonListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in the order listed, so the error names the earliest absent one. For
    // example, if both btn_back and lesson_list were gone, btn_back is reported.
    missingId: {
      id = R.id.background_blur;
      ShapeBlurView backgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlur == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dino_lottie;
      LottieAnimationView dinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expert_guide_close;
      ImageButton expertGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (expertGuideClose == null) {
        break missingId;
      }

      id = R.id.expert_guide_container;
      ConstraintLayout expertGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (expertGuideContainer == null) {
        break missingId;
      }

      id = R.id.expert_guide_text;
      TextView expertGuideText = ViewBindings.findChildViewById(rootView, id);
      if (expertGuideText == null) {
        break missingId;
      }

      id = R.id.iv_expert_entrance;
      ImageView ivExpertEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertEntrance == null) {
        break missingId;
      }

      id = R.id.lesson_list;
      RecyclerView lessonList = ViewBindings.findChildViewById(rootView, id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so there is no null check. A root of
      // another type throws ClassCastException here, before the tag, title and level views are
      // looked up, and no id is reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tag_container;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument was checked non-null above; rootView and rootView2 are the same object cast
      // twice.
      return new CrsLessonListActivityBinding((ConstraintLayout) rootView, backgroundBlur,
          backgroundImage, btnBack, dinoLottie, errorView, expertGuideClose, expertGuideContainer,
          expertGuideText, ivExpertEntrance, lessonList, loadingView, rootView2, tagContainer,
          titleContainer, tvLevel, tvTitle);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
