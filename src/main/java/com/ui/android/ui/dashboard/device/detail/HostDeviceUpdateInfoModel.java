/*
 * Builds one progress row of the device detail list for Epoxy: builder calls set
 * DeviceProgressModel's state colour, state, version, name and a Boolean flag, and the row
 * inflates host_device_update_info_item with a DeviceProgressHolder. addTo registers the model and
 * saves its hash for debug validation, and the checks around bind compare against that hash.
 * Unlike the info row there is no highlighted flag. clickListener still takes part in equals and
 * hashCode.
 */
package com.ui.android.ui.dashboard.device.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.android.ui.dashboard.device.detail.DeviceProgressModel.DeviceProgressHolder;
import com.ui.uid.manager.R;

/**
 * Epoxy progress row. Setters call onMutation() first, and equals and hashCode must use the same fields.
 */
public class HostDeviceUpdateInfoModel extends DeviceProgressModel implements GeneratedModel<DeviceProgressHolder>, HostDeviceUpdateInfoModelBuilder {
    /**
     * Optional callbacks; only the bound and unbound ones are invoked here. Equality counts only
     * whether each is set.
     */
    private OnModelBoundListener<HostDeviceUpdateInfoModel, DeviceProgressHolder> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HostDeviceUpdateInfoModel, DeviceProgressHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HostDeviceUpdateInfoModel, DeviceProgressHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HostDeviceUpdateInfoModel, DeviceProgressHolder> onUnbindListener_epoxyGeneratedModel;

    /**
     * The id setters call EpoxyModel.id directly and do not call onMutation().
     */
    public HostDeviceUpdateInfoModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    public HostDeviceUpdateInfoModel setIdString(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The int becomes the state colour through setStateColor and is compared with != in equals.
     */
    public HostDeviceUpdateInfoModel setValueResValue(int value) {
        this.onMutation();
        super.setStateColor(value);
        return this;
    }

    /**
     * The key is stored as the state, which toString prints as value=.
     */
    public HostDeviceUpdateInfoModel setKeyValue(String key) {
        this.onMutation();
        super.setState(key);
        return this;
    }

    /**
     * The value is stored as the version.
     */
    public HostDeviceUpdateInfoModel setValueValue(String value) {
        this.onMutation();
        super.setVersion(value);
        return this;
    }

    /**
     * The value goes to setName, and toString prints it as key=.
     */
    @Override
    public HostDeviceUpdateInfoModel setVersionValue(String value) {
        this.onMutation();
        super.setName(value);
        return this;
    }

    /**
     * The Boolean goes to setArrowVisible and prints as showUpdating=. null is accepted and
     * matches only null.
     */
    public HostDeviceUpdateInfoModel setShowUpdatingValue(Boolean showUpdating) {
        this.onMutation();
        super.setArrowVisible(showUpdating);
        return this;
    }

    /**
     * Supplies the holder type this row binds into.
     */
    @Override
    protected DeviceProgressHolder createNewHolder() {
        return new DeviceProgressHolder();
    }

    /**
     * Before bind, this fails with the message and position if the hash differs from the one saved
     * when the model was added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxy_visibilityId_, DeviceProgressHolder view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so changes it makes are caught as well.
     */
    @Override
    public void handlePostBind(DeviceProgressHolder holder, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The add comes first so that addWithDebugValidation records the controller and hash the later
     * checks compare with.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Layout used unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.host_device_update_info_item;
    }

    /**
     * The superclass unbind runs first, then the optional unbind listener.
     */
    @Override
    public void unbind(DeviceProgressHolder holder) {
        super.unbind(holder);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }

    }

    /**
     * Checks run in order: identity, type, superclass fields, listener presence, then state
     * colour, name, state, version, flag and click listener. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HostDeviceUpdateInfoModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HostDeviceUpdateInfoModel that = (HostDeviceUpdateInfoModel)o;
            // Only presence is compared, so two different non-null listeners pass.
            if (this.onBindListener_epoxyGeneratedModel == null != (that.onBindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onUnbindListener_epoxyGeneratedModel == null != (that.onUnbindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onVisibilityChangedListener_epoxyGeneratedModel == null != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.getStateColor() != that.getStateColor()) {
                return false;
            } else {
                // Object fields use a null-aware equals: null matches only null, otherwise the
                // field's equals decides.
                if (this.getName() != null) {
                    if (!this.getName().equals(that.getName())) {
                        return false;
                    }
                } else if (that.getName() != null) {
                    return false;
                }

                if (this.getState() != null) {
                    if (!this.getState().equals(that.getState())) {
                        return false;
                    }
                } else if (that.getState() != null) {
                    return false;
                }

                // The version is the field that setValue writes.
                if (this.getVersion() != null) {
                    if (!this.getVersion().equals(that.getVersion())) {
                        return false;
                    }
                } else if (that.getVersion() != null) {
                    return false;
                }

                if (this.getArrowVisible() != null) {
                    if (!this.getArrowVisible().equals(that.getArrowVisible())) {
                        return false;
                    }
                } else if (that.getArrowVisible() != null) {
                    return false;
                }

                // The click listener is read from the superclass field and compared with its own
                // equals.
                if (this.clickListener != null) {
                    if (!this.clickListener.equals(that.clickListener)) {
                        return false;
                    }
                } else if (that.clickListener != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Must match equals field for field. With super hash h, no listeners, all object fields null
     * and colour c, the steps give h * 31^10 + c * 31^5 in int arithmetic, which wraps on
     * overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.getStateColor();
        result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
        result = 31 * result + (this.getState() != null ? this.getState().hashCode() : 0);
        result = 31 * result + (this.getVersion() != null ? this.getVersion().hashCode() : 0);
        result = 31 * result + (this.getArrowVisible() != null ? this.getArrowVisible().hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        return result;
    }

    /**
     * Labels follow the builder names: the name prints as key=, the state as value= and the arrow
     * flag as showUpdating=.
     */
    @Override
    public String toString() {
        return "HostDeviceUpdateInfoModel_{valueRes=" + this.getStateColor() + ", key=" + this.getName() + ", value=" + this.getState() + ", version=" + this.getVersion() + ", showUpdating=" + this.getArrowVisible() + ", listener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Both id overloads go through setIdLong and setIdString, which skip onMutation().
     */
    @Override
    public EpoxyModel id(long id) {
        return this.setIdLong(id);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return this.setIdString(id);
    }

    /**
     * Sets the id from text and skips onMutation().
     */
    @Override
    public HostDeviceUpdateInfoModel setIdText(CharSequence keys) {
        super.id(keys);
        return this;
    }

    /**
     * The builder methods from here on only forward to the ...Value setters.
     */
    @Override
    public HostDeviceUpdateInfoModel setValueRes(int value) {
        return this.setValueResValue(value);
    }

    @Override
    public HostDeviceUpdateInfoModel setKey(String key) {
        return this.setKeyValue(key);
    }

    /**
     * setValue ends in setVersion, while setVersionValue ends in setName.
     */
    @Override
    public HostDeviceUpdateInfoModel setValue(String value) {
        return this.setValueValue(value);
    }


    /**
     * Forwards to setShowUpdatingValue, which writes the arrow-visible property.
     */
    @Override
    public HostDeviceUpdateInfoModel setShowUpdating(Boolean value) {
        return this.setShowUpdatingValue(value);
    }
}
