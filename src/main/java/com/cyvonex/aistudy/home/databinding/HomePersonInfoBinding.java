/*
 * Binds the home_person_info layout. inflate builds the tree and passes the root to bind. bind
 * requires common_container and dino_lottie somewhere below a ConstraintLayout root and throws a
 * NullPointerException naming the first one absent.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.home.R;

public final class HomePersonInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commonContainer;

  /**
   * Shares the dino_lottie id name with a field in HomeMainFragmentBinding, but each bind resolves
   * it within its own tree, so the two point at one view only when bound to the same root.
   */
  @NonNull
  public final LottieAnimationView dinoLottie;

  private HomePersonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commonContainer, @NonNull LottieAnimationView dinoLottie) {
    this.rootView = rootView;
    this.commonContainer = commonContainer;
    this.dinoLottie = dinoLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.home_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePersonInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Tried first, so when both ids are missing the message names common_container.
      id = R.id.common_container;
      FrameLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.dino_lottie;
      LottieAnimationView dinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new HomePersonInfoBinding((ConstraintLayout) rootView, commonContainer, dinoLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
