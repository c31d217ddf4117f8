/*
 * Epoxy model that binds a SupportDevice, a DeviceResourceCache and an optional long-click
 * listener through SupportDeviceModel's holder and the device list-item layout. Builder calls go
 * to setters that run Epoxy's mutation check before writing the field, except text, which only
 * sets the id. addTo records the model's hash. The pre- and post-bind hooks recompute hashCode
 * over device, handler and listener presence to catch changes made after adding or during bind.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.armap.R;
import com.ui.armap.bean.data.SupportDevice;
import com.ui.armap.ui.map.display.editing.DeviceResourceCache;

public class SupportDeviceItemModel extends SupportDeviceModel
        implements GeneratedModel<SupportDeviceModel.SupportDeviceHolder>,
        DeviceModelBuilder {
    private OnModelBoundListener<SupportDeviceItemModel, SupportDeviceModel.SupportDeviceHolder> onBindListener;
    private OnModelUnboundListener<SupportDeviceItemModel, SupportDeviceModel.SupportDeviceHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<SupportDeviceItemModel, SupportDeviceModel.SupportDeviceHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SupportDeviceItemModel, SupportDeviceModel.SupportDeviceHolder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the row when no other layout is set on the model.
        return R.layout.armap_map_device_list_item_device;
    }

    @Override
    protected SupportDeviceModel.SupportDeviceHolder createNewHolder() {
        return new SupportDeviceModel.SupportDeviceHolder();
    }

    /**
     * Set device
     */
    public SupportDeviceItemModel setSupportDevice2(SupportDevice supportDevice) {
        // The check runs first, so a device change after addTo is rejected before device is
        // overwritten.
        onMutation();
        this.device = supportDevice;
        return this;
    }


    @Override
    public void handlePostBind(SupportDeviceModel.SupportDeviceHolder object, int position) {
        OnModelBoundListener<SupportDeviceItemModel, SupportDeviceModel.SupportDeviceHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Placed after the listener call, so a listener that swaps device or handler during bind
        // fails this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SupportDeviceModel.SupportDeviceHolder object, int position) {
        // Fails when the hash differs from the one addTo recorded, for example after
        // setSupportDevice2 changed device between add and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SupportDeviceItemModel setId(long id) {
        // Calls the inherited id, so id(long) calls setId, which calls super.id and stops without
        // re-entering the override.
        super.id(id);
        return this;
    }


    public SupportDeviceItemModel setText(CharSequence text) {
        // Epoxy hashes the key into the numeric id. Device and handler are untouched.
        super.id(text);
        return this;
    }


    /**
     * Set longClickListener
     */
    public SupportDeviceItemModel setLongClickListener2(View.OnLongClickListener longClickListener) {
        // Only the listener's presence feeds equals and hashCode, yet the mutation check still
        // runs for any reassignment.
        onMutation();
        this.longClickListener = longClickListener;
        return this;
    }


    public SupportDeviceItemModel setSupportDeviceHandler2(DeviceResourceCache supportDeviceHandler) {
        onMutation();
        this.supportDeviceHandler = supportDeviceHandler;
        return this;
    }


    @Override
    public void unbind(SupportDeviceModel.SupportDeviceHolder holder) {
        // The base unbind runs first. Then the unbind listener, if set, receives the holder.
        super.unbind(holder);
        OnModelUnboundListener<SupportDeviceItemModel, SupportDeviceModel.SupportDeviceHolder> listener = onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public DeviceModelBuilder supportDevice(SupportDevice supportDevice) {
        setSupportDevice2(supportDevice);
        return this;
    }


    @Override
    public DeviceModelBuilder text(CharSequence charSequence) {
        setText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Hash recording comes after super.addTo, capturing the state as added for the later bind
        // checks.
        addWithDebugValidation(controller);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SupportDeviceItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SupportDeviceItemModel that = (SupportDeviceItemModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Null-safe device comparison: both null is equal and one null is not. Otherwise
        // SupportDevice.equals decides.
        if (device != null ? !device.equals(that.device) : that.device != null) {
            return false;
        }
        if (supportDeviceHandler != null ? !supportDeviceHandler.equals(that.supportDeviceHandler) : that.supportDeviceHandler != null) {
            return false;
        }
        // The listener is compared by presence only, so replacing one non-null long-click listener
        // with another keeps the models equal and is invisible to diffing.
        return (longClickListener == null) == (that.longClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        // Two terms follow, so the device hash is scaled by 961 (31*31). A null device adds 0.
        result = 31 * result + (device != null ? device.hashCode() : 0);
        result = 31 * result + (supportDeviceHandler != null ? supportDeviceHandler.hashCode() : 0);
        result = 31 * result + (longClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        setText(key);
        return this;
    }

    @Override
    public String toString() {
        // Prints the long-click listener object, while equals only tracks whether one is set.
        return "DeviceModel_{" +
                "device=" + device +
                ", supportDeviceHandler=" + supportDeviceHandler +
                ", longClickListener=" + longClickListener +
                "}" + super.toString();
    }

    @Override
    public DeviceModelBuilder longClickListener(View.OnLongClickListener longClickListener) {
        setLongClickListener2(longClickListener);
        return this;
    }


    @Override
    public DeviceModelBuilder supportDeviceHandler(DeviceResourceCache supportDeviceHandler) {
        // The handler takes part in equals through its own equals, so this change alters the hash
        // the bind checks compare.
        setSupportDeviceHandler2(supportDeviceHandler);
        return this;
    }

}
