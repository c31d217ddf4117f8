/*
 * Describes one visitor record row in an Epoxy list. It holds a Record, inflates the
 * visitor_item_record layout and gives the base class a fresh RecordItemHolder. A controller sets
 * the id and record through the fluent builder methods and then adds the model; each setter calls
 * onMutation first, so Epoxy can refuse later edits. addTo saves the hash and the bind hooks check
 * it again, so equals and hashCode, built from the record and from whether each listener is set,
 * decide what Epoxy sees as a change.
 */
package com.privovio.visitor.ui.record.list;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.visitor.Record;
import com.privovio.visitor.R;

public class RecordModel extends RecordItemModel
        implements GeneratedModel<RecordItemModel.RecordItemHolder>, RecordModelBuilder {
    /**
     * Optional callbacks for bind, unbind and visibility events. Only whether each one is null
     * takes part in equals and hashCode.
     */
    private OnModelBoundListener<RecordModel, RecordItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecordModel, RecordItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RecordModel, RecordItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RecordModel, RecordItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public RecordModel() {
    }

    @Override
    protected RecordItemHolder createNewHolder() {
        return new RecordItemHolder();
    }

    @Override
    public void handlePostBind(RecordItemHolder object, int position) {
        OnModelBoundListener<RecordModel, RecordItemHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener
                    .onModelBound(this, object
                            , position);
        }
        // This check runs after the bound listener, so any change the listener makes to this model
        // during binding is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RecordItemHolder object, int position) {
        // This check fires before the view is bound, catching edits made between addTo and
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public RecordModel setId(long id) {
        // Goes to super.id directly, because id(long) forwards here and calling id again would
        // loop forever.
        super.id(id);
        return this;
    }

    @Override
    public RecordModel id(long id) {
        setId(id);
        return this;
    }

    public RecordModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(RecordItemHolder object) {
        // Base unbinding finishes before the unbound listener is told.
        super.unbind(object);
        OnModelUnboundListener<RecordModel, RecordItemHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener
                    .onModelUnbound(this, object);
        }
    }

    @Override
    public RecordModel id(CharSequence id) {
        setIdText(id);
        return this;
    }

    public RecordModel setRecord(Record record) {
        // Called before the write so that, once the model sits in a controller, Epoxy can reject
        // the change rather than let the model drift from its stored hash.
        onMutation();
        this.record = record;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public RecordModelBuilder record(Record record) {
        setRecord(record);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecordModel)) return false;
        if (!super.equals(o)) return false;

        RecordModel that = (RecordModel) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // Record is compared with its own equals, so any field Epoxy should treat as a change must
        // take part in Record.equals and Record.hashCode.
        return record != null ? record.equals(that.record) : that.record == null;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.visitor_item_record;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 or 0 per listener to mirror equals. For example, with only the bound listener
        // set, this step gives 31 times super.hashCode() plus 1, before the next three listener
        // steps run.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (record != null ? record.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecordModel_{" +
                "record=" + record +
                "}" + super.toString();
    }
}
