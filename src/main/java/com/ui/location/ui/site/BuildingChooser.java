/*
 * Drives a building selector tied to a screen's title view. bindView attaches it to a lifecycle
 * and the default EventBus and restores the title from LocationPreferences; loadBuildings then
 * fetches the list and either re-applies the stored building or picks a default. showLoading opens
 * a top-anchored popup whose list the inner BuildingController rebuilds from the shared fields
 * selectedSite, typeFlags and the building list. Choices travel as a private BuildingEvent on the
 * bus to selectEvent, which updates the store, title and listener. typeFlags bits: 1 all-sites
 * row, 2 all row, 4 workspace row, 8 hide manage-sites, 0x10 hide counts, 0x20 selectable names,
 * 0x40 disabled.
 */
package com.ui.location.ui.site;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.rx.SchedulerTransformer;
import app.core.router.Router;
import app.door.presenter.DoorPresenterView;
import app.cache.strategy.CacheStrategy;

import com.ui.location.DrawableIds;
import com.ui.location.LayoutIds;
import com.ui.location.StringResources;
import com.ui.location.ViewIds;
import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.helpers.ScreenUtils;
import com.privovio.basebusiness.model.SiteChangeEvent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.rxjava.RxLifecycleObserver;
import com.privovio.data.models.da.Building;
import com.privovio.library.epoxy.MultiStatusController;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

