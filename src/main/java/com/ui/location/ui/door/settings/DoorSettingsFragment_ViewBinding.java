/*
 * Finds the status view and the RecyclerView by id in the given view and stores them in the
 * fragment's fields. unbind nulls both fields and throws IllegalStateException if it is called a
 * second time.
 */
package com.ui.location.ui.door.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ui.location.ViewIds;

public class DoorSettingsFragment_ViewBinding implements Unbinder {
  private DoorSettingsFragment target;

  @UiThread
  public DoorSettingsFragment_ViewBinding(DoorSettingsFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorSettingsFragment target = this.target;
    // target is nulled on the first call, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.rvList = null;
  }
}
