/*
 * Loads the locations for the role screen, shapes them into BuildingNode trees and keeps the
 * user's selection. Check and expand states live in two maps keyed by node id; loading never
 * clears them, so a retry or reload restores both. A check change updates the map, adjusts the
 * building's checked-door count in door mode and redraws through showBuildings. The confirm flow
 * reads the selection through getCheckedPairs or buildChooseEvent and may send it with
 * submitRoleLocations. A successful submit calls showWorkers and posts a Result event.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.text.TextUtils;
import android.util.Pair;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Result;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.da.Floor;
import com.privovio.data.models.role.UpdateLocationParams;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;
import com.privovio.rolemanage.RoleManageStrings;
import com.privovio.rolemanage.model.SelectionParams;

import app.mvp.BasePresenter;
import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAreaPresenter extends BasePresenter<ChooseAreaView> {

    AppRepository userStore;
    boolean isChooseDoor;
    ConfigStore networkUtils;
    ErrorToaster messageHelper;
    /**
     * Only its first entry is sent, as the target in submitRoleLocations; the whole list also
     * travels in SelectionParams.
     */
    ArrayList<String> presetAreaIds;
    RoleRepository roleService;
    /**
     * Ids listed here are shown disabled; null or empty disables nothing.
     */
    ArrayList<String> unableAreaIds;

    private HashMap<String, Boolean> checkStatusMap = new HashMap<>();
    private HashMap<String, Boolean> expandStatusMap = new HashMap<>();
    /**
     * The last loaded tree, used by getCheckedPairs and by setChecked's redraw; it stays null
     * until the first load returns.
     */
    private List<BuildingNode> buildings;
    /**
     * Set after a successful load; the error path uses it to choose between a full-page state and
     * a toast.
     */
    private boolean hasData;
    /**
     * Disabled items counted on the last load; countSelected adds them to the selection count.
     */
    private int disabledCount;
    /**
     * Recomputed on each load: it ends true only if at least one enabled building was seen in area
     * mode, or one enabled door in door mode.
     */
    private boolean confirmEnabled = true;

    public ChooseAreaPresenter(ChooseAreaView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.showLoadingStatus();
        loadBuildings();
    }

    public void retry() {
        view.showLoadingStatus();
        loadBuildings();
    }

    private void loadBuildings() {
        // In door mode, floors without doors and buildings without kept floors are left out of the
        // tree.
        roleService.getRoleLocation(isChooseDoor).compose(new ResultTransformer<>()).map(result -> {
            confirmEnabled = false;
            List<BuildingNode> items = new ArrayList<>();
            disabledCount = 0;
            for (Building building : (List<Building>) (List) result.data) {
                BuildingNode level0 = new BuildingNode(building.getId(), building.getName(), building.getCountry_code());
                level0.setExpanded(isExpanded(building.getId()));
                boolean isEnable = isEnabled(building.getId());
                level0.setEnable(isEnable);
                // Worked case: a building with floor A holding doors d1 (enabled, checked) and d2
                // (in unableAreaIds), plus floor B with no doors, yields one floor, checkedCount
                // 2, disabledCount 1 and confirmEnabled true; floor B is dropped.
                if (isChooseDoor) {
                    ArrayList<BuildingNode> children0 = new ArrayList<>();
                    int checkedCount = 0;
                    if (building.getFloors() != null) {
                        for (Floor floor : building.getFloors()) {
                            BuildingNode level1 = new BuildingNode(floor.getId(), floor.getName(), building.getCountry_code());
                            level1.setExpanded(isExpanded(floor.getId()));
                            level1.setParent(level0);
                            ArrayList<BuildingNode> children1 = new ArrayList<>();
                            if (floor.getDoors() != null) {
                                for (Door door : floor.getDoors()) {
                                    BuildingNode level2 = new BuildingNode(door.getId(), door.getName(), building.getCountry_code());
                                    level2.setDoor_type(door.getDoorType());
                                    level2.setParent(level1);
                                    level2.setChecked(isChecked(door.getId()));
                                    boolean isEnable1 = isEnabled(door.getId());
                                    level2.setEnable(isEnable1);
                                    // Disabled doors count toward the building's checked total, in
                                    // line with countSelected.
                                    if (!isEnable1) {
                                        disabledCount++;
                                        checkedCount++;
                                    } else {
                                        confirmEnabled = true;
                                        if (isChecked(door.getId())) {
                                            checkedCount++;
                                        }
                                    }
                                    children1.add(level2);
                                }
                            }
                            if (!children1.isEmpty()) {
                                level1.setChildren(children1);
                                children0.add(level1);
                            }
                        }
                    }
                    if (!children0.isEmpty()) {
                        level0.setChildren(children0);
                        items.add(level0);
                    }
                    level0.setCheckedCount(checkedCount);
                } else {
                    // Area mode keeps every building, enabled or not.
                    items.add(level0);
                    if (!isEnable) {
                        disabledCount++;
                    } else {
                        confirmEnabled = true;
                    }
                }
            }
            return items;
        }).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(result -> {
            buildings = result;
            // A null or empty tree shows the empty page and clears hasData.
            if (result == null || result.isEmpty()) {
                hasData = false;
                view.showEmpty();
                return;
            }
            hasData = true;
            int selectCount = countSelected();
            view.showBuildings(result, checkStatusMap, selectCount);
            view.setConfirmEnabled(confirmEnabled);
        }, throwable -> {
            throwable.printStackTrace();
            // With a list already on screen, a failure only shows a toast and keeps the content;
            // otherwise the page shows an error or no-network state, depending on connectivity.
            if (!hasData) {
                if (networkUtils.isConnected()) {
                    view.showError();
                } else {
                    view.showNoNetwork();
                }
            } else {
                if (networkUtils.isConnected()) {
                    messageHelper.showLoadingError();
                } else {
                    messageHelper.showNotConnectedError();
                }
            }
        });
    }


    public void submitRoleLocations(List<String> ids, Role role) {
        // Both the preset list and the ids must be non-empty, or this throws before any request is
        // made.
        if ((presetAreaIds == null || presetAreaIds.isEmpty()) || (ids == null || ids.isEmpty())) {
            throw new RuntimeException("params invalid");
        }
        view.showLoading();
        // The default key depends on the mode, and a non-null role's own system key replaces it.
        String systemKey = !isChooseDoor ? "door_access_manager" : "guard";
        if (role != null) {
            systemKey = role.getSystemKey();
        }
        UpdateLocationParams params = new UpdateLocationParams(systemKey, ids, presetAreaIds.get(0));
        roleService.updateLocations(params).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(result -> {
            view.hideLoading();
            // showWorkers finishes the activity; the Result event is posted after that call.
            view.showWorkers((List) result.data);
            EventBus.getDefault().post(new Result());
        }, throwable -> {
            throwable.printStackTrace();
            // On failure the dialog closes and a toast shows; the screen stays open.
            messageHelper.showResToast(RoleManageStrings.rm_add_role_member_fail);
            view.hideLoading();
        });
    }

    private boolean isEnabled(String id) {
        if (unableAreaIds == null || unableAreaIds.isEmpty()) {
            return true;
        }
        return !unableAreaIds.contains(id);
    }

    // 不可选的项也计入已选数量
    private int countSelected() {
        List<String> ids = getCheckedIds();
        int baseCount = ids == null ? 0 : ids.size();
        // With two checked ids and one disabled door, the count is 3.
        return baseCount + disabledCount;
    }

    public void onItemClick(BuildingNode item) {
        if (item == null) {
            return;
        }
        String id = item.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // An id that is unchecked or not in the map becomes checked; a checked one becomes
        // unchecked.
        setChecked(item, !isChecked(id));
    }

    public void setChecked(BuildingNode item, boolean isChecked) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        String id = item.getId();
        checkStatusMap.put(id, isChecked);
        // For a door, the parent is its floor and the grandparent is its building, whose
        // checkedCount moves by one toward the new state.
        if (isChooseDoor) {
            BuildingNode item0 = item.getParent();
            if (item0 != null) {
                BuildingNode item1 = item0.getParent();
                if (item1 != null) {
                    int checkedCount = item1.getCheckedCount();
                    if (isChecked) {
                        checkedCount++;
                    } else {
                        checkedCount--;
                    }
                    item1.setCheckedCount(checkedCount);
                }
            }
        }
        int selectCount = countSelected();
        // The whole tree is redrawn with the new count.
        view.showBuildings(buildings, checkStatusMap, selectCount);
    }

    public void setExpanded(String id, boolean isExpanded) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Only stored, with no redraw; loadBuildings reads it when it rebuilds the nodes.
        expandStatusMap.put(id, isExpanded);
    }

    private void addIfChecked(List<String> idList, List<Pair<String, String>> pairs, BuildingNode item) {
        if (idList.contains(item.getId())) {
            pairs.add(new Pair<>(item.getId(), item.getName()));
        }
    }

    /**
     * Walks buildings, floors and doors in display order, so the pairs follow the tree rather than
     * the map; checked ids that are not in the current tree are left out.
     */
    public List<Pair<String, String>> getCheckedPairs() {
        List<String> ids = getCheckedIds();
        List<Pair<String, String>> areaIds = new ArrayList<>();
        if (buildings != null) {
            for (BuildingNode level0 : buildings) {
                addIfChecked(ids, areaIds, level0);
                List<BuildingNode> children0 = level0.getChildren();
                if (children0 != null) {
                    for (BuildingNode level1 : children0) {
                        addIfChecked(ids, areaIds, level1);
                        List<BuildingNode> children1 = level1.getChildren();
                        if (children1 != null) {
                            for (BuildingNode level2 : children1) {
                                addIfChecked(ids, areaIds, level2);
                            }
                        }
                    }
                }
            }
        }
        return areaIds;
    }

    public List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        // Map order is arbitrary; entries stored as false are skipped.
        for (String id : checkStatusMap.keySet()) {
            if (isChecked(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    public boolean isChecked(String id) {
        Boolean isChecked = checkStatusMap.get(id);
        return isChecked == null ? false : isChecked;
    }

    public boolean isExpanded(String id) {
        Boolean isExpanded = expandStatusMap.get(id);
        return isExpanded == null ? false : isExpanded;
    }

    public SelectionParams buildChooseEvent() {
        // Unlike getCheckedPairs, this takes every checked id in the map, including ids missing
        // from the current tree.
        ArrayList<String> ids = new ArrayList<>();
        for (String id : checkStatusMap.keySet()) {
            if (isChecked(id)) {
                ids.add(id);
            }
        }
        return new SelectionParams(presetAreaIds, ids, isChooseDoor);
    }
}
