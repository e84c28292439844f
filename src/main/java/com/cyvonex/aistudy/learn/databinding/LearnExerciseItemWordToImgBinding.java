/*
 * Binds the learn_exercise_item_word_to_img layout, exposing a ConstraintLayout root and three
 * ImageView children. The inflate overloads build the views and call bind, which looks up
 * iv_option, iv_question_border and iv_result in that order. bind either returns a binding with
 * every field set or throws, naming the first id that matched no view.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

/**
 * A view binding class for the layout: learn_exercise_item_word_to_img.xml
 */
public final class LearnExerciseItemWordToImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like each child field, it is resolved by id in bind and never null in a constructed instance.
   */
  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivQuestionBorder;

  @NonNull
  public final ImageView ivResult;

  /**
   * Only bind constructs instances, after confirming all three children exist.
   */
  private LearnExerciseItemWordToImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOption, @NonNull ImageView ivQuestionBorder,
      @NonNull ImageView ivResult) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.ivQuestionBorder = ivQuestionBorder;
    this.ivResult = ivResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnExerciseItemWordToImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LearnExerciseItemWordToImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which is then added to parent
    // manually if requested.
    View root = inflater.inflate(R.layout.learn_exercise_item_word_to_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnExerciseItemWordToImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with iv_option present but iv_question_border absent, the second lookup breaks
      // out and the error names iv_question_border; iv_result is never looked up.
      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_question_border;
      ImageView ivQuestionBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionBorder == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the cast assumes a ConstraintLayout
      // root.
      return new LearnExerciseItemWordToImgBinding((ConstraintLayout) rootView, ivOption,
          ivQuestionBorder, ivResult);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
