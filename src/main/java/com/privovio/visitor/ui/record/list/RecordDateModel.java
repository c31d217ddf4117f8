/*
 * Describes one date header row in an Epoxy list. It holds a date string, inflates the
 * visitor_item_date_header layout and gives the base class a fresh DateHeaderHolder. A controller
 * sets the id and date through the fluent builder methods and then adds the model. Each setter
 * calls onMutation first, so Epoxy can refuse edits made after that point. addTo saves the model's
 * hash and the bind hooks check it again, so equals and hashCode decide what counts as a change;
 * they are built from the date and from whether each listener is set.
 */
package com.privovio.visitor.ui.record.list;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.visitor.R;

public class RecordDateModel extends DateHeaderModel
        implements GeneratedModel<DateHeaderModel.DateHeaderHolder>, RecordDateModelBuilder {
    /**
     * The four listener fields are optional callbacks. equals and hashCode look only at whether
     * each one is null, not at which listener it holds.
     */
    private OnModelBoundListener<RecordDateModel, DateHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecordDateModel, DateHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RecordDateModel, DateHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RecordDateModel, DateHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public RecordDateModel() {
    }

    @Override
    protected DateHeaderHolder createNewHolder() {
        return new DateHeaderHolder();
    }

    @Override
    public void handlePostBind(DateHeaderHolder object, int position) {
        OnModelBoundListener<RecordDateModel, DateHeaderHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener
                    .onModelBound(this, object
                            , position);
        }
        // This check runs after the bound listener, so a listener that changes the model during
        // bind makes it fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DateHeaderHolder object, int position) {
        // This check runs before the view is bound and catches edits made between addTo and
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public RecordDateModel setId(long id) {
        // Calls super.id rather than id, because id(long) below forwards here and calling it would
        // recurse without end.
        super.id(id);
        return this;
    }

    @Override
    public RecordDateModel id(long id) {
        setId(id);
        return this;
    }

    public RecordDateModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(DateHeaderHolder object) {
        super.unbind(object);
        OnModelUnboundListener<RecordDateModel, DateHeaderHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener
                    .onModelUnbound(this, object);
        }
    }

    @Override
    public RecordDateModel id(CharSequence id) {
        setIdText(id);
        return this;
    }

    public RecordDateModel setDate(String date) {
        // Must run before the field is written, so Epoxy can refuse the change once the model has
        // been added to a controller.
        onMutation();
        this.date = date;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saves the model's current hash right after adding it; the later validate calls compare
        // against this value.
        addWithDebugValidation(controller);
    }

    @Override
    public RecordDateModelBuilder date(String date) {
        setDate(date);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecordDateModel)) return false;
        if (!super.equals(o)) return false;

        RecordDateModel that = (RecordDateModel) o;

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
        // The date test is null-safe: two null dates match, but a null date and a non-null date do
        // not.
        return date != null ? date.equals(that.date) : that.date == null;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.visitor_item_date_header;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds 1 or 0 for a present listener, matching equals,
        // which compares only presence. With every listener null and a null date, all five steps
        // add 0, leaving super.hashCode() times 31 to the fifth power, wrapped on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecordDateModel_{" +
                "date=" + date +
                "}" + super.toString();
    }
}
