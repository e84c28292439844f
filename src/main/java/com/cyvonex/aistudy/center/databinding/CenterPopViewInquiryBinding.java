/*
 * Binds the center_pop_view_inquiry layout, which consists only of an ImageView, so the binding
 * exposes nothing but its root. inflate builds it without attaching, adds it to a parent when
 * asked, and calls bind.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvonex.aistudy.center.R;

public final class CenterPopViewInquiryBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  private CenterPopViewInquiryBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterPopViewInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterPopViewInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_pop_view_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterPopViewInquiryBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the ImageView cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CenterPopViewInquiryBinding((ImageView) rootView);
  }
}
