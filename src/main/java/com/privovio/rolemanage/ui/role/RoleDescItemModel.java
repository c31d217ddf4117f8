/*
 * Describes one role description row for an Epoxy list: it holds the desc text, picks the
 * rm_role_desc_item layout and builds its own holder. Epoxy calls addTo when the model is placed
 * in a controller, then handlePreBind, the bind and handlePostBind. The checks before and after
 * binding compare the model's current state with its state when it was added, so equals and
 * hashCode must cover every bound field. The four listener fields affect equality only by whether
 * they are set.
 */
package com.privovio.rolemanage.ui.role;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.rolemanage.RoleManageResources;

/**
 * Epoxy model for one role description row. Every setter of bound data calls onMutation() before writing,
 * so changes made after the model is added to a controller are caught.
 */
public class RoleDescItemModel extends RoleDescModel implements com.airbnb.epoxy.GeneratedModel<RoleDescModel.Holder> {
    private OnModelBoundListener<RoleDescItemModel, RoleDescModel.Holder> onBindListener;
    private OnModelUnboundListener<RoleDescItemModel, RoleDescModel.Holder> onUnbindListener;
    private OnModelVisibilityChangedListener<RoleDescItemModel, RoleDescModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<RoleDescItemModel, RoleDescModel.Holder> onVisibilityChangedListener;

    @Override
    protected RoleDescModel.Holder createNewHolder() {
        return new RoleDescModel.Holder();
    }

    @Override
    public void handlePostBind(RoleDescModel.Holder holder, int position) {
        // Copied to a local first so that the null check and the call use the same reference.
        OnModelBoundListener<RoleDescItemModel, RoleDescModel.Holder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Runs after the listener, so a listener that changes the model while it is being bound is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, RoleDescModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public RoleDescItemModel setIdValue(long id) {
        // Calls super.id rather than id, because id(long) below delegates here and a call to
        // this.id would recurse without end.
        super.id(id);
        return this;
    }

    public RoleDescItemModel setTextSequence(CharSequence textSequence) {
        // Uses super.id for the same reason as setIdValue: id(CharSequence) delegates here.
        super.id(textSequence);
        return this;
    }

    public RoleDescItemModel setText(String text) {
        onMutation();

        this.desc = text;
        return this;
    }

    @Override
    public void unbind(RoleDescModel.Holder holder) {
        // The base unbind runs first, and the unbound listener is called only after it.
        super.unbind(holder);
        OnModelUnboundListener<RoleDescItemModel, RoleDescModel.Holder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo must run first; addWithDebugValidation then records the model's state,
        // which the bind-time checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return RoleManageResources.rm_role_desc_item;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdValue(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence textSequence) {
        setTextSequence(textSequence);
        return this;
    }

    @Override
    public String toString() {
        // Reports only desc plus the base string; the listeners are left out.
        return "RoleDescModel_{text=" + this.desc + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        // The instanceof test rejects every other model class, so a description row never equals a
        // row of another type even when their base fields match.
        if (!(o instanceof RoleDescItemModel)) return false;
        if (!super.equals(o)) return false;

        RoleDescItemModel other = (RoleDescItemModel) o;
        // Listeners are compared only by whether each is set, not by identity. Replacing one
        // non-null listener with another leaves the models equal, and Epoxy's diff treats the row
        // as unchanged.
        if ((this.onBindListener == null) != (other.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (other.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (other.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (other.onVisibilityChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: two null descs are equal, but null and "" are not.
        if (this.desc != null ? !this.desc.equals(other.desc) : other.desc != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each part is folded in as result = 31 * result + part, and int overflow wraps. A
        // listener adds 1 when set and 0 when not. For example, with a base hash of 1, no
        // listeners and a null desc, the result is 31^5 = 28629151.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        return result;
    }
}
