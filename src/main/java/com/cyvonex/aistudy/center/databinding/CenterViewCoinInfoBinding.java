/*
 * Gives typed access to the center_view_coin_info layout: two images, a LinearLayout, a
 * FontTextView number and three texts inside a ConstraintLayout root. inflate creates the layout
 * detached, attaches it by hand when asked, and hands it to bind. bind checks the seven children
 * in field order and builds the binding only if every one exists; otherwise it throws naming the
 * first absent id, so a returned binding never holds a null view.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.FontTextView;
import com.cyvonex.aistudy.center.R;

public final class CenterViewCoinInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInquiry;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout linearNum;

  /**
   * tv_hint is an id name also used by the feedback binding; the lookup stays scoped to this root,
   * so the two layouts do not clash.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final FontTextView tvNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRecord;

  private CenterViewCoinInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInquiry, @NonNull ImageView imgTitle, @NonNull LinearLayout linearNum,
      @NonNull TextView tvHint, @NonNull FontTextView tvNum, @NonNull TextView tvRecharge,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.imgInquiry = imgInquiry;
    this.imgTitle = imgTitle;
    this.linearNum = linearNum;
    this.tvHint = tvHint;
    this.tvNum = tvNum;
    this.tvRecharge = tvRecharge;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterViewCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterViewCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater never adds the root; the later addView does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.center_view_coin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterViewCoinInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup; if tv_num were absent, the break leaves id at
    // R.id.tv_num, and that name goes into the exception.
    missingId: {
      id = R.id.img_inquiry;
      ImageView imgInquiry = ViewBindings.findChildViewById(rootView, id);
      if (imgInquiry == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.linear_num;
      LinearLayout linearNum = ViewBindings.findChildViewById(rootView, id);
      if (linearNum == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // tv_num must be a FontTextView in the layout; a plain TextView under this id fails the
      // assignment with a ClassCastException.
      FontTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      return new CenterViewCoinInfoBinding((ConstraintLayout) rootView, imgInquiry, imgTitle,
          linearNum, tvHint, tvNum, tvRecharge, tvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
