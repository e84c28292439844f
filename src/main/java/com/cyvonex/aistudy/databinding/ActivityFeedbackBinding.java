/*
 * Holds typed references to the views of the activity_feedback layout: a top bar, a commit button,
 * a text entry field and a title, under a RelativeLayout root. inflate creates the layout and
 * passes it to bind. bind resolves every child by ID and throws at once if any is absent.
 */
package com.cyvonex.aistudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView titleView;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout topBar,
      @NonNull Button commitButton, @NonNull EditText contentEditText,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.commitButton = commitButton;
    this.contentEditText = contentEditText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater still lets parent supply layout params; the view is then
   * attached with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The block checks top_bar, tv_feedback_commit, tv_feedback_content and tv_feedback_title in
    // that order and breaks out on the first null, leaving id on that view.
    int id;
    missingId: {
      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback_commit;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, topBar, commitButton,
          contentEditText, titleView);
    }
    // Example: if only tv_feedback_title is missing, the first three lookups succeed and id holds
    // R.id.tv_feedback_title. The message then ends with that view's resource name, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
