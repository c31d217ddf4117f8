/*
 * Wraps a row whose root is a FrameLayout holding one WireView. bind looks that view up by id and
 * either returns the binding or throws a NullPointerException with its resource name.
 */
package com.ui.access.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.ui.access.AccessIds;
import com.ui.access.ui.base.widget.WireView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WireItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WireView wireView;

  private WireItemBinding(@NonNull FrameLayout rootView, @NonNull WireView wireView) {
    this.rootView = rootView;
    this.wireView = wireView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WireItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = AccessIds.wireView;
      WireView wireView = rootView.findViewById(id);
      if (wireView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the lookup, so a root of another type fails with
      // ClassCastException even when wireView exists.
      return new WireItemBinding((FrameLayout) rootView, wireView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
