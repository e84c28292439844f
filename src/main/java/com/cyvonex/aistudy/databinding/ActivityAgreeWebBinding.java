/*
 * Holds typed references to the views of the activity_agree_web layout: a nav bar, a web view, a
 * divider line and the LinearLayout root. inflate builds the layout and hands its root to bind.
 * bind looks up each child by ID and throws if one is absent, so a returned binding always has
 * every field set.
 */
package com.cyvonex.aistudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.R;
import com.cyvonex.app.framework.view.BaseNavBar;

public final class ActivityAgreeWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseNavBar agreeNavbar;

  @NonNull
  public final WebView agreeWebview;

  @NonNull
  public final View webviewNavbarLine;

  @NonNull
  public final LinearLayout webviewRootView;

  private ActivityAgreeWebBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNavBar agreeNavbar, @NonNull WebView agreeWebview,
      @NonNull View webviewNavbarLine, @NonNull LinearLayout webviewRootView) {
    this.rootView = rootView;
    this.agreeNavbar = agreeNavbar;
    this.agreeWebview = agreeWebview;
    this.webviewNavbarLine = webviewNavbarLine;
    this.webviewRootView = webviewRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so the view still gets layout params from parent but is
   * added by hand; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityAgreeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agree_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeWebBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found. The lookups run in field order, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.agree_navbar;
      BaseNavBar agreeNavbar = ViewBindings.findChildViewById(rootView, id);
      if (agreeNavbar == null) {
        break missingId;
      }

      id = R.id.agree_webview;
      WebView agreeWebview = ViewBindings.findChildViewById(rootView, id);
      if (agreeWebview == null) {
        break missingId;
      }

      id = R.id.webview_navbar_line;
      View webviewNavbarLine = ViewBindings.findChildViewById(rootView, id);
      if (webviewNavbarLine == null) {
        break missingId;
      }

      // The root itself serves as webviewRootView, so this field and rootView are the same object;
      // the cast fails if the root is not a LinearLayout.
      LinearLayout webviewRootView = (LinearLayout) rootView;

      return new ActivityAgreeWebBinding((LinearLayout) rootView, agreeNavbar, agreeWebview,
          webviewNavbarLine, webviewRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
