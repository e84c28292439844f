/*
 * Holds typed references into vkg_login_activity_main, the layout AccountAppActivity returns from
 * getLayoutContentId. These are the FrameLayout fl_fragment_container that receives the login
 * fragment, the ImageView vklogin_one_bar_bg and the RelativeLayout root. bind checks that both
 * children exist before any field is set.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;

public final class VkgLoginActivityMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView oneBarBg;

    private VkgLoginActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView oneBarBg) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.oneBarBg = oneBarBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps bind working on the inflated
        // root rather than on parent. Calling this with attachToParent true and a null parent
        // throws.
        View root = inflater.inflate(R.layout.vkg_login_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkgLoginActivityMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Lookups run in field order, and the first null breaks out with id still holding that
        // child's ID. For example, if fl_fragment_container is found but vklogin_one_bar_bg is
        // missing, the error reports vklogin_one_bar_bg.
        missingId: {
            id = R.id.fl_fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.vklogin_one_bar_bg;
            ImageView oneBarBg = ViewBindings.findChildViewById(rootView, id);
            if (oneBarBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new VkgLoginActivityMainBinding((RelativeLayout) rootView, fragmentContainer,
                    oneBarBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
