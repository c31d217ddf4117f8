/*
 * Concrete, mutable form of UAHInfoModel that an EpoxyController adds to its list. Each setter
 * calls onMutation before writing and returns this for chaining; the pre-bind and post-bind hooks
 * then check that the model did not change after it was added. equals and hashCode cover the data
 * fields but only the presence of listeners, which is what Epoxy compares when diffing two builds
 * of the same row.
 */
package com.ui.access.ui.device.uah.setup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import com.ui.access.AccessLayoutIds;

import com.privovio.library.ui.base.ModelClickListener;

public class UAHInfoModelBuilder
        extends UAHInfoModel
        implements GeneratedModel<UAHInfoModel.Holder> {
    /**
     * Lifecycle listeners; equals and hashCode look only at whether each one is null.
     */
    private OnModelBoundListener<UAHInfoModelBuilder, UAHInfoModel.Holder> onBindListener;
    private OnModelUnboundListener<UAHInfoModelBuilder, UAHInfoModel.Holder> onUnbindListener;
    private OnModelVisibilityChangedListener<UAHInfoModelBuilder, UAHInfoModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<UAHInfoModelBuilder, UAHInfoModel.Holder> onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model, and addWithDebugValidation records its state so the checks
        // in the bind hooks can detect changes made after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(UAHInfoModel.Holder holder) {
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return AccessLayoutIds.uah_info_item;
    }

    public UAHInfoModelBuilder setName(String name) {
        // onMutation runs before each write so Epoxy can reject changes made after the model was
        // added to a controller.
        onMutation();
        this.name = name;
        return this;
    }

    public UAHInfoModelBuilder setMac(String mac) {
        onMutation();
        this.mac = mac;
        return this;
    }

    public UAHInfoModelBuilder setDeviceId(String deviceId) {
        onMutation();
        this.deviceId = deviceId;
        return this;
    }

    public UAHInfoModelBuilder setControllerId(String controllerId) {
        onMutation();
        this.controllerId = controllerId;
        return this;
    }

    public UAHInfoModelBuilder setListener(ModelClickListener<UAHInfoModel> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eph, UAHInfoModel.Holder holder, int position) {
        // Runs before bind: the current hash is compared with the one recorded at add time, so a
        // field set between addTo and display throws here with this message and the position.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(UAHInfoModel.Holder holder, int position) {
        // The bind listener runs before the second check, so any change it makes to the model is
        // caught too.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
    }

    /**
     * setId and setTitle both set Epoxy's id; setTitle turns its CharSequence into that id, so the
     * "info" passed by UAHSetupController is an id, not displayed text.
     */
    public UAHInfoModelBuilder  setId(long id) {
        super.id(id);
        return this;
    }

    public UAHInfoModelBuilder  setTitle(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        setTitle(id);
        return this;
    }

    @Override
    protected UAHInfoModel.Holder createNewHolder() {
        return new UAHInfoModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UAHInfoModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        UAHInfoModelBuilder that = (UAHInfoModelBuilder) o;

        // Listeners are compared only by being null or not, so a new anonymous listener created on
        // every controller build does not make the row count as changed.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // Strings compare by value and two nulls count as equal; for example, null against null
        // passes, while null against "" fails.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (mac != null ? !mac.equals(that.mac) : that.mac != null) {
            return false;
        }
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) {
            return false;
        }
        if (controllerId != null ? !controllerId.equals(that.controllerId) : that.controllerId != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, with each listener adding only 1 or 0, so equal builders
        // always hash alike; this value is also what the bind-time checks compare with the one
        // recorded at add time.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (mac != null ? mac.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (controllerId != null ? controllerId.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UAHInfoModel_{" +
                "name=" + name +
                ", mac=" + mac +
                ", deviceId=" + deviceId +
                ", controllerId=" + controllerId +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
