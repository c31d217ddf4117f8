/*
 * Epoxy model for a full-width LoadingStatusView that is built in code and has no attributes of
 * its own, so binding defers to the base class and its only state is four optional listeners.
 * Epoxy calls handlePreBind, bind and then handlePostBind, with a hash check before and after
 * binding, so a model changed after addTo is reported. unbind notifies the unbound listener.
 * equals and hashCode see each listener only as present or absent, so swapping one listener for
 * another isn't counted as a change.
 */
package com.privovio.library.epoxy.status;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class LoadingStatusViewModel extends EpoxyModel<LoadingStatusView> implements GeneratedModel<LoadingStatusView>, LoadingStatusViewModelBuilder {
    /**
     * These four listener fields count in equals and hashCode only by whether each is null.
     */
    private OnModelBoundListener<LoadingStatusViewModel, LoadingStatusView> boundListener;
    private OnModelUnboundListener<LoadingStatusViewModel, LoadingStatusView> unboundListener;
    private OnModelVisibilityChangedListener<LoadingStatusViewModel, LoadingStatusView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<LoadingStatusViewModel, LoadingStatusView> visibilityStateChangedListener;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(LoadingStatusView view) {
        super.bind(view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(LoadingStatusView view, EpoxyModel previousModel) {
        // With a model of another type there is nothing to diff against, so the full bind runs;
        // instanceof is also false for null.
        if (!(previousModel instanceof LoadingStatusViewModel)) {
            bind(view);
            return;
        }
        LoadingStatusViewModel previous = (LoadingStatusViewModel) previousModel;
        super.bind(view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected LoadingStatusView buildView(ViewGroup parent) {
        LoadingStatusView view = new LoadingStatusView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return view;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(LoadingStatusView view, int position) {
        OnModelBoundListener<LoadingStatusViewModel, LoadingStatusView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // This runs after the bound listener, so a listener that mutates the model is caught and
        // reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder holder, LoadingStatusView view, int position) {
        // This fails if a setter changed the model between addTo and this bind, because Epoxy
        // diffed against the state recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public LoadingStatusViewModel setIdLong(long id) {
        // super.id is called rather than id, so the call doesn't re-enter the id(long) override,
        // which itself delegates here.
        super.id(id);
        return this;
    }

    public LoadingStatusViewModel setIdCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public LoadingStatusViewModel setIds(Number... numbers) {
        // Epoxy combines the numbers into a single id.
        super.id(numbers);
        return this;
    }

    public LoadingStatusViewModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(LoadingStatusView view) {
        super.unbind(view);
        OnModelUnboundListener<LoadingStatusViewModel, LoadingStatusView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation gives the controller a record of the model's state, which the
        // pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override // com.privovio.library.epoxy.status.LoadingStatusViewModelBuilder
    public LoadingStatusViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        setSpanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals compares Epoxy's own fields, such as the id, before any listener checks.
        if (!(obj instanceof LoadingStatusViewModel) || !super.equals(obj)) {
            return false;
        }
        LoadingStatusViewModel other = (LoadingStatusViewModel) obj;
        if ((this.boundListener == null) != (other.boundListener == null) || (this.unboundListener == null) != (other.unboundListener == null) || (this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
            return false;
        }
        return (this.visibilityStateChangedListener == null) == (other.visibilityStateChangedListener == null);
    }

    @Override // com.privovio.library.epoxy.status.LoadingStatusViewModelBuilder
    public LoadingStatusViewModelBuilder ids(Number[] numbers) {
        setIds(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        // Throwing makes any attempt to use a layout resource fail, because views come from
        // buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Each listener adds 1 if it is set. With all four null and a base hash h, the result is
        // h*31^4 = h*923521. Like equals, this looks only at nullness.
        return ((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long id) {
        setIdLong(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(CharSequence id) {
        setIdCharSequence(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // The braces are empty because the model holds no attributes; the base class appends its
        // own fields.
        return "LoadingStatusViewModel_{}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always takes the full row: in a 3-span grid it gets all 3 spans at any
        // position.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getViewType() {
        return 0;
    }
}
