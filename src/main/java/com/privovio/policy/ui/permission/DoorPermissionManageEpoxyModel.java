/*
 * Builds the Epoxy list row for the manage entry of the door permission screen. Its only compared
 * state is the clickListener read from DoorPermissionManageModel, and this class adds no setter
 * for it. Bind hooks check that the model did not change between addTo and the end of binding.
 * equals and hashCode decide whether Epoxy rebinds the row after a model rebuild.
 */
package com.privovio.policy.ui.permission;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.policy.R;

public class DoorPermissionManageEpoxyModel extends DoorPermissionManageModel
        implements GeneratedModel<DoorPermissionManageModel.Holder> {
    /**
     * These four listeners count in equals and hashCode only by whether they are null.
     */
    private OnModelBoundListener<DoorPermissionManageEpoxyModel, DoorPermissionManageModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<DoorPermissionManageEpoxyModel, Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<DoorPermissionManageEpoxyModel, Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DoorPermissionManageEpoxyModel, Holder> onModelVisibilityChangedListener;

    public DoorPermissionManageEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    public DoorPermissionManageEpoxyModel withKey(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<DoorPermissionManageEpoxyModel, DoorPermissionManageModel.Holder> onModelBoundListener =
                this.onModelBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.policy_door_permission_manage_item;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DoorPermissionManageEpoxyModel, Holder> onModelUnboundListener =
                this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    public void addTo(EpoxyController epoxyController) {
        // Registers the model with the controller, then records its add-time state for the
        // validation in the bind hooks.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DoorPermissionManageEpoxyModel)) {
            return false;
        }
        // The base equals compares the shared EpoxyModel state, such as the id, before any fields
        // of this class are checked.
        if (!super.equals(o)) {
            return false;
        }
        DoorPermissionManageEpoxyModel that = (DoorPermissionManageEpoxyModel) o;
        if (this.onModelBoundListener == null != (that.onModelBoundListener == null)) {
            return false;
        }
        if (this.onModelUnboundListener == null != (that.onModelUnboundListener == null)) {
            return false;
        }
        if (this.onModelVisibilityChangedListener == null != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (this.onModelVisibilityStateChangedListener == null != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        // The click listener is compared with its own equals, and two null listeners count as
        // equal. A listener recreated on every build makes the rows unequal and triggers a rebind.
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = that.clickListener;
        if (onClickListener != null) {
            return onClickListener.equals(onClickListener2);
        } else if (onClickListener2 == null) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Folds the base hash and four 0-or-1 listener flags into a 31-multiplier chain, then adds
        // the click listener's hash or 0 when it is null, matching the null handling in equals.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        withKey(key);
        return this;
    }

    public String toString() {
        return "DoorPermissionManageModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }
}
