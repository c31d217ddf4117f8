/*
 * Epoxy model for a policy name row built on PolicyNameModel, which holds the name, enable,
 * clickListener and nameRes fields and defines the Holder type. The PolicyNameBuilder with*
 * methods forward to set* methods that call onMutation() before writing a field, while the id
 * methods go to the base class. After addTo, the bind hooks check that state has not changed since
 * the model was added, and equals and hashCode give Epoxy's diffing the same fields plus nameRes.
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
import com.privovio.policy.PolicyLayoutIds;

public class PolicyNameEpoxyModel
        extends PolicyNameModel
        implements GeneratedModel<PolicyNameModel.Holder>,
        PolicyNameBuilder {
    /**
     * Optional lifecycle callbacks; equals and hashCode count only whether each is set.
     */
    private OnModelBoundListener<PolicyNameEpoxyModel, PolicyNameModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PolicyNameEpoxyModel, PolicyNameModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PolicyNameEpoxyModel, PolicyNameModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PolicyNameEpoxyModel, PolicyNameModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * onMutation() runs before the field write in each of the three data setters, so Epoxy can
     * flag a change made after the model was added.
     */
    public PolicyNameEpoxyModel setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    public PolicyNameEpoxyModel setEnable(boolean z) {
        onMutation();
        this.enable = z;
        return this;
    }

    /**
     * The id setters skip onMutation and call the base id directly, which keeps the id overrides
     * below from recursing into themselves.
     */
    public PolicyNameEpoxyModel setItemId(long id) {
        super.id(id);
        return this;
    }

    public PolicyNameEpoxyModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected PolicyNameModel.Holder createNewHolder() {
        return new PolicyNameModel.Holder();
    }

    public PolicyNameEpoxyModel setName(String str) {
        onMutation();
        this.name = str;
        return this;
    }

    /**
     * Each with* forwards to its set* method and returns this as the builder type, keeping the
     * mutation checks on chained calls.
     */
    @Override
    public PolicyNameBuilder withIdText(CharSequence key) {
        setIdText(key);
        return this;
    }

    @Override
    public PolicyNameBuilder withClickListener(View.OnClickListener onClickListener) {
        setClickListener(onClickListener);
        return this;
    }

    @Override
    public PolicyNameBuilder withName(String str) {
        setName(str);
        return this;
    }

    @Override
    public PolicyNameBuilder withEnable(boolean z) {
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
     * nameRes is read from the base class field and shows up here, in hashCode and in equals like
     * the other fields.
     */
    public String toString() {
        return "PolicyNameModel_{nameRes=" + this.nameRes + ", name=" + this.name + ", enable=" + this.enable + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Folds total*31 + term in the order equals uses; clickListener is added last without
     * multiplying, so two models differing only in listener differ by exactly the difference of
     * the listener hashes, modulo int overflow.
     */
    public int hashCode() {
        int hashCode = ((((((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + this.nameRes) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.enable ? 1 : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    /**
     * Base add first, then debug validation takes the state that later checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return PolicyLayoutIds.policy_name_item;
    }


    /**
     * Base unbind finishes before the unbound listener, if set, is called.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<PolicyNameEpoxyModel, PolicyNameModel.Holder> onModelUnboundListener_epoxygeneratedmodel = onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener_epoxygeneratedmodel != null) {
            onModelUnboundListener_epoxygeneratedmodel.onModelUnbound(this, holder);
        }
    }


    /**
     * Bound listener first, then the check, so the listener's own changes to the model are caught
     * with the bind-call message.
     */
    @Override
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<PolicyNameEpoxyModel, PolicyNameModel.Holder> onModelBoundListener_epoxygeneratedmodel = onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxygeneratedmodel != null) {
            onModelBoundListener_epoxygeneratedmodel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * Checks before binding that the model was not changed after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder view, Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Checks identity, type, base equality, listener presence, nameRes, name, enable and
     * clickListener in that order; the listener uses its own equals, so a new lambda each build
     * counts as a change.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PolicyNameEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PolicyNameEpoxyModel policyNameEpoxyModel = (PolicyNameEpoxyModel) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (policyNameEpoxyModel.onModelBoundListener_epoxyGeneratedModel == null) || (this.onModelUnboundListener_epoxyGeneratedModel == null) != (policyNameEpoxyModel.onModelUnboundListener_epoxyGeneratedModel == null) || (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (policyNameEpoxyModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null) || (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (policyNameEpoxyModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) || this.nameRes != policyNameEpoxyModel.nameRes) {
            return false;
        }
        String str = this.name;
        if (str == null ? policyNameEpoxyModel.name != null : !str.equals(policyNameEpoxyModel.name)) {
            return false;
        }
        if (this.enable != policyNameEpoxyModel.enable) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = policyNameEpoxyModel.clickListener;
        return onClickListener != null ? onClickListener.equals(onClickListener2) : onClickListener2 == null;
    }
}
