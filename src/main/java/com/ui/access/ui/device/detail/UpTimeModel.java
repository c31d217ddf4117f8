/*
 * Epoxy model for a device detail info row that carries a running flag and a boxed start time, on
 * top of DeviceUpTimeModel. The online and time builder attributes go through set methods, which
 * call onMutation and then store into the base running and startTime properties. addTo records the
 * model for debug validation. The pre-bind and post-bind hooks compare the current hash with the
 * recorded one, so both properties must stay fixed after the model is added.
 */
package com.ui.access.ui.device.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.basebusiness.epoxy.BaseEpoxyHolder;

public class UpTimeModel extends DeviceUpTimeModel implements GeneratedModel<BaseEpoxyHolder>, UpTimeModelBuilder {
    /**
     * The four listener fields count in equals and hashCode only as null or non-null, never by
     * identity.
     */
    private OnModelBoundListener<UpTimeModel, BaseEpoxyHolder> boundListener;
    private OnModelVisibilityStateChangedListener<UpTimeModel, BaseEpoxyHolder> visibilityListener;
    private OnModelVisibilityChangedListener<UpTimeModel, BaseEpoxyHolder> unboundListener;
    private OnModelUnboundListener<UpTimeModel, BaseEpoxyHolder> visibilityStateListener;

    @Override
    public void handlePostBind(BaseEpoxyHolder holder, int position) {
        // Runs before the validation, so a change the listener makes to the time or the running
        // flag is caught right after.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public UpTimeModel setOnline(boolean online) {
        onMutation();
        super.setRunning(online);
        return this;
    }

    /**
     * The time is a boxed Long and may be null. equals and hashCode treat null as a value of its
     * own.
     */
    public UpTimeModel setTime(Long time) {
        onMutation();
        super.setStartTime(time);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BaseEpoxyHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first. addWithDebugValidation then records the controller and the
        // hash that the bind-time checks use.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseEpoxyHolder object) {
        super.unbind(object);
        // Runs only when visibilityStateListener is set, after the base unbind.
        if (visibilityStateListener != null) {
            visibilityStateListener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpTimeModel)) return false;
        if (!super.equals(o)) return false;
        UpTimeModel that = (UpTimeModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        // Compared with Long.equals, so two separate Long objects with the same value match. A
        // null time matches only a null time.
        if (getStartTime() != null ? !getStartTime().equals(that.getStartTime()) : that.getStartTime() != null) return false;
        if (getRunning() != that.getRunning()) return false;
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return AccessLayoutIds.access_device_detail_info_item;
    }

    @Override
    public int hashCode() {
        // With super hash h, all listeners null, a null time and running true, the result is h *
        // 31^6 + 1. 31^6 is 887503681, and the int wraps on overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
        result = 31 * result + (getRunning() ? 1 : 0);
        return result;
    }

    @Override
    public UpTimeModelBuilder online(boolean online) {
        setOnline(online);
        return this;
    }

    @Override
    public UpTimeModelBuilder identifier(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    @Override
    public UpTimeModelBuilder time(Long time) {
        setTime(time);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(long stableId) {
        setId(stableId);
        return this;
    }

    public UpTimeModel setId(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    /**
     * Both id forms go to EpoxyModel.id without a local onMutation call.
     */
    public UpTimeModel setIdentifier(CharSequence identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public String toString() {
        return "UpTimeModel_{"
                + "time=" + getStartTime()
                + ", online=" + getRunning()
                + "}"
                + super.toString();
    }
}
