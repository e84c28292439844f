/*
 * Binds the activity_custom_course layout to a holder exposing its ConstraintLayout root and one
 * RelativeLayout child found under ID rlMainContainer. Both inflate overloads inflate without
 * attaching, add the root to parent when asked, and then call bind. bind throws
 * NullPointerException naming the ID if the child is absent.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class ActivityCustomCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  private ActivityCustomCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_custom_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlMainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityCustomCourseBinding((ConstraintLayout) rootView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
