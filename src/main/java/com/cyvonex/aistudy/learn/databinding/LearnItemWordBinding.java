/*
 * Binds the learn_item_word layout, a LinearLayout root with a TextView learnWord and an ImageView
 * learnWordImg. Both inflate overloads end in bind, which finds the two children by ID and builds
 * the binding, or throws a NullPointerException naming whichever ID was not found first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

public final class LearnItemWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView learnWord;

  @NonNull
  public final ImageView learnWordImg;

  private LearnItemWordBinding(@NonNull LinearLayout rootView, @NonNull TextView learnWord,
      @NonNull ImageView learnWordImg) {
    this.rootView = rootView;
    this.learnWord = learnWord;
    this.learnWordImg = learnWordImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LearnItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_item_word, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnItemWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // learn_word is looked up before learn_word_img, so with both missing, the message names
      // learn_word.
      id = R.id.learn_word;
      TextView learnWord = ViewBindings.findChildViewById(rootView, id);
      if (learnWord == null) {
        break missingId;
      }

      id = R.id.learn_word_img;
      ImageView learnWordImg = ViewBindings.findChildViewById(rootView, id);
      if (learnWordImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LearnItemWordBinding((LinearLayout) rootView, learnWord, learnWordImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
