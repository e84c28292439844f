/*
 * Binds the item_chat_recommend layout: a ConstraintLayout root holding one FlexboxLayout for
 * reply tags. bind finds the flexbox_reply_tags child or throws NullPointerException naming it,
 * and the inflate overloads create the layout and pass it to bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvonex.aistudy.gongteacher.R;

public final class ItemChatRecommendBinding implements ViewBinding {
    /**
     * Only child view this binding exposes, bound from the flexbox_reply_tags id.
     */
    @NonNull
    public final FlexboxLayout flexboxReplyTags;
    @NonNull
    public final ConstraintLayout rootView;

    private ItemChatRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout flexboxReplyTags) {
        this.rootView = rootView;
        this.flexboxReplyTags = flexboxReplyTags;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root must be a ConstraintLayout; the cast happens only after the child is found, so a
     * missing child is reported first.
     */
    @NonNull
    public static ItemChatRecommendBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.flexbox_reply_tags;
        FlexboxLayout flexbox_reply_tags = (FlexboxLayout)ViewBindings.findChildViewById(view, id);
        if (flexbox_reply_tags == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        } else {
            return new ItemChatRecommendBinding((ConstraintLayout)rootView, flexbox_reply_tags);
        }
    }

    @NonNull
    public static ItemChatRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added with addView, which
     * needs a non-null parent, before bind runs.
     */
    @NonNull
    public static ItemChatRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
