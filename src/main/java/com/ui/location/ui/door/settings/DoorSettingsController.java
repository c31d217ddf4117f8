/*
 * Builds the door settings list as Epoxy models: a title, the editable name and type row, a guard
 * section shown only with the entrance-view permission, and an actions section with remote unlock,
 * feedback, data-version update and delete. Permission flags are read from the injected
 * PermissionChecker at the start of each buildModels, and row clicks are forwarded to the
 * DoorSettingsCallback set by the hosting screen. Values set through the setters are read on the
 * next build. Only setDoorGuards and the guard title's edit toggle request that build themselves,
 * so callers of the other setters must call requestModelBuild.
 */
package com.ui.location.ui.door.settings;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyModel;
import com.ui.location.ColorIds;
import com.ui.location.LayoutIds;
import com.ui.location.StringResources;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.DeviceStateUtils;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.ui.model.AddItemModel;
import com.privovio.basebusiness.ui.model.AddItemModelImpl;
import com.privovio.basebusiness.ui.model.ItemSummaryEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemTitleModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.data.models.building.DoorGuard;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DoorSettingsController extends EpoxyController {

    // Auto models: DoorSettingsController_EpoxyHelper (in the tree, found by name) makes them.
    DoorDoubleButtonItemModel mDoorDoubleButtonModel;
    ItemSummaryEpoxyModel mNameModel;
    SpaceEpoxyModel spaceModel;
    @Inject
    PermissionChecker mValidator;
    @Inject
    Context mContext;
    private DoorSettingsCallback mCallback;

    /**
     * Starts empty, but setDoorGuards may store null, and buildModels treats null the same as an
     * empty list.
     */
    private List<DoorGuard> mDoorGuards = new ArrayList<>();
    private String mName;
    private String mDoorType;
    /**
     * The guard title's click toggles this flag. It decides whether guard rows show delete
     * buttons, whether the title reads done or edit, and whether the add row appears.
     */
    private boolean isAdminEditMode = false;
    /**
     * Null until setAllDevices is called, and passed unchanged to
     * DeviceStateUtils.checkUahDevices.
     */
    private List<DeviceInfo> allDevices;

    @Override
    protected void buildModels() {

        // The flags are read once per build and captured by the click listeners below, so a
        // permission change takes effect only after the next build.
        boolean allowDoorEdit = mValidator.isDoorEditAllowed(true, null);
        boolean allowDoorGuardEdit = mValidator.isDoorGuardEditAllowed(true, null);
        boolean allowDoorGuardEntranceView = mValidator.isDoorGuardEntranceViewAllowed(true, null);

        EpoxyModel<View> titleModel = new SimpleEpoxyModel(LayoutIds.uum_door_setting_title_item);
        titleModel.id("title").addTo(this);

        DoorSettingInfoModel nameModel = new DoorSettingInfoModel().id("name")
                .setName(mName)
                .setNameText(mDoorType)
                .setNameEnable(allowDoorEdit)
                .setTypeEnable(allowDoorEdit);
        nameModel.setNameListener(new ModelClickListener<DoorInfoModel>() {
            @Override
            public void handleClick(DoorInfoModel model) {
                // The flag is checked again inside the click, so a row built without edit rights
                // does nothing even if its view still delivers a click.
                if (allowDoorEdit) {
                    mCallback.editDoorName(model.name);
                }
            }
        });
        nameModel.setTypeListener(new ModelClickListener<DoorInfoModel>() {
            @Override
            public void handleClick(DoorInfoModel model) {
                if (allowDoorEdit) {
                    mCallback.selectDoorType(model.getDoorType());
                }
            }
        });
        nameModel.addTo(this);

        // This auto model is recreated with id -3 by DoorSettingsController_EpoxyHelper before
        // each build, and it is added without any fields being set here.
        spaceModel.addTo(this);

        // A null or an empty guard list both give false, which hides the guard rows and the
        // title's edit button and lets the add row appear.
        boolean showGuardEntrance = mDoorGuards != null && !mDoorGuards.isEmpty();

        if (allowDoorGuardEntranceView) {
            // add guard entrances
            ItemTitleEpoxyModel guardModel = new ItemTitleEpoxyModel();

            guardModel.setTitle("Guard");
            guardModel.setIdText("admin title");
            // The edit button shows only when there are guards to edit and the user may edit them.
            guardModel.setShowEdit(showGuardEntrance && allowDoorGuardEdit);
            guardModel.setDesc(mContext.getString(isAdminEditMode ? StringResources.uum_done : StringResources.uum_edit));
            guardModel.setMarginRight(true);
            guardModel.setListener(new ModelClickListener<ItemTitleModel>() {
                @Override
                public void handleClick(ItemTitleModel model) {
                    // Flips the mode and rebuilds, and the new build reads the flag to change the
                    // label, the delete buttons and the add row.
                    isAdminEditMode = !isAdminEditMode;
                    requestModelBuild();
                }
            });

            guardModel.addTo(this);

            if (showGuardEntrance) {
                for (DoorGuard item : mDoorGuards) {
                    // The worker id becomes the row id, so each guard needs a distinct worker id
                    // within a build for Epoxy to keep the rows apart.
                    DoorAdminItemModel itemModel = new DoorAdminItemModel().id(item.getWorkerId());
                    itemModel.setSwipeAble(allowDoorGuardEdit);
                    itemModel.setGuard(item);
                    itemModel.setShowDelete(isAdminEditMode);
                    itemModel.setDeleteListener(new ModelClickListener<DoorAdminModel>() {
                        @Override
                        public void handleClick(DoorAdminModel model) {
                            mCallback.confirmDeleteGuard(model.doorGuard);
                        }
                    });
                    itemModel.setListener(new ModelClickListener<DoorAdminModel>() {
                        @Override
                        public void handleClick(DoorAdminModel model) {
                            mCallback.openGuardDetail(model.doorGuard);
                        }
                    });

                    itemModel.addTo(this);
                }
            }

            // add guard add list item
            new AddItemModelImpl()
                    .setSequenceValue("add")
                    .setTextValue(mContext.getString(StringResources.location_door_admin_add))
                    .setShowDividerValue(true)
                    .setListenerValue(new ModelClickListener<AddItemModel>() {
                        @Override
                        public void handleClick(AddItemModel model) {
                            // The current list is passed so the chooser starts from the guards
                            // already assigned. The add row itself is added only when edit mode is
                            // on or there are no guards, and in both cases only with guard edit
                            // rights. For example, two guards with edit mode off gives false, and
                            // one tap on the title turns it on.
                            mCallback.chooseGuards(mDoorGuards);
                        }
                    })
                    .addIf((isAdminEditMode || !showGuardEntrance) && allowDoorGuardEdit, this);

            DoorSettingNotificationModel checkableRow = new DoorSettingNotificationModel();
            checkableRow.id("notification");
            checkableRow.addTo(this);

            SpaceEpoxyModel space3 = new SpaceEpoxyModel();
            space3.setCharSequenceId("space3");
            space3.setHeight(AppUtils.dpToPixels(mContext, 20f));
            space3.addTo(this);
        }


        // add actions title
        ItemTitleEpoxyModel lockModel = new ItemTitleEpoxyModel();

        lockModel.setTitle("Actions");
        lockModel.setIdText("actions title");
        lockModel.setShowEdit(false);
        lockModel.setMarginRight(true);
        lockModel.addTo(this);

        // first: whether the remote unlock action is shown, second: whether it is enabled
        androidx.core.util.Pair<Boolean, Boolean> checkRemoteUnlock = DeviceStateUtils.checkUahDevices(mValidator.isUnlockDoorEditAllowed(true, null), allDevices);

        if (checkRemoteUnlock.first != null && checkRemoteUnlock.second != null) {
            // The row is built only when both halves of the pair are non-null. If it is shown but
            // not enabled, it gets the unable color and is marked disabled, so it stays visible
            // but cannot be used.
            DoorActionModel_ unlockView = new DoorActionModel_()
                    .id("action remote unlock")
                    .actionColorRes(checkRemoteUnlock.second ? ColorIds.location_door_action_normal : ColorIds.location_door_action_unable)
                    .actionTextRes(StringResources.door_remote_unlock)
                    .disable(!checkRemoteUnlock.second)
                    .onActionClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            mCallback.confirmRemoteUnlock();
                            return null;
                        }
                    });

            // The first half of the pair decides whether the row is added at all.
            unlockView.addIf(checkRemoteUnlock.first, this);
        }

        // The feedback row has no permission check and appears in every build.
        DoorActionModel_ feedBackView = new DoorActionModel_();
        feedBackView.id("action feedback")
                .actionColorRes(ColorIds.location_door_action_normal)
                .actionTextRes(StringResources.door_feedback_issue)
                .onActionClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mCallback.openFeedback();
                        return null;
                    }
                })
                .addTo(this);

        if (allowDoorEdit) {
            DoorActionModel_ updateDataVersion = new DoorActionModel_();
            updateDataVersion.id("action update data version")
                    .actionColorRes(ColorIds.location_door_action_normal)
                    .actionTextRes(StringResources.door_update_data_version)
                    .onActionClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            mCallback.updateDataVersion();
                            return null;
                        }
                    })
                    .addTo(this);
        }

        // Delete is checked separately from the edit flags, so it can be offered to users without
        // edit rights and hidden from users who have them.
        boolean allowDoorDelete = mValidator.isDoorDeleteAllowed(true, null);
        if (allowDoorDelete) {
            DoorActionModel_ deleteView = new DoorActionModel_();
            deleteView.id("action delete")
                    .actionColorRes(ColorIds.location_door_action_delete)
                    .actionTextRes(StringResources.door_delete)
                    .onActionClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            mCallback.confirmDeleteDoor();
                            return null;
                        }
                    });
            deleteView.addTo(this);
        }

        SpaceEpoxyModel spaceModel5 = new SpaceEpoxyModel();
        spaceModel5.setCharSequenceId("space5");
        spaceModel5.setHeight(AppUtils.dpToPixels(mContext, 30f));
        spaceModel5.addTo(this);
    }

    void clear() {
        // Drops the callback so the controller no longer references the fragment. The fragment
        // calls this from onDestroyView.
        this.mCallback = null;
    }

    public void setAllDevices(List<DeviceInfo> allOnlineDevices) {
        // Stores the list without rebuilding, so the caller must request a build.
        this.allDevices = allOnlineDevices;
    }

    /**
     * Implemented by the screen that hosts the list. Each method is one row action, and
     * buildModels calls them from click handlers.
     */
    interface DoorSettingsCallback {
        void selectDoorType(String currentType);

        void confirmRemoteUnlock();

        void updateDataVersion();

        void openFeedback();

        void editDoorName(String name);

        void confirmDeleteGuard(DoorGuard doorGuard);

        void confirmDeleteDoor();

        void openGuardDetail(DoorGuard doorGuard);

        void chooseGuards(List<DoorGuard> doorGuards);
    }

    public void setCallback(DoorSettingsCallback callback) {
        this.mCallback = callback;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setDoorType(String doorType) {
        this.mDoorType = doorType;
    }

    public void setDoorGuards(List<DoorGuard> doorGuards) {
        // Unlike the other setters, this one rebuilds at once, so guard updates appear without a
        // separate requestModelBuild.
        this.mDoorGuards = doorGuards;
        requestModelBuild();
    }
}
