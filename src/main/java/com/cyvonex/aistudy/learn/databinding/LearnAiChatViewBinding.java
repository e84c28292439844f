/*
 * Binds the learn_ai_chat_view layout, a ConstraintLayout chat screen with a message RecyclerView,
 * a record view, an audio icon, a hang-up button, avatars, a top close bar, tips text and an error
 * view. Besides visible views it binds three ConstraintLayout helpers: two Guidelines and a Group.
 * bind resolves all fourteen children in a fixed order and constructs the binding only when each
 * one is found. Otherwise the first missing id is reported by name in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.record.AIChatRecordView;
import com.melderio.cyvonex.engine.business.record.AudioIconView;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.cyvonex.aistudy.learn.R;

public final class LearnAiChatViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView aiTips;

  @NonNull
  public final AudioIconView audioView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final LinearLayout closeTop;

  @NonNull
  public final ImageView closeTopImg;

  @NonNull
  public final TextView closeTopText;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final ImageView hangUp;

  /**
   * Guidelines take part in layout but draw nothing. Because they are bound like ordinary views,
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AIChatRecordView recordView;

  @NonNull
  public final Guideline rightGuide;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * this one shows or hides several views at once.
   */
  @NonNull
  public final Group successViewGroup;

  @NonNull
  public final ImageView teacherIcon;

  @NonNull
  public final ImageView userAvatar;

  private LearnAiChatViewBinding(@NonNull ConstraintLayout root, @NonNull TextView aiTips,
      @NonNull AudioIconView audioView, @NonNull RecyclerView chatList,
      @NonNull LinearLayout closeTop, @NonNull ImageView closeTopImg,
      @NonNull TextView closeTopText, @NonNull CommonErrorView errorView, @NonNull ImageView hangUp,
      @NonNull Guideline leftGuide, @NonNull AIChatRecordView recordView,
      @NonNull Guideline rightGuide, @NonNull Group successViewGroup, @NonNull ImageView teacherIcon,
      @NonNull ImageView userAvatar) {
    this.root = root;
    this.aiTips = aiTips;
    this.audioView = audioView;
    this.chatList = chatList;
    this.closeTop = closeTop;
    this.closeTopImg = closeTopImg;
    this.closeTopText = closeTopText;
    this.errorView = errorView;
    this.hangUp = hangUp;
    this.leftGuide = leftGuide;
    this.recordView = recordView;
    this.rightGuide = rightGuide;
    this.successViewGroup = successViewGroup;
    this.teacherIcon = teacherIcon;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnAiChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnAiChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attachToRoot stays false so the flag
    // below decides about attaching.
    View root = inflater.inflate(R.layout.learn_ai_chat_view, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnAiChatViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break skips the return and reaches the throw with id set to the first missing view.
    // With fourteen lookups in order, a missing hang_up, for example, is reported only after the
    // first seven succeeded.
    missingId: {
      id = R.id.ai_tips;
      TextView aiTips = ViewBindings.findChildViewById(rootView, id);
      if (aiTips == null) {
        break missingId;
      }

      id = R.id.audio_view;
      AudioIconView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.close_top;
      LinearLayout closeTop = ViewBindings.findChildViewById(rootView, id);
      if (closeTop == null) {
        break missingId;
      }

      id = R.id.close_top_img;
      ImageView closeTopImg = ViewBindings.findChildViewById(rootView, id);
      if (closeTopImg == null) {
        break missingId;
      }

      // The layout id close_top_tv is bound to the field closeTopText, so searching for the id by
      // the field name will not find it.
      id = R.id.close_top_tv;
      TextView closeTopText = ViewBindings.findChildViewById(rootView, id);
      if (closeTopText == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hang_up;
      ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.record_view;
      AIChatRecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.success_view_group;
      // A Group is looked up and null-checked like any other child, so it must carry this id in
      // the layout even though it is a helper rather than a visible view.
      Group successViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (successViewGroup == null) {
        break missingId;
      }

      id = R.id.teacher_icon;
      ImageView teacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which the Group and Guidelines need anyway; any
      // other root type fails here with a ClassCastException.
      return new LearnAiChatViewBinding((ConstraintLayout) rootView, aiTips, audioView, chatList,
          closeTop, closeTopImg, closeTopText, errorView, hangUp, leftGuide, recordView, rightGuide,
          successViewGroup, teacherIcon, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
