/*
 * Binds an ErrorStatusView, built in code to fill its parent, from a message and a click listener,
 * following the pattern of Epoxy's generated models. Setters store values and call onMutation. The
 * one-argument bind pushes all values to the view, while the two-argument bind compares with the
 * previous model and sets only what differs. equals and hashCode drive Epoxy's diffing and look at
 * listeners only by presence. addTo and the pre- and post-bind hooks check that the model did not
 * change after it was added.
 */
package com.privovio.library.epoxy.status;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Epoxy model for ErrorStatusView.
 */

@SuppressWarnings({"unused", "rawtypes"})
public class ErrorStatusViewModel extends EpoxyModel<ErrorStatusView>
        implements GeneratedModel<ErrorStatusView>, ErrorStatusModelBuilder {

    // Each of these counts only as null or not null in equals and hashCode.
    private OnModelBoundListener<ErrorStatusViewModel, ErrorStatusView> modelBoundListener;
    private OnModelUnboundListener<ErrorStatusViewModel, ErrorStatusView> modelUnboundListener;
    private OnModelVisibilityChangedListener<ErrorStatusViewModel, ErrorStatusView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ErrorStatusViewModel, ErrorStatusView> visibilityStateChangedListener;

    /**
     * Tracks which of the alternative properties (resource or text) have been set.
     */
    private final BitSet fieldFlags = new BitSet(3);

    /**
     * Here we store the current values for the fields that the model layout needs
     */
    private int errorRes = 0;

    // Used when fieldFlags bit 1 is set, and also as the fallback when neither bit is set, so a
    // model with no text set passes null.
    private String errorText = null;

    private View.OnClickListener clickListener = null;

    // Pushes every property; used for a fresh view or when the previous model was of another
    // class.
    @Override
    public void bind(ErrorStatusView view) {
        super.bind(view);

        view.setClickListener(clickListener);

        // Bit 0 selects the resource id and bit 1 the text; with neither set, errorText is passed
        // as it stands.
        if (fieldFlags.get(0)) {
            view.setMessage(errorRes);
        } else if (fieldFlags.get(1)) {
            view.setMessage(errorText);
        } else {
            view.setMessage(errorText);
        }
    }

    // With a previous model of the same class, only changed properties reach the view; any other
    // previous model falls back to the full bind.
    @Override
    public void bind(ErrorStatusView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof ErrorStatusViewModel)) {
            bind(view);
            return;
        }

        ErrorStatusViewModel that = (ErrorStatusViewModel) previousModel;
        super.bind(view);

        // Only a change in whether a listener is present reapplies it, which is the same test
        // equals uses.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }

        if (fieldFlags.get(0)) {
            if (errorRes != that.errorRes) {
                view.setMessage(errorRes);
            }
        } else if (fieldFlags.get(1)) {
            // Resends when the old model did not use text or held a different string: old "A" and
            // new "A" skips the call, while old "A" and new "B" sends "B".
            if (!that.fieldFlags.get(1)
                    || ((errorText != null ? !errorText.equals(that.errorText) : that.errorText != null))) {
                view.setMessage(errorText);
            }
        } else {
            // Neither alternative is set now: the message is reset to errorText only if the old
            // model had chosen one.
            if (that.fieldFlags.get(0) || that.fieldFlags.get(1)) {
                view.setMessage(errorText);
            }
        }
    }

    // Created in code with MATCH_PARENT width and height, so the status view fills its parent.
    @Override
    protected ErrorStatusView buildView(ViewGroup parent) {
        ErrorStatusView view = new ErrorStatusView(parent.getContext());
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public ErrorStatusViewModel setClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    // Selects the text alternative: bit 1 on, bit 0 off and errorRes back to 0, so equals and
    // hashCode stop seeing a resource; onMutation runs before the new text is stored.
    public ErrorStatusViewModel setErrorText(String errorText) {
        this.fieldFlags.set(1);
        this.fieldFlags.clear(0);
        this.errorRes = 0;
        this.onMutation();
        this.errorText = errorText;
        return this;
    }

    // Runs the bound listener, then checks that binding left the model unchanged, and calls
    // bindRetry on the view last.
    @Override
    public void handlePostBind(ErrorStatusView view, int position) {
        OnModelBoundListener<ErrorStatusViewModel, ErrorStatusView> listener = this.modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.bindRetry();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, ErrorStatusView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ErrorStatusViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public ErrorStatusViewModel setCharSequenceId(CharSequence key) {
        super.id(key);
        return this;
    }

    public ErrorStatusViewModel setIds(Number... identifiers) {
        super.id(identifiers);
        return this;
    }

    public ErrorStatusViewModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ErrorStatusView view) {
        super.unbind(view);
        OnModelUnboundListener<ErrorStatusViewModel, ErrorStatusView> listener = this.modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setClickListener(null);
    }

    // Besides adding the model, records its state so the pre- and post-bind checks can detect
    // later changes.
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public ErrorStatusViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        this.setSpanSizeOverride(spanSizeOverride);
        return this;
    }

    // Beyond Epoxy's base equality, compares the message fields by value and each listener only by
    // presence; two models that differ only in which non-null click listener they hold are equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorStatusViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ErrorStatusViewModel that = (ErrorStatusViewModel) o;

        if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (errorRes != that.errorRes) {
            return false;
        }
        if (errorText != null ? !errorText.equals(that.errorText) : that.errorText != null) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public ErrorStatusModelBuilder clickListener(View.OnClickListener clickListener) {
        this.setClickListener(clickListener);
        return this;
    }

    // Array form of the interface's varargs ids, forwarding to setIds and then to Epoxy's
    // multi-part id.
    @Override
    public ErrorStatusModelBuilder ids(Number[] identifiers) {
        this.setIds(identifiers);
        return this;
    }

    // Always throws, since the view comes from buildView rather than a layout resource.
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    // Matches equals: each listener adds 1 if present and 0 if absent, and each message field adds
    // its value, so errorRes 0 and null text each add 0 at their step.
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + errorRes;
        result = 31 * result + (errorText != null ? errorText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public ErrorStatusModelBuilder errorText(String errorText) {
        this.setErrorText(errorText);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        this.setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        this.setCharSequenceId(key);
        return this;
    }

    @Override
    public String toString() {
        return "ErrorStatusViewModel_{"
                + "error_Int=" + errorRes
                + ", error_String=" + errorText
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString();
    }

    // Always takes the full row: in a grid of 3 spans it returns 3.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
