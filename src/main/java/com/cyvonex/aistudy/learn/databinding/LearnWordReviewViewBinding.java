/*
 * Binds the learn_word_review_view layout: a bottom button, a list, a large word card inside its
 * own container, and an included sub-layout wrapped in its own LearnDinoLayoutBinding. Inflation
 * always ends in bind, which resolves the five ids in declaration order and throws on the first
 * missing one with its resource name. The included layout is checked twice. First this bind
 * confirms its root view exists here, then the nested binding's own bind checks its children, and
 * any failure there propagates unchanged.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ui.view.WordDetailCardView;

public final class LearnWordReviewViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LearnDinoLayoutBinding reviewDinoLottie;

  @NonNull
  public final WordDetailCardView wordReviewBigCard;

  @NonNull
  public final ConstraintLayout wordReviewBigParent;

  private LearnWordReviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomButton, @NonNull RecyclerView recyclerView,
      @NonNull LearnDinoLayoutBinding reviewDinoLottie,
      @NonNull WordDetailCardView wordReviewBigCard,
      @NonNull ConstraintLayout wordReviewBigParent) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
    this.reviewDinoLottie = reviewDinoLottie;
    this.wordReviewBigCard = wordReviewBigCard;
    this.wordReviewBigParent = wordReviewBigParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWordReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnWordReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.learn_word_review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnWordReviewViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomButton;
      AppCompatTextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review_dino_lottie;
      // Fetched as a plain View because this id marks an included layout, whose root type is set
      // by that layout and not by this one.
      View reviewDinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (reviewDinoLottie == null) {
        break missingId;
      }
      // Hands validation of the included layout's children to its own binding; if one of them is
      // missing, the exception comes from that bind and this method's error path is not reached.
      LearnDinoLayoutBinding binding_reviewDinoLottie = LearnDinoLayoutBinding.bind(reviewDinoLottie);

      id = R.id.word_review_big_card;
      WordDetailCardView wordReviewBigCard = ViewBindings.findChildViewById(rootView, id);
      if (wordReviewBigCard == null) {
        break missingId;
      }

      id = R.id.word_review_big_parent;
      ConstraintLayout wordReviewBigParent = ViewBindings.findChildViewById(rootView, id);
      if (wordReviewBigParent == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw included view, so callers reach the included
      // children through reviewDinoLottie's own fields.
      return new LearnWordReviewViewBinding((ConstraintLayout) rootView, bottomButton, recyclerView,
          binding_reviewDinoLottie, wordReviewBigCard, wordReviewBigParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
