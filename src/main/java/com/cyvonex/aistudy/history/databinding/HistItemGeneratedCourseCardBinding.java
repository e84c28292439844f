package com.cyvonex.aistudy.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvonex.aistudy.history.R;

import eightbitlab.com.blurview.BlurTarget;

/**
 * Binds one customized course card from the hist_item_generated_course_card layout, whose root is
 * a CardView. The fields cover the cover image, title, time text and a mask layer with its own
 * image and text. bind checks ten child ids in a fixed order and either returns a fully populated
 * binding or throws with the name of the first missing id. inflate only creates the tree and
 * defers to bind.
 */
public final class HistItemGeneratedCourseCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BlurTarget blurTarget;

  /**
   * Bound to iv_course_cover, the same id the plain course card uses for courseCover.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView maskCoverImage;

  @NonNull
  public final LinearLayout maskUpsideContainer;

  /**
   * Plain View lookup, so no particular view class is required for mask_view.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final CardView topContainer;

  /**
   * Bound to tv_mask_cover_text; the field names here drop the tv_ and iv_ prefixes of the ids.
   */
  @NonNull
  public final TextView maskCoverText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private HistItemGeneratedCourseCardBinding(@NonNull CardView rootView,
      @NonNull BlurTarget blurTarget, @NonNull ImageView coverImage,
      @NonNull ImageView maskCoverImage, @NonNull LinearLayout maskUpsideContainer,
      @NonNull View maskView, @NonNull FlexboxLayout tagContainer, @NonNull CardView topContainer,
      @NonNull TextView maskCoverText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.coverImage = coverImage;
    this.maskCoverImage = maskCoverImage;
    this.maskUpsideContainer = maskUpsideContainer;
    this.maskView = maskView;
    this.tagContainer = tagContainer;
    this.topContainer = topContainer;
    this.maskCoverText = maskCoverText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistItemGeneratedCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistItemGeneratedCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately below,
    // so bind always receives the card root.
    View root = inflater.inflate(R.layout.hist_item_generated_course_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistItemGeneratedCourseCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the missing view when the block below is left early.
    int id;
    // Breaking out of this labeled block skips the constructor and runs the throw that follows.
    missingId: {
      id = R.id.blur_target;
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_mask_cover_image;
      ImageView maskCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (maskCoverImage == null) {
        break missingId;
      }

      id = R.id.mask_upside_container;
      LinearLayout maskUpsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskUpsideContainer == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      CardView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_mask_cover_text;
      TextView maskCoverText = ViewBindings.findChildViewById(rootView, id);
      if (maskCoverText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to CardView; any other root type fails here with ClassCastException.
      return new HistItemGeneratedCourseCardBinding((CardView) rootView, blurTarget, coverImage,
          maskCoverImage, maskUpsideContainer, maskView, tagContainer, topContainer, maskCoverText,
          timeText, titleText);
    }
    // Resolves the failing id to its full name. For example, without tv_time the message ends in
    // package:id/tv_time, and if mask_view is missing too, mask_view is named instead because it
    // is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
