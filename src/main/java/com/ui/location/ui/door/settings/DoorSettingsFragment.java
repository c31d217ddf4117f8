/*
 * Hosts the door settings list and acts as its controller's callback. It loads the door name, type
 * and device list into DoorSettingsController and attaches the controller's adapter to the
 * RecyclerView. Row actions open confirmation dialogs, call the presenter directly, or route to
 * other screens with request codes 1 and 3, whose results return through onActivityResult. The
 * presenter reports back through the DoorSettingsView methods, which update the controller and
 * request a rebuild. The callback is set in onViewCreated and cleared in onDestroyView.
 */
package com.ui.location.ui.door.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ui.location.LayoutIds;
import com.ui.location.StringResources;
import com.ui.location.ViewIds;
import com.ui.location.di.LocationComponentProvider;
import com.privovio.basebusiness.model.Notice;
import com.privovio.data.models.building.DoorGuard;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.data.models.user.UserStatus;

import app.args.ChooseUserArgs;
import app.args.InputContentArgs;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.mvp.MvpFragment;
import app.user.chooser.UserChooserDialogProvider;
import app.user.chooser.UserChooserListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DoorSettingsFragment extends MvpFragment<DoorSettingsPresenter> implements DoorSettingsView, DoorSettingsController.DoorSettingsCallback {

    /**
     * Packs the door, agent id and device list into the arguments. Of these keys, this class reads
     * back only the device list, in onViewCreated, so both places must use the same spelling.
     */
    public static DoorSettingsFragment newInstance(Door door, String agentId, ArrayList<DeviceInfo> allOnlineDevices) {
        DoorSettingsFragment settingsFragment = new DoorSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_door", door);
        bundle.putString("EXTRA_AGENT_ID", agentId);
        bundle.putParcelableArrayList("EXTRA_ONLINE_DEVCIES", allOnlineDevices);
        settingsFragment.setArguments(bundle);
        return settingsFragment;
    }

    @Override
    public void updateDataVersion() {
        presenter.updateDataVersion();
    }

    @Override
    public void selectDoorType(String currentType) {
        RouteRequest request = Router.build("/location/door/type");
        request.withString("EXTRA_DATA", currentType);
        // Request code 3 is matched in onActivityResult, which passes the chosen type to the
        // presenter.
        request.withRequestCode(3);
        request.navigate(this);
    }

    @Override
    public void confirmRemoteUnlock() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(StringResources.location_door_remote_unlock_dialog_title);
        dialog.positiveText(StringResources.location_door_remote_unlock);
        dialog.negativeText(StringResources.uum_cancel);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                // The unlock runs only on the positive button; dismissing the dialog does nothing.
                presenter.unlockDoor();
            }
        });
        dialog.show();
    }

    @Override
    public void onDoorNameUpdated(String door) {
        // The activity that launched this one receives RESULT_OK. The new name then goes into the
        // list and the title before the rebuild.
        getActivity().setResult(Activity.RESULT_OK);
        controller.setName(door);
        getActivity().setTitle(door);
        controller.requestModelBuild();
    }

    @Override
    public void editDoorName(String name) {
        RouteRequest router = Router.build("/input/content");
        router.with("mvrx:arg", new InputContentArgs(StringResources.uum_door_name, StringResources.uum_door_name, name, 30, 1));
        // Request code 1 is matched in onActivityResult, which sends the entered text to
        // presenter.updateDoorName.
        router.withRequestCode(1);
        router.navigate(this);
    }

    @Override
    public void showDeleteError(String des) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        // A null or empty message falls back to the standard delete confirmation text, and
        // confirming calls deleteDoor again.
        dialog.content(TextUtils.isEmpty(des) ? getString(StringResources.uum_del_confirm) : des);
        dialog.positiveText(StringResources.uum_confirm);
        dialog.negativeText(StringResources.uum_cancel);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                presenter.deleteDoor();
            }
        });
        dialog.show();
    }

    @Override
    public void confirmDeleteGuard(DoorGuard doorGuard) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(StringResources.uum_del_confirm);
        dialog.positiveText(StringResources.uum_dialog_btn_ok);
        dialog.negativeText(StringResources.uum_cancel);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                // The guard is captured from the tapped row, and only its worker id reaches the
                // presenter.
                presenter.removeDoorAdmin(doorGuard.getWorkerId());
            }
        });
        dialog.show();
    }

    @Override
    public void confirmDeleteDoor() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(StringResources.uum_del_confirm);
        dialog.positiveText(StringResources.uum_dialog_btn_ok);
        dialog.negativeText(StringResources.uum_cancel);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                presenter.deleteDoor();
            }
        });
        dialog.show();
    }

    @Override
    public void onDoorDeleted() {
        // Posts a Notice on the default EventBus for its subscribers, then returns RESULT_OK and
        // closes the activity.
        EventBus.getDefault().post(new Notice());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Casts the host to app.resources.BaseActivity, so any other host type fails with
     * ClassCastException. hideLoading does the same.
     */
    @Override
    public void showLoading() {
        ((app.resources.BaseActivity) getActivity()).showLoadingMessage(null);
    }

    @Override
    public void hideLoading() {
        ((app.resources.BaseActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void showPageLoading() {
        statusView.showLoading();
    }

    @Override
    protected void initLayout() {
        // Fills the @Inject fields below, including door and controller.
        LocationComponentProvider.INSTANCE.inject(this);
    }

    @Inject
    Door door;
    @Inject
    DoorSettingsController controller;
    @Inject
    UserChooserDialogProvider userChooser;

    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;
    @BindView(ViewIds.rvList)
    RecyclerView rvList;

    @Override
    public void chooseGuards(List<DoorGuard> doorGuards) {
        // Preselects the worker ids of the current guards, and a null list gives an empty
        // selection.
        ArrayList<String> choices = new ArrayList<>();
        if (doorGuards != null) {
            for (DoorGuard guard : doorGuards) {
                choices.add(guard.getWorkerId());
            }
        }

        List departments = new ArrayList();

        ChooseUserArgs args = new ChooseUserArgs(choices, 1, 2, "", false, UserStatus.DEPROVISIONED.getValue(), false, true, departments, true);

        userChooser.showChooseUserDialog(getChildFragmentManager(), args, new UserChooserListener() {
            @Override
            public void onUsersChosen(List<SimpleWorkerInfo> workers, List<Department> departments) {
                // The newly chosen workers are added to this door through the presenter, using the
                // injected door's id.
                presenter.addDoorAdmins(door.getId(), workers);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_door_settings;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches the route that launched it: 1 for the name editor and 3 for
        // the type picker. Results other than RESULT_OK are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.updateDoorName(data.getStringExtra("EXTRA_CONTENT"));

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // For request code 2, the chosen members are read from the intent and added as door
            // admins.
            ArrayList<SimpleWorkerInfo> simpleWorkerInfo = data.getParcelableArrayListExtra("EXTRA_CHOOSE_MEMBERS");
            presenter.addDoorAdmins(door.getId(), simpleWorkerInfo);


        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Only the type branch checks data for null.
            if (data != null) {
                String type = data.getStringExtra("EXTRA_DATA");
                presenter.updateDoorType(type);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The callback is cleared before the view goes away, so the controller no longer calls
        // into this fragment afterwards.
        controller.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is set before the adapter is attached, so rows bound from the first build
        // can route their clicks here.
        controller.setCallback(this);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(controller.getAdapter());
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the guard list, and the result comes back through showDoorGuards.
                presenter.reloadDoorGuards();
            }
        });

        controller.setName(door.getName());
        getActivity().setTitle(door.getName());
        controller.setDoorType(door.getDoorType());
        // Reads the list stored by newInstance under the same key.
        controller.setAllDevices(getArguments().getParcelableArrayList("EXTRA_ONLINE_DEVCIES"));

        // One build runs after all fields are set. The guard section has no guard rows until
        // showDoorGuards supplies a list.
        controller.requestModelBuild();

    }

    @Override
    public void showDoorGuards(List<DoorGuard> guards) {
        // setDoorGuards rebuilds on its own, so no extra requestModelBuild is needed here.
        statusView.showContent();
        controller.setDoorGuards(guards);
    }

    @Override
    public void openGuardDetail(DoorGuard doorGuard) {
        RouteRequest request = Router.build("/user/detail");
        request.withString("EXTRA_STAFF_ID", doorGuard.getWorkerId());
        request.navigate(this);
    }

    @Override
    public void openFeedback() {
        presenter.openFeedback();
    }

    @Override
    public void showDoorType(String type) {
        // Follows the same pattern as onDoorNameUpdated: set RESULT_OK, put the new value into the
        // controller, then rebuild.
        getActivity().setResult(Activity.RESULT_OK);
        controller.setDoorType(type);
        controller.requestModelBuild();
    }
}
