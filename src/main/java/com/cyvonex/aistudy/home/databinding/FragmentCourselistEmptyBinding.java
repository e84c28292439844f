/*
 * Binds fragment_courselist_empty, a ConstraintLayout root with an image and a text view. The
 * inflate overloads create the layout and pass the root to bind. bind resolves both children by id
 * and returns a holder that never changes, or throws naming the absent id. Callers use the fields
 * to reach the image and text directly.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class FragmentCourselistEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final TextView tvTips;

  private FragmentCourselistEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopImage, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivTopImage = ivTopImage;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourselistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourselistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_courselist_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourselistEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // iv_top_image is checked before tv_tips, so if both are missing the message names
    // iv_top_image.
    missingId: {
      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentCourselistEmptyBinding((ConstraintLayout) rootView, ivTopImage, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
