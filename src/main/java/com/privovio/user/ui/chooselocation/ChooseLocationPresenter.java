/*
 * Loads the user's buildings and floors, keeps at most one checked floor and the set of expanded
 * buildings, and saves the chosen location. onCreate and refresh show loading and call
 * loadBuildings, which turns the response into a building-to-floor tree and passes it, with the
 * checked map, to the view. The checkedIds and expandedIds maps outlive reloads, so a refresh
 * keeps the user's choice and the open buildings. The fields are filled after construction, so
 * they must be set before onCreate runs.
 */
package com.privovio.user.ui.chooselocation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.mvp.BasePresenter;
import app.door.presenter.DoorFeedbackApi;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableUpdateAccountInfoParams;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Floor;
import com.privovio.user.StringResourceIds;

import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ChooseLocationPresenter extends BasePresenter<ChooseLocationView> {
  AppRepository accountRepository;
  ErrorToaster messageHelper;
  ConfigStore networkChecker;
  Context context;
  String selectedLocationId;
  String workerId;
  /**
   * Stays false until a load returns at least one building; it decides between a full-screen error
   * and a message on failure.
   */
  private boolean hasBuildings;
  private List<BuildingNode> buildings;
  /**
   * Holds at most one entry: setLocationChecked clears it before putting one id, and loadBuildings
   * adds an entry only when the map is empty.
   */
  private HashMap<String, Boolean> checkedIds = new HashMap<>();
  private HashMap<String, Boolean> expandedIds = new HashMap<>();

  public ChooseLocationPresenter(ChooseLocationView view) {
    super(view);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    view.showLoading();
    loadBuildings();
  }

  public void refresh() {
    view.showLoading();
    loadBuildings();
  }

  private void loadBuildings() {
    DoorFeedbackApi feedbackApi = Router.getService(DoorFeedbackApi.class, "/singleton", context);
    feedbackApi.getUserInfoLocation()
        .compose(new ResultTransformer<>())
        .map(response -> {
            List<BuildingNode> result = new ArrayList<>();
            for (Building building : response.data) {
              BuildingNode buildingNode = new BuildingNode(building.getId(), building.getName(), building.getCountry_code());
              // Expansion comes from expandedIds, so a building the user opened stays open after a
              // refresh.
              buildingNode.setExpanded(isBuildingExpanded(building.getId()));
              ArrayList<BuildingNode> children = new ArrayList<>();
              if (building.getFloors() != null) {
                for (Floor floor : building.getFloors()) {
                  BuildingNode floorNode = new BuildingNode(floor.getId(), floor.getName(), building.getCountry_code());
                  floorNode.setParent(buildingNode);
                  children.add(floorNode);

                  // The preselected floor is marked checked when no choice is held yet, and its
                  // building is opened so the selection is visible.
                  if (!TextUtils.isEmpty(selectedLocationId) && selectedLocationId.equals(floor.getId())) {
                    if (checkedIds.isEmpty()) {
                      checkedIds.put(floor.getId(), Boolean.TRUE);
                    }
                    buildingNode.setExpanded(true);
                  }
                }
              }
              // Buildings with no floors, including those whose floor list is null, are left out
              // of the result.
              if (!children.isEmpty()) {
                buildingNode.setChildren(children);
                result.add(buildingNode);
              }
            }
            return result;
        })
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(buildings -> {
            this.buildings = buildings;
            // An empty list after filtering shows the empty state; for example, two buildings that
            // both lack floors give an empty result.
            if (buildings == null || buildings.isEmpty()) {
              hasBuildings = false;
              view.showEmpty();
            } else {
              hasBuildings = true;
              view.showBuildings(buildings, checkedIds, countCheckedLocations());
            }
        }, throwable -> {
            throwable.printStackTrace();
            // With nothing shown yet, the whole screen switches to an error state; once buildings
            // are listed, the list stays and only a message is shown. Connectivity picks between
            // the general and network variants.
            if (!hasBuildings) {
              if (networkChecker.isConnected()) {
                view.showError();
              } else {
                view.showNetworkError();
              }
            } else {
              if (networkChecker.isConnected()) {
                messageHelper.showLoadingError();
              } else {
                messageHelper.showNotConnectedError();
              }
            }
        });
  }

  public boolean isBuildingExpanded(String buildingId) {
    Boolean b = expandedIds.get(buildingId);
    // An unknown id reads as collapsed.
    return b == null ? false : b.booleanValue();
  }

  public void setBuildingExpanded(String buildingId, boolean isExpand) {
    if (!TextUtils.isEmpty(buildingId)) {
      expandedIds.put(buildingId, isExpand);
    }
  }

  public boolean isLocationChecked(String locationId) {
    Boolean b = checkedIds.get(locationId);
    return b == null ? false : b.booleanValue();
  }

  public void toggleLocationChecked(String locationId) {
    // Checking a floor clears any other, so this acts as single selection. Toggling the same id
    // twice goes true then false, giving a count of 1 then 0.
    setLocationChecked(locationId, !isLocationChecked(locationId));
  }

  public void setLocationChecked(String locationId, boolean checked) {
    // Clearing first keeps at most one entry. An empty id leaves the map empty, and unchecking
    // stores a false entry that countCheckedLocations skips.
    checkedIds.clear();
    if (!TextUtils.isEmpty(locationId)) {
      checkedIds.put(locationId, checked);
    }
    view.showBuildings(buildings, checkedIds, countCheckedLocations());
  }

  /**
   * Counts the entries whose value is true; because the map holds at most one entry, the result is
   * 0 or 1.
   */
  public int countCheckedLocations() {
    int count = 0;
    Set<String> locationsKeys = checkedIds.keySet();
    for (String locationId : locationsKeys) {
      if (isLocationChecked(locationId)) {
        count += 1;
      }
    }
    return count;
  }

  public List<Pair<String, String>> getCheckedLocations() {
    List<String> checkedLocationIds = new ArrayList<>();
    Set<String> locationsKeys = checkedIds.keySet();
    for (String locationId : locationsKeys) {
      if (isLocationChecked(locationId)) {
        checkedLocationIds.add(locationId);
      }
    }

    // Results follow building and floor order, not map order, and only ids present in the loaded
    // tree appear; an id that is checked but not in the tree is dropped.
    List<Pair<String, String>> checkedLocations = new ArrayList<>();
    if (buildings != null) {
      for (BuildingNode building : buildings) {
        List<BuildingNode> floors = building.getChildren();
        if (floors != null) {
          for (BuildingNode floor : floors) {
            collectCheckedLocation(checkedLocationIds, checkedLocations, floor, building);
          }
        }
      }
    }

    return checkedLocations;
  }

  // Adds the location as (id, "building - location") when its id is among the checked ones.
  private void collectCheckedLocation(List<String> checkedLocationIds,
                                      List<Pair<String, String>> result,
                                      BuildingNode location,
                                      BuildingNode building
  ) {
    if (checkedLocationIds.contains(location.getId())) {
      String floorName = building.getName() + " - " + location.getName();
      result.add(new Pair<>(location.getId(), floorName));
    }
  }

  void updateLocation(String checkedLocationId) {
    view.showSaving();
    ImmutableUpdateAccountInfoParams.Builder builder = ImmutableUpdateAccountInfoParams.builder();
    // Empty location or worker ids are left out of the request rather than sent as empty strings.
    if (!TextUtils.isEmpty(checkedLocationId)) {
      builder.location_id(checkedLocationId);
    }
    if (!TextUtils.isEmpty(workerId)) {
      builder.worker_id(workerId);
    }
    accountRepository.updateAccountInfo(builder.build())
        .compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .doFinally(new io.reactivex.functions.Action() {
          @Override
          public void run() {
            view.hideSaving();
          }
        })
        .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
          @Override
          public void onNext(JsonResult<Void> result) {
            view.hideSaving();
            view.finishSelection();
            messageHelper.showToast(context.getString(StringResourceIds.user_update_location_success));
          }
        });
  }
}
