/*
 * Holds typed references to the views of the learn_word_detail_view layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up eleven child views by id in a fixed order and builds the binding only when every one is
 * present. The first missing id stops the lookup with an exception naming that resource. All
 * fields are final and set once by the private constructor, so a binding always reflects the view
 * tree it was built from.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.record.AIChatScoreView;
import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ui.view.WordDetailCardView;

public final class LearnWordDetailViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to this type, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideHand;

  @NonNull
  public final ImageView handkerchief;

  @NonNull
  public final ImageView handkerchiefLight;

  @NonNull
  public final LottieAnimationView learnWaterLottie;

  @NonNull
  public final Space learnWordHandkerchiefSpace;

  @NonNull
  public final AIChatScoreView recordView;

  @NonNull
  public final SwitchCompat switchAnim;

  @NonNull
  public final WordDetailCardView wordDetailCardOne;

  @NonNull
  public final Space wordDetailCardSpace;

  @NonNull
  public final WordDetailCardView wordDetailCardTwo;

  @NonNull
  public final ImageView wordScoreImg;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private LearnWordDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideHand, @NonNull ImageView handkerchief,
      @NonNull ImageView handkerchiefLight, @NonNull LottieAnimationView learnWaterLottie,
      @NonNull Space learnWordHandkerchiefSpace, @NonNull AIChatScoreView recordView,
      @NonNull SwitchCompat switchAnim, @NonNull WordDetailCardView wordDetailCardOne,
      @NonNull Space wordDetailCardSpace, @NonNull WordDetailCardView wordDetailCardTwo,
      @NonNull ImageView wordScoreImg) {
    this.rootView = rootView;
    this.guideHand = guideHand;
    this.handkerchief = handkerchief;
    this.handkerchiefLight = handkerchiefLight;
    this.learnWaterLottie = learnWaterLottie;
    this.learnWordHandkerchiefSpace = learnWordHandkerchiefSpace;
    this.recordView = recordView;
    this.switchAnim = switchAnim;
    this.wordDetailCardOne = wordDetailCardOne;
    this.wordDetailCardSpace = wordDetailCardSpace;
    this.wordDetailCardTwo = wordDetailCardTwo;
    this.wordScoreImg = wordScoreImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWordDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnWordDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root view is returned and bind can
    // run on it; the parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.learn_word_detail_view, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; the view is added before bind runs, so a failed lookup leaves it already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnWordDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id always holds
    // the last id tried, so that path reports exactly which view was missing.
    missingId: {
      id = R.id.guide_hand;
      ImageView guideHand = ViewBindings.findChildViewById(rootView, id);
      if (guideHand == null) {
        break missingId;
      }

      id = R.id.handkerchief;
      ImageView handkerchief = ViewBindings.findChildViewById(rootView, id);
      if (handkerchief == null) {
        break missingId;
      }

      id = R.id.handkerchief_light;
      ImageView handkerchiefLight = ViewBindings.findChildViewById(rootView, id);
      if (handkerchiefLight == null) {
        break missingId;
      }

      id = R.id.learn_water_lottie;
      LottieAnimationView learnWaterLottie = ViewBindings.findChildViewById(rootView, id);
      if (learnWaterLottie == null) {
        break missingId;
      }

      id = R.id.learn_word_handkerchief_space;
      Space learnWordHandkerchiefSpace = ViewBindings.findChildViewById(rootView, id);
      if (learnWordHandkerchiefSpace == null) {
        break missingId;
      }

      id = R.id.record_view;
      AIChatScoreView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.switch_anim;
      SwitchCompat switchAnim = ViewBindings.findChildViewById(rootView, id);
      if (switchAnim == null) {
        break missingId;
      }

      id = R.id.word_detail_card_one;
      WordDetailCardView wordDetailCardOne = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailCardOne == null) {
        break missingId;
      }

      id = R.id.word_detail_card_space;
      Space wordDetailCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailCardSpace == null) {
        break missingId;
      }

      id = R.id.word_detail_card_two;
      WordDetailCardView wordDetailCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailCardTwo == null) {
        break missingId;
      }

      id = R.id.word_score_img;
      ImageView wordScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (wordScoreImg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new LearnWordDetailViewBinding((ConstraintLayout) rootView, guideHand, handkerchief,
          handkerchiefLight, learnWaterLottie, learnWordHandkerchiefSpace, recordView, switchAnim,
          wordDetailCardOne, wordDetailCardSpace, wordDetailCardTwo, wordScoreImg);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
