/*
 * Finds the status view and the list of FirstPersonInActivity under a root view and assigns them,
 * then clears both on unbind.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.policy.PolicyViewIds;

public final class FirstPersonInActivity_ViewBinding implements Unbinder {
  private FirstPersonInActivity target;

  public FirstPersonInActivity_ViewBinding(FirstPersonInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type, and names the
    // field in its message.
    target.statusView = Utils.findRequiredViewAsType(source, PolicyViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.rvList = Utils.findRequiredViewAsType(source, PolicyViewIds.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FirstPersonInActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.rvList = null;
  }
}
