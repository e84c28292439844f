/*
 * Binds the learn_word_detail_card_content layout, a ConstraintLayout root exposing voiceImg, the
 * TextViews wordCn and wordEn, and wordImg. bind takes the root itself as contentLayout, then
 * finds the four children by ID, throwing a NullPointerException that names the first ID not
 * found. rootView and contentLayout always refer to the same object.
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

public final class LearnWordDetailCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either field affect the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView voiceImg;

  @NonNull
  public final TextView wordCn;

  @NonNull
  public final TextView wordEn;

  @NonNull
  public final ImageView wordImg;

  /**
   * Callers must pass the root for both rootView and contentLayout; bind does so.
   */
  private LearnWordDetailCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView voiceImg,
      @NonNull TextView wordCn, @NonNull TextView wordEn, @NonNull ImageView wordImg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.voiceImg = voiceImg;
    this.wordCn = wordCn;
    this.wordEn = wordEn;
    this.wordImg = wordImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWordDetailCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnWordDetailCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_word_detail_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnWordDetailCardContentBinding bind(@NonNull View rootView) {
    int id;
    // The contentLayout cast runs before any lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException before missing IDs are even checked.
    missingId: {
      // The root layout itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // voice_img, word_cn, word_en and word_img are checked in that order, and the first one
      // absent is the ID the exception names.
      id = R.id.voice_img;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      id = R.id.word_cn;
      TextView wordCn = ViewBindings.findChildViewById(rootView, id);
      if (wordCn == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = ViewBindings.findChildViewById(rootView, id);
      if (wordEn == null) {
        break missingId;
      }

      id = R.id.word_img;
      ImageView wordImg = ViewBindings.findChildViewById(rootView, id);
      if (wordImg == null) {
        break missingId;
      }

      // rootView is cast a second time here; this cannot fail, as the same cast already succeeded
      // for contentLayout.
      return new LearnWordDetailCardContentBinding((ConstraintLayout) rootView, contentLayout,
          voiceImg, wordCn, wordEn, wordImg);
    }
    // Reached only through a break, with id still holding the ID that was being looked up when it
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
