/*
 * Epoxy model for a floor row: chained setters fill the node and the click listener, and the
 * overrides give the layout and a new holder for each bound view.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.rolemanage.RoleManageResources;

/** The built form of AreaFloorModel (the setters the controller calls; layout rm_area_floor_item). */
public class EpoxyAreaFloorModel extends AreaFloorModel {

    public EpoxyAreaFloorModel withKey(String key) {
        // The string key becomes the Epoxy id that matches this row across model builds.
        id(key);
        return this;
    }

    public EpoxyAreaFloorModel setFloor(com.privovio.data.models.building.BuildingNode value) {
        onMutation();
        this.node = value;
        return this;
    }

    public EpoxyAreaFloorModel setClickListener(android.view.View.OnClickListener value) {
        onMutation();
        this.clickListener = value;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return RoleManageResources.rm_area_floor_item;
    }

    @Override
    protected AreaFloorModel.Holder createNewHolder() {
        return new AreaFloorModel.Holder();
    }
}
