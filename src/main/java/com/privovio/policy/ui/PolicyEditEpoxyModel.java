/*
 * Epoxy model for an editable policy row on top of ArrowItemModel, whose setters and getters hold
 * the key, hint, value and arrow state. The PolicyEditBuilder with* methods forward to short
 * mutators that call onMutation() and then the base setter; only the click callback is written
 * straight into the inherited onClickFunction field. After addTo registers the model, the bind
 * hooks check that none of that state has changed, and equals and hashCode, built from the same
 * getters, drive Epoxy's diffing.
 */
package com.privovio.policy.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.policy.PolicyLayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PolicyEditEpoxyModel
        extends ArrowItemModel
        implements GeneratedModel<ArrowItemModel.ArrowItemHolder>,
        PolicyEditBuilder {
    /**
     * Optional lifecycle callbacks; equals and hashCode see only whether each one is set.
     */
    private OnModelBoundListener<PolicyEditEpoxyModel, ArrowItemModel.ArrowItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PolicyEditEpoxyModel, ArrowItemModel.ArrowItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PolicyEditEpoxyModel, ArrowItemModel.ArrowItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PolicyEditEpoxyModel, ArrowItemModel.ArrowItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Stores the callback in the inherited field directly; onMutation() runs first so a change
     * after the model was added can be flagged.
     */
    public PolicyEditEpoxyModel setOnClick(Function0<Unit> function0) {
        onMutation();
        this.onClickFunction = function0;
        return this;
    }

    /**
     * Both id setters skip onMutation and go to the base id methods; the id overrides below call
     * them, and using super keeps that from recursing.
     */
    public PolicyEditEpoxyModel setItemId(long id) {
        super.id(id);
        return this;
    }

    public PolicyEditEpoxyModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Each of these four mutators calls onMutation() before the base setter, so the check runs
     * before any state is written.
     */
    public PolicyEditEpoxyModel keyRes(int i) {
        onMutation();
        super.setKeyRes(i);
        return this;
    }

    public PolicyEditEpoxyModel showArrow(boolean z) {
        onMutation();
        super.setShowArrow(z);
        return this;
    }

    public PolicyEditEpoxyModel value(String str) {
        onMutation();
        super.setValue(str);
        return this;
    }

    public PolicyEditEpoxyModel valueHintRes(int i) {
        onMutation();
        super.setValueHintRes(i);
        return this;
    }

    @Override
    protected ArrowItemModel.ArrowItemHolder createNewHolder() {
        return new ArrowItemModel.ArrowItemHolder();
    }


    @Override
    public PolicyEditBuilder withIdText(CharSequence key) {
        setIdText(key);
        return this;
    }

    @Override
    public PolicyEditBuilder withKeyRes(int i) {
        keyRes(i);
        return this;
    }

    /**
     * Forwards to setOnClick; like the other with* methods it returns this as the builder type so
     * chains continue.
     */
    @Override
    public PolicyEditBuilder withOnClick(Function0 function0) {
        setOnClick(function0);
        return this;
    }

    @Override
    public PolicyEditBuilder withShowArrow(boolean z) {
        showArrow(z);
        return this;
    }

    @Override
    public PolicyEditBuilder withValue(String str) {
        value(str);
        return this;
    }

    @Override
    public PolicyEditBuilder withValueHintRes(int i) {
        valueHintRes(i);
        return this;
    }

    /**
     * Route id calls made through the EpoxyModel type to the id setters above.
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
     * The label names the model PolicyEditModel_; the click callback is left out of the text,
     * though equals and hashCode include it.
     */
    public String toString() {
        return "PolicyEditModel_{keyRes=" + getKeyRes() + ", valueHintRes=" + getValueHintRes() + ", value=" + getValue() + ", showArrow=" + isShowArrow() + "}" + super.toString();
    }

    /**
     * Same 31-multiplier fold as the field order in equals, ending with showArrow, which is added
     * unmultiplied; for example, flipping only showArrow changes the hash by exactly 1.
     */
    public int hashCode() {
        return (((((((((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + getKeyRes()) * 31) + getValueHintRes()) * 31) + (getValue() != null ? getValue().hashCode() : 0)) * 31) + (this.onClickFunction != null ? this.onClickFunction.hashCode() : 0)) * 31) + (isShowArrow() ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        return PolicyLayoutIds.policy_edit_item;
    }

    /**
     * Base add first, then debug validation records this state as the baseline later checks
     * compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Base unbind runs before the unbound listener is told.
     */
    @Override
    public void unbind(ArrowItemModel.ArrowItemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<PolicyEditEpoxyModel, ArrowItemModel.ArrowItemHolder> onModelUnboundListener_epoxygeneratedmodel = onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener_epoxygeneratedmodel != null) {
            onModelUnboundListener_epoxygeneratedmodel.onModelUnbound(this, holder);
        }
    }

    /**
     * The bound listener runs before the validation, so any change it makes to the model is
     * reported with the bind-call message.
     */
    @Override
    public void handlePostBind(ArrowItemModel.ArrowItemHolder holder, int position) {
        OnModelBoundListener<PolicyEditEpoxyModel, ArrowItemModel.ArrowItemHolder> onModelBoundListener_epoxygeneratedmodel = onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxygeneratedmodel != null) {
            onModelBoundListener_epoxygeneratedmodel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks that the model did not change after addTo and before this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder view, ArrowItemModel.ArrowItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Identity, type and base equality first, then listener presence, keyRes, valueHintRes, value,
     * the click callback and showArrow; a null field matches only null.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PolicyEditEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PolicyEditEpoxyModel policyEditEpoxyModel = (PolicyEditEpoxyModel) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (policyEditEpoxyModel.onModelBoundListener_epoxyGeneratedModel == null) || (this.onModelUnboundListener_epoxyGeneratedModel == null) != (policyEditEpoxyModel.onModelUnboundListener_epoxyGeneratedModel == null) || (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (policyEditEpoxyModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null) || (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (policyEditEpoxyModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) || getKeyRes() != policyEditEpoxyModel.getKeyRes() || getValueHintRes() != policyEditEpoxyModel.getValueHintRes()) {
            return false;
        }
        // When the values match, the result depends only on the click callback, by its own equals,
        // and showArrow; a value mismatch returns false.
        if (getValue() == null ? policyEditEpoxyModel.getValue() == null : getValue().equals(policyEditEpoxyModel.getValue())) {
            return (this.onClickFunction == null ? policyEditEpoxyModel.onClickFunction == null : this.onClickFunction.equals(policyEditEpoxyModel.onClickFunction)) && isShowArrow() == policyEditEpoxyModel.isShowArrow();
        }
        return false;
    }
}
