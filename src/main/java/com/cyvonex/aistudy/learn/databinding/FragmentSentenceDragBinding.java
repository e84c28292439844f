/*
 * Binds the fragment_sentence_drag layout, exposing ten children of a ConstraintLayout root. These
 * are spacing views, the included correct-answer animation as a nested binding, question images, a
 * horizontally scrolling option row, a target word label, a background view and a TrumpetView.
 * inflate produces the tree and passes it to bind, which must find every ID or else throws, naming
 * the first absent one.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.view.TrumpetView;

public final class FragmentSentenceDragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space contentEndSpace;

  /**
   * Declared as a ConstraintLayout Guideline, unlike contentEndSpace, which is a Space.
   */
  @NonNull
  public final Guideline contentStartSpace;

  @NonNull
  public final LearnExBottomCorrectAnimBinding correctAnim;

  @NonNull
  public final ImageView question;

  @NonNull
  public final ImageView questionBorder;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * Found independently of optionContainer; bind does not check that one is nested in the other.
   */
  @NonNull
  public final HorizontalScrollView optionScroll;

  @NonNull
  public final TextView targetWord;

  /**
   * A plain View, so bind accepts whatever view type carries view_background.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final TrumpetView voiceImg;

  private FragmentSentenceDragBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space contentEndSpace, @NonNull Guideline contentStartSpace,
      @NonNull LearnExBottomCorrectAnimBinding correctAnim, @NonNull ImageView question,
      @NonNull ImageView questionBorder, @NonNull LinearLayout optionContainer,
      @NonNull HorizontalScrollView optionScroll, @NonNull TextView targetWord,
      @NonNull View viewBackground, @NonNull TrumpetView voiceImg) {
    this.rootView = rootView;
    this.contentEndSpace = contentEndSpace;
    this.contentStartSpace = contentStartSpace;
    this.correctAnim = correctAnim;
    this.question = question;
    this.questionBorder = questionBorder;
    this.optionContainer = optionContainer;
    this.optionScroll = optionScroll;
    this.targetWord = targetWord;
    this.viewBackground = viewBackground;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching is done below only when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sentence_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceDragBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: content_end_space, content_start_space, iv_correct, iv_question,
    // iv_question_border, ll_option_container, ll_option_scroll, tv_target_word, view_background,
    // voice_img. id is overwritten before each one, so a break leaves the failing ID for the
    // message.
    missingId: {
      id = R.id.content_end_space;
      Space contentEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentEndSpace == null) {
        break missingId;
      }

      id = R.id.content_start_space;
      Guideline contentStartSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentStartSpace == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      View ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }
      // The include's root is wrapped by the nested binding's own bind before the later lookups
      // run.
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

      id = R.id.ll_option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.ll_option_scroll;
      HorizontalScrollView optionScroll = ViewBindings.findChildViewById(rootView, id);
      if (optionScroll == null) {
        break missingId;
      }

      id = R.id.tv_target_word;
      TextView targetWord = ViewBindings.findChildViewById(rootView, id);
      if (targetWord == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.voice_img;
      TrumpetView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast requires a ConstraintLayout.
      return new FragmentSentenceDragBinding((ConstraintLayout) rootView, contentEndSpace,
          contentStartSpace, correctAnim, question, questionBorder, optionContainer, optionScroll,
          targetWord, viewBackground, voiceImg);
    }
    // For example, if ll_option_scroll is missing, the first six lookups succeed and the message
    // names ll_option_scroll's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
