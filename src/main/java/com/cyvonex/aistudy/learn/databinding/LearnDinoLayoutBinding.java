/*
 * Wraps the learn_dino_layout layout, whose root is a single LottieAnimationView with no children
 * looked up, so bind only checks for null and casts. Both inflate methods end in bind, and getRoot
 * returns that same animation view.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.R;

/**
 * A view binding class for the layout: learn_dino_layout.xml
 */
public final class LearnDinoLayoutBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView rootView;

  private LearnDinoLayoutBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnDinoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnDinoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_dino_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnDinoLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root,
    // and the message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LottieAnimationView, for example if the
    // layout's root element changes type.
    return new LearnDinoLayoutBinding((LottieAnimationView) rootView);
  }
}
