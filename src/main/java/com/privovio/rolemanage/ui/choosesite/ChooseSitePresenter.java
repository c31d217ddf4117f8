/*
 * Keeps the site chooser's state and talks to RoleRepository for it. load fetches the locations
 * and turns each Building into a BuildingNode, disabled when its id is in unableIds, then hands
 * the list to the view. Check changes from the view update checkStatusMap, keyed by site id, and
 * showSites pushes the list and map back after each one. The checked sites are read in list order,
 * either as triples for the caller or as ids that addSites sends with the role's system key and
 * the user id.
 */
package com.privovio.rolemanage.ui.choosesite;

import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.role.UpdateLocationParams;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageStrings;
import com.privovio.rolemanage.RoleRepository;

import app.args.ParcelableTriple;
import app.core.base.rx.RxLifecycleUtils;
import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the sites a role can be given, keeps which are checked, and either saves the checked sites
 * for the user at once or hands them back to the caller.
 */
public class ChooseSitePresenter extends BasePresenter<ChooseSiteView> {

    ErrorToaster messenger;
    ConfigStore connectionChecker;
    PermissionChecker permissionChecker;
    Role role;
    RoleRepository siteRepository;
    ArrayList<String> unableIds;

    /**
     * The map survives reloads, so a check stays after a pull-to-refresh while its id is still
     * listed. An id absent from the map counts as unchecked.
     */
    private final HashMap<String, Boolean> checkStatusMap = new HashMap<>();
    private List<BuildingNode> sites = new ArrayList<>();
    /**
     * True once a load returned at least one site; decides whether a later failure replaces the
     * screen or only shows a toast.
     */
    private boolean hasData;

    public ChooseSitePresenter(ChooseSiteView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.showLoading();
        load();
    }

    public void reload() {
        view.showLoading();
        load();
    }

    void load() {
        siteRepository.getRoleLocation(false).compose(new ResultTransformer<>()).map(result -> {
            List<BuildingNode> items = new ArrayList<>();
            if (result.data != null) {
                for (Building building : (List<Building>) (List) result.data) {
                    BuildingNode node = new BuildingNode(building.getId(), building.getName(), building.getCountry_code());
                    // E.g. with unableIds ["b1"] the node for b1 is disabled, and setChecked then
                    // ignores it.
                    node.setEnable(!isUnable(building.getId()));
                    items.add(node);
                }
            }
            return items;
        }).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(result -> {
            view.stopRefreshing();
            sites = result;
            if (result.isEmpty()) {
                hasData = false;
                view.showEmpty();
                return;
            }
            hasData = true;
            view.showContent();
            showSites();
        }, throwable -> {
            throwable.printStackTrace();
            view.stopRefreshing();
            // With nothing shown yet, the failure takes over the screen as an error or no-network
            // state. With a list shown, the list stays and a toast reports the failure.
            if (!hasData) {
                if (connectionChecker.isConnected()) {
                    view.showError();
                } else {
                    view.showNetworkError();
                }
            } else if (connectionChecker.isConnected()) {
                messenger.showLoadingError();
            } else {
                messenger.showNotConnectedError();
            }
        });
    }

    private boolean isUnable(String id) {
        return unableIds != null && unableIds.contains(id);
    }

    private void showSites() {
        // E.g. five sites with two in unableIds report unableCount 2 and a total of 5.
        int unableCount = 0;
        for (BuildingNode node : sites) {
            if (!node.isEnable()) {
                unableCount++;
            }
        }
        view.showBuildings(sites, checkStatusMap, unableCount, sites.size());
    }

    public void setChecked(BuildingNode item, boolean checked) {
        // Null, id-less or disabled sites are ignored, so they never enter the map.
        if (item == null || TextUtils.isEmpty(item.getId()) || !item.isEnable()) {
            return;
        }
        checkStatusMap.put(item.getId(), checked);
        showSites();
    }

    public void toggle(BuildingNode item) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        // An id missing from the map counts as unchecked, so the first toggle checks it.
        setChecked(item, !Boolean.TRUE.equals(checkStatusMap.get(item.getId())));
    }

    /** The checked sites, in list order. */
    public List<BuildingNode> getCheckedSites() {
        List<BuildingNode> checked = new ArrayList<>();
        for (BuildingNode node : sites) {
            if (Boolean.TRUE.equals(checkStatusMap.get(node.getId()))) {
                checked.add(node);
            }
        }
        return checked;
    }

    /** The checked sites as (id, name, country code), the form the caller reads back. */
    public ArrayList<ParcelableTriple<String, String, String>> getCheckedTriples() {
        ArrayList<ParcelableTriple<String, String, String>> triples = new ArrayList<>();
        for (BuildingNode node : getCheckedSites()) {
            triples.add(new ParcelableTriple<>(node.getId(), node.getName(), node.getCountryCode()));
        }
        return triples;
    }

    /** Gives the user the role on the checked sites at once. */
    public void addSites(String userId) {
        List<String> ids = new ArrayList<>();
        for (BuildingNode node : getCheckedSites()) {
            ids.add(node.getId());
        }
        view.setLoadingVisible(true);
        // A null role sends a null system key.
        UpdateLocationParams params = new UpdateLocationParams(role == null ? null : role.getSystemKey(), ids, userId);
        // On success the view finishes the screen with the saved entries. On failure the screen
        // stays with its checks kept, so confirm can be tried again.
        siteRepository.updateLocations(params).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(result -> {
            view.setLoadingVisible(false);
            view.showWorkerAttrs(result.data);
        }, throwable -> {
            throwable.printStackTrace();
            view.setLoadingVisible(false);
            messenger.showResToast(RoleManageStrings.rm_add_role_member_fail);
        });
    }
}
