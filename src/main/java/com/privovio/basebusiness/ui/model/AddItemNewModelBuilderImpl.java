/*
 * Builds and binds an Epoxy row for adding an item, inflating uum_add_item_new. Each interface
 * setter forwards to a concrete setter. Those setters call onMutation before writing a field, so
 * Epoxy can reject a change once the model is in a controller. addTo records the model's hash, and
 * handlePreBind and handlePostBind compare against that baseline. equals and hashCode decide
 * whether Epoxy rebinds. They compare the four lifecycle listeners by presence only and the
 * content fields by value.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.R;
import com.privovio.library.ui.base.ModelClickListener;

public class AddItemNewModelBuilderImpl extends AddItemNewModel implements GeneratedModel<AddItemNewModel.Holder>, AddItemNewModelBuilder {
    /**
     * These four listeners count in equals and hashCode only by whether they are null. Swapping
     * one non-null listener for another is not seen as a change.
     */
    private OnModelBoundListener<AddItemNewModelBuilderImpl, Holder> bindListener;
    private OnModelUnboundListener<AddItemNewModelBuilderImpl, Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<AddItemNewModelBuilderImpl, Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<AddItemNewModelBuilderImpl, Holder> visibilityChangedListener;

    /**
     * Delegates to setShowDivider2, so the mutation check and the write to showDivider happen in
     * one setter.
     */
    @Override
    public AddItemNewModelBuilder setShowDivider(boolean showDivider) {
        setShowDivider2(showDivider);
        return this;
    }

    /**
     * Writes the hint string into content, and setHint forwards here. onMutation runs first, so a
     * change to a model already added to a controller is caught before the field moves.
     */
    public AddItemNewModelBuilderImpl setContent(String content) {
        onMutation();
        this.content = content;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * After bind, tells bindListener if one is set. It then checks the hash against the value
     * recorded in addTo, so a listener that mutates the model trips this check.
     */
    @Override
    public void handlePostBind(Holder object, int position) {
        OnModelBoundListener<AddItemNewModelBuilderImpl, Holder> listener = bindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Catches changes made between addTo and bind, such as a setter called on a model already
     * handed to the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls super.id directly. The id(long) override below routes here, so going through super
     * keeps that call from recursing.
     */
    public AddItemNewModelBuilderImpl setIdNumber(long id) {
        super.id(id);
        return this;
    }

    /**
     * setSequence and id(CharSequence) both land here, so a sequence string becomes the model's
     * Epoxy id.
     */
    public AddItemNewModelBuilderImpl setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    /**
     * Unlike the lifecycle listeners, this listener is compared with equals. Whether a new
     * instance counts as a change depends on that object's equals.
     */
    public AddItemNewModelBuilderImpl setListener4(ModelClickListener<AddItemNewModel> listener) {
        onMutation();
        this.itemClickListener = listener;
        return this;
    }

    public AddItemNewModelBuilderImpl setShowDivider2(boolean showDivider2) {
        onMutation();
        this.showDivider = showDivider2;
        return this;
    }

    public AddItemNewModelBuilderImpl setSpanSizeOverride2(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Writes the row text into value, and setText forwards here.
     */
    public AddItemNewModelBuilderImpl setText5(String value) {
        onMutation();
        this.value = value;
        return this;
    }

    /**
     * Runs the base unbind first and only then notifies unbindListener.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<AddItemNewModelBuilderImpl, Holder> listener = unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }@Override
    public AddItemNewModelBuilder setText(String value) {
        setText5(value);
        return this;
    }

    @Override
    public AddItemNewModelBuilder setSequence(CharSequence sequence) {
        setIdText(sequence);
        return this;
    }@Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    @Override
    public AddItemNewModelBuilder setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        setSpanSizeOverride2(spanSizeOverride);
        return this;
    }

    /**
     * Checks type and base fields first, then listener presence, then itemClickListener, value,
     * height, showDivider and content by value. Two null strings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddItemNewModelBuilderImpl)) return false;
        if (!super.equals(o)) return false;
        AddItemNewModelBuilderImpl that = (AddItemNewModelBuilderImpl) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        if (showDivider != that.showDivider) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.uum_add_item_new;
    }

    /**
     * Mirrors equals field by field, so equal models hash alike. Example: toggling showDivider
     * shifts that step by 1, and the following content step multiplies by 31, so the final hash
     * moves by exactly 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + height;
        result = 31 * result + (showDivider ? 1 : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }

    @Override
    public AddItemNewModelBuilder setListener(ModelClickListener listener) {
        setListener4(listener);
        return this;
    }

    /**
     * Returns this model, and routes through setIdNumber to reach the base id setter.
     */
    @Override
    public EpoxyModel id(long id) {
        setIdNumber(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence idText) {
        setIdText(idText);
        return this;
    }@Override
    public AddItemNewModelBuilder setHint(String hint) {
        setContent(hint);
        return this;
    }

    /**
     * Labels listener and text stand for the fields itemClickListener and value. The base class's
     * string is appended after the closing brace.
     */
    @Override
    public String toString() {
        return "AddItemNewModel_{" +
                "listener=" + itemClickListener +
                ", text=" + value +
                ", height=" + height +
                ", showDivider=" + showDivider +
                ", content=" + content +
                "}" + super.toString();
    }}
