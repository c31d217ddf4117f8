/*
 * Hosts the site chooser: the injected controller shows the list, and the presenter loads the
 * sites and calls back through the ChooseSiteView methods. Row taps and check-box changes go to
 * the presenter, which keeps the checked state and pushes the whole list back through
 * showBuildings. The confirm menu item ends the screen in one of two ways: it returns the checked
 * sites at once, or it asks the presenter to save them and returns the saved entries when
 * showWorkerAttrs arrives. The status view and refresh layout show the loading, empty, error and
 * refresh states the presenter reports.
 */
package com.privovio.rolemanage.ui.choosesite;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.role.RoleWorkerAttrs;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.MenuIds;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.RoleManageStrings;
import com.privovio.rolemanage.ViewIds;
import com.privovio.rolemanage.di.RoleManageComponentFactory;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.mvp.MvpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Chooses the sites a site-range role is given on. With "add immediately" and a user id the checked
 * sites are saved for that user and the saved entries go back; otherwise the checked sites go back
 * as (id, name, country code) triples. Both under "EXTRA_CHOOSE_SITE_RESULT".
 */
public class ChooseSiteActivity extends MvpActivity<ChooseSitePresenter> implements ChooseSiteView, ChooseAreaController.Callback {

    ErrorToaster errorToaster;
    ChooseSiteController controller;
    Role role;
    String userId;
    /**
     * With a non-empty userId, this flag makes confirm save the checked sites for that user
     * instead of returning them.
     */
    boolean addImmediately;

    // Looked up on use: the presenter starts (and reports) inside super.onCreate.
    private MultipleStatusView statusView() {
        return findViewById(ViewIds.statusView);
    }

    private SmartRefreshLayout refreshLayout() {
        return findViewById(ViewIds.refreshLayout);
    }

    @Override
    protected void initLayout() {
        // Fills the injected fields: onCreate reads controller, and confirm reads errorToaster,
        // userId and addImmediately.
        RoleManageComponentFactory.instance.inject(this);
    }

    @Override
    public int getLayoutId() {
        // Reuses the team-leader chooser's layout, so that layout must hold the rvList, statusView
        // and refreshLayout ids looked up here.
        return RoleManageResources.activity_choose_team_leader;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(RoleManageStrings.rm_choose_area_title);
        RecyclerView rvList = findViewById(ViewIds.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(controller.getAdapter());
        controller.setCallback(this);
        controller.setChooseDoor(false);
        // Retry goes through reload, which shows the loading state first. Pull-to-refresh calls
        // load directly, so the list stays on screen while it runs.
        statusView().setOnRetryClickListener(v -> presenter.reload());
        refreshLayout().setEnableLoadMore(false);
        refreshLayout().setOnRefreshListener(layout -> presenter.load());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_choose_area, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_check) {
            confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The confirm action: nothing checked answers with the hint; else save or hand back. */
    void confirm() {
        if (presenter.getCheckedSites().isEmpty()) {
            errorToaster.showResToast(RoleManageStrings.rm_choose_area_hint);
            return;
        }
        // Saving needs both the flag and a non-empty user id; e.g. the flag set with no id passed
        // falls back to handing back the checked triples.
        if (addImmediately && userId != null && !userId.isEmpty()) {
            presenter.addSites(userId);
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("EXTRA_CHOOSE_SITE_RESULT", presenter.getCheckedTriples());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(BuildingNode item) {
        // The presenter flips the site's checked state, and disabled sites stay as they are.
        presenter.toggle(item);
    }

    @Override
    public void onCheckChanged(BuildingNode item, boolean isChecked) {
        presenter.setChecked(item, isChecked);
    }

    @Override
    public void onExpandChanged(String id, boolean isExpanded) {
    }

    @Override
    public void showContent() {
        statusView().showContent();
    }

    @Override
    public void showEmpty() {
        statusView().showEmpty();
    }

    @Override
    public void showError() {
        statusView().showError();
    }

    @Override
    public void showNetworkError() {
        statusView().showNoNetwork();
    }

    @Override
    public void showLoading() {
        statusView().showLoading();
    }

    @Override
    public void stopRefreshing() {
        refreshLayout().finishRefresh();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // super.showLoading reaches the base class's loading display, not this class's showLoading
        // override that drives the status view; dismissLoadingDialog closes that display.
        if (visible) {
            super.showLoading();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showBuildings(List<BuildingNode> data, HashMap<String, Boolean> selectedIds, int unableCount, int totalSeat) {
        // The presenter's checked map comes along with the list, and the rows are rebuilt after
        // every check change.
        controller.setData(data, selectedIds);
        controller.requestModelBuild();
    }

    @Override
    public void showWorkerAttrs(List<RoleWorkerAttrs> workerAttrs) {
        // A null result still finishes with RESULT_OK and an empty list under the same key.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("EXTRA_CHOOSE_SITE_RESULT",
                workerAttrs == null ? new ArrayList<>() : new ArrayList<>(workerAttrs));
        setResult(RESULT_OK, intent);
        finish();
    }
}
