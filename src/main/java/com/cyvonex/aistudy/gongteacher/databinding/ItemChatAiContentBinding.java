/*
 * Binds the item_chat_ai_content layout: a ConstraintLayout root with a Space and a TextView. bind
 * resolves size_space, then tv_chat_content, stopping at the first absent one, and inflate creates
 * the layout before delegating to bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.gongteacher.R;

public final class ItemChatAiContentBinding implements ViewBinding {
    @NonNull
    public final Space sizeSpace;
    @NonNull
    public final TextView tvChatContent;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Private, so instances are built only by bind after both children are found.
     */
    private ItemChatAiContentBinding(@NonNull ConstraintLayout rootView, @NonNull Space sizeSpace, @NonNull TextView tvChatContent) {
        this.rootView = rootView;
        this.sizeSpace = sizeSpace;
        this.tvChatContent = tvChatContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatAiContentBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id is updated before each lookup; if size_space is found but tv_chat_content is not, id
        // holds the tv_chat_content id when control falls to the throw, and the message names that
        // view.
        int id = R.id.size_space;
        Space size_space = (Space)ViewBindings.findChildViewById(view, id);
        if (size_space != null) {
            id = R.id.tv_chat_content;
            TextView tv_chat_content = (TextView)ViewBindings.findChildViewById(view, id);
            if (tv_chat_content != null) {
                // The root is cast to ConstraintLayout only once both lookups succeed.
                return new ItemChatAiContentBinding((ConstraintLayout)rootView, size_space, tv_chat_content);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @NonNull
    public static ItemChatAiContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout params, then adds the
     * root manually when asked; a true flag needs a non-null parent.
     */
    @NonNull
    public static ItemChatAiContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_ai_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
