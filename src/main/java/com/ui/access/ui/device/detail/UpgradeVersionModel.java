/*
 * Epoxy model for an upgrade-version row in the device detail list, built on FirmwareVersionModel.
 * The builder sets the firmware, a version string, an update flag and a click callback, each after
 * onMutation. The firmware and the flag go through base setters, while the version and the
 * callback are written straight into inherited fields. addTo records the model for debug
 * validation, and the pre-bind and post-bind hooks compare against the hash taken then. The
 * firmware, version, flag and callback must therefore not change once the model is added.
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
import com.privovio.data.models.device.Firmware;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UpgradeVersionModel extends FirmwareVersionModel
        implements GeneratedModel<BaseEpoxyHolder>, UpgradeVersionModelBuilder {
    /**
     * The four listener fields count in equals and hashCode only as null or non-null, never by
     * identity.
     */
    private OnModelBoundListener<UpgradeVersionModel, BaseEpoxyHolder> boundListener;
    private OnModelVisibilityStateChangedListener<UpgradeVersionModel, BaseEpoxyHolder> visibilityListener;
    private OnModelVisibilityChangedListener<UpgradeVersionModel, BaseEpoxyHolder> unboundListener;
    private OnModelUnboundListener<UpgradeVersionModel, BaseEpoxyHolder> visibilityStateListener;

    @Override
    public void handlePostBind(BaseEpoxyHolder holder, int position) {
        // Runs before the validation, so any change the listener makes to a hashed field is caught
        // by the check that follows.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public UpgradeVersionModel setFirmware2(Firmware firmware) {
        onMutation();
        super.setFirmware(firmware);
        return this;
    }

    public UpgradeVersionModel setVersion2(String version) {
        onMutation();
        // Written straight to the inherited version field after onMutation. The field is part of
        // hashCode, so the debug check still sees the change.
        this.version = version;
        return this;
    }

    public UpgradeVersionModel setCanUpdate(boolean canUpdate) {
        onMutation();
        // canUpdate is stored as the base enabled property, which getEnabled reads back.
        super.setEnabled(canUpdate);
        return this;
    }

    public UpgradeVersionModel setOnClick(Function0<Unit> listener) {
        onMutation();
        // Kept in the inherited clickListener field. Separately created lambdas compare unequal
        // unless their class defines equals.
        this.clickListener = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BaseEpoxyHolder object, int position) {
        // Checks before binding that the hash still matches the one recorded in addTo, so a change
        // made between adding and binding fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first. addWithDebugValidation then records the controller and the
        // hash that the bind-time checks use.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseEpoxyHolder object) {
        super.unbind(object);
        if (visibilityStateListener != null) {
            visibilityStateListener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpgradeVersionModel)) return false;
        if (!super.equals(o)) return false;
        UpgradeVersionModel that = (UpgradeVersionModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        // The firmware, version and callback each match when both sides are null or when equals
        // holds. The enabled flag is compared last.
        if (getFirmware() != null ? !getFirmware().equals(that.getFirmware()) : that.getFirmware() != null) return false;
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
        return getEnabled() == that.getEnabled();
    }

    @Override
    protected int getDefaultLayout() {
        return AccessLayoutIds.access_device_detail_upgrade_version_item;
    }

    @Override
    public int hashCode() {
        // Eight fields fold in as result = 31 * result + value. With a super hash of 0, every
        // field null or false and enabled true, the result is 1, because each earlier step only
        // multiplies 0 by 31. With a super hash of 2 it becomes 2 * 31^8 + 1, wrapped to int.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (getFirmware() != null ? getFirmware().hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (getEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public UpgradeVersionModelBuilder identifier(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    @Override
    public UpgradeVersionModelBuilder firmware(Firmware firmware) {
        setFirmware2(firmware);
        return this;
    }

    @Override
    public UpgradeVersionModelBuilder version(String version) {
        setVersion2(version);
        return this;
    }

    @Override
    public UpgradeVersionModelBuilder canUpdate(boolean canUpdate) {
        setCanUpdate(canUpdate);
        return this;
    }

    @Override
    public UpgradeVersionModelBuilder onClick3(Function0 listener) {
        setOnClick(listener);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(long stableId) {
        setId(stableId);
        return this;
    }

    public UpgradeVersionModel setId(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    /**
     * Both id forms go to EpoxyModel.id without a local onMutation call.
     */
    public UpgradeVersionModel setIdentifier(CharSequence identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public String toString() {
        return "UpgradeVersionModel_{"
                + "firmware=" + getFirmware()
                + ", version=" + version
                + ", canUpdate=" + getEnabled()
                + "}"
                + super.toString();
    }
}
