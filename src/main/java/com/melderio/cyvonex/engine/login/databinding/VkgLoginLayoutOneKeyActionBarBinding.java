/*
 * Binds the one-key login action bar layout to typed view fields. inflate builds the layout tree
 * without attaching it, optionally adds it to the parent, and then hands the root to bind. bind
 * looks up the three child views by id and wraps them together with the root. If any child is
 * absent, bind throws a NullPointerException that names the missing resource.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;

public final class VkgLoginLayoutOneKeyActionBarBinding implements ViewBinding {
    /**
     * Root of the inflated layout, which getRoot returns; the three view fields below are children
     * found inside it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView actionBarBg;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView loginOneOther;

    private VkgLoginLayoutOneKeyActionBarBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull ImageView actionBarBg, @NonNull ImageView back,
                                                 @NonNull TextView loginOneOther) {
        this.rootView = rootView;
        this.actionBarBg = actionBarBg;
        this.back = back;
        this.loginOneOther = loginOneOther;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginLayoutOneKeyActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginLayoutOneKeyActionBarBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, which bind needs for its RelativeLayout cast; attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.vkg_login_layout_one_key_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkgLoginLayoutOneKeyActionBarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // failed, so the code after the block can report it; when all three are found, the method
        // returns from inside the block.
        missingId: {
            id = R.id.login_one_other;
            TextView loginOneOther = ViewBindings.findChildViewById(rootView, id);
            if (loginOneOther == null) {
                break missingId;
            }

            id = R.id.vklogin_back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.vklogin_one_bar_bg;
            ImageView actionBarBg = ViewBindings.findChildViewById(rootView, id);
            if (actionBarBg == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type throws ClassCastException here.
            return new VkgLoginLayoutOneKeyActionBarBinding((RelativeLayout) rootView, actionBarBg,
                    back, loginOneOther);
        }
        // getResourceName turns the numeric id into its full resource name, such as a name ending
        // in id/vklogin_back, so the error message names the view instead of showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
