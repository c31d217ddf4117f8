/*
 * Drives the door-selection screen: it keeps a list of doors, appends single doors handed to it,
 * and loads a floor's doors from the door service, pushing each outcome to the view. A load first
 * shows progress and then ends in the door list, the empty state or the no-permission state,
 * depending on the result. The three package-private fields are set by
 * DoorSelectionPresenterInjector after construction, and loadDoorsByFloor reads all three.
 */
package com.ui.access.ui.device.uah.door;

import android.content.Context;
import android.text.TextUtils;

import app.door.presenter.DoorFeedbackApi;
import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.data.resource.Resource;
import app.core.base.rx.SchedulerTransformer;
import app.core.router.Router;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.da.Door;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DoorSelectionPresenter extends BasePresenter<DoorSelectionView> {
    ConfigStore permissionChecker;
    ErrorToaster progressHelper;
    Context context;

    /**
     * A successful load replaces this whole list, so doors added before it are dropped; addDoor
     * appends to whichever list is current.
     */
    private List<Door> doors = new ArrayList<>();

    public DoorSelectionPresenter(DoorSelectionView view) {
        super(view);
    }

    /**
     * Null doors are ignored; otherwise the view gets both the new door on its own and the whole
     * list that now includes it.
     */
    void addDoor(Door door) {
        if (door != null) {
            this.doors.add(door);
            view.showDoor(door);
            view.showDoors(doors);
        }
    }

    void loadDoorsByFloor(String floorId) {
        view.showProgress();
        // An empty or null floor id skips the service call and leaves the screen in the empty
        // state.
        if (TextUtils.isEmpty(floorId)) {
            view.showEmpty();
            return;
        }
        DoorFeedbackApi service = Router.getService(DoorFeedbackApi.class, "/singleton", context);
        // Results pass through the scheduler transformer and are tied to the view's lifecycle
        // through RxLifecycleUtils before being handled.
        service.getDoorsByFloorWithSite(floorId)
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new Consumer<Resource<List<Door>>>() {
                    @Override
                    public void accept(Resource<List<Door>> resource) {
                        // On an error resource the not-connected toast always shows. The screen
                        // only changes when no data came back: it shows the empty state if the
                        // config store reports connected, and the no-permission state otherwise.
                        if (resource.isError()) {
                            progressHelper.showNotConnectedError();
                            if (resource.data.isEmpty()) {
                                if (permissionChecker.isConnected()) {
                                    view.showEmpty();
                                } else {
                                    view.showNoPermission();
                                }
                            }
                        } else {
                            doors = resource.data;
                            view.showDoors(doors);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error ends the load in the empty state after logging the stack
                        // trace.
                        throwable.printStackTrace();
                        view.showEmpty();
                    }
                });
    }
}
