/*
 * Binds the login_layout_privacy layout to typed fields. inflate builds the views and passes the
 * root to bind, which finds the agreement TextView and CheckBox by ID and keeps them with the
 * RelativeLayout root. A layout that lacks either child fails in bind with a NullPointerException
 * rather than later, when the view is used.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;

public final class LoginLayoutPrivacyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final CheckBox chatBoxAgreement;

    private LoginLayoutPrivacyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView agreementText, @NonNull CheckBox chatBoxAgreement) {
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.chatBoxAgreement = chatBoxAgreement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view tree, and the caller is left to add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned root is always the inflated view. When
        // attachToParent is true, the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.login_layout_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutPrivacyBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id is set before each lookup, so after a break it names the child that was not found.
        // For example, with agreement_text present and chatBox_agreement absent, the message names
        // chatBox_agreement.
        missingId: {
            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.chatBox_agreement;
            CheckBox chatBoxAgreement = ViewBindings.findChildViewById(rootView, id);
            if (chatBoxAgreement == null) {
                break missingId;
            }

            return new LoginLayoutPrivacyBinding((RelativeLayout) rootView, agreementText,
                    chatBoxAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
