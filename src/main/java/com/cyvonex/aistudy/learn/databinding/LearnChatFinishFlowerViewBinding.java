/*
 * Binds the learn_chat_finish_flower_view layout to a holder that exposes its single required
 * child, the flower image, along with the ConstraintLayout root. With only one child to check,
 * bind tests it directly and needs no labeled block.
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

import com.cyvonex.aistudy.learn.R;

/**
 * Created only by bind; both fields stay fixed.
 */
public final class LearnChatFinishFlowerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView flowerImg;

  private LearnChatFinishFlowerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flowerImg) {
    this.rootView = rootView;
    this.flowerImg = flowerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnChatFinishFlowerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but is not attached by the inflater;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LearnChatFinishFlowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_chat_finish_flower_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnChatFinishFlowerViewBinding bind(@NonNull View rootView) {
    // If flower_img is absent, the resource name of its id goes into a NullPointerException before
    // the root is ever cast.
    int id = R.id.flower_img;
    ImageView flowerImg = ViewBindings.findChildViewById(rootView, id);
    if (flowerImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException when rootView is not a ConstraintLayout.
    return new LearnChatFinishFlowerViewBinding((ConstraintLayout) rootView, flowerImg);
  }
}
