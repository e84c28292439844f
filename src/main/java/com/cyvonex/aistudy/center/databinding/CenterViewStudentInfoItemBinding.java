/*
 * Binds a LinearLayoutCompat block of four rows with ids linear_item_about, linear_item_account,
 * linear_item_feedback and linear_item_privacy. It can be inflated alone through inflate, or bound
 * to a container that already sits inside another layout, which is how
 * CenterViewStudentInfoBinding reaches it. In both cases bind checks the four rows in order and
 * throws on the first one that is missing.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.center.R;

public final class CenterViewStudentInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linearItemAbout;

  @NonNull
  public final LinearLayoutCompat linearItemAccount;

  @NonNull
  public final LinearLayoutCompat linearItemFeedback;

  @NonNull
  public final LinearLayoutCompat linearItemPrivacy;

  private CenterViewStudentInfoItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linearItemAbout, @NonNull LinearLayoutCompat linearItemAccount,
      @NonNull LinearLayoutCompat linearItemFeedback,
      @NonNull LinearLayoutCompat linearItemPrivacy) {
    this.rootView = rootView;
    this.linearItemAbout = linearItemAbout;
    this.linearItemAccount = linearItemAccount;
    this.linearItemFeedback = linearItemFeedback;
    this.linearItemPrivacy = linearItemPrivacy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterViewStudentInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterViewStudentInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching it here.
    View root = inflater.inflate(R.layout.center_view_student_info_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterViewStudentInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linear_item_about;
      LinearLayoutCompat linearItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearItemAbout == null) {
        break missingId;
      }

      id = R.id.linear_item_account;
      LinearLayoutCompat linearItemAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearItemAccount == null) {
        break missingId;
      }

      id = R.id.linear_item_feedback;
      LinearLayoutCompat linearItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearItemFeedback == null) {
        break missingId;
      }

      id = R.id.linear_item_privacy;
      LinearLayoutCompat linearItemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearItemPrivacy == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout roots elsewhere, this root must be a LinearLayoutCompat; when
      // this binding is built from an outer layout, the cast applies to that layout's linear_item
      // view.
      return new CenterViewStudentInfoItemBinding((LinearLayoutCompat) rootView, linearItemAbout,
          linearItemAccount, linearItemFeedback, linearItemPrivacy);
    }
    // When this bind is reached from CenterViewStudentInfoBinding, this exception leaves both bind
    // methods and names the inner row id, not linear_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
