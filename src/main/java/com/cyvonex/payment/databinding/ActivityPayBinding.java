/*
 * Binds the pay activity layout, whose root is a single FrameLayout. inflate builds the view tree
 * and passes it to bind, which wraps it. The same view fills both rootView and flContainer, so
 * anything added to flContainer sits directly under the root.
 */
package com.cyvonex.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvonex.payment.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityPayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater take layout params from the
    // parent, while this method decides on attaching; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens; a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityPayBinding((FrameLayout) rootView, flContainer);
  }
}
