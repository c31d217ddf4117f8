/*
 * Epoxy model for the super-admin option row. It adds a selected flag and a selection listener to
 * SuperAdminOptionModel and binds the host_device_admin_role_item layout. The builder calls
 * isSuperAdmin, onAdminSelected and withId forward to setters that return this, so they can be
 * chained. equals and hashCode cover the flag, the listener and whether each Epoxy listener is
 * set, so Epoxy can tell when a row changed and its debug checks can catch edits made after addTo.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;

/**
 * Epoxy row for the super-admin choice. Setters call onMutation, so set every value before
 * addTo; a change after that throws.
 */
public class AdminRoleModel extends SuperAdminOptionModel implements GeneratedModel<SuperAdminOptionModel.SuperAdminOptionHolder>, AdminRoleModelBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. equals and hashCode only look at whether each one is
     * set, not at which object it is.
     */
    private OnModelBoundListener<AdminRoleModel, SuperAdminOptionModel.SuperAdminOptionHolder> boundListener;
    private OnModelUnboundListener<AdminRoleModel, SuperAdminOptionModel.SuperAdminOptionHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<AdminRoleModel, SuperAdminOptionModel.SuperAdminOptionHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<AdminRoleModel, SuperAdminOptionModel.SuperAdminOptionHolder> visibilityListener;

    @Override
    public AdminRoleModel onAdminSelected(SuperAdminOptionModel.SelectionListener selectionListener) {
        setCallBack(selectionListener);
        return this;
    }

    /**
     * onMutation runs before the write, so a model that is already added throws before its
     * listener is replaced.
     */
    public AdminRoleModel setCallBack(SuperAdminOptionModel.SelectionListener selectionListener) {
        onMutation();
        super.setListener(selectionListener);
        return this;
    }

    @Override
    protected SuperAdminOptionModel.SuperAdminOptionHolder createNewHolder() {
        return new SuperAdminOptionModel.SuperAdminOptionHolder();
    }

    /**
     * Runs after the holder is bound. It notifies the bound listener with the adapter position,
     * then checks that neither the bind nor that listener changed the model's state.
     */
    @Override
    public void handlePostBind(SuperAdminOptionModel.SuperAdminOptionHolder superAdminOptionHolder, int i) {
        OnModelBoundListener<AdminRoleModel, SuperAdminOptionModel.SuperAdminOptionHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, superAdminOptionHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Runs before binding and throws if the model was edited between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SuperAdminOptionModel.SuperAdminOptionHolder superAdminOptionHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Ids go straight to the parent without onMutation.
     */
    public AdminRoleModel setId(long id) {
        super.id(id);
        return this;
    }

    public AdminRoleModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Writes the inherited selected field, which equals, hashCode and toString all read.
     */
    public AdminRoleModel setSuperAdmin(boolean superAdmin) {
        onMutation();
        this.selected = superAdmin;
        return this;
    }

    /**
     * The parent's unbind runs first and the unbound listener second, so the listener runs after
     * the parent's unbind work is done.
     */
    @Override
    public void unbind(SuperAdminOptionModel.SuperAdminOptionHolder superAdminOptionHolder) {
        super.unbind(superAdminOptionHolder);
        OnModelUnboundListener<AdminRoleModel, SuperAdminOptionModel.SuperAdminOptionHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, superAdminOptionHolder);
        }
    }

    @Override
    public AdminRoleModel withId(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public AdminRoleModel isSuperAdmin(boolean superAdmin) {
        setSuperAdmin(superAdmin);
        return this;
    }

    /**
     * The parent adds the model first. addWithDebugValidation then records the model's hash code,
     * which the pre-bind and post-bind checks compare against.
     */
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
        if (!(obj instanceof AdminRoleModel) || !super.equals(obj)) {
            return false;
        }
        AdminRoleModel adminRoleModel = (AdminRoleModel) obj;
        // Epoxy listeners are compared only by whether they are present: two rows with different
        // bound listeners still count as equal if both have one.
        if ((this.boundListener == null) != (adminRoleModel.boundListener == null) || (this.unboundListener == null) != (adminRoleModel.unboundListener == null) || (this.visibilityStateListener == null) != (adminRoleModel.visibilityStateListener == null) || (this.visibilityListener == null) != (adminRoleModel.visibilityListener == null) || this.selected != adminRoleModel.selected) {
            return false;
        }
        // The selection listener is compared with equals. Unless that method is overridden, a new
        // listener object makes an otherwise identical row unequal.
        if (getListener() == null ? adminRoleModel.getListener() == null : getListener().equals(adminRoleModel.getListener())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        // Each presence flag and the selected flag adds 1 or 0, and each step multiplies by 31,
        // with int overflow wrapping. Example: super.hashCode() 0, no listeners, selected true and
        // a null selection listener give (0 + 1) * 31 + 0 = 31.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.selected ? 1 : 0)) * 31;
        if (getListener() == null) {
            i = 0;
        } else {
            i = getListener().hashCode();
        }
        return hashCode + i;
    }

    /**
     * These EpoxyModel overloads route through setId and setIdText, so ids always reach the
     * parent's id handling.
     */
    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    /**
     * Shows the selected flag and the selection listener, followed by the parent's own string.
     */
    @Override
    public String toString() {
        return "AdminRoleModel_{isSuperAdmin=" + this.selected + ", callBack=" + getListener() + "}" + super.toString();
    }

    /**
     * Row layout that Epoxy inflates for this model when no other layout is given.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.host_device_admin_role_item;
    }
}
