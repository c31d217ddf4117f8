/*
 * Epoxy row model that shows one WorkerData credential using the identification_credentials_item
 * layout. The CredentialsItemBuilder methods and the id(...) overrides all route to the set...
 * methods. The bind hooks compare the model's state with the state recorded when addTo registered
 * it, once before binding and once after. Optional bound and unbound listeners are called around
 * binding. equals and hashCode cover the same fields in the same order, so Epoxy's diffing sees
 * consistent results.
 */
package com.privovio.identification.ui.credentials;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.WorkerData;
import com.privovio.identification.R;

/**
 * Epoxy model for one credential row. Setters call onMutation() before changing state, so changes after
 * the model is added to a controller are caught.
 */
public class CredentialsItemModel extends CardNoteModel implements GeneratedModel<CardNoteModel.Holder>, CredentialsItemBuilder {
    /**
     * Optional listeners; equals and hashCode look only at whether each one is set, never at which
     * instance it is.
     */
    private OnModelBoundListener<CredentialsItemModel, CardNoteModel.Holder> boundListener;
    private OnModelUnboundListener<CredentialsItemModel, CardNoteModel.Holder> unboundListener;
    private OnModelVisibilityChangedListener<CredentialsItemModel, CardNoteModel.Holder> visibilityStateListener;
    private OnModelVisibilityStateChangedListener<CredentialsItemModel, CardNoteModel.Holder> visibilityListener;

    /**
     * onMutation() comes before the assignment, so a forbidden change is rejected before it takes effect.
     */
    public CredentialsItemModel setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        // Called when a new view needs a holder; each call gives a fresh Holder.
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The listener runs before the check below, so a listener that mutates the model is
        // reported as a change during bind.
        OnModelBoundListener<CredentialsItemModel, CardNoteModel.Holder> epoxyModelBoundListener = this.boundListener;
        if (epoxyModelBoundListener != null) {
            epoxyModelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        // Runs before binding and catches changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public CredentialsItemModel setId(long id) {
        super.id(id);
        return this;
    }

    public CredentialsItemModel setName(CharSequence charSequence) {
        // Sends the text to the base id(CharSequence), so two rows built with the same text get
        // the same id; super.id reaches the parent method, so the cycle id(CharSequence), setName,
        // super.id does not recurse.
        super.id(charSequence);
        return this;
    }

    public CredentialsItemModel setNfcData(WorkerData workerData) {
        // Like setClickListener, onMutation runs before the field changes.
        onMutation();
        this.workerData = workerData;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // Base unbinding finishes before the unbound listener is notified.
        super.unbind(holder);
        OnModelUnboundListener<CredentialsItemModel, CardNoteModel.Holder> epoxyModelUnboundListener = this.unboundListener;
        if (epoxyModelUnboundListener != null) {
            epoxyModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public CredentialsItemBuilder withName(CharSequence charSequence) {
        setName(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo registers the model; addWithDebugValidation then records its state, which
        // the validate calls in handlePreBind and handlePostBind compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run cheapest first: identity, type, base-class state, listener presence, then
        // cardTitle, clickListener and workerData, each null-safe.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CredentialsItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CredentialsItemModel credentialsItemModel = (CredentialsItemModel) obj;
        if ((this.boundListener == null) != (credentialsItemModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (credentialsItemModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (credentialsItemModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (credentialsItemModel.visibilityListener == null)) {
            return false;
        }
        String str = this.cardTitle;
        if (str == null ? credentialsItemModel.cardTitle != null : !str.equals(credentialsItemModel.cardTitle)) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null ? credentialsItemModel.clickListener != null : !onClickListener.equals(credentialsItemModel.clickListener)) {
            return false;
        }
        WorkerData workerData = this.workerData;
        WorkerData workerData2 = credentialsItemModel.workerData;
        // Two models with null workerData and otherwise equal fields are equal; one null and one
        // non-null are not.
        if (workerData != null) {
            return workerData.equals(workerData2);
        }
        if (workerData2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public CredentialsItemBuilder withClickListener(View.OnClickListener onClickListener) {
        setClickListener(onClickListener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.identification_credentials_item;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 if set and 0 if not. Example: a base hash of 2 with only
        // boundListener set gives 63, then 1953, 60543, 1876833 and finally 58181823 after the
        // last multiply. Any overflow wraps silently, which is harmless for a hash.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        String str = this.cardTitle;
        // Stays 0 when workerData is null, matching equals, which treats two null values as equal.
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        int hashCode3 = (hashCode2 + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        WorkerData workerData = this.workerData;
        if (workerData != null) {
            i2 = workerData.hashCode();
        }
        return hashCode3 + i2;
    }

    @Override
    public EpoxyModel id(long id) {
        // The id overrides route through the setters so both call styles take the same path; they
        // return this model typed as EpoxyModel.
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence name) {
        setName(name);
        return this;
    }

    @Override
    public String toString() {
        // Prints cardTitle under the label name and workerData under nfcData, then appends the
        // base class's text.
        return "CredentialsItemModel_{name=" + this.cardTitle + ", clickListener=" + this.clickListener + ", nfcData=" + this.workerData + "}" + super.toString();
    }

    @Override
    public CredentialsItemBuilder withNfcData(WorkerData workerData) {
        setNfcData(workerData);
        return this;
    }
}
