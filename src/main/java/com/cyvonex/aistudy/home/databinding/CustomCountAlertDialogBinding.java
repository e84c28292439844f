/*
 * Gives typed, non-null access to the views of the custom_count_alert_dialog layout. Either
 * inflate overload creates the layout and hands its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind resolves every child by id and builds a holder whose fields never
 * change. If any expected id is absent, bind throws at once instead of leaving a null field, so
 * callers read the public fields or getRoot without searching the hierarchy again.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.MaxScrollView;
import com.cyvonex.aistudy.home.R;

public final class CustomCountAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonDialogTopImg;

  @NonNull
  public final LinearLayout countParent;

  @NonNull
  public final Space countSpace;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dialogCommonDesc;

  @NonNull
  public final MaxScrollView dialogCommonDescScroll;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView dialogLeftBtn;

  @NonNull
  public final TextView dialogRightBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private CustomCountAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commonDialogTopImg, @NonNull LinearLayout countParent,
      @NonNull Space countSpace, @NonNull TextView countTv, @NonNull TextView dialogCommonDesc,
      @NonNull MaxScrollView dialogCommonDescScroll, @NonNull ConstraintLayout dialogLayout,
      @NonNull TextView dialogLeftBtn, @NonNull TextView dialogRightBtn,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.commonDialogTopImg = commonDialogTopImg;
    this.countParent = countParent;
    this.countSpace = countSpace;
    this.countTv = countTv;
    this.dialogCommonDesc = dialogCommonDesc;
    this.dialogCommonDescScroll = dialogCommonDescScroll;
    this.dialogLayout = dialogLayout;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCountAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCountAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.custom_count_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCountAlertDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id being looked up, so a break leaves the failing one for the message
    // below. Checks run in alphabetical id order, so if count_tv and dialog_title were both
    // absent, count_tv is reported.
    missingId: {
      id = R.id.common_dialog_top_img;
      ImageView commonDialogTopImg = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTopImg == null) {
        break missingId;
      }

      id = R.id.count_parent;
      LinearLayout countParent = ViewBindings.findChildViewById(rootView, id);
      if (countParent == null) {
        break missingId;
      }

      id = R.id.count_space;
      Space countSpace = ViewBindings.findChildViewById(rootView, id);
      if (countSpace == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dialog_common_desc;
      TextView dialogCommonDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonDesc == null) {
        break missingId;
      }

      id = R.id.dialog_common_desc_scroll;
      MaxScrollView dialogCommonDescScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonDescScroll == null) {
        break missingId;
      }

      // The root is the dialog layout itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.dialog_left_btn;
      TextView dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      TextView dialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new CustomCountAlertDialogBinding((ConstraintLayout) rootView, commonDialogTopImg,
          countParent, countSpace, countTv, dialogCommonDesc, dialogCommonDescScroll, dialogLayout,
          dialogLeftBtn, dialogRightBtn, dialogTitle);
    }
    // Reached only through a break; getResourceName yields the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
