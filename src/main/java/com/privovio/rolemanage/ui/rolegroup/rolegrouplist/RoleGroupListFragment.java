/*
 * Shows role groups in a pull-to-refresh RecyclerView whose adapter and rows come from an injected
 * RoleGroupController. A MultipleStatusView switches between loading, content, empty, error and
 * no-network states as the presenter reports results, and every result method stops the refresh
 * animation first. initLayout injects the fields, then onViewCreated wires the controller
 * callback, the adapter, and the retry and refresh listeners. Tapping a role routes to the role
 * screen with that role as an extra.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.ViewIds;
import com.privovio.rolemanage.di.RoleManageComponentFactory;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.mvp.MvpFragment;

import java.util.List;

public class RoleGroupListFragment extends MvpFragment<RoleGroupListPresenter> implements RoleGroupListView,
        RoleGroupController.RoleSelectCallback {

    @BindView(ViewIds.rvList)
    RecyclerView rvList;

    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;

    @BindView(ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;

    RoleGroupController controller;
    /**
     * True until the first onVisible, which only clears it. Every later onVisible calls
     * presenter.load, so returning to the screen refreshes the list.
     */
    private boolean firstLoad = true;

    public static RoleGroupListFragment newInstance() {
        return new RoleGroupListFragment();
    }

    @Override
    public void onCancel() {
        // A cancel only puts the status view back into its loading state; it does not start a load
        // itself.
        statusView.showLoading();
    }

    @Override
    protected void initLayout() {
        // Fills controller and presenter from the shared component. onViewCreated dereferences
        // controller, so this must already have run by then.
        RoleManageComponentFactory.instance.inject(this);
    }

    @Override
    public void showRoleGroups(List<Role> data) {
        refreshLayout.finishRefresh();
        statusView.showContent();
        // The status view is switched to content before the controller receives the list to
        // render.
        controller.setData(data);
    }

    @Override
    public void showLoadError() {
        refreshLayout.finishRefresh();
        statusView.showError();
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        statusView.showEmpty();
    }

    @Override
    public void showNetworkError() {
        refreshLayout.finishRefresh();
        statusView.showNoNetwork();
    }

    @Override
    public void onRoleSelected(Role role) {
        // A null role is ignored and no navigation happens.
        if (role != null) {
            RouteRequest r = Router.build("/role_manage/role");
            r.with("EXTRA_ROLE", role);
            r.navigate(this);
        }
    }

    @Override
    public int getLayoutId() {
        return RoleManageResources.fragment_role_group_list;
    }

    @Override
    public boolean shouldLoadOnActivityCreated() {
        // Returns false, so loading is driven by onVisible and by the refresh and retry listeners.
        return false;
    }

    @Override
    public void onVisible() {
        // The base onVisible runs before the reload decision.
        super.onVisible();

        if (firstLoad) {
            firstLoad = false;
        } else {
            // reload
            presenter.load();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment so that row taps arrive at onRoleSelected.
        controller.setCallback(this);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(controller.getAdapter());
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls presenter.reload, while pull-to-refresh and later visibility changes
                // call presenter.load.
                presenter.reload();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.load();
            }
        });
        // Only pull-down refresh is enabled; the list does not page.
        refreshLayout.setEnableLoadMore(false);
    }
}