public class BuildingChooser extends RxLifecycleObserver
    implements DoorPresenterView {

  /**
   * Set by BuildingChooser_MembersInjector after construction; bindView and loadBuildings read
   * siteStore, locationRepository and permissionManager, so injection must happen first.
   */
  SessionManager userManager;
  LocationPreferences siteStore;
  LocationRepository locationRepository;
  PermissionChecker permissionManager;

  /**
   * Assigned in bindView and null before it; hideLoading, refresh, release and the popup code read
   * it without a check, so they need a prior bindView.
   */
  private Context context;
  private TextView titleView;
  private QuickPopup popup;

  /** The lifecycle of the screen the chooser is bound to (bindView). */
  private Lifecycle lifecycle;

  /**
   * Returns the lifecycle handed to bindView, or null before that call.
   */
  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }
  /**
   * Holds the list most recently passed to updateBuildings, the same object the controller holds;
   * showMessage and siteChangeEvent search it by id.
   */
  private List<Building> buildings = new ArrayList<>();
  private Drawable siteIcon, hostDeviceIcon;
  private int typeFlags;

  private DoorPresenterView.DoorPresenterListener listener;

  /**
   * Either a building id or one of the strings TYPE_ALL_SITE, TYPE_ALL, TYPE_WORKSPACE; the
   * controller checks the row whose id matches it.
   */
  private String selectedSite;

  /**
   * Latest status reported by the controller, -1 until the first report; while it is 0,
   * loadBuildings pushes no loading, empty or error state.
   */
  private int loadingStatus = -1;
  private BuildingController controller;

  /**
   * Only the controller is wired here; injected fields and context are still null at this point,
   * and a retry click simply reruns loadBuildings.
   */
  public BuildingChooser() {
    timber.log.Timber.d("init");
    controller = new BuildingController();
    controller.setStatusChangeListener((status) -> {
      loadingStatus = status;
    });
    controller.setOnRetryClickListener((v) -> loadBuildings());
  }

  /**
   * Saves the list, builds three maps keyed by building id (time zone, country code, name), stores
   * each through siteStore, then hands the list to the controller. Duplicate ids keep the later
   * building's values, and the country-code map is stored with setTimeZoneCode.
   */
  private void updateBuildings(List<Building> buildings) {
    this.buildings = buildings;
    Map<String, String> timeZoneCodes = new HashMap<>();
    Map<String, String> countryCodes = new HashMap<>();
    Map<String, String> siteNames = new HashMap<>();
    for (Building building : this.buildings) {
      countryCodes.put(building.getId(), building.getCountry_code());
      siteNames.put(building.getId(), building.getName());
      // save building id -> building time zone
      timeZoneCodes.put(building.getId(), building.getTimeZone());
    }
    siteStore.setTimeZoneMap(timeZoneCodes);
    siteStore.setTimeZoneCode(countryCodes);
    siteStore.setSiteName(siteNames);
    controller.setBuildings(buildings);
  }

  private void showTitle(String title) {
    setTitleText(title);
  }

  private void setTitleText(String title) {
    // The title view is optional; with null the text is dropped.
    if (titleView != null) {
      titleView.setText(title);
    }
  }


  private void loadBuildings() {
    // The stored building is read before the request so each response can be matched against it.
    String prevBuildingId = siteStore.getCheckedBuildingId();
    String prevBuildingName = siteStore.getCheckedBuildingName();
    if (loadingStatus != 0) {
      controller.showLoading();
    }
    // The handler runs for each emitted response, redoing the match, the default choice and the
    // list update every time.
    locationRepository.getBuildingListCached(CacheStrategy.CacheAndRemote)
        .compose(new SchedulerTransformer<>())
        .compose(bindToLifecycle())
        .subscribe(resp -> {
          boolean haveBuilding = false;
          // A null response, null data or an empty list only shows the empty state; the stored
          // selection is left as it is.
          if (resp != null && resp.data != null && resp.data.size() > 0) {
            if (!TextUtils.isEmpty(prevBuildingId)) {
              for (Building building : resp.data) {
                // When the stored id is still present, its time zone, name, user count (null
                // counts as 0) and country code are refreshed from the server copy; the title
                // changes only if the name differs.
                if (prevBuildingId.equals(building.getId())) {
                  haveBuilding = true;
                  boolean nameChanged = !TextUtils.equals(prevBuildingName, building.getName());

                  // update time zone
                  siteStore.setTimeZone(building.getTimeZone());
                  // update current location info
                  siteStore.setCheckedBuilding(building.getId(), building.getName(),
                      building.getTimeZone(),
                      building.getUsers_num() == null ? 0 : building.getUsers_num());
                  siteStore.setCountryCode(building.getCountry_code());

                  if (nameChanged) {
                    selectedSite = siteStore.getCheckedBuildingId();
                    if (titleView != null) {
                      showTitle(building.getName());
                    }
                  }
                  break;
                }
              }
            }

            // Fallback when nothing was stored or the stored id is gone; flags plus the
            // CEO-insight permission pick the default. Example: flags 3 with permission takes the
            // all-sites branch; flags 2 without permission falls through to the first building.
            if (TextUtils.isEmpty(prevBuildingId) || !haveBuilding) {
              boolean hasCeoInsightPermission = permissionManager.canViewCeoInsight();
              // all sites
              if ((typeFlags & 1) != 0 && hasCeoInsightPermission) {
                timber.log.Timber.d("init TYPE_ALL_SITE");
                selectedSite = "TYPE_ALL_SITE";
                setTitleText(context.getString(StringResources.location_building_all_sites));
                if (listener != null) {
                  listener.onHomeClick();
                }
              }
              // all
              else if ((typeFlags & 2) != 0 && hasCeoInsightPermission) {
                timber.log.Timber.d("init TYPE_ALL");
                // A stored TYPE_WORKSPACE that matched no building keeps the workspace choice
                // rather than switching to all.
                if ("TYPE_WORKSPACE".equals(prevBuildingId)) {
                  selectedSite = "TYPE_WORKSPACE";
                  setTitleText(context.getString(StringResources.location_building_workspace));
                  if (listener != null) {
                    listener.onClose();
                  }
                } else {
                  selectedSite = "TYPE_ALL";
                  setTitleText(context.getString(StringResources.location_building_all));
                  if (listener != null) {
                    listener.onBack();
                  }
                }
              }
              // single site
              else {
                timber.log.Timber.d("init TYPE_SITE");
                // Takes the first building in response order, since sorting happens only
                // afterwards.
                Building building = resp.data.get(0);
                selectedSite = building.getId();
                // update location
                siteStore.setCheckedBuilding(building.getId(), building.getName(),
                    building.getTimeZone(),
                    building.getUsers_num() != null ? building.getUsers_num() : 0);
                // update code
                siteStore.setCountryCode(building.getCountry_code());
                showTitle(building.getName());
                if (listener != null) {
                  listener.onDoorChosen(building.getId(), building.getName());
                }
              }
            }

            // Case-insensitive sort by name; any exception, such as one from a null name, is
            // swallowed and the list is used as it stands.
            try {
              Collections.sort(resp.data,
                  (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
            } catch (Exception e) {
            }

            updateBuildings(resp.data);
          } else {
            if (loadingStatus != 0) {
              controller.showEmpty();
            }
          }
        }, error -> {
          // Shows the error state unless status is 0; its retry click reruns this method.
          if (loadingStatus != 0) {
            controller.showError();
          }

          error.printStackTrace();
        });
  }

  /**
   * Builds a new popup anchored top-start at full screen height. It slides in from one own height
   * above over 300 ms and back up on dismiss, and the close view dismisses it. showLoading calls
   * this only while popup is null.
   */
  private void showPopup() {
    Animation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
        Animation.RELATIVE_TO_SELF, 0.0f);
    showAnimation.setDuration(300);
    Animation dismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, -1.0f);
    dismissAnimation.setDuration(300);

    razerdp.basepopup.QuickPopupConfig animator = new razerdp.basepopup.QuickPopupConfig();
    animator.gravity(Gravity.TOP | Gravity.START);
    animator.fadeInAndOut(true);
    animator.withShowAnimation(showAnimation);
    animator.withDismissAnimation(dismissAnimation);
    animator.withClick(ViewIds.ivClose, (v) -> {
      popup.dismiss();
    });
    QuickPopupBuilder builder = QuickPopupBuilder.with(context);
    builder.contentView(LayoutIds.uum_main_building_layout);
    builder.height(ScreenUtils.getScreenHeight(context));
    builder.config(animator);

    popup = builder.build();
    popup.showPopupWindow();
  }

  /**
   * Bounds are set here because setCompoundDrawables, used in BuildingModel, draws a drawable at
   * its existing bounds and does not size it.
   */
  private void loadIcons(Context context) {
    siteIcon =
        context.getResources().getDrawable(DrawableIds.ic_building_chooser_site);
    hostDeviceIcon =
        context.getResources().getDrawable(DrawableIds.ic_ceo_site_host_device);
    siteIcon.setBounds(0, 0, siteIcon.getMinimumWidth(), siteIcon.getMinimumHeight());
    hostDeviceIcon.setBounds(0, 0, hostDeviceIcon.getMinimumWidth(), hostDeviceIcon.getMinimumHeight());
  }

  /**
   * Handles a tap on a building row. It looks the code up in the building list, giving a null time
   * zone and 0 users if absent, and saves that as the checked building. It then retitles, posts an
   * event that selectEvent's default branch turns into onDoorChosen, rebuilds the rows and closes
   * the popup.
   */
  @Override
  public void showMessage(String code, String name, String type) {
    // find building
    this.selectedSite = code;
    String timeZone = null;
    int userNumber = 0;
    for (int i = 0; i < buildings.size(); i++) {
      if (buildings.get(i).getId().equals(code)) {
        timeZone = buildings.get(i).getTimeZone();
        if (buildings.get(i).getUsers_num() != null) {
          userNumber = buildings.get(i).getUsers_num();
        }
        break;
      }
    }
    // save location
    siteStore.setCheckedBuilding(code, name, timeZone, userNumber);
    // set current
    showTitle(name);
    // send changed params
    EventBus.getDefault().post(new BuildingEvent(code, name));
    controller.requestModelBuild();
    if (popup != null) {
      popup.dismiss();
    }
  }

  /**
   * Opens the chooser popup: the first call builds it and wires the manage-sites entry and the
   * list, while later calls reuse the same popup.
   */
  @Override
  public void showLoading() {
    if (isDisabled()) {
      return;
    }
    if (popup == null) {
      showPopup();

      // popup was just assigned by showPopup, so its content view exists here.
      View popupView = popup.getContentView();
      FrameLayout flManageSites = (FrameLayout) popupView.findViewById(ViewIds.flManageSites);
      // flag 8: hide the manage sites entry
      if ((typeFlags & 8) != 0) {
        flManageSites.setVisibility(View.GONE);
      } else {
        flManageSites.setOnClickListener(v -> {
          Router.build("/location/site/edit").navigate(context);
          popup.dismiss();
        });
      }
      RecyclerView rvBuilding = (RecyclerView) popupView.findViewById(ViewIds.rvBuilding);
      rvBuilding.setLayoutManager(new LinearLayoutManager(context));
      rvBuilding.setAdapter(controller.getAdapter());
    }

    // Rebuilding before showing keeps the check mark in step with selectedSite.
    controller.requestModelBuild();
    popup.showPopupWindow();
  }

  /**
   * Posts TYPE_ALL; selectEvent's TYPE_ALL branch ignores the name and clears siteStore.
   */
  @Override
  public void hideLoading() {
    EventBus.getDefault().post(new BuildingEvent("TYPE_ALL",
        context.getString(StringResources.location_building_all_sites)));
  }

  /**
   * Registers with the lifecycle and EventBus before the disabled check, so a disabled chooser
   * still receives events. EventBus throws if this object is registered again, so call it once per
   * instance unless onDestroy has run in between.
   */
  @Override
  public void bindView(Context context, Lifecycle lifecycle, TextView titleView, int typeFlags,
      DoorPresenterListener listener) {
    this.typeFlags = typeFlags;
    this.lifecycle = lifecycle;
    lifecycle.addObserver(this);
    EventBus.getDefault().register(this);
    this.listener = listener;
    this.titleView = titleView;
    this.context = context;

    if (isDisabled()) {
      return;
    }

    loadIcons(this.context);
    // The title is set from stored state at once so it is not blank while the list loads; with
    // nothing stored and neither flag 1 nor 2, the title is left untouched.
    if (TextUtils.isEmpty(siteStore.getCheckedBuildingId())) {
      if ((this.typeFlags & 1) != 0) {
        setTitleText(this.context.getString(StringResources.location_building_all_sites));
      } else if ((this.typeFlags & 2) != 0) {
        setTitleText(this.context.getString(StringResources.location_building_all));
      }
    } else {
      selectedSite = siteStore.getCheckedBuildingId();
      showTitle(siteStore.getCheckedBuildingName());
    }
    loadBuildings();
  }

  /**
   * Switches only the title and selection to TYPE_ALL; unlike a TYPE_ALL event it neither clears
   * siteStore nor calls the listener.
   */
  @Override
  public void refresh() {
    setTitleText(context.getString(StringResources.location_building_all));
    selectedSite = "TYPE_ALL";
    controller.requestModelBuild();
  }

  /**
   * Unregisters when the bound lifecycle is destroyed so the bus stops delivering to this object;
   * the check covers a chooser that was never bound.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Posts TYPE_WORKSPACE, which selectEvent stores as the checked building id with no name or time
   * zone.
   */
  @Override
  public void release() {
    EventBus.getDefault().post(new BuildingEvent("TYPE_WORKSPACE",
        context.getString(StringResources.location_building_all_sites)));
  }

  /**
   * The event class carries no sender, so every bound chooser on the default bus handles each
   * BuildingEvent, on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void selectEvent(BuildingEvent event) {
    switch (event.type) {
      case "TYPE_ALL":
        siteStore.clear();
        // With flag 1, TYPE_ALL goes to all-sites unless that is already selected. Example: flags
        // 3 with selectedSite TYPE_ALL_SITE skips this branch, giving title all, selectedSite
        // TYPE_ALL and onBack.
        if ((typeFlags & 1) != 0 && !selectedSite.equals("TYPE_ALL_SITE")) {
          setTitleText(context.getString(StringResources.location_building_all_sites));
          if (listener != null) {
            listener.onHomeClick();
          }
          selectedSite = "TYPE_ALL_SITE";
        } else if ((typeFlags & 2) != 0) {
          setTitleText(context.getString(StringResources.location_building_all));
          selectedSite = "TYPE_ALL";
          if (listener != null) {
            listener.onBack();
          }
        }
        break;
      case "TYPE_WORKSPACE":
        // The string is stored as the checked id so a later loadBuildings can restore the
        // workspace choice.
        siteStore.setCheckedBuilding("TYPE_WORKSPACE", null, null, 0);
        if ((typeFlags & 1) != 0 && !selectedSite.equals("TYPE_ALL_SITE")) {
          setTitleText(context.getString(StringResources.location_building_all_sites));
          if (listener != null) {
            listener.onHomeClick();
          }
          selectedSite = "TYPE_ALL_SITE";
        } else if ((typeFlags & 2) != 0) {
          setTitleText(context.getString(StringResources.location_building_workspace));
          selectedSite = "TYPE_WORKSPACE";
          if (listener != null) {
            listener.onClose();
          }
        }
        break;
      // Without flag 1 but with flag 2, an all-sites event becomes the all choice.
      case "TYPE_ALL_SITE":
        siteStore.clear();
        if ((typeFlags & 1) != 0) {
          setTitleText(context.getString(StringResources.location_building_all_sites));
          if (listener != null) {
            listener.onHomeClick();
          }
          selectedSite = event.type;
        } else if ((typeFlags & 2) != 0 &&
            ((!selectedSite.equals("TYPE_ALL") || !selectedSite.equals("TYPE_WORKSPACE")))) {
          selectedSite = "TYPE_ALL";
          setTitleText(context.getString(StringResources.location_building_all));
          if (listener != null) {
            listener.onBack();
          }
        }
        break;
      // Any other type is a building id posted by showMessage; its name becomes the title and the
      // listener gets onDoorChosen.
      default:
        showTitle(event.name);
        if (listener != null) {
          listener.onDoorChosen(event.type, event.name);
        }
        selectedSite = event.type;
    }
    // The state above is applied even when disabled; only the row rebuild is skipped.
    if (isDisabled()) {
      return;
    }
    controller.requestModelBuild();
  }

  /**
   * Rebuilds the id-keyed map saved with setTimeZoneMap, using the event's site name as the value
   * for the changed site and the time zone for every other building. When the changed site is also
   * the checked one and a listener exists, siteName goes to setTimeZone and onDoorChosen gets the
   * listed name. A reload flag then refetches, and both can apply to one event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void siteChangeEvent(SiteChangeEvent event) {
    if (isDisabled()) {
      return;
    }
    if (event.isSiteChanged()) {
      String siteId = event.getSiteId();
      String siteName = event.getSiteName();
      String checkedSiteId = siteStore.getCheckedBuildingId();
      Map<String, String> timeZoneMap = new HashMap<>();
      for (Building building : buildings) {
        if (TextUtils.equals(building.getId(), siteId)) {
          timeZoneMap.put(building.getId(), siteName);
        } else {
          timeZoneMap.put(building.getId(), building.getTimeZone());
        }

        // The listener is notified only when the changed building is the currently checked one.
        if (TextUtils.equals(building.getId(), checkedSiteId)
            && TextUtils.equals(building.getId(), siteId) && listener != null) {
          // update the checked site's time zone and notify the listener
          siteStore.setTimeZone(siteName);
          listener.onDoorChosen(building.getId(), building.getName());
        }
      }
      siteStore.setTimeZoneMap(timeZoneMap);
    }
    if (event.isReload()) {
      loadBuildings();
    }
  }

  // flag 0x40: chooser disabled
  public boolean isDisabled() {
    return (typeFlags & 0x40) != 0;
  }

  /**
   * Epoxy controller for the popup list; as an inner class it reads the chooser's selectedSite,
   * typeFlags, icons and context on each build, so changes appear only after requestModelBuild.
   */
  private class BuildingController extends MultiStatusController {

    private List<Building> mBuildings = new ArrayList<>();

    @Override
    public void buildContentModels() {
      // The all-sites, all and workspace rows each need CEO-insight permission plus their own
      // flag; building rows follow in every case.
      if (permissionManager.canViewCeoInsight()) {
        if ((typeFlags & 1) != 0) {
          // Example: users_num 5, null, 3 gives a user total of 8, and the custom count is the
          // number of buildings.
          int userSum = 0;
          for (Building building : mBuildings) {
            userSum += building.getUsers_num() == null ? 0 : building.getUsers_num();
          }

          BuildingItemModel allSitesItem = new BuildingItemModel();
          allSitesItem.id("TYPE_ALL_SITE");
          allSitesItem.setName(context.getString(StringResources.location_building_all_sites));
          allSitesItem.setUserCount(userSum);
          allSitesItem.setCustomCount(mBuildings.size());
          allSitesItem.setCustomCountDrawable(siteIcon);
          allSitesItem.setChecked("TYPE_ALL_SITE".equals(selectedSite));
          allSitesItem.setClickListener(new ModelClickListener<BuildingModel>() {
            @Override
            public void handleClick(BuildingModel model) {
              setTitleText(context.getString(StringResources.location_building_all_sites));
              selectedSite = "TYPE_ALL_SITE";
              EventBus.getDefault()
                  .post(new BuildingEvent("TYPE_ALL_SITE",
                      context.getString(StringResources.location_building_all_sites)));
              popup.dismiss();
            }
          });
          allSitesItem.addTo(this);
        }

        BuildingItemModel allItem = new BuildingItemModel();
        allItem.id("all");
        allItem.setName(context.getString(StringResources.location_building_all));
        allItem.setChecked("TYPE_ALL".equals(selectedSite));
        allItem.setNameSupportSelected(true);
        allItem.setHideAllCountView(true);
        allItem.setClickListener(new ModelClickListener<BuildingModel>() {
          @Override
          public void handleClick(BuildingModel model) {
            setTitleText(context.getString(StringResources.location_building_all));
            selectedSite = "TYPE_ALL";
            popup.dismiss();
          }
        });
        allItem.addIf((typeFlags & 2) != 0, this);

        BuildingItemModel workspaceItem = new BuildingItemModel();
        workspaceItem.id("workspace");
        workspaceItem.setChecked("TYPE_WORKSPACE".equals(selectedSite));
        workspaceItem.setName(context.getString(StringResources.location_building_workspace));
        workspaceItem.setNameSupportSelected(true);
        workspaceItem.setHideAllCountView(true);
        workspaceItem.setClickListener(new ModelClickListener<BuildingModel>() {
          @Override
          public void handleClick(BuildingModel model) {
            setTitleText(context.getString(StringResources.location_building_workspace));
            selectedSite = "TYPE_WORKSPACE";
            requestModelBuild();
            popup.dismiss();
          }
        });
        workspaceItem.addIf((typeFlags & 4) != 0, this);
      }

      for (Building building : mBuildings) {
        BuildingItemModel item = new BuildingItemModel();
        item.id(building.getId());
        item.setName(building.getName());
        item.setUserCount(building.getUsers_num() == null ? 0 : building.getUsers_num());
        item.setCustomCount(
            building.getHost_device_num() == null ? 0 : building.getHost_device_num());
        item.setCustomCountDrawable(hostDeviceIcon);
        // A building row is checked only when its id equals selectedSite.
        item.setChecked(building.getId().equals(selectedSite));
        item.setNameSupportSelected((typeFlags & 0x20) != 0);
        item.setHideAllCountView((typeFlags & 0x10) != 0);
        item.setClickListener(new ModelClickListener<BuildingModel>() {
          @Override
          public void handleClick(BuildingModel model) {
            BuildingChooser.this.showMessage(building.getId(), building.getName(),
                building.getSite_type());
            siteStore.setCountryCode(building.getCountry_code());
          }
        });
        item.addTo(this);
      }
    }

    @Override
    public void onClear() {

    }

    /**
     * Keeps the caller's list object itself, the same one the chooser holds, then switches the
     * controller to its content state.
     */
    public void setBuildings(List<Building> buildings) {
      mBuildings = buildings;
      showContent(true);
    }
  }

  /**
   * Bus message where type is a building id or one of the selection strings; only selectEvent's
   * default branch uses name.
   */
  private static class BuildingEvent {
    String type;
    String name;

    public BuildingEvent(String type, String name) {
      this.type = type;
      this.name = name;
    }
  }
}
