/*
 * Connects the fragment's view fields to views in its inflated layout by ViewIds and routes clicks
 * on the search row to search(). The constructor fills the fields, and unbind() later clears them
 * and the click listener, so the two run in that order and unbind runs once.
 */
package com.privovio.rolemanage.ui.role.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.rolemanage.ViewIds;

public class RoleMemberDialogFragment_ViewBinding implements Unbinder {
    private RoleMemberDialogFragment target;

    private View llSearchView;

    public RoleMemberDialogFragment_ViewBinding(RoleMemberDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, ViewIds.llSearch, "field 'llSearch' and method 'search'");
        target.llSearch = view;
        llSearchView = view;
        // The debouncing listener ignores taps that follow too quickly after the first, so one tap
        // opens one search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, ViewIds.tvCancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        RoleMemberDialogFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.statusView = null;
        target.tvCancel = null;

        // The listener is removed so the row no longer calls search() on a released fragment.
        llSearchView.setOnClickListener(null);
        llSearchView = null;

    }
}
