/*
 * Binds custom_level_view, a ConstraintLayout root around a single RecyclerView. The inflate
 * overloads create the layout and hand the root to bind. bind finds the RecyclerView by id and
 * wraps both views in a holder that never changes; callers set up the list through
 * customLevelRecyclerView.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class CustomLevelViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customLevelRecyclerView;

  private CustomLevelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customLevelRecyclerView) {
    this.rootView = rootView;
    this.customLevelRecyclerView = customLevelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLevelViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.custom_level_recyclerView;
      RecyclerView customLevelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customLevelRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException even
      // though the RecyclerView was found.
      return new CustomLevelViewBinding((ConstraintLayout) rootView, customLevelRecyclerView);
    }
    // With only one lookup, id here is always custom_level_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
