/*
 * Holds typed references to the views of the dialog_grade_picker layout, whose top view is a
 * FrameLayout. Both inflate overloads inflate that layout and pass the result to bind, which can
 * also be called directly on a view inflated elsewhere. bind resolves seven child ids in turn, and
 * the first one not found ends the search and is reported by resource name in a
 * NullPointerException. Only when all are found is the binding, with its final fields, returned.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

import net.center.blurview.ShapeBlurView;

public final class DialogGradePickerBinding implements ViewBinding {
  /**
   * Same object as root below, because bind hands the single cast FrameLayout to both parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final GridLayout gradeGrid;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvGradeTitle;

  @NonNull
  public final TextView tvPreSchool;

  private DialogGradePickerBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull TextView btnNext,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout root,
      @NonNull GridLayout gradeGrid, @NonNull ScrollView scrollView,
      @NonNull TextView tvGradeTitle, @NonNull TextView tvPreSchool) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnNext = btnNext;
    this.contentContainer = contentContainer;
    this.root = root;
    this.gradeGrid = gradeGrid;
    this.scrollView = scrollView;
    this.tvGradeTitle = tvGradeTitle;
    this.tvPreSchool = tvPreSchool;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: with a null parent the inflater has no container to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read the parent's layout params
    // without adding the view; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_grade_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradePickerBinding bind(@NonNull View rootView) {
    int id;
    // The break statements below skip to the lines after the block, where id is the last value
    // assigned, that is, the id whose lookup returned null. For example, if grade_grid_layout is
    // missing, then blur, btn_next and content_container were found and id equals
    // R.id.grade_grid_layout when the exception is built.
    missingId: {
      id = R.id.blur;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the passed view itself, cast to FrameLayout, and
      // this cast throws ClassCastException if the view is of another type.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.grade_grid_layout;
      GridLayout gradeGrid = ViewBindings.findChildViewById(rootView, id);
      if (gradeGrid == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_grade_title;
      TextView tvGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_school;
      TextView tvPreSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSchool == null) {
        break missingId;
      }

      return new DialogGradePickerBinding(root, blurView, btnNext, contentContainer,
          root, gradeGrid, scrollView, tvGradeTitle, tvPreSchool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
