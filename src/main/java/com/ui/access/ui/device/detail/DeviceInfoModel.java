/*
 * Epoxy list model for an info row of the device detail screen, built on TitleInfoModel, which
 * holds the title, title resource, arrow flag, info text and click callback. The builder-interface
 * setters call onMutation and then write into that inherited state, so Epoxy can reject edits made
 * after the model reached a controller. addTo adds the model and records its hash code, which the
 * pre- and post-bind hooks compare against. equals and hashCode span every shown value, including
 * the title field that no setter here assigns.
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

public class DeviceInfoModel extends TitleInfoModel implements GeneratedModel<BaseEpoxyHolder>, DeviceInfoModelBuilder {
    private OnModelBoundListener<DeviceInfoModel, BaseEpoxyHolder> onBoundListener_Epoxy;
    private OnModelUnboundListener<DeviceInfoModel, BaseEpoxyHolder> onUnboundListener_Epoxy;
    private OnModelVisibilityChangedListener<DeviceInfoModel, BaseEpoxyHolder> onVisibilityStateChangedListener_Epoxy;
    private OnModelVisibilityStateChangedListener<DeviceInfoModel, BaseEpoxyHolder> onVisibilityChangedListener_Epoxy;

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row unless another layout is set on the model.
        return AccessLayoutIds.access_device_detail_info_item;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds to the controller first, then records the hash code the bind checks use as their
        // baseline.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseEpoxyHolder holder) {
        // Base unbind work runs before the optional listener is told.
        super.unbind(holder);
        if (onUnboundListener_Epoxy != null) {
            onUnboundListener_Epoxy.onModelUnbound(this, holder);
        }
    }

    public DeviceInfoModel setStableIdText(CharSequence key) {
        // Sets the Epoxy id from a text key via super.id, without onMutation.
        super.id(key);
        return this;
    }

    public DeviceInfoModel setTitleResId(int titleRes) {
        onMutation();
        // The title arrives as a resource through setTitleRes2. The separate title field is
        // compared too, so either one can tell two rows apart.
        super.setTitleRes2(titleRes);
        return this;
    }

    public DeviceInfoModel setShowArrowFlag(boolean showArrow) {
        onMutation();
        super.setShowArrow2(showArrow);
        return this;
    }

    public DeviceInfoModel setInfoText(String info) {
        onMutation();
        // Written straight to the inherited field. Null is allowed, since equals and hashCode both
        // treat null as a value.
        super.info = info;
        return this;
    }

    public DeviceInfoModel setClickListener(Function0<Unit> clickListener) {
        onMutation();
        // A Function0 callback takes no arguments, unlike the header row's name callback, which
        // receives a String.
        super.clickListener = clickListener;
        return this;
    }

    @Override
    public void handlePostBind(BaseEpoxyHolder holder,
                               int position) {
        // The listener runs before the check, so any change made during bind or by the listener is
        // caught.
        if (onBoundListener_Epoxy != null) {
            onBoundListener_Epoxy.onModelBound(this, holder, position);
        }
        // For example, info "On" when added and "Off" after binding changes the hash, so this
        // throws.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BaseEpoxyHolder holder, int position) {
        // Catches a change made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DeviceInfoModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DeviceInfoModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DeviceInfoModelBuilder setKey(CharSequence key) {
        return setStableIdText(key);
    }

    @Override
    public DeviceInfoModelBuilder setTitleRes(int titleRes) {
        return setTitleResId(titleRes);
    }

    @Override
    public DeviceInfoModelBuilder setShowArrow(boolean showArrow) {
        return setShowArrowFlag(showArrow);
    }

    @Override
    public DeviceInfoModelBuilder setInfo(String info) {
        return setInfoText(info);
    }

    @Override
    public DeviceInfoModelBuilder setOnClick(Function0<Unit> clickListener) {
        return setClickListener(clickListener);
    }

    // Listeners are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceInfoModel)) return false;
        if (!super.equals(o)) return false;
        DeviceInfoModel that = (DeviceInfoModel) o;
        // Listeners count only by presence, never by identity.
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
        // Both title and titleRes take part, so rows with the same titleRes but different title
        // text are not equal.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (getTitleRes() != that.getTitleRes()) {
            return false;
        }
        if (getShowArrow() != that.getShowArrow()) {
            return false;
        }
        if (info != null ? !info.equals(that.info) : that.info != null) {
            return false;
        }
        // The callback is compared with its own equals, so distinct callback objects differ unless
        // their class defines equality.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, base hash 1 with no listeners and a null title gives 31^5 = 28,629,151, and
        // titleRes 3 then makes 887,503,684. Overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + getTitleRes();
        result = 31 * result + (getShowArrow() ? 1 : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Omits the click callback and appends the base-class text after the closing brace.
        return "InfoModel_{"
                + "title=" + title
                + ", titleRes=" + getTitleRes()
                + ", showArrow=" + getShowArrow()
                + ", info=" + info
                + "}"
                + super.toString();
    }
}
