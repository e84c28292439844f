/*
 * Binds the gong_header_loading layout, a LinearLayout root holding one progress bar. bind looks
 * up the header_progress child, throws NullPointerException naming it when absent, and otherwise
 * wraps root and bar; both inflate overloads inflate the layout and pass the result to bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.gongteacher.R;

public final class GongHeaderLoadingBinding implements ViewBinding {
    /**
     * Bound from the header_progress id, so the field name differs from the layout id.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout rootView;

    private GongHeaderLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root must be a LinearLayout; any other type makes the cast throw ClassCastException.
     */
    @NonNull
    public static GongHeaderLoadingBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.header_progress;
        ProgressBar header_progress = (ProgressBar)ViewBindings.findChildViewById(view, id);
        if (header_progress == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        } else {
            return new GongHeaderLoadingBinding((LinearLayout)rootView, header_progress);
        }
    }

    @NonNull
    public static GongHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it;
     * inflation itself never attaches.
     */
    @NonNull
    public static GongHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gong_header_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
