/*
 * Binds the learn_word_detail_card layout: a ConstraintLayout root holding an AIChatScoreView, a
 * WordDetailCardView and an ImageView for the score. bind finds the three children by ID in order,
 * then passes them with the cast root to the private constructor. Any child not found ends the
 * lookup and raises a NullPointerException naming its ID.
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

import com.melderio.cyvonex.engine.business.record.AIChatScoreView;
import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ui.view.WordDetailCardView;

public final class LearnWordDetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AIChatScoreView under the record_view ID; if the layout puts a view of an unrelated
   * class under that ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AIChatScoreView recordView;

  @NonNull
  public final WordDetailCardView wordDetailCard;

  @NonNull
  public final ImageView wordScoreImg;

  private LearnWordDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIChatScoreView recordView, @NonNull WordDetailCardView wordDetailCard,
      @NonNull ImageView wordScoreImg) {
    this.rootView = rootView;
    this.recordView = recordView;
    this.wordDetailCard = wordDetailCard;
    this.wordScoreImg = wordScoreImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWordDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout params match that container; attaching happens only
   * below, and then parent must be non-null.
   */
  @NonNull
  public static LearnWordDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_word_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnWordDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is record_view, word_detail_card, word_score_img, and it decides which ID the
      // error names when several are missing.
      id = R.id.record_view;
      AIChatScoreView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.word_detail_card;
      WordDetailCardView wordDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailCard == null) {
        break missingId;
      }

      id = R.id.word_score_img;
      ImageView wordScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (wordScoreImg == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; another root type throws ClassCastException.
      return new LearnWordDetailCardBinding((ConstraintLayout) rootView, recordView, wordDetailCard,
          wordScoreImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
