/*
 * Binds the custom_last_next_view layout, whose ConstraintLayout root holds three RelativeLayout
 * containers found by id. The inflate overloads create the layout and pass its root to bind. bind
 * looks up all three containers and returns a holder that never changes, or throws naming the
 * first absent id. Callers reach the containers through the public fields and the root through
 * getRoot.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class CustomLastNextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout customLevelOneParent;

  @NonNull
  public final RelativeLayout customLevelThreeParent;

  @NonNull
  public final RelativeLayout customLevelTwoParent;

  private CustomLastNextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout customLevelOneParent,
      @NonNull RelativeLayout customLevelThreeParent,
      @NonNull RelativeLayout customLevelTwoParent) {
    this.rootView = rootView;
    this.customLevelOneParent = customLevelOneParent;
    this.customLevelThreeParent = customLevelThreeParent;
    this.customLevelTwoParent = customLevelTwoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLastNextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLastNextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; attaching happens below, so a true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.custom_last_next_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLastNextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in one, three, two order (alphabetical by id), so if both the level two and
    // level three containers are missing, custom_level_three_parent is the one named.
    missingId: {
      id = R.id.custom_level_one_parent;
      RelativeLayout customLevelOneParent = ViewBindings.findChildViewById(rootView, id);
      if (customLevelOneParent == null) {
        break missingId;
      }

      id = R.id.custom_level_three_parent;
      RelativeLayout customLevelThreeParent = ViewBindings.findChildViewById(rootView, id);
      if (customLevelThreeParent == null) {
        break missingId;
      }

      id = R.id.custom_level_two_parent;
      RelativeLayout customLevelTwoParent = ViewBindings.findChildViewById(rootView, id);
      if (customLevelTwoParent == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException even
      // when all three children exist.
      return new CustomLastNextViewBinding((ConstraintLayout) rootView, customLevelOneParent,
          customLevelThreeParent, customLevelTwoParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
