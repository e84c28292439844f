/*
 * Binds the custom_progress_bar_example layout to typed fields. Both inflate overloads end in
 * bind, which finds two buttons and three CustomProgressBarView children by ID. It builds the
 * binding only when all five exist, and getRoot returns the LinearLayout root.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ui.view.CustomProgressBarView;

public final class CustomProgressBarExampleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnAnimate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CustomProgressBarView progressBar1;

  @NonNull
  public final CustomProgressBarView progressBar2;

  @NonNull
  public final CustomProgressBarView progressBar3;

  private CustomProgressBarExampleBinding(@NonNull LinearLayout root,
      @NonNull Button btnAnimate, @NonNull Button btnReset,
      @NonNull CustomProgressBarView progressBar1, @NonNull CustomProgressBarView progressBar2,
      @NonNull CustomProgressBarView progressBar3) {
    this.root = root;
    this.btnAnimate = btnAnimate;
    this.btnReset = btnReset;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomProgressBarExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attachment is left off here. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent. Either
    // way, bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.custom_progress_bar_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first missing view. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.btnAnimate;
      Button btnAnimate = ViewBindings.findChildViewById(rootView, id);
      if (btnAnimate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      CustomProgressBarView progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      CustomProgressBarView progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      CustomProgressBarView progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new CustomProgressBarExampleBinding((LinearLayout) rootView, btnAnimate, btnReset,
          progressBar1, progressBar2, progressBar3);
    }
    // getResourceName turns the numeric ID into its resource name for the message; for example, it
    // names btnReset when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
