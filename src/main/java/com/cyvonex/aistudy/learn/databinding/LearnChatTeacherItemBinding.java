/*
 * Holds typed references to the views of the learn_chat_teacher_item layout so callers can reach
 * them without their own id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up sixteen descendants by id in a fixed order and builds an instance only when every one
 * is found; otherwise it throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.R;

/**
 * A view binding class for the layout: learn_chat_teacher_item.xml
 */
public final class LearnChatTeacherItemBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view passed to bind; that cast throws ClassCastException
   * if the root is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below holds the descendant bind found under the matching snake_case id, for example
   * contentParent from R.id.content_parent, so none is null once construction succeeds.
   */
  @NonNull
  public final ConstraintLayout contentParent;

  /**
   * Barrier and Guideline helpers such as this one, guideEnd and guideStart are still required by
   * bind, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier funBarrier;

  @NonNull
  public final LinearLayout funIconParent;

  @NonNull
  public final View funLine;

  @NonNull
  public final LottieAnimationView funLoading;

  @NonNull
  public final ImageView funRefreshIcon;

  @NonNull
  public final TextView funTv;

  @NonNull
  public final LinearLayoutCompat funTvParent;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final ImageView textPlayImg;

  @NonNull
  public final LinearLayout textPlayParent;

  @NonNull
  public final LinearLayout translateParent;

  @NonNull
  public final ImageView translatePlayImg;

  @NonNull
  public final LinearLayout translatePlayParent;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * arguments arrive in the same order as the fields.
   */
  private LearnChatTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentParent, @NonNull Barrier funBarrier,
      @NonNull LinearLayout funIconParent, @NonNull View funLine,
      @NonNull LottieAnimationView funLoading, @NonNull ImageView funRefreshIcon,
      @NonNull TextView funTv, @NonNull LinearLayoutCompat funTvParent,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull TextView textContent,
      @NonNull ImageView textPlayImg, @NonNull LinearLayout textPlayParent,
      @NonNull LinearLayout translateParent, @NonNull ImageView translatePlayImg,
      @NonNull LinearLayout translatePlayParent) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.funBarrier = funBarrier;
    this.funIconParent = funIconParent;
    this.funLine = funLine;
    this.funLoading = funLoading;
    this.funRefreshIcon = funRefreshIcon;
    this.funTv = funTv;
    this.funTvParent = funTvParent;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.textContent = textContent;
    this.textPlayImg = textPlayImg;
    this.textPlayParent = textPlayParent;
    this.translateParent = translateParent;
    this.translatePlayImg = translatePlayImg;
    this.translatePlayParent = translatePlayParent;
  }

  /**
   * Returns the same instance that was passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams from the root element's layout_
   * attributes, so the root has none until it is added to a container.
   */
  @NonNull
  public static LearnChatTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent only supplies LayoutParams and the root stays detached.
   */
  @NonNull
  public static LearnChatTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually below keeps root as the inflated layout itself,
    // whereas attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.learn_chat_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a missing id shows up as the exception from bind.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first lookup
   * that returns null.
   */
  @NonNull
  public static LearnChatTeacherItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be reported.
    int id;
    // break missingId jumps past the return to the error path; the block can only be left by a
    // break or by its return.
    missingId: {
      // Example: with content_parent and fun_barrier present but no fun_icon_parent, the third
      // lookup returns null, id stays R.id.fun_icon_parent, the exception names it, and the
      // remaining ids are never checked.
      id = R.id.content_parent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.fun_barrier;
      Barrier funBarrier = ViewBindings.findChildViewById(rootView, id);
      if (funBarrier == null) {
        break missingId;
      }

      id = R.id.fun_icon_parent;
      LinearLayout funIconParent = ViewBindings.findChildViewById(rootView, id);
      if (funIconParent == null) {
        break missingId;
      }

      id = R.id.fun_line;
      View funLine = ViewBindings.findChildViewById(rootView, id);
      if (funLine == null) {
        break missingId;
      }

      id = R.id.fun_loading;
      LottieAnimationView funLoading = ViewBindings.findChildViewById(rootView, id);
      if (funLoading == null) {
        break missingId;
      }

      id = R.id.fun_refresh_icon;
      ImageView funRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (funRefreshIcon == null) {
        break missingId;
      }

      id = R.id.fun_tv;
      TextView funTv = ViewBindings.findChildViewById(rootView, id);
      if (funTv == null) {
        break missingId;
      }

      id = R.id.fun_tv_parent;
      LinearLayoutCompat funTvParent = ViewBindings.findChildViewById(rootView, id);
      if (funTvParent == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_play_img;
      ImageView textPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (textPlayImg == null) {
        break missingId;
      }

      id = R.id.text_play_parent;
      LinearLayout textPlayParent = ViewBindings.findChildViewById(rootView, id);
      if (textPlayParent == null) {
        break missingId;
      }

      id = R.id.translate_parent;
      LinearLayout translateParent = ViewBindings.findChildViewById(rootView, id);
      if (translateParent == null) {
        break missingId;
      }

      id = R.id.translate_play_img;
      ImageView translatePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (translatePlayImg == null) {
        break missingId;
      }

      id = R.id.translate_play_parent;
      LinearLayout translatePlayParent = ViewBindings.findChildViewById(rootView, id);
      if (translatePlayParent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new LearnChatTeacherItemBinding((ConstraintLayout) rootView, contentParent, funBarrier,
          funIconParent, funLine, funLoading, funRefreshIcon, funTv, funTvParent, guideEnd,
          guideStart, textContent, textPlayImg, textPlayParent, translateParent, translatePlayImg,
          translatePlayParent);
    }
    // getResourceName gives the package:type/entry form of the id, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a dedicated exception type,
    // so a caller catching it cannot tell it apart from a null argument by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
