/*
 * Binds the web-view payment fragment layout. inflate builds the view tree, and bind looks up the
 * back button, the loading view and the DWebView under the ConstraintLayout root. The lookups run
 * in that order; the first one that fails stops the search, and bind throws with that view's
 * resource name.
 */
package com.cyvonex.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.cyvonex.payment.R;

import wendu.dsbridge.DWebView;

public final class FragmentWebviewPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final DWebView webview;

  private FragmentWebviewPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CommonLoadingView loadingView,
      @NonNull DWebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent supplies layout params during inflation, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_webview_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewPayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor, so all three
    // misses share the single error path below.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webview;
      DWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another type throws
      // ClassCastException.
      return new FragmentWebviewPayBinding((ConstraintLayout) rootView, btnBack, loadingView,
          webview);
    }
    // Turns the integer ID into its full resource name, so the message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
