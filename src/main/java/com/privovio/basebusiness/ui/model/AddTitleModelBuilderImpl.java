/*
 * Builds an Epoxy title row on SimpleTextItem, inflating uum_add_title_item. The only content this
 * class sets is a string resource id, which titleRes forwards to setTitleRes3. That setter calls
 * onMutation before the base setTitleRes, so Epoxy can reject changes once the model is in a
 * controller. addTo records the model's hash, and the pre- and post-bind hooks compare against it.
 * equals and hashCode compare listeners by presence, and getTitleRes and getText by value.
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

public class AddTitleModelBuilderImpl extends SimpleTextItem implements GeneratedModel<SimpleTextItem.SimpleTextItemHolder>, AddTitleModelBuilder {
    /**
     * These four listeners take part in equals and hashCode only as null or non-null.
     */
    private OnModelVisibilityStateChangedListener<AddTitleModelBuilderImpl, SimpleTextItemHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<AddTitleModelBuilderImpl, SimpleTextItemHolder> visibilityChangedListener;
    private OnModelBoundListener<AddTitleModelBuilderImpl, SimpleTextItemHolder> bindListener;
    private OnModelUnboundListener<AddTitleModelBuilderImpl, SimpleTextItemHolder> unbindListener;

    @Override
    protected SimpleTextItemHolder createNewHolder() {
        return new SimpleTextItemHolder();
    }


    /**
     * Notifies bindListener if set, then checks the hash against the addTo baseline, so any
     * mutation made during bind is reported.
     */
    @Override
    public void handlePostBind(SimpleTextItemHolder object, int position) {
        OnModelBoundListener<AddTitleModelBuilderImpl, SimpleTextItemHolder> listener = bindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Reports changes made after addTo but before the row is bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SimpleTextItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Goes to super.id so the id(long) override below, which calls this method, does not recurse.
     */
    public AddTitleModelBuilderImpl setIdNumber(long id) {
        super.id(id);
        return this;
    }

    /**
     * idText and id(CharSequence) both end here, setting the model's Epoxy id from a string.
     */
    public AddTitleModelBuilderImpl setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    /**
     * The interface's spanSizeOverride forwards here; the base class stores the callback that
     * picks how many grid spans the row takes.
     */
    public AddTitleModelBuilderImpl setSpanSizeOverride(
            com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * onMutation runs before the base setter, so a change to a model already in a controller is
     * caught before the title resource moves.
     */
    public AddTitleModelBuilderImpl setTitleRes3(int titleRes) {
        onMutation();
        super.setTitleRes(titleRes);
        return this;
    }

    /**
     * Base unbind runs first, then unbindListener is told.
     */
    @Override
    public void unbind(SimpleTextItemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<AddTitleModelBuilderImpl, SimpleTextItemHolder> listener = unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public AddTitleModelBuilder idText(CharSequence id) {
        setIdText(id);
        return this;
    }

    /**
     * Adds the model, then records its hash as the baseline for both bind checks.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Compares the title resource as an int and getText null-safely. Models with the same resource
     * but different getText results are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddTitleModelBuilderImpl)) return false;
        if (!super.equals(o)) return false;
        AddTitleModelBuilderImpl that = (AddTitleModelBuilderImpl) o;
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
        if (getTitleRes() != that.getTitleRes()) {
            return false;
        }
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.uum_add_title_item;
    }

    /**
     * Example: with a base hash of 0 and no listeners, the four listener steps leave 0. A title
     * resource R then gives R, and a null text gives 31*R.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + getTitleRes();
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        return result;
    }
    /**
     * Returns the concrete type, narrowing the interface's return, and forwards to
     * setSpanSizeOverride.
     */
    @Override
    public AddTitleModelBuilderImpl spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        setSpanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Routes through setIdNumber so the call reaches super.id.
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
    }

    /**
     * Prints the title resource and getText, followed by the base class's string.
     */
    @Override
    public String toString() {
        return "AddTitleModel_{" +
                "titleRes=" + getTitleRes() +
                ", title=" + getText() +
                "}" + super.toString();
    }

    /**
     * Interface entry for the title resource; the mutation check happens in setTitleRes3.
     */
    @Override
    public AddTitleModelBuilder titleRes(int titleRes) {
        setTitleRes3(titleRes);
        return this;
    }}
