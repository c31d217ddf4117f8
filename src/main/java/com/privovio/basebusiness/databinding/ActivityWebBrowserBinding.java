/*
 * Gives typed access to the views of the web-browser activity layout. inflate expands the layout
 * and passes its root to bind, which looks up the progress bar and web view by id and builds the
 * holder from them. The layout's root must be a LinearLayout, because bind casts it before
 * constructing; callers then read progressBar and webView directly and use getRoot as the content
 * view.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ui.uid.webview.UniFiWebView;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.LayoutIds;

public final class ActivityWebBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UniFiWebView webView;

  private ActivityWebBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull UniFiWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent; the parent only supplies layout parameters, and attaching is
    // done separately by addView.
    View root = inflater.inflate(LayoutIds.activity_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowserBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path below;
    // reaching the return means both views were found.
    missingId: {
      id = BaseBusinessIds.progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = BaseBusinessIds.webView;
      UniFiWebView webView = (UniFiWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBrowserBinding((LinearLayout) rootView, progressBar, webView);
    }
    // id still holds the last id tried, so for a layout lacking only the web view the message
    // names webView rather than progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
