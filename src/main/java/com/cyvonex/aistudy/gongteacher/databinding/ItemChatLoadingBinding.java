/*
 * Binds the item_chat_loading layout: a LinearLayout root holding a container and three plain
 * views. bind finds loading_dot1, loading_dot2, loading_dot3 and loading_dots_container in that
 * order, throwing NullPointerException for the first one absent, and the inflate overloads create
 * the layout and hand it to bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.gongteacher.R;

public final class ItemChatLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout loadingDotsContainer;
    /**
     * The three dots are typed as plain View, so bind needs no cast and accepts any view class
     * under those ids.
     */
    @NonNull
    public final View loadingDot1;
    @NonNull
    public final View loadingDot2;
    @NonNull
    public final View loadingDot3;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameter order differs from field declaration order: the dots come before
     * loadingDotsContainer, matching the arguments bind passes.
     */
    private ItemChatLoadingBinding(@NonNull LinearLayout rootView, @NonNull View loadingDot1, @NonNull View loadingDot2, @NonNull View loadingDot3, @NonNull LinearLayout loadingDotsContainer) {
        this.rootView = rootView;
        this.loadingDot1 = loadingDot1;
        this.loadingDot2 = loadingDot2;
        this.loadingDot3 = loadingDot3;
        this.loadingDotsContainer = loadingDotsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatLoadingBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.loading_dot1;
        // A lookup returns null for an id not found beneath the root, and each null ends the chain
        // with id left pointing at that view.
        View loading_dot1 = ViewBindings.findChildViewById(view, id);
        if (loading_dot1 != null) {
            id = R.id.loading_dot2;
            View loading_dot2 = ViewBindings.findChildViewById(view, id);
            if (loading_dot2 != null) {
                id = R.id.loading_dot3;
                View loading_dot3 = ViewBindings.findChildViewById(view, id);
                if (loading_dot3 != null) {
                    id = R.id.loading_dots_container;
                    LinearLayout loading_dots_container = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (loading_dots_container != null) {
                        // The root is cast to LinearLayout here, so a layout with another root
                        // type throws ClassCastException only after all four lookups succeed.
                        return new ItemChatLoadingBinding((LinearLayout)view, loading_dot1, loading_dot2, loading_dot3, loading_dots_container);
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @NonNull
    public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * A true attachToParent with a null parent throws from addView; otherwise the root is bound
     * unattached.
     */
    @NonNull
    public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
