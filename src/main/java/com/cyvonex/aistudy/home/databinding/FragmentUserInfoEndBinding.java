/*
 * Binds the fragment_user_info_end layout to a title text view and the CornerRelativeLayout around
 * it. The inflate overloads create the tree and pass the root to bind, which finds both children
 * by id and returns the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CornerRelativeLayout;
import com.cyvonex.aistudy.home.R;

public final class FragmentUserInfoEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final CornerRelativeLayout infoTitleLayout;

  private FragmentUserInfoEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTitle, @NonNull CornerRelativeLayout infoTitleLayout) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
    this.infoTitleLayout = infoTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_info_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoEndBinding bind(@NonNull View rootView) {
    int id;
    // rela_info_title is checked before tv_info_title, so when both are absent the message names
    // rela_info_title.
    missingId: {
      id = R.id.rela_info_title;
      CornerRelativeLayout infoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentUserInfoEndBinding((ConstraintLayout) rootView, infoTitle,
          infoTitleLayout);
    }
    // id still holds the failed lookup because each break leaves the block right after that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
