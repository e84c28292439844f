/*
 * Holds typed references to the views of the layout_dialog_privacy layout, all under a
 * ConstraintLayout root: a scrolling description, agree and disagree labels, the privacy text, a
 * title, a protocol button and a divider. inflate builds the layout and passes its root to bind.
 * bind resolves all seven children by ID before it constructs the binding, so callers never see a
 * partly filled one.
 */
package com.cyvonex.aistudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.R;

public final class LayoutDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView descScroll;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout protocolButton;

  @NonNull
  public final View protocolLine;

  private LayoutDialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView descScroll, @NonNull TextView agreeText, @NonNull TextView disagreeText,
      @NonNull TextView privacyText, @NonNull TextView dialogTitle,
      @NonNull LinearLayout protocolButton, @NonNull View protocolLine) {
    this.rootView = rootView;
    this.descScroll = descScroll;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.privacyText = privacyText;
    this.dialogTitle = dialogTitle;
    this.protocolButton = protocolButton;
    this.protocolLine = protocolLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps parent's layout params without adding the view.
   * addView then attaches it, so a null parent with attachToParent true fails there.
   */
  @NonNull
  public static LayoutDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPrivacyBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. A break leaves it on the first missing
    // view, in the order descScroll, agreeText, disagreeText, privacyText, dialogTitle,
    // protocolButton, protocolLine.
    int id;
    missingId: {
      id = R.id.dialog_common_desc_scroll;
      ScrollView descScroll = ViewBindings.findChildViewById(rootView, id);
      if (descScroll == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_disagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.protocol_btn;
      LinearLayout protocolButton = ViewBindings.findChildViewById(rootView, id);
      if (protocolButton == null) {
        break missingId;
      }

      id = R.id.protocol_line;
      View protocolLine = ViewBindings.findChildViewById(rootView, id);
      if (protocolLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root. Every child has already been found by this
      // point, so a failure here comes from the root's type, not from a missing view.
      return new LayoutDialogPrivacyBinding((ConstraintLayout) rootView, descScroll, agreeText,
          disagreeText, privacyText, dialogTitle, protocolButton, protocolLine);
    }
    // Example: if protocol_btn and protocol_line are both missing, the first five lookups pass and
    // the sixth breaks. The message then names only protocol_btn, because protocol_line is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
