/*
 * Epoxy model for a door row, filled by chained setters for the node, the checked state, a
 * check-change listener and a click callback.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.rolemanage.RoleManageResources;

/** The built form of AreaDoorModel (the setters the controller calls; layout rm_area_door_item). */
public class EpoxyAreaDoorModel extends AreaDoorModel {

    public EpoxyAreaDoorModel withKey(String key) {
        id(key);
        return this;
    }

    public EpoxyAreaDoorModel setDoor(com.privovio.data.models.building.BuildingNode value) {
        // Every setter calls onMutation() before writing, so Epoxy can reject edits to a model it
        // already holds, and then returns this.
        onMutation();
        this.node = value;
        return this;
    }

    public EpoxyAreaDoorModel setChecked(boolean value) {
        onMutation();
        this.checked = value;
        return this;
    }

    public EpoxyAreaDoorModel setCheckedChangeListener(AreaDoorModel.CheckChangeListener value) {
        onMutation();
        this.checkListener = value;
        return this;
    }

    public EpoxyAreaDoorModel setCallback(AreaDoorModel.ClickCallback value) {
        onMutation();
        // setCallback writes the clickListener field and setCheckedChangeListener writes
        // checkListener, so the setter names differ from the fields.
        this.clickListener = value;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return RoleManageResources.rm_area_door_item;
    }

    @Override
    protected AreaDoorModel.Holder createNewHolder() {
        return new AreaDoorModel.Holder();
    }
}
