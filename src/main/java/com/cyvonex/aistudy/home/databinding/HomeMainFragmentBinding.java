/*
 * Holds typed references to the views of the home_main_fragment layout, so callers reach them
 * without findViewById. Either inflate overload builds the tree from R.layout.home_main_fragment
 * and passes its root to bind. bind looks up all 27 required children by id, in a fixed order. It
 * stops at the first child that is absent and throws a NullPointerException naming that id.
 * Otherwise it hands the root and every child to the private constructor. The fields are final and
 * set once, so a binding always points at the tree it was bound to, and a new tree needs a new
 * call to bind.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.record.AIChatRecordView;
import com.melderio.cyvonex.engine.business.record.AudioIconRetryView;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.IrregularCornerRelativeLayout;
import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.ui.HomeCourseView;

/**
 * Meets the ViewBinding contract by keeping the bound tree's top view and returning it from
 * getRoot.
 */
public final class HomeMainFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AudioIconRetryView audioRetryIcon;

  /**
   * A Space draws nothing and only takes up layout room, so changes to it show only through where
   * its neighbours end up.
   */
  @NonNull
  public final Space customBigSpace;

  @NonNull
  public final LottieAnimationView dinoLottie;

  @NonNull
  public final Space dinoMarginEndSpace;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility or elevation
   * applies to the views it references in the layout XML.
   */
  @NonNull
  public final Group homeCommonCardParent;

  @NonNull
  public final ImageView homeContinueShakeIcon;

  /**
   * Required like every other child: a view with visibility GONE is still found by id, but
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final HomeCourseView homeCourseCardView;

  /**
   * One of four IrregularCornerRelativeLayout fields, each paired with an ImageView whose id adds
   * _img, e.g. home_course_continue and home_course_continue_img; the pairing is by name only
   * here.
   */
  @NonNull
  public final IrregularCornerRelativeLayout homeCourseContinue;

  @NonNull
  public final ImageView homeCourseContinueImg;

  @NonNull
  public final IrregularCornerRelativeLayout homeCourseCustomBig;

  @NonNull
  public final ImageView homeCourseCustomBigImg;

  @NonNull
  public final IrregularCornerRelativeLayout homeCourseCustomSmall;

  @NonNull
  public final ImageView homeCourseCustomSmallImg;

  @NonNull
  public final IrregularCornerRelativeLayout homeCourseMap;

  @NonNull
  public final ImageView homeCourseMapImg;

  @NonNull
  public final RelativeLayout homeCustomParent;

  @NonNull
  public final TextView homeCustomTvName;

  @NonNull
  public final CommonErrorView homeErrorView;

  @NonNull
  public final TextView homePopText;

  /**
   * A ScrollView takes at most one direct child; both it and homePopText are found anywhere under
   * the root, so this class does not tie the two together.
   */
  @NonNull
  public final ScrollView homePopTextScroll;

  @NonNull
  public final AIChatRecordView homeRecordView;

  /**
   * A nested ConstraintLayout, distinct from rootView even though the two share the type.
   */
  @NonNull
  public final ConstraintLayout homeSuccessView;

  @NonNull
  public final ImageView homeUserHistory;

  @NonNull
  public final ImageView homeUserPhoto;

  @NonNull
  public final ImageView imageGong;

  @NonNull
  public final Space scrollMarginSpace;

  @NonNull
  public final ImageView userVipIcon;

  private HomeMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioIconRetryView audioRetryIcon, @NonNull Space customBigSpace,
      @NonNull LottieAnimationView dinoLottie, @NonNull Space dinoMarginEndSpace,
      @NonNull Group homeCommonCardParent, @NonNull ImageView homeContinueShakeIcon,
      @NonNull HomeCourseView homeCourseCardView,
      @NonNull IrregularCornerRelativeLayout homeCourseContinue,
      @NonNull ImageView homeCourseContinueImg,
      @NonNull IrregularCornerRelativeLayout homeCourseCustomBig,
      @NonNull ImageView homeCourseCustomBigImg,
      @NonNull IrregularCornerRelativeLayout homeCourseCustomSmall,
      @NonNull ImageView homeCourseCustomSmallImg,
      @NonNull IrregularCornerRelativeLayout homeCourseMap, @NonNull ImageView homeCourseMapImg,
      @NonNull RelativeLayout homeCustomParent, @NonNull TextView homeCustomTvName,
      @NonNull CommonErrorView homeErrorView, @NonNull TextView homePopText,
      @NonNull ScrollView homePopTextScroll, @NonNull AIChatRecordView homeRecordView,
      @NonNull ConstraintLayout homeSuccessView, @NonNull ImageView homeUserHistory,
      @NonNull ImageView homeUserPhoto, @NonNull ImageView imageGong,
      @NonNull Space scrollMarginSpace, @NonNull ImageView userVipIcon) {
    this.rootView = rootView;
    this.audioRetryIcon = audioRetryIcon;
    this.customBigSpace = customBigSpace;
    this.dinoLottie = dinoLottie;
    this.dinoMarginEndSpace = dinoMarginEndSpace;
    this.homeCommonCardParent = homeCommonCardParent;
    this.homeContinueShakeIcon = homeContinueShakeIcon;
    this.homeCourseCardView = homeCourseCardView;
    this.homeCourseContinue = homeCourseContinue;
    this.homeCourseContinueImg = homeCourseContinueImg;
    this.homeCourseCustomBig = homeCourseCustomBig;
    this.homeCourseCustomBigImg = homeCourseCustomBigImg;
    this.homeCourseCustomSmall = homeCourseCustomSmall;
    this.homeCourseCustomSmallImg = homeCourseCustomSmallImg;
    this.homeCourseMap = homeCourseMap;
    this.homeCourseMapImg = homeCourseMapImg;
    this.homeCustomParent = homeCustomParent;
    this.homeCustomTvName = homeCustomTvName;
    this.homeErrorView = homeErrorView;
    this.homePopText = homePopText;
    this.homePopTextScroll = homePopTextScroll;
    this.homeRecordView = homeRecordView;
    this.homeSuccessView = homeSuccessView;
    this.homeUserHistory = homeUserHistory;
    this.homeUserPhoto = homeUserPhoto;
    this.imageGong = imageGong;
    this.scrollMarginSpace = scrollMarginSpace;
    this.userVipIcon = userVipIcon;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams until the view
   * is later added to a container.
   */
  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view; the add happens next, and only when asked.
    View root = inflater.inflate(R.layout.home_main_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing the root may already sit in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all required ids, not only one this
   * class inflated. A root of another type fails the cast at the return with ClassCastException,
   * and only after every lookup has succeeded.
   */
  @NonNull
  public static HomeMainFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    // break missingId skips the rest of the block, including the return. Control lands on the
    // throw with id still holding the id just tried.
    missingId: {
      // Lookups follow the alphabetical order of the id names, which decides which id is reported
      // when several are missing: with dino_lottie and image_gong both absent, bind stops at
      // dino_lottie.
      id = R.id.audio_retry_icon;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id. The result is cast to the variable's type, so a view of another
      // class with this id raises ClassCastException here instead of breaking out.
      AudioIconRetryView audioRetryIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioRetryIcon == null) {
        break missingId;
      }

      id = R.id.custom_big_space;
      Space customBigSpace = ViewBindings.findChildViewById(rootView, id);
      if (customBigSpace == null) {
        break missingId;
      }

      id = R.id.dino_lottie;
      LottieAnimationView dinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }

      id = R.id.dino_margin_end_space;
      Space dinoMarginEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (dinoMarginEndSpace == null) {
        break missingId;
      }

      id = R.id.home_common_card_parent;
      // Group extends View, so it is found by id the same way as the visible views.
      Group homeCommonCardParent = ViewBindings.findChildViewById(rootView, id);
      if (homeCommonCardParent == null) {
        break missingId;
      }

      id = R.id.home_continue_shake_icon;
      ImageView homeContinueShakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeContinueShakeIcon == null) {
        break missingId;
      }

      id = R.id.home_course_card_view;
      HomeCourseView homeCourseCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseCardView == null) {
        break missingId;
      }

      id = R.id.home_course_continue;
      IrregularCornerRelativeLayout homeCourseContinue = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseContinue == null) {
        break missingId;
      }

      id = R.id.home_course_continue_img;
      ImageView homeCourseContinueImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseContinueImg == null) {
        break missingId;
      }

      id = R.id.home_course_custom_big;
      IrregularCornerRelativeLayout homeCourseCustomBig = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseCustomBig == null) {
        break missingId;
      }

      id = R.id.home_course_custom_big_img;
      ImageView homeCourseCustomBigImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseCustomBigImg == null) {
        break missingId;
      }

      id = R.id.home_course_custom_small;
      IrregularCornerRelativeLayout homeCourseCustomSmall = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseCustomSmall == null) {
        break missingId;
      }

      id = R.id.home_course_custom_small_img;
      ImageView homeCourseCustomSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseCustomSmallImg == null) {
        break missingId;
      }

      id = R.id.home_course_map;
      IrregularCornerRelativeLayout homeCourseMap = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseMap == null) {
        break missingId;
      }

      id = R.id.home_course_map_img;
      ImageView homeCourseMapImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseMapImg == null) {
        break missingId;
      }

      id = R.id.home_custom_parent;
      RelativeLayout homeCustomParent = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomParent == null) {
        break missingId;
      }

      id = R.id.home_custom_tv_name;
      TextView homeCustomTvName = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomTvName == null) {
        break missingId;
      }

      id = R.id.home_error_view;
      CommonErrorView homeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorView == null) {
        break missingId;
      }

      id = R.id.home_pop_text;
      TextView homePopText = ViewBindings.findChildViewById(rootView, id);
      if (homePopText == null) {
        break missingId;
      }

      id = R.id.home_pop_text_scroll;
      ScrollView homePopTextScroll = ViewBindings.findChildViewById(rootView, id);
      if (homePopTextScroll == null) {
        break missingId;
      }

      id = R.id.home_record_view;
      AIChatRecordView homeRecordView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecordView == null) {
        break missingId;
      }

      id = R.id.home_success_view;
      ConstraintLayout homeSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (homeSuccessView == null) {
        break missingId;
      }

      id = R.id.home_user_history;
      ImageView homeUserHistory = ViewBindings.findChildViewById(rootView, id);
      if (homeUserHistory == null) {
        break missingId;
      }

      id = R.id.home_user_photo;
      ImageView homeUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (homeUserPhoto == null) {
        break missingId;
      }

      id = R.id.image_gong;
      ImageView imageGong = ViewBindings.findChildViewById(rootView, id);
      if (imageGong == null) {
        break missingId;
      }

      id = R.id.scroll_margin_space;
      Space scrollMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (scrollMarginSpace == null) {
        break missingId;
      }

      id = R.id.user_vip_icon;
      ImageView userVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userVipIcon == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each null case broke out above.
      return new HomeMainFragmentBinding((ConstraintLayout) rootView, audioRetryIcon,
          customBigSpace, dinoLottie, dinoMarginEndSpace, homeCommonCardParent,
          homeContinueShakeIcon, homeCourseCardView, homeCourseContinue, homeCourseContinueImg,
          homeCourseCustomBig, homeCourseCustomBigImg, homeCourseCustomSmall,
          homeCourseCustomSmallImg, homeCourseMap, homeCourseMapImg, homeCustomParent,
          homeCustomTvName, homeErrorView, homePopText, homePopTextScroll, homeRecordView,
          homeSuccessView, homeUserHistory, homeUserPhoto, imageGong, scrollMarginSpace,
          userVipIcon);
    }
    // Reached only through a break. getResourceName turns the int id into the form
    // package:id/name, e.g. a missing dino_lottie gives a message ending in :id/dino_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause or try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
