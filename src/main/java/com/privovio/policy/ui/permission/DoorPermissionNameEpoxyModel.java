/*
 * Builds the Epoxy list row that shows a name from a string resource, an edit action and a flag
 * for the edit control's visibility. The with-setters call onMutation before writing, so changes
 * made after the row was added to a controller are caught by the bind-time validation. equals and
 * hashCode cover nameRes, the edit listener, editVisible and whether each lifecycle listener is
 * set. Epoxy uses them to decide whether the row needs a rebind.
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

public class DoorPermissionNameEpoxyModel extends DoorPermissionNameModel
        implements GeneratedModel<DoorPermissionNameModel.Holder> {
    /**
     * The lifecycle listeners affect equality only through whether they are null.
     */
    private OnModelBoundListener<DoorPermissionNameEpoxyModel, DoorPermissionNameModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<DoorPermissionNameEpoxyModel, Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<DoorPermissionNameEpoxyModel, Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DoorPermissionNameEpoxyModel, Holder> onModelVisibilityChangedListener;

    public DoorPermissionNameEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    public DoorPermissionNameEpoxyModel withKey(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * nameRes holds a resource id rather than text, so two rows are equal when they point at the
     * same resource.
     */
    public DoorPermissionNameEpoxyModel withNameRes(int nameRes) {
        onMutation();
        this.nameRes = nameRes;
        return this;
    }

    /**
     * Sets the edit listener through onMutation, like every setter here, so a change after addTo
     * is detected at bind time.
     */
    public DoorPermissionNameEpoxyModel withClickListener(View.OnClickListener editClickListener) {
        onMutation();
        this.editClickListener = editClickListener;
        return this;
    }

    /**
     * editVisible takes part in equals and hashCode, so toggling it changes the model and makes
     * Epoxy rebind the row.
     */
    public DoorPermissionNameEpoxyModel withShowEdit(boolean editVisible) {
        onMutation();
        this.editVisible = editVisible;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<DoorPermissionNameEpoxyModel, DoorPermissionNameModel.Holder> onModelBoundListener =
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
        return R.layout.policy_door_permission_name_item;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DoorPermissionNameEpoxyModel, Holder> onModelUnboundListener =
                this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    public void addTo(EpoxyController epoxyController) {
        // Adding the model and then calling addWithDebugValidation stores the state that the bind
        // hooks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DoorPermissionNameEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DoorPermissionNameEpoxyModel that = (DoorPermissionNameEpoxyModel) o;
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
        // Fields are compared from cheapest to costliest: the int resource id, then the listener's
        // equals, then the boolean.
        if (this.nameRes != that.nameRes) {
            return false;
        }
        View.OnClickListener onClickListener = this.editClickListener;
        // A null-safe comparison, in which two null listeners are equal and a null and a non-null
        // listener are not.
        if (onClickListener == null ? that.editClickListener != null : !onClickListener.equals(that.editClickListener)) {
            return false;
        }
        if (this.editVisible != that.editVisible) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Adds nameRes directly into the 31-multiplier chain after the four 0-or-1 listener flags.
        // For example, with a base hash of 0 and no listeners, the running value before the
        // multiply is nameRes itself.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31) + this.nameRes) * 31;
        View.OnClickListener onClickListener = this.editClickListener;
        // A null edit listener contributes 0, and editVisible adds 1 or 0 in the final step,
        // mirroring the checks in equals.
        return ((hashCode + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31) + (this.editVisible ? 1 : 0);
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
        // The labels differ from the field names: nameRes is printed as name, the edit listener as
        // clickListener and editVisible as showEdit.
        return "DoorPermissionNameModel_{name=" + this.nameRes + ", clickListener=" + this.editClickListener + ", showEdit=" + this.editVisible + "}" + super.toString();
    }
}
