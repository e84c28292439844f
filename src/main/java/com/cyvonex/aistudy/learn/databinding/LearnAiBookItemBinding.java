/*
 * Binds the learn_ai_book_item layout, a LinearLayout row holding a book name TextView and a voice
 * ImageView. inflate delegates to bind, which finds book_name and then book_voice. It throws a
 * NullPointerException naming the first one that is missing; otherwise it wraps the root and both
 * views.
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

public final class LearnAiBookItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView bookVoice;

  private LearnAiBookItemBinding(@NonNull LinearLayout root, @NonNull TextView bookName,
      @NonNull ImageView bookVoice) {
    this.root = root;
    this.bookName = bookName;
    this.bookVoice = bookVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnAiBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnAiBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the row the parent's LayoutParams but
    // leaves attaching to the caller. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.learn_ai_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnAiBookItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so when both views are absent the exception names book_name,
    // not book_voice.
    missingId: {
      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_voice;
      ImageView bookVoice = ViewBindings.findChildViewById(rootView, id);
      if (bookVoice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LearnAiBookItemBinding((LinearLayout) rootView, bookName, bookVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
