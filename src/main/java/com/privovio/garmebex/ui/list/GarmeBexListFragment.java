/*
 * Hosts the door group list: it wires the controller's adapter into the RecyclerView and turns
 * pull-downs, retry taps, row taps and delete taps into presenter calls. The presenter answers
 * through the GarmeBexListView methods, which switch the status view between loading, content,
 * empty, offline and error and stop the refresh spinner. The controller must be injected before
 * onViewCreated uses it.
 */
package com.privovio.garmebex.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MvpFragment;
import butterknife.BindView;
import com.privovio.garmebex.ViewIds;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.LayoutIds;
import com.privovio.garmebex.di.GarmeBexComponentProvider;

import java.util.List;

public class GarmeBexListFragment extends MvpFragment<GarmeBexListPresenter> implements GarmeBexListView, GarmeBexListController.Callback {

    @BindView(ViewIds.rvList)
    RecyclerView rvList;
    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;
    @BindView(ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;

    GarmeBexListController controller;

    @Override
    protected void initLayout() {
        GarmeBexComponentProvider.INSTANCE.inject(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_door_group_list;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        controller.setCallback(this);
        rvList.setAdapter(controller.getAdapter());
        // Load-more is turned off, so of the two listener methods only onRefresh is expected to
        // fire.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-down reloads from page one without the full-screen loading state, so the
                // list stays visible.
                presenter.refresh();
            }
        });
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from page one and shows the full-screen loading state first.
                presenter.retry();
            }
        });
    }

    @Override
    public void showProgress() {
        getHostActivity().showLoading();
    }

    @Override
    public void onRetry() {
        getHostActivity().dismissLoadingDialog();
    }

    @Override
    public void onCancel() {
        statusView.showLoading();
    }

    @Override
    public void showNetworkError() {
        statusView.showNoNetwork();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        statusView.showEmpty();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showDoorGroups(List<GarmeBex> doorGroups) {
        statusView.showContent();
        // Called on every successful load, so any running refresh indicator stops once data
        // arrives; the empty and error states stop it too.
        refreshLayout.finishRefresh();
        controller.setDoorGroups(doorGroups);
    }

    @Override
    public void showError() {
        statusView.showError();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(GarmeBex garmeBex) {
        presenter.openDetailPage(garmeBex);
    }

    @Override
    public void onDeleteClick(final GarmeBex garmeBex) {
        // Only asks the presenter for a confirmation dialog; the delete itself runs from that
        // dialog's positive button.
        presenter.showDeleteConfirm(garmeBex);
    }

    /**
     * Opens the detail route with no group extras under request code 1, so a RESULT_OK return
     * reloads the list here too.
     */
    public void onAddClick() {
        presenter.openAddPage();
    }
}
