/*
 * Binds the common_trumpet_view layout, whose LinearLayout root holds a single image found by the
 * voice_img ID. inflate loads it detached, optionally attaches it, and hands the root to bind,
 * which throws a NullPointerException naming voice_img if that image is absent.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class CommonTrumpetViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView voiceImage;

  private CommonTrumpetViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView voiceImage) {
    this.rootView = rootView;
    this.voiceImage = voiceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTrumpetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTrumpetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the LinearLayout root that bind casts; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_trumpet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTrumpetViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.voice_img;
      ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonTrumpetViewBinding((LinearLayout) rootView, voiceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
