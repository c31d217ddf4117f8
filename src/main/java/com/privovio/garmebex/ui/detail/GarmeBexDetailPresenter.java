/*
 * Drives the door-group detail screen and keeps one working GarmeBexDetail in groupDetail. On
 * start it either builds a new group, seeded with the injected door if there is one, or loads an
 * existing group from the repository. Every edit changes that same object and then hands it to
 * view.showDetail again: a new name, a removed door, a new door selection or returned permission
 * groups. saveGroup checks the name, builds request params from groupDetail and then adds, updates
 * or skips the server call. On success it finishes the activity with RESULT_OK. All fields are set
 * by GarmeBexDetailPresenter_MembersInjector after construction.
 */
package com.privovio.garmebex.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.door.presenter.DoorFeedbackApi;
import app.door.presenter.DoorsListener;

import com.privovio.basebusiness.model.Notification;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.Id;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.AddOrUpdateGarmeBexParams;
import com.privovio.data.models.building.GarmeBexDetail;
import com.privovio.data.models.building.DoorInGroup;
import com.privovio.data.models.building.ImmutableAddOrUpdateGarmeBexParams;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.permission.PermissionGroup;
import com.privovio.garmebex.R;
import com.privovio.garmebex.api.GarmeBexRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GarmeBexDetailPresenter extends BasePresenter<GarmeBexDetailView> {
    GarmeBexRepository repository;
    /**
     * Stays null until start runs; loadDetail later replaces it with the server copy, and the edit
     * methods and saveGroup assume it is set.
     */
    private GarmeBexDetail groupDetail;
    Context context;
    GarmeBexDetailActivity activity;
    String groupId;
    String type;
    String title;
    LocationPreferences siteManager;
    Door door;
    SessionManager accessManager;
    DoorFeedbackApi doorDialogHelper;
    ErrorToaster messageHelper;

    public GarmeBexDetailPresenter(GarmeBexDetailView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The create hook runs inside the activity's super.onCreate; start once its onCreate is done.
        postIfAttached(this::start);
    }

    void start() {
        // A null or empty groupId means a new group, so title comes from a string resource and the
        // injected title is not used.
        if (TextUtils.isEmpty(groupId)) {
            view.setTitle(context.getString(R.string.uum_door_group));
            groupDetail = new GarmeBexDetail();
            // The type is fixed here; on save, the missing id is what selects the add call.
            groupDetail.setType("door_group");
            if (door!=null) {
                // When a door was injected, the new group starts with it as its only member.
                groupDetail.getDoors().add(new DoorInGroup(door.getId(),door.getFullName(),door.getDoorType()));
            }
            view.showDetail(groupDetail);
        } else {
            view.setTitle(title);
            loadDetail();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled; a missing extra leaves the current
        // permission groups as they were.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ArrayList<PermissionGroup> groups = data.getParcelableArrayListExtra("EXTRA_CHOOSE_ACCESS_GROUP");
            if (groups != null) {
                applyPermissionGroups(groups);
            }
        }
    }

    private void applyPermissionGroups(ArrayList<PermissionGroup> groups) {
        // This replaces the whole permission group list rather than merging, then redraws.
        groupDetail.setPermissionGroups(groups);
        view.showDetail(groupDetail);
    }

    private void loadDetail() {
        view.showProgress();
        // ResultTransformer runs first, then the stream is bound to the view's lifecycle through
        // RxLifecycleUtils.
        repository.getGarmeBex(groupId, type, true).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(new Consumer<JsonResult<GarmeBexDetail>>() {
            @Override
            public void accept(JsonResult<GarmeBexDetail> jsonResult) throws Exception {
                groupDetail = jsonResult.data;
                // The injected type overwrites the type in the response, because saveGroup
                // branches on it to pick update or no call.
                groupDetail.setType(type);
                view.showDetail(groupDetail);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // On failure groupDetail keeps its previous value; reloadDetail can retry the same
                // request.
                view.showLoadError();
            }
        });
    }

    void updateName(String name) {
        // The name is stored untrimmed; saveGroup trims it only when it builds the request.
        groupDetail.setName(name);
        view.showDetail(groupDetail);
    }

    void removeDoor(DoorInGroup doorInGroup) {
        // List.remove(Object) drops only the first element that equals doorInGroup; with no match
        // the list is unchanged, but the view is still redrawn.
        groupDetail.getDoors().remove(doorInGroup);
        view.showDetail(groupDetail);
    }

    void showDoorChooser() {
        // The ids of doors already in the group go to the dialog; the list is empty when the group
        // has none.
        ArrayList<String> ids = new ArrayList<>();
        if (groupDetail.getDoors() != null && groupDetail.getDoors().size() != 0) {
            for (DoorInGroup doorInGroup : groupDetail.getDoors()) {
                ids.add(doorInGroup.getId());
            }
        }

        doorDialogHelper.showChooseDoorDialog(activity.getSupportFragmentManager(), ids, 1, new DoorsListener() {
            @Override
            public void onDoorsAdded(List<Door> doors) {
                // A null list from the dialog leaves the group unchanged.
                if (doors != null) {
                    applyChosenDoors(doors);
                }
            }
        });
    }

    private void applyChosenDoors(List<Door> doors) {
        Observable.just(doors).map(new Function<List<Door>, GarmeBexDetail>() {
            @Override
            public GarmeBexDetail apply(List<Door> doors) throws Exception {
                // The chosen doors replace the whole door list, so any current member not in doors
                // is dropped.
                ArrayList<DoorInGroup> selectedDoors = new ArrayList<>();
                for (Door door : doors) {
                    // The full name is preferred, with the short name as fallback. For example, a
                    // full name of "" and a name of "Front" gives "Front".
                    selectedDoors.add(new DoorInGroup(door.getId(), TextUtils.isEmpty(door.getFullName()) ? door.getName() : door.getFullName(), door.getDoorType()));
                }
                groupDetail.setDoors(selectedDoors);
                return groupDetail;
            }
        }).compose(new SchedulerTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(new Consumer<GarmeBexDetail>() {
            @Override
            public void accept(GarmeBexDetail garmeBexDetail) throws Exception {
                view.showDetail(garmeBexDetail);
            }
        });
    }

    void saveGroup() {
        // The saving indicator appears first, so every early return below must call hideSaving.
        view.showSaving();
        GarmeBexDetail detail = groupDetail;
        if (detail == null) {
            view.hideSaving();
            return;
        }
        // Null, empty and whitespace-only names are rejected. For example, "   " trims to "", so a
        // toast is shown and nothing is sent.
        if (TextUtils.isEmpty(detail.getName()) || (detail.getName() != null && TextUtils.isEmpty(detail.getName().trim()))) {
            view.hideSaving();
            Toast.makeText(context, R.string.dg_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        Observable.create(new ObservableOnSubscribe<AddOrUpdateGarmeBexParams>() {
            @Override
            public void subscribe(ObservableEmitter<AddOrUpdateGarmeBexParams> e) throws Exception {
                ImmutableAddOrUpdateGarmeBexParams.Builder builder = ImmutableAddOrUpdateGarmeBexParams.builder();
                // The site id comes from the building currently checked in LocationPreferences,
                // and the name is trimmed, so " Lobby " is sent as "Lobby".
                builder.site_id(siteManager.getCheckedBuildingId());
                builder.name(groupDetail.getName().trim());
                ArrayList<String> locations = new ArrayList<>();
                // A group with no doors sends an empty id list rather than null.
                if (groupDetail.getDoors() != null && groupDetail.getDoors().size() != 0) {
                    for (DoorInGroup doorInGroup : groupDetail.getDoors()) {
                        locations.add(doorInGroup.getId());
                    }
                }
                builder.door_location_ids(locations);
                e.onNext(builder.build());
                e.onComplete();
            }
        }).flatMap(new Function<AddOrUpdateGarmeBexParams, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(AddOrUpdateGarmeBexParams addOrUpdateGarmeBexParams) throws Exception {
                // There are three routes. No id means add, returning the new id. An id with type
                // door_group means update, returning the existing id. Any other type makes no
                // server call.
                if (TextUtils.isEmpty(groupDetail.getId())) {
                    final Observable<JsonResult<Id>> result = repository.addGarmeBex(addOrUpdateGarmeBexParams).compose(new ResultTransformer<>());

                    return result.map(new Function<JsonResult<Id>, String>() {
                        @Override
                        public String apply(JsonResult<Id> result) throws Exception {
                            // The add response carries the id assigned to the new group, and that
                            // id flows on to onSuccess.
                            return result.data.id;
                        }
                    });
                } else {
                    if (groupDetail.getType().equals("door_group")) {
                        final Observable<JsonResult<Void>> result = repository.updateGarmeBex(groupDetail.getId(), addOrUpdateGarmeBexParams).compose(new ResultTransformer<>());
                        return result.map(new Function<JsonResult<Void>, String>() {
                            @Override
                            public String apply(JsonResult<Void> voidJsonResult) throws Exception {
                                // The update result has no body, so the existing id is passed on
                                // to keep the same String stream.
                                return groupDetail.getId();
                            }
                        });
                    } else {
                        // Other types skip the server and just emit the existing id, so onSuccess
                        // still runs and the screen closes.
                        return Observable.just(groupDetail.getId()).compose(new SchedulerTransformer<>());
                    }
                }
            }
        }).compose(new SchedulerTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // doFinally runs on completion, error or disposal. The saving indicator is hidden
                // and the Notification event is posted even when the save fails.
                view.hideSaving();
                EventBus.getDefault().post(new Notification());
            }
        }).subscribe(new ToastSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                messageHelper.showResToast(R.string.uum_updated);
                Intent intent = new Intent();
                // The result carries no extras; the caller learns only that the group was saved.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    void reloadDetail() {
        // This repeats the initial load with the same groupId and type, replacing groupDetail on
        // success.
        loadDetail();
    }
}
