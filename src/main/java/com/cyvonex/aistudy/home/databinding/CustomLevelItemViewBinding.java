/*
 * Binds custom_level_item_view, a RelativeLayout root holding a plain view, a ShapeBlurView, an
 * image and a text view. inflate creates the layout and passes the root to bind. bind resolves the
 * four children by id and builds a holder that never changes. levelContainer and rootView are the
 * same RelativeLayout, taken from the root rather than looked up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.home.R;

import net.center.blurview.ShapeBlurView;

public final class CustomLevelItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any widget type for this id without the lookup
   * failing.
   */
  @NonNull
  public final View customLevelBottomBg;

  @NonNull
  public final ShapeBlurView customLevelBottomBlurBg;

  @NonNull
  public final ImageView customLevelImg;

  @NonNull
  public final TextView customLevelName;

  @NonNull
  public final RelativeLayout levelContainer;

  private CustomLevelItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View customLevelBottomBg, @NonNull ShapeBlurView customLevelBottomBlurBg,
      @NonNull ImageView customLevelImg, @NonNull TextView customLevelName,
      @NonNull RelativeLayout levelContainer) {
    this.rootView = rootView;
    this.customLevelBottomBg = customLevelBottomBg;
    this.customLevelBottomBlurBg = customLevelBottomBlurBg;
    this.customLevelImg = customLevelImg;
    this.customLevelName = customLevelName;
    this.levelContainer = levelContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLevelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLevelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only; with attachToParent true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.custom_level_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLevelItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks follow alphabetical id order, so a layout lacking both custom_level_img and
    // custom_level_name reports custom_level_img.
    missingId: {
      id = R.id.custom_level_bottom_bg;
      View customLevelBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (customLevelBottomBg == null) {
        break missingId;
      }

      id = R.id.custom_level_bottom_blur_bg;
      ShapeBlurView customLevelBottomBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (customLevelBottomBlurBg == null) {
        break missingId;
      }

      id = R.id.custom_level_img;
      ImageView customLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (customLevelImg == null) {
        break missingId;
      }

      id = R.id.custom_level_name;
      TextView customLevelName = ViewBindings.findChildViewById(rootView, id);
      if (customLevelName == null) {
        break missingId;
      }

      // No id lookup: the container is the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, after all four children were found.
      RelativeLayout levelContainer = (RelativeLayout) rootView;

      return new CustomLevelItemViewBinding((RelativeLayout) rootView, customLevelBottomBg,
          customLevelBottomBlurBg, customLevelImg, customLevelName, levelContainer);
    }
    // Only reachable by break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
