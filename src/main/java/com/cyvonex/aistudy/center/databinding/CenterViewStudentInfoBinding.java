/*
 * Binds the student info layout, together with a nested item block that is handled by
 * CenterViewStudentInfoItemBinding. bind resolves four images, then the container with id
 * linear_item, which it passes to the nested binding's bind, then a RecyclerView and three text
 * views. The nested binding is stored as itemBinding, so its rows are reached through
 * itemBinding's fields rather than directly on this class. A failure can therefore come from two
 * places: this class's own id chain, or the inner bind while it resolves the item rows.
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

public final class CenterViewStudentInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgVip;

  /**
   * Wraps the linear_item container, and itemBinding.getRoot() returns that same container.
   */
  @NonNull
  public final CenterViewStudentInfoItemBinding itemBinding;

  @NonNull
  public final RecyclerView recyclerLearn;

  @NonNull
  public final TextView tvLearnHint;

  @NonNull
  public final TextView tvStudentHint;

  @NonNull
  public final TextView tvStudentName;

  private CenterViewStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEdit, @NonNull ImageView imgGender, @NonNull ImageView imgIcon,
      @NonNull ImageView imgVip, @NonNull CenterViewStudentInfoItemBinding itemBinding,
      @NonNull RecyclerView recyclerLearn, @NonNull TextView tvLearnHint,
      @NonNull TextView tvStudentHint, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.imgGender = imgGender;
    this.imgIcon = imgIcon;
    this.imgVip = imgVip;
    this.itemBinding = itemBinding;
    this.recyclerLearn = recyclerLearn;
    this.tvLearnHint = tvLearnHint;
    this.tvStudentHint = tvStudentHint;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterViewStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, which leaves the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterViewStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the inflated root that bind needs.
    View root = inflater.inflate(R.layout.center_view_student_info, parent, false);
    if (attachToParent) {
      // A null parent together with a true flag fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterViewStudentInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.linear_item;
      // The container is fetched as a plain View because the nested bind casts it and looks up the
      // rows itself.
      View linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }
      // If one of the item rows is missing, the nested bind throws its own exception naming the
      // inner id, which this method does not catch, so the lookups from recycler_learn onward
      // never run.
      CenterViewStudentInfoItemBinding itemBinding = CenterViewStudentInfoItemBinding.bind(linearItem);

      id = R.id.recycler_learn;
      RecyclerView recyclerLearn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLearn == null) {
        break missingId;
      }

      id = R.id.tv_learn_hint;
      TextView tvLearnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnHint == null) {
        break missingId;
      }

      id = R.id.tv_student_hint;
      TextView tvStudentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentHint == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Needs the layout's top element to be a ConstraintLayout, or this cast throws.
      return new CenterViewStudentInfoBinding((ConstraintLayout) rootView, imgEdit, imgGender,
          imgIcon, imgVip, itemBinding, recyclerLearn, tvLearnHint, tvStudentHint, tvStudentName);
    }
    // Only ids from this class reach this point; for example, with recycler_learn missing, id
    // still holds R.id.recycler_learn when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
