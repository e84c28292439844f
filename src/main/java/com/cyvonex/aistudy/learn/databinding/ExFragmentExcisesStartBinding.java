/*
 * Binds the ex_fragment_excises_start layout, which needs only a TextView with ID tv_info_title
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind throws a
 * NullPointerException naming tv_info_title if that view is absent.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

public final class ExFragmentExcisesStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTitle;

  private ExFragmentExcisesStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExFragmentExcisesStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExFragmentExcisesStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the layout's root even when it is
    // added to parent on the next line.
    View root = inflater.inflate(R.layout.ex_fragment_excises_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExFragmentExcisesStartBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can reach the exception is tv_info_title.
    missingId: {
      id = R.id.tv_info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Casting the root enforces that the layout root is a ConstraintLayout.
      return new ExFragmentExcisesStartBinding((ConstraintLayout) rootView, infoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
