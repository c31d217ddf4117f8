/*
 * Epoxy list model for the add row of the host device admin screen, bound to layout
 * host_device_admin_add_item through a ClickableAdminModel.TextValueHolder. Callers set an id or
 * key and a click callback through chained setters. Each setter that changes state calls
 * onMutation before writing, so Epoxy can reject edits once the model is in a controller. addTo
 * records the model's hashCode, and both bind hooks compare against it, so every value that feeds
 * hashCode must stay fixed from add until bind ends. Equality covers only the click callback and
 * whether each lifecycle listener is set.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddModel extends ClickableAdminModel implements GeneratedModel<ClickableAdminModel.TextValueHolder>, AddModelBuilder {
    /**
     * The four lifecycle listeners count in equals and hashCode only by whether they are set, so
     * swapping one non-null listener for another does not change equality.
     */
    private OnModelBoundListener<AddModel, ClickableAdminModel.TextValueHolder> boundListener;
    private OnModelUnboundListener<AddModel, ClickableAdminModel.TextValueHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<AddModel, ClickableAdminModel.TextValueHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<AddModel, ClickableAdminModel.TextValueHolder> visibilityChangedListener;

    /**
     * Stores the action in the inherited clickListener after onMutation. The callback's own equals
     * decides model equality, so a Function0 that compares by identity makes a fresh instance each
     * build count as a change when Epoxy diffs models.
     */
    public AddModel setCallbackListener(Function0<Unit> clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected TextValueHolder createNewHolder() {
        return new ClickableAdminModel.TextValueHolder();
    }

    @Override
    public void handlePostBind(ClickableAdminModel.TextValueHolder holder, int position) {
        if(this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TextValueHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the superclass id directly, so the id(long) override further down does not call back
     * into itself.
     */
    public AddModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Calls the superclass id for the same reason as setModelId, avoiding a loop through the
     * id(CharSequence) override.
     */
    public AddModel setKeyValue(CharSequence value) {
        super.id(value);
        return this;
    }

    /**
     * The unbound listener is notified only after the superclass unbind has returned.
     */
    public void unbind(TextValueHolder holder) {
        super.unbind(holder);
        if(this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    /**
     * Builder-facing alias for setKeyValue: the key becomes the Epoxy model id used to match this
     * row across builds.
     */
    public AddModel setKey(CharSequence value) {
        this.setKeyValue(value);
        return this;
    }

    /**
     * The superclass add runs first, then debug validation registers this model and records the
     * hashCode that the bind hooks check later.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public AddModel setCallback(Function0<Unit> clickListener) {
        this.setCallbackListener(clickListener);
        return this;
    }

    /**
     * Checks stop at the first difference: class, superclass equality, presence of each listener,
     * then the click callback, where null matches only null.
     */
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof AddModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AddModel that = (AddModel)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else {
                return this.clickListener == null ? that.clickListener == null : this.clickListener.equals(that.clickListener);
            }
        }
    }

    /**
     * Mirrors equals in the same order: each listener adds 1 or 0 after multiplying by 31, and the
     * callback's hashCode is mixed last. Example: super hash 2, no listeners, null callback gives
     * 2 × 31^5 = 57258302; larger values wrap as int overflow.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        return result;
    }

    /**
     * Both id overrides route through the named setters, so Epoxy's id calls still return this
     * model.
     */
    public EpoxyModel id(long modelId) {
        return this.setModelId(modelId);
    }

    public EpoxyModel id(CharSequence value) {
        return this.setKeyValue(value);
    }

    /**
     * Has no fields of its own to print, so it puts the model name before the superclass text.
     */
    public String toString() {
        return "AddModel_{}" + super.toString();
    }

    protected int getDefaultLayout() {
        return R.layout.host_device_admin_add_item;
    }
}
