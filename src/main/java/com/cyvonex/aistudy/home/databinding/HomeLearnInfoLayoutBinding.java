/*
 * Binds the home_learn_info_layout layout, a ConstraintLayout root holding an AppCompatImageView,
 * a TextView and a LinearLayout, to final fields. inflate builds the tree, attaches it only when
 * asked, and hands the root to bind. bind resolves the three ids in order and throws naming the
 * first one that is absent.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class HomeLearnInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView homeInfoIcon;

  @NonNull
  public final TextView homeInfoNum;

  /**
   * A LinearLayout found below the root by id; it is never the root itself, which is held in
   * rootView.
   */
  @NonNull
  public final LinearLayout learnInfoParent;

  private HomeLearnInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeInfoIcon, @NonNull TextView homeInfoNum,
      @NonNull LinearLayout learnInfoParent) {
    this.rootView = rootView;
    this.homeInfoIcon = homeInfoIcon;
    this.homeInfoNum = homeInfoNum;
    this.learnInfoParent = learnInfoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLearnInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLearnInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params; with attachToParent true it must also be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.home_learn_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLearnInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_info_icon;
      AppCompatImageView homeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeInfoIcon == null) {
        break missingId;
      }

      id = R.id.home_info_num;
      TextView homeInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (homeInfoNum == null) {
        break missingId;
      }

      id = R.id.learn_info_parent;
      LinearLayout learnInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (learnInfoParent == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root that is not a ConstraintLayout and also
      // lacks a child reports the missing child rather than a ClassCastException.
      return new HomeLearnInfoLayoutBinding((ConstraintLayout) rootView, homeInfoIcon, homeInfoNum,
          learnInfoParent);
    }
    // For example, if the icon was found but the number view was not, id holds R.id.home_info_num
    // here and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
