/*
 * Epoxy model for a selectable area row with enabled and checked states, a name, an icon resource
 * id, a select callback and a check-change listener, all set by chained setters.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.rolemanage.RoleManageResources;

/** The built form of AreaModel (the setters the controller calls; layout rm_area_item). */
public class EpoxyAreaModel extends AreaModel {

    public EpoxyAreaModel withKey(String key) {
        id(key);
        return this;
    }

    public EpoxyAreaModel setEnabled(boolean value) {
        // Each setter calls onMutation() first, so Epoxy rejects changes after the model is added
        // to a controller.
        onMutation();
        this.enabled = value;
        return this;
    }

    /**
     * setName fills the text field and setCountryIcon fills iconResId, which is an int resource
     * id.
     */
    public EpoxyAreaModel setName(String value) {
        onMutation();
        this.text = value;
        return this;
    }

    public EpoxyAreaModel setChecked(boolean value) {
        onMutation();
        this.checked = value;
        return this;
    }

    public EpoxyAreaModel setCountryIcon(int value) {
        onMutation();
        this.iconResId = value;
        return this;
    }

    public EpoxyAreaModel setCallback(AreaModel.SelectCallback value) {
        onMutation();
        this.callback = value;
        return this;
    }

    public EpoxyAreaModel setCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener value) {
        onMutation();
        this.checkListener = value;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return RoleManageResources.rm_area_item;
    }

    @Override
    protected AreaModel.Holder createNewHolder() {
        return new AreaModel.Holder();
    }
}
