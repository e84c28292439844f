/*
 * Holds typed references to the six required children of the learn_chat_done_item layout plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks the children up in
 * declaration order and either builds the holder or throws, naming the first id it could not find.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

/**
 * Instances exist only through bind, and every field is fixed at construction.
 */
public final class LearnChatDoneItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space contentSpace;

  @NonNull
  public final TextView continueChat;

  @NonNull
  public final ImageView dino;

  @NonNull
  public final Space dinoSpace;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView tips;

  private LearnChatDoneItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space contentSpace,
      @NonNull TextView continueChat, @NonNull ImageView dino, @NonNull Space dinoSpace,
      @NonNull TextView finish, @NonNull TextView tips) {
    this.rootView = rootView;
    this.contentSpace = contentSpace;
    this.continueChat = continueChat;
    this.dino = dino;
    this.dinoSpace = dinoSpace;
    this.finish = finish;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnChatDoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated against parent to get
   * its layout params and added only afterwards, so the value returned stays the layout's own
   * root.
   */
  @NonNull
  public static LearnChatDoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_chat_done_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For a tree that lacks continue_chat, content_space is found, id stays at R.id.continue_chat
   * and the message names it; dino, dino_space, finish and tips are never searched.
   */
  @NonNull
  public static LearnChatDoneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_space;
      Space contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.continue_chat;
      TextView continueChat = ViewBindings.findChildViewById(rootView, id);
      if (continueChat == null) {
        break missingId;
      }

      id = R.id.dino;
      ImageView dino = ViewBindings.findChildViewById(rootView, id);
      if (dino == null) {
        break missingId;
      }

      id = R.id.dino_space;
      Space dinoSpace = ViewBindings.findChildViewById(rootView, id);
      if (dinoSpace == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast runs only after all six children are found and throws ClassCastException for any
      // other root type.
      return new LearnChatDoneItemBinding((ConstraintLayout) rootView, contentSpace, continueChat,
          dino, dinoSpace, finish, tips);
    }
    // getResourceName gives the package-qualified name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
