/*
 * Describes one filter option row for an Epoxy list: it holds a title, a summary and a click
 * action, inflates the filter options layout, and binds through FilterActionModel.ActionHolder.
 * Each setter calls onMutation before changing a field, so Epoxy's validation can report a model
 * changed after it was added to a controller. addTo records the model for debug validation, and
 * handlePreBind and handlePostBind then check that its hashCode still matches. The
 * FilterOptionsModelBuilder methods forward to the typed setters and return the builder for
 * chaining.
 */
package com.ui.systemlog.ui.filter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelectableOptionModel extends FilterActionModel implements GeneratedModel<FilterActionModel.ActionHolder>, FilterOptionsModelBuilder {
    /**
     * Optional lifecycle callbacks; equals and hashCode only look at whether each one is set, not
     * at which callback it is.
     */
    private OnModelBoundListener<SelectableOptionModel, ActionHolder> onBoundListener;
    private OnModelUnboundListener<SelectableOptionModel, ActionHolder> onUnboundListener;
    private OnModelVisibilityChangedListener<SelectableOptionModel, ActionHolder> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<SelectableOptionModel, ActionHolder> onVisibilityStateChangedListener;

    /**
     * Replaces the click action; onMutation runs first so the change is checked before the field
     * is written.
     */
    public SelectableOptionModel setClickListener(Function0<Unit> function0) {
        onMutation();
        this.clickListener = function0;
        return this;
    }

    @Override
    protected ActionHolder createNewHolder() {
        return new ActionHolder();
    }

    public SelectableOptionModel setSummary(String str) {
        onMutation();
        this.summary = str;
        return this;
    }

    @Override
    public void handlePostBind(ActionHolder dataBindingHolder, int i) {
        OnModelBoundListener<SelectableOptionModel, ActionHolder> onModelBoundListener = this.onBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, dataBindingHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public SelectableOptionModel setTitle(String str) {
        onMutation();
        this.title = str;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ActionHolder dataBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Typed wrappers over EpoxyModel.id, so chained calls keep the SelectableOptionModel type.
     */
    public SelectableOptionModel idLong(long j) {
        super.id(j);
        return this;
    }

    public SelectableOptionModel idText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(ActionHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
        OnModelUnboundListener<SelectableOptionModel, ActionHolder> onModelUnboundListener = this.onUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public FilterOptionsModelBuilder withId(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SelectableOptionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SelectableOptionModel selectableOptionModel = (SelectableOptionModel) obj;
        if ((this.onBoundListener == null) != (selectableOptionModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (selectableOptionModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (selectableOptionModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (selectableOptionModel.onUnboundListener == null)) {
            return false;
        }
        String str = this.title;
        if (str == null ? selectableOptionModel.title != null : !str.equals(selectableOptionModel.title)) {
            return false;
        }
        String str2 = this.summary;
        if (str2 == null ? selectableOptionModel.summary != null : !str2.equals(selectableOptionModel.summary)) {
            return false;
        }
        Function0<Unit> function0 = this.clickListener;
        Function0<Unit> function02 = selectableOptionModel.clickListener;
        // Two null click actions count as equal; otherwise the click action's own equals decides.
        if (function0 != null) {
            if (function0.equals(function02)) {
                return true;
            }
        } else if (function02 == null) {
            return true;
        }
        return false;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.systemlog_filter_options_item;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31) + (this.onUnboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        String str = this.title;
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.summary;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Function0<Unit> function0 = this.clickListener;
        if (function0 != null) {
            i2 = function0.hashCode();
        }
        return hashCode3 + i2;
    }

    @Override
    public EpoxyModel id(long j) {
        idLong(j);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "FilterOptionsModel_{title=" + this.title + ", summary=" + this.summary + "}" + super.toString();
    }

    @Override
    public FilterOptionsModelBuilder onClick(Function0 function0) {
        setClickListener(function0);
        return this;
    }

    @Override
    public FilterOptionsModelBuilder title(String str) {
        setTitle(str);
        return this;
    }

    @Override
    public FilterOptionsModelBuilder summary(String str) {
        setSummary(str);
        return this;
    }
}
