/*
 * Holds the views of one center_learn_records_item layout: a ConstraintLayout root with a plain
 * name text and a FontTextView number text. inflate creates it detached, adds it to a parent only
 * on request, and delegates to bind. bind finds both children by id and, if either is absent,
 * throws naming the missing one.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.FontTextView;
import com.cyvonex.aistudy.center.R;

public final class CenterLearnRecordsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final FontTextView tvItemNum;

  private CenterLearnRecordsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemName, @NonNull FontTextView tvItemNum) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemNum = tvItemNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLearnRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLearnRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, if any, only shapes the root's layout params until
    // addView runs, and attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.center_learn_records_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLearnRecordsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // tv_item_name is checked first, so if both children are missing the message names
    // tv_item_name.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      FontTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new CenterLearnRecordsItemBinding((ConstraintLayout) rootView, tvItemName, tvItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
