/*
 * Binds the fragment_img_to_word layout: a question image with its border, a RecyclerView of
 * options, and an included correct-answer animation exposed as its own
 * LearnExBottomCorrectAnimBinding. inflate builds the tree and calls bind. bind resolves the four
 * IDs in order and throws, naming the first one not found.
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

import com.cyvonex.aistudy.learn.R;

public final class FragmentImgToWordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as a nested binding rather than a View; its root is the view with ID
   * iv_correct.
   */
  @NonNull
  public final LearnExBottomCorrectAnimBinding correctAnim;

  @NonNull
  public final ImageView question;

  @NonNull
  public final ImageView questionBorder;

  @NonNull
  public final RecyclerView options;

  private FragmentImgToWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LearnExBottomCorrectAnimBinding correctAnim, @NonNull ImageView question,
      @NonNull ImageView questionBorder, @NonNull RecyclerView options) {
    this.rootView = rootView;
    this.correctAnim = correctAnim;
    this.question = question;
    this.questionBorder = questionBorder;
    this.options = options;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. With attachToParent true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_img_to_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgToWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_correct;
      // The included layout is found by its include ID as a plain View. It gets its typed form
      // only through the nested binding's bind on the following line.
      View ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later view is missing, this
      // work is discarded by the throw.
      LearnExBottomCorrectAnimBinding correctAnim = LearnExBottomCorrectAnimBinding.bind(ivCorrect);

      id = R.id.iv_question;
      ImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.iv_question_border;
      ImageView questionBorder = ViewBindings.findChildViewById(rootView, id);
      if (questionBorder == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      return new FragmentImgToWordBinding((ConstraintLayout) rootView, correctAnim, question,
          questionBorder, options);
    }
    // id holds whichever of iv_correct, iv_question, iv_question_border or rv_options failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
