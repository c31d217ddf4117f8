/*
 * Epoxy row model for a VPN device; it carries an icon, device name, online flag, MAC address and
 * IP address, which VpnDeviceModel binds to DeviceViewHolder. Builder-interface setters forward to
 * concrete setters that return the model type. addTo records the model for the debug change
 * checks, and handlePreBind and handlePostBind run those checks around binding. equals and
 * hashCode cover the same row fields in the same order, and they count the Epoxy listeners only by
 * presence.
 */
package com.privovio.network.ui.vpn.setting;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.network.NetworkLayouts;

/**
 * Epoxy model for a VPN device row; data setters call onMutation() before writing so later edits can be
 * caught as changes.
 */
public class VpnDeployModel extends VpnDeviceModel implements GeneratedModel<VpnDeviceModel.DeviceViewHolder>, VpnDeployModelBuilder {
    /**
     * Epoxy lifecycle callbacks, compared in equals and hashCode only by whether each is null.
     */
    private OnModelBoundListener<VpnDeployModel, VpnDeviceModel.DeviceViewHolder> boundListener;
    private OnModelUnboundListener<VpnDeployModel, VpnDeviceModel.DeviceViewHolder> unboundListener;
    private OnModelVisibilityChangedListener<VpnDeployModel, VpnDeviceModel.DeviceViewHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<VpnDeployModel, VpnDeviceModel.DeviceViewHolder> visibilityStateChangedListener;

    @Override
    public VpnDeployModelBuilder setMacAddress(String macAddress) {
        // Builder setters forward to the ...Field setters, which return the model type and call
        // onMutation(), while the builder versions return the interface type for chaining.
        setMacAddressField(macAddress);
        return this;
    }

    @Override
    protected VpnDeviceModel.DeviceViewHolder createNewHolder() {
        return new VpnDeviceModel.DeviceViewHolder();
    }

    @Override
    public void handlePostBind(VpnDeviceModel.DeviceViewHolder object, int position) {
        OnModelBoundListener<VpnDeployModel, VpnDeviceModel.DeviceViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // The check follows the bound listener, so edits that listener makes during binding are
        // caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, VpnDeviceModel.DeviceViewHolder object, int position) {
        // Catches edits made after addTo but before this bind, for example a setter called on a
        // model already handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public VpnDeployModel setIconResource(int iconResource) {
        onMutation();
        this.iconRes = iconResource;
        return this;
    }

    /**
     * Id setters skip onMutation(), unlike the data setters.
     */
    public VpnDeployModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public VpnDeployModel setIdText(CharSequence itemId) {
        super.id(itemId);
        return this;
    }

    public VpnDeployModel setIpAddressField(String ipAddress) {
        onMutation();
        this.ipAddress = ipAddress;
        return this;
    }

    /**
     * online is a boxed Boolean, so null is a third state distinct from false, and equals and
     * hashCode keep the three apart.
     */
    public VpnDeployModel setOnlineFlag(Boolean onlineFlag) {
        onMutation();
        this.online = onlineFlag;
        return this;
    }

    public VpnDeployModel setMacAddressField(String macAddress) {
        onMutation();
        this.macAddress = macAddress;
        return this;
    }

    @Override
    public VpnDeployModelBuilder setIpAddress(String ipAddress) {
        setIpAddressField(ipAddress);
        return this;
    }

    public VpnDeployModel setNameField(String name) {
        onMutation();
        this.deviceName = name;
        return this;
    }

    @Override
    public VpnDeployModelBuilder setOnline(Boolean online) {
        setOnlineFlag(online);
        return this;
    }

    @Override
    public void unbind(VpnDeviceModel.DeviceViewHolder object) {
        // The parent's unbind finishes before the unbound listener is told.
        super.unbind(object);
        OnModelUnboundListener<VpnDeployModel, VpnDeviceModel.DeviceViewHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public VpnDeployModelBuilder setId(CharSequence id) {
        setIdText(id);
        return this;
    }

    @Override
    public VpnDeployModelBuilder setName(String name) {
        setNameField(name);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model for the later debug checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VpnDeployModel)) {
            return false;
        }
        // The parent classes compare their own state first, and the row fields follow only if that
        // matches.
        if (!super.equals(o)) {
            return false;
        }
        VpnDeployModel that = (VpnDeployModel) o;
        // Presence-only comparison: swapping one listener instance for another keeps the models
        // equal, so Epoxy's diff does not treat that as a change.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (iconRes != that.iconRes) {
            return false;
        }
        String deviceName = this.deviceName;
        if (deviceName == null ? that.deviceName != null : !deviceName.equals(that.deviceName)) {
            return false;
        }
        Boolean online = this.online;
        // Null is handled before Boolean.equals is called, so the call cannot throw, and null,
        // TRUE and FALSE stay distinct.
        if (online == null ? that.online != null : !online.equals(that.online)) {
            return false;
        }
        String macAddress = this.macAddress;
        if (macAddress == null ? that.macAddress != null : !macAddress.equals(that.macAddress)) {
            return false;
        }
        String ipAddress = this.ipAddress;
        if (ipAddress == null ? that.ipAddress != null : !ipAddress.equals(that.ipAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public VpnDeployModelBuilder setIconRes(int iconRes) {
        setIconResource(iconRes);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return NetworkLayouts.network_vpn_deploy_model;
    }

    @Override
    public int hashCode() {
        // Fold with the 31 multiplier in the same order equals uses: parent hash, four listener
        // flags of 1 or 0, iconRes, then name, online, MAC and IP; overflow wraps as Java defines.
        int base = (((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31 + iconRes) * 31;
        String deviceName = this.deviceName;
        int withName = base + (deviceName != null ? deviceName.hashCode() : 0);
        Boolean online = this.online;
        int withOnline = ((withName * 31) + (online != null ? online.hashCode() : 0)) * 31;
        String macAddress = this.macAddress;
        int withMacAddress = (withOnline + (macAddress != null ? macAddress.hashCode() : 0)) * 31;
        String ipAddress = this.ipAddress;
        int ipAddressHash = 0;
        if (ipAddress != null) {
            ipAddressHash = ipAddress.hashCode();
        }
        // Example: with super.hashCode() of 0, no listeners, iconRes 0, online TRUE and the three
        // strings null, base and withName are 0, withOnline is (0 * 31 + 1231) * 31 = 38161
        // because Boolean.TRUE hashes to 1231, and the result is 38161 * 31 = 1182991.
        return withMacAddress + ipAddressHash;
    }

    @Override
    public EpoxyModel id(long id) {
        // Epoxy's id(long) and id(CharSequence) go through setModelId and setIdText, so every id
        // path ends in the same super.id call.
        setModelId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public String toString() {
        // Prints the row fields, with null shown as null, then appends the parent's toString.
        return "VpnDeployModel_{iconRes=" + iconRes + ", name=" + this.deviceName + ", isOnline=" + this.online + ", macAddress=" + this.macAddress + ", ipAddress=" + this.ipAddress + "}" + super.toString();
    }
}
