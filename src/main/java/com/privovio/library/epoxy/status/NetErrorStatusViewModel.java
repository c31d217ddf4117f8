/*
 * Epoxy model for a full-width NetErrorStatusView that shows an error message, held either as an
 * int or as a String, plus an optional click listener. A BitSet picks the message form: bit 0
 * selects the int, bit 1 the String, and with neither bit set the String is used. The one-argument
 * bind pushes the listener and message; the two-argument bind compares with the previously bound
 * model and writes only what differs. handlePostBind calls bindRetry on the view after validation,
 * and unbind clears the view's click listener. equals and hashCode cover both message fields and
 * whether each listener is null.
 */
package com.privovio.library.epoxy.status;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import java.util.BitSet;

public class NetErrorStatusViewModel extends EpoxyModel<NetErrorStatusView> implements GeneratedModel<NetErrorStatusView>, NetErrorStatusViewModelBuilder {
    private OnModelBoundListener<NetErrorStatusViewModel, NetErrorStatusView> boundListener;
    private OnModelUnboundListener<NetErrorStatusViewModel, NetErrorStatusView> unboundListener;
    private OnModelVisibilityChangedListener<NetErrorStatusViewModel, NetErrorStatusView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<NetErrorStatusViewModel, NetErrorStatusView> visibilityStateChangedListener;
    /**
     * Sized for three bits, but only bits 0 and 1 are read here, to choose the message form.
     */
    private final BitSet shownFields = new BitSet(3);
    private int error = 0;
    private String error2 = null;
    /**
     * This is compared only by nullness in equals, hashCode and the diffing bind.
     */
    private View.OnClickListener clickListener2 = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(NetErrorStatusView dataBindingHolder) {
        super.bind(dataBindingHolder);
        // The listener is applied on every full bind, null included, so a reused view drops any
        // earlier handler.
        dataBindingHolder.setClickListener(this.clickListener2);
        // Bit 0 takes precedence over bit 1 when both are set.
        if (this.shownFields.get(0)) {
            dataBindingHolder.setMessage(this.error);
        } else if (this.shownFields.get(1)) {
            dataBindingHolder.setMessage(this.error2);
        } else {
            dataBindingHolder.setMessage(this.error2);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(NetErrorStatusView dataBindingHolder, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof NetErrorStatusViewModel)) {
            bind(dataBindingHolder);
            return;
        }
        NetErrorStatusViewModel netErrorStatusViewModel = (NetErrorStatusViewModel) epoxyModel;
        super.bind(dataBindingHolder);
        // The listener is reapplied only when one side is null and the other isn't; two different
        // non-null listeners leave the view's current one in place, which matches equals.
        if ((this.clickListener2 == null) != (netErrorStatusViewModel.clickListener2 == null)) {
            dataBindingHolder.setClickListener(this.clickListener2);
        }
        // In the int form the message is rewritten only if the numbers differ. For example,
        // previous 5 and current 5 leave the view alone, whatever form the previous model used.
        if (this.shownFields.get(0)) {
            if (this.error != netErrorStatusViewModel.error) {
                dataBindingHolder.setMessage(this.error);
                return;
            }
            return;
        }
        // In the String form the update is skipped only when the previous model also used the
        // String form and the strings are equal, with two nulls counting as equal; otherwise the
        // String is pushed.
        if (this.shownFields.get(1)) {
            if (netErrorStatusViewModel.shownFields.get(1)) {
                String errorString = this.error2;
                String otherErrorString = netErrorStatusViewModel.error2;
                if (errorString != null) {
                    if (errorString.equals(otherErrorString)) {
                        return;
                    }
                } else if (otherErrorString == null) {
                    return;
                }
            }
            dataBindingHolder.setMessage(this.error2);
            return;
        }
        // With neither bit set, the String is pushed only if the previous model had bit 0 or bit 1
        // set; if it had neither, the view is left as is and the strings are not compared.
        if (netErrorStatusViewModel.shownFields.get(0) || netErrorStatusViewModel.shownFields.get(1)) {
            dataBindingHolder.setMessage(this.error2);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected NetErrorStatusView buildView(ViewGroup viewGroup) {
        NetErrorStatusView netErrorStatusView = new NetErrorStatusView(viewGroup.getContext());
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        netErrorStatusView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return netErrorStatusView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getViewType() {
        return 0;
    }

    public NetErrorStatusViewModel setClickListener(View.OnClickListener onClickListener) {
        // onMutation runs before the write, so Epoxy can detect a change to a model that has
        // already been added to a controller.
        onMutation();
        this.clickListener2 = onClickListener;
        return this;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(NetErrorStatusView netErrorStatusView, int position) {
        OnModelBoundListener<NetErrorStatusViewModel, NetErrorStatusView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, netErrorStatusView, position);
        }
        // Validation follows the bound listener so that changes made inside it are caught, and
        // bindRetry then runs on the view last.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        netErrorStatusView.bindRetry();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder holder, NetErrorStatusView netErrorStatusView, int position) {
        // This fails if the model changed between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public NetErrorStatusViewModel setIdLong(long id) {
        // super.id avoids re-entering the id(long) override, which delegates back here.
        super.id(id);
        return this;
    }

    public NetErrorStatusViewModel setIdCharSequence(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public NetErrorStatusViewModel setIds(Number... numbers) {
        super.id(numbers);
        return this;
    }

    public NetErrorStatusViewModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(NetErrorStatusView netErrorStatusView) {
        super.unbind(netErrorStatusView);
        OnModelUnboundListener<NetErrorStatusViewModel, NetErrorStatusView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, netErrorStatusView);
        }
        // This runs after the unbound listener, which still sees the view with its click listener
        // set.
        netErrorStatusView.setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // This records the model's state with the controller for the bind-time hash checks.
        addWithDebugValidation(epoxyController);
    }

    @Override // com.privovio.library.epoxy.status.NetErrorStatusViewModelBuilder
    public NetErrorStatusViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        setSpanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetErrorStatusViewModel) || !super.equals(obj)) {
            return false;
        }
        NetErrorStatusViewModel netErrorStatusViewModel = (NetErrorStatusViewModel) obj;
        // Listeners count only as null or not null, while error is compared by value.
        if ((this.boundListener == null) != (netErrorStatusViewModel.boundListener == null) || (this.unboundListener == null) != (netErrorStatusViewModel.unboundListener == null) || (this.visibilityChangedListener == null) != (netErrorStatusViewModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (netErrorStatusViewModel.visibilityStateChangedListener == null) || this.error != netErrorStatusViewModel.error) {
            return false;
        }
        String errorString = this.error2;
        // The String comparison is null-safe: two nulls match, but null against a string does not.
        if (errorString == null ? netErrorStatusViewModel.error2 != null : !errorString.equals(netErrorStatusViewModel.error2)) {
            return false;
        }
        return (this.clickListener2 == null) == (netErrorStatusViewModel.clickListener2 == null);
    }

    @Override // com.privovio.library.epoxy.status.NetErrorStatusViewModelBuilder
    public NetErrorStatusViewModelBuilder clickListener(View.OnClickListener onClickListener) {
        setClickListener(onClickListener);
        return this;
    }

    @Override // com.privovio.library.epoxy.status.NetErrorStatusViewModelBuilder
    public NetErrorStatusViewModelBuilder ids(Number[] numbers) {
        setIds(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Listener terms add 0 or 1, then error and the String's hash follow in the same
        // 31-multiplier chain and field order as equals; a null String adds 0.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + this.error) * 31;
        String errorString = this.error2;
        return ((hashCode + (errorString != null ? errorString.hashCode() : 0)) * 31) + (this.clickListener2 != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long id) {
        setIdLong(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(CharSequence charSequence) {
        setIdCharSequence(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Both message forms and the listener are printed, followed by the base class fields.
        return "NetErrorStatusViewModel_{error_Int=" + this.error + ", error_String=" + this.error2 + ", clickListener_OnClickListener=" + this.clickListener2 + "}" + super.toString();
    }
}
