/*
 * Supplies one controller row to Epoxy, holding a ControllerBean and an icon resource id on top of
 * ControllerItemModel, and inflates host_device_controller_item with a ViewHolder. Callers fill it
 * through the builder and then add it to a controller. From that point the hash saved at add time
 * is what the bind checks compare against, and a setter called after adding is flagged by
 * onMutation() when debug validation is on.
 */
package com.ui.android.ui.dashboard.hostdevice.controller;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.android.ui.dashboard.hostdevice.controller.ControllerItemModel.ViewHolder;
import com.ui.uid.manager.R;
import com.privovio.data.models.device.ControllerBean;

/**
 * Epoxy model for one controller row. Each data setter calls onMutation() before it writes, and
 * equals/hashCode cover the same fields so the diff can spot changes.
 */
public class HostDeviceControllerModel extends ControllerItemModel implements GeneratedModel<ViewHolder>, HostDeviceControllerModelBuilder {
    /**
     * Optional callbacks; only the bound and unbound ones are invoked here. Equality counts just
     * whether each is set.
     */
    private OnModelBoundListener<HostDeviceControllerModel, ViewHolder> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HostDeviceControllerModel, ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HostDeviceControllerModel, ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HostDeviceControllerModel, ViewHolder> onUnbindListener_epoxyGeneratedModel;

    /**
     * onMutation() runs before the write so a change to a model that is already added can be detected.
     */
    public HostDeviceControllerModel setIconRes(int iconRes) {
        this.onMutation();
        super.setIconResId(iconRes);
        return this;
    }

    /**
     * The id setters go straight to the superclass and skip this class's onMutation() call.
     */
    public HostDeviceControllerModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    /**
     * Same path as setIdLong, for text ids.
     */
    public HostDeviceControllerModel setIdString(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * This is the builder entry for the bean. It forwards to setControllerBean2 so onMutation()
     * runs before the write.
     */
    @Override
    public HostDeviceControllerModel controllerBean(ControllerBean model_) {
        return this.setControllerBean2(model_);
    }

    /**
     * The bean is compared with its own equals and hashed with its own hashCode, so whatever those
     * consider decides whether the row counts as changed.
     */
    public HostDeviceControllerModel setControllerBean2(ControllerBean model_) {
        this.onMutation();
        super.controllerBean = model_;
        return this;
    }

    /**
     * Supplies the holder type this row binds into.
     */
    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    /**
     * After the add, validateStateHasNotChangedSinceAdded checks that no field changed before the bind; if one did, it reports the
     * given message with the position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxy_visibilityId_, ViewHolder view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs first, and then validateStateHasNotChangedSinceAdded checks that neither the listener nor the bind
     * changed the model.
     */
    @Override
    public void handlePostBind(ViewHolder holder, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Adds the model to the controller and then calls addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Layout used unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.host_device_controller_item;
    }

    /**
     * The superclass unbind runs first, then the optional unbind listener with the same holder.
     */
    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }

    }

    /**
     * Checks run in order: identity, type, superclass fields, listener presence, icon id, then the
     * bean. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HostDeviceControllerModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HostDeviceControllerModel that = (HostDeviceControllerModel)o;
            // Presence only: two different non-null listeners still match here.
            if (this.onBindListener_epoxyGeneratedModel == null != (that.onBindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onUnbindListener_epoxyGeneratedModel == null != (that.onUnbindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onVisibilityChangedListener_epoxyGeneratedModel == null != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.getIconResId() != that.getIconResId()) {
                return false;
            } else {
                // A null bean matches only another null bean.
                if (this.controllerBean != null) {
                    if (!this.controllerBean.equals(that.controllerBean)) {
                        return false;
                    }
                } else if (that.controllerBean != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Must match equals field for field. With super hash 0, no listeners, icon id r and a null
     * bean, the four presence steps leave 0, the icon step gives r, and the bean step gives 31 *
     * r.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.getIconResId();
        result = 31 * result + (this.controllerBean != null ? this.controllerBean.hashCode() : 0);
        return result;
    }

    /**
     * Prints the icon id and the bean's own toString, followed by the superclass text.
     */
    @Override
    public String toString() {
        return "HostDeviceControllerModel_{iconRes=" + this.getIconResId() + ", controllerBean=" + this.controllerBean + "}" + super.toString();
    }

    /**
     * Both overloads go through setIdLong and setIdString rather than straight to super.id.
     */
    @Override
    public EpoxyModel id(long id) {
        return this.setIdLong(id);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return this.setIdString(id);
    }

    /**
     * This is the text-id path for the builder, and it writes through super.id like the other id
     * setters.
     */
    @Override
    public HostDeviceControllerModel setIdText(CharSequence keys) {
        super.id(keys);
        return this;
    }
}
