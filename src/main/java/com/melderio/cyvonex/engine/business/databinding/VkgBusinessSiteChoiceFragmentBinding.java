/*
 * Gives typed access to the views of the site-choice fragment layout. A caller either calls
 * inflate, which inflates that layout and hands its root to bind, or calls bind on a root it
 * already has. bind looks up nine child views by id and builds an instance only when every one is
 * found; otherwise it throws. The resulting fields are final, and getRoot returns the top-level
 * ConstraintLayout.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;

public final class VkgBusinessSiteChoiceFragmentBinding implements ViewBinding {
  /**
   * Top-level view; bind casts whatever root it receives to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonErrorView errorView;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to all the views it references.
   */
  @NonNull
  public final Group groupNormal;

  @NonNull
  public final ImageView ivBusinessClose;

  @NonNull
  public final AppCompatImageView ivIntroduceClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlIntroduceContainer;

  @NonNull
  public final TextView tvBusinessHint;

  @NonNull
  public final AppCompatTextView tvBusinessIntroduce;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private VkgBusinessSiteChoiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull CommonErrorView errorView, @NonNull Group groupNormal,
      @NonNull ImageView ivBusinessClose, @NonNull AppCompatImageView ivIntroduceClose,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlIntroduceContainer,
      @NonNull TextView tvBusinessHint, @NonNull AppCompatTextView tvBusinessIntroduce) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.errorView = errorView;
    this.groupNormal = groupNormal;
    this.ivBusinessClose = ivBusinessClose;
    this.ivIntroduceClose = ivIntroduceClose;
    this.recyclerView = recyclerView;
    this.rlIntroduceContainer = rlIntroduceContainer;
    this.tvBusinessHint = tvBusinessHint;
    this.tvBusinessIntroduce = tvBusinessIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgBusinessSiteChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgBusinessSiteChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root by hand. When a parent is given it
    // still supplies layout params. attachToParent true needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.vkg_business_site_choice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgBusinessSiteChoiceFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and later ids are then
    // not checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.iv_business_close;
      ImageView ivBusinessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessClose == null) {
        break missingId;
      }

      id = R.id.iv_introduce_close;
      AppCompatImageView ivIntroduceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduceClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_introduce_container;
      RelativeLayout rlIntroduceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduceContainer == null) {
        break missingId;
      }

      id = R.id.tv_business_hint;
      TextView tvBusinessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHint == null) {
        break missingId;
      }

      id = R.id.tv_business_introduce;
      AppCompatTextView tvBusinessIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessIntroduce == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new VkgBusinessSiteChoiceFragmentBinding((ConstraintLayout) rootView, btnConfirm,
          errorView, groupNormal, ivBusinessClose, ivIntroduceClose, recyclerView,
          rlIntroduceContainer, tvBusinessHint, tvBusinessIntroduce);
    }
    // Turns the numeric id into its resource name for the message, so a missing tv_business_hint
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
