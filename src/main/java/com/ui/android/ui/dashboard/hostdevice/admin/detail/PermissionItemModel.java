/*
 * Epoxy model for one permission row in the admin detail list. It adds an icon resource, an edit
 * flag, the controller name, the permission text and a click callback to PermissionItemModel2, and
 * binds the host_device_admin_permission_item layout. Builder calls prefixed with "with" forward
 * to setters that return this. equals and hashCode cover every one of these values plus whether
 * each Epoxy listener is set, which drives Epoxy's diffing and its checks for edits made after
 * addTo.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy row for one permission. Every setter except the id ones calls onMutation, so set all
 * values before addTo; a later change throws.
 */
public class PermissionItemModel extends PermissionItemModel2 implements GeneratedModel<PermissionItemModel2.ViewHolder>, AdminPermissionModelBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. Only their presence counts in equals and hashCode.
     */
    private OnModelBoundListener<PermissionItemModel, PermissionItemModel2.ViewHolder> boundListener;
    private OnModelUnboundListener<PermissionItemModel, PermissionItemModel2.ViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<PermissionItemModel, PermissionItemModel2.ViewHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<PermissionItemModel, PermissionItemModel2.ViewHolder> visibilityListener;

    /**
     * The edit flag is stored as showArrow, so equals, hashCode and toString all read that field.
     */
    public PermissionItemModel canEdit(boolean canEdit) {
        onMutation();
        this.showArrow = canEdit;
        return this;
    }

    /**
     * Stores the callback in clickListener. It is checked first with onMutation, so the call
     * throws once the model is added.
     */
    public PermissionItemModel onClickListener(Function0<Unit> function0) {
        onMutation();
        this.clickListener = function0;
        return this;
    }

    /**
     * A null name is allowed; equals treats two null names as equal and hashCode counts a null
     * name as 0.
     */
    public PermissionItemModel controllerName(String str) {
        onMutation();
        this.controllerName = str;
        return this;
    }

    public PermissionItemModel controllerPermission(String str) {
        onMutation();
        this.controllerPermission = str;
        return this;
    }

    @Override
    protected PermissionItemModel2.ViewHolder createNewHolder() {
        return new PermissionItemModel2.ViewHolder();
    }

    /**
     * Notifies the bound listener with the position, then throws if the bind or that listener
     * changed the model's state.
     */
    @Override
    public void handlePostBind(PermissionItemModel2.ViewHolder viewHolder, int i) {
        OnModelBoundListener<PermissionItemModel, PermissionItemModel2.ViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, viewHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Throws if any setter ran between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PermissionItemModel2.ViewHolder viewHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Goes through the parent's setIconRes, which getIconRes later reads back for equals and
     * hashCode.
     */
    public PermissionItemModel iconRes(int i) {
        onMutation();
        super.setIconRes(i);
        return this;
    }

    public PermissionItemModel setId(long id) {
        super.id(id);
        return this;
    }

    public PermissionItemModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * The parent's unbind work runs before the unbound listener is told.
     */
    @Override
    public void unbind(PermissionItemModel2.ViewHolder viewHolder) {
        super.unbind(viewHolder);
        OnModelUnboundListener<PermissionItemModel, PermissionItemModel2.ViewHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public PermissionItemModel withId(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    /**
     * The with-prefixed methods below each delegate to the matching plain setter, so all of them
     * run the mutation check.
     */
    @Override
    public PermissionItemModel withOnClickListener(Function0 function0) {
        onClickListener(function0);
        return this;
    }

    @Override
    public PermissionItemModel withControllerName(String str) {
        controllerName(str);
        return this;
    }

    @Override
    public PermissionItemModel withIconRes(int i) {
        iconRes(i);
        return this;
    }

    @Override
    public PermissionItemModel withCanEdit(boolean canEdit) {
        canEdit(canEdit);
        return this;
    }

    /**
     * Adds the model, then records its hash code, which the bind-time checks compare against.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public PermissionItemModel withControllerPermission(String str) {
        controllerPermission(str);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PermissionItemModel) || !super.equals(obj)) {
            return false;
        }
        PermissionItemModel permissionItemModel = (PermissionItemModel) obj;
        // Listeners count only by presence; the icon resource and the edit flag are compared by
        // value.
        if ((this.boundListener == null) != (permissionItemModel.boundListener == null) || (this.unboundListener == null) != (permissionItemModel.unboundListener == null) || (this.visibilityStateListener == null) != (permissionItemModel.visibilityStateListener == null) || (this.visibilityListener == null) != (permissionItemModel.visibilityListener == null) || getIconRes() != permissionItemModel.getIconRes() || this.showArrow != permissionItemModel.showArrow) {
            return false;
        }
        String str2 = this.controllerName;
        // Names match when both are null or when they are equal strings.
        if (str2 == null ? permissionItemModel.controllerName != null : !str2.equals(permissionItemModel.controllerName)) {
            return false;
        }
        String str3 = this.controllerPermission;
        if (str3 == null ? permissionItemModel.controllerPermission != null : !str3.equals(permissionItemModel.controllerPermission)) {
            return false;
        }
        // Two null callbacks match; otherwise the callbacks' own equals decides.
        Function0<Unit> function02 = this.clickListener;
        Function0<Unit> function03 = permissionItemModel.clickListener;
        if (function02 != null) {
            return function02.equals(function03);
        }
        if (function03 == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        // The int arithmetic wraps on overflow. Example: super.hashCode() 0, no listeners, icon 0
        // and showArrow true give (0 + 1) * 31 = 31 at this point.
        int hashCode = ((((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener == null ? 0 : 1)) * 31) + getIconRes()) * 31) + (this.showArrow ? 1 : 0)) * 31;
        String str = this.controllerName;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // Continuing the example with a null name: (31 + 0) * 31 = 961.
        int i3 = (hashCode + i) * 31;
        String str2 = this.controllerPermission;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        // With a null permission string: (961 + 0) * 31 = 29791, and a null callback then returns
        // 29791.
        int i4 = (i3 + i2) * 31;
        Function0<Unit> function0 = this.clickListener;
        return i4 + (function0 != null ? function0.hashCode() : 0);
    }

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

    @Override
    public String toString() {
        // Prints showArrow under the label canEdit; the click callback is left out.
        return "AdminPermissionModel_{iconRes=" + getIconRes() + ", canEdit=" + this.showArrow + ", controllerName=" + this.controllerName + ", controllerPermission=" + this.controllerPermission + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Row layout that Epoxy inflates for this model.
        return R.layout.host_device_admin_permission_item;
    }
}
