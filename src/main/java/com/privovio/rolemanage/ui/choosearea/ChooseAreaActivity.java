/*
 * Lets the user pick buildings, or doors in a building–floor–door tree when isChooseDoor is set,
 * and then acts on the picked set. The presenter loads the data and calls back into this view. The
 * controller draws the rows and sends row taps, check toggles and expand toggles through the
 * Callback methods, which hand them straight to the presenter. Each check toggle makes the
 * presenter call showBuildings again with its check map and a new count. The confirm menu item
 * reads the checked pairs and, depending on the flags, submits them, posts them as events or opens
 * the role screen.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Result;
import com.privovio.basebusiness.model.RoleList;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.role.RoleWorkerAttrs;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.MenuIds;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.RoleManageStrings;
import com.privovio.rolemanage.ViewIds;
import com.privovio.rolemanage.di.RoleManageComponentFactory;
import com.privovio.rolemanage.model.SelectionParams;

import com.jakewharton.rxbinding2.view.RxMenuItem;
import app.mvp.MvpActivity;
import app.core.base.rx.RxLifecycleUtils;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseAreaActivity extends MvpActivity<ChooseAreaPresenter> implements ChooseAreaView, ChooseAreaController.Callback {

    @BindView(ViewIds.toolbar)
    Toolbar toolbar;
    @BindView(ViewIds.rvList)
    RecyclerView rvList;
    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;

    /**
     * Draws the list; onCreate gives it this activity as callback and the door-mode flag before
     * attaching its adapter.
     */
    ChooseAreaController controller;
    /**
     * Passed to submitRoleLocations, sent to the role screen as an extra, and copied once per
     * checked area in the last branch of the confirm handler.
     */
    Role role;
    ErrorToaster messageHelper;

    /**
     * Only whether this is null or empty is read here, to choose between submitting and posting
     * role copies.
     */
    ArrayList<String> presetAreaIds;

    /**
     * These flags pick the confirm branch: isAddMemberMode is tested first, then hasPresetAreas.
     * isChooseDoor picks the titles and hint texts.
     */
    boolean isAddMemberMode;
    boolean isChooseDoor;
    boolean hasPresetAreas;

    @Override
    public int getLayoutId() {
        return RoleManageResources.activity_choose_area;
    }

    @Override
    protected void initLayout() {
        RoleManageComponentFactory.instance.inject(this);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title without a count at first; showBuildings replaces it once data arrives.
        setTitle(isChooseDoor ? RoleManageStrings.rm_choose_door_title : RoleManageStrings.rm_choose_area_title);
        controller.setCallback(this);
        // The mode is set before any build because buildModels branches on it.
        controller.setChooseDoor(isChooseDoor);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(controller.getAdapter());

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the status view into its loading state and reloads through the
                // presenter.
                presenter.retry();
            }
        });

        // Registering lets onChooseEvent receive SelectionParams posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading drive the blocking dialog shown while submitRoleLocations
        // runs, unlike showLoadingStatus, which switches the page's status view.
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showBuildings(List<BuildingNode> data, HashMap<String, Boolean> checkStatusMap, int selectedCount) {
        // Showing content first replaces any loading, error or empty page left from an earlier
        // load.
        statusView.showContent();
        // Data must reach the controller before requestModelBuild because buildModels reads these
        // fields. The map is the presenter's own instance, so later toggles show on the next
        // build.
        controller.setData(data, checkStatusMap);
        controller.requestModelBuild();
        // The count appears only when it is non-zero: with selectedCount 3 the format string gets
        // 3, and with 0 the plain title is used. The presenter's count also includes disabled
        // items.
        if (isChooseDoor) {
            setTitle(selectedCount == 0 ? getString(RoleManageStrings.rm_choose_door_title) : getString(RoleManageStrings.rm_choose_door_title_format, selectedCount));
        } else {
            setTitle(selectedCount == 0 ? getString(RoleManageStrings.rm_choose_area_title) : getString(RoleManageStrings.rm_choose_area_title_format, selectedCount));
        }
    }

    @Override
    public void showLoadingStatus() {
        statusView.showLoading();
    }

    @Override
    public void showError() {
        statusView.showError();
    }

    @Override
    public void showNoNetwork() {
        statusView.showNoNetwork();
    }

    @Override
    public void showEmpty() {
        statusView.showEmpty();
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        Log.d("dev", "setConfirmEnable" + enabled);
        // If the options menu has not been inflated yet, findItem returns null and the enabled
        // state is not applied.
        MenuItem item = toolbar.getMenu().findItem(ViewIds.menu_check);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }

    @Override
    public void showWorkers(List<RoleWorkerAttrs> workers) {
        // A result is set only in add-member mode with a non-empty list; in every other case the
        // activity finishes without setting one.
        if (isAddMemberMode && workers != null && !workers.isEmpty()) {
            Intent intent = new Intent();
            ArrayList<RoleWorkerAttrs> data = (ArrayList<RoleWorkerAttrs>) workers;
            intent.putParcelableArrayListExtra("RESPONSE_DATA", data);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Any SelectionParams posted on the default bus finishes this screen, including the one this
     * activity posts from its own confirm handler.
     */
    @Subscribe
    public void onChooseEvent(SelectionParams params) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_choose_area, menu);

        RxMenuItem.clicks(menu.findItem(ViewIds.menu_check))
                //1.5秒内只响应一次点击
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                //页面销毁时取消订阅
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(v -> {
                    // Each pair holds an area id and its name. An empty selection only shows a
                    // hint; otherwise the flags pick one of the branches below.
                    List<Pair<String, String>> checkedAreaIds = presenter.getCheckedPairs();
                    if (checkedAreaIds == null || checkedAreaIds.isEmpty()) {
                        messageHelper.showResToast(isChooseDoor ? RoleManageStrings.rm_choose_door_hint : RoleManageStrings.rm_choose_area_hint);
                    } else {
                        // Add-member mode submits only the ids; the presenter's success path calls
                        // showWorkers, which sets the result and finishes.
                        if (isAddMemberMode) {
                            List<String> ids = new ArrayList<>();
                            for (Pair<String, String> pair : checkedAreaIds) {
                                ids.add(pair.first);
                            }
                            presenter.submitRoleLocations(ids, role);
                        } else {
                            // Without preset areas, the selection goes out as a SelectionParams
                            // event and the role screen opens. Posting the event also reaches this
                            // activity's own onChooseEvent.
                            if (!hasPresetAreas) {
                                SelectionParams params = presenter.buildChooseEvent();
                                EventBus.getDefault().post(params);
                                Router.build("/role_manage/role").with("EXTRA_ROLE", role).navigate(ChooseAreaActivity.this);
                            } else {
                                // submitRoleLocations throws when presetAreaIds is null or empty,
                                // so it is called only when the list has entries.
                                if (presetAreaIds != null && !presetAreaIds.isEmpty()) {
                                    List<String> ids = new ArrayList<>();
                                    for (Pair<String, String> pair : checkedAreaIds) {
                                        ids.add(pair.first);
                                    }
                                    presenter.submitRoleLocations(ids, role);
                                } else {
                                    // Otherwise each checked area becomes a copy of the role bound
                                    // to that location. With two areas picked, two roles are built
                                    // that differ only in attribute id, attribute name and the
                                    // "location" type. RoleList is posted before Result, then the
                                    // screen closes.
                                    List<Role> newRoleList = new ArrayList<>();
                                    for (Pair<String, String> pair : checkedAreaIds) {
                                        // copy gets every current value, so only the three fields
                                        // set next differ from the source role.
                                        Role newRole = role.copy(role.getAttributeId(), role.getAttributeName(), role.getAttributeType(), role.getDescription(), role.getId(), role.getMemberNum(),
                                                role.getName(), role.getRoleWorkerId(), role.getSystemGroup(), role.getSystemKey(), role.getRoleGroupId(), role.getSystemRole(), role.getPermissionRange());
                                        newRole.setAttributeId(pair.first);
                                        newRole.setAttributeName(pair.second);
                                        newRole.setAttributeType("location");
                                        newRoleList.add(newRole);
                                    }
                                    EventBus.getDefault().post(new RoleList(newRoleList));
                                    EventBus.getDefault().post(new Result());
                                    finish();
                                }
                            }
                        }
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(BuildingNode item) {
        // A row tap makes the presenter flip that node's check state.
        presenter.onItemClick(item);
    }

    @Override
    public void onCheckChanged(BuildingNode item, boolean checked) {
        presenter.setChecked(item, checked);
    }

    @Override
    public void onExpandChanged(String id, boolean expanded) {
        // The presenter only records the expansion so that a reload keeps it; the controller has
        // already flipped and redrawn the node.
        presenter.setExpanded(id, expanded);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so that a destroyed activity gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
