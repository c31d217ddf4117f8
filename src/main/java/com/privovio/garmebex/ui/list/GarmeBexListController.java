/*
 * Turns the door group list into Epoxy models: setDoorGroups stores the list and requests a
 * rebuild, and buildModels adds one swipeable row per entry, then one divider. Row taps and delete
 * taps go to the Callback, and swipe is enabled only for rows that canDelete approves. The list
 * must be set and the validator injected before a build runs.
 */
package com.privovio.garmebex.ui.list;

import android.text.TextUtils;
import android.view.View;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.ViewIds;
import com.privovio.garmebex.divider.DividerModel;
import com.privovio.library.epoxy.EpoxySwipeController;

import java.util.List;

public class GarmeBexListController extends EpoxySwipeController {

    private List<GarmeBex> mDoorGroups;
    private Callback mCallback;

    PermissionChecker mValidator;

    @Override
    protected void buildModels() {
        // Each row's Epoxy id is the group's id, which lets Epoxy match rows across rebuilds.
        for (final GarmeBex garmeBex : mDoorGroups) {
            boolean canDelete = canDelete(garmeBex);
            new GarmeBexModelBuilder()
                    .id(garmeBex.getId())
                    .garmeBex(garmeBex)
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallback.onItemClick(garmeBex);
                        }
                    })
                    .deleteClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallback.onDeleteClick(garmeBex);
                        }
                    })
                    .swipeEnabled(canDelete)
                    .itemManager(mItemManger)
                    .addTo(this);
        }
        // set divider for last item
        DividerModel dividerModel = new DividerModel();
        dividerModel.id("divider").addTo(this);
        mItemManger.notifyBuildComplete();
    }


    /**
     * A null entry gives false; otherwise only type "door_group" with editing allowed passes. A
     * "location" entry returns false without asking the validator, because && short-circuits.
     */
    boolean canDelete(GarmeBex garmeBex) {
        if (garmeBex == null) {
            return false;
        }
        return TextUtils.equals(garmeBex.getType(), "door_group")
                && mValidator.isGarmeBexEditAllowed(false, null);
    }

    @Override
    public int getSwipeLayoutResourceId(long id) {
        return ViewIds.swipeLayout;
    }

    @Override
    public void onClear() {
        mCallback = null;
    }

    public interface Callback {
        void onItemClick(GarmeBex garmeBex);

        void onDeleteClick(GarmeBex garmeBex);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Keeps the caller's list by reference; buildModels reads it when the requested build runs.
     */
    public void setDoorGroups(List<GarmeBex> doorGroups) {
        this.mDoorGroups = doorGroups;
        requestModelBuild();
    }

}
