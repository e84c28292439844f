/*
 * Gives typed access to the views of one site-choice item layout. inflate inflates the layout and
 * passes its root to bind. bind looks up four child views by id and returns an instance only when
 * all are present; otherwise it throws with the missing id's name.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class VkgBusinessSiteChoiceItemBinding implements ViewBinding {
  /**
   * bind casts its root to FrameLayout, so the item layout must have a FrameLayout at the top.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSiteLogo;

  @NonNull
  public final TextView tvSiteDesc;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Private; only bind calls it, so every field is non-null.
   */
  private VkgBusinessSiteChoiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivSiteLogo, @NonNull TextView tvSiteDesc,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivSiteLogo = ivSiteLogo;
    this.tvSiteDesc = tvSiteDesc;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgBusinessSiteChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgBusinessSiteChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches manually; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vkg_business_site_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgBusinessSiteChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_site_logo;
      ImageView ivSiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteLogo == null) {
        break missingId;
      }

      id = R.id.tv_site_desc;
      TextView tvSiteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteDesc == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      return new VkgBusinessSiteChoiceItemBinding((FrameLayout) rootView, ivBackground, ivSiteLogo,
          tvSiteDesc, tvSiteName);
    }
    // Resource name of the first missing id, used so the NullPointerException names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
