/*
 * Binds the center_grades_item layout, whose whole content is a single TextView. The root and
 * gradeText fields hold the same view, so text set through either shows in that one widget.
 * inflate creates it detached, optionally adds it to a parent, and passes it to bind.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvonex.aistudy.center.R;

public final class CenterGradesItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView gradeText;

  private CenterGradesItemBinding(@NonNull TextView rootView, @NonNull TextView gradeText) {
    this.rootView = rootView;
    this.gradeText = gradeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterGradesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGradesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_grades_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGradesItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because there are no child lookups that could fail; a root that is not a
    // TextView fails the cast that follows instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView gradeText = (TextView) rootView;

    return new CenterGradesItemBinding((TextView) rootView, gradeText);
  }
}
