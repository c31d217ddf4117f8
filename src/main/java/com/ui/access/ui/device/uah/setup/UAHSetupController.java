/*
 * Builds the setup screen's list from a UahSetupData, in this order: an info row, a spacer, a
 * title, a Floor row, a Door row and a bottom spacer. setSetupOptions stores the data and requests
 * a rebuild; buildModels reads that data without a null check, so it needs a prior setSetupOptions
 * call. Row clicks go to the UAHSetupCallback given at construction, which UAHSetupFragment
 * implements.
 */
package com.ui.access.ui.device.uah.setup;

import android.content.Context;

import com.ui.access.AccessIds;
import com.ui.access.StringResourceIds;

import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.ui.model.ItemEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemModel;
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.data.models.notification.DeviceLocation;
import com.privovio.library.epoxy.EpoxySwipeController;
import com.privovio.library.ui.base.ModelClickListener;

public class UAHSetupController extends EpoxySwipeController {

    public interface UAHSetupCallback {

        void onFloorSelected(DeviceLocation location);

        void onDoorSelected(DeviceLocation location);

        void onDoorLocationMissing();

        void openWiring(String deviceId, String deviceName, String controllerId);
    }

    /**
     * Data the rows are built from; setSetupOptions replaces it as a whole, and every build reads
     * it again.
     */
    private UAHSetupCallback mCallback;
    private UahSetupData mSetupOptions;
    private Context mContext;

    public UAHSetupController(UAHSetupCallback callback, Context context) {
        mCallback = callback;
        mContext = context;
    }

    @Override
    protected void buildModels() {
        UAHInfoModelBuilder infoModel = new UAHInfoModelBuilder();
        // setTitle sets the model's Epoxy id from this string, which keeps the row's identity
        // stable across rebuilds.
        infoModel.setTitle("info");
        infoModel.setName(mSetupOptions.getDa().deviceName);
        infoModel.setMac("");
        infoModel.setDeviceId(mSetupOptions.getDa().deviceId);
        infoModel.setControllerId(mSetupOptions.getDa().controllerId);
        infoModel.setListener(new ModelClickListener<UAHInfoModel>() {
            @Override
            public void handleClick(UAHInfoModel model) {
                if (mCallback != null) {
                    // Reads the ids and name from the clicked model, which carries the values set
                    // just above.
                    mCallback.openWiring(model.deviceId, model.name, model.controllerId);
                }
            }
        });
        infoModel.addTo(this);

        SpaceEpoxyModel spaceModel0 = new SpaceEpoxyModel();
        spaceModel0.setHeight(AppUtils.dpToPixels(mContext, 10.0F));
        spaceModel0.setCharSequenceId("space1");
        spaceModel0.addTo(this);

        ItemTitleEpoxyModel titleModel = new ItemTitleEpoxyModel();
        titleModel.setTitle("Bind this UA-HUB to a door");
        titleModel.setShowEdit(false);
        titleModel.setIdText("location title");
        titleModel.addTo(this);

        String floorName = null;

        // floorName stays null when no location is chosen and is passed to the row as it is.
        if (mSetupOptions.getLocation() != null) {
            //选择楼层
            floorName = mSetupOptions.getLocation().getName();
        }

        ItemEpoxyModel floorModel = new ItemEpoxyModel();
        floorModel.setStableIdText("location");
        floorModel.setKeyValue("Floor");
        floorModel.setValueRes(StringResourceIds.uum_uah_setup_door_hint);
        floorModel.setValue(floorName);
        floorModel.setListener(new ModelClickListener<ItemModel>() {
            @Override
            public void handleClick(ItemModel model) {
                // Passes the current location, which is null if none has been chosen yet.
                mCallback.onFloorSelected(mSetupOptions.getLocation());
            }
        });
        floorModel.addTo(this);

        String doorName = null;

        if (mSetupOptions.getDoor() != null) {
            doorName = mSetupOptions.getDoor().getName();
        }

        ItemEpoxyModel doorModel = new ItemEpoxyModel();
        doorModel.setStableIdText("door");
        doorModel.setKeyValue("Door");
        doorModel.setValueRes(StringResourceIds.uum_uah_setup_door_hint);
        doorModel.setValue(doorName);
        doorModel.setListener(new ModelClickListener<ItemModel>() {
            @Override
            public void handleClick(ItemModel model) {
                // Choosing a door depends on a location: with none set, onDoorLocationMissing is
                // called instead of onDoorSelected, and onDoorSelected receives the location
                // rather than the current door.
                if (mSetupOptions.getLocation() == null) {
                    mCallback.onDoorLocationMissing();
                } else {
                    mCallback.onDoorSelected(mSetupOptions.getLocation());
                }
            }
        });
        doorModel.addTo(this);

        SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
        spaceModel.setCharSequenceId("bottom space");
        spaceModel.setHeight(AppUtils.dpToPixels(mContext, 30.0F));
        spaceModel.addTo(this);

        mItemManger.closeAll();
    }

    @Override
    public int getSwipeLayoutResourceId(long position) {
        // Every row reports the same swipe layout id, whatever its position.
        return AccessIds.swipeLayout;
    }

    public void setSetupOptions(UahSetupData setupOptions) {
        // requestModelBuild leads to buildModels, which reads this field, so the assignment has to
        // come first.
        mSetupOptions = setupOptions;
        requestModelBuild();
    }

}
