/*
 * Gives typed access to the views of the dialog_learning_goal_picker layout: a confirm TextView, a
 * content container, a title row, three LinearLayout containers and two TextViews. The inflate
 * overloads load that layout and forward its root to bind, and bind can also wrap a view inflated
 * by other means. bind finds each child by id in the order listed, aborting at the first missing
 * one with a NullPointerException that names it, so a caller never receives a binding with null
 * fields. The top ConstraintLayout is exposed both through getRoot and through the root field.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class DialogNordaRenPickerBinding implements ViewBinding {
  /**
   * Always the same ConstraintLayout as root, because the only constructor call in bind passes one
   * variable for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final LinearLayout llMainGoalsContainer;

  @NonNull
  public final LinearLayout llOutsideContainer;

  @NonNull
  public final LinearLayout llSubOptionsContainer;

  @NonNull
  public final TextView tvTopChildText;

  @NonNull
  public final TextView tvTopText;

  private DialogNordaRenPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout root, @NonNull LinearLayout linearTitle,
      @NonNull LinearLayout llMainGoalsContainer, @NonNull LinearLayout llOutsideContainer,
      @NonNull LinearLayout llSubOptionsContainer, @NonNull TextView tvTopChildText,
      @NonNull TextView tvTopText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentContainer = contentContainer;
    this.root = root;
    this.linearTitle = linearTitle;
    this.llMainGoalsContainer = llMainGoalsContainer;
    this.llOutsideContainer = llOutsideContainer;
    this.llSubOptionsContainer = llSubOptionsContainer;
    this.tvTopChildText = tvTopChildText;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNordaRenPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is not in any view hierarchy until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNordaRenPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately keeps the returned view equal to
    // the inflated layout root; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_learning_goal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNordaRenPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first null result jumps out of this block, leaving id
    // set to the absent view's id.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast sits between the second and third lookups, so a missing btn_confirm or
      // content_container is reported before a wrong root type would throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.ll_main_goals_container;
      LinearLayout llMainGoalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainGoalsContainer == null) {
        break missingId;
      }

      id = R.id.ll_outside_container;
      LinearLayout llOutsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOutsideContainer == null) {
        break missingId;
      }

      id = R.id.ll_sub_options_container;
      LinearLayout llSubOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_top_child_text;
      TextView tvTopChildText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopChildText == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      return new DialogNordaRenPickerBinding(root, btnConfirm,
          contentContainer, root, linearTitle, llMainGoalsContainer, llOutsideContainer,
          llSubOptionsContainer, tvTopChildText, tvTopText);
    }
    // For example, if ll_sub_options_container is absent, the message is "Missing required view
    // with ID: " followed by the full resource name ending in id/ll_sub_options_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
