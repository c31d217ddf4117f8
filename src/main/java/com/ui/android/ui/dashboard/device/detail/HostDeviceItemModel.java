/*
 * Feeds one action row of the device detail list to Epoxy: builder calls set DeviceActionModel's
 * text colour, enabled flag, name and action callback, and the row inflates
 * host_device_update_item with a DeviceActionHolder. addTo registers the model and saves its hash
 * for debug validation, and the checks before and after bind compare against that hash. For that
 * reason equals and hashCode walk the same fields in the same order.
 */
package com.ui.android.ui.dashboard.device.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.android.ui.dashboard.device.detail.DeviceActionModel.DeviceActionHolder;
import com.ui.uid.manager.R;

/**
 * Epoxy action row. Data setters call onMutation(), and equals and hashCode use the same fields.
 */
public class HostDeviceItemModel extends DeviceActionModel implements GeneratedModel<DeviceActionHolder>, HostDeviceItemModelBuilder {
    /**
     * Optional callbacks; only the bound and unbound ones are invoked here. Equality counts just
     * whether each is set.
     */
    private OnModelBoundListener<HostDeviceItemModel, DeviceActionHolder> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HostDeviceItemModel, DeviceActionHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HostDeviceItemModel, DeviceActionHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HostDeviceItemModel, DeviceActionHolder> onUnbindListener_epoxyGeneratedModel;

    /**
     * The id setters call EpoxyModel.id directly and skip onMutation().
     */
    public HostDeviceItemModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    public HostDeviceItemModel setIdString(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The int goes to setTextColor; equals compares it with != and hashCode adds it unchanged.
     */
    public HostDeviceItemModel setValueResValue(int value) {
        this.onMutation();
        super.setTextColor(value);
        return this;
    }

    /**
     * A primitive flag, so there is no null case. It adds 1 or 0 to the hash.
     */
    public HostDeviceItemModel setEnableValue(boolean enable) {
        this.onMutation();
        super.enabled = enable;
        return this;
    }

    /**
     * The text is stored as the name through setName, and toString prints it as value=.
     */
    public HostDeviceItemModel setValueText(String value) {
        this.onMutation();
        super.setName(value);
        return this;
    }

    /**
     * The Kotlin function is stored in the listener field and compared with its own equals. A new
     * function object that is not equal to the old one makes the model count as changed.
     */
    public HostDeviceItemModel setActionValue(Function0<Unit> action) {
        this.onMutation();
        super.listener = action;
        return this;
    }

    /**
     * Supplies the holder type this row binds into.
     */
    @Override
    protected DeviceActionHolder createNewHolder() {
        return new DeviceActionHolder();
    }

    /**
     * Before bind, this fails with the message and position if the hash no longer matches the one
     * saved at add time.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxy_visibilityId_, DeviceActionHolder view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first, so the following check also covers changes made inside it.
     */
    @Override
    public void handlePostBind(DeviceActionHolder holder, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * addWithDebugValidation must follow the add so that it records the controller this model was
     * just added to.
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
        return R.layout.host_device_update_item;
    }

    /**
     * The superclass unbind runs first, then the optional listener.
     */
    @Override
    public void unbind(DeviceActionHolder holder) {
        super.unbind(holder);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }

    }

    /**
     * Checks run in order: identity, type, superclass fields, callback presence, then listener,
     * name, enabled flag and text colour. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HostDeviceItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HostDeviceItemModel that = (HostDeviceItemModel)o;
            // Only whether each callback is set counts, not which instance it is.
            if (this.onBindListener_epoxyGeneratedModel == null != (that.onBindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onUnbindListener_epoxyGeneratedModel == null != (that.onUnbindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onVisibilityChangedListener_epoxyGeneratedModel == null != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // Object fields use a null-aware equals: null matches only null.
                if (this.listener != null) {
                    if (!this.listener.equals(that.listener)) {
                        return false;
                    }
                } else if (that.listener != null) {
                    return false;
                }

                if (this.getName() != null) {
                    if (!this.getName().equals(that.getName())) {
                        return false;
                    }
                } else if (that.getName() != null) {
                    return false;
                }

                // The primitive fields compare with !=.
                if (this.enabled != that.enabled) {
                    return false;
                } else if (this.getTextColor() != that.getTextColor()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Mirrors equals field for field. Example: with super hash 0, no callbacks, a null listener
     * and name, enabled true and text colour 5, the result stays 0 up to the enabled step, which
     * gives 1, and then becomes 31 * 1 + 5 = 36.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
        result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
        result = 31 * result + (this.enabled ? 1 : 0);
        result = 31 * result + this.getTextColor();
        return result;
    }

    /**
     * Prints the name, enabled flag and text colour only; the action is left out.
     */
    @Override
    public String toString() {
        return "HostDeviceItemModel_{value=" + this.getName() + ", isEnable=" + this.enabled + ", valueRes=" + this.getTextColor() + "}" + super.toString();
    }

    /**
     * Both overloads route through setIdLong and setIdString, so no onMutation() runs.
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
    public HostDeviceItemModel setIdText(CharSequence keys) {
        super.id(keys);
        return this;
    }

    /**
     * The builder entry points that follow only forward to the ...Value setters.
     */
    @Override
    public HostDeviceItemModel setValueRes(int value) {
        return this.setValueResValue(value);
    }

    @Override
    public HostDeviceItemModel setEnable(boolean value) {
        return this.setEnableValue(value);
    }

    @Override
    public HostDeviceItemModel setValue(String text) {
        return this.setValueText(text);
    }

    @Override
    public HostDeviceItemModel setAction(Function0<Unit> action) {
        return this.setActionValue(action);
    }
}
