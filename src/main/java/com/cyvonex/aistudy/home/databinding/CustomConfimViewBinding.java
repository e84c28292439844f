/*
 * Binds the custom_confim_view layout to a holder exposing its ConstraintLayout root and six
 * children: four text views, a RelativeLayout card container and an image. Both inflate overloads
 * inflate the layout without attaching, add the root to parent when asked, and delegate to bind.
 * bind looks the children up in a fixed order and leaves its labeled block at the first one
 * absent, throwing NullPointerException with that view's resource name. When all are found, it
 * casts the root and calls the private constructor.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

public final class CustomConfimViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTopicLeft;

  @NonNull
  public final TextView confirmTopicName;

  @NonNull
  public final TextView confirmUserName;

  @NonNull
  public final TextView confirmUserNameLeft;

  /**
   * Found under ID custom_config_card_parent. The field name drops the custom prefix, so search
   * the layout by the ID, not by the field name.
   */
  @NonNull
  public final RelativeLayout configCardParent;

  /**
   * Found under ID custom_confirm_level_img.
   */
  @NonNull
  public final ImageView confirmLevelImage;

  private CustomConfimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmTopicLeft, @NonNull TextView confirmTopicName,
      @NonNull TextView confirmUserName, @NonNull TextView confirmUserNameLeft,
      @NonNull RelativeLayout configCardParent, @NonNull ImageView confirmLevelImage) {
    this.rootView = rootView;
    this.confirmTopicLeft = confirmTopicLeft;
    this.confirmTopicName = confirmTopicName;
    this.confirmUserName = confirmUserName;
    this.confirmUserNameLeft = confirmUserNameLeft;
    this.configCardParent = configCardParent;
    this.confirmLevelImage = confirmLevelImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConfimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConfimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_confim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConfimViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently sought, so the throw below can report which view was missing.
    int id;
    missingId: {
      id = R.id.confirm_topic_left;
      TextView confirmTopicLeft = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopicLeft == null) {
        break missingId;
      }

      id = R.id.confirm_topic_name;
      TextView confirmTopicName = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopicName == null) {
        break missingId;
      }

      id = R.id.confirm_user_name;
      TextView confirmUserName = ViewBindings.findChildViewById(rootView, id);
      if (confirmUserName == null) {
        break missingId;
      }

      id = R.id.confirm_user_name_left;
      TextView confirmUserNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (confirmUserNameLeft == null) {
        break missingId;
      }

      id = R.id.custom_config_card_parent;
      RelativeLayout configCardParent = ViewBindings.findChildViewById(rootView, id);
      if (configCardParent == null) {
        break missingId;
      }

      id = R.id.custom_confirm_level_img;
      ImageView confirmLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmLevelImage == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Swapping two TextViews would
      // still compile but would bind the wrong views to the fields.
      return new CustomConfimViewBinding((ConstraintLayout) rootView, confirmTopicLeft,
          confirmTopicName, confirmUserName, confirmUserNameLeft, configCardParent,
          confirmLevelImage);
    }
    // Example: if the first three text views resolve but confirm_user_name_left does not, id holds
    // R.id.confirm_user_name_left, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
