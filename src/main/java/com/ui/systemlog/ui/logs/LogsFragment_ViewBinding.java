/*
 * Connects the fragment's list and refresh layout fields to their views in source, and unbind
 * nulls both; unbind may run only once per binding.
 */
package com.ui.systemlog.ui.logs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.systemlog.ViewIds;

public class LogsFragment_ViewBinding implements Unbinder {
    private LogsFragment target;

    public LogsFragment_ViewBinding(LogsFragment target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field when the view is missing or of
        // another type.
        target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LogsFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
