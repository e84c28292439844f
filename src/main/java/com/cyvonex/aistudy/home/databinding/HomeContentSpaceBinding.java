/*
 * Binds the home_content_space layout, whose views are added straight into a caller-supplied
 * parent rather than under a root of their own. inflate requires that parent, attaches the
 * layout's content to it and then binds against the parent, so rootView and getRoot return the
 * parent itself; bind resolves two Space views and throws if either is missing.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class HomeContentSpaceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space widthSpace;

  private HomeContentSpaceBinding(@NonNull View rootView, @NonNull Space topSpace,
      @NonNull Space widthSpace) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.widthSpace = widthSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the inflated content has no root of its own and must be
    // added to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate overload attaches the inflated content
    // to parent, so no separate addView is needed.
    inflater.inflate(R.layout.home_content_space, parent);
    // Binds against parent, not the inflated result, so the Space views are searched for under the
    // parent.
    return bind(parent);
  }

  @NonNull
  public static HomeContentSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_pop_top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.home_pop_width_space;
      Space widthSpace = ViewBindings.findChildViewById(rootView, id);
      if (widthSpace == null) {
        break missingId;
      }

      // rootView is kept as whatever view was passed in, with no cast, so any View type is
      // accepted.
      return new HomeContentSpaceBinding(rootView, topSpace, widthSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
