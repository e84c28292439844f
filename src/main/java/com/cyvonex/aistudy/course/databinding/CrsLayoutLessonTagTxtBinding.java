/*
 * Binds a layout whose root is itself the lesson tag TextView. bind does no child lookup: it
 * checks the root for null and casts it, so rootView and tagText point to the same view.
 */
package com.cyvonex.aistudy.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvonex.aistudy.course.R;

public final class CrsLayoutLessonTagTxtBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagText;

  private CrsLayoutLessonTagTxtBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrsLayoutLessonTagTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrsLayoutLessonTagTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crs_layout_lesson_tag_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrsLayoutLessonTagTxtBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold null fields, since
    // there is no id lookup here to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tagText = (TextView) rootView;

    return new CrsLayoutLessonTagTxtBinding((TextView) rootView, tagText);
  }
}
