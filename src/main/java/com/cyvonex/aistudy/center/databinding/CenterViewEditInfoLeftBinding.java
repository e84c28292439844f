/*
 * Binds the left-hand edit info layout, whose ConstraintLayout root holds a name EditText with its
 * label, an icon, two guidelines, and a layoutSex container with linearSexBoy and linearSexGirl
 * rows and their text views. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up all eleven children by id in a fixed order and fails on the first one that is
 * absent. The resulting object only holds references: it adds no listeners and sets no text, so
 * any input or selection handling is done by the code that uses these fields.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.center.R;

public final class CenterViewEditInfoLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edName;

  /**
   * Guidelines are invisible ConstraintLayout helpers that only position other views, but they are
   * still required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView imgIcon;

  /**
   * These three fields are typed LinearLayoutCompat, so the layout elements with these ids must be
   * that class or a subclass, or the generic lookup fails with a ClassCastException when its
   * result is assigned.
   */
  @NonNull
  public final LinearLayoutCompat layoutSex;

  @NonNull
  public final LinearLayoutCompat linearSexBoy;

  @NonNull
  public final LinearLayoutCompat linearSexGirl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexBoy;

  @NonNull
  public final TextView tvSexGirl;

  private CenterViewEditInfoLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edName, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView imgIcon, @NonNull LinearLayoutCompat layoutSex,
      @NonNull LinearLayoutCompat linearSexBoy, @NonNull LinearLayoutCompat linearSexGirl,
      @NonNull TextView tvName, @NonNull TextView tvSex, @NonNull TextView tvSexBoy,
      @NonNull TextView tvSexGirl) {
    this.rootView = rootView;
    this.edName = edName;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.imgIcon = imgIcon;
    this.layoutSex = layoutSex;
    this.linearSexBoy = linearSexBoy;
    this.linearSexGirl = linearSexGirl;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSexBoy = tvSexBoy;
    this.tvSexGirl = tvSexGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterViewEditInfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterViewEditInfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated, and attachment is done
    // separately below so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.center_view_edit_info_left, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterViewEditInfoLeftBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ed_name is checked first, so it is the id named when it and later ids are missing
      // together.
      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      LinearLayoutCompat layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.linear_sex_boy;
      LinearLayoutCompat linearSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (linearSexBoy == null) {
        break missingId;
      }

      id = R.id.linear_sex_girl;
      LinearLayoutCompat linearSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (linearSexGirl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_boy;
      TextView tvSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvSexBoy == null) {
        break missingId;
      }

      id = R.id.tv_sex_girl;
      TextView tvSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvSexGirl == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to pass, because the root is not
      // found by id but is taken as given.
      return new CenterViewEditInfoLeftBinding((ConstraintLayout) rootView, edName, guideLeft,
          guideRight, imgIcon, layoutSex, linearSexBoy, linearSexGirl, tvName, tvSex, tvSexBoy,
          tvSexGirl);
    }
    // getResourceName turns the numeric id into its resource name for the message; if tv_sex_girl
    // alone is absent, every earlier lookup passes and the exception names tv_sex_girl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
