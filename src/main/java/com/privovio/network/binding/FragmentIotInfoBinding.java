/*
 * Binds a layout with a CoordinatorLayout root. Only its done and SSID text views are exposed.
 * inflate hands the inflated root to bind. bind requires four children in a fixed order and throws
 * NullPointerException with the resource name of the first one absent.
 */
package com.privovio.network.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.privovio.network.NetworkLayouts;
import com.privovio.network.ViewIds;

public final class FragmentIotInfoBinding implements androidx.viewbinding.ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView tvDone;

  public final TextView tvSSID;

  /**
   * divider and tvTitle are required by bind but are not kept.
   */
  private FragmentIotInfoBinding(CoordinatorLayout rootView, View divider, TextView tvDone,
      TextView tvSSID, TextView tvTitle) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.tvSSID = tvSSID;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentIotInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(NetworkLayouts.network_fragment_iot_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks divider, tvDone, tvSSID and tvTitle in that order, and throws NullPointerException
   * naming the first one that is absent.
   */
  public static FragmentIotInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = ViewIds.tvSSID;
      TextView tvSSID = rootView.findViewById(id);
      if (tvSSID == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout assumes the layout's root is of that type.
      return new FragmentIotInfoBinding((CoordinatorLayout) rootView, divider, tvDone, tvSSID,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
