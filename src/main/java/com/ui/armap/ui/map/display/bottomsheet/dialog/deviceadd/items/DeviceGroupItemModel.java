/*
 * Epoxy model that binds a SortDevice with the division list-item layout through SortDeviceModel's
 * holder. Builder calls set the sort device, the id key and a span-size callback. The sort-device
 * setter runs Epoxy's mutation check before writing. addTo records the model's hash, and the bind
 * hooks recompute hashCode, which covers the sort device and listener presence, to detect changes
 * made after adding or during bind.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.armap.R;
import com.ui.armap.bean.data.SortDevice;

public class DeviceGroupItemModel  extends SortDeviceModel
        implements GeneratedModel<SortDeviceModel.SortDeviceHolder>,
        DeviceDivisionModelBuilder {
    private OnModelBoundListener<DeviceGroupItemModel, SortDeviceModel.SortDeviceHolder> onBindListener;
    private OnModelUnboundListener<DeviceGroupItemModel, SortDeviceModel.SortDeviceHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<DeviceGroupItemModel, SortDeviceModel.SortDeviceHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DeviceGroupItemModel, SortDeviceModel.SortDeviceHolder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        // Epoxy uses this as the row layout when no other layout is set on the model.
        return R.layout.armap_map_device_list_item_device_division;
    }

    @Override
    protected SortDeviceModel.SortDeviceHolder createNewHolder() {
        return new SortDeviceModel.SortDeviceHolder();
    }


    @Override
    public void handlePostBind(SortDeviceModel.SortDeviceHolder object, int position) {
        OnModelBoundListener<DeviceGroupItemModel, SortDeviceModel.SortDeviceHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Checked after the bind listener runs, so a listener that replaces sortDevice during bind
        // trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SortDeviceModel.SortDeviceHolder object, int position) {
        // Fails if sortDevice or a listener was changed between addTo and this bind, since
        // hashCode covers them.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Set sortDevice
     */
    public DeviceGroupItemModel setSortDevice2(SortDevice sortDevice) {
        // Runs before the field write, so a change after addTo is caught while sortDevice still
        // holds its old value.
        onMutation();
        this.sortDevice = sortDevice;
        return this;
    }


    public DeviceGroupItemModel setId(long id) {
        super.id(id);
        return this;
    }


    public DeviceGroupItemModel setText(CharSequence text) {
        // The key is hashed into the numeric Epoxy id. Nothing else on the model changes.
        super.id(text);
        return this;
    }


    public DeviceGroupItemModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }



    @Override
    public void unbind(SortDeviceModel.SortDeviceHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DeviceGroupItemModel, SortDeviceModel.SortDeviceHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public DeviceDivisionModelBuilder text(CharSequence charSequence) {
        setText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records this model's current hash with the controller just added to. The pre- and
        // post-bind checks later compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public DeviceDivisionModelBuilder sortDevice(SortDevice sortDevice) {
        setSortDevice2(sortDevice);
        return this;
    }


    @Override
    public DeviceDivisionModelBuilder spanSizeOverrideCallback(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        setSpanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceGroupItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeviceGroupItemModel that = (DeviceGroupItemModel) o;
        // Listeners matter only by presence, so two models with different non-null bind listeners
        // still compare equal.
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
        // Null-safe comparison: two null devices are equal and null against non-null is not.
        // Otherwise SortDevice.equals decides.
        if (sortDevice != null ? !sortDevice.equals(that.sortDevice) : that.sortDevice != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        // A null device adds 0, so it hashes like any device whose own hashCode is 0.
        result = 31 * result + (sortDevice != null ? sortDevice.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        // Delegates to setId, which calls super.id directly, so this override is not re-entered.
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
        // Prints only sortDevice before the base model's string. The span callback and the
        // listeners are left out.
        return "DeviceDivisionModel_{" +
                "sortDevice=" + sortDevice +
                "}" + super.toString();
    }
}
