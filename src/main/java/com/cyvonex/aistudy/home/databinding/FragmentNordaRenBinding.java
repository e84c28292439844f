/*
 * Binds the views of the fragment_learning_goal layout (next and previous image buttons, a linear
 * layout of options, a title and two plain views) to final fields. Either inflate overload builds
 * the tree and hands its root to bind, which resolves each required child by id and returns the
 * binding or throws naming the first missing id. The root is exposed twice, as rootView and as
 * container, both the same ConstraintLayout instance.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class FragmentNordaRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llGoalOptions;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView previousBtn;

  @NonNull
  public final TextView tvGoalTitle;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop3;

  private FragmentNordaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llGoalOptions,
      @NonNull ImageView nextBtn, @NonNull ImageView previousBtn, @NonNull TextView tvGoalTitle,
      @NonNull View viewTop1, @NonNull View viewTop3) {
    this.rootView = rootView;
    this.container = container;
    this.llGoalOptions = llGoalOptions;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.tvGoalTitle = tvGoalTitle;
    this.viewTop1 = viewTop1;
    this.viewTop3 = viewTop3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNordaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNordaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; when attachToParent is true the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_learning_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNordaRenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_next, btn_previous, ll_goal_options, tv_goal_title, view_top1,
    // view_top3, and the first one that returns null stops the chain, so if btn_previous and
    // view_top3 are both absent only btn_previous is reported.
    missingId: {
      id = R.id.btn_next;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      // container is simply the root cast to ConstraintLayout, so a different root type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_goal_options;
      LinearLayout llGoalOptions = ViewBindings.findChildViewById(rootView, id);
      if (llGoalOptions == null) {
        break missingId;
      }

      id = R.id.tv_goal_title;
      TextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      id = R.id.view_top1;
      View viewTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.view_top3;
      View viewTop3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop3 == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position, so their order must follow
      // the parameter list, not the order of the lookups above.
      return new FragmentNordaRenBinding((ConstraintLayout) rootView, container, llGoalOptions,
          nextBtn, previousBtn, tvGoalTitle, viewTop1, viewTop3);
    }
    // Only reached after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
