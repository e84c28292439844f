/*
 * Binds the activity_home layout to a holder exposing its ConstraintLayout root and one
 * HomeMainView child found under ID home_main_view. The inflate overloads inflate without
 * attaching, add the root to parent when asked, and pass it to bind. bind throws
 * NullPointerException naming the ID if the child is absent.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.ui.HomeMainView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeMainView homeMainView;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeMainView homeMainView) {
    this.rootView = rootView;
    this.homeMainView = homeMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_main_view;
      // The generic lookup is cast to HomeMainView on assignment, so a view of another class under
      // this ID throws ClassCastException.
      HomeMainView homeMainView = ViewBindings.findChildViewById(rootView, id);
      if (homeMainView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, homeMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
