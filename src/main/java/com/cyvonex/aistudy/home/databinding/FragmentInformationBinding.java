/*
 * Gives typed access to the views of the fragment_information layout: an edit field, three image
 * views, a space, three text views and two plain views, with the root layout also exposed as
 * container. The inflate overloads build the view tree and pass its root to bind, which looks up
 * every required child by id and either returns a fully populated instance or throws. Once
 * constructed, the fields are final and all point into the one tree held by rootView, so the
 * binding lives exactly as long as that tree is in use.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editName;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivNextBtn;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvSelectBirthday;

  @NonNull
  public final TextView tvSelectGrade;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private FragmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editName, @NonNull ConstraintLayout container, @NonNull ImageView ivBoy,
      @NonNull ImageView ivGirl, @NonNull ImageView ivNextBtn, @NonNull Space rightSpace,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvSelectBirthday,
      @NonNull TextView tvSelectGrade, @NonNull View viewTop1, @NonNull View viewTop2) {
    this.rootView = rootView;
    this.editName = editName;
    this.container = container;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.ivNextBtn = ivNextBtn;
    this.rightSpace = rightSpace;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSelectBirthday = tvSelectBirthday;
    this.tvSelectGrade = tvSelectGrade;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params generated from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only supplies layout params; attaching happens
    // separately below, and passing attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that when a break leaves the labeled block it still holds
    // the id that failed; for example, if edit_name is found but iv_boy is not, the second break
    // fires with id equal to R.id.iv_boy and the message names that resource.
    int id;
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_next_btn;
      ImageView ivNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivNextBtn == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
      // before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_birthday;
      TextView tvSelectBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBirthday == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      TextView tvSelectGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      id = R.id.view_top1;
      View viewTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.view_top2;
      View viewTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop2 == null) {
        break missingId;
      }

      return new FragmentInformationBinding((ConstraintLayout) rootView, editName, container, ivBoy,
          ivGirl, ivNextBtn, rightSpace, tvInfoTitle, tvSelectBirthday, tvSelectGrade, viewTop1,
          viewTop2);
    }
    // Reached only through a break, and turns the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
