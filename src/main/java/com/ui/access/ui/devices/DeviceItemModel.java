/*
 * Holds the display state of one device row in an Epoxy list: name, version, firmware, online
 * flag, icon, start padding, a hint-line flag and two click listeners. It offers two parallel
 * APIs: fluent DeviceModelBuilder methods that return the builder, and setters that return this
 * class. Every builder method only delegates to the matching setter. addTo() records the model's
 * state when it joins a controller, and both bind hooks compare against that record, so all fields
 * must be set before addTo(). equals and hashCode cover the same fields, which lets Epoxy's
 * diffing decide when a row must be rebound.
 */
package com.ui.access.ui.devices;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.data.models.device.Firmware;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Epoxy model for one device row; every setter calls onMutation() before writing, so changes after the
 * model is added to a controller are caught by the validate calls in the bind hooks.
 */
public class DeviceItemModel extends DeviceModel implements GeneratedModel<DeviceModel.Holder>, DeviceModelBuilder {
    /**
     * Optional lifecycle listeners. equals and hashCode look only at whether each one is null,
     * never at which instance it is.
     */
    private OnModelBoundListener<DeviceItemModel, DeviceModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<DeviceItemModel, DeviceModel.Holder> onModelUnboundListener;
    private OnModelVisibilityChangedListener<DeviceItemModel, DeviceModel.Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<DeviceItemModel, DeviceModel.Holder> onModelVisibilityChangedListener;

    /**
     * Builder alias that stores the icon resource in iconRes through setDeviceDrawable, so the
     * write passes through onMutation().
     */
    @Override
    public DeviceModelBuilder iconRes(int deviceDrawable) {
        setDeviceDrawable(deviceDrawable);
        return this;
    }

    /**
     * Epoxy calls this when it needs a holder for this model, and each call returns a new, unbound
     * Holder.
     */
    @Override
    protected DeviceModel.Holder createNewHolder() {
        return new DeviceModel.Holder();
    }

    public DeviceItemModel setDeviceDrawable(int deviceDrawable) {
        onMutation();
        this.iconRes = deviceDrawable;
        return this;
    }

    /**
     * Builder name itemClickListener maps to setDeviceListener, and both write the
     * itemClickListener field.
     */
    @Override
    public DeviceModelBuilder itemClickListener(ModelClickListener<DeviceModel> deviceListener) {
        setDeviceListener(deviceListener);
        return this;
    }

    public DeviceItemModel setDeviceListener(ModelClickListener<DeviceModel> deviceListener) {
        onMutation();
        this.itemClickListener = deviceListener;
        return this;
    }

    public DeviceItemModel setFirmware(Firmware firmware) {
        onMutation();
        this.firmware = firmware;
        return this;
    }

    /**
     * Builder name hideLintView maps to setIsHintLine, which writes the hideLintView field with
     * the value exactly as given.
     */
    @Override
    public DeviceModelBuilder hideLintView(boolean isHintLine) {
        setIsHintLine(isHintLine);
        return this;
    }

