/*
 * Binds item_grade_list, a ConstraintLayout root with two images and a text view. inflate builds
 * the tree and passes it to bind. bind finds the three children by id in alphabetical order and
 * throws a NullPointerException naming the first absent id; otherwise it builds the binding with
 * all three.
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

public final class ItemGradeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Ids map as iv_level_logo to levelLogo, iv_selected_bg to selectedBg and tv_grade_name to
   * gradeName.
   */
  @NonNull
  public final ImageView levelLogo;

  @NonNull
  public final ImageView selectedBg;

  @NonNull
  public final TextView gradeName;

  /**
   * Private, so every instance comes from bind with all three children non-null.
   */
  private ItemGradeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView levelLogo,
      @NonNull ImageView selectedBg, @NonNull TextView gradeName) {
    this.rootView = rootView;
    this.levelLogo = levelLogo;
    this.selectedBg = selectedBg;
    this.gradeName = gradeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the add happens only after inflation without
    // attaching.
    View root = inflater.inflate(R.layout.item_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Tried first, so with several ids missing the message names iv_level_logo.
      id = R.id.iv_level_logo;
      ImageView levelLogo = ViewBindings.findChildViewById(rootView, id);
      if (levelLogo == null) {
        break missingId;
      }

      id = R.id.iv_selected_bg;
      ImageView selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // exist.
      return new ItemGradeListBinding((ConstraintLayout) rootView, levelLogo, selectedBg,
          gradeName);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
