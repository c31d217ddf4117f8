/*
 * Epoxy model that shows an AVIndicatorLoadingView filling its parent and spanning every column of
 * a grid. The view is created in code by buildView, so getDefaultLayout throws and must not be
 * reached. Around each bind, Epoxy calls handlePreBind, then bind, then handlePostBind, and the
 * model's state is validated before and after the bind. unbind notifies an unbound listener. The
 * model carries no view attributes, so equality and hash depend only on the base model and on
 * which listener fields are set. It implements IndicatorLoadingModelBuilder, whose methods forward
 * to fluent setters that return this concrete type.
 */
package com.privovio.basebusiness.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class AVIndicatorLoadingViewModel extends EpoxyModel<AVIndicatorLoadingView> implements GeneratedModel<AVIndicatorLoadingView>, IndicatorLoadingModelBuilder {
    /**
     * Listener fields are only read in this class: equals and hashCode check whether each is set,
     * and the bound and unbound ones are invoked in handlePostBind and unbind.
     */
    private OnModelBoundListener<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> boundListener;
    private OnModelUnboundListener<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> visibilityListener;
    private OnModelVisibilityChangedListener<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> visibilityStateListener;
    private OnModelVisibilityStateChangedListener<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> unbindListener;

    @Override
    public void bind(AVIndicatorLoadingView object) {
        super.bind(object);
    }

    @Override
    public void bind(AVIndicatorLoadingView object, EpoxyModel<?> other) {
        // Epoxy calls this when it rebinds a view that had a previous model; with no attributes to
        // diff, both branches end in the same plain bind.
        if (!(other instanceof AVIndicatorLoadingViewModel)) {
            bind(object);
            return;
        }
        AVIndicatorLoadingViewModel that = (AVIndicatorLoadingViewModel) other;
        super.bind(object);
    }

    @Override
    protected AVIndicatorLoadingView buildView(ViewGroup parent) {
        AVIndicatorLoadingView view = new AVIndicatorLoadingView(parent.getContext());
        // MATCH_PARENT in both directions makes the indicator fill its item slot, since no layout
        // resource supplies params.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(AVIndicatorLoadingView object, int position) {
        // Read into a local once, so the call uses the same listener that passed the null check.
        OnModelBoundListener<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Runs after the listener, so a listener that mutates the model during the bind is
        // reported for this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AVIndicatorLoadingView object, int position) {
        // Catches changes made after the model was added to the controller but before it is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IndicatorLoadingModelBuilder withIds(Number[] ids) {
        // Interface methods forward to the concrete versions, which return
        // AVIndicatorLoadingViewModel so chaining keeps the full type.
        return withIds2(ids);
    }

    @Override
    public IndicatorLoadingModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        return withSpanSize2(callback);
    }

    public AVIndicatorLoadingViewModel withIds2(Number... ids) {
        super.id(ids);
        return this;
    }

    public AVIndicatorLoadingViewModel withSpanSize2(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public AVIndicatorLoadingViewModel withId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the model id from the given text through the base id(CharSequence); the
     * id(CharSequence) override below also ends here.
     */
    public AVIndicatorLoadingViewModel withText(CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public void unbind(AVIndicatorLoadingView object) {
        super.unbind(object);
        // The base unbind runs first, then the listener held in visibilityListener is told the
        // view was released.
        OnModelUnboundListener<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Each add goes through the base addTo and then through Epoxy's debug-validation path.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AVIndicatorLoadingViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AVIndicatorLoadingViewModel that = (AVIndicatorLoadingViewModel) o;
        // Listeners count only by presence, so two models holding different listener instances
        // still compare equal, and Epoxy may treat them as unchanged.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set and 0 if not, folded in with the usual
        // multiply-by-31 step.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AVIndicatorLoadingViewModel_{}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count gives the item a full row; with 3 columns it takes all 3,
        // whatever its position.
        return spanCount;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes the base id setter through withId, so both paths set the id the same way.
        return withId(id);
    }

    @Override
    public EpoxyModel id(CharSequence text) {
        return withText(text);
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
