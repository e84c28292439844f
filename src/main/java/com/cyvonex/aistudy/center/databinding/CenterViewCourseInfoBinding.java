/*
 * Wraps the inflated course info layout, whose ConstraintLayout root holds a title image, a
 * RecyclerView and two text views. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each child by id once and keeps it in a final field, so later code reaches the views
 * through these fields without searching the tree again.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.center.R;

public final class CenterViewCourseInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvHint;

  private CenterViewCourseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContact, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.recyclerView = recyclerView;
    this.tvContact = tvContact;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static CenterViewCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterViewCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while the false flag
    // keeps the return value the inflated root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.center_view_course_info, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterViewCourseInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, and a root of another type
      // fails here with a ClassCastException.
      return new CenterViewCourseInfoBinding((ConstraintLayout) rootView, imgTitle, recyclerView,
          tvContact, tvHint);
    }
    // Only the first missing id is reported: with tv_contact and tv_hint both absent, the block is
    // left at tv_contact and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
