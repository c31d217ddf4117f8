/*
 * Looks up the fragment's list and status views in the inflated layout and clears them on unbind.
 * Both lookups throw if the id is missing or names another view type, and a second unbind throws
 * because the first one cleared target.
 */
package com.ui.access.ui.device.uah.setup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;

import com.ui.access.AccessIds;

public class UAHSetupFragment_ViewBinding implements Unbinder {
  private UAHSetupFragment target;

  public UAHSetupFragment_ViewBinding(UAHSetupFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, AccessIds.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, AccessIds.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    UAHSetupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.statusView = null;
  }
}
