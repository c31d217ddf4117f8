/*
 * Epoxy list model for one host device admin row, bound to layout host_device_admin_item through a
 * HostDeviceAdminHolder. It carries the admin record, five flags that choose which permission
 * columns show, a swipe flag written by the canDelete setters, and an action listener held by the
 * superclass. Each public setter forwards to a matching ...Value setter that calls onMutation
 * before writing, so Epoxy can reject edits once the model is in a controller. addTo records the
 * hashCode and both bind hooks check it again, so every field used in equals and hashCode must
 * stay unchanged until binding ends.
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
import com.privovio.data.models.device.HostDeviceAdminParam;

public class AdminModel extends HostDeviceAdminPermissionModel implements GeneratedModel<HostDeviceAdminPermissionModel.HostDeviceAdminHolder>, AdminModelBuilder {
    /**
     * These listeners affect equals and hashCode only by whether each one is set, not by which
     * instance it is.
     */
    private OnModelBoundListener<AdminModel, HostDeviceAdminPermissionModel.HostDeviceAdminHolder> onBindListener;
    private OnModelUnboundListener<AdminModel, HostDeviceAdminPermissionModel.HostDeviceAdminHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<AdminModel, HostDeviceAdminPermissionModel.HostDeviceAdminHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<AdminModel, HostDeviceAdminPermissionModel.HostDeviceAdminHolder> onVisibilityChangedListener;

    @Override
    public AdminModel setShowNetwork(boolean value) {
        this.setShowNetworkValue(value);
        return this;
    }

    @Override
    public AdminModel setCallback(AdminActionListener value) {
        this.setCallbackValue(value);
        return this;
    }

    /**
     * The listener is kept by the superclass through setListener, and equals and hashCode read it
     * back with getListener. A listener that compares by identity therefore makes each new
     * instance count as a change.
     */
    public AdminModel setCallbackValue(AdminActionListener listener) {
        this.onMutation();
        super.setListener(listener);
        return this;
    }

    /**
     * The canDelete value is stored in swipeEnabled, and toString prints it under the canDelete
     * label.
     */
    public AdminModel setCanDeleteValue(boolean canDelete) {
        this.onMutation();
        this.swipeEnabled = canDelete;
        return this;
    }

    @Override
    protected HostDeviceAdminHolder createNewHolder() {
        return new HostDeviceAdminHolder();
    }

    @Override
    public void handlePostBind(HostDeviceAdminHolder holder, int position) {
        if(this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HostDeviceAdminHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The record counts in equals and hashCode through its own methods. If its hashCode depends on
     * mutable contents, changing it in place after addTo trips the bind-time check.
     */
    public AdminModel setAdminInfoValue(HostDeviceAdminParam info) {
        this.onMutation();
        this.hostDeviceAdminInfo = info;
        return this;
    }

    @Override
    public AdminModel setShowProtect(boolean value) {
        this.setShowProtectValue(value);
        return this;
    }

    /**
     * Calls the superclass id directly, so the id(long) override below does not call back into
     * itself.
     */
    public AdminModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Calls the superclass id directly, which avoids a loop through the id(CharSequence) override.
     */
    public AdminModel setKeyValue(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Each show setter writes one visibility field, and that field is part of equals and hashCode.
     */
    public AdminModel setShowAccessValue(boolean isShowAccess) {
        this.onMutation();
        this.hasAccess = isShowAccess;
        return this;
    }

    public AdminModel setShowLedValue(boolean isShowLed) {
        this.onMutation();
        this.hasLed = isShowLed;
        return this;
    }

    public AdminModel setShowNetworkValue(boolean isShowNetwork) {
        this.onMutation();
        this.hasNetwork = isShowNetwork;
        return this;
    }

    public AdminModel setShowProtectValue(boolean isShowProtect) {
        this.onMutation();
        this.hasProtect = isShowProtect;
        return this;
    }

    public AdminModel setShowTalkValue(boolean isShowTalk) {
        this.onMutation();
        this.hasTalk = isShowTalk;
        return this;
    }

    public AdminModel setKey(CharSequence key) {
        this.setKeyValue(key);
        return this;
    }

    public AdminModel setShowAccess(boolean value) {
        this.setShowAccessValue(value);
        return this;
    }

    /**
     * The unbound listener is notified only after the superclass unbind has returned.
     */
    public void unbind(HostDeviceAdminHolder holder) {
        super.unbind(holder);
        if(this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, holder);
        }

    }

    /**
     * The superclass add runs first, then debug validation records the hashCode that the bind
     * hooks compare against.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Checks in order and stops at the first difference: class, superclass equality, listener
     * presence, admin record, the five show flags, swipeEnabled, then the superclass listener.
     */
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof AdminModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AdminModel that = (AdminModel)o;
            if((this.onBindListener == null) != (that.onBindListener == null)) {
                return false;
            } else if((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
                return false;
            } else if((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else {
                // A null record matches only another null record; a non-null one delegates to its
                // own equals.
                if(this.hostDeviceAdminInfo != null) {
                    if(!this.hostDeviceAdminInfo.equals(that.hostDeviceAdminInfo)) {
                        return false;
                    }
                } else if(that.hostDeviceAdminInfo != null) {
                    return false;
                }

                if(this.hasNetwork != that.hasNetwork) {
                    return false;
                } else if(this.hasProtect != that.hasProtect) {
                    return false;
                } else if(this.hasAccess != that.hasAccess) {
                    return false;
                } else if(this.hasTalk != that.hasTalk) {
                    return false;
                } else if(this.hasLed != that.hasLed) {
                    return false;
                } else if(this.swipeEnabled != that.swipeEnabled) {
                    return false;
                } else {
                    return this.getListener() != null ? this.getListener().equals(that.getListener()) : that.getListener() == null;
                }
            }
        }
    }

    /**
     * Mirrors the order of equals. Each flag adds 1 or 0 after multiplying by 31. Example: super
     * hash 0, no listeners, null record, only hasLed true, and a null listener: the steps before
     * hasLed leave 0, hasLed gives 1, swipeEnabled gives 31, and the listener step gives 961.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.hostDeviceAdminInfo != null ? this.hostDeviceAdminInfo.hashCode() : 0);
        result = 31 * result + (this.hasNetwork ? 1 : 0);
        result = 31 * result + (this.hasProtect ? 1 : 0);
        result = 31 * result + (this.hasAccess ? 1 : 0);
        result = 31 * result + (this.hasTalk ? 1 : 0);
        result = 31 * result + (this.hasLed ? 1 : 0);
        result = 31 * result + (this.swipeEnabled ? 1 : 0);
        result = 31 * result + (this.getListener() != null ? this.getListener().hashCode() : 0);
        return result;
    }

    public AdminModel setShowTalk(boolean value) {
        this.setShowTalkValue(value);
        return this;
    }

    /**
     * Both id overrides route through the named setters, so Epoxy's id calls still return this
     * model.
     */
    public EpoxyModel id(long modelId) {
        return this.setModelId(modelId);
    }

    public EpoxyModel id(CharSequence key) {
        return this.setKeyValue(key);
    }

    public AdminModel setCanDelete(boolean canDelete) {
        this.setCanDeleteValue(canDelete);
        return this;
    }

    public AdminModel setAdminInfo(HostDeviceAdminParam info) {
        this.setAdminInfoValue(info);
        return this;
    }

    /**
     * Labels use builder names such as isShowNetwork and canDelete, not field names, which matters
     * when matching log output to fields.
     */
    public String toString() {
        return "AdminModel_{hostDeviceAdminInfo=" + this.hostDeviceAdminInfo + ", isShowNetwork=" + this.hasNetwork + ", isShowProtect=" + this.hasProtect + ", isShowAccess=" + this.hasAccess + ", isShowTalk=" + this.hasTalk + ", isShowLed=" + this.hasLed + ", canDelete=" + this.swipeEnabled + ", callBack=" + this.getListener() + "}" + super.toString();
    }

    public AdminModel setShowLed(boolean isShowLed) {
        this.setShowLedValue(isShowLed);
        return this;
    }

    protected int getDefaultLayout() {
        return R.layout.host_device_admin_item;
    }
}
