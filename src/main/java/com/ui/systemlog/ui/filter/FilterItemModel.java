/*
 * Builds the Epoxy model for one row in the filter list, backed by a FilterItemView created in
 * code. The model holds a FilterItem, a key label, checked and showDel flags, and Kotlin function
 * callbacks for delete and check. item and key must not be null, and setting them marks bits in
 * requiredFields; addTo rejects a model that lacks either one. bind sends the values to the view,
 * either all of them or only those that differ from the previous model. handlePostBind calls
 * bindClickListeners, and unbind clears both callbacks from the view.
 */
package com.ui.systemlog.ui.filter;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.log.FilterItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FilterItemModel extends EpoxyModel<FilterItemView>
        implements GeneratedModel<FilterItemView>, FilterItemModelBuilder {
    private OnModelBoundListener<FilterItemModel, FilterItemView> boundListener;
    private OnModelUnboundListener<FilterItemModel, FilterItemView> unbindListener;
    private OnModelVisibilityChangedListener<FilterItemModel, FilterItemView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<FilterItemModel, FilterItemView> visibilityStateListener;
    /**
     * Bit 0 records that key was set and bit 1 that item was set; addTo reads only these two.
     */
    private final BitSet requiredFields = new BitSet(6);

    private FilterItem item ;
    private String key;
    private boolean checked  = false;
    private boolean showDel = false;

    /**
     * The delete callback receives the row's FilterItem, and the check callback receives the new
     * checked state together with the FilterItem.
     */
    private Function1<? super FilterItem, Unit> delListener = null;
    private Function2<? super Boolean, ? super FilterItem, Unit> checkListener = null;

    @Override
    public void bind(FilterItemView view) {
        // A full bind pushes the item, the callbacks, both flags and the tag text in this order.
        super.bind(view);
        view.bindFilter(item );
        view.setCheckListener(checkListener);
        view.applyChecked(checked);
        view.applyShowDel(showDel);
        view.setDelListener(delListener);
        view.setTagText(key);
    }

    @Override
    public void bind(FilterItemView view, EpoxyModel previousModel) {
        // A previous model of another type, or none at all, cannot be compared, so the full bind
        // runs.
        if (!(previousModel instanceof FilterItemModel)) {
            bind(view);
            return;
        }
        FilterItemModel that = (FilterItemModel) previousModel;
        super.bind(view);
        // FilterItem's equals decides whether bindFilter runs again.
        if (item  != null ? !item .equals(that.item ) : that.item  != null) {
            view.bindFilter(item );
        }
        // The callbacks are rebound only when they switch between set and unset, which matches the
        // presence check in equals.
        if ((checkListener == null) != (that.checkListener == null)) {
            view.setCheckListener(checkListener);
        }
        if (checked != that.checked) {
            view.applyChecked(checked);
        }
        if (showDel != that.showDel) {
            view.applyShowDel(showDel);
        }
        if ((delListener == null) != (that.delListener == null)) {
            view.setDelListener(delListener);
        }
        if (key != null ? !key.equals(that.key) : that.key != null) {
            view.setTagText(key);
        }
    }

    @Override
    protected FilterItemView buildView(ViewGroup parent) {
        FilterItemView v = new FilterItemView(parent.getContext());
        // The row fills the parent's width and wraps its content in height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the full width of a grid.
        return totalSpanCount;
    }

    public FilterItemModel setCheckListener2(Function2<? super Boolean, ? super FilterItem, Unit> checkListener) {
        this.onMutation();
        this.checkListener = checkListener;
        return this;
    }

    public FilterItemModel setChecked47(boolean checked) {
        this.onMutation();
        this.checked = checked;
        return this;
    }

    public FilterItemModel setDelListener2(Function1<? super FilterItem, Unit> delListener) {
        this.onMutation();
        this.delListener = delListener;
        return this;
    }

    @Override
    public void handlePostBind(FilterItemView object, int position) {
        OnModelBoundListener<FilterItemModel, FilterItemView> epoxyListener = this.boundListener;
        if (epoxyListener != null) {
            epoxyListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The click wiring runs last, after bind has given the view its callbacks and the state
        // check has passed.
        object.bindClickListeners();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FilterItemView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public FilterItemModel setModelId(long modelId) {
        super.id(modelId);
        return this;
    }

    public FilterItemModel setIdText(CharSequence description) {
        super.id(description);
        return this;
    }

    public FilterItemModel setItem(FilterItem item ) {
        // A null item throws before onMutation, so the model is not changed and bit 1 stays clear.
        if (item  == null) {
            throw new IllegalArgumentException("item cannot be null");
        } else {
            this.requiredFields.set(1);
            this.onMutation();
            this.item  = item ;
            return this;
        }
    }

    public FilterItemModel setKey8(String key) {
        // A null key throws before any state changes; otherwise bit 0 marks that the key was
        // supplied.
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        } else {
            this.requiredFields.set(0);
            this.onMutation();
            this.key = key;
            return this;
        }
    }

    public FilterItemModel setShowDel2(boolean showDel) {
        this.onMutation();
        this.showDel = showDel;
        return this;
    }

    @Override
    public FilterItemModelBuilder itemValue(FilterItem value) {
        return setItem(value);
    }

    @Override
    public void unbind(FilterItemView object) {
        super.unbind(object);
        OnModelUnboundListener<FilterItemModel, FilterItemView> epoxyListener = this.unbindListener;
        if (epoxyListener != null) {
            epoxyListener.onModelUnbound(this, object);
        }

        // Both callbacks are cleared so that a recycled view cannot call back into this model for
        // a different row.
        object.setDelListener(null);

        object.setCheckListener(null);
    }

    @Override
    public FilterItemModelBuilder setShowDel(boolean showDel) {
        return setShowDel2(showDel);
    }

    /**
     * The raw Function2 goes through an unchecked conversion to the typed setter.
     */
    @Override
    public FilterItemModelBuilder setCheckListener(Function2 checkListener) {
        return setCheckListener2(checkListener);
    }

    @Override
    public FilterItemModelBuilder setModelIdText(CharSequence descriptionText) {
        return this.setIdText(descriptionText);
    }

    @Override
    public void addTo(EpoxyController object) {
        // The required-field check runs after registration; item is checked before key, so a model
        // missing both reports item.
        super.addTo(object);
        this.addWithDebugValidation(object);
        if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for item");
        } else if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for key");
        }
    }

    @Override
    public FilterItemModelBuilder setChecked(boolean checked) {
        return this.setChecked47(checked);
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also makes null unequal.
        if (o == this) return true;
        if (!(o instanceof FilterItemModel)) {
            return false;
        }
        if (!super.equals(o)) return false;

        FilterItemModel that = (FilterItemModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        if (item  != null ? !item .equals(that.item ) : that.item  != null) {
            return false;
        }
        if (checked != that.checked) {
            return false;
        }
        if (showDel != that.showDel) {
            return false;
        }
        // The callbacks only count by presence, so swapping one lambda for another leaves two
        // models equal.
        if ((delListener == null) != (that.delListener == null)) {
            return false;
        }
        if ((checkListener == null) != (that.checkListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is built in buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        // This mirrors equals field by field with the factor 31; the callbacks and Epoxy listeners
        // add only 1 or 0.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (item  != null ? item .hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (showDel ? 1 : 0);
        result = 31 * result + (delListener != null ? 1 : 0);
        result = 31 * result + (checkListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getViewType() {

        // Every instance reports view type 0.
        return 0;
    }

    @Override
    public EpoxyModel id(long modelId) {
        return this.setModelId(modelId);
    }

    @Override
    public FilterItemModelBuilder setDelListener(Function1 delListener) {
        return this.setDelListener2(delListener);
    }

    @Override
    public EpoxyModel id(CharSequence description) {
        return setIdText(description);
    }

    @Override
    public FilterItemModelBuilder setKey(String key) {
        return this.setKey8(key);
    }

    @Override
    public String toString() {
        // The string leaves out both callbacks, and its label differs from the class name.
        return "FilterItemViewModel_{" +
                "key_String=" + key +
                ", item_FilterItem=" + item  +
                ", checked_Boolean=" + checked +
                ", showDel_Boolean=" + showDel +
                "}" + super.toString();
    }
}
