/*
 * Binds the learn_item_sentence layout. Its ConstraintLayout root holds a constraint Group, a
 * Lottie bubble background, a Space, an AdaptiveFontSizeTextView tvEnglish and a TextView
 * tvSentenceType. bind resolves the five children by ID in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first one absent.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.commonui.view.AdaptiveFontSizeTextView;
import com.cyvonex.aistudy.learn.R;

public final class LearnItemSentenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a child view with an ID, so it is looked up and required
   * like any other child.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final LottieAnimationView learnBubbleBg;

  /**
   * The Space draws nothing but is still required; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space popSpace;

  @NonNull
  public final AdaptiveFontSizeTextView tvEnglish;

  @NonNull
  public final TextView tvSentenceType;

  private LearnItemSentenceBinding(@NonNull ConstraintLayout rootView, @NonNull Group content,
      @NonNull LottieAnimationView learnBubbleBg, @NonNull Space popSpace,
      @NonNull AdaptiveFontSizeTextView tvEnglish, @NonNull TextView tvSentenceType) {
    this.rootView = rootView;
    this.content = content;
    this.learnBubbleBg = learnBubbleBg;
    this.popSpace = popSpace;
    this.tvEnglish = tvEnglish;
    this.tvSentenceType = tvSentenceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnItemSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is invoked on it.
   */
  @NonNull
  public static LearnItemSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_item_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnItemSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is content, learn_bubble_bg, pop_space, tv_english, tv_sentence_type; the
      // first missing one in this order is the ID reported.
      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.learn_bubble_bg;
      LottieAnimationView learnBubbleBg = ViewBindings.findChildViewById(rootView, id);
      if (learnBubbleBg == null) {
        break missingId;
      }

      id = R.id.pop_space;
      Space popSpace = ViewBindings.findChildViewById(rootView, id);
      if (popSpace == null) {
        break missingId;
      }

      id = R.id.tv_english;
      AdaptiveFontSizeTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_sentence_type;
      TextView tvSentenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceType == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a different root type throws ClassCastException after all
      // lookups have succeeded.
      return new LearnItemSentenceBinding((ConstraintLayout) rootView, content, learnBubbleBg,
          popSpace, tvEnglish, tvSentenceType);
    }
    // The message carries the resource name of the failed ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
