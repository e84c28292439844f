/*
 * Binds the learn_chat_function_view layout to a holder with typed references to an error
 * container, a loading animation, a refresh image, a text view and a line view, alongside the
 * ConstraintLayout root. bind checks the children in declaration order and throws with the first
 * missing id. aiChatFunctionLayout is the one field not looked up: it is the root itself, so that
 * field and rootView refer to the same object.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.R;

/**
 * Created only by bind, and its fields stay fixed after construction.
 */
public final class LearnChatFunctionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat aiChatFunErrorParent;

  @NonNull
  public final LottieAnimationView aiChatFunLoadingLottie;

  /**
   * The same object as rootView, held under a second name.
   */
  @NonNull
  public final ConstraintLayout aiChatFunctionLayout;

  @NonNull
  public final ImageView aiChatRobotFunRefresh;

  @NonNull
  public final TextView aiChatRobotFunText;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View aiPracticeFunLine;

  private LearnChatFunctionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat aiChatFunErrorParent,
      @NonNull LottieAnimationView aiChatFunLoadingLottie,
      @NonNull ConstraintLayout aiChatFunctionLayout, @NonNull ImageView aiChatRobotFunRefresh,
      @NonNull TextView aiChatRobotFunText, @NonNull View aiPracticeFunLine) {
    this.rootView = rootView;
    this.aiChatFunErrorParent = aiChatFunErrorParent;
    this.aiChatFunLoadingLottie = aiChatFunLoadingLottie;
    this.aiChatFunctionLayout = aiChatFunctionLayout;
    this.aiChatRobotFunRefresh = aiChatRobotFunRefresh;
    this.aiChatRobotFunText = aiChatRobotFunText;
    this.aiPracticeFunLine = aiPracticeFunLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnChatFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is inflated against parent for its
   * layout params and added afterwards, and bind runs after that add.
   */
  @NonNull
  public static LearnChatFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_chat_function_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnChatFunctionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, a
    // tree without ai_chat_robot_fun_text stops there with id at that value, and
    // ai_practice_fun_line is left unchecked.
    missingId: {
      id = R.id.ai_chat_fun_error_parent;
      LinearLayoutCompat aiChatFunErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (aiChatFunErrorParent == null) {
        break missingId;
      }

      id = R.id.ai_chat_fun_loading_lottie;
      LottieAnimationView aiChatFunLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (aiChatFunLoadingLottie == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the root itself is taken. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the remaining children
      // are searched.
      ConstraintLayout aiChatFunctionLayout = (ConstraintLayout) rootView;

      id = R.id.ai_chat_robot_fun_refresh;
      ImageView aiChatRobotFunRefresh = ViewBindings.findChildViewById(rootView, id);
      if (aiChatRobotFunRefresh == null) {
        break missingId;
      }

      id = R.id.ai_chat_robot_fun_text;
      TextView aiChatRobotFunText = ViewBindings.findChildViewById(rootView, id);
      if (aiChatRobotFunText == null) {
        break missingId;
      }

      id = R.id.ai_practice_fun_line;
      // Any View subclass satisfies this lookup, so only the absence of the id can make it fail.
      View aiPracticeFunLine = ViewBindings.findChildViewById(rootView, id);
      if (aiPracticeFunLine == null) {
        break missingId;
      }

      return new LearnChatFunctionViewBinding((ConstraintLayout) rootView, aiChatFunErrorParent,
          aiChatFunLoadingLottie, aiChatFunctionLayout, aiChatRobotFunRefresh, aiChatRobotFunText,
          aiPracticeFunLine);
    }
    // Uses the package-qualified resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
