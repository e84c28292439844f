/*
 * Binds the home_custom_course layout to typed references: the ConstraintLayout root plus
 * twenty-four child views of many kinds, including custom course, record and error views, a
 * RecyclerView, a ScrollView and a LottieAnimationView. The inflate overloads build the tree and
 * hand its root to bind. bind looks up every child by id in a fixed order and then either builds
 * the holder through the private constructor or throws on the first id it cannot find. After that
 * nothing is looked up again, so callers reach views only through the final fields and getRoot,
 * all tied to the one tree that was bound.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.record.AIChatRecordView;
import com.melderio.cyvonex.engine.business.record.AudioIconRetryView;
import com.melderio.cyvonex.engine.business.widget.BalanceBar;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.cyvonex.aistudy.course.ui.CustomConfirmView;
import com.cyvonex.aistudy.course.ui.CustomLevelView;
import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.ui.HomeCourseView;

/**
 * Fields are final and set once, so a holder always refers to the single tree it was bound to;
 * binding a different tree means calling bind again and getting a new holder.
 */
public final class HomeCustomCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every field here, never null: the constructor is reached only after all twenty-four
   * lookups in bind have returned a view.
   */
  @NonNull
  public final AudioIconRetryView audioIconRetry;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomConfirmView customConfirmParent;

  @NonNull
  public final CommonErrorView customErrorView;

  @NonNull
  public final RelativeLayout customGoParent;

  @NonNull
  public final RelativeLayout customHistoryEnter;

  @NonNull
  public final TextView customHistoryTv;

  @NonNull
  public final TextView customLastStep;

  @NonNull
  public final CustomLevelView customLevelParent;

  @NonNull
  public final BalanceBar customMemberEnter;

  @NonNull
  public final TextView customNextStep;

  @NonNull
  public final Space customPopSizeSpace;

  @NonNull
  public final LinearLayout customStepBtnParent;

  /**
   * A ConstraintLayout nested below the root, and so a different object from rootView, because
   * lookups never match the root itself.
   */
  @NonNull
  public final ConstraintLayout customSuccessView;

  @NonNull
  public final TextView customTopicBtnName;

  @NonNull
  public final RecyclerView customTopicList;

  @NonNull
  public final TextView customTopicName;

  @NonNull
  public final LottieAnimationView dinoLottie;

  @NonNull
  public final Space dinoMarginEndSpace;

  @NonNull
  public final LinearLayout enterParent;

  @NonNull
  public final HomeCourseView homeCourseCardView;

  @NonNull
  public final TextView homePopText;

  @NonNull
  public final ScrollView homePopTextScroll;

  @NonNull
  public final AIChatRecordView homeRecordView;

  /**
   * Private, so bind is the only way to build a holder. Several parameters share a type (TextView,
   * RelativeLayout, LinearLayout, Space), so swapping two of them in the call in bind would still
   * compile while pointing fields at the wrong views.
   */
  private HomeCustomCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioIconRetryView audioIconRetry, @NonNull ImageView back,
      @NonNull CustomConfirmView customConfirmParent, @NonNull CommonErrorView customErrorView,
      @NonNull RelativeLayout customGoParent, @NonNull RelativeLayout customHistoryEnter,
      @NonNull TextView customHistoryTv, @NonNull TextView customLastStep,
      @NonNull CustomLevelView customLevelParent, @NonNull BalanceBar customMemberEnter,
      @NonNull TextView customNextStep, @NonNull Space customPopSizeSpace,
      @NonNull LinearLayout customStepBtnParent, @NonNull ConstraintLayout customSuccessView,
      @NonNull TextView customTopicBtnName, @NonNull RecyclerView customTopicList,
      @NonNull TextView customTopicName, @NonNull LottieAnimationView dinoLottie,
      @NonNull Space dinoMarginEndSpace, @NonNull LinearLayout enterParent,
      @NonNull HomeCourseView homeCourseCardView, @NonNull TextView homePopText,
      @NonNull ScrollView homePopTextScroll, @NonNull AIChatRecordView homeRecordView) {
    this.rootView = rootView;
    this.audioIconRetry = audioIconRetry;
    this.back = back;
    this.customConfirmParent = customConfirmParent;
    this.customErrorView = customErrorView;
    this.customGoParent = customGoParent;
    this.customHistoryEnter = customHistoryEnter;
    this.customHistoryTv = customHistoryTv;
    this.customLastStep = customLastStep;
    this.customLevelParent = customLevelParent;
    this.customMemberEnter = customMemberEnter;
    this.customNextStep = customNextStep;
    this.customPopSizeSpace = customPopSizeSpace;
    this.customStepBtnParent = customStepBtnParent;
    this.customSuccessView = customSuccessView;
    this.customTopicBtnName = customTopicBtnName;
    this.customTopicList = customTopicList;
    this.customTopicName = customTopicName;
    this.dinoLottie = dinoLottie;
    this.dinoMarginEndSpace = dinoMarginEndSpace;
    this.enterParent = enterParent;
    this.homeCourseCardView = homeCourseCardView;
    this.homePopText = homePopText;
    this.homePopTextScroll = homePopTextScroll;
    this.homeRecordView = homeRecordView;
  }

  /**
   * Returns the same root instance for the life of the holder; after the one-argument inflate,
   * this is the view the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays
   * unattached.
   */
  @NonNull
  public static HomeCustomCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView is called
   * on it.
   */
  @NonNull
  public static HomeCustomCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params of the
    // parent's type from the root's attributes without adding the view; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.home_custom_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the listed ids, whether it was freshly inflated or is
   * already on screen. ViewBindings.findChildViewById searches the root's children and their
   * descendants, not the root itself.
   */
  @NonNull
  public static HomeCustomCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The block can only be left by a break, because its last statement returns; every break skips
    // the return and lands on the exception code below.
    missingId: {
      // Lookups run in this order, and the first failure stops the rest. For example, if both back
      // and custom_go_parent are absent, id still holds R.id.back when the break runs, so back is
      // the one named.
      id = R.id.audio_retry_icon;
      // The result is assigned to the declared type without an explicit cast; a view with this id
      // but of another class fails with ClassCastException rather than the missing-view message.
      AudioIconRetryView audioIconRetry = ViewBindings.findChildViewById(rootView, id);
      if (audioIconRetry == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.custom_confirm_parent;
      CustomConfirmView customConfirmParent = ViewBindings.findChildViewById(rootView, id);
      if (customConfirmParent == null) {
        break missingId;
      }

      id = R.id.custom_error_view;
      CommonErrorView customErrorView = ViewBindings.findChildViewById(rootView, id);
      if (customErrorView == null) {
        break missingId;
      }

      id = R.id.custom_go_parent;
      RelativeLayout customGoParent = ViewBindings.findChildViewById(rootView, id);
      if (customGoParent == null) {
        break missingId;
      }

      id = R.id.custom_history_enter;
      RelativeLayout customHistoryEnter = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryEnter == null) {
        break missingId;
      }

      id = R.id.custom_history_tv;
      TextView customHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryTv == null) {
        break missingId;
      }

      id = R.id.custom_last_step;
      TextView customLastStep = ViewBindings.findChildViewById(rootView, id);
      if (customLastStep == null) {
        break missingId;
      }

      id = R.id.custom_level_parent;
      CustomLevelView customLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (customLevelParent == null) {
        break missingId;
      }

      id = R.id.custom_member_enter;
      BalanceBar customMemberEnter = ViewBindings.findChildViewById(rootView, id);
      if (customMemberEnter == null) {
        break missingId;
      }

      id = R.id.custom_next_step;
      TextView customNextStep = ViewBindings.findChildViewById(rootView, id);
      if (customNextStep == null) {
        break missingId;
      }

      id = R.id.custom_pop_size_space;
      Space customPopSizeSpace = ViewBindings.findChildViewById(rootView, id);
      if (customPopSizeSpace == null) {
        break missingId;
      }

      id = R.id.custom_step_btn_parent;
      LinearLayout customStepBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (customStepBtnParent == null) {
        break missingId;
      }

      id = R.id.custom_success_view;
      ConstraintLayout customSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (customSuccessView == null) {
        break missingId;
      }

      id = R.id.custom_topic_btn_name;
      TextView customTopicBtnName = ViewBindings.findChildViewById(rootView, id);
      if (customTopicBtnName == null) {
        break missingId;
      }

      id = R.id.custom_topic_list;
      RecyclerView customTopicList = ViewBindings.findChildViewById(rootView, id);
      if (customTopicList == null) {
        break missingId;
      }

      id = R.id.custom_topic_name;
      TextView customTopicName = ViewBindings.findChildViewById(rootView, id);
      if (customTopicName == null) {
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

      id = R.id.enterParent;
      LinearLayout enterParent = ViewBindings.findChildViewById(rootView, id);
      if (enterParent == null) {
        break missingId;
      }

      id = R.id.home_course_card_view;
      HomeCourseView homeCourseCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseCardView == null) {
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

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here, while a missing child would have been reported first.
      return new HomeCustomCourseBinding((ConstraintLayout) rootView, audioIconRetry, back,
          customConfirmParent, customErrorView, customGoParent, customHistoryEnter, customHistoryTv,
          customLastStep, customLevelParent, customMemberEnter, customNextStep, customPopSizeSpace,
          customStepBtnParent, customSuccessView, customTopicBtnName, customTopicList,
          customTopicName, dinoLottie, dinoMarginEndSpace, enterParent, homeCourseCardView,
          homePopText, homePopTextScroll, homeRecordView);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in id/back, and
    // the message appends that text.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial holder is ever returned: callers get either every field set or this exception
    // naming the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
