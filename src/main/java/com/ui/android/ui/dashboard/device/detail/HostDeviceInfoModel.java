/*
 * Describes one row of the device detail list for Epoxy: the builder-facing setters route each
 * value into a DeviceStateModel property, and the row inflates host_device_info_item with a
 * DeviceStateHolder. addTo registers the model and records it for debug validation, and the checks
 * before and after bind compare hash codes against the value saved at add time. Any field that can
 * change the row therefore has to take part in hashCode. The four listener fields count only by
 * whether they are set.
 */
package com.ui.android.ui.dashboard.device.detail;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.android.ui.dashboard.device.detail.DeviceStateModel.DeviceStateHolder;
import com.ui.uid.manager.R;

/**
 * Epoxy info row. Each setter calls onMutation() before writing, and equals and hashCode must keep to the
 * same set of fields.
 */
public class HostDeviceInfoModel extends DeviceStateModel implements GeneratedModel<DeviceStateHolder>, HostDeviceInfoModelBuilder {
    /**
     * Optional callbacks: the bound and unbound ones are invoked around bind and unbind. Equality
     * looks only at whether each is set, so swapping one non-null listener for another does not
     * count as a change.
     */
    private OnModelBoundListener<HostDeviceInfoModel, DeviceStateHolder> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HostDeviceInfoModel, DeviceStateHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HostDeviceInfoModel, DeviceStateHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HostDeviceInfoModel, DeviceStateHolder> onUnbindListener_epoxyGeneratedModel;

    /**
     * setIdLong and setIdString pass straight to EpoxyModel.id without onMutation(), and the
     * id(...) overrides below delegate here so both id paths share one body.
     */
    public HostDeviceInfoModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    public HostDeviceInfoModel setIdString(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The int is stored as the state colour through setStateColor; equals compares it with != and
     * hashCode adds it unchanged.
     */
    public HostDeviceInfoModel setValueResValue(int value) {
        this.onMutation();
        super.setStateColor(value);
        return this;
    }

    /**
     * The value goes to setName, not to a version field, and toString prints it under key=.
     */
    @Override
    public HostDeviceInfoModel setVersionValue(String value) {
        this.onMutation();
        super.setName(value);
        return this;
    }

    /**
     * Writes clickListener directly. Equality uses the listener's own equals, so a listener object
     * that is not equal to the previous one makes the model differ and the row is rebound.
     */
    public HostDeviceInfoModel setListenerValue(View.OnClickListener listener) {
        this.onMutation();
        super.clickListener = listener;
        return this;
    }

    /**
     * The Boolean goes to setArrowVisible; null is accepted and compares equal only to another
     * null.
     */
    public HostDeviceInfoModel setShowArrowValue(Boolean showArrow) {
        this.onMutation();
        super.setArrowVisible(showArrow);
        return this;
    }

    /**
     * The key is stored as the state, which toString prints under value=.
     */
    public HostDeviceInfoModel setKeyValue(String key) {
        this.onMutation();
        super.setState(key);
        return this;
    }

    /**
     * Writes highlighted directly; null is kept and treated as its own value in equals and
     * hashCode.
     */
    public HostDeviceInfoModel setBoldValue(Boolean value) {
        this.onMutation();
        super.highlighted = value;
        return this;
    }

    /**
     * Supplies the holder type that Epoxy binds this row's views into.
     */
    @Override
    protected DeviceStateHolder createNewHolder() {
        return new DeviceStateHolder();
    }

    /**
     * Runs before bind: if the hash code differs from the one saved when the model was added,
     * validation fails with this message and the adapter position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxy_visibilityId_, DeviceStateHolder view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a change made by the listener or by bind itself
     * is also caught.
     */
    @Override
    public void handlePostBind(DeviceStateHolder holder, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The add comes first so addWithDebugValidation can record the controller and current hash
     * that the bind checks and onMutation() rely on.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Layout inflated for this row unless another layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.host_device_info_item;
    }

    /**
     * The superclass unbind runs first, then the optional unbind listener with the same holder.
     */
    @Override
    public void unbind(DeviceStateHolder holder) {
        super.unbind(holder);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }

    }

    /**
     * Checks run in order: identity, type, superclass fields, listener presence, then every row
     * field. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HostDeviceInfoModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HostDeviceInfoModel that = (HostDeviceInfoModel)o;
            // Presence only: two models with different non-null bind listeners still pass this
            // step.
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
                // From here, object fields use a null-aware equals: null matches only null,
                // otherwise the field's own equals decides.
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

                // The version from the superclass is compared even though no setter in this class
                // writes it, so a version set any other way still changes equality.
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

                // highlighted and clickListener are read as fields rather than through getters.
                if (this.highlighted != null) {
                    if (!this.highlighted.equals(that.highlighted)) {
                        return false;
                    }
                } else if (that.highlighted != null) {
                    return false;
                }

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
     * Must stay in step with equals, folding each field in as result = 31 * result + part in the
     * same order. With super hash 1 and no listeners, the four presence steps give 31^4 = 923521
     * before the state colour is added. int overflow wraps silently.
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
        result = 31 * result + (this.highlighted != null ? this.highlighted.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        return result;
    }

    /**
     * Labels follow the builder names, not the fields: the name prints as key=, the state as
     * value= and the arrow flag as showArrow=.
     */
    @Override
    public String toString() {
        return "HostDeviceInfoModel_{valueRes=" + this.getStateColor() + ", key=" + this.getName() + ", value=" + this.getState() + ", version=" + this.getVersion() + ", showArrow=" + this.getArrowVisible() + ", isBold=" + this.highlighted + ", listener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Both id overloads return through setIdLong and setIdString, so neither calls onMutation().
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
    public HostDeviceInfoModel setIdText(CharSequence keys) {
        super.id(keys);
        return this;
    }

    /**
     * The builder methods from here on only forward to the matching ...Value setter, which keeps
     * onMutation() and the field write in one place.
     */
    @Override
    public HostDeviceInfoModel setValueRes(int value) {
        return this.setValueResValue(value);
    }

    @Override
    public HostDeviceInfoModel setShowArrow(Boolean value) {
        return this.setShowArrowValue(value);
    }

    @Override
    public HostDeviceInfoModel setKey(String key) {
        return this.setKeyValue(key);
    }

    @Override
    public HostDeviceInfoModel setBold(Boolean value) {
        return this.setBoldValue(value);
    }

    @Override
    public HostDeviceInfoModel setListener(View.OnClickListener listener) {
        return this.setListenerValue(listener);
    }
}
