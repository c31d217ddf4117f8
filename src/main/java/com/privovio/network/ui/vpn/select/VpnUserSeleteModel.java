package com.privovio.network.ui.vpn.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.privovio.network.NetworkLayouts;

/**
 * Epoxy model for a selectable user row; setters that change bound data call u6() first so changes
 * after the model is added can be caught.
 */
public class VpnUserSeleteModel extends SelectUserModel implements GeneratedModel<SelectUserModel.SelectUserHolder>, VpnUserSeleteModelBuilder {
    private OnModelBoundListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> boundListener;
    private OnModelUnboundListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> unboundListener;
    private r0<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> visibilityChangedListener;
    private q0<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> visibilityStateChangedListener;

    public VpnUserSeleteModel setAvatarUrl(String avatarUrl) {
        // u6() must run before the field changes, or the later change checks in D1 and N5 can miss
        // this edit.
        u6();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public VpnUserSeleteModel setCheckedState(boolean checkedState) {
        u6();
        super.setCheckedValue(checkedState);
        return this;
    }

    public VpnUserSeleteModel setCheckedListener(SelectUserModel.CheckedChangeListener checkedListener) {
        u6();
        super.setListener(checkedListener);
        return this;
    }

    @Override
    protected SelectUserModel.SelectUserHolder F6() {
        return new SelectUserModel.SelectUserHolder();
    }

    public VpnUserSeleteModel setEmailAddress(String emailAddress) {
        u6();
        this.email = emailAddress;
        return this;
    }

    @Override
    public void D1(SelectUserModel.SelectUserHolder object, int position) {
        OnModelBoundListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        B6("The model was changed during the bind call.", position);
    }

    @Override
    public void N5(EpoxyViewHolder holder, SelectUserModel.SelectUserHolder object, int position) {
        B6("The model was changed between being added to the controller and being bound.", position);
    }

    public VpnUserSeleteModel setIconResource(int iconResource) {
        u6();
        super.setIconResValue(iconResource);
        return this;
    }

    /**
     * Id setters skip u6(), unlike the data setters.
     */
    public VpnUserSeleteModel setModelId(long id) {
        super.o6(id);
        return this;
    }

    @Override
    public VpnUserSeleteModelBuilder setId(CharSequence id) {
        setIdText(id);
        return this;
    }

    public VpnUserSeleteModel setIdText(CharSequence itemId) {
        super.p6(itemId);
        return this;
    }

    @Override
    public VpnUserSeleteModelBuilder setName(String name) {
        setNameText(name);
        return this;
    }

    @Override
    public void b6(EpoxyController controller) {
        super.b6(controller);
        c6(controller);
    }

    public VpnUserSeleteModel setNameText(String name) {
        u6();
        this.name = name;
        return this;
    }

    @Override
    public void A6(SelectUserModel.SelectUserHolder object) {
        super.A6(object);
        OnModelUnboundListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public VpnUserSeleteModelBuilder setChecked(boolean checked) {
        setCheckedState(checked);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VpnUserSeleteModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VpnUserSeleteModel that = (VpnUserSeleteModel) o;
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
        if (getIconRes() != that.getIconRes()) {
            return false;
        }
        String name = this.name;
        if (name == null ? that.name != null : !name.equals(that.name)) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl == null ? that.avatarUrl != null : !avatarUrl.equals(that.avatarUrl)) {
            return false;
        }
        String email = this.email;
        if (email == null ? that.email != null : !email.equals(that.email)) {
            return false;
        }
        if (isChecked() != that.isChecked()) {
            return false;
        }
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public VpnUserSeleteModelBuilder setIconRes(int iconRes) {
        setIconResource(iconRes);
        return this;
    }

    @Override
    protected int h6() {
        return NetworkLayouts.network_vpn_user_selete_item;
    }

    @Override
    public int hashCode() {
        int listenerHash;
        int base = (((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31 + getIconRes()) * 31;
        String name = this.name;
        int emailHash = 0;
        int withName = (base + (name != null ? name.hashCode() : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        int withAvatar = (withName + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        }
        // The email hash is added before the checked flag, so the field order matches equals.
        int withChecked = (((withAvatar + emailHash) * 31) + (isChecked() ? 1 : 0)) * 31;
        if (getListener() != null) {
            listenerHash = 1;
        } else {
            listenerHash = 0;
        }
        return withChecked + listenerHash;
    }

    @Override
    public VpnUserSeleteModelBuilder setAvatar(String avatar) {
        setAvatarUrl(avatar);
        return this;
    }

    /**
     * Overrides the base id setter so the call goes through setModelId and returns this model.
     */
    @Override
    public EpoxyModel o6(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public VpnUserSeleteModelBuilder setEmail(String email) {
        setEmailAddress(email);
        return this;
    }

    @Override
    public VpnUserSeleteModelBuilder setCheckedChangeListener(SelectUserModel.CheckedChangeListener listener) {
        setCheckedListener(listener);
        return this;
    }

    @Override
    public EpoxyModel p6(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "VpnUserSeleteModel_{iconRes=" + getIconRes() + ", name=" + this.name + ", avatar=" + this.avatarUrl + ", email=" + this.email + ", checked=" + isChecked() + ", checkedChangeListener=" + getListener() + "}" + super.toString();
    }
}
