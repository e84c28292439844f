/*
 * Binds one goal_item layout to typed fields: a ShapeBlurView, an icon, a label and a title, with
 * the root ConstraintLayout exposed as container. An instance comes from inflate, which builds the
 * tree, or from bind on an existing root; bind resolves the four children in a fixed order and
 * throws on the first one missing. Because inflate can add the root to a given parent, the same
 * class serves both standalone use and building items inside a container.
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

import net.center.blurview.ShapeBlurView;

public final class GoalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView clBlur;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private GoalItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeBlurView clBlur,
      @NonNull ConstraintLayout container, @NonNull ImageView ivIcon, @NonNull TextView tvLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBlur = clBlur;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is cl_blur, iv_icon, tv_label, tv_title; for example, a layout lacking only tv_label
    // fails with a message naming tv_label after the first two lookups succeed.
    missingId: {
      id = R.id.cl_blur;
      ShapeBlurView clBlur = ViewBindings.findChildViewById(rootView, id);
      if (clBlur == null) {
        break missingId;
      }

      // No lookup is needed for container; it is the root itself, cast, and a non-ConstraintLayout
      // root throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GoalItemBinding((ConstraintLayout) rootView, clBlur, container, ivIcon, tvLabel,
          tvTitle);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
