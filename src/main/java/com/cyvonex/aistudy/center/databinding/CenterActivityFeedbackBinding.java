/*
 * Gives typed access to the four children of the center_activity_feedback layout: a back image, a
 * commit text, an editable content field and a hint text. inflate creates the layout detached,
 * optionally adds it to a parent, and delegates to bind. bind either returns a binding with every
 * field set or throws, naming the first child it could not find.
 */
package com.cyvonex.aistudy.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.center.R;

public final class CenterActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final EditText tvFeedbackContent;

  @NonNull
  public final TextView tvHint;

  private CenterActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView tvCommit, @NonNull EditText tvFeedbackContent,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvCommit = tvCommit;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is wanted, so the parent only supplies layout
    // params here and the explicit addView below does the attaching; a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.center_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in field order, img_back first, so the reported id is the earliest
      // missing one in that order.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      EditText tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; if the layout's root changes type, it fails
      // before any binding is made.
      return new CenterActivityFeedbackBinding((ConstraintLayout) rootView, imgBack, tvCommit,
          tvFeedbackContent, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
