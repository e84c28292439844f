/*
 * Binds the common_bus_record_hand_guide layout, whose views are inflated straight into a parent
 * the caller supplies. The binding's root is therefore that parent, typed as a plain View. bind
 * then finds the light and hand images under that root and throws a NullPointerException naming
 * the first one missing.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class CommonBusRecordHandGuideBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView audioViewLight;

  @NonNull
  public final ImageView guideHand;

  private CommonBusRecordHandGuideBinding(@NonNull View rootView,
      @NonNull ImageView audioViewLight, @NonNull ImageView guideHand) {
    this.rootView = rootView;
    this.audioViewLight = audioViewLight;
    this.guideHand = guideHand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusRecordHandGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails fast with the
    // message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so bind
    // below searches parent for the IDs.
    inflater.inflate(R.layout.common_bus_record_hand_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBusRecordHandGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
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

      // No cast here: rootView is kept as whatever View was passed in.
      return new CommonBusRecordHandGuideBinding(rootView, audioViewLight, guideHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
