/*
 * Holds typed references to the thirteen views of the ai_chat_record_dialog layout, so callers can
 * reach them without looking each one up again. Both inflate overloads load the layout and pass
 * its top view to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when all of them are found; the first absent ID stops it with a NullPointerException that
 * names that ID. The top view must be a ConstraintLayout, because bind casts it, and every field
 * is final, so a binding never changes after bind returns.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.R;
import com.melderio.cyvonex.engine.business.record.SuggestionView;
import com.melderio.cyvonex.engine.commonui.view.MaxScrollView;

public final class AiChatRecordDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns this same object, so attaching either one
   * attaches the whole tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnParent;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final MaxScrollView dialogScroll;

  @NonNull
  public final AppCompatTextView dialogText;

  @NonNull
  public final SuggestionView suggestion;

  @NonNull
  public final MaxScrollView suggestionScroll;

  /**
   * Typed as ConstraintLayout here, while AiChatScoreViewBinding reads the same ID as a
   * RelativeLayout; calling bind on the wrong layout fails with a ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final ConstraintLayout examRecordParent;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final RelativeLayout sendParent;

  @NonNull
  public final LottieAnimationView volumeLottie;

  @NonNull
  public final Space suggestionSpace;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private AiChatRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnParent, @NonNull ImageView dialogCancel,
      @NonNull MaxScrollView dialogScroll, @NonNull AppCompatTextView dialogText,
      @NonNull SuggestionView suggestion, @NonNull MaxScrollView suggestionScroll,
      @NonNull ConstraintLayout examRecordParent, @NonNull ProgressBar progressCircular,
      @NonNull AppCompatImageView sendIcon, @NonNull RelativeLayout sendParent,
      @NonNull LottieAnimationView volumeLottie, @NonNull Space suggestionSpace) {
    this.rootView = rootView;
    this.btnParent = btnParent;
    this.dialogCancel = dialogCancel;
    this.dialogScroll = dialogScroll;
    this.dialogText = dialogText;
    this.suggestion = suggestion;
    this.suggestionScroll = suggestionScroll;
    this.examRecordParent = examRecordParent;
    this.progressCircular = progressCircular;
    this.sendIcon = sendIcon;
    this.sendParent = sendParent;
    this.volumeLottie = volumeLottie;
    this.suggestionSpace = suggestionSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to build
    // LayoutParams from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type, while false makes
    // inflate return the layout's own top view instead of parent, which is the root bind expects.
    View root = inflater.inflate(R.layout.ai_chat_record_dialog, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException, so parent is optional only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatRecordDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    // The lookups run in this order, so if both dialog_cancel and suggestion are absent, the
    // exception names dialog_cancel and the later IDs are never checked.
    missingId: {
      id = R.id.ai_chat_record_btn_parent;
      RelativeLayout btnParent = ViewBindings.findChildViewById(rootView, id);
      if (btnParent == null) {
        break missingId;
      }

      id = R.id.ai_chat_record_dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.ai_chat_record_dialog_scroll;
      MaxScrollView dialogScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogScroll == null) {
        break missingId;
      }

      id = R.id.ai_chat_record_dialog_text;
      AppCompatTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.ai_chat_record_suggestion;
      SuggestionView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.ai_chat_record_suggestion_scroll;
      MaxScrollView suggestionScroll = ViewBindings.findChildViewById(rootView, id);
      if (suggestionScroll == null) {
        break missingId;
      }

      id = R.id.ai_exam_record_dialog_rl_parent;
      ConstraintLayout examRecordParent = ViewBindings.findChildViewById(rootView, id);
      if (examRecordParent == null) {
        break missingId;
      }

      id = R.id.chat_record_progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.chat_record_send_icon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.suggestion_space;
      Space suggestionSpace = ViewBindings.findChildViewById(rootView, id);
      if (suggestionSpace == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AiChatRecordDialogBinding((ConstraintLayout) rootView, btnParent, dialogCancel,
          dialogScroll, dialogText, suggestion, suggestionScroll, examRecordParent, progressCircular,
          sendIcon, sendParent, volumeLottie, suggestionSpace);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
