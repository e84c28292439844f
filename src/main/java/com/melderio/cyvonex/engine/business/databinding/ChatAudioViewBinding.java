/*
 * Binds the chat_audio_view layout, a ConstraintLayout that holds a ProgressBar and an
 * AppCompatImageView. inflate loads the layout detached and attaches it afterwards only on
 * request. bind looks up the loading icon and then the send icon, returning a binding with both or
 * throwing a NullPointerException that names whichever was missing first.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class ChatAudioViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final AppCompatImageView sendIcon;

  private ChatAudioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingIcon, @NonNull AppCompatImageView sendIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.sendIcon = sendIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_audio_view, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudioViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
      // Checked first, so when both IDs are absent the message names
      // home_chat_record_loading_icon.
      id = R.id.home_chat_record_loading_icon;
      ProgressBar loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.home_chat_record_send_icon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      // The cast limits bind to layouts whose root is a ConstraintLayout.
      return new ChatAudioViewBinding((ConstraintLayout) rootView, loadingIcon, sendIcon);
    }
    // Converts the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
