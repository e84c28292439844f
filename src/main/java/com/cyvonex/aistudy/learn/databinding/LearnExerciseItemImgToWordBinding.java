/*
 * Binds the learn_exercise_item_img_to_word layout to a ConstraintLayout root and four children: a
 * TrumpetView, an ImageView, a LinearLayout and a TextView. Both inflate overloads funnel into
 * bind, which looks up iv_play, iv_result, text_parent and tv_item in that order. A returned
 * binding has all four fields set; otherwise bind throws a NullPointerException naming the first
 * id that found no view.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.view.TrumpetView;

/**
 * A view binding class for the layout: learn_exercise_item_img_to_word.xml
 */
public final class LearnExerciseItemImgToWordBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TrumpetView from this app's view package; bind finds it under R.id.iv_play like any other
   * child, so it too must exist in the layout.
   */
  @NonNull
  public final TrumpetView ivPlay;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout textParent;

  @NonNull
  public final TextView tvItem;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LearnExerciseItemImgToWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrumpetView ivPlay, @NonNull ImageView ivResult,
      @NonNull LinearLayout textParent, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivResult = ivResult;
    this.textParent = textParent;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnExerciseItemImgToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static LearnExerciseItemImgToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root rather than the
    // parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.learn_exercise_item_img_to_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnExerciseItemImgToWordBinding bind(@NonNull View rootView) {
    // Keeps the most recent id across the labeled break so the error message can name it.
    int id;
    missingId: {
      // Example: if tv_item were missing, the first three lookups succeed, the fourth returns
      // null, and the exception names tv_item.
      id = R.id.iv_play;
      TrumpetView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.text_parent;
      LinearLayout textParent = ViewBindings.findChildViewById(rootView, id);
      if (textParent == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // All four lookups succeeded by this point.
      return new LearnExerciseItemImgToWordBinding((ConstraintLayout) rootView, ivPlay, ivResult,
          textParent, tvItem);
    }
    // Resolves the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
