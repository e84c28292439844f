/*
 * Binds the views of the activity_customized_history layout to typed fields. inflate creates the
 * view tree and hands it to bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. Instances come only
 * from bind, so every field is non-null and points into that one inflated tree, whose root getRoot
 * returns.
 */
package com.cyvonex.aistudy.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.widget.BalanceBar;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.cyvonex.aistudy.history.R;

public final class ActivityCustomizedHistoryBinding implements ViewBinding {
  /**
   * The inflated layout root, cast in bind. getRoot hands out this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BalanceBar balanceBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final ImageButton expiredCloseButton;

  @NonNull
  public final ConstraintLayout expiredContainer;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final RecyclerView timelineList;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityCustomizedHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceBar balanceBar, @NonNull ImageButton backButton,
      @NonNull RecyclerView courseList, @NonNull CommonErrorView errorView,
      @NonNull ImageButton expiredCloseButton, @NonNull ConstraintLayout expiredContainer,
      @NonNull TextView expiredText, @NonNull CommonLoadingView loadingView,
      @NonNull RecyclerView timelineList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.balanceBar = balanceBar;
    this.backButton = backButton;
    this.courseList = courseList;
    this.errorView = errorView;
    this.expiredCloseButton = expiredCloseButton;
    this.expiredContainer = expiredContainer;
    this.expiredText = expiredText;
    this.loadingView = loadingView;
    this.timelineList = timelineList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be resolved against it. Inflating
    // unattached and adding the view below keeps the new root, not the parent, as the view that
    // bind receives.
    View root = inflater.inflate(R.layout.activity_customized_history, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedHistoryBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when the block is left early, id still holds the id
    // of the view that was missing.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below. Each check must break rather than return, so the error path can read id.
    missingId: {
      id = R.id.balance_bar;
      // Each lookup searches below rootView and yields null when the id is absent. The check that
      // follows sends that case to the throw.
      BalanceBar balanceBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.course_list;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expired_close;
      ImageButton expiredCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (expiredCloseButton == null) {
        break missingId;
      }

      id = R.id.expired_container;
      ConstraintLayout expiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredContainer == null) {
        break missingId;
      }

      id = R.id.expired_text;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.timeline_list;
      RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new ActivityCustomizedHistoryBinding((ConstraintLayout) rootView, balanceBar,
          backButton, courseList, errorView, expiredCloseButton, expiredContainer, expiredText,
          loadingView, timelineList, titleText);
    }
    // Converts the id to its full resource name. For example, if btn_back is absent the message
    // ends in package:id/btn_back, and if both balance_bar and tv_title are absent it names
    // balance_bar, because balance_bar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
