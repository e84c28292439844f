/*
 * Binds the two TextViews, cancel_loginout and sure_loginout, under the LinearLayout root of the
 * vkg_business_login_out_activity layout. Both inflate overloads hand the inflated root to bind,
 * which looks up the two ids in order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class VkgBusinessLoginOutActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelLoginout;

  @NonNull
  public final TextView sureLoginout;

  private VkgBusinessLoginOutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelLoginout, @NonNull TextView sureLoginout) {
    this.rootView = rootView;
    this.cancelLoginout = cancelLoginout;
    this.sureLoginout = sureLoginout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgBusinessLoginOutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgBusinessLoginOutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method can return the layout's own root; attachToParent
    // decides whether addView adds it to parent afterwards.
    View root = inflater.inflate(R.layout.vkg_business_login_out_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgBusinessLoginOutActivityBinding bind(@NonNull View rootView) {
    int id;
    // If cancel_loginout is missing, sure_loginout is never looked up and the message names
    // cancel_loginout.
    missingId: {
      id = R.id.cancel_loginout;
      TextView cancelLoginout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoginout == null) {
        break missingId;
      }

      id = R.id.sure_loginout;
      TextView sureLoginout = ViewBindings.findChildViewById(rootView, id);
      if (sureLoginout == null) {
        break missingId;
      }

      // The passed view must be a LinearLayout; the cast happens only after both TextViews were
      // found, so a missing id is reported first.
      return new VkgBusinessLoginOutActivityBinding((LinearLayout) rootView, cancelLoginout,
          sureLoginout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
