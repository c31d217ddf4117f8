/*
 * Binds a layout with a CoordinatorLayout root showing a device image, a status view and name,
 * type and done text views. inflate passes the inflated root to bind. bind requires all six
 * children and throws NullPointerException with the resource name of the first one missing, so a
 * returned binding never holds a null field.
 */
package com.privovio.network.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.classic.common.MultipleStatusView;
import com.privovio.network.NetworkLayouts;
import com.privovio.network.ViewIds;

public final class FragmentIotPpskDeviceBinding implements androidx.viewbinding.ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView ivDevice;

  public final MultipleStatusView statusView;

  public final TextView tvDone;

  public final TextView tvName;

  public final TextView tvType;

  /**
   * tvTip is verified in bind but is not stored as a field.
   */
  private FragmentIotPpskDeviceBinding(CoordinatorLayout rootView, ImageView ivDevice,
      MultipleStatusView statusView, TextView tvDone, TextView tvName, TextView tvTip,
      TextView tvType) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.statusView = statusView;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentIotPpskDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent afterwards only when asked; that
    // path needs a non-null parent.
    View root = inflater.inflate(NetworkLayouts.network_fragment_iot_ppsk_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Verifies six children in the order ivDevice, statusView, tvDone, tvName, tvTip, tvType. For
   * example, if tvName is absent, ivDevice through tvDone have been found, the break fires with id
   * set to tvName's id, and that resource name goes into the exception.
   */
  public static FragmentIotPpskDeviceBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = ViewIds.statusView;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentIotPpskDeviceBinding((CoordinatorLayout) rootView, ivDevice, statusView,
          tvDone, tvName, tvTip, tvType);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
