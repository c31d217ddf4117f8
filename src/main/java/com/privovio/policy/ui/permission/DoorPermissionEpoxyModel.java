/*
 * Builds the Epoxy list row for one door permission entry, adding a name, an icon resource and a
 * click listener to DoorPermissionModel. Each with-setter calls onMutation before it writes its
 * field. The pre-bind and post-bind hooks then check that the model has not changed since it was
 * added to a controller. Equality and hashing cover these fields plus whether each lifecycle
 * listener is set, and Epoxy's diffing uses them to decide whether the row must be rebound.
 */
package com.privovio.policy.ui.permission;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.policy.R;

public class DoorPermissionEpoxyModel extends DoorPermissionModel
        implements GeneratedModel<DoorPermissionModel.Holder> {
    /**
     * equals and hashCode use only whether each of these four listeners is null. Replacing one
     * non-null listener with another therefore does not change equality.
     */
    private OnModelBoundListener<DoorPermissionEpoxyModel, DoorPermissionModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<DoorPermissionEpoxyModel, Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<DoorPermissionEpoxyModel, Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DoorPermissionEpoxyModel, Holder> onModelVisibilityChangedListener;

    public DoorPermissionEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    public DoorPermissionEpoxyModel withKey(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation runs before the write so Epoxy can report a change to a model that has already
     * been added to a controller, rather than binding state that differs from what was diffed.
     */
    public DoorPermissionEpoxyModel withClickListener(ModelClickListener<DoorPermissionModel> clickListener) {
        onMutation();
        this.itemClickListener = clickListener;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<DoorPermissionEpoxyModel, DoorPermissionModel.Holder> onModelBoundListener =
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
        return R.layout.policy_door_permission_item;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DoorPermissionEpoxyModel, Holder> onModelUnboundListener =
                this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Adds the model to the controller and then records it for debug validation, which gives the
     * later validateStateHasNotChangedSinceAdded checks their reference state.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public DoorPermissionEpoxyModel withName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public DoorPermissionEpoxyModel withIconRes(int iconRes) {
        onMutation();
        this.iconRes = iconRes;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DoorPermissionEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DoorPermissionEpoxyModel that = (DoorPermissionEpoxyModel) o;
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
        String str = this.name;
        if (str == null ? that.name != null : !str.equals(that.name)) {
            return false;
        }
        if (this.iconRes != that.iconRes) {
            return false;
        }
        // The click listener is compared last, using its own equals. A new listener instance, such
        // as a fresh lambda on each rebuild, makes otherwise identical rows unequal and forces a
        // rebind.
        ModelClickListener<DoorPermissionModel> modelClickListener = this.itemClickListener;
        ModelClickListener<DoorPermissionModel> modelClickListener2 = that.itemClickListener;
        if (modelClickListener != null) {
            return modelClickListener.equals(modelClickListener2);
        } else if (modelClickListener2 == null) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses a 31-multiplier chain in which each listener adds 1 if set and 0 if not, and int
        // overflow wraps. For example, a base hash of 2 with only the bound listener set gives
        // 2*31+1 = 63, then 63*31+0 = 1953.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        String str = this.name;
        int result = 0;
        int hashCode2 = ((((hashCode + (str != null ? str.hashCode() : 0)) * 31) + this.iconRes) * 31);
        ModelClickListener<DoorPermissionModel> modelClickListener = this.itemClickListener;
        if (modelClickListener != null) {
            result = modelClickListener.hashCode();
        }
        return hashCode2 + result;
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
        return "DoorPermissionModel_{name=" + this.name + ", iconRes=" + this.iconRes + ", click_listener=" + this.itemClickListener + "}" + super.toString();
    }
}
