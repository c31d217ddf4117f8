/*
 * Epoxy row model for choosing a user; it holds the icon, name, avatar, email, checked flag and a
 * checked-change listener, which SelectUserModel binds to SelectUserHolder. Callers chain the
 * builder-interface setters, which forward to concrete setters that return the model type. addTo
 * registers the model with a controller and records it for the debug change checks. handlePreBind
 * and handlePostBind then run those checks around binding, so an edit after adding can be
 * reported. equals and hashCode cover the same fields in the same order, and they count listeners
 * only as present or absent.
 */
package com.privovio.network.ui.vpn.select;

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
 * Epoxy model for a selectable user row; setters that change bound data call onMutation() first so changes
 * after the model is added can be caught.
 */
public class VpnUserSeleteModel extends SelectUserModel implements GeneratedModel<SelectUserModel.SelectUserHolder>, VpnUserSeleteModelBuilder {
    /**
     * Epoxy lifecycle callbacks; equals and hashCode look only at whether each is null, not at
     * which instance it is.
     */
    private OnModelBoundListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> boundListener;
    private OnModelUnboundListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> unboundListener;
    private OnModelVisibilityChangedListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> visibilityStateChangedListener;

    public VpnUserSeleteModel setAvatarUrl(String avatarUrl) {
        // onMutation() must run before the field changes, or the later change checks in D1 and N5 can miss
        // this edit.
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public VpnUserSeleteModel setCheckedState(boolean checkedState) {
        onMutation();
        this.checked = checkedState;
        return this;
    }

    public VpnUserSeleteModel setCheckedListener(SelectUserModel.CheckedChangeListener checkedListener) {
        onMutation();
        super.setListener(checkedListener);
        return this;
    }

    @Override
    protected SelectUserModel.SelectUserHolder createNewHolder() {
        return new SelectUserModel.SelectUserHolder();
    }

    public VpnUserSeleteModel setEmailAddress(String emailAddress) {
        onMutation();
        this.email = emailAddress;
        return this;
    }

    @Override
    public void handlePostBind(SelectUserModel.SelectUserHolder object, int position) {
        // Reading the field into a local once makes the null check and the call use the same
        // reference.
        OnModelBoundListener<VpnUserSeleteModel, SelectUserModel.SelectUserHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // The check runs after the bound listener, so a listener that edits the model during
        // binding is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SelectUserModel.SelectUserHolder object, int position) {
        // Runs before binding and catches edits made between addTo and this bind, such as a setter
        // called on a model already in the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public VpnUserSeleteModel setIconResource(int iconResource) {
        onMutation();
        this.iconRes = iconResource;
        return this;
    }

    /**
     * Id setters skip onMutation(), unlike the data setters.
     */
    public VpnUserSeleteModel setModelId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VpnUserSeleteModelBuilder setId(CharSequence id) {
        // The builder's setId ends in the same super.id call as id(CharSequence).
        setIdText(id);
        return this;
    }

    public VpnUserSeleteModel setIdText(CharSequence itemId) {
        super.id(itemId);
        return this;
    }

    @Override
    public VpnUserSeleteModelBuilder setName(String name) {
        // Builder setters return the builder type, while the concrete setters they call return the
        // model, so chains started from either type keep working.
        setNameText(name);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model for the debug change checks that handlePreBind and handlePostBind run
        // later.
        addWithDebugValidation(controller);
    }

    public VpnUserSeleteModel setNameText(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public void unbind(SelectUserModel.SelectUserHolder object) {
        // The parent's unbind finishes before the unbound listener is told.
        super.unbind(object);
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
        // The parent classes compare their own state first, and the row fields below are checked
        // only if that matches.
        if (!super.equals(o)) {
            return false;
        }
        VpnUserSeleteModel that = (VpnUserSeleteModel) o;
        // Listeners are compared by presence only, so two models holding different listener
        // instances, for example fresh lambdas from each build, still count as equal and Epoxy's
        // diff does not see a change for that alone.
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
        if (checked != that.checked) {
            return false;
        }
        // The checked-change listener follows the same presence-only rule as the Epoxy callbacks
        // above.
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
    protected int getDefaultLayout() {
        return NetworkLayouts.network_vpn_user_selete_item;
    }

    @Override
    public int hashCode() {
        int listenerHash;
        // Each field is folded in with the usual multiply-by-31 step, in the same order that
        // equals checks them, and listeners add only 1 or 0 so the result stays consistent with
        // equals; int overflow simply wraps as Java defines.
        int base = (((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31 + iconRes) * 31;
        String name = this.name;
        int emailHash = 0;
        int withName = (base + (name != null ? name.hashCode() : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        int withAvatar = (withName + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        }
        // Example: with super.hashCode() of 0, no listeners, iconRes 0 and a null name, avatar and
        // email, everything up to here is 0, so a checked row gives (0 * 31 + 1) * 31 = 31, and a
        // set checked-change listener makes the result 32.
        int withChecked = (((withAvatar + emailHash) * 31) + (checked ? 1 : 0)) * 31;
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

    @Override
    public EpoxyModel id(long id) {
        // Routes Epoxy's id(long) through setModelId, so every id path ends in the same super.id
        // call.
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
    public EpoxyModel id(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public String toString() {
        // Prints the row fields, with null fields shown as null and the listener through its own
        // toString, then appends the parent's toString.
        return "VpnUserSeleteModel_{iconRes=" + iconRes + ", name=" + this.name + ", avatar=" + this.avatarUrl + ", email=" + this.email + ", checked=" + checked + ", checkedChangeListener=" + getListener() + "}" + super.toString();
    }
}
