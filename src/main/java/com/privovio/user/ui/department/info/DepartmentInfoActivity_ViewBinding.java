/*
 * Binds the five view fields of DepartmentInfoActivity from a source view, failing if a required
 * id is missing or has the wrong type. unbind nulls the same fields again.
 */
package com.privovio.user.ui.department.info;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.user.ViewIds;

public class DepartmentInfoActivity_ViewBinding implements Unbinder {
  private DepartmentInfoActivity target;

  public DepartmentInfoActivity_ViewBinding(DepartmentInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.llRoot = Utils.findRequiredView(source, ViewIds.llRoot, "field 'llRoot'");
  }

  @Override
  public void unbind() {
    DepartmentInfoActivity target = this.target;
    // A second unbind call finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer holds the activity once its fields are
    // reset.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvList = null;
    target.statusView = null;
    target.llRoot = null;
  }
}
