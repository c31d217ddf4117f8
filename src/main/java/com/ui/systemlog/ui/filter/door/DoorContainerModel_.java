/*
 * Describes a row that holds a list of doors and a DoorFlexboxModel callback, binding through
 * DoorFlexboxModel.Holder and inflating the door container layout. setCallback and setDoorList
 * call onMutation before writing, and the doors are stored through the parent's setDoors. addTo
 * registers the model for debug validation; after that, handlePreBind and handlePostBind fail if
 * hashCode differs from the value recorded at add time. equals and hashCode cover listener
 * presence, the callback and the door list.
 */
package com.ui.systemlog.ui.filter.door;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.da.Door;

import java.util.List;

public class DoorContainerModel_ extends DoorFlexboxModel implements GeneratedModel<DoorFlexboxModel.Holder>, DoorContainerModelBuilder {
    /**
     * Optional lifecycle callbacks; equals and hashCode only compare whether each one is set.
     */
    private OnModelBoundListener<DoorContainerModel_, Holder> onBoundListener;
    private OnModelUnboundListener<DoorContainerModel_, Holder> onUnboundListener;
    private OnModelVisibilityChangedListener<DoorContainerModel_, Holder> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<DoorContainerModel_, Holder> onVisibilityStateChangedListener;

    @Override
    public DoorContainerModelBuilder doors(List list) {
        setDoorList(list);
        return this;
    }

    /**
     * Replaces the callback. Because the callback feeds equals, a callback that is not equal to
     * the previous one makes Epoxy treat the row as changed.
     */
    public DoorContainerModel_ setCallback(Callback callback) {
        onMutation();
        this.callback = callback;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * Stores the doors through the parent's setDoors after onMutation; equals and hashCode read
     * them back through getDoors.
     */
    public DoorContainerModel_ setDoorList(List<Door> list) {
        onMutation();
        super.setDoors(list);
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int i) {
        OnModelBoundListener<DoorContainerModel_, Holder> onModelBoundListener = this.onBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public DoorContainerModel_ idLong(long j) {
        super.id(j);
        return this;
    }

    public DoorContainerModel_ idText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DoorContainerModel_, Holder> onModelUnboundListener = this.onUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public DoorContainerModelBuilder withId(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DoorContainerModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DoorContainerModel_ doorContainerModel_ = (DoorContainerModel_) obj;
        if ((this.onBoundListener == null) != (doorContainerModel_.onBoundListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (doorContainerModel_.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (doorContainerModel_.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (doorContainerModel_.onUnboundListener == null)) {
            return false;
        }
        Callback callback = this.callback;
        if (callback == null ? doorContainerModel_.callback != null : !callback.equals(doorContainerModel_.callback)) {
            return false;
        }
        if (getDoors() == null ? doorContainerModel_.getDoors() != null : !getDoors().equals(doorContainerModel_.getDoors())) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.systemlog_door_filter_door_container_item;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31) + (this.onUnboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        Callback callback = this.callback;
        if (callback != null) {
            i = callback.hashCode();
        } else {
            i = 0;
        }
        int i4 = (hashCode + i) * 31;
        if (getDoors() != null) {
            i2 = getDoors().hashCode();
        } else {
            i2 = 0;
        }
        return i4 + i2;
    }

    @Override
    public EpoxyModel id(long j) {
        idLong(j);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "DoorContainerModel_{callback=" + this.callback + ", doors=" + getDoors() + "}" + super.toString();
    }

    @Override
    public DoorContainerModelBuilder callback(Callback callback) {
        setCallback(callback);
        return this;
    }
}
