/*
 * Binds the common_bus_audio_retry_icon layout, exposing a light image, a guide hand image, an
 * AudioIconView, a LinearLayout and a Space from under a ConstraintLayout root. Instances come
 * only from inflate or bind. inflate loads the layout detached and optionally adds it to a parent;
 * bind then resolves the five IDs in order and either builds the binding or throws a
 * NullPointerException naming the first missing one. The audio_view_light and guide_hand IDs are
 * the same ones CommonBusRecordHandGuideBinding resolves.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;
import com.melderio.cyvonex.engine.business.record.AudioIconView;

public final class CommonBusAudioRetryIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioViewLight;

  @NonNull
  public final ImageView guideHand;

  /**
   * Filled from the home_audio_view ID; the view under that ID must be an AudioIconView, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AudioIconView homeAudio;

  @NonNull
  public final LinearLayout retryParent;

  @NonNull
  public final Space lightSpace;

  private CommonBusAudioRetryIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioViewLight, @NonNull ImageView guideHand,
      @NonNull AudioIconView homeAudio, @NonNull LinearLayout retryParent,
      @NonNull Space lightSpace) {
    this.rootView = rootView;
    this.audioViewLight = audioViewLight;
    this.guideHand = guideHand;
    this.homeAudio = homeAudio;
    this.retryParent = retryParent;
    this.lightSpace = lightSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusAudioRetryIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusAudioRetryIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.common_bus_audio_retry_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusAudioRetryIconBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
      // This is the first lookup, so a layout lacking every ID is reported as missing
      // audio_view_light.
      id = R.id.audio_view_light;
      ImageView audioViewLight = ViewBindings.findChildViewById(rootView, id);
      if (audioViewLight == null) {
        break missingId;
      }

      id = R.id.guide_hand;
      ImageView guideHand = ViewBindings.findChildViewById(rootView, id);
      if (guideHand == null) {
        break missingId;
      }

      id = R.id.home_audio_view;
      AudioIconView homeAudio = ViewBindings.findChildViewById(rootView, id);
      if (homeAudio == null) {
        break missingId;
      }

      id = R.id.home_retry_parent;
      LinearLayout retryParent = ViewBindings.findChildViewById(rootView, id);
      if (retryParent == null) {
        break missingId;
      }

      id = R.id.light_space;
      Space lightSpace = ViewBindings.findChildViewById(rootView, id);
      if (lightSpace == null) {
        break missingId;
      }

      // All five children were found; rootView must be a ConstraintLayout for the cast to succeed.
      return new CommonBusAudioRetryIconBinding((ConstraintLayout) rootView, audioViewLight,
          guideHand, homeAudio, retryParent, lightSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
