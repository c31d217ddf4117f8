/*
 * Finds the fragment's refresh layout, status view and list inside a given root view and stores
 * them in the fragment's fields. It keeps the target so that unbind can be called once.
 */
package com.ui.notification.ui.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.notification.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife's binding of NotificationCatalogFragment's @BindView fields (found by ButterKnife.bind
 * through its name).
 */
public class NotificationCatalogFragment_ViewBinding implements Unbinder {
    private NotificationCatalogFragment target;

    public NotificationCatalogFragment_ViewBinding(NotificationCatalogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.catalog_layout_wrapper, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.catalog_layout_status, "field 'mStatusView'", MultipleStatusView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.catalog_rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationCatalogFragment target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
