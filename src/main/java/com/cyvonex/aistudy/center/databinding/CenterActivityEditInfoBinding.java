/*
 * Holds typed, non-null references to the views of the center_activity_edit_info layout, including
 * bindings for the two sub-layouts at view_left and view_right. inflate creates the layout
 * detached, adds it to the parent itself when asked, and passes the tree to bind. bind finds each
 * child by id and either returns a complete binding or throws, never a partial one.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.cyvonex.aistudy.center.R;

public final class CenterActivityEditInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final Guideline guideContent;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgBack;

  /**
   * Wraps the view found at view_left in its own binding class rather than exposing it as a plain
   * View.
   */
  @NonNull
  public final CenterViewEditInfoLeftBinding viewLeft;

  @NonNull
  public final CenterViewEditInfoRightBinding viewRight;

  private CenterActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonErrorView errorView,
      @NonNull Guideline guideContent, @NonNull Guideline guideLine, @NonNull ImageView imgBack,
      @NonNull CenterViewEditInfoLeftBinding viewLeft,
      @NonNull CenterViewEditInfoRightBinding viewRight) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.guideContent = guideContent;
    this.guideLine = guideLine;
    this.imgBack = imgBack;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params; the explicit addView below
    // attaches instead, and with attachToParent true a null parent fails at that call.
    View root = inflater.inflate(R.layout.center_activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityEditInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, so after a break it still names the child that was not found;
    // with several absent, only the first in this order is reported.
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.guide_content;
      Guideline guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }
      // The left sub-layout is bound at once, before view_right is even looked up.
      CenterViewEditInfoLeftBinding binding_viewLeft = CenterViewEditInfoLeftBinding.bind(viewLeft);

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }
      CenterViewEditInfoRightBinding binding_viewRight = CenterViewEditInfoRightBinding.bind(viewRight);

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new CenterActivityEditInfoBinding((ConstraintLayout) rootView, contentLayout,
          errorView, guideContent, guideLine, imgBack, binding_viewLeft, binding_viewRight);
    }
    // getResourceName turns the numeric id into its full name, one ending in id/view_right for
    // example, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
