/*
 * Looks up the views of the learn_book_view layout once and holds them as typed final fields, so
 * callers can reach each child without searching the tree again. Either inflate overload builds
 * the view tree and passes its root to bind, and bind can also be called directly on a tree that
 * already exists. bind fetches each required child by id and constructs the holder only when all
 * of them are found; otherwise it throws, naming the first missing id. No other state is kept, and
 * every field stays fixed after construction.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.R;

import net.center.blurview.ShapeBlurView;

/**
 * Each instance ties one inflated tree to its root plus seventeen identified children, and
 * instances come only from bind.
 */
public final class LearnBookViewBinding implements ViewBinding {
  /**
   * The tree's root, as passed to bind and cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blur;

  @NonNull
  public final RecyclerView bookLeftList;

  @NonNull
  public final ConstraintLayout bookParent;

  @NonNull
  public final RecyclerView bookRightList;

  @NonNull
  public final LottieAnimationView dinoLottie;

  @NonNull
  public final ImageView learnBg;

  @NonNull
  public final Guideline leftListEndGuideline;

  @NonNull
  public final Guideline leftListStartGuideline;

  @NonNull
  public final Guideline leftSpace;

  @NonNull
  public final Guideline listBottomGuideline;

  @NonNull
  public final TextView listName;

  @NonNull
  public final Guideline rightListEndGuideline;

  @NonNull
  public final Guideline rightListStartGuideline;

  @NonNull
  public final Guideline rightSpace;

  @NonNull
  public final ImageView teacherAvtar;

  @NonNull
  public final LinearLayout teacherPhoneParent;

  @NonNull
  public final Space teacherSpace;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * children is null.
   */
  private LearnBookViewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeBlurView blur,
      @NonNull RecyclerView bookLeftList, @NonNull ConstraintLayout bookParent,
      @NonNull RecyclerView bookRightList, @NonNull LottieAnimationView dinoLottie,
      @NonNull ImageView learnBg, @NonNull Guideline leftListEndGuideline,
      @NonNull Guideline leftListStartGuideline, @NonNull Guideline leftSpace,
      @NonNull Guideline listBottomGuideline, @NonNull TextView listName,
      @NonNull Guideline rightListEndGuideline, @NonNull Guideline rightListStartGuideline,
      @NonNull Guideline rightSpace, @NonNull ImageView teacherAvtar,
      @NonNull LinearLayout teacherPhoneParent, @NonNull Space teacherSpace) {
    this.rootView = rootView;
    this.blur = blur;
    this.bookLeftList = bookLeftList;
    this.bookParent = bookParent;
    this.bookRightList = bookRightList;
    this.dinoLottie = dinoLottie;
    this.learnBg = learnBg;
    this.leftListEndGuideline = leftListEndGuideline;
    this.leftListStartGuideline = leftListStartGuideline;
    this.leftSpace = leftSpace;
    this.listBottomGuideline = listBottomGuideline;
    this.listName = listName;
    this.rightListEndGuideline = rightListEndGuideline;
    this.rightListStartGuideline = rightListStartGuideline;
    this.rightSpace = rightSpace;
    this.teacherAvtar = teacherAvtar;
    this.teacherPhoneParent = teacherPhoneParent;
    this.teacherSpace = teacherSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LearnBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, so the value returned is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.learn_book_view, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing child is reported even though the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent, and ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static LearnBookViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so a null result breaks out with id still naming
    // that view for the message. Lookups stop at the first miss: if book_parent is absent, blur
    // and book_left_list are found, id is left at R.id.book_parent, and the fourteen later views
    // are never searched.
    missingId: {
      id = R.id.blur;
      // findChildViewById searches below rootView, and the result takes the type of its target, so
      // a view of another class under this id fails with ClassCastException.
      ShapeBlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.book_left_list;
      RecyclerView bookLeftList = ViewBindings.findChildViewById(rootView, id);
      if (bookLeftList == null) {
        break missingId;
      }

      id = R.id.book_parent;
      ConstraintLayout bookParent = ViewBindings.findChildViewById(rootView, id);
      if (bookParent == null) {
        break missingId;
      }

      id = R.id.book_right_list;
      RecyclerView bookRightList = ViewBindings.findChildViewById(rootView, id);
      if (bookRightList == null) {
        break missingId;
      }

      id = R.id.dino_lottie;
      LottieAnimationView dinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }

      id = R.id.learn_bg;
      ImageView learnBg = ViewBindings.findChildViewById(rootView, id);
      if (learnBg == null) {
        break missingId;
      }

      id = R.id.left_list_end_guideline;
      Guideline leftListEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftListEndGuideline == null) {
        break missingId;
      }

      id = R.id.left_list_start_guideline;
      Guideline leftListStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftListStartGuideline == null) {
        break missingId;
      }

      id = R.id.left_space;
      Guideline leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.list_bottom_guideline;
      Guideline listBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (listBottomGuideline == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.right_list_end_guideline;
      Guideline rightListEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightListEndGuideline == null) {
        break missingId;
      }

      id = R.id.right_list_start_guideline;
      Guideline rightListStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightListStartGuideline == null) {
        break missingId;
      }

      id = R.id.right_space;
      Guideline rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.teacher_avtar;
      ImageView teacherAvtar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvtar == null) {
        break missingId;
      }

      id = R.id.teacher_phone_parent;
      LinearLayout teacherPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (teacherPhoneParent == null) {
        break missingId;
      }

      id = R.id.teacher_space;
      Space teacherSpace = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpace == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, so a wrong root type is reported only
      // after every child has been found.
      return new LearnBookViewBinding((ConstraintLayout) rootView, blur, bookLeftList, bookParent,
          bookRightList, dinoLottie, learnBg, leftListEndGuideline, leftListStartGuideline,
          leftSpace, listBottomGuideline, listName, rightListEndGuideline, rightListStartGuideline,
          rightSpace, teacherAvtar, teacherPhoneParent, teacherSpace);
    }
    // Turns the failing id into its package-qualified resource name, such as one ending in
    // id/blur, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
