/*
 * Gives typed access to the user chat content item: a ConstraintLayout root holding an error icon,
 * the message text and a Space. bind checks the three children in a fixed order and stops at the
 * first one it cannot find. It builds the binding only when all three exist; otherwise it throws
 * with the resource name of the view that failed. The inflate overloads work as in the tips
 * binding: they inflate unattached, optionally add the view to the parent, then bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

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

import com.cyvonex.aistudy.gongteacher.R;

public final class ItemChatUserContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final Space userSizeSpace;

  private ItemChatUserContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivError, @NonNull TextView tvChatContent, @NonNull Space userSizeSpace) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvChatContent = tvChatContent;
    this.userSizeSpace = userSizeSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_chat_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // If iv_error was found but tv_chat_content is missing, the break leaves id at
      // R.id.tv_chat_content. The exception then names that view, and user_size_space is never
      // looked up.
      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.user_size_space;
      Space userSizeSpace = ViewBindings.findChildViewById(rootView, id);
      if (userSizeSpace == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemChatUserContentBinding((ConstraintLayout) rootView, ivError, tvChatContent,
          userSizeSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
