/*
 * Binds the home_gift_layout layout, a ConstraintLayout root holding two ImageViews and a
 * LottieAnimationView, to final fields. inflate builds the tree and calls bind, which looks up the
 * three children by id and throws naming the first one that is absent. The root itself is not
 * looked up but cast, and it is stored in two fields.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.home.R;

public final class HomeGiftLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftBg;

  @NonNull
  public final ImageView giftClose;

  @NonNull
  public final LottieAnimationView giftLottie;

  /**
   * The same object as rootView, because bind casts the one root view into both; changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private HomeGiftLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftBg,
      @NonNull ImageView giftClose, @NonNull LottieAnimationView giftLottie,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.giftBg = giftBg;
    this.giftClose = giftClose;
    this.giftLottie = giftLottie;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gift_bg;
      ImageView giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.gift_close;
      ImageView giftClose = ViewBindings.findChildViewById(rootView, id);
      if (giftClose == null) {
        break missingId;
      }

      id = R.id.gift_lottie;
      LottieAnimationView giftLottie = ViewBindings.findChildViewById(rootView, id);
      if (giftLottie == null) {
        break missingId;
      }

      // Taken from the root directly rather than searched for, because findChildViewById looks
      // only below the root and would never return it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new HomeGiftLayoutBinding((ConstraintLayout) rootView, giftBg, giftClose, giftLottie,
          rootLayout);
    }
    // Reached only through a break, so id names the first child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
