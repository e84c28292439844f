package com.cyvonex.aistudy.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.google.android.material.tabs.TabLayout;
import com.cyvonex.aistudy.history.R;

/**
 * Binds the views of the activity_history layout to typed fields, including the tab strip, the
 * filter checkbox and two lists. inflate builds the view tree and delegates to bind. bind resolves
 * each required child by id in a fixed order, builds the binding only when all are present, and
 * otherwise throws with the name of the first missing id. The root is exposed twice, as rootView
 * and contentLayout.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageButton backButton;

  /**
   * Bound to the cb_filter_doing id, whose name differs from the field name.
   */
  @NonNull
  public final CheckBox filterCheckBox;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final CommonLoadingView loadingView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView timelineList;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageButton backButton,
      @NonNull CheckBox filterCheckBox, @NonNull FrameLayout checkboxContainer,
      @NonNull RecyclerView courseList, @NonNull CommonErrorView errorView,
      @NonNull CommonLoadingView loadingView, @NonNull ConstraintLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull RecyclerView timelineList) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backButton = backButton;
    this.filterCheckBox = filterCheckBox;
    this.checkboxContainer = checkboxContainer;
    this.courseList = courseList;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.timelineList = timelineList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. The view is added by hand
    // below, so bind always receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so it names the missing view when the labeled block
    // is left.
    int id;
    // A failed check breaks out of this block, which bypasses the constructor and leads to the
    // resource-name lookup and throw after it.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cb_filter_doing;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment.
      CheckBox filterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckBox == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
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

      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root view itself carries an id, so it is exposed as a field as well.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeline_list;
      RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts fail with ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, backgroundImage, backButton,
          filterCheckBox, checkboxContainer, courseList, errorView, loadingView, contentLayout,
          tabLayout, timelineList);
    }
    // Builds the message from the full resource name. For example, a layout without tab_layout
    // yields Missing required view with ID: followed by package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
