/*
 * Binds the learn_common_finish_flower_view layout, exposing its ConstraintLayout root, an
 * ImageView and a LottieAnimationView. inflate builds the hierarchy and passes it to bind, which
 * requires both children, flower_img and then flower_lottie, and throws naming the first one
 * missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.R;

/**
 * A view binding class for the layout: learn_common_finish_flower_view.xml
 */
public final class LearnCommonFinishFlowerViewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a non-ConstraintLayout root throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView flowerImg;

  @NonNull
  public final LottieAnimationView flowerLottie;

  /**
   * Called only by bind once both child lookups succeeded.
   */
  private LearnCommonFinishFlowerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flowerImg, @NonNull LottieAnimationView flowerLottie) {
    this.rootView = rootView;
    this.flowerImg = flowerImg;
    this.flowerLottie = flowerLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnCommonFinishFlowerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it.
   */
  @NonNull
  public static LearnCommonFinishFlowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout itself; parent at most supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.learn_common_finish_flower_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnCommonFinishFlowerViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name it after a break.
    int id;
    missingId: {
      // Example: if flower_img is present but flower_lottie is not, the second lookup breaks out
      // and the exception names flower_lottie.
      id = R.id.flower_img;
      ImageView flowerImg = ViewBindings.findChildViewById(rootView, id);
      if (flowerImg == null) {
        break missingId;
      }

      id = R.id.flower_lottie;
      LottieAnimationView flowerLottie = ViewBindings.findChildViewById(rootView, id);
      if (flowerLottie == null) {
        break missingId;
      }

      return new LearnCommonFinishFlowerViewBinding((ConstraintLayout) rootView, flowerImg,
          flowerLottie);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
