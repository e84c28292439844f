/*
 * Binds the item_course_grid layout, whose root is a LinearLayout, to five child views: a cover
 * image, a FrameLayout and three TextViews. inflate creates the tree and hands it to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find.
 * A root that is not a LinearLayout fails the final cast with ClassCastException.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class ItemCourseGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names do not follow the ids: iv_course_cover maps to courseCover, tv_course_name to
   * courseNameText, tv_status to statusText and tv_type to typeText; only mask_view maps plainly
   * to maskView.
   */
  @NonNull
  public final ImageView courseCover;

  @NonNull
  public final FrameLayout maskView;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so only bind builds it, and only once every child has been found non-null.
   */
  private ItemCourseGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseCover,
      @NonNull FrameLayout maskView, @NonNull TextView courseNameText,
      @NonNull TextView statusText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.courseCover = courseCover;
    this.maskView = maskView;
    this.courseNameText = courseNameText;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_course_grid, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    // A break leaves with id set to the lookup that failed, skipping the return.
    missingId: {
      // Alphabetical by id name: if both iv_course_cover and tv_type are missing, iv_course_cover
      // is the one reported.
      id = R.id.iv_course_cover;
      ImageView courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.mask_view;
      FrameLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast here, after all five lookups, so a wrong root type surfaces only when
      // every child exists.
      return new ItemCourseGridBinding((LinearLayout) rootView, courseCover, maskView,
          courseNameText, statusText, typeText);
    }
    // Converts the failed id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
