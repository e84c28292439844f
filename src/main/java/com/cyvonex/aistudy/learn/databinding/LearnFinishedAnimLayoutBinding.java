/*
 * Binds the learn_finished_anim_layout layout to typed fields: one Lottie animation plus three
 * rows, each made of a LinearLayout parent, a TextView name and a RollingTextView number. Both
 * inflate overloads end in bind. bind resolves every child by ID in a fixed order and passes them
 * to the private constructor, so a binding exists only when all ten children were found. The first
 * ID that resolves to nothing stops the search and is reported by resource name in a
 * NullPointerException. All fields are final, so an instance stays tied to one view tree for its
 * whole life.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.view.RollingTextView;

public final class LearnFinishedAnimLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView finishLottie;

  /**
   * The first, second and third rows each have a name, num and parent field, and bind looks them
   * up row by row in that order.
   */
  @NonNull
  public final TextView firstName;

  @NonNull
  public final RollingTextView firstNum;

  @NonNull
  public final LinearLayout firstParent;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final RollingTextView secondNum;

  @NonNull
  public final LinearLayout secondParent;

  @NonNull
  public final TextView thirdName;

  @NonNull
  public final RollingTextView thirdNum;

  @NonNull
  public final LinearLayout thirdParent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private LearnFinishedAnimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView finishLottie, @NonNull TextView firstName,
      @NonNull RollingTextView firstNum, @NonNull LinearLayout firstParent,
      @NonNull TextView secondName, @NonNull RollingTextView secondNum,
      @NonNull LinearLayout secondParent, @NonNull TextView thirdName,
      @NonNull RollingTextView thirdNum, @NonNull LinearLayout thirdParent) {
    this.rootView = rootView;
    this.finishLottie = finishLottie;
    this.firstName = firstName;
    this.firstNum = firstNum;
    this.firstParent = firstParent;
    this.secondName = secondName;
    this.secondNum = secondNum;
    this.secondParent = secondParent;
    this.thirdName = thirdName;
    this.thirdNum = thirdNum;
    this.thirdParent = thirdParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached and layout_ attributes on its
   * root element are not turned into layout params; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LearnFinishedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnFinishedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attaching is always deferred by passing false here and is done explicitly below.
    View root = inflater.inflate(R.layout.learn_finished_anim_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnFinishedAnimLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the labelled block is left with
    // this still set, so the message after the block names exactly the missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the exception; the only
    // other way out of the block is the return itself.
    missingId: {
      // Lookups run in a fixed order, so if for example both first_num and third_name are absent,
      // only first_num is reported.
      id = R.id.finish_lottie;
      LottieAnimationView finishLottie = ViewBindings.findChildViewById(rootView, id);
      if (finishLottie == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_num;
      RollingTextView firstNum = ViewBindings.findChildViewById(rootView, id);
      if (firstNum == null) {
        break missingId;
      }

      id = R.id.first_parent;
      LinearLayout firstParent = ViewBindings.findChildViewById(rootView, id);
      if (firstParent == null) {
        break missingId;
      }

      id = R.id.second_name;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.second_num;
      RollingTextView secondNum = ViewBindings.findChildViewById(rootView, id);
      if (secondNum == null) {
        break missingId;
      }

      id = R.id.second_parent;
      LinearLayout secondParent = ViewBindings.findChildViewById(rootView, id);
      if (secondParent == null) {
        break missingId;
      }

      id = R.id.third_name;
      TextView thirdName = ViewBindings.findChildViewById(rootView, id);
      if (thirdName == null) {
        break missingId;
      }

      id = R.id.third_num;
      RollingTextView thirdNum = ViewBindings.findChildViewById(rootView, id);
      if (thirdNum == null) {
        break missingId;
      }

      id = R.id.third_parent;
      LinearLayout thirdParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and this can
      // only happen after all ten children were found.
      return new LearnFinishedAnimLayoutBinding((ConstraintLayout) rootView, finishLottie,
          firstName, firstNum, firstParent, secondName, secondNum, secondParent, thirdName,
          thirdNum, thirdParent);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which is appended to
    // the message instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
