/*
 * Epoxy model for a selectable text row that holds a type string and a select function. The
 * TextModelBuilder methods delegate to *Value setters, which call onMutation and write the
 * inherited fields. addTo records the model's hash, and both bind hooks check that it is
 * unchanged. equals and hashCode compare the select function and the type, plus only whether each
 * of the four listener slots is set.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The interface methods return TextModelBuilder, so code holding that type can chain only type,
 * setCharSequenceId and setClickListener.
 */
public class IssueTypeModel extends SelectableTypeItem implements GeneratedModel<SelectableTypeItem.SelectableTypeHolder>, TextModelBuilder {
    /**
     * Compared only by null-ness in equals and hashCode. When set, it is called from
     * handlePostBind.
     */
    private OnModelBoundListener<IssueTypeModel, SelectableTypeHolder> bindListener;
    private OnModelVisibilityStateChangedListener<IssueTypeModel, SelectableTypeHolder> unbindListener;
    /**
     * Called from unbind after the superclass has released the holder.
     */
    private OnModelUnboundListener<IssueTypeModel, SelectableTypeHolder> boundListener;
    private OnModelVisibilityChangedListener<IssueTypeModel, SelectableTypeHolder> visibilityListener;

    public IssueTypeModel() {
    }

    protected SelectableTypeHolder createNewHolder() {
        return new SelectableTypeHolder();
    }

    public void handlePostBind(SelectableTypeHolder holder, int position) {
        OnModelBoundListener<IssueTypeModel, SelectableTypeHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }

        // The check runs after the listener, so a listener that changes the type or the select
        // function makes Epoxy throw when debug validation is on.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, SelectableTypeHolder holder, int position) {
        // A setter called between addTo and this bind changes the hash, and that fails here.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public IssueTypeModel setId(long id) {
        // Calls EpoxyModel's id directly, because this.id(long) delegates back to setId.
        super.id(id);
        return this;
    }

    public IssueTypeModel setCharSequenceIdValue(CharSequence charSequenceId) {
        super.id(charSequenceId);
        return this;
    }


    /**
     * Stores the function as selectListener, the field that equals and hashCode use. The fully
     * qualified return type names this same class.
     */
    public com.privovio.basebusiness.ui.model.IssueTypeModel setClickListenerValue(Function0<Unit> clickListener) {
        onMutation();
        selectListener = clickListener;
        return this;
    }

    public com.privovio.basebusiness.ui.model.IssueTypeModel setTypeValue(String type) {
        onMutation();
        // The this. prefix is needed because the parameter shadows the inherited field.
        this.type = type;
        return this;
    }


    public void unbind(SelectableTypeHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<IssueTypeModel, SelectableTypeHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    /**
     * Returns the builder type, which hides the concrete result of setTypeValue from the caller.
     */
    public com.privovio.basebusiness.ui.model.TextModelBuilder type(String type) {
        return this.setTypeValue(type);
    }

    public com.privovio.basebusiness.ui.model.TextModelBuilder setCharSequenceId(CharSequence id) {
        return this.setCharSequenceIdValue(id);
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo registers the model, and addWithDebugValidation then records the hash that
        // the bind hooks compare against.
        this.addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IssueTypeModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            IssueTypeModel that = (IssueTypeModel)o;
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else {
                // The select function is compared with equals, so a new function object that is
                // not equal to the old one marks the row as changed.
                if (this.selectListener != null) {
                    if (!this.selectListener.equals(that.selectListener)) {
                        return false;
                    }
                } else if (that.selectListener != null) {
                    return false;
                }

                // Two null types match; otherwise String equality decides, so "Bug" and "bug"
                // differ.
                return this.type != null ? this.type.equals(that.type) : that.type == null;
            }
        }
    }

    protected int getDefaultLayout() {
        // Layout resource used for this row unless another layout is given.
        return LayoutIds.uum_text_item;
    }

    public int hashCode() {
        // Folds the fields in with factor 31. Example: with super hash 0, no listeners, no select
        // function and type "a", every step stays 0 until the last, which gives 31*0 +
        // "a".hashCode() = 97.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.selectListener != null ? this.selectListener.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        return result;
    }

    public EpoxyModel id(long id) {
        return this.setId(id);
    }

    public EpoxyModel id(CharSequence charSequenceId) {
        // Routes to EpoxyModel's CharSequence id through setCharSequenceIdValue.
        return this.setCharSequenceIdValue(charSequenceId);
    }

    public com.privovio.basebusiness.ui.model.TextModelBuilder setClickListener(Function0<Unit> clickListener) {
        return this.setClickListenerValue(clickListener);
    }

    public String toString() {
        // Shows only the type before the superclass text.
        return "SimpleTextModel_{type=" + this.type + "}" + super.toString();
    }
}
