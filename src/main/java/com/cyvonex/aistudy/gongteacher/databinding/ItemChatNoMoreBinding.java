/*
 * Binds the item_chat_no_more layout, which exposes only its LinearLayout root and no child views.
 * bind checks for a null root and wraps it; the inflate overloads create the layout and pass it to
 * bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvonex.aistudy.gongteacher.R;

public final class ItemChatNoMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    private ItemChatNoMoreBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no children to look up, the only failure cases are a null argument, which throws
     * NullPointerException with the message rootView, and a root that is not a LinearLayout, which
     * fails the cast.
     */
    @NonNull
    public static ItemChatNoMoreBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            String str = "rootView";
            NullPointerException exception = new NullPointerException(str);
            throw exception;
        } else {
            return new ItemChatNoMoreBinding((LinearLayout)rootView);
        }
    }

    @NonNull
    public static ItemChatNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemChatNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
