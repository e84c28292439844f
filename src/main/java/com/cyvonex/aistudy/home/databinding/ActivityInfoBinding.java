/*
 * Binds the activity_info layout to a holder exposing its ConstraintLayout root and one
 * RelativeLayout child found under ID rlMainContainer. Both inflate overloads inflate without
 * attaching, add the root to parent when asked, and delegate to bind. bind throws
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

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The activity_custom_course binding uses the same rlMainContainer ID. The lookup searches
      // only under this root, so the two layouts do not interfere.
      id = R.id.rlMainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new ActivityInfoBinding((ConstraintLayout) rootView, mainContainer);
    }
    // Example: if activity_info lacks rlMainContainer, id still holds that value, and the message
    // ends with the resource's package:id/rlMainContainer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
