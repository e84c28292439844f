/*
 * Binds the hist_layout_card_tag_star layout, whose root is a BlurView, together with its
 * star_container LinearLayout. The root is exposed twice, as rootView and as blurView, and both
 * hold the same object. inflate inflates the layout, optionally attaches it, then calls bind,
 * which throws a NullPointerException naming star_container when that child is absent.
 */
package com.cyvonex.aistudy.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.history.R;

import eightbitlab.com.blurview.BlurView;

public final class HistLayoutCardTagStarBinding implements ViewBinding {
  @NonNull
  public final BlurView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout starContainer;

  private HistLayoutCardTagStarBinding(@NonNull BlurView rootView,
      @NonNull BlurView blurView, @NonNull LinearLayout starContainer) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.starContainer = starContainer;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistLayoutCardTagStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistLayoutCardTagStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits until after inflation, so parent, when given, only supplies layout params
    // and bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.hist_layout_card_tag_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistLayoutCardTagStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the blur view, so no lookup is needed and this step cannot reach the
      // missing-id path; a root of any other type throws ClassCastException here.
      BlurView blurView = (BlurView) rootView;

      id = R.id.star_container;
      LinearLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      return new HistLayoutCardTagStarBinding((BlurView) rootView, blurView, starContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
