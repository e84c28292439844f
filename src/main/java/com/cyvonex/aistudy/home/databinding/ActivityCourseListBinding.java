/*
 * Binds the views of the activity_course_list layout to typed final fields, so callers need no
 * findViewById lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind fetches sixteen named children in a fixed order and passes them, with the root, to the
 * private constructor. The root layout serves as both rootView and containerLayout. Any absent
 * child stops binding with an exception that names its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.cyvonex.aistudy.course.widget.LoadMoreRecyclerView;
import com.cyvonex.aistudy.home.R;

public final class ActivityCourseListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same object as containerLayout, because bind passes the
   * root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it is never a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LottieAnimationView dinoLottie;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView doingCheckerImage;

  @NonNull
  public final ImageView tabbarBgImage;

  @NonNull
  public final ImageView vipEntranceImage;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final LinearLayout progressFilterLayout;

  @NonNull
  public final LinearLayout rightTabsLayout;

  @NonNull
  public final CommonLoadingView loadingView;

  /**
   * Typed as LoadMoreRecyclerView, so the view under rv_course_grid must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadMoreRecyclerView courseGridRecycler;

  @NonNull
  public final RecyclerView gradeListRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ActivityCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull LottieAnimationView dinoLottie,
      @NonNull FrameLayout listContainer, @NonNull ImageView backImage,
      @NonNull ImageView doingCheckerImage, @NonNull ImageView tabbarBgImage,
      @NonNull ImageView vipEntranceImage, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout mapContainer, @NonNull LinearLayout progressFilterLayout,
      @NonNull LinearLayout rightTabsLayout, @NonNull CommonLoadingView loadingView,
      @NonNull LoadMoreRecyclerView courseGridRecycler, @NonNull RecyclerView gradeListRecycler,
      @NonNull NestedScrollView scrollView, @NonNull TextView tipsText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dinoLottie = dinoLottie;
    this.listContainer = listContainer;
    this.backImage = backImage;
    this.doingCheckerImage = doingCheckerImage;
    this.tabbarBgImage = tabbarBgImage;
    this.vipEntranceImage = vipEntranceImage;
    this.mainContainer = mainContainer;
    this.mapContainer = mapContainer;
    this.progressFilterLayout = progressFilterLayout;
    this.rightTabsLayout = rightTabsLayout;
    this.loadingView = loadingView;
    this.courseGridRecycler = courseGridRecycler;
    this.gradeListRecycler = gradeListRecycler;
    this.scrollView = scrollView;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  /**
   * Satisfies ViewBinding and returns the same ConstraintLayout that containerLayout holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so the inflater still uses parent to build layout params but
    // returns the root itself rather than parent. Attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout; a root of another type throws
   * ClassCastException at the first cast.
   */
  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on its first null result and skips the rest;
    // only reaching the end returns a binding.
    missingId: {
      // The root fills containerLayout with no lookup, so a wrong root type fails here, before any
      // child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.dino_lottie;
      // findChildViewById searches the root's descendants. The result is cast to the variable's
      // type on assignment, so a view of another class throws ClassCastException.
      LottieAnimationView dinoLottie = ViewBindings.findChildViewById(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }

      id = R.id.fl_list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_doing_checker;
      ImageView doingCheckerImage = ViewBindings.findChildViewById(rootView, id);
      if (doingCheckerImage == null) {
        break missingId;
      }

      id = R.id.iv_tab_bar_bg;
      ImageView tabbarBgImage = ViewBindings.findChildViewById(rootView, id);
      if (tabbarBgImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_entrance;
      ImageView vipEntranceImage = ViewBindings.findChildViewById(rootView, id);
      if (vipEntranceImage == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.ll_map_container;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.ll_progress_filter;
      LinearLayout progressFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFilterLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_tabs;
      LinearLayout rightTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTabsLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_course_grid;
      LoadMoreRecyclerView courseGridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseGridRecycler == null) {
        break missingId;
      }

      id = R.id.rv_grade_list;
      RecyclerView gradeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gradeListRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_courselist_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_courselist_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is what makes the NonNull
      // field annotations hold.
      return new ActivityCourseListBinding(containerLayout, containerLayout, dinoLottie,
          listContainer, backImage, doingCheckerImage, tabbarBgImage, vipEntranceImage,
          mainContainer, mapContainer, progressFilterLayout, rightTabsLayout, loadingView,
          courseGridRecycler, gradeListRecycler, scrollView, tipsText, titleText);
    }
    // Example: if dino_lottie and fl_list_container are found but iv_back is not, id still holds
    // R.id.iv_back, and getResourceName yields its full name in package:id/iv_back form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than as a null field, so callers
    // never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
