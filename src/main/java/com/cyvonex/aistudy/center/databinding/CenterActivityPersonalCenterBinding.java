/*
 * Collects the fifteen views of the center_activity_personal_center layout into final non-null
 * fields: the root, content and error layouts, three guidelines, a back image, three texts, an
 * expired-notice layout and four custom info views. inflate creates the layout without attaching,
 * adds it to the parent only when asked, then calls bind. bind looks each child up by id in a
 * fixed order and either builds the binding with all of them or throws, so callers never get a
 * partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.cyvonex.aistudy.center.R;
import com.cyvonex.aistudy.center.personal.view.CoinInfoView;
import com.cyvonex.aistudy.center.personal.view.CourseInfoView;
import com.cyvonex.aistudy.center.personal.view.StudentInfoView;
import com.cyvonex.aistudy.center.personal.view.VipInfoView;

public final class CenterActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id content_view, so the field name and the layout id differ; search for
   * content_view when editing the layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final Guideline guideContent;

  @NonNull
  public final Guideline guideImg;

  @NonNull
  public final Guideline guideQuit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvExpiredContent;

  @NonNull
  public final TextView tvExpiredJump;

  @NonNull
  public final TextView tvQuit;

  /**
   * The four info views are custom view classes placed directly in the layout, so the lookup
   * returns them typed as those classes rather than as nested bindings.
   */
  @NonNull
  public final CoinInfoView viewCoinInfo;

  @NonNull
  public final CourseInfoView viewCourseInfo;

  @NonNull
  public final ConstraintLayout viewExpired;

  @NonNull
  public final StudentInfoView viewStudentInfo;

  @NonNull
  public final VipInfoView viewVipInfo;

  /**
   * Private, and called only from bind, so every argument it receives has already been found.
   */
  private CenterActivityPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonErrorView errorView,
      @NonNull Guideline guideContent, @NonNull Guideline guideImg, @NonNull Guideline guideQuit,
      @NonNull ImageView imgBack, @NonNull TextView tvExpiredContent,
      @NonNull TextView tvExpiredJump, @NonNull TextView tvQuit,
      @NonNull CoinInfoView viewCoinInfo, @NonNull CourseInfoView viewCourseInfo,
      @NonNull ConstraintLayout viewExpired, @NonNull StudentInfoView viewStudentInfo,
      @NonNull VipInfoView viewVipInfo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.guideContent = guideContent;
    this.guideImg = guideImg;
    this.guideQuit = guideQuit;
    this.imgBack = imgBack;
    this.tvExpiredContent = tvExpiredContent;
    this.tvExpiredJump = tvExpiredJump;
    this.tvQuit = tvQuit;
    this.viewCoinInfo = viewCoinInfo;
    this.viewCourseInfo = viewCourseInfo;
    this.viewExpired = viewExpired;
    this.viewStudentInfo = viewStudentInfo;
    this.viewVipInfo = viewVipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root ignores the layout_ size attributes set on it in XML
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below handles attachToParent, so a true flag
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.center_activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run from content_view to view_vip_info and id holds the current one, so if both
    // tv_quit and view_vip_info were absent, the break after tv_quit fires first and only tv_quit
    // is reported.
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.guide_content;
      Guideline guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.guide_img;
      Guideline guideImg = ViewBindings.findChildViewById(rootView, id);
      if (guideImg == null) {
        break missingId;
      }

      id = R.id.guide_quit;
      Guideline guideQuit = ViewBindings.findChildViewById(rootView, id);
      if (guideQuit == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_expired_content;
      TextView tvExpiredContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredContent == null) {
        break missingId;
      }

      id = R.id.tv_expired_jump;
      TextView tvExpiredJump = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredJump == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.view_coin_info;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id surfaces as a ClassCastException rather than a missing-view error.
      CoinInfoView viewCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinInfo == null) {
        break missingId;
      }

      id = R.id.view_course_info;
      CourseInfoView viewCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseInfo == null) {
        break missingId;
      }

      id = R.id.view_expired;
      ConstraintLayout viewExpired = ViewBindings.findChildViewById(rootView, id);
      if (viewExpired == null) {
        break missingId;
      }

      id = R.id.view_student_info;
      StudentInfoView viewStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStudentInfo == null) {
        break missingId;
      }

      id = R.id.view_vip_info;
      VipInfoView viewVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewVipInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must stay of that type.
      return new CenterActivityPersonalCenterBinding((ConstraintLayout) rootView, contentLayout,
          errorView, guideContent, guideImg, guideQuit, imgBack, tvExpiredContent, tvExpiredJump,
          tvQuit, viewCoinInfo, viewCourseInfo, viewExpired, viewStudentInfo, viewVipInfo);
    }
    // Converts the numeric id back into a resource name ending in id/ plus the child's name, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
