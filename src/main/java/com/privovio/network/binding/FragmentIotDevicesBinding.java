/*
 * Binds a layout with a ConstraintLayout root that contains a refresh layout and an Epoxy list.
 * inflate inflates the layout and passes its root to bind. bind requires both children and throws
 * NullPointerException naming the first one missing.
 */
package com.privovio.network.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.network.NetworkLayouts;
import com.privovio.network.ViewIds;

public final class FragmentIotDevicesBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Found under the rvList id rather than an id named recyclerView, so renaming either side must
   * keep that pairing.
   */
  public final EpoxyRecyclerView recyclerView;

  private FragmentIotDevicesBinding(ConstraintLayout rootView, SmartRefreshLayout refreshLayout,
      EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here; a non-null parent is needed whenever
   * attachToParent is true.
   */
  public static FragmentIotDevicesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(NetworkLayouts.network_fragment_iot_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIotDevicesBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rvList;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentIotDevicesBinding((ConstraintLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
