/*
 * Inflates the home_guide layout into a container supplied by the caller and keeps typed
 * references to fifteen views inside it: a plain background View, eight ImageViews, a Space, a
 * TextView and four ConstraintLayout Groups. Unlike the other holders in this package, inflate
 * always attaches the layout to parent and then binds parent itself. As a result, the root that
 * getRoot returns is the container, typed only as View. bind looks up each id in a fixed order and
 * throws with the name of the first one not found.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class HomeGuideBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, which may
   * also contain views that are not part of this layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideBg;

  @NonNull
  public final ImageView guideBigDino;

  /**
   * A Group draws nothing itself; setting its visibility or elevation applies to the views it
   * references in the enclosing ConstraintLayout.
   */
  @NonNull
  public final Group guideCommonGroup;

  @NonNull
  public final Space guideDinoGuideline;

  @NonNull
  public final ImageView guideFirstBottom;

  @NonNull
  public final Group guideFirstGroup;

  @NonNull
  public final ImageView guideFirstTop;

  @NonNull
  public final ImageView guideFourthCenter;

  @NonNull
  public final Group guideFourthGroup;

  @NonNull
  public final ImageView guideFourthRight;

  @NonNull
  public final TextView guideJump;

  @NonNull
  public final ImageView guideSecondCenter;

  @NonNull
  public final Group guideSecondGroup;

  @NonNull
  public final ImageView guideSecondRight;

  @NonNull
  public final ImageView homeGuideThird;

  /**
   * Private, with bind as its only caller; the argument order there must match, since the eight
   * ImageView parameters could be swapped without a compile error.
   */
  private HomeGuideBinding(@NonNull View rootView, @NonNull View guideBg,
      @NonNull ImageView guideBigDino, @NonNull Group guideCommonGroup,
      @NonNull Space guideDinoGuideline, @NonNull ImageView guideFirstBottom,
      @NonNull Group guideFirstGroup, @NonNull ImageView guideFirstTop,
      @NonNull ImageView guideFourthCenter, @NonNull Group guideFourthGroup,
      @NonNull ImageView guideFourthRight, @NonNull TextView guideJump,
      @NonNull ImageView guideSecondCenter, @NonNull Group guideSecondGroup,
      @NonNull ImageView guideSecondRight, @NonNull ImageView homeGuideThird) {
    this.rootView = rootView;
    this.guideBg = guideBg;
    this.guideBigDino = guideBigDino;
    this.guideCommonGroup = guideCommonGroup;
    this.guideDinoGuideline = guideDinoGuideline;
    this.guideFirstBottom = guideFirstBottom;
    this.guideFirstGroup = guideFirstGroup;
    this.guideFirstTop = guideFirstTop;
    this.guideFourthCenter = guideFourthCenter;
    this.guideFourthGroup = guideFourthGroup;
    this.guideFourthRight = guideFourthRight;
    this.guideJump = guideJump;
    this.guideSecondCenter = guideSecondCenter;
    this.guideSecondGroup = guideSecondGroup;
    this.guideSecondRight = guideSecondRight;
    this.homeGuideThird = homeGuideThird;
  }

  /**
   * After inflate this is the parent container rather than a view created from this layout, so
   * detaching it would detach the caller's whole container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout is always inflated into one and
   * bound through it.
   */
  @NonNull
  public static HomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at run time; the exception
    // message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent;
    // the returned view is not kept because bind works from parent.
    inflater.inflate(R.layout.home_guide, parent);
    // Binding parent means lookups search the whole container in child order. The new content is
    // added after existing children, so a duplicate id already present in parent would be found
    // before the one just inflated.
    return bind(parent);
  }

  /**
   * When called directly, the root must be a container holding the guide views rather than one of
   * them, since the root itself is never matched.
   */
  @NonNull
  public static HomeGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The first missing id in this order is the one reported; the lookups after it are not run.
      id = R.id.guide_bg;
      View guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.guide_big_dino;
      ImageView guideBigDino = ViewBindings.findChildViewById(rootView, id);
      if (guideBigDino == null) {
        break missingId;
      }

      id = R.id.guide_common_group;
      Group guideCommonGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideCommonGroup == null) {
        break missingId;
      }

      id = R.id.guide_dino_guideline;
      Space guideDinoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (guideDinoGuideline == null) {
        break missingId;
      }

      id = R.id.guide_first_bottom;
      ImageView guideFirstBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideFirstBottom == null) {
        break missingId;
      }

      id = R.id.guide_first_group;
      Group guideFirstGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideFirstGroup == null) {
        break missingId;
      }

      id = R.id.guide_first_top;
      ImageView guideFirstTop = ViewBindings.findChildViewById(rootView, id);
      if (guideFirstTop == null) {
        break missingId;
      }

      id = R.id.guide_fourth_center;
      ImageView guideFourthCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideFourthCenter == null) {
        break missingId;
      }

      id = R.id.guide_fourth_group;
      Group guideFourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideFourthGroup == null) {
        break missingId;
      }

      id = R.id.guide_fourth_right;
      ImageView guideFourthRight = ViewBindings.findChildViewById(rootView, id);
      if (guideFourthRight == null) {
        break missingId;
      }

      id = R.id.guide_jump;
      TextView guideJump = ViewBindings.findChildViewById(rootView, id);
      if (guideJump == null) {
        break missingId;
      }

      id = R.id.guide_second_center;
      ImageView guideSecondCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideSecondCenter == null) {
        break missingId;
      }

      id = R.id.guide_second_group;
      Group guideSecondGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideSecondGroup == null) {
        break missingId;
      }

      id = R.id.guide_second_right;
      ImageView guideSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (guideSecondRight == null) {
        break missingId;
      }

      id = R.id.home_guide_third;
      ImageView homeGuideThird = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideThird == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so a root of any View type is accepted.
      return new HomeGuideBinding(rootView, guideBg, guideBigDino, guideCommonGroup,
          guideDinoGuideline, guideFirstBottom, guideFirstGroup, guideFirstTop, guideFourthCenter,
          guideFourthGroup, guideFourthRight, guideJump, guideSecondCenter, guideSecondGroup,
          guideSecondRight, homeGuideThird);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
