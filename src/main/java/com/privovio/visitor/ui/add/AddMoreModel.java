/*
 * Epoxy model for a list row shown by VisitorAddMoreView whose only data is an add-click callback.
 * setAddClick calls onMutation and then stores the callback. bind pushes it to the view. The
 * two-argument bind pushes it only when its presence differs from the previously bound model, and
 * unbind clears it. equals and hashCode look only at whether each listener and the callback is
 * set. Ids and span overrides go straight to the Epoxy base class. addTo and the pre- and
 * post-bind hooks check that the model was not changed after being added.
 */
package com.privovio.visitor.ui.add;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.visitor.LayoutRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddMoreModel extends EpoxyModel<VisitorAddMoreView>
        implements GeneratedModel<VisitorAddMoreView>, ItemModelBuilder {
    /**
     * Bind, unbind and visibility listeners. Only whether each is set enters equals and hashCode,
     * and only the bind and unbind ones are called in this class.
     */
    private OnModelBoundListener<AddMoreModel, VisitorAddMoreView> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AddMoreModel, VisitorAddMoreView> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AddMoreModel, VisitorAddMoreView> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AddMoreModel, VisitorAddMoreView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Callback handed to the view. Null means no callback, and unbind also resets the view's
     * callback to null.
     */
    private Function0<Unit> addClick = null;

    /**
     * onMutation() runs before the field changes. Every setter in this class keeps that order.
     */
    public AddMoreModel setAddClick(Function0<Unit> function0){
        onMutation();
        this.addClick = function0;
        return this;
    }

    @Override
    public void bind(VisitorAddMoreView view) {
        super.bind(view);
        view.setAddClick(addClick);
    }

    @Override
    public void bind(VisitorAddMoreView view, EpoxyModel tEpoxyModel) {
        // A previous model of another type gives nothing to compare, so a full bind runs.
        if (!(tEpoxyModel instanceof AddMoreModel)) {
            bind(view);
            return;
        }
        AddMoreModel that = (AddMoreModel) tEpoxyModel;
        super.bind(view);
        // The callback is compared by presence only, the same test equals uses, so it is pushed
        // only when one model has a callback and the other does not.
        if ((addClick == null) != (that.addClick == null)) {
            view.setAddClick(addClick);
        }
    }

    @Override
    public void handlePostBind(VisitorAddMoreView visitor_add_view_holder, int position) {
        // The bind listener runs first with the adapter position. The check after it reports any
        // change made to the model during bind, including one made by the listener.
        OnModelBoundListener listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, visitor_add_view_holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, VisitorAddMoreView visitor_add_view_holder, int position) {
        // Runs before binding and checks that nothing changed the model between addTo and this
        // bind at the given position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public AddMoreModel setId(long id) {
        // This must call super.id. The id override below calls setId, so calling id here would
        // recurse without end.
        super.id(id);
        return this;
    }

    public AddMoreModel setStringId(CharSequence stringId) {
        super.id(stringId);
        return this;
    }

    public AddMoreModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always takes the whole row: in a grid of 3 spans this returns 3, so the row
        // holds this item alone.
        return totalSpanCount;
    }

    @Override
    public void unbind(VisitorAddMoreView visitor_add_view_holder) {
        super.unbind(visitor_add_view_holder);
        // The unbind listener still gets the view while its callback is set; the callback is
        // cleared only afterwards.
        OnModelUnboundListener listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, visitor_add_view_holder);
        }

        // Clearing the callback stops a recycled view from running this model's action after
        // another model takes the view.
        visitor_add_view_holder.setAddClick((Function0) null);
    }

    public ItemModelBuilder setIdText(CharSequence id) {
        setStringId(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Debug validation runs after the base add, so the state recorded is the model as it was
        // when added; both bind hooks compare against it.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public AddMoreModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        setSpanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AddMoreModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            AddMoreModel that = (AddMoreModel) o;
            // Listeners are compared only by whether they are set, not by identity or equals.
            if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                return (this.addClick == null) == (that.addClick == null);
            }
        }
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutRes.visitor_add_more_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds 1 for a set field or 0 for an unset one. For
        // example, a base hash of 7 with only addClick set gives 7*31^5+1 = 200404058.
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.addClick == null ? 0 : 1);
        return result;
    }

    @Override
    public ItemModelBuilder setDeleteClick(Function0 deleteClick) {
        // Stores the given callback as addClick through setAddClick, so onMutation runs and the
        // view later receives it as its add click.
        setAddClick(deleteClick);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes through setId, which calls super.id, and returns the base type this override
        // declares.
        setId(id);
        return this;
    }

    @Override
    public AddMoreModel id(CharSequence id) {
        setStringId(id);
        return this;
    }

    @Override
    public String toString() {
        // Only the class label and the base description are printed; addClick is left out.
        return "VisitorAddMoreViewModel_{}" + super.toString();
    }
}
