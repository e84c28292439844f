/*
 * Binds the VIP info layout, whose ConstraintLayout root holds an image, a jump text view and a
 * hint text view. bind looks up these three children in order and stores the root twice, once as
 * rootView and once as contentLayout. Both inflate overloads route through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.center.R;

public final class CenterViewVipInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIsVip;

  /**
   * This is the same object as rootView, so visibility or layout changes made through either field
   * affect the whole view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvVipHint;

  private CenterViewVipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIsVip, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvJump, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.imgIsVip = imgIsVip;
    this.contentLayout = contentLayout;
    this.tvJump = tvJump;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterViewVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterViewVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the root, which bind then casts.
    View root = inflater.inflate(R.layout.center_view_vip_info, parent, false);
    if (attachToParent) {
      // This branch calls addView on the parent, so the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterViewVipInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_is_vip;
      ImageView imgIsVip = ViewBindings.findChildViewById(rootView, id);
      if (imgIsVip == null) {
        break missingId;
      }

      // The root layout doubles as the content layout.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      // The first and third arguments both come from rootView, so the constructor receives the
      // same root for both fields.
      return new CenterViewVipInfoBinding((ConstraintLayout) rootView, imgIsVip, layoutContent,
          tvJump, tvVipHint);
    }
    // With img_is_vip present but tv_jump absent, id holds R.id.tv_jump here and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
