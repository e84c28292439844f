/*
 * Binds the learn_activity_sentence_learning layout: a ConstraintLayout root holding a back
 * button, blur view, error view, background image, lesson round view, word detail and review
 * views, a RecyclerView word list and a nested dino layout. inflate always delegates to bind,
 * which looks each child up by id in declaration order and stops at the first one that is absent.
 * One child is not kept as a plain view: the view found under dino_lottie is wrapped in its own
 * LearnDinoLayoutBinding and exposed as dinoLayout. A missing id ends in a NullPointerException
 * that carries its resource name.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ui.view.LessonRoundView;
import com.cyvonex.aistudy.learn.ui.view.WordDetailView;
import com.cyvonex.aistudy.learn.ui.view.WordReviewView;

import net.center.blurview.ShapeBlurView;

public final class LearnActivitySentenceLearningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final LearnDinoLayoutBinding dinoLayout;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final ImageView learnBg;

  @NonNull
  public final LessonRoundView lessonRoundView;

  @NonNull
  public final WordDetailView wordDetail;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final WordReviewView wordReview;

  private LearnActivitySentenceLearningBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView back, @NonNull ShapeBlurView blurView,
      @NonNull LearnDinoLayoutBinding dinoLayout, @NonNull CommonErrorView errorView,
      @NonNull ImageView learnBg, @NonNull LessonRoundView lessonRoundView,
      @NonNull WordDetailView wordDetail, @NonNull RecyclerView wordList,
      @NonNull WordReviewView wordReview) {
    this.root = root;
    this.back = back;
    this.blurView = blurView;
    this.dinoLayout = dinoLayout;
    this.errorView = errorView;
    this.learnBg = learnBg;
    this.lessonRoundView = lessonRoundView;
    this.wordDetail = wordDetail;
    this.wordList = wordList;
    this.wordReview = wordReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnActivitySentenceLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnActivitySentenceLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's LayoutParams, while the
    // actual attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.learn_activity_sentence_learning, parent, false);
    // This branch needs a non-null parent; a null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnActivitySentenceLearningBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break from any step below skips the return and falls through to the throw, with id naming
    // the first view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.dino_lottie;
      // Typed only as View, because here it is only checked for presence; its typed children are
      // reached through the nested binding built next.
      View dinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a non-null
      // root. The id dino_lottie ends up in a field called dinoLayout.
      LearnDinoLayoutBinding dinoLayout = LearnDinoLayoutBinding.bind(dinoLottie);

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.learn_bg;
      ImageView learnBg = ViewBindings.findChildViewById(rootView, id);
      if (learnBg == null) {
        break missingId;
      }

      id = R.id.lesson_round_view;
      LessonRoundView lessonRoundView = ViewBindings.findChildViewById(rootView, id);
      if (lessonRoundView == null) {
        break missingId;
      }

      id = R.id.word_detail;
      WordDetailView wordDetail = ViewBindings.findChildViewById(rootView, id);
      if (wordDetail == null) {
        break missingId;
      }

      id = R.id.word_list;
      RecyclerView wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      id = R.id.word_review;
      WordReviewView wordReview = ViewBindings.findChildViewById(rootView, id);
      if (wordReview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException after all lookups have passed.
      return new LearnActivitySentenceLearningBinding((ConstraintLayout) rootView, back, blurView,
          dinoLayout, errorView, learnBg, lessonRoundView, wordDetail, wordList, wordReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
