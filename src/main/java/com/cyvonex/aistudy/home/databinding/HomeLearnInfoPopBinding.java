/*
 * Binds the home_learn_info_pop layout, a ConstraintLayout root with an ImageView and a TextView,
 * to two final fields plus the root. The inflate overloads build the tree and pass it to bind.
 * bind checks home_learn_pop_arrow before home_learn_pop_tv and throws naming whichever is missing
 * first.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class HomeLearnInfoPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeLearnPopArrow;

  @NonNull
  public final TextView homeLearnPopTv;

  private HomeLearnInfoPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeLearnPopArrow, @NonNull TextView homeLearnPopTv) {
    this.rootView = rootView;
    this.homeLearnPopArrow = homeLearnPopArrow;
    this.homeLearnPopTv = homeLearnPopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout params from a container; the caller must add
   * getRoot to a parent itself.
   */
  @NonNull
  public static HomeLearnInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLearnInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the actual attach is the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_learn_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLearnInfoPopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // If both ids are absent, only home_learn_pop_arrow is reported, because the block breaks at
    // the first lookup that fails.
    missingId: {
      id = R.id.home_learn_pop_arrow;
      ImageView homeLearnPopArrow = ViewBindings.findChildViewById(rootView, id);
      if (homeLearnPopArrow == null) {
        break missingId;
      }

      id = R.id.home_learn_pop_tv;
      TextView homeLearnPopTv = ViewBindings.findChildViewById(rootView, id);
      if (homeLearnPopTv == null) {
        break missingId;
      }

      // The cast happens last; a root of another type throws ClassCastException here rather than
      // the missing-view message.
      return new HomeLearnInfoPopBinding((ConstraintLayout) rootView, homeLearnPopArrow,
          homeLearnPopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
