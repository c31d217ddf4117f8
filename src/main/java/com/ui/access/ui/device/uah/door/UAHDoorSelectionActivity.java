/*
 * Screen that lists the doors on one floor and returns the chosen one. Using the deviceLocation,
 * selectedDoor and addDoorDialogProvider fields (the ones ActivityFieldInjector writes), onCreate
 * asks the presenter for the floor's doors; results come back through showDoors, showDoor and the
 * status methods. DoorController builds one DoorItemModel per door, checking the selected one,
 * plus a final add row that opens the add-door dialog and passes the new door to the presenter.
 * Tapping a door stores it and calls finish, which returns selectedDoor as EXTRA_DOOR with
 * RESULT_OK.
 */
package com.ui.access.ui.device.uah.door;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyController;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.access.AccessIds;
import com.ui.access.AccessLayoutIds;
import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.ui.model.AddItemModel;
import com.privovio.basebusiness.ui.model.AddItemModelImpl;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.notification.DeviceLocation;
import com.privovio.library.ui.base.ModelClickListener;

import app.args.AddDoorArgs;
import app.door.presenter.DoorFeedbackApi;
import app.door.presenter.DoorListener;
import app.mvp.MvpActivity;

import java.util.List;

public class UAHDoorSelectionActivity extends MvpActivity<DoorSelectionPresenter> implements DoorSelectionView {

    @BindView(AccessIds.rvList) RecyclerView rvList;
    @BindView(AccessIds.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(AccessIds.statusView) MultipleStatusView statusView;

    Door selectedDoor;

    DeviceLocation deviceLocation;

    DoorFeedbackApi addDoorDialogProvider;

    private DoorController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setEnableLoadMore(false);
        setTitle(StringResourceIds.uum_uah_choose_door);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        controller = new DoorController();
        rvList.setAdapter(controller.getAdapter());

        // deviceLocation must be non-null here, since its provider rejects null; floorId selects
        // which doors the presenter loads.
        presenter.loadDoorsByFloor(deviceLocation.floorId);
    }

    @Override
    public void showDoors(List<Door> doors) {
        statusView.showContent();
        controller.setDoors(doors);
    }

    /**
     * Replaces the selection and rebuilds so the check mark moves; the door list itself is
     * unchanged.
     */
    @Override
    public void showDoor(Door door) {
        this.selectedDoor = door;
        controller.requestModelBuild();
    }

    @Override
    public void showProgress() {
        statusView.showLoading();
    }

    /**
     * The empty case reuses the status view's error layout.
     */
    @Override
    public void showEmpty() {
        statusView.showError();
    }

    /**
     * Every finish, not only a tap, returns RESULT_OK with the current selection, which may still
     * be the door passed in via EXTRA_DOOR, or null.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("EXTRA_DOOR", this.selectedDoor);
        setResult(RESULT_OK, data);
        super.finish();
    }

    /**
     * The no-permission case reuses the no-network layout.
     */
    @Override
    public void showNoPermission() {
        statusView.showNoNetwork();
    }

    /**
     * Dependencies are injected through the shared access component here.
     */
    @Override protected void initLayout() {
        AccessComponentFactory.INSTANCE.inject(this);
    }

    @Override 
    protected boolean isLightStatusBar() {
        // Light status bar only on API 23 (M) and above, where dark status bar icons are
        // available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override public int getLayoutId() {
        return AccessLayoutIds.activity_uah_door_selection;
    }

    /**
     * Builds rows on each setDoors or showDoor request, reading the activity's selectedDoor and
     * deviceLocation at build time.
     */
    class DoorController extends EpoxyController {

        private List<Door> mDoors;

        @Override
        protected void buildModels() {
            // Iterates the list most recently passed to setDoors.
            for (Door item : mDoors) {
                DoorItemModel model = new DoorItemModel();
                model.id(item.getId());
                model.setDoor(item);
                model.setLocation(deviceLocation);
                String id = item.getId();
                // With no selection, currentId is null and equals returns false, so no row is
                // checked. For doors A and B with B selected, only B's row is checked.
                String currentId = selectedDoor == null ? null : selectedDoor.getId();
                model.setChecked(id.equals(currentId));
                model.setClickListener(new ModelClickListener<UAHDoorModel>() {
                    @Override
                    public void handleClick(UAHDoorModel model) {
                        // Records the tapped door, then finishes so the result carries it.
                        selectedDoor = model.door;
                        finish();
                    }
                });
                model.addTo(this);
            }

            // The add row is always built last, after every door row.
            AddItemModelImpl model = new AddItemModelImpl();
            model.setSequenceValue("add");
            model.setTextValue(getString(StringResourceIds.uum_uah_door_create));
            model.setListenerValue(new ModelClickListener<AddItemModel>() {
                @Override
                public void handleClick(AddItemModel model) {
                    addDoor();
                }
            });
            model.addTo(this);
        }

        /**
         * Opens the add-door dialog for the same floor; a door chosen there is handed to
         * presenter.addDoor.
         */
        private void addDoor() {
            addDoorDialogProvider.showAddDoorDialog(
                    UAHDoorSelectionActivity.this.getSupportFragmentManager(),
                    new AddDoorArgs(deviceLocation.floorId, false),
                    new DoorListener() {
                        @Override
                        public void onDoorSelected(Door door) {
                            presenter.addDoor(door);
                        }
                    });
        }

        /**
         * Keeps the list reference and schedules a rebuild.
         */
        public void setDoors(List<Door> doors) {
            this.mDoors = doors;
            this.requestModelBuild();
        }
    }
}
