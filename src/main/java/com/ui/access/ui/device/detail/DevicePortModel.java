/*
 * Epoxy list model for a port row of the device detail screen, built on ActionRowModel, whose
 * icon, title resource, extra flag, extra text and click callback hold the row's state. The
 * builder-interface calls forward to setters that run onMutation and then the base setters, so
 * Epoxy can reject edits made after the model reached a controller. addTo adds the model and
 * records its hash code, which the pre- and post-bind hooks compare against. equals and hashCode
 * read state through base getters, including an extra resource that no setter here assigns.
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
import kotlin.jvm.functions.Function0;

public class DevicePortModel extends ActionRowModel implements GeneratedModel<BaseEpoxyHolder>, DevicePortModelBuilder {
    private OnModelBoundListener<DevicePortModel, BaseEpoxyHolder> onBoundListener_Epoxy;
    private OnModelUnboundListener<DevicePortModel, BaseEpoxyHolder> onUnboundListener_Epoxy;
    private OnModelVisibilityChangedListener<DevicePortModel, BaseEpoxyHolder> onVisibilityStateChangedListener_Epoxy;
    private OnModelVisibilityStateChangedListener<DevicePortModel, BaseEpoxyHolder> onVisibilityChangedListener_Epoxy;

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row unless another layout is set on the model.
        return AccessLayoutIds.access_device_detail_port_item;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds to the controller first, then records the hash code the bind checks compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseEpoxyHolder holder) {
        // Base unbind work finishes before the optional listener runs.
        super.unbind(holder);
        if (onUnboundListener_Epoxy != null) {
            onUnboundListener_Epoxy.onModelUnbound(this, holder);
        }
    }

    public DevicePortModel setStableIdText(CharSequence key) {
        // Sets the Epoxy id from a text key via super.id, without onMutation.
        super.id(key);
        return this;
    }

    public DevicePortModel setPortIconResValue(int portIconRes) {
        onMutation();
        // The port icon is stored as the base row's icon, and toString reports it as portIconRes.
        super.setIconRes(portIconRes);
        return this;
    }

    public DevicePortModel setPortTextResValue(int portTextRes) {
        onMutation();
        // The port label is a string resource stored as the base title resource.
        super.setTitleRes(portTextRes);
        return this;
    }

    public DevicePortModel setShowExtrasFlag(boolean showExtras) {
        onMutation();
        // The plural builder flag maps onto the base's singular setShowExtra.
        super.setShowExtra(showExtras);
        return this;
    }

    public DevicePortModel setExtraTextValue(String extraText) {
        onMutation();
        // Extra text goes through setExtraText2, and equals compares both this text and the extra
        // resource.
        super.setExtraText2(extraText);
        return this;
    }

    public DevicePortModel setClickListener(Function0<Unit> clickListener) {
        onMutation();
        // The tap callback is stored in the inherited clickListener field and compared by its own
        // equals.
        super.clickListener = clickListener;
        return this;
    }

    @Override
    public void handlePostBind(BaseEpoxyHolder holder,
                               int position) {
        // The listener runs before the check, so changes made during bind are caught.
        if (onBoundListener_Epoxy != null) {
            onBoundListener_Epoxy.onModelBound(this, holder, position);
        }
        // For example, extra text "1 Gbps" when added and "100 Mbps" after binding changes the
        // hash, so this throws.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BaseEpoxyHolder holder, int position) {
        // Catches a change made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DevicePortModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DevicePortModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DevicePortModelBuilder setKey(CharSequence key) {
        return setStableIdText(key);
    }

    @Override
    public DevicePortModelBuilder setPortIconRes(int portIconRes) {
        return setPortIconResValue(portIconRes);
    }

    @Override
    public DevicePortModelBuilder setPortTextRes(int portTextRes) {
        return setPortTextResValue(portTextRes);
    }

    @Override
    public DevicePortModelBuilder setShowExtras(boolean showExtras) {
        return setShowExtrasFlag(showExtras);
    }

    @Override
    public DevicePortModelBuilder setExtraText(String extraText) {
        return setExtraTextValue(extraText);
    }

    @Override
    public DevicePortModelBuilder setOnClick(Function0<Unit> clickListener) {
        return setClickListener(clickListener);
    }

    // Listeners are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DevicePortModel)) return false;
        if (!super.equals(o)) return false;
        DevicePortModel that = (DevicePortModel) o;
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
        // Values are read through the base getters, so whatever those getters return is what
        // counts here.
        if (getIconRes() != that.getIconRes()) {
            return false;
        }
        if (getTitleRes() != that.getTitleRes()) {
            return false;
        }
        if (getShowExtra() != that.getShowExtra()) {
            return false;
        }
        // The extra resource takes part even though no setter in this class sets it; its value
        // comes from the base.
        if (getExtraRes() != that.getExtraRes()) {
            return false;
        }
        // Extra text is fetched through its getter on both sides, and a null text matches only a
        // null text.
        if (getExtraText() != null ? !getExtraText().equals(that.getExtraText()) : that.getExtraText() != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, base hash 2 with no listeners gives 2·31^4 = 1,847,042, and icon 10 then
        // makes 57,258,312. Overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + getIconRes();
        result = 31 * result + getTitleRes();
        result = 31 * result + (getShowExtra() ? 1 : 0);
        result = 31 * result + getExtraRes();
        result = 31 * result + (getExtraText() != null ? getExtraText().hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels use the builder-facing port names, the callback is left out, and the base text
        // follows.
        return "PortModel_{"
                + "portIconRes=" + getIconRes()
                + ", portTextRes=" + getTitleRes()
                + ", showExtras=" + getShowExtra()
                + ", extraTextRes=" + getExtraRes()
                + ", extraText=" + getExtraText()
                + "}"
                + super.toString();
    }
}
