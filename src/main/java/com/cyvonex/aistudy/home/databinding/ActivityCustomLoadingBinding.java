/*
 * Binds the activity_custom_loading layout to a holder with typed fields for eight child views.
 * The inflate overloads create the tree and pass its root to bind, which looks the children up in
 * a fixed order and stops at the first one that is absent. Only when all eight are found does it
 * cast the root to ConstraintLayout and build the binding. Otherwise it throws
 * NullPointerException naming the missing ID.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.cyvonex.aistudy.home.R;

import net.center.blurview.ShapeBlurView;

public final class ActivityCustomLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final ImageView loadingBackImage;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  /**
   * A ConstraintLayout looked up by ID under the root; it is a separate view from rootView, though
   * of the same type.
   */
  @NonNull
  public final ConstraintLayout successView;

  @NonNull
  public final Space topSpace;

  /**
   * Private; bind is the only caller, and it passes every view already checked for null.
   */
  private ActivityCustomLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull CommonErrorView errorView,
      @NonNull ImageView loadingBackImage, @NonNull LottieAnimationView loadingLottie,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull ConstraintLayout successView, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.errorView = errorView;
    this.loadingBackImage = loadingBackImage;
    this.loadingLottie = loadingLottie;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.successView = successView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLoadingBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the error path can name whichever view caused the break out
    // of the block.
    int id;
    missingId: {
      id = R.id.blur;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.custom_error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.custom_loading_back;
      ImageView loadingBackImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackImage == null) {
        break missingId;
      }

      id = R.id.custom_loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.custom_loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.custom_loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.custom_success_view;
      ConstraintLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // Last of eight lookups. A null here still discards the seven views already found, since
      // none are kept outside the block.
      id = R.id.custom_top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException only when all children exist.
      return new ActivityCustomLoadingBinding((ConstraintLayout) rootView, blurView, errorView,
          loadingBackImage, loadingLottie, loadingProgress, loadingText, successView, topSpace);
    }
    // Example: if blur and custom_error_view resolve but custom_loading_back does not, id holds
    // R.id.custom_loading_back, and the message ends with its package:id/custom_loading_back name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
