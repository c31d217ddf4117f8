/*
 * Shows a pageable team list for the presenter and returns the presenter's outcome to the calling
 * screen. initLayout injects the dependencies, then onCreate wires the list, the retry button and
 * load-more, with pull-to-refresh turned off. The presenter reports through the
 * ChooseDepartmentView methods, which set the status view and the load-more footer.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.role.RoleWorkerAttrs;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.ViewIds;
import com.privovio.rolemanage.di.RoleManageComponentFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.mvp.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the team a role (or a team leader) is given for. The chosen team goes back to the caller:
 * as a RoleList event when no leader is set, else as the saved admin entry ("RESPONSE_DATA").
 */
public class ChooseDepartmentActivity extends MvpActivity<ChooseDepartmentPresenter>
        implements ChooseDepartmentView, ChooseDepartmentController.OnDepartmentClickListener {

    /**
     * Package-visible so that ChooseDepartmentActivityFieldSetter can fill them during injection.
     */
    ChooseDepartmentController controller;
    boolean multipleManage;
    ErrorToaster errorToaster;

    // Looked up on use: the presenter starts (and reports) inside super.onCreate.
    private MultipleStatusView statusView() {
        return findViewById(ViewIds.statusView);
    }

    private SmartRefreshLayout refreshLayout() {
        return findViewById(ViewIds.refreshLayout);
    }

    @Override
    protected void initLayout() {
        // onCreate dereferences controller right after super.onCreate, so this injection must have
        // filled it by then.
        RoleManageComponentFactory.instance.inject(this);
    }

    @Override
    public int getLayoutId() {
        return RoleManageResources.activity_choose_team_leader;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvList = findViewById(ViewIds.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(controller.getAdapter());
        // Clicks do nothing until this runs, because each row checks the controller's callback for
        // null when it is clicked.
        controller.setCallback(this);
        // Retry and load-more share loadDepartments and differ only in the flag: false from the
        // retry button, true from load-more.
        statusView().setOnRetryClickListener(v -> presenter.loadDepartments(false));
        // With pull-to-refresh off, load-more at the end of the list is the only gesture that
        // loads.
        refreshLayout().setEnableRefresh(false);
        refreshLayout().setOnLoadMoreListener(layout -> presenter.loadDepartments(true));
    }

    @Override
    public void onDepartmentClick(DepartmentNode node) {
        // Only the node's department is passed on, and the node itself is not kept.
        presenter.onDepartmentSelected(node.getDepartment());
    }

    @Override
    public void showContent() {
        refreshLayout().finishLoadMore();
        statusView().showContent();
    }

    @Override
    public void showNetworkError() {
        refreshLayout().finishLoadMore();
        statusView().showNoNetwork();
    }

    @Override
    public void showLoadError() {
        refreshLayout().finishLoadMore();
        statusView().showError();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout().finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        refreshLayout().finishLoadMore();
        statusView().showEmpty();
    }

    @Override
    public void hideLoading() {
        statusView().showContent();
    }

    @Override
    public void showDepartments(List<DepartmentNode> departments, boolean lastPage) {
        statusView().showContent();
        // lastPage chooses the footer state: true marks no more data so load-more stops
        // triggering, while false keeps it armed for the next page.
        if (lastPage) {
            refreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout().finishLoadMore();
        }
        // A copy is handed over, so later changes to the presenter's list don't alter the data the
        // controller built from.
        controller.setData(new ArrayList<>(departments));
    }

    @Override
    public void showLoading() {
        statusView().showLoading();
    }

    @Override
    public void showProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void hideProgress() {
        super.showLoading();
    }

    @Override
    public void onRoleAdded(RoleWorkerAttrs roleWorkerAttrs) {
        // A null entry still finishes the screen, but setResult is never called, so the caller
        // gets the default RESULT_CANCELED.
        if (roleWorkerAttrs != null) {
            ArrayList<RoleWorkerAttrs> data = new ArrayList<>();
            data.add(roleWorkerAttrs);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("RESPONSE_DATA", data);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
