/*
 * Describes one device row in an Epoxy list: it holds an IotDevice and a click callback, inflates
 * item_iot_device and creates IotDeviceHolder views. Setters call onMutation before writing, so
 * Epoxy's debug validation can flag edits made after the model was added to a controller. The
 * pre-bind and post-bind hooks check that no such edit happened. equals and hashCode, which Epoxy
 * uses when diffing models, compare the device and the click callback by value but the four
 * optional listeners only by whether each is set.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.network.R;
import com.privovio.network.repository.models.IotDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class IotPPskDeviceModel extends IotDeviceModel implements GeneratedModel<IotDeviceModel.IotDeviceHolder>, IotPPskDeviceModelBuilder {
    /**
     * Optional callbacks for bound, unbound and visibility events; only their presence, not their
     * identity, counts in equals and hashCode.
     */
    private OnModelBoundListener<IotPPskDeviceModel, IotDeviceModel.IotDeviceHolder> boundListener;
    private OnModelUnboundListener<IotPPskDeviceModel, IotDeviceModel.IotDeviceHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<IotPPskDeviceModel, IotDeviceModel.IotDeviceHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<IotPPskDeviceModel, IotDeviceModel.IotDeviceHolder> visibilityChangedListener;

    /**
     * onMutation runs before the field write so that debug validation can catch a change to a
     * model already added to a controller.
     */
    public IotPPskDeviceModel setDevice(IotDevice device) {
        onMutation();
        this.device = device;
        return this;
    }

    /**
     * Both id setters delegate to EpoxyModel's id overloads, which set the stable id Epoxy uses to
     * match rows across updates; the CharSequence form is turned into a long id.
     */
    public IotPPskDeviceModel setId(long id) {
        super.id(id);
        return this;
    }

    public IotPPskDeviceModel setStringId(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    /**
     * A new callback changes equals and hashCode, because the callback is compared through its own
     * equals.
     */
    public IotPPskDeviceModel setClickListener(Function0<Unit> function0) {
        onMutation();
        this.clickListener = function0;
        return this;
    }

    /**
     * Runs after the view is bound: it notifies the bound listener if one is set, then checks that
     * neither the listener nor the bind itself changed the model since it was added.
     */
    @Override
    public void handlePostBind(IotDeviceHolder iotDeviceHolder, int position) {
        OnModelBoundListener<IotPPskDeviceModel, IotDeviceModel.IotDeviceHolder> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, iotDeviceHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding and catches edits made between addTo and bind; the message names that
     * window.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, IotDeviceHolder iotDeviceHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected IotDeviceModel.IotDeviceHolder createNewHolder() {
        return new IotDeviceModel.IotDeviceHolder();
    }

    /**
     * The parent's unbind runs first, so the listener receives a holder that has already been
     * unbound.
     */
    @Override
    public void unbind(IotDeviceHolder iotDeviceHolder) {
        super.unbind(iotDeviceHolder);
        OnModelUnboundListener<IotPPskDeviceModel, IotDeviceModel.IotDeviceHolder> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, iotDeviceHolder);
        }
    }

    /**
     * Builder methods forward to the matching set methods, so both call styles record the mutation
     * in the same way.
     */
    @Override
    public IotPPskDeviceModelBuilder device(IotDevice iotDevice) {
        setDevice(iotDevice);
        return this;
    }

    @Override
    public IotPPskDeviceModel id(CharSequence sequence) {
        setStringId(sequence);
        return this;
    }

    /**
     * super.addTo registers the model with the controller; addWithDebugValidation then records its
     * current state so the later bind checks have something to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public IotPPskDeviceModelBuilder clickListener(Function0 function0) {
        setClickListener(function0);
        return this;
    }

    /**
     * Equality requires the same model class and equal parent state, and then compares the fields
     * this class adds.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof IotPPskDeviceModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        IotPPskDeviceModel other = (IotPPskDeviceModel) o;
        // Listeners are compared only by whether each one is set, so replacing one non-null
        // listener with another keeps two models equal.
        if ((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        }

        if ((this.unboundListener == null) != (other.unboundListener == null)) {
            return false;
        }

        if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
            return false;
        }

        if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
            return false;
        }

        // Null-safe comparison: two null devices match; otherwise IotDevice.equals decides.
        if (this.device != null ? !this.device.equals(other.device) : other.device != null) {
            return false;
        }

        // Unlike the listeners, the click callback is compared through its own equals, so which
        // callback is set matters and not just whether one is set.
        if (this.clickListener != null ? !this.clickListener.equals(other.clickListener) : other.clickListener != null) {
            return false;
        }

        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_iot_device;
    }

    /**
     * Combines the fields in the same order and on the same terms as equals, so equal models hash
     * alike; each step multiplies by 31 and adds the next field's share, for example 1 for a set
     * boundListener and 0 for a null one.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (device != null ? device.hashCode():0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    /**
     * Routes through setId so both numeric id paths share one implementation.
     */
    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }


    /**
     * Shows only the device plus the parent's text; the listeners and the click callback are left
     * out.
     */
    @Override
    public String toString() {
        return "IotPPskDeviceModel_{device=" + device + "}" + super.toString();
    }

}
