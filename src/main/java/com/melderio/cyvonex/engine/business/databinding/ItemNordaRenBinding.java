/*
 * Binds the three child views of the item_learning_goal layout, two ImageViews and a TextView
 * under a LinearLayout root, for callers that inflate one such row at a time. The inflate
 * overloads feed the inflated root into bind, which fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class ItemNordaRenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLevelLogo;

  @NonNull
  public final TextView tvGoalText;

  private ItemNordaRenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLevelLogo, @NonNull TextView tvGoalText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLevelLogo = ivLevelLogo;
    this.tvGoalText = tvGoalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNordaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNordaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns this row's own root, even when attachToParent
    // asks for it to be added to parent.
    View root = inflater.inflate(R.layout.item_learning_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNordaRenBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_arrow, iv_level_logo, tv_goal_text; only the first missing one is ever
    // reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_level_logo;
      ImageView ivLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLogo == null) {
        break missingId;
      }

      id = R.id.tv_goal_text;
      TextView tvGoalText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalText == null) {
        break missingId;
      }

      // The root is the passed view itself, so bind expects it to be a LinearLayout; any other
      // type throws ClassCastException here, after all three children were found.
      return new ItemNordaRenBinding((LinearLayout) rootView, ivArrow, ivLevelLogo,
          tvGoalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
