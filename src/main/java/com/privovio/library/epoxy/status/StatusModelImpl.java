/*
 * Binds an EmptyStatusView, built in code to fill its parent, from a message, an image, an extra
 * element and two click listeners, following the pattern of Epoxy's generated models. The message
 * and the extra each have a resource and a text alternative, and fieldFlags records which one was
 * set last: bits 0 and 1 for the message, 3 and 4 for the extra. Setters call onMutation. The
 * one-argument bind pushes everything, and the two-argument bind pushes only what differs from the
 * previous model. equals and hashCode feed Epoxy's diffing and compare listeners only by presence.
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
 * Epoxy model for EmptyStatusView.
 */

@SuppressWarnings({"unused", "rawtypes"})
public class StatusModelImpl extends EpoxyModel<EmptyStatusView>
        implements GeneratedModel<EmptyStatusView>, StatusModel {

    // Each listener slot matters only through the null checks in equals and hashCode.
    private OnModelBoundListener<StatusModelImpl, EmptyStatusView> modelBoundListener;
    private OnModelUnboundListener<StatusModelImpl, EmptyStatusView> modelUnboundListener;
    private OnModelVisibilityChangedListener<StatusModelImpl, EmptyStatusView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<StatusModelImpl, EmptyStatusView> visibilityStateChangedListener;

    /**
     * Tracks which of the alternative properties (resource or text) have been set.
     */
    private final BitSet fieldFlags = new BitSet(7);

    /**
     * Here we store the current values for the fields that the model layout needs
     */
    private int emptyRes = 0;

    // Passed on when bit 1 is set, and also when neither message bit is set, so a model with no
    // message set sends null.
    private String emptyText = null;

    // Sent on every full bind, and on a diffing bind only when it differs from the previous model;
    // 0 when never set.
    private int emptyImageRes = 0;

    private int extraRes = 0;

    // Read by the bit 4 branch and by the fallback branch; setExtraRes resets it to null.
    private String extraText = null;

    private View.OnClickListener clickListener = null;

    private View.OnClickListener extraClickListener = null;

    @Override
    public void bind(EmptyStatusView view) {
        super.bind(view);


        view.setImage(emptyImageRes);

        view.setClickListener(clickListener);
        view.setExtraListener(extraClickListener);

        // Extra first, then message; for each one the resource is used if its bit is set,
        // otherwise the text is passed, null included.
        if (fieldFlags.get(3)) {
            view.setExtra(extraRes);
        } else if (fieldFlags.get(4)) {
            view.setExtra(extraText);
        } else {
            view.setExtra(extraText);
        }

        if (fieldFlags.get(0)) {
            view.setMessage(emptyRes);
        } else if (fieldFlags.get(1)) {
            view.setMessage(emptyText);
        } else {
            view.setMessage(emptyText);
        }

    }

    // With a previous StatusModelImpl only changed properties reach the view; for any other model
    // class it falls back to a full bind.
    @Override
    public void bind(EmptyStatusView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof StatusModelImpl)) {
            bind(view);
            return;
        }

        StatusModelImpl that = (StatusModelImpl) previousModel;
        super.bind(view);

        // Compared by value, so a change from one image resource to another is applied, as is a
        // change to or from 0.
        if (emptyImageRes != that.emptyImageRes) {
            view.setImage(emptyImageRes);
        }

        // The main and extra listeners are set again only when their presence changes, which is
        // the same test equals uses.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }

        if ((extraClickListener == null) != (that.extraClickListener == null)) {
            view.setExtraListener(extraClickListener);
        }

        // Resource branch: resends only when the id differs, so equal old and new ids skip the
        // call.
        if (fieldFlags.get(3)) {
            if (extraRes != that.extraRes) {
                view.setExtra(extraRes);
            }
        } else if (fieldFlags.get(4)) {
            // Resends when the previous model used the resource or no alternative, or when its
            // text differs by equals, with null handled on both sides.
            if (!that.fieldFlags.get(4)
                    || ((extraText != null ? !extraText.equals(that.extraText) : that.extraText != null))) {
                view.setExtra(extraText);
            }
        } else {
            // Neither bit is set now: only a previous model that had chosen an alternative causes
            // a reset to extraText.
            if (that.fieldFlags.get(3) || that.fieldFlags.get(4)) {
                view.setExtra(extraText);
            }
        }

        if (fieldFlags.get(0)) {
            if (emptyRes != that.emptyRes) {
                view.setMessage(emptyRes);
            }
        } else if (fieldFlags.get(1)) {
            // Same rule as the extra text branch, applied to emptyText with bits 0 and 1.
            if (!that.fieldFlags.get(1)
                    || ((emptyText != null ? !emptyText.equals(that.emptyText) : that.emptyText != null))) {
                view.setMessage(emptyText);
            }
        } else {
            if (that.fieldFlags.get(0) || that.fieldFlags.get(1)) {
                view.setMessage(emptyText);
            }
        }
    }

    // Built in code with MATCH_PARENT in both directions, so the empty view covers its parent.
    @Override
    protected EmptyStatusView buildView(ViewGroup parent) {
        EmptyStatusView view = new EmptyStatusView(parent.getContext());
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public StatusModelImpl setClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }


    // Selects the resource alternative: bit 0 on, bit 1 off and emptyText cleared, so equals and
    // hashCode stop seeing the old text; a later setEmptyText reverses all three.
    public StatusModelImpl setEmptyRes(int emptyRes) {
        this.fieldFlags.set(0);
        this.fieldFlags.clear(1);
        this.emptyText = null;
        this.onMutation();
        this.emptyRes = emptyRes;
        return this;
    }


    // Selects the text alternative: sets bit 1, clears bit 0 and zeroes emptyRes, so whichever of
    // the two setters ran last decides what bind shows.
    public StatusModelImpl setEmptyText(String emptyText) {
        this.fieldFlags.set(1);
        this.fieldFlags.clear(0);
        this.emptyRes = 0;
        this.onMutation();
        this.emptyText = emptyText;
        return this;
    }

    // Not tracked in fieldFlags: the image has a single int value, 0 by default.
    public StatusModelImpl setEmptyImageRes(int imageResId) {
        this.onMutation();
        this.emptyImageRes = imageResId;
        return this;
    }

    @Override
    public StatusModel emptyImageRes(int emptyResId) {
        this.setEmptyImageRes(emptyResId);
        return this;
    }

    // Extra resource alternative, with bits 3 and 4 handled like the message's bits 0 and 1;
    // extraText goes back to null.
    public StatusModelImpl setExtraRes(int resId) {
        this.fieldFlags.set(3);
        this.fieldFlags.clear(4);
        this.extraText = null;
        this.onMutation();
        this.extraRes = resId;
        return this;
    }


    public StatusModelImpl setExtraClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.extraClickListener = clickListener;
        return this;
    }

    // Runs the bound listener, checks that binding did not change the model, then calls refresh on
    // the view last, after every property is set.
    @Override
    public void handlePostBind(EmptyStatusView view, int position) {
        OnModelBoundListener<StatusModelImpl, EmptyStatusView> listener = this.modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.refresh();
    }

    // Before binding, fails if the model changed after it was added to the controller.
    @Override
    public void handlePreBind(EpoxyViewHolder model, EmptyStatusView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public StatusModelImpl setId(long id) {
        super.id(id);
        return this;
    }

    public StatusModelImpl setCharSequenceId(CharSequence key) {
        super.id(key);
        return this;
    }

    public StatusModelImpl setIds(Number... identifiers) {
        super.id(identifiers);
        return this;
    }

    public StatusModelImpl setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public StatusModel extraClickListener(View.OnClickListener clickListener) {
        this.setExtraClickListener(clickListener);
        return this;
    }

    // Clears both click listeners from the view after the unbound listener runs, so a recycled
    // view keeps no handler from this model.
    @Override
    public void unbind(EmptyStatusView view) {
        super.unbind(view);
        OnModelUnboundListener<StatusModelImpl, EmptyStatusView> listener = this.modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setClickListener(null);
        view.setExtraListener(null);
    }

    @Override
    public StatusModel emptyText(String message) {
        this.setEmptyText(message);
        return this;
    }

    @Override
    public StatusModel emptyRes(int messageResId) {
        this.setEmptyRes(messageResId);
        return this;
    }

    // Also records the model's state for the pre- and post-bind checks.
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public StatusModel extraRes(int extraResId) {
        this.setExtraRes(extraResId);
        return this;
    }

    @Override
    public StatusModelImpl spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        this.setSpanSizeOverride(spanSizeOverride);
        return this;
    }

    // Two models are equal when their base fields and their message, image and extra values match,
    // and each listener is present in both or absent in both, whichever instance it is.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatusModelImpl)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        StatusModelImpl that = (StatusModelImpl) o;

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
        if (emptyRes != that.emptyRes) {
            return false;
        }
        if (emptyText != null ? !emptyText.equals(that.emptyText) : that.emptyText != null) {
            return false;
        }
        if (emptyImageRes != that.emptyImageRes) {
            return false;
        }
        if (extraRes != that.extraRes) {
            return false;
        }
        if (extraText != null ? !extraText.equals(that.extraText) : that.extraText != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return (extraClickListener == null) == (that.extraClickListener == null);
    }

    @Override
    public StatusModel clickListener(View.OnClickListener clickListener) {
        this.setClickListener(clickListener);
        return this;
    }

    // Array form of the interface's varargs ids, forwarding to setIds and then to Epoxy's
    // multi-part id.
    @Override
    public StatusModel ids(Number[] identifiers) {
        this.setIds(identifiers);
        return this;
    }

    // Always throws, since the view comes from buildView and never from a layout resource.
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    // Folds fields in the same order as equals, multiplying by 31 at each step; listeners add 1 or
    // 0, so a model with only clickListener set adds 1 at that step.
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + emptyRes;
        result = 31 * result + (emptyText != null ? emptyText.hashCode() : 0);
        result = 31 * result + emptyImageRes;
        result = 31 * result + extraRes;
        result = 31 * result + (extraText != null ? extraText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (extraClickListener != null ? 1 : 0);
        return result;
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

    // The labels in this text differ from the field names; for example, emptyRes prints as
    // empty_Int.
    @Override
    public String toString() {
        return "EmptyStatusViewModel_{"
                + "empty_Int=" + emptyRes
                + ", empty_String=" + emptyText
                + ", emptyImageResource_Int=" + emptyImageRes
                + ", extra_Int=" + extraRes
                + ", extra_String=" + extraText
                + ", clickListener_OnClickListener=" + clickListener
                + ", extraListener_OnClickListener=" + extraClickListener
                + "}"
                + super.toString();
    }

    // Always spans the full row: with 4 spans it returns 4, whatever the position.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

}
