/*
 * Binds the right-hand edit info layout, which holds two guidelines, three ConstraintLayout
 * containers, hint and value text views for birthday, grade and objective, and a save text view.
 * Inflation goes through inflate, which always ends in bind. bind walks twelve ids in a fixed
 * order, from guide_left to tv_save, and either returns an object holding all of them or throws an
 * exception naming the first one it did not find. The containers and their text views are separate
 * fields, so a container and the text views it holds can each be reached on their own.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.center.R;

public final class CenterViewEditInfoRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * These containers are ConstraintLayouts distinct from rootView even though they share its type,
   * and each is found by its own id.
   */
  @NonNull
  public final ConstraintLayout layoutBirthday;

  @NonNull
  public final ConstraintLayout layoutGrade;

  @NonNull
  public final ConstraintLayout layoutObjective;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHintBirthday;

  @NonNull
  public final TextView tvHintGrade;

  @NonNull
  public final TextView tvHintObjective;

  @NonNull
  public final TextView tvObjective;

  /**
   * tvSave is a TextView, not a Button, so it reacts to clicks only through a listener set by the
   * caller.
   */
  @NonNull
  public final TextView tvSave;

  private CenterViewEditInfoRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ConstraintLayout layoutBirthday, @NonNull ConstraintLayout layoutGrade,
      @NonNull ConstraintLayout layoutObjective, @NonNull TextView tvBirthday,
      @NonNull TextView tvGrade, @NonNull TextView tvHintBirthday,
      @NonNull TextView tvHintGrade, @NonNull TextView tvHintObjective,
      @NonNull TextView tvObjective, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.layoutBirthday = layoutBirthday;
    this.layoutGrade = layoutGrade;
    this.layoutObjective = layoutObjective;
    this.tvBirthday = tvBirthday;
    this.tvGrade = tvGrade;
    this.tvHintBirthday = tvHintBirthday;
    this.tvHintGrade = tvHintGrade;
    this.tvHintObjective = tvHintObjective;
    this.tvObjective = tvObjective;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterViewEditInfoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits a caller that adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterViewEditInfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching through the inflater would
    // make it return the parent instead of the root.
    View root = inflater.inflate(R.layout.center_view_edit_info_right, parent, false);
    if (attachToParent) {
      // Calls addView on the parent, so this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterViewEditInfoRightBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      // findChildViewById searches below rootView at any depth, so containers and text views can
      // be nested, but the root itself is never matched by these lookups.
      id = R.id.layout_birthday;
      ConstraintLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_grade;
      ConstraintLayout layoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrade == null) {
        break missingId;
      }

      id = R.id.layout_objective;
      ConstraintLayout layoutObjective = ViewBindings.findChildViewById(rootView, id);
      if (layoutObjective == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_hint_birthday;
      TextView tvHintBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBirthday == null) {
        break missingId;
      }

      id = R.id.tv_hint_grade;
      TextView tvHintGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvHintGrade == null) {
        break missingId;
      }

      id = R.id.tv_hint_objective;
      TextView tvHintObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvHintObjective == null) {
        break missingId;
      }

      id = R.id.tv_objective;
      TextView tvObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvObjective == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout.
      return new CenterViewEditInfoRightBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          layoutBirthday, layoutGrade, layoutObjective, tvBirthday, tvGrade, tvHintBirthday,
          tvHintGrade, tvHintObjective, tvObjective, tvSave);
    }
    // If tv_hint_grade is the first missing view, id still holds R.id.tv_hint_grade here, and the
    // message names it even when views after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
