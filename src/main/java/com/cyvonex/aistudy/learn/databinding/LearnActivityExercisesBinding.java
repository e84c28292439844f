/*
 * Holds typed references to the views of the learn_activity_exercises layout: a ConstraintLayout
 * root with a blur view, background images, a back button, a Lottie animation, a content
 * FrameLayout, a lesson round view and a progress bar. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and builds the binding only if all eight are found.
 * If one is missing, its id is turned into a resource name and reported in a NullPointerException,
 * so callers get either a complete binding or an exception, never a partial one.
 */
package com.cyvonex.aistudy.learn.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ui.view.CustomProgressBarView;
import com.cyvonex.aistudy.learn.ui.view.LessonRoundView;

import net.center.blurview.ShapeBlurView;

public final class LearnActivityExercisesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final LottieAnimationView dinoLottie;

  @NonNull
  public final ImageView exercisesBack;

  @NonNull
  public final ImageView exercisesBg;

  @NonNull
  public final FrameLayout exercisesContentContainer;

  @NonNull
  public final LessonRoundView lessonRoundView;

  @NonNull
  public final CustomProgressBarView progressBar;

  private LearnActivityExercisesBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeBlurView blurView, @NonNull View bottomBg,
      @NonNull LottieAnimationView dinoLottie, @NonNull ImageView exercisesBack,
      @NonNull ImageView exercisesBg, @NonNull FrameLayout exercisesContentContainer,
      @NonNull LessonRoundView lessonRoundView, @NonNull CustomProgressBarView progressBar) {
    this.root = root;
    this.blurView = blurView;
    this.bottomBg = bottomBg;
    this.dinoLottie = dinoLottie;
    this.exercisesBack = exercisesBack;
    this.exercisesBg = exercisesBg;
    this.exercisesContentContainer = exercisesContentContainer;
    this.lessonRoundView = lessonRoundView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnActivityExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have no container to be resolved
    // against, so callers that need them should use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnActivityExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attachToRoot false, so parent can supply
    // LayoutParams for the root while attaching stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.learn_activity_exercises, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnActivityExercisesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below with id still set to the missing view. For example, if blur is found but
    // bottom_bg is absent, id holds bottom_bg and the message names that resource.
    missingId: {
      id = R.id.blur;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.dino_lottie;
      LottieAnimationView dinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }

      id = R.id.exercises_back;
      ImageView exercisesBack = ViewBindings.findChildViewById(rootView, id);
      if (exercisesBack == null) {
        break missingId;
      }

      id = R.id.exercises_bg;
      ImageView exercisesBg = ViewBindings.findChildViewById(rootView, id);
      if (exercisesBg == null) {
        break missingId;
      }

      id = R.id.exercises_content_container;
      FrameLayout exercisesContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisesContentContainer == null) {
        break missingId;
      }

      id = R.id.lesson_round_view;
      LessonRoundView lessonRoundView = ViewBindings.findChildViewById(rootView, id);
      if (lessonRoundView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CustomProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view whose root is some other type
      // fails here with a ClassCastException even when every child was found.
      return new LearnActivityExercisesBinding((ConstraintLayout) rootView, blurView, bottomBg,
          dinoLottie, exercisesBack, exercisesBg, exercisesContentContainer, lessonRoundView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
