/*
 * Epoxy model that binds a sort option with a SortDevice, a DeviceResourceCache, a selected flag
 * and a click listener through SortTypeModel's holder. Every builder method forwards to a setter
 * that runs Epoxy's mutation check before writing, except text, which only sets the id. addTo
 * records the model's hash, and handlePreBind and handlePostBind recompute hashCode over all these
 * values to catch changes made after adding or during bind. The handler and sort device are
 * compared by equals. The click listener and the four lifecycle listeners count only by whether
 * they are set.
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
import com.ui.armap.ui.map.display.editing.DeviceResourceCache;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Epoxy model for a sort option row, inflated from the sort layout. Selection is stored through
 * the superclass's setSelected and read back with getSelected.
 */
public class DeviceSortItemModel extends SortTypeModel
        implements GeneratedModel<SortTypeModel.SortTypeHolder>,
        DeviceSortModelBuilder {
    private OnModelBoundListener<DeviceSortItemModel, SortTypeModel.SortTypeHolder> onBindListener;
    private OnModelUnboundListener<DeviceSortItemModel, SortTypeModel.SortTypeHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<DeviceSortItemModel, SortTypeModel.SortTypeHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DeviceSortItemModel, SortTypeModel.SortTypeHolder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the row when no other layout is set.
        return R.layout.armap_map_device_list_item_sort;
    }

    @Override
    protected SortTypeModel.SortTypeHolder createNewHolder() {
        return new SortTypeModel.SortTypeHolder();
    }

    @Override
    public void handlePostBind(SortTypeModel.SortTypeHolder object, int position) {
        OnModelBoundListener<DeviceSortItemModel, SortTypeModel.SortTypeHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Placed after the listener, so any change it makes to the hashed fields fails this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SortTypeModel.SortTypeHolder object, int position) {
        // Fails if selection, sort device, handler or listener presence changed between addTo and
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public DeviceSortItemModel setId(long id) {
        // Goes straight to the inherited id, so id(long) below ends here without looping.
        super.id(id);
        return this;
    }


    public DeviceSortItemModel setText(CharSequence text) {
        super.id(text);
        return this;
    }


    public DeviceSortItemModel setSelected2(boolean selected) {
        // The mutation check runs before the flag is stored, so a selection change after addTo
        // fails with the old value intact.
        onMutation();
        super.setSelected(selected);
        return this;
    }


    public DeviceSortItemModel setSortDevice2(SortDevice sortDevice) {
        onMutation();
        this.sortDevice = sortDevice;
        return this;
    }


    public DeviceSortItemModel setSupportDeviceHandler2(DeviceResourceCache supportDeviceHandler) {
        onMutation();
        // The handler takes part in equals and hashCode through its own equals, so replacing it
        // with an unequal handler after addTo alters the recorded hash.
        this.supportDeviceHandler = supportDeviceHandler;
        return this;
    }

    @Override
    public void unbind(SortTypeModel.SortTypeHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DeviceSortItemModel, SortTypeModel.SortTypeHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public DeviceSortModelBuilder text(CharSequence charSequence) {
        setText(charSequence);
        return this;
    }


    @Override
    public DeviceSortModelBuilder sortDevice(SortDevice sortDevice) {
        setSortDevice2(sortDevice);
        return this;
    }


    @Override
    public DeviceSortModelBuilder selected(boolean selected) {
        setSelected2(selected);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After super.addTo adds the model, the current hash is recorded against this controller.
        // Later bind checks compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceSortItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeviceSortItemModel that = (DeviceSortItemModel) o;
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
        if (sortDevice != null ? !sortDevice.equals(that.sortDevice) : that.sortDevice != null) {
            return false;
        }
        // Handlers are compared with equals. A null handler only equals another null one.
        if (supportDeviceHandler != null ? !supportDeviceHandler.equals(that.supportDeviceHandler) : that.supportDeviceHandler != null) {
            return false;
        }
        if (getSelected() != that.getSelected()) {
            return false;
        }
        // The click listener counts only by presence. A new lambda with the same presence leaves
        // the model equal, so Epoxy's diffing sees no change from that alone.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (sortDevice != null ? sortDevice.hashCode() : 0);
        result = 31 * result + (supportDeviceHandler != null ? supportDeviceHandler.hashCode() : 0);
        // Selected contributes 1 or 0. With all else equal, toggling it moves the hash by 31,
        // because only the click-listener term follows.
        result = 31 * result + (getSelected() ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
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
        // Prints the click listener itself, while equals only checks whether one is set.
        return "DeviceSortModel_{" +
                "sortDevice=" + sortDevice +
                ", supportDeviceHandler=" + supportDeviceHandler +
                ", selected=" + getSelected() +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public DeviceSortModelBuilder clickListener(ModelClickListener<SortTypeModel> clickListener) {
        // Routes through setClickListener2 so the mutation check runs before the listener is
        // stored.
        setClickListener2(clickListener);
        return this;
    }

    @Override
    public DeviceSortModelBuilder supportDeviceHandler(DeviceResourceCache supportDeviceHandler) {
        setSupportDeviceHandler2(supportDeviceHandler);
        return this;
    }

    public DeviceSortItemModel setClickListener2(ModelClickListener<SortTypeModel> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
