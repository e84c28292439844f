/*
 * Binds the ex_combo_flower_view layout, whose ConstraintLayout root holds an ImageView and a
 * LottieAnimationView. inflate creates the view tree and passes it to bind. bind requires both
 * children and otherwise throws, naming the absent one.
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

public final class ExComboFlowerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView comboImg;

  @NonNull
  public final LottieAnimationView flowerLottie;

  private ExComboFlowerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView comboImg, @NonNull LottieAnimationView flowerLottie) {
    this.rootView = rootView;
    this.comboImg = comboImg;
    this.flowerLottie = flowerLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExComboFlowerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExComboFlowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind always gets the layout's
    // own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ex_combo_flower_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExComboFlowerViewBinding bind(@NonNull View rootView) {
    int id;
    // combo_img is checked before flower_lottie, so when both are absent the exception names
    // combo_img.
    missingId: {
      id = R.id.combo_img;
      ImageView comboImg = ViewBindings.findChildViewById(rootView, id);
      if (comboImg == null) {
        break missingId;
      }

      id = R.id.flower_lottie;
      LottieAnimationView flowerLottie = ViewBindings.findChildViewById(rootView, id);
      if (flowerLottie == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ExComboFlowerViewBinding((ConstraintLayout) rootView, comboImg, flowerLottie);
    }
    // This is reached only through break, and id still holds the ID that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
