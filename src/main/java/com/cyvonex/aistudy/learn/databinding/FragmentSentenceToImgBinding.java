/*
 * Binds the fragment_sentence_to_img layout under a ConstraintLayout root. Its children are an
 * audio area, a target word TextView, a TrumpetView, a RecyclerView of image options, a Space, and
 * the included correct-answer animation as a nested binding. inflate creates the tree and calls
 * bind, which resolves six IDs in turn and throws, naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.view.TrumpetView;

public final class FragmentSentenceToImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under ID fl_audio but typed ConstraintLayout, so the view there must be of that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final LearnExBottomCorrectAnimBinding correctAnim;

  @NonNull
  public final RecyclerView imageOptions;

  @NonNull
  public final Space maxWidthSpace;

  @NonNull
  public final TextView targetWord;

  @NonNull
  public final TrumpetView voiceImg;

  private FragmentSentenceToImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioLayout, @NonNull LearnExBottomCorrectAnimBinding correctAnim,
      @NonNull RecyclerView imageOptions, @NonNull Space maxWidthSpace,
      @NonNull TextView targetWord, @NonNull TrumpetView voiceImg) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.correctAnim = correctAnim;
    this.imageOptions = imageOptions;
    this.maxWidthSpace = maxWidthSpace;
    this.targetWord = targetWord;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceToImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceToImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. When attachToParent is true the root is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sentence_to_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceToImgBinding bind(@NonNull View rootView) {
    int id;
    // The order is fl_audio, iv_correct, rv_image_options, space_max_width, tv_target_word,
    // voice_img. id is set before each lookup, so a break leaves the failing ID.
    missingId: {
      id = R.id.fl_audio;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      View ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }
      // The included layout's root is handed to the nested binding's bind, producing the
      // correctAnim field.
      LearnExBottomCorrectAnimBinding correctAnim = LearnExBottomCorrectAnimBinding.bind(ivCorrect);

      id = R.id.rv_image_options;
      RecyclerView imageOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.space_max_width;
      Space maxWidthSpace = ViewBindings.findChildViewById(rootView, id);
      if (maxWidthSpace == null) {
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

      // Reached only after all six lookups succeed; the root itself must be a ConstraintLayout.
      return new FragmentSentenceToImgBinding((ConstraintLayout) rootView, audioLayout,
          correctAnim, imageOptions, maxWidthSpace, targetWord, voiceImg);
    }
    // For example, if only voice_img is missing, five lookups pass and the message names
    // voice_img's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
