/*
 * Wraps the ai_dialog_common layout and exposes its close button, image and Lottie animation view
 * as final fields. inflate loads the layout and calls bind, which finds the three children by ID
 * in order, starting with btn_close. If one is absent, bind throws a NullPointerException naming
 * it; otherwise it returns a binding whose root is the layout's ConstraintLayout top view.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.R;

public final class AiDialogCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView animView;

  private AiDialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView image,
      @NonNull LottieAnimationView animView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.animView = animView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; parent, if any, only
    // supplies LayoutParams. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.ai_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogCommonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new AiDialogCommonBinding((ConstraintLayout) rootView, closeButton, image, animView);
    }
    // For example, if iv_image is missing, id holds iv_image's value here, because btn_close was
    // already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
