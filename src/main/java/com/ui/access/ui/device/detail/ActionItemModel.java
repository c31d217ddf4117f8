/*
 * Epoxy model for an action row in the device detail list, layered on ActionEpoxyModel and drawn
 * with the action item layout. Each ActionItemModelBuilder method forwards to a set method, which
 * calls onMutation before it stores the value. addTo records the model for debug validation.
 * handlePreBind and handlePostBind then check that the hash has not changed since the model was
 * added, so every attribute that feeds hashCode must stay fixed once the model is added.
 */
package com.ui.access.ui.device.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.basebusiness.epoxy.BaseEpoxyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionItemModel extends ActionEpoxyModel implements GeneratedModel<BaseEpoxyHolder>, ActionItemModelBuilder {
    /**
     * The four listener fields count in equals and hashCode only as null or non-null, never by
     * identity.
     */
    private OnModelBoundListener<ActionItemModel, BaseEpoxyHolder> boundListener;
    private OnModelVisibilityStateChangedListener<ActionItemModel, BaseEpoxyHolder> visibilityListener;
    private OnModelVisibilityChangedListener<ActionItemModel, BaseEpoxyHolder> unboundListener;
    private OnModelUnboundListener<ActionItemModel, BaseEpoxyHolder> visibilityStateListener;

    @Override
    public void handlePostBind(BaseEpoxyHolder holder, int position) {
        // Runs before the validation, so any change the listener makes to a hashed attribute is
        // caught by the check that follows.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public ActionItemModel setActionTextRes2(int actionTextRes) {
        // onMutation runs before the store. The value given here is passed to the base class's
        // setActionTextColor, which getActionTextColor reads back.
        onMutation();
        super.setActionTextColor(actionTextRes);
        return this;
    }

    public ActionItemModel setActionColorRes(int actionTextColor) {
        onMutation();
        // The value given here is stored through the base class's setActionTextRes, which
        // getActionTextRes reads back.
        super.setActionTextRes(actionTextColor);
        return this;
    }

    public ActionItemModel setOnClick(Function0<Unit> clickListener) {
        onMutation();
        // Stored directly in the inherited field, with no base setter. equals compares it by
        // equals, so a new lambda on each build counts as a change unless its class defines
        // equals.
        this.clickListener = clickListener;
        return this;
    }

    public ActionItemModel setEnable(boolean clickable) {
        onMutation();
        super.setClickable(clickable);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BaseEpoxyHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first. addWithDebugValidation then records the controller and the
        // current hash, which the bind-time checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseEpoxyHolder object) {
        // The base unbind runs first. The unbound callback runs only when visibilityStateListener
        // is set.
        super.unbind(object);
        if (visibilityStateListener != null) {
            visibilityStateListener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActionItemModel)) return false;
        if (!super.equals(o)) return false;
        ActionItemModel that = (ActionItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if (getActionTextRes() != that.getActionTextRes()) return false;
        if (getActionTextColor() != that.getActionTextColor()) return false;
        // A null clickListener matches only another null clickListener; otherwise the listener's
        // own equals decides.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
        if (getClickable() != that.getClickable()) return false;
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return AccessLayoutIds.access_device_detail_action_item;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + value, and the int wraps on overflow. For
        // example, a super hash of 1 with all four listeners null gives 31^4 = 923521 before the
        // resource ids are added.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + getActionTextRes();
        result = 31 * result + getActionTextColor();
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (getClickable() ? 1 : 0);
        return result;
    }

    @Override
    public ActionItemModelBuilder actionTextRes(int actionTextRes) {
        setActionTextRes2(actionTextRes);
        return this;
    }

    @Override
    public ActionItemModelBuilder identifier(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    @Override
    public ActionItemModelBuilder onClick2(Function0 clickListener) {
        setOnClick(clickListener);
        return this;
    }

    @Override
    public ActionItemModelBuilder enable(boolean enable) {
        setEnable(enable);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(long stableId) {
        setId(stableId);
        return this;
    }

    public ActionItemModel setId(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    public ActionItemModel setIdentifier(CharSequence identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public String toString() {
        return "ActionModel_{"
                + "actionTextRes=" + getActionTextRes()
                + ", actionColorRes=" + getActionTextColor()
                + ", enable=" + getClickable()
                + "}"
                + super.toString();
    }

    @Override
    public ActionItemModelBuilder actionColorRes(int actionTextColor) {
        setActionColorRes(actionTextColor);
        return this;
    }
}
