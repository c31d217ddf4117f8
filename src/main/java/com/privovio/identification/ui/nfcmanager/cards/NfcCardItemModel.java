/*
 * Epoxy model for one NFC card list item, holding the card, a click listener and a keyword. The
 * fluent setters call onMutation before writing a field, so Epoxy can detect changes made after
 * the model was added to a controller. Binding checks the model's state before and after the bind
 * and calls an optional bound listener afterwards. Unbinding calls an optional unbound listener
 * after the base unbind. equals and hashCode compare the card and keyword by value but the
 * listeners only by whether they are set, and Epoxy's diffing uses that result to decide when to
 * rebind.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.nfc.NfcCard;
import com.privovio.identification.LayoutRes;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Concrete Epoxy model for {@link NfcCardModel} with fluent setters and model listeners.
 */
public class NfcCardItemModel extends NfcCardModel implements GeneratedModel<NfcCardModel.Holder> {
    /**
     * Optional callbacks: only whether each one is set takes part in equals and hashCode, not
     * which listener it is.
     */
    private OnModelBoundListener<NfcCardItemModel, NfcCardModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<NfcCardItemModel, NfcCardModel.Holder> onModelUnboundListener;
    private OnModelVisibilityChangedListener<NfcCardItemModel, NfcCardModel.Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<NfcCardItemModel, NfcCardModel.Holder> onModelVisibilityChangedListener;

    @Override
    protected NfcCardModel.Holder createNewHolder() {
        return new NfcCardModel.Holder();
    }

    @Override
    public void handlePostBind(NfcCardModel.Holder holder, int position) {
        // The bound listener runs first, so the state check that follows also catches a setter
        // called by the listener during binding.
        OnModelBoundListener<NfcCardItemModel, NfcCardModel.Holder> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, NfcCardModel.Holder holder, int position) {
        // Compares the model's current state with the state recorded when it was added, so a
        // setter called between addTo and bind is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NfcCardItemModel id(long id) {
        // Only narrows the return type, so a chain of setters keeps this subclass type.
        super.id(id);
        return this;
    }

    @Override
    public NfcCardItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public NfcCardItemModel key(String key) {
        // onMutation runs before the field is written, so Epoxy can reject the change on a model
        // already added to a controller without the field being altered.
        onMutation();
        this.keyword = key;
        return this;
    }

    public NfcCardItemModel listener(ModelClickListener<NfcCardModel> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    public NfcCardItemModel nfcManageResult(NfcCard nfcManageResult) {
        onMutation();
        this.card = nfcManageResult;
        return this;
    }

    @Override
    public void unbind(NfcCardModel.Holder holder) {
        // The base unbind runs first, so the listener sees the holder after the base cleanup.
        super.unbind(holder);
        OnModelUnboundListener<NfcCardItemModel, NfcCardModel.Holder> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time for the pre-bind and post-bind checks; it runs
        // after super.addTo so the model is already registered.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NfcCardItemModel)) {
            return false;
        }
        // The base model's own comparison runs first, and the checks below add this model's
        // fields.
        if (!super.equals(o)) {
            return false;
        }
        NfcCardItemModel that = (NfcCardItemModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Cards are compared with their own equals, and two null cards count as equal.
        if (card != null ? !card.equals(that.card) : that.card != null) {
            return false;
        }
        // Replacing one click listener with another does not make two models unequal, so a new
        // lambda on each rebuild does not force a rebind.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutRes.uum_nfc_manager_card_item;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, and the card and keyword add their hashes, so
        // models that equals treats as equal get the same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (card != null ? card.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels use the setter names, not the field names.
        return "NfcCardModel_{nfcManageResult=" + card + ", listener=" + clickListener + ", key=" + keyword + "}" + super.toString();
    }
}
