/*
 * Binds the one-key login button layout, whose only tracked view is its LinearLayout root. inflate
 * builds the layout without attaching it, optionally adds it to the parent, and passes the root to
 * bind.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.login.R;

public final class VkgLoginLayoutOneKeyButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    private VkgLoginLayoutOneKeyButtonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginLayoutOneKeyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginLayoutOneKeyButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself rather than the parent, which the
        // LinearLayout cast in bind depends on.
        View root = inflater.inflate(R.layout.vkg_login_layout_one_key_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkgLoginLayoutOneKeyButtonBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently and produce a binding with a null root, so this
        // explicit check fails early with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root element must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new VkgLoginLayoutOneKeyButtonBinding((LinearLayout) rootView);
    }
}
