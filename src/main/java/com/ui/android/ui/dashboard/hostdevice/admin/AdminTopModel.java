/*
 * Epoxy list model for the header row of the host device admin list, bound to layout
 * host_device_admin_top_item through a PermissionIconHolder. It holds only five visibility flags,
 * for network, protect, access, talk and LED. Each flag is written by a ...Value setter that calls
 * onMutation first, so Epoxy can reject edits after the model is added. addTo records the hashCode
 * and both bind hooks compare against it, so the flags must stay fixed until binding ends.
 * Equality depends only on these flags, superclass equality and which lifecycle listeners are set.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;

public class AdminTopModel extends PermissionVisibilityModel implements GeneratedModel<PermissionVisibilityModel.PermissionIconHolder>, AdminTopModelBuilder {
    /**
     * These listeners count in equals and hashCode only by whether each one is set.
     */
    private OnModelBoundListener<AdminTopModel, PermissionVisibilityModel.PermissionIconHolder> onBindListener;
    private OnModelUnboundListener<AdminTopModel, PermissionVisibilityModel.PermissionIconHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<AdminTopModel, PermissionVisibilityModel.PermissionIconHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<AdminTopModel, PermissionVisibilityModel.PermissionIconHolder> onVisibilityChangedListener;

    @Override
    public AdminTopModel setShowNetwork(boolean value) {
        this.setShowNetworkValue(value);
        return this;
    }

    @Override
    protected PermissionIconHolder createNewHolder() {
        return new PermissionIconHolder();
    }

    @Override
    public void handlePostBind(PermissionIconHolder holder, int position) {
        if(this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PermissionIconHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the superclass id directly, so the id(long) override below does not call back into
     * itself.
     */
    public AdminTopModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Calls the superclass id directly, which avoids a loop through the id(CharSequence) override.
     */
    public AdminTopModel setKeyValue(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Like the other flag setters, this writes a field used by equals and hashCode, so calling it
     * after addTo can fail Epoxy's mutation check.
     */
    public AdminTopModel setShowAccessValue(boolean isShowAccess) {
        this.onMutation();
        this.accessVisible = isShowAccess;
        return this;
    }

    public AdminTopModel setShowLedValue(boolean isShowLed) {
        this.onMutation();
        this.ledVisible = isShowLed;
        return this;
    }

    public AdminTopModel setShowNetworkValue(boolean isShowNetwork) {
        this.onMutation();
        this.networkVisible = isShowNetwork;
        return this;
    }

    public AdminTopModel setShowProtectValue(boolean isShowProtect) {
        this.onMutation();
        this.protectVisible = isShowProtect;
        return this;
    }

    @Override
    public AdminTopModel setShowProtect(boolean value) {
        this.setShowProtectValue(value);
        return this;
    }

    public AdminTopModel setShowTalkValue(boolean isShowTalk) {
        this.onMutation();
        this.talkVisible = isShowTalk;
        return this;
    }

    /**
     * The unbound listener is notified only after the superclass unbind has returned.
     */
    public void unbind(PermissionIconHolder holder) {
        super.unbind(holder);
        if(this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, holder);
        }

    }

    public AdminTopModel setKey(CharSequence key) {
        this.setKeyValue(key);
        return this;
    }

    public AdminTopModel setShowAccess(boolean value) {
        this.setShowAccessValue(value);
        return this;
    }

    /**
     * The superclass add runs first, then debug validation records the hashCode that the bind
     * hooks check.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Checks class, superclass equality and listener presence, then compares the five flags in
     * builder order, stopping at the first difference.
     */
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof AdminTopModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AdminTopModel that = (AdminTopModel)o;
            if((this.onBindListener == null) != (that.onBindListener == null)) {
                return false;
            } else if((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
                return false;
            } else if((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if(this.networkVisible != that.networkVisible) {
                return false;
            } else if(this.protectVisible != that.protectVisible) {
                return false;
            } else if(this.accessVisible != that.accessVisible) {
                return false;
            } else if(this.talkVisible != that.talkVisible) {
                return false;
            } else {
                return this.ledVisible == that.ledVisible;
            }
        }
    }

    /**
     * Mirrors equals. Each flag adds 1 or 0 after multiplying by 31. Example: super hash 0, no
     * listeners, only networkVisible true: network gives 1, then protect 31, access 961, talk
     * 29791 and LED 923521, which is 31^4.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.networkVisible ? 1 : 0);
        result = 31 * result + (this.protectVisible ? 1 : 0);
        result = 31 * result + (this.accessVisible ? 1 : 0);
        result = 31 * result + (this.talkVisible ? 1 : 0);
        result = 31 * result + (this.ledVisible ? 1 : 0);
        return result;
    }

    public AdminTopModel setShowTalk(boolean value) {
        this.setShowTalkValue(value);
        return this;
    }

    /**
     * Both id overrides route through the named setters, so Epoxy's id calls return this model
     * type.
     */
    public EpoxyModel id(long modelId) {
        return this.setModelId(modelId);
    }

    public EpoxyModel id(CharSequence key) {
        return this.setKeyValue(key);
    }

    /**
     * Prints flags under builder names such as isShowNetwork rather than field names such as
     * networkVisible.
     */
    public String toString() {
        return "AdminTopModel_{isShowNetwork=" + this.networkVisible + ", isShowProtect=" + this.protectVisible + ", isShowAccess=" + this.accessVisible + ", isShowTalk=" + this.talkVisible + ", isShowLed=" + this.ledVisible + "}" + super.toString();
    }

    public AdminTopModel setShowLed(boolean isShowLed) {
        this.setShowLedValue(isShowLed);
        return this;
    }

    protected int getDefaultLayout() {
        return R.layout.host_device_admin_top_item;
    }
}
