/*
 * Binds item_grade_label, a layout whose root is itself the only TextView, so rootView and text
 * refer to the same object and bind needs no lookup.
 */
package com.cyvonex.aistudy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvonex.aistudy.home.R;

public final class ItemGradeLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView; setting text through either field changes the one view.
   */
  @NonNull
  public final TextView text;

  private ItemGradeLabelBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grade_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeLabelBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks left are this null test and the cast below. A null
    // root gives a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // findChildViewById could not find this view because it searches only below the root. A root
    // that is not a TextView throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemGradeLabelBinding((TextView) rootView, text);
  }
}
