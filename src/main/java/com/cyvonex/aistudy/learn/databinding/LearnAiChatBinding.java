/*
 * Binds the learn_ai_chat layout, whose ConstraintLayout root holds an error view, a chat detail
 * view, a back button, a book view and a lesson round view. The inflate overloads lead into bind,
 * which resolves these five children by id in a fixed order. All five must be present: the first
 * one that cannot be found ends the lookup, and its resource name is reported through a
 * NullPointerException instead of a binding being returned.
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

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ai.view.ChatDetailView;
import com.cyvonex.aistudy.learn.ai.view.LearnBookView;
import com.cyvonex.aistudy.learn.ui.view.LessonRoundView;

public final class LearnAiChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonErrorView actErrorView;

  @NonNull
  public final ChatDetailView aiChatView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LearnBookView bookView;

  @NonNull
  public final LessonRoundView lessonRoundView;

  private LearnAiChatBinding(@NonNull ConstraintLayout root, @NonNull CommonErrorView actErrorView,
      @NonNull ChatDetailView aiChatView, @NonNull ImageView back, @NonNull LearnBookView bookView,
      @NonNull LessonRoundView lessonRoundView) {
    this.root = root;
    this.actErrorView = actErrorView;
    this.aiChatView = aiChatView;
    this.back = back;
    this.bookView = bookView;
    this.lessonRoundView = lessonRoundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; attaching happens separately and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.learn_ai_chat, parent, false);
    // This path requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnAiChatBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block early, skips the constructor call and reaches the throw with id
    // still holding the view that failed.
    missingId: {
      id = R.id.act_error_view;
      CommonErrorView actErrorView = ViewBindings.findChildViewById(rootView, id);
      if (actErrorView == null) {
        break missingId;
      }

      id = R.id.ai_chat_view;
      ChatDetailView aiChatView = ViewBindings.findChildViewById(rootView, id);
      if (aiChatView == null) {
        break missingId;
      }

      // The lookup runs only within rootView's hierarchy, so the id name back, also used in the
      // sentence learning layout, does not pick up a view from another screen.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.book_view;
      LearnBookView bookView = ViewBindings.findChildViewById(rootView, id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.lesson_round_view;
      LessonRoundView lessonRoundView = ViewBindings.findChildViewById(rootView, id);
      if (lessonRoundView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with any other root type fails here
      // with a ClassCastException.
      return new LearnAiChatBinding((ConstraintLayout) rootView, actErrorView, aiChatView, back,
          bookView, lessonRoundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
