package com.privovio.basebusiness.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;

/**
 * Epoxy model for a full-size loading indicator; it has no bindable properties, only optional
 * listeners.
 */
public class AVIndicatorLoadingViewModel extends EpoxyModel<AVIndicatorLoadingView> implements GeneratedModel<AVIndicatorLoadingView>, IndicatorLoadingModelBuilder {
    private l0<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> boundListener;
    private p0<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> visibilityListener;
    private r0<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> visibilityStateListener;
    private q0<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> unbindListener;

    @Override
    public void d6(AVIndicatorLoadingView object) {
        super.d6(object);
    }

    @Override
    public void e6(AVIndicatorLoadingView object, EpoxyModel<?> other) {
        // With a previous model of another type there is nothing to diff, so a full bind is done.
        if (!(other instanceof AVIndicatorLoadingViewModel)) {
            d6(object);
            return;
        }
        AVIndicatorLoadingViewModel that = (AVIndicatorLoadingViewModel) other;
        // Both models carry no properties, so a diffed bind is the same as a plain bind.
        super.d6(object);
    }

    @Override
    protected AVIndicatorLoadingView g6(ViewGroup parent) {
        AVIndicatorLoadingView view = new AVIndicatorLoadingView(parent.getContext());
        // Fills the parent in both directions, since the view is built in code and not inflated
        // from a layout.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    protected int h6() {
        // The view comes from g6, so no layout resource id exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void D1(AVIndicatorLoadingView object, int position) {
        l0<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        // Runs after the bound listener so a change the listener makes to this model is caught.
        B6("The model was changed during the bind call.", position);
    }

    @Override
    public void N5(EpoxyViewHolder holder, AVIndicatorLoadingView object, int position) {
        // Catches changes made after the model was added to the controller but before binding.
        B6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IndicatorLoadingModelBuilder withIds(Number[] ids) {
        // Interface methods delegate to the typed variants so callers can chain on either type.
        return withIds2(ids);
    }

    @Override
    public IndicatorLoadingModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        return withSpanSize2(callback);
    }

    public AVIndicatorLoadingViewModel withIds2(Number... ids) {
        super.q6(ids);
        return this;
    }

    public AVIndicatorLoadingViewModel withSpanSize2(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.z6(callback);
        return this;
    }

    public AVIndicatorLoadingViewModel withId(long id) {
        super.o6(id);
        return this;
    }

    public AVIndicatorLoadingViewModel withText(CharSequence text) {
        super.p6(text);
        return this;
    }

    @Override
    public void A6(AVIndicatorLoadingView object) {
        super.A6(object);
        p0<AVIndicatorLoadingViewModel, AVIndicatorLoadingView> visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.a(this, object);
        }
    }

    @Override
    public void b6(EpoxyController controller) {
        super.b6(controller);
        c6(controller);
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
        // Mixes in the same null flags as equals so equal models hash alike.
        int result = super.hashCode();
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
    public int k6(int spanCount, int position, int itemCount) {
        // Always spans the full row, whatever the column count.
        return spanCount;
    }

    @Override
    public EpoxyModel o6(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel p6(CharSequence text) {
        return withText(text);
    }

    @Override
    protected int l6() {
        return 0;
    }
}
