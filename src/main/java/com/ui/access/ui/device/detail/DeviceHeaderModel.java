/*
 * Epoxy list model for the header row of a device detail screen, built on DeviceNameModel, which
 * holds the name, online state, icon, clickable flag and name-change callback. The
 * builder-interface setters forward to setters here that call onMutation and then write into that
 * inherited state. That lets Epoxy reject edits made after the model was handed to a controller.
 * addTo adds the model and records its hash code, and handlePreBind and handlePostBind later
 * compare against that record. equals and hashCode cover every displayed value, so they drive both
 * Epoxy's diffing and this change check.
 */
package com.ui.access.ui.device.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.basebusiness.epoxy.BaseEpoxyHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceHeaderModel extends DeviceNameModel implements GeneratedModel<BaseEpoxyHolder>, DeviceHeaderModelBuilder {
    /**
     * Optional lifecycle callbacks. Each one counts in equals and hashCode only by whether it is
     * set, and only the bound and unbound ones are ever invoked here.
     */
    private OnModelBoundListener<DeviceHeaderModel, BaseEpoxyHolder> onBoundListener_Epoxy;
    private OnModelUnboundListener<DeviceHeaderModel, BaseEpoxyHolder> onUnboundListener_Epoxy;
    private OnModelVisibilityChangedListener<DeviceHeaderModel, BaseEpoxyHolder> onVisibilityStateChangedListener_Epoxy;
    private OnModelVisibilityStateChangedListener<DeviceHeaderModel, BaseEpoxyHolder> onVisibilityChangedListener_Epoxy;

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the row unless another layout is set on the model.
        return AccessLayoutIds.access_device_detail_header_item;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model into the controller first. addWithDebugValidation then
        // records the current hash code, which becomes the baseline for the bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseEpoxyHolder holder) {
        // The base unbind work finishes before the optional listener is told.
        super.unbind(holder);
        if (onUnboundListener_Epoxy != null) {
            onUnboundListener_Epoxy.onModelUnbound(this, holder);
        }
    }

    public DeviceHeaderModel setStableIdText(CharSequence key) {
        // Sets the Epoxy id from a text key through super.id, without calling onMutation as the
        // content setters do.
        super.id(key);
        return this;
    }

    public DeviceHeaderModel setNameField(String name) {
        // onMutation throws once the model has been added to a controller (except while
        // interceptors run), so a late edit fails before the field is touched.
        onMutation();
        super.name = name;
        return this;
    }

    public DeviceHeaderModel setOnlineFlag(boolean online) {
        onMutation();
        super.setOnline2(online);
        return this;
    }

    public DeviceHeaderModel setNameChangeListener(Function1<? super String, Unit> nameChangeListener) {
        onMutation();
        // The name-change callback lives in the inherited clickListener field, and equals and
        // hashCode compare it under that name.
        super.clickListener = nameChangeListener;
        return this;
    }

    public DeviceHeaderModel setDeviceIcon(int deviceIcon) {
        onMutation();
        super.setIconRes(deviceIcon);
        return this;
    }

    public DeviceHeaderModel setEditNameFlag(boolean enableEditName) {
        onMutation();
        // The edit-name flag is stored as the base class's clickable state, which toString reports
        // as enableEditName.
        super.setClickable(enableEditName);
        return this;
    }

    @Override
    public void handlePostBind(BaseEpoxyHolder holder,
                               int position) {
        // The listener runs before the check, so any change it or the bind made to the model is
        // caught right after.
        if (onBoundListener_Epoxy != null) {
            onBoundListener_Epoxy.onModelBound(this, holder, position);
        }
        // Compares hashCode with the value recorded in addTo. For example, a name of "A" when
        // added and "B" after binding gives a different hash, so this throws with the message
        // below.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BaseEpoxyHolder holder, int position) {
        // Checked before binding, so a change made between addTo and bind is reported here rather
        // than during bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DeviceHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DeviceHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DeviceHeaderModelBuilder setOnline(boolean online) {
        return setOnlineFlag(online);
    }

    // Listeners are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceHeaderModel)) return false;
        // Base-class equality is checked first, and only then this class's own fields.
        if (!super.equals(o)) return false;
        DeviceHeaderModel that = (DeviceHeaderModel) o;
        if ((onBoundListener_Epoxy == null) != (that.onBoundListener_Epoxy == null)) {
            return false;
        }
        if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
            return false;
        }
        // Icon and the two flags are read through getters, while name and callback are read from
        // fields. A null name matches only a null name.
        if (getIconRes() != that.getIconRes()) {
            return false;
        }
        if (getOnline() != that.getOnline()) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (getClickable() != that.getClickable()) {
            return false;
        }
        // The callback is compared with its own equals, so two separately created callback objects
        // differ unless their class defines equality.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next value, and int overflow simply wraps. For
        // example, base hash 7 with no listeners gives 7·31^4 = 6,464,647 after the listener
        // steps, and icon 5 then makes 200,404,062.
        int result = super.hashCode();
        // Listener presence adds only 1 or 0, matching equals, which ignores which listener is
        // set.
        result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + getIconRes();
        result = 31 * result + (getOnline() ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (getClickable() ? 1 : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels use the builder-facing names, the callback is left out, and the base text follows
        // the closing brace.
        return "HeaderModel_{"
                + "deviceIconRes=" + getIconRes()
                + ", online=" + getOnline()
                + ", name=" + name
                + ", enableEditName=" + getClickable()
                + "}"
                + super.toString();
    }

    @Override
    public DeviceHeaderModelBuilder setKey(CharSequence key) {
        return setStableIdText(key);
    }

    @Override
    public DeviceHeaderModelBuilder setName(String name) {
        return setNameField(name);
    }

    @Override
    public DeviceHeaderModelBuilder setDeviceIconRes(int deviceIconRes) {
        return setDeviceIcon(deviceIconRes);
    }

    @Override
    public DeviceHeaderModelBuilder setOnNameChanged(Function1<? super String, Unit> nameChangeListener) {
        return setNameChangeListener(nameChangeListener);
    }

    @Override
    public DeviceHeaderModelBuilder setEnableEditName(boolean enableEditName) {
        return setEditNameFlag(enableEditName);
    }
}
