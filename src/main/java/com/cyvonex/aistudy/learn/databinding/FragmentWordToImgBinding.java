/*
 * Binds the fragment_word_to_img layout under a ConstraintLayout root: a word area, a target
 * TextView, a TrumpetView, a RecyclerView of image options, and the included correct-answer
 * animation as a nested binding. inflate builds the tree and calls bind, which resolves five IDs
 * and throws, naming the first one absent.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.view.TrumpetView;

public final class FragmentWordToImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LearnExBottomCorrectAnimBinding correctAnim;

  /**
   * Looked up with ID ll_word but typed ConstraintLayout, so a view of another class there would
   * fail the cast in bind.
   */
  @NonNull
  public final ConstraintLayout wordLayout;

  @NonNull
  public final RecyclerView imageOptions;

  @NonNull
  public final TextView targetWord;

  @NonNull
  public final TrumpetView voiceImg;

  private FragmentWordToImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LearnExBottomCorrectAnimBinding correctAnim,
      @NonNull ConstraintLayout wordLayout, @NonNull RecyclerView imageOptions,
      @NonNull TextView targetWord, @NonNull TrumpetView voiceImg) {
    this.rootView = rootView;
    this.correctAnim = correctAnim;
    this.wordLayout = wordLayout;
    this.imageOptions = imageOptions;
    this.targetWord = targetWord;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordToImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordToImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. With attachToParent true the root is added afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_word_to_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordToImgBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_correct, ll_word, rv_image_options, tv_target_word, voice_img. id is
    // reassigned before each lookup, so a break leaves the ID that failed.
    missingId: {
      id = R.id.iv_correct;
      View ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }
      // Unlike the other fields, the include root is not stored directly; the nested binding's
      // bind wraps it.
      LearnExBottomCorrectAnimBinding correctAnim = LearnExBottomCorrectAnimBinding.bind(ivCorrect);

      id = R.id.ll_word;
      ConstraintLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      id = R.id.rv_image_options;
      RecyclerView imageOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.tv_target_word;
      TextView targetWord = ViewBindings.findChildViewById(rootView, id);
      if (targetWord == null) {
        break missingId;
      }

      id = R.id.voice_img;
      TrumpetView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast needs a ConstraintLayout.
      return new FragmentWordToImgBinding((ConstraintLayout) rootView, correctAnim, wordLayout,
          imageOptions, targetWord, voiceImg);
    }
    // If iv_correct is absent, nothing else is looked up and the message names iv_correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
