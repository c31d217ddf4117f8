/*
 * Epoxy model for a policy door row, built on PolicyDoorModel, which holds the fields this class
 * writes and defines the Holder type. Callers fill it through the PolicyItemBuilder with* methods,
 * each forwarding to a set* method that calls onMutation() before writing the inherited field, so
 * Epoxy can flag changes made after the model joined a controller. Ids go to the base class id
 * methods instead. After addTo registers the model, the bind hooks check that its state is
 * unchanged, and equals and hashCode let Epoxy's diffing decide whether a row needs rebinding.
 */
package com.privovio.policy.ui;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.policy.PolicyLayoutIds;

public class PolicyDoorEpoxyModel
        extends PolicyDoorModel
        implements GeneratedModel<PolicyDoorModel.Holder>,
        PolicyItemBuilder {
    /**
     * Optional lifecycle callbacks; equals and hashCode look only at whether each is set, not at
     * which instance it is, so swapping one bound listener for another changes neither.
     */
    private OnModelBoundListener<PolicyDoorEpoxyModel, PolicyDoorModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PolicyDoorEpoxyModel, PolicyDoorModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PolicyDoorEpoxyModel, PolicyDoorModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PolicyDoorEpoxyModel, PolicyDoorModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * onMutation() runs before the write so Epoxy can flag the change against the model's added
     * state; every set* method here follows this pattern except the two id setters.
     */
    public PolicyDoorEpoxyModel setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    public PolicyDoorEpoxyModel setDeleteClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.deleteClickListener = onClickListener;
        return this;
    }

    public PolicyDoorEpoxyModel setEnable(boolean z) {
        onMutation();
        this.enable = z;
        return this;
    }

    public PolicyDoorEpoxyModel setIconRes(int i) {
        onMutation();
        this.iconRes = i;
        return this;
    }

    /**
     * Goes straight to the base id(long) and skips onMutation; the id(long) override below routes
     * here, and calling super keeps that from looping back into the override.
     */
    public PolicyDoorEpoxyModel setItemId(long id) {
        super.id(id);
        return this;
    }

    public PolicyDoorEpoxyModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected PolicyDoorModel.Holder createNewHolder() {
        return new PolicyDoorModel.Holder();
    }

    public PolicyDoorEpoxyModel setName(String str) {
        onMutation();
        this.name = str;
        return this;
    }

    public PolicyDoorEpoxyModel setItemManager(SwipeItemManager itemManager) {
        onMutation();
        this.itemManager = itemManager;
        return this;
    }

    /**
     * Each with* method only forwards to its set* counterpart and returns this typed as
     * PolicyItemBuilder, so chained builder calls keep the onMutation checks.
     */
    @Override
    public PolicyItemBuilder withIdText(CharSequence key) {
        setIdText(key);
        return this;
    }

    @Override
    public PolicyItemBuilder withName(String str) {
        setName(str);
        return this;
    }

    @Override
    public PolicyItemBuilder withDeleteClickListener(View.OnClickListener onClickListener) {
        setDeleteClickListener(onClickListener);
        return this;
    }

    @Override
    public PolicyItemBuilder withClickListener(View.OnClickListener onClickListener) {
        setClickListener(onClickListener);
        return this;
    }

    @Override
    public PolicyItemBuilder withEnable(boolean z) {
        setEnable(z);
        return this;
    }

    /**
     * Overrides the base id methods so id calls made through the EpoxyModel type still land in
     * setItemId and setIdText.
     */
    @Override
    public EpoxyModel id(long id) {
        setItemId(id);
        return this;
    }

    @Override
    public PolicyItemBuilder withIconRes(int i) {
        setIconRes(i);
        return this;
    }

    /**
     * Runs the bound listener, if any, before validating, so a listener that changes the model
     * during bind is caught by the check with the bind-call message.
     */
    @Override
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<PolicyDoorEpoxyModel, PolicyDoorModel.Holder> onModelBoundListener_epoxygeneratedmodel = onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxygeneratedmodel != null) {
            onModelBoundListener_epoxygeneratedmodel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks, before binding, that nothing changed the model between addTo and this bind; the
     * position is passed along with the message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder view, Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Layout used for this row when no other layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return PolicyLayoutIds.policy_door_item;
    }

    @Override
    public PolicyItemBuilder withItemManager(SwipeItemManager itemManager) {
        setItemManager(itemManager);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        setIdText(key);
        return this;
    }

    public String toString() {
        return "PolicyDoorModel_{iconRes=" + this.iconRes + ", name=" + this.name + ", enable=" + this.enable + ", clickListener=" + this.clickListener + ", deleteListener=" + this.deleteClickListener + ", itemManager=" + this.itemManager + "}" + super.toString();
    }

    /**
     * Folds each term as total*31 + term over the same fields equals compares; each listener field
     * adds only 1 or 0. Since five more terms follow iconRes, two models differing only by iconRes
     * 2 versus 3 hash 31^5 = 28,629,151 apart, modulo int overflow.
     */
    public int hashCode() {
        int hashCode = ((((((((((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + this.iconRes) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.enable ? 1 : 0)) * 31) + (this.clickListener != null ? this.clickListener.hashCode() : 0)) * 31) + (this.deleteClickListener != null ? this.deleteClickListener.hashCode() : 0)) * 31;
        SwipeItemManager itemManager2 = this.itemManager;
        return hashCode + (itemManager2 != null ? itemManager2.hashCode() : 0);
    }

    /**
     * Lets the base class add the model first, then enables Epoxy's debug validation, which
     * records this state as the baseline the later validate calls compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Base unbind finishes before the unbound listener, if set, is told about the holder.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<PolicyDoorEpoxyModel, PolicyDoorModel.Holder> onModelUnboundListener_epoxygeneratedmodel = onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener_epoxygeneratedmodel != null) {
            onModelUnboundListener_epoxygeneratedmodel.onModelUnbound(this, holder);
        }
    }

    /**
     * Compares identity, type, base state, which listeners are set, then iconRes, name, enable,
     * both click listeners and the item manager; listeners use their own equals, so a fresh lambda
     * built each time makes the models unequal and Epoxy treats the row as changed.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PolicyDoorEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PolicyDoorEpoxyModel policyDoorEpoxyModel = (PolicyDoorEpoxyModel) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (policyDoorEpoxyModel.onModelBoundListener_epoxyGeneratedModel == null) || (this.onModelUnboundListener_epoxyGeneratedModel == null) != (policyDoorEpoxyModel.onModelUnboundListener_epoxyGeneratedModel == null) || (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (policyDoorEpoxyModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null) || (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (policyDoorEpoxyModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) || this.iconRes != policyDoorEpoxyModel.iconRes) {
            return false;
        }
        String str = this.name;
        if (str == null ? policyDoorEpoxyModel.name != null : !str.equals(policyDoorEpoxyModel.name)) {
            return false;
        }
        if (this.enable != policyDoorEpoxyModel.enable) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null ? policyDoorEpoxyModel.clickListener != null : !onClickListener.equals(policyDoorEpoxyModel.clickListener)) {
            return false;
        }
        View.OnClickListener onClickListener2 = this.deleteClickListener;
        if (onClickListener2 == null ? policyDoorEpoxyModel.deleteClickListener != null : !onClickListener2.equals(policyDoorEpoxyModel.deleteClickListener)) {
            return false;
        }
        SwipeItemManager itemManager2 = this.itemManager;
        SwipeItemManager itemManager3 = policyDoorEpoxyModel.itemManager;
        return itemManager2 != null ? itemManager2.equals(itemManager3) : itemManager3 == null;
    }
}
