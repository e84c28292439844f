/*
 * Binds the ai_chat_score_view layout: bind finds six child views by ID, in order, and wraps them
 * with the ConstraintLayout root in a binding that cannot change. If a view is missing, bind fails
 * with a NullPointerException that names the first missing ID. Both inflate overloads load the
 * layout detached and pass its top view to bind. Several IDs are the same ones
 * AiChatRecordDialogBinding uses, but here examRecordParent is read as a RelativeLayout and
 * sendIcon as an AudioIconView.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.R;
import com.melderio.cyvonex.engine.business.record.AudioIconView;

public final class AiChatScoreViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnParent;

  @NonNull
  public final RelativeLayout examRecordParent;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * The same chat_record_send_icon ID that AiChatRecordDialogBinding reads as an
   * AppCompatImageView; this layout must hold an AudioIconView there, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AudioIconView sendIcon;

  @NonNull
  public final RelativeLayout sendParent;

  @NonNull
  public final LottieAnimationView volumeLottie;

  private AiChatScoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnParent, @NonNull RelativeLayout examRecordParent,
      @NonNull ProgressBar progressCircular, @NonNull AudioIconView sendIcon,
      @NonNull RelativeLayout sendParent, @NonNull LottieAnimationView volumeLottie) {
    this.rootView = rootView;
    this.btnParent = btnParent;
    this.examRecordParent = examRecordParent;
    this.progressCircular = progressCircular;
    this.sendIcon = sendIcon;
    this.sendParent = sendParent;
    this.volumeLottie = volumeLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is left detached, and its root layout
    // attributes have no parent to apply against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the returned view is the layout's root; attaching happens
    // separately below, so bind still receives that root.
    View root = inflater.inflate(R.layout.ai_chat_score_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatScoreViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.ai_chat_record_btn_parent;
      RelativeLayout btnParent = ViewBindings.findChildViewById(rootView, id);
      if (btnParent == null) {
        break missingId;
      }

      id = R.id.ai_exam_record_dialog_rl_parent;
      RelativeLayout examRecordParent = ViewBindings.findChildViewById(rootView, id);
      if (examRecordParent == null) {
        break missingId;
      }

      id = R.id.chat_record_progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.chat_record_send_icon;
      AudioIconView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.chat_record_send_parent;
      RelativeLayout sendParent = ViewBindings.findChildViewById(rootView, id);
      if (sendParent == null) {
        break missingId;
      }

      id = R.id.record_volume_lottie;
      LottieAnimationView volumeLottie = ViewBindings.findChildViewById(rootView, id);
      if (volumeLottie == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; calling bind on any
      // other root throws ClassCastException.
      return new AiChatScoreViewBinding((ConstraintLayout) rootView, btnParent, examRecordParent,
          progressCircular, sendIcon, sendParent, volumeLottie);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
