/*
 * Turns a door group detail into Epoxy rows and reports user actions back through Callback.
 * setGarmeBexDetail stores the detail and requests a build. buildModels reads that detail, and
 * canEdit decides whether the name can be edited, whether door rows can be swiped to delete, and
 * whether the add row appears. The listeners call mCallback without a null check, so setCallback
 * must run before the user can interact. mContext and mValidator are set by
 * GarmeBexDetailControllerInjector.
 */
package com.privovio.garmebex.ui.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.DoorResources;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.ui.model.AddItemModel;
import com.privovio.basebusiness.ui.model.AddItemModelImpl;
import com.privovio.basebusiness.ui.model.ItemEditModel;
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemTitleModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.data.models.building.GarmeBexDetail;
import com.privovio.data.models.building.DoorInGroup;
import com.privovio.garmebex.R;
import com.privovio.garmebex.ViewIds;
import com.privovio.library.epoxy.EpoxySwipeController;
import com.privovio.library.ui.base.ModelClickListener;

import javax.inject.Inject;

/**
 * Builds the detail list in a fixed order: the name row, the doors title, one row per door, the
 * add row and a bottom spacer. Rows are built only after setGarmeBexDetail has supplied a detail.
 */
public class GarmeBexDetailController extends EpoxySwipeController {
    /**
     * Package-private so the injector class can assign them directly.
     */
    @Inject Context mContext;
    @Inject PermissionChecker mValidator;
    private Callback mCallback;
    private GarmeBexDetail mGarmeBexDetail;

    @Inject GarmeBexDetailController() {
    }

    @Override protected void buildModels() {
        // Computed once per build so every row uses the same edit decision.
        boolean canEdit = canEdit();

        GarmeBexNameModelBuilder nameModelBuilder = new GarmeBexNameModelBuilder();
        // Fixed id texts for the name, title, add and space rows, and door ids for door rows, give
        // Epoxy stable ids to diff against when the list is rebuilt.
        nameModelBuilder.setIdText("name");
        // mGarmeBexDetail must be non-null here, and getType() must be non-null at the equals
        // call below, or the build throws.
        nameModelBuilder.setName(mGarmeBexDetail.getName());
        nameModelBuilder.setEditable(canEdit);
        // Example: type "door_group" gets the group icon; any other type gets the system icon.
        nameModelBuilder.setIconRes(
            mGarmeBexDetail.getType().equals("door_group") ? R.drawable.ic_door_group_42dp
                : R.drawable.ic_door_group_system_42dp);
        nameModelBuilder.setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit sends the full current text, which the activity forwards to
                // presenter.updateName.
                mCallback.onNameChanged(s.toString());
            }
        });
        // The name row's validity result turns the Save button on or off.
        nameModelBuilder.setCallback(valid -> mCallback.setSaveEnabled(valid));
        nameModelBuilder.addTo(this);

        // False for both a null and an empty door list.
        boolean hasDoor = mGarmeBexDetail.getDoors() != null && !mGarmeBexDetail.getDoors().isEmpty();
        ItemTitleEpoxyModel doorTitleModel = new ItemTitleEpoxyModel();
        doorTitleModel.setIdText("title");
        doorTitleModel.setTitle(mContext.getString(R.string.dg_detail_doors));
        doorTitleModel.setDesc(mContext.getString(R.string.dg_detail_add_door));
        // The title's edit affordance shows only when the group is editable and already has doors.
        doorTitleModel.setShowEdit(canEdit && hasDoor);
        doorTitleModel.setListener(new ModelClickListener<ItemTitleModel>() {
            @Override
            public void handleClick(ItemTitleModel model) {
                // Tapping the title and tapping the add row both lead to onAddDoorClicked.
                GarmeBexDetailController.this.mCallback.onAddDoorClicked();
            }
        });
        doorTitleModel.addTo(this);

        if (mGarmeBexDetail.getDoors() != null) {
            // Each iteration's door is captured by its own listeners, so a tap reports the door of
            // that row.
            for (DoorInGroup door : mGarmeBexDetail.getDoors()) {
                DoorModelBuilder doorModelBuilder = new DoorModelBuilder();
                doorModelBuilder.setIdText(door.getId());
                doorModelBuilder.setName(door.getLocationName());
                doorModelBuilder.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onDoorItemClicked(door);
                    }
                });
                doorModelBuilder.setDeleteClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallback.onDoorDeleteClicked(door);
                    }
                });
                doorModelBuilder.setIconRes(DoorResources.getDoorIcon26(door.getDoorType()));
                // Swiping, which exposes the delete strip, is allowed only when the group is
                // editable.
                doorModelBuilder.setSwipeEnable(canEdit);
                // mItemManger comes from EpoxySwipeController and is shared by every door row.
                doorModelBuilder.setItemManager(mItemManger);
                doorModelBuilder.addTo(this);
            }
        }

        AddItemModelImpl addModel = new AddItemModelImpl();
        addModel.setSequenceValue("add");
        addModel.setTextValue(mContext.getString(R.string.dg_detail_add_door));
        addModel.setListenerValue(new ModelClickListener<AddItemModel>() {
            @Override
            public void handleClick(AddItemModel model) {
                mCallback.onAddDoorClicked();
            }
        });
        // Example: an editable group with two doors gets no add row, and the title offers editing
        // instead; an editable group with no doors gets the add row.
        addModel.addIf(!hasDoor && canEdit, this);

        SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
        spaceModel.setCharSequenceIdValue("space");
        // 30 dp is converted to pixels for the current screen density.
        spaceModel.setHeight(AppUtils.dpToPixels(mContext, 30.0F));
        spaceModel.addTo(this);

        // Called only after every row has been added.
        mItemManger.notifyBuildComplete();
    }

    /**
     * Returns false until a detail has been set. It returns true only when the type is
     * "door_group" and the permission checker allows editing; TextUtils.equals also treats a null
     * type as not matching.
     */
    boolean canEdit() {
        if (mGarmeBexDetail == null) return false;

        boolean canEdit = TextUtils.equals(mGarmeBexDetail.getType(), "door_group")
            && mValidator.isGarmeBexEditAllowed(false, null);
        return canEdit;
    }

    /**
     * Every row reports the same swipe layout id, matching the one inside the door row layout.
     */
    @Override public int getSwipeLayoutResourceId(long position) {
        return ViewIds.swipeLayout;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Each call replaces the whole list with rows built from the new detail.
     */
    public void setGarmeBexDetail(GarmeBexDetail garmeBexDetail) {
        this.mGarmeBexDetail = garmeBexDetail;
        requestModelBuild();
    }

    /**
     * Implemented by GarmeBexDetailActivity.
     */
    public interface Callback {
        void onNameChanged(String name);

        void onAddDoorClicked();

        void onDoorItemClicked(DoorInGroup doorInGroup);

        void onDoorDeleteClicked(DoorInGroup doorInGroup);

        void setSaveEnabled(boolean enabled);
    }
}
