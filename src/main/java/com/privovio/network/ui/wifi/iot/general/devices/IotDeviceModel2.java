/*
 * Epoxy list model for one IotDevice row, bound with the item_iot_device layout and an
 * IotDeviceHolder. Callers set the device and click callback through the assign methods or the
 * IotDeviceModel2Builder setters, which all route through onMutation, then add the model to an
 * EpoxyController. From that add onward the model must stay unchanged: the pre-bind and post-bind
 * hooks recheck its state. equals and hashCode decide whether Epoxy diffing treats two builds of
 * the row as the same content.
 */
package com.privovio.network.ui.wifi.iot.general.devices;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.network.NetworkLayouts;
import com.privovio.network.repository.models.IotDevice;
import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceModel.IotDeviceHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated Epoxy Model from {@link IotDeviceModel}
 */
public class IotDeviceModel2
        extends IotDeviceModel implements GeneratedModel<IotDeviceHolder>, IotDeviceModel2Builder {
    /**
     * Optional lifecycle callbacks; equals and hashCode look only at whether each one is set, not
     * at which instance it is.
     */
    private OnModelBoundListener<IotDeviceModel2, IotDeviceHolder> boundListener;
    private OnModelUnboundListener<IotDeviceModel2, IotDeviceHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<IotDeviceModel2, IotDeviceHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<IotDeviceModel2, IotDeviceHolder> visibilityChangedListener;

    public IotDeviceModel2() {
    }

    // region MultipleProperty
    public IotDeviceModel2 assignDevice(IotDevice device) {
        // onMutation runs before the field is touched, so Epoxy rejects a change to a model that
        // is already added to a controller.
        onMutation();
        this.device = device;
        return this;
    }

    public IotDeviceModel2 assignClickListener(Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    // endregion

    @Override
    public void handlePreBind(EpoxyViewHolder view, IotDeviceHolder holder, int position) {
        // When the controller has debug validation on, this compares the model's hash with the one
        // recorded at addTo and throws with this message if, say, assignDevice was called after
        // adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(IotDeviceHolder holder, int position) {
        // The bound listener runs after the bind, and the check that follows catches bind code or
        // a listener that changed the model during the call.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo runs first; addWithDebugValidation then records the model's hash that the
        // bind-time checks compare against.
        addWithDebugValidation(controller);}

    @Override
    public void unbind(IotDeviceHolder holder) {
        // The unbound listener is told only after the parent's unbind work has finished.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IotDeviceModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        IotDeviceModel2 that = (IotDeviceModel2) o;
        // Only presence matters for the four listeners: replacing one non-null bound listener with
        // another keeps two models equal, while adding or removing one makes them differ.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (device != null ? !device.equals(that.device) : that.device != null) {
            return false;
        }
        // The click callback is compared with its own equals, so a callback not equal to the
        // previous one makes the models differ and Epoxy treats the row as changed.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Mirrors equals: each listener adds 1 when set and 0 when not. With no listeners and a
        // null device and callback, the result is the parent hash times 31 six times, and setting
        // only the bound listener adds 31 to the fifth power.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);

        result = 31 * result + (device != null ? device.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the device before the parent's text; the click callback and listeners are
        // left out.
        return "IotDeviceModel_{"
                + "device=" + device
                + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        // Both id overloads go through assignLongId or assignKey, which call super.id and hand
        // back this same model.
        assignLongId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        assignKey(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return NetworkLayouts.item_iot_device;
    }


    // region KeyProperty

    public IotDeviceModel2 assignLongId(long id) {
        super.id(id);
        return this;
    }

    public IotDeviceModel2 assignKey(CharSequence key) {
        super.id(key);
        return this;
    }

    // endregion KeyProperty

    @Override
    protected IotDeviceHolder createNewHolder() {
        // A fresh holder is made for each view Epoxy creates from this model.
        return new IotDeviceHolder();
    }

    @Override
    public IotDeviceModel2Builder setKey(CharSequence key) {
        // Builder setters reuse the assign methods, so onMutation checks them the same way.
        assignKey(key);
        return this;
    }

    @Override
    public IotDeviceModel2Builder setDevice(IotDevice device) {
        assignDevice(device);
        return this;
    }

    @Override
    public IotDeviceModel2Builder setClickListener(Function0 clickListener) {
        assignClickListener(clickListener);
        return this;
    }
}
