/*
 * Gives typed access to the learn_ex_bottom_correct_anim layout, which is one ImageView with
 * nothing else to look up. inflate creates that view and passes it to bind, which rejects null and
 * casts it.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvonex.aistudy.learn.R;

/**
 * A view binding class for the layout: learn_ex_bottom_correct_anim.xml
 */
public final class LearnExBottomCorrectAnimBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  private LearnExBottomCorrectAnimBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnExBottomCorrectAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnExBottomCorrectAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the return value is the ImageView itself, not the parent; the view
    // is added to parent afterward only when attachToParent is true.
    View root = inflater.inflate(R.layout.learn_ex_bottom_correct_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnExBottomCorrectAnimBinding bind(@NonNull View rootView) {
    // No child lookups exist, so a null root is caught here explicitly instead of during a search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new LearnExBottomCorrectAnimBinding((ImageView) rootView);
  }
}
