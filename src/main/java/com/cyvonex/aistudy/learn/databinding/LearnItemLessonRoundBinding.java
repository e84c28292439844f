/*
 * Binds the learn_item_lesson_round layout, whose root is a RelativeLayout, exposing an ImageView
 * icon and a LinearLayout background. inflate builds the view tree and bind resolves both children
 * by ID, failing with a NullPointerException that names the first missing ID.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

public final class LearnItemLessonRoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView roundIcon;

  @NonNull
  public final LinearLayout viewBackground;

  private LearnItemLessonRoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView roundIcon, @NonNull LinearLayout viewBackground) {
    this.rootView = rootView;
    this.roundIcon = roundIcon;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and layout_ attributes on
   * its root element are not applied as layout params.
   */
  @NonNull
  public static LearnItemLessonRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnItemLessonRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_item_lesson_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnItemLessonRoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_round_icon is checked before view_background, so when both are absent, the icon's ID is
      // the one reported.
      id = R.id.iv_round_icon;
      ImageView roundIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundIcon == null) {
        break missingId;
      }

      id = R.id.view_background;
      LinearLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even though both children were found.
      return new LearnItemLessonRoundBinding((RelativeLayout) rootView, roundIcon, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
