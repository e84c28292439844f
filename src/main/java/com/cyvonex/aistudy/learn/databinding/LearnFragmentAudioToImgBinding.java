/*
 * Binds the learn_fragment_audio_to_img layout: a RelativeLayout, a RecyclerView of image options,
 * a TrumpetView, and an included sub-layout that is wrapped in its own
 * LearnExBottomCorrectAnimBinding. Inflation goes through bind, which looks up each child by ID in
 * order and throws a NullPointerException naming the first ID that is not found.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.view.TrumpetView;

public final class LearnFragmentAudioToImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flAudio;

  /**
   * Holds a nested binding object rather than a View; the included views are reached through this
   * field's own members.
   */
  @NonNull
  public final LearnExBottomCorrectAnimBinding correctInclude;

  @NonNull
  public final RecyclerView imageOptions;

  @NonNull
  public final TrumpetView voiceImg;

  private LearnFragmentAudioToImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flAudio, @NonNull LearnExBottomCorrectAnimBinding correctInclude,
      @NonNull RecyclerView imageOptions, @NonNull TrumpetView voiceImg) {
    this.rootView = rootView;
    this.flAudio = flAudio;
    this.correctInclude = correctInclude;
    this.imageOptions = imageOptions;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnFragmentAudioToImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, parent must be non-null since addView is called on it; with it false,
   * the root is only sized for parent and left detached.
   */
  @NonNull
  public static LearnFragmentAudioToImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_fragment_audio_to_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnFragmentAudioToImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_audio;
      RelativeLayout flAudio = ViewBindings.findChildViewById(rootView, id);
      if (flAudio == null) {
        break missingId;
      }

      // The include is located by the iv_correct ID, which does not match this field's name.
      id = R.id.iv_correct;
      View correctInclude = ViewBindings.findChildViewById(rootView, id);
      if (correctInclude == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the RecyclerView and
      // TrumpetView lookups, so it happens even when one of those later turns out to be missing.
      LearnExBottomCorrectAnimBinding binding_correctInclude = LearnExBottomCorrectAnimBinding.bind(correctInclude);

      id = R.id.rv_image_options;
      RecyclerView imageOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.voice_img;
      TrumpetView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new LearnFragmentAudioToImgBinding((ConstraintLayout) rootView, flAudio,
          binding_correctInclude, imageOptions, voiceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
