/*
 * Binds the item_chat_recommend_tag layout, a ConstraintLayout root with a single TextView. bind
 * finds the tv_reply child or throws NullPointerException naming it, and both inflate overloads
 * create the layout and delegate to bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.gongteacher.R;

public final class ItemChatRecommendTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Sole child exposed, bound from the tv_reply id.
     */
    @NonNull
    public final TextView tvReply;

    private ItemChatRecommendTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvReply) {
        this.rootView = rootView;
        this.tvReply = tvReply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Example: if tv_reply is absent, the message reads Missing required view with ID: followed by
     * its resource name of the form package:id/tv_reply.
     */
    @NonNull
    public static ItemChatRecommendTagBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.tv_reply;
        TextView tv_reply = (TextView)ViewBindings.findChildViewById(view, id);
        if (tv_reply == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        } else {
            return new ItemChatRecommendTagBinding((ConstraintLayout)rootView, tv_reply);
        }
    }

    /**
     * Same as the three-argument form with a null parent and no attach, so the root gets no layout
     * params from any container.
     */
    @NonNull
    public static ItemChatRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemChatRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_recommend_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
