/*
 * Binds the learn_chat_user_item layout to ten typed view fields plus its ConstraintLayout root.
 * The inflate overloads create the view hierarchy and hand it to bind, which finds each child by
 * id in declaration order. The first absent id aborts construction with a NullPointerException
 * carrying that id's resource name, so a returned instance always has every field populated.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

/**
 * A view binding class for the layout: learn_chat_user_item.xml
 */
public final class LearnChatUserItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the supplied view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.ai_play_img; like every field here it is checked for null before the
   * constructor runs.
   */
  @NonNull
  public final ImageView aiPlayImg;

  @NonNull
  public final LinearLayout aiPlayParent;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final Guideline guideEnd;

  /**
   * A plain ProgressBar, looked up under R.id.left_loading.
   */
  @NonNull
  public final ProgressBar leftLoading;

  @NonNull
  public final ImageView leftTips;

  @NonNull
  public final LinearLayoutCompat leftTipsParent;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final ImageView textPlayImg;

  @NonNull
  public final LinearLayout textPlayParent;

  /**
   * Only bind calls this, after all ten lookups returned views.
   */
  private LearnChatUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiPlayImg, @NonNull LinearLayout aiPlayParent,
      @NonNull ConstraintLayout contentParent, @NonNull Guideline guideEnd,
      @NonNull ProgressBar leftLoading, @NonNull ImageView leftTips,
      @NonNull LinearLayoutCompat leftTipsParent, @NonNull TextView textContent,
      @NonNull ImageView textPlayImg, @NonNull LinearLayout textPlayParent) {
    this.rootView = rootView;
    this.aiPlayImg = aiPlayImg;
    this.aiPlayParent = aiPlayParent;
    this.contentParent = contentParent;
    this.guideEnd = guideEnd;
    this.leftLoading = leftLoading;
    this.leftTips = leftTips;
    this.leftTipsParent = leftTipsParent;
    this.textContent = textContent;
    this.textPlayImg = textPlayImg;
    this.textPlayParent = textPlayParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static LearnChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is invoked on it.
   */
  @NonNull
  public static LearnChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent; attaching is then done
    // by addView only when requested.
    View root = inflater.inflate(R.layout.learn_chat_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; there is no partially filled result.
   */
  @NonNull
  public static LearnChatUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      // Example: if the layout lacked left_tips, lookups for ai_play_img through left_loading
      // succeed, the sixth returns null, and the error names left_tips.
      id = R.id.ai_play_img;
      ImageView aiPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (aiPlayImg == null) {
        break missingId;
      }

      id = R.id.ai_play_parent;
      LinearLayout aiPlayParent = ViewBindings.findChildViewById(rootView, id);
      if (aiPlayParent == null) {
        break missingId;
      }

      id = R.id.content_parent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.left_loading;
      ProgressBar leftLoading = ViewBindings.findChildViewById(rootView, id);
      if (leftLoading == null) {
        break missingId;
      }

      id = R.id.left_tips;
      ImageView leftTips = ViewBindings.findChildViewById(rootView, id);
      if (leftTips == null) {
        break missingId;
      }

      id = R.id.left_tips_parent;
      LinearLayoutCompat leftTipsParent = ViewBindings.findChildViewById(rootView, id);
      if (leftTipsParent == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_play_img;
      ImageView textPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (textPlayImg == null) {
        break missingId;
      }

      id = R.id.text_play_parent;
      LinearLayout textPlayParent = ViewBindings.findChildViewById(rootView, id);
      if (textPlayParent == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned non-null views.
      return new LearnChatUserItemBinding((ConstraintLayout) rootView, aiPlayImg, aiPlayParent,
          contentParent, guideEnd, leftLoading, leftTips, leftTipsParent, textContent, textPlayImg,
          textPlayParent);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