    /**
     * Runs after Epoxy binds the holder. The bound listener fires first and the state check runs
     * after it, so if the listener changes this model during the callback, the check reports it as
     * a change during bind.
     */
    @Override
    public void handlePostBind(DeviceModel.Holder holder, int position) {
        OnModelBoundListener<DeviceItemModel, DeviceModel.Holder> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding. If any setter ran after addTo(), the state no longer matches what was
     * recorded, and the check reports it with this message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DeviceModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DeviceModelBuilder paddingStart(int paddingStart) {
        setPaddingStart(paddingStart);
        return this;
    }

    /**
     * Calls super.id rather than id, because the id(long) override further down delegates here and
     * would otherwise call itself in a loop.
     */
    public DeviceItemModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the model's id from a string key through super.id, for the same reason as setId. Both
     * modelId and id(CharSequence) lead here.
     */
    public DeviceItemModel setStringId(CharSequence key) {
        super.id(key);
        return this;
    }

    public DeviceItemModel setIsHintLine(boolean isHintLine) {
        onMutation();
        this.hideLintView = isHintLine;
        return this;
    }

    public DeviceItemModel setIsOnline(boolean isOnline) {
        onMutation();
        this.online = isOnline;
        return this;
    }

    public DeviceItemModel setListener(ModelClickListener<DeviceModel> listener) {
        onMutation();
        this.upgradeClickListener = listener;
        return this;
    }

    public DeviceItemModel setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public DeviceItemModel setPaddingStart(int paddingStart) {
        onMutation();
        this.paddingStart = paddingStart;
        return this;
    }

    /**
     * Lets the base class unbind first, then passes the holder it just released to the unbound
     * listener, if one is set.
     */
    @Override
    public void unbind(DeviceModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DeviceItemModel, DeviceModel.Holder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public DeviceItemModel setVersion(String version) {
        onMutation();
        this.version = version;
        return this;
    }

    @Override
    public DeviceModelBuilder modelId(CharSequence key) {
        setStringId(key);
        return this;
    }

    @Override
    public DeviceModelBuilder name(String name) {
        setName(name);
        return this;
    }

    /**
     * The order matters: the model is added to the controller first, and only then does
     * addWithDebugValidation record its state for the bind-time checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public DeviceModelBuilder online(boolean isOnline) {
        setIsOnline(isOnline);
        return this;
    }

    /**
     * Two models are equal when every row field matches. Listeners count only as null or non-null,
     * so replacing one listener object with another leaves the models equal and Epoxy sees no
     * change. Example: two rows named "Door 1", both online, both with iconRes 5 but with
     * different click listener objects, compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeviceItemModel that = (DeviceItemModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            return false;
        }
        if (firmware != null ? !firmware.equals(that.firmware) : that.firmware != null) {
            return false;
        }
        if (hideLintView != that.hideLintView) {
            return false;
        }
        if ((upgradeClickListener == null) != (that.upgradeClickListener == null)) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (version != null ? !version.equals(that.version) : that.version != null) {
            return false;
        }
        if (online != that.online) {
            return false;
        }
        if (iconRes != that.iconRes) {
            return false;
        }
        return paddingStart == that.paddingStart;
    }

    /**
     * Layout this row inflates when no other layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return AccessLayoutIds.access_devices_device_item;
    }

    /**
     * Follows equals field by field, so equal models always get the same hash. Each step
     * multiplies by 31 and adds the field's share; for example, a running result of 2 followed by
     * online=true becomes 2*31+1=63.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (itemClickListener != null ? 1 : 0);
        result = 31 * result + (firmware != null ? firmware.hashCode() : 0);
        result = 31 * result + (hideLintView ? 1 : 0);
        result = 31 * result + (upgradeClickListener != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (online ? 1 : 0);
        result = 31 * result + iconRes;
        result = 31 * result + paddingStart;
        return result;
    }

    @Override
    public DeviceModelBuilder version(String version) {
        setVersion(version);
        return this;
    }

    @Override
    public DeviceModelBuilder upgradeClickListener(ModelClickListener<DeviceModel> listener) {
        setListener(listener);
        return this;
    }

    /**
     * Epoxy's id setter is routed through setId, so an id set through either API takes the same
     * path.
     */
    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        setStringId(key);
        return this;
    }

    @Override
    public DeviceModelBuilder firmware(Firmware firmware) {
        setFirmware(firmware);
        return this;
    }

    /**
     * Lists the row fields, then appends the base model's own description.
     */
    @Override
    public String toString() {
        return "DeviceModel_{deviceListener=" + itemClickListener + ", firmware=" + firmware + ", isHintLine=" + hideLintView
                + ", upgradeClickListener=" + upgradeClickListener + ", name=" + name + ", version=" + version + ", online=" + online
                + ", iconRes=" + iconRes + ", paddingStart=" + paddingStart + "}" + super.toString();
    }
}
