/*
 * Epoxy model for one location header in the unconfigured-devices list. It holds a display text
 * (locationText) and an indent level (indentLevel), both inherited from UnconfiguredDeviceModel.
 * The controller sets the id, the text and the level, then calls addTo(), which records the state.
 * handlePreBind and handlePostBind then check that nothing has changed since, so setName and
 * setBuildingSize must run before addTo(). equals and hashCode compare the text and the level,
 * plus whether each lifecycle listener is null.
 */
package com.ui.access.ui.devices.unconfigured;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.access.AccessLayoutIds;

public class DaUnConfiguredLocationModel extends UnconfiguredDeviceModel
        implements GeneratedModel<UnconfiguredDeviceModel.Holder> {
    private OnModelBoundListener<DaUnConfiguredLocationModel, UnconfiguredDeviceModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<DaUnConfiguredLocationModel, UnconfiguredDeviceModel.Holder> onModelUnboundListener;
    private OnModelVisibilityChangedListener<DaUnConfiguredLocationModel, UnconfiguredDeviceModel.Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<DaUnConfiguredLocationModel, UnconfiguredDeviceModel.Holder> onModelVisibilityChangedListener;

    /**
     * Stores the given value in indentLevel after onMutation(). The controller passes the number
     * of top-level entries in its data.
     */
    public DaUnConfiguredLocationModel setBuildingSize(int buildingSize) {
        onMutation();
        super.indentLevel = buildingSize;
        return this;
    }

    /**
     * Epoxy calls this when it needs a holder, and each call returns a new
     * UnconfiguredDeviceModel.Holder.
     */
    @Override
    protected UnconfiguredDeviceModel.Holder createNewHolder() {
        return new UnconfiguredDeviceModel.Holder();
    }

    /**
     * The bound listener runs before the check, so a change the listener makes to this model is
     * reported as a change during bind.
     */
    @Override
    public void handlePostBind(UnconfiguredDeviceModel.Holder holder, int position) {
        OnModelBoundListener<DaUnConfiguredLocationModel, UnconfiguredDeviceModel.Holder> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, UnconfiguredDeviceModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls super.id so that the id(long) override below, which delegates here, does not call back
     * into itself.
     */
    public DaUnConfiguredLocationModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the model's string id from key; the displayed text is set through setName. The
     * controller passes the location id with the header index appended, for example "B7" and index
     * 0 give "B70".
     */
    public DaUnConfiguredLocationModel setNameTextValue(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Stores the header text in locationText. The controller passes the string built by
     * getDoorName.
     */
    public DaUnConfiguredLocationModel setName(String name) {
        onMutation();
        super.locationText = name;
        return this;
    }

    /**
     * The base class unbinds first, then the unbound listener, if one is set, receives the
     * released holder.
     */
    @Override
    public void unbind(UnconfiguredDeviceModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DaUnConfiguredLocationModel, UnconfiguredDeviceModel.Holder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    /**
     * The model joins the controller first, then its state is recorded for the bind-time checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Headers are equal when their text and indent level match and each listener is null on both
     * or set on both. For example, two "Unknown door, 2F" headers with level 3 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DaUnConfiguredLocationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DaUnConfiguredLocationModel that = (DaUnConfiguredLocationModel) o;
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
        if (locationText != null ? !locationText.equals(that.locationText) : that.locationText != null) {
            return false;
        }
        return indentLevel == that.indentLevel;
    }

    @Override
    protected int getDefaultLayout() {
        return AccessLayoutIds.da_unconfigured_floor_item;
    }

    /**
     * Uses the same fields as equals, each folded in as 31 * result + value, so equal headers hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (locationText != null ? locationText.hashCode() : 0);
        result = 31 * result + indentLevel;
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    /**
     * String ids go through setNameTextValue, so the controller's id+index key ends up as the
     * model id.
     */
    @Override
    public EpoxyModel id(CharSequence key) {
        setNameTextValue(key);
        return this;
    }

    @Override
    public String toString() {
        return "DaUnConfiguredLocationModel_{name=" + locationText + ", buildingSize=" + indentLevel + "}" + super.toString();
    }
}
