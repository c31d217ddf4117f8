/*
 * Epoxy model for a policy status switch row on top of SwitchItemModel, whose setters and getters
 * hold the checked state, checked-change listener and enabled flag. PolicyStatusBuilder calls
 * forward to mutators that call onMutation() and then the base setter, so Epoxy can flag changes
 * after the model was added; withEnable reaches the base setEnabled. Ids go to the base id
 * methods. After addTo, the bind hooks check the state is unchanged, and equals and hashCode,
 * built from the same getters, feed Epoxy's diffing.
 */
package com.privovio.policy.ui;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.policy.PolicyLayoutIds;

public class PolicyStatusEpoxyModel
        extends SwitchItemModel
        implements GeneratedModel<SwitchItemModel.SwitchItemHolder>,
        PolicyStatusBuilder {
    /**
     * Optional lifecycle callbacks; only whether each is set counts in equals and hashCode.
     */
    private OnModelBoundListener<PolicyStatusEpoxyModel, SwitchItemModel.SwitchItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PolicyStatusEpoxyModel, SwitchItemModel.SwitchItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PolicyStatusEpoxyModel, SwitchItemModel.SwitchItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PolicyStatusEpoxyModel, SwitchItemModel.SwitchItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;


    /**
     * Id setters call the base id directly, skipping onMutation; the id overrides below use them,
     * and super prevents recursion.
     */
    public PolicyStatusEpoxyModel setItemId(long id) {
        super.id(id);
        return this;
    }

    public PolicyStatusEpoxyModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The listener, checked and enabled mutators each call onMutation() before the base setter;
     * their names (checked, setEnable) differ from the builder's but map one to one.
     */
    public PolicyStatusEpoxyModel setCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        onMutation();
        super.setCheckedListener(onCheckedChangeListener);
        return this;
    }

    public PolicyStatusEpoxyModel checked(boolean z) {
        onMutation();
        super.setChecked(z);
        return this;
    }

    public PolicyStatusEpoxyModel setEnable(boolean z) {
        onMutation();
        super.setEnabled(z);
        return this;
    }

    /**
     * Supplies a fresh SwitchItemHolder whenever Epoxy creates a view holder for this model.
     */
    @Override
    protected SwitchItemModel.SwitchItemHolder createNewHolder() {
        return new SwitchItemModel.SwitchItemHolder();
    }

    /**
     * Builder methods forward to the mutators above and return this as PolicyStatusBuilder so
     * calls chain.
     */
    @Override
    public PolicyStatusBuilder withCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        setCheckedChangeListener(listener);
        return this;
    }

    @Override
    public PolicyStatusBuilder withIdText(CharSequence key) {
        setIdText(key);
        return this;
    }

    @Override
    public PolicyStatusBuilder withChecked(boolean checked) {
        checked(checked);
        return this;
    }

    @Override
    public PolicyStatusBuilder withEnable(boolean z) {
        setEnable(z);
        return this;
    }

    /**
     * Redirect EpoxyModel id calls to the id setters.
     */
    @Override
    public EpoxyModel id(long id) {
        setItemId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        setIdText(key);
        return this;
    }

    /**
     * Label reads PolicyStatusModel_; the base toString is appended after the closing brace.
     */
    public String toString() {
        return "PolicyStatusModel_{checked=" + isChecked() + ", listener=" + getCheckedListener() + ", enable=" + isEnabled() + "}" + super.toString();
    }

    /**
     * A 31-multiplier fold over listener presence, checked, the checked-change listener and
     * enabled, with the last term added unmultiplied; for example, toggling only enabled changes
     * the hash by 1, toggling only checked by 31*31 = 961.
     */
    public int hashCode() {
        return (((((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (isChecked() ? 1 : 0)) * 31) + (getCheckedListener() != null ? getCheckedListener().hashCode() : 0)) * 31) + (isEnabled() ? 1 : 0);
    }

    /**
     * Base add first, then debug validation records the state that later checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    /**
     * Default layout for this row when no other is set.
     */
    @Override
    protected int getDefaultLayout() {
        return PolicyLayoutIds.policy_detail_status_item;
    }

    /**
     * Base unbind runs before the unbound listener, if set.
     */
    @Override
    public void unbind(SwitchItemModel.SwitchItemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<PolicyStatusEpoxyModel, SwitchItemModel.SwitchItemHolder> onModelUnboundListener_epoxygeneratedmodel = onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener_epoxygeneratedmodel != null) {
            onModelUnboundListener_epoxygeneratedmodel.onModelUnbound(this, holder);
        }
    }

    /**
     * Listener first, then the check, so a bound listener that changes the model is reported with
     * the bind-call message.
     */
    @Override
    public void handlePostBind(SwitchItemModel.SwitchItemHolder holder, int position) {
        OnModelBoundListener<PolicyStatusEpoxyModel, SwitchItemModel.SwitchItemHolder> onModelBoundListener_epoxygeneratedmodel = onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxygeneratedmodel != null) {
            onModelBoundListener_epoxygeneratedmodel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * Checks that the model did not change between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder view, SwitchItemModel.SwitchItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Order: identity, type, base equality, listener presence and checked, then the checked-change
     * listener by its own equals (null matches only null), then enabled.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PolicyStatusEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PolicyStatusEpoxyModel policyStatusEpoxyModel = (PolicyStatusEpoxyModel) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (policyStatusEpoxyModel.onModelBoundListener_epoxyGeneratedModel == null) || (this.onModelUnboundListener_epoxyGeneratedModel == null) != (policyStatusEpoxyModel.onModelUnboundListener_epoxyGeneratedModel == null) || (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (policyStatusEpoxyModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null) || (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (policyStatusEpoxyModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) || isChecked() != policyStatusEpoxyModel.isChecked()) {
            return false;
        }
        if (getCheckedListener() != null ? !getCheckedListener().equals(policyStatusEpoxyModel.getCheckedListener()) : policyStatusEpoxyModel.getCheckedListener() != null) {
            return false;
        }
        return isEnabled() == policyStatusEpoxyModel.isEnabled();
    }
}
