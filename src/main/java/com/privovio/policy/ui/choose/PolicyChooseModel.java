/*
 * Epoxy list-item model for one permission group with a check toggle, built on
 * PermissionGroupModel and inflated from the policy choose item layout. Each content setter calls
 * onMutation before writing a base-class field and returns this, so calls chain through
 * PolicyChooseModelBuilder. addTo records the model's state with the controller, and the pre- and
 * post-bind hooks compare the current hashCode against that record. For that reason hashCode and
 * equals must cover every field that affects the bound view.
 */
package com.privovio.policy.ui.choose;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.permission.PermissionGroup;
import com.privovio.policy.PolicyLayoutIds;

public class PolicyChooseModel extends PermissionGroupModel implements GeneratedModel<PermissionGroupModel.ViewHolder>,
        PolicyChooseModelBuilder {
    /**
     * Optional lifecycle callbacks; equals and hashCode look only at whether each one is set,
     * never at which instance it is.
     */
    private OnModelBoundListener<PolicyChooseModel, ViewHolder> onBindListener;

    private OnModelUnboundListener<PolicyChooseModel, ViewHolder> onUnbindListener;

    private OnModelVisibilityChangedListener<PolicyChooseModel, ViewHolder> onVisibilityChangedListener;

    private OnModelVisibilityStateChangedListener<PolicyChooseModel, ViewHolder> onVisibilityStateChangedListener;

    @Override
    public void handlePostBind(final ViewHolder object_, final int i_) {

        // The bind listener runs before the check, so a listener that changes the model while
        // binding is reported as a change during the bind call.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object_, i_);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i_);

    }

    @Override
    public void addTo(final EpoxyController controller_) {
        // The base add comes first so the controller holds the model before its state is recorded
        // for the checks in the bind hooks.
        super.addTo(controller_);
        addWithDebugValidation(controller_);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder_, final ViewHolder object_,
            final int i_) {

        // Catches setters called after addTo but before Epoxy binds the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i_);

    }

    public PolicyChooseModel setIdValue(
            final long id) {
        super.id(id);


        return this;
    }

    @Override
    public PolicyChooseModelBuilder setCheckAble(final boolean checkAble) {
        return setCheckAbleValue(checkAble);
    }

    public PolicyChooseModel setCheckAbleValue(final boolean checkAble) {
        // onMutation runs before the write so Epoxy can reject a change to a model that was
        // already added.
        onMutation();

        // The builder's checkAble maps onto the base checkEnabled flag, which equals and hashCode
        // read back through getCheckEnabled.
        super.setCheckEnabled(checkAble);


        return this;
    }

    public PolicyChooseModel setTitleValue(
            final CharSequence title) {
        // The title is not kept as a field; it goes to the base id(CharSequence), so it becomes
        // the model's id and two items with the same title share an id.
        super.id(title);


        return this;
    }

    @Override
    public PolicyChooseModelBuilder setTitle(final CharSequence title) {
        return setTitleValue(title);
    }

    @Override
    public PolicyChooseModelBuilder setCheckedListener(
            final CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        return setCheckedListenerValue(onCheckedChangeListener);
    }

    public PolicyChooseModel setCheckedListenerValue(
            final CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        onMutation();

        super.checkedListener = onCheckedChangeListener;


        return this;
    }

    @Override
    public PolicyChooseModelBuilder setPermissionGroup(final PermissionGroup permissionGroup) {
        return setPermissionGroupValue(permissionGroup);
    }

    public PolicyChooseModel setPermissionGroupValue(final PermissionGroup permissionGroup) {
        onMutation();

        super.permissionGroup = permissionGroup;


        return this;
    }

    /**
     * Both id overrides route through setters that call super.id, so they never call back into
     * these overrides.
     */
    @Override
    public EpoxyModel id(long id) {
        setIdValue(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        setTitleValue(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result_ = super.hashCode();
        // Each step multiplies the running value by 31 and adds one field's term, wrapping on int
        // overflow. For example, flipping checkEnabled from false to true changes its term from 0
        // to 1, and after the last multiply by 31 the result rises by 31.
        result_ = 31 * result_ + (onBindListener != null ? 1 : 0);
        result_ = 31 * result_ + (onUnbindListener != null ? 1 : 0);
        result_ = 31 * result_ + (onVisibilityChangedListener != null ? 1 : 0);
        result_ = 31 * result_ + (onVisibilityStateChangedListener != null ? 1 : 0);
        result_ = 31 * result_ + (permissionGroup != null ? permissionGroup.hashCode() : 0);
        result_ = 31 * result_ + (getCheckEnabled() ? 1 : 0);
        result_ = 31 * result_ + (checkedListener != null ? checkedListener.hashCode() : 0);
        return result_;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolicyChooseModel)) {
            return false;
        }
        // Base fields are compared first; a mismatch there returns before any field below is read.
        if (!super.equals(o)) {
            return false;
        }
        PolicyChooseModel that = (PolicyChooseModel) o;
        // Listeners match when both are set or both are null, whatever the instances.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (permissionGroup != null ? !permissionGroup.equals(that.permissionGroup) : that.permissionGroup != null) {
            return false;
        }
        if (getCheckEnabled() != that.getCheckEnabled()) {
            return false;
        }
        if (checkedListener != null ? !checkedListener.equals(that.checkedListener) : that.checkedListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists this class's fields, then appends the base class text.
        return "PolicyChooseModel_{"
                + "permission=" + permissionGroup
                + ", checkAble=" + getCheckEnabled()
                + ", checkedListener=" + checkedListener
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(final ViewHolder object_) {
        // The base unbind finishes before the unbind listener is told.
        super.unbind(object_);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object_);
        }
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return PolicyLayoutIds.policy_choose_item;
    }
}
