/*
 * Binding for vkg_login_activity_one_key_login, whose only bound view is the root ConstraintLayout
 * itself. bind does no child lookups, so it cannot fail on a missing ID the way the other bindings
 * here can.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.login.R;

public final class VkgLoginActivityOneKeyLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    private VkgLoginActivityOneKeyLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. With attachToParent set, the root is added to
        // parent afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.vkg_login_activity_one_key_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkgLoginActivityOneKeyLoginBinding bind(@NonNull View rootView) {
        // An explicit check, so a null root fails with a named NullPointerException before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and constraintLayout end up as the same object. The cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        return new VkgLoginActivityOneKeyLoginBinding((ConstraintLayout) rootView, constraintLayout);
    }
}
