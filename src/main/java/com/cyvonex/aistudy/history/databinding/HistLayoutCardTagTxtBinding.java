/*
 * Binds the hist_layout_card_tag_txt layout: a BlurView root, reused as blurView, that holds one
 * TextView found under the id tv_tag and exposed as tagText. Callers inflate it through either
 * inflate overload or wrap an existing root with bind. A root without tv_tag makes bind throw a
 * NullPointerException naming that id.
 */
package com.cyvonex.aistudy.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.history.R;

import eightbitlab.com.blurview.BlurView;

public final class HistLayoutCardTagTxtBinding implements ViewBinding {
  @NonNull
  public final BlurView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView tagText;

  private HistLayoutCardTagTxtBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistLayoutCardTagTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistLayoutCardTagTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hist_layout_card_tag_txt, parent, false);
    // With attachToParent true the root is added as the parent's last child, and parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistLayoutCardTagTxtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast instead of looked up, since the blur view is the root; id is first set only below,
      // and no break can happen before that lookup assigns it.
      BlurView blurView = (BlurView) rootView;

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new HistLayoutCardTagTxtBinding((BlurView) rootView, blurView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
