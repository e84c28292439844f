/*
 * Binds the learn_word_review_item layout and exposes its root plus one image view and one text
 * view. The inflate overloads inflate the layout detached, optionally add it to a parent, then
 * hand the root to bind. bind requires both children to exist and otherwise throws with the
 * missing resource name.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

public final class LearnWordReviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView wordImage;

  @NonNull
  public final TextView wordText;

  private LearnWordReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wordImage, @NonNull TextView wordText) {
    this.rootView = rootView;
    this.wordImage = wordImage;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWordReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnWordReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; attachToParent true needs a non-null
    // parent for the addView that follows.
    View root = inflater.inflate(R.layout.learn_word_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnWordReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // wordImage is looked up before wordText, so if both are absent the exception names wordImage.
    missingId: {
      id = R.id.wordImage;
      ImageView wordImage = ViewBindings.findChildViewById(rootView, id);
      if (wordImage == null) {
        break missingId;
      }

      id = R.id.wordText;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here
      // after both lookups have succeeded.
      return new LearnWordReviewItemBinding((ConstraintLayout) rootView, wordImage, wordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
