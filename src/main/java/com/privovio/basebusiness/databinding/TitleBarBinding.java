/*
 * Wraps an already-inflated title bar whose root is a FrameLayout and exposes its title TextView;
 * bind is the only way to create one.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.BaseBusinessIds;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  private TitleBarBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The title view is required; if it is missing its resource name is reported.
    int id;
    missingId: {
      id = BaseBusinessIds.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so the title may be nested at any depth; only the
      // type of the root is fixed.
      return new TitleBarBinding((FrameLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
