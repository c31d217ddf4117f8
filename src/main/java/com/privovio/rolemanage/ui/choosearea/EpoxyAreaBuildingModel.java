/*
 * Epoxy model for a building row: chained setters fill the node and the click listener, and the
 * overrides supply the layout and the holder.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.rolemanage.RoleManageResources;

/** The built form of AreaBuildingModel (the setters the controller calls; layout rm_area_building_item). */
public class EpoxyAreaBuildingModel extends AreaBuildingModel {

    public EpoxyAreaBuildingModel withKey(String key) {
        id(key);
        return this;
    }

    public EpoxyAreaBuildingModel setBuilding(com.privovio.data.models.building.BuildingNode value) {
        // onMutation() comes first so Epoxy can reject a change to a model already added to a
        // controller, and each setter then returns this for chaining.
        onMutation();
        this.node = value;
        return this;
    }

    public EpoxyAreaBuildingModel setClickListener(android.view.View.OnClickListener value) {
        onMutation();
        this.clickListener = value;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return RoleManageResources.rm_area_building_item;
    }

    @Override
    protected AreaBuildingModel.Holder createNewHolder() {
        return new AreaBuildingModel.Holder();
    }
}
