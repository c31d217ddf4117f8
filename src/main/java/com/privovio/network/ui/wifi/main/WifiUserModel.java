/*
 * Describes one user row in an Epoxy list and inflates network_wifi_user_item into a
 * UserItemHolder. It carries display data (icon resource, name, avatar URL, email and channel),
 * three flags and two callbacks. Every setter calls onMutation first, so Epoxy's debug checks can
 * flag edits made after the model joins a controller, and the bind hooks confirm that none
 * happened. WifiUserModelBuilder methods forward to the set methods. equals and hashCode cover
 * every data field and both callbacks by value, but the four optional listeners only by whether
 * each is set.
 */
package com.privovio.network.ui.wifi.main;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.network.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WifiUserModel extends UserItemModel2 implements GeneratedModel<UserItemModel2.UserItemHolder>, WifiUserModelBuilder {
    /**
     * Optional lifecycle callbacks; only whether each is set counts in equals and hashCode.
     */
    private OnModelBoundListener<WifiUserModel, UserItemModel2.UserItemHolder> boundListener;
    private OnModelUnboundListener<WifiUserModel, UserItemModel2.UserItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<WifiUserModel, UserItemModel2.UserItemHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<WifiUserModel, UserItemModel2.UserItemHolder> visibilityChangedListener;

    /**
     * Forwards to setEditAble, which stores the value in the enabled field.
     */
    @Override
    public WifiUserModelBuilder editAble(boolean editAble) {
        setEditAble(editAble);
        return this;
    }

    /**
     * Stores the value in avatarUrl; onMutation runs before the write so debug validation can
     * catch late edits.
     */
    public WifiUserModel setAvatar(String avatar) {
        onMutation();
        this.avatarUrl = avatar;
        return this;
    }

    public WifiUserModel setChannel(String channel) {
        onMutation();
        this.channelName = channel;
        return this;
    }

    /**
     * Writes channelName with its own onMutation call instead of going through setChannel; both
     * paths leave the model in the same state.
     */
    @Override
    public WifiUserModelBuilder channel(String channel) {
        onMutation();
        this.channelName = channel;
        return this;
    }

    /**
     * Stored in the clickable field, which equals and hashCode compare directly.
     */
    public WifiUserModel setClickAble(boolean clickAble) {
        onMutation();
        this.clickable = clickAble;
        return this;
    }

    public WifiUserModel setClickListener(Function0<Unit> function0) {
        onMutation();
        this.clickListener = function0;
        return this;
    }

    @Override
    protected UserItemHolder createNewHolder() {
        return new UserItemHolder();
    }

    /**
     * The hint click callback is kept in deleteListener, so both hintClickListener and
     * setHintClickListener end up writing that field.
     */
    public WifiUserModel setHintClickListener(Function0<Unit> function0) {
        onMutation();
        this.deleteListener = function0;
        return this;
    }

    /**
     * editAble is kept in the enabled field and is compared under that name in equals.
     */
    public WifiUserModel setEditAble(boolean editAble) {
        onMutation();
        this.enabled = editAble;
        return this;
    }

    public WifiUserModel setEmail(String email) {
        onMutation();
        this.email = email;
        return this;
    }

    /**
     * Runs after binding: it notifies the bound listener if one is set, then checks that the model
     * has not changed since it was added.
     */
    @Override
    public void handlePostBind(UserItemModel2.UserItemHolder userItemHolder, int position) {
        OnModelBoundListener<WifiUserModel, UserItemModel2.UserItemHolder> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, userItemHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding and catches edits made between addTo and bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, UserItemModel2.UserItemHolder userItemHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * hintRightView is stored unchanged as hideDetails, so true sets hideDetails to true.
     */
    public WifiUserModel setHintRightView(boolean hintRightView) {
        onMutation();
        this.hideDetails = hintRightView;
        return this;
    }

    /**
     * Goes through setStringId and then EpoxyModel's CharSequence id overload, which gives the row
     * its stable id.
     */
    @Override
    public WifiUserModel id(CharSequence sequence) {
        setStringId(sequence);
        return this;
    }

    /**
     * The icon resource is set through the parent's setIconResId instead of a direct field write;
     * equals and hashCode read it back with getIconResId.
     */
    public WifiUserModel setIconRes(int iconRes) {
        onMutation();
        super.setIconResId(iconRes);
        return this;
    }

    @Override
    public WifiUserModelBuilder name(String name) {
        setName(name);
        return this;
    }

    /**
     * super.addTo registers the model, and addWithDebugValidation records its state so the bind
     * checks can compare against it.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Sets the numeric stable id through EpoxyModel's long overload.
     */
    public WifiUserModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WifiUserModelBuilder clickListener(Function0 function0) {
        setClickListener(function0);
        return this;
    }

    public WifiUserModel setStringId(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    public WifiUserModel setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    /**
     * The parent's unbind runs before the listener, so the listener sees a holder that has already
     * been unbound.
     */
    @Override
    public void unbind(UserItemModel2.UserItemHolder userItemHolder) {
        super.unbind(userItemHolder);
        OnModelUnboundListener<WifiUserModel, UserItemModel2.UserItemHolder> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, userItemHolder);
        }
    }

    /**
     * Equality requires the same model class and equal parent state, and then compares each field
     * this class adds.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof WifiUserModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        WifiUserModel other = (WifiUserModel) o;
        // Listeners count only by presence, so two models with different non-null listeners can
        // still be equal.
        if ((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        }

        if ((this.unboundListener == null) != (other.unboundListener == null)) {
            return false;
        }

        if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
            return false;
        }

        if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
            return false;
        }

        // Icon resources are compared as plain ints.
        if (this.getIconResId() != other.getIconResId()) {
            return false;
        }

        if (this.name != null ? !this.name.equals(other.name) : other.name != null) {
            return false;
        }

        // Boolean flags are compared directly; the enabled field holds the editAble value.
        if (this.enabled != other.enabled) {
            return false;
        }

        if (this.clickable != other.clickable) {
            return false;
        }

        if (this.avatarUrl != null ? !this.avatarUrl.equals(other.avatarUrl) : other.avatarUrl != null) {
            return false;
        }

        if (this.email != null ? !this.email.equals(other.email) : other.email != null) {
            return false;
        }

        if (this.channelName != null ? !this.channelName.equals(other.channelName) : other.channelName != null) {
            return false;
        }

        if (this.hideDetails != other.hideDetails) {
            return false;
        }

        // Both callbacks are compared through their own equals, so which callback is set matters
        // and not only whether one is set.
        if (this.clickListener != null ? !this.clickListener.equals(other.clickListener) : other.clickListener != null) {
            return false;
        }

        if (this.deleteListener != null ? !this.deleteListener.equals(other.deleteListener) : other.deleteListener != null) {
            return false;
        }

        return true;
    }

    @Override
    public WifiUserModelBuilder iconRes(int iconRes) {
        setIconRes(iconRes);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.network_wifi_user_item;
    }

    /**
     * Follows the same fields and order as equals. Each step multiplies by 31, and a flag adds 1
     * when true and 0 when false. Six fields follow clickable, so toggling clickable alone shifts
     * the result by 31 to the sixth, 887503681, with int overflow wrapping the sum.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + getIconResId();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (clickable ? 1 : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        result = 31 * result + (hideDetails ? 1 : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (deleteListener != null ? deleteListener.hashCode() : 0);
        return result;
    }

    @Override
    public WifiUserModelBuilder avatar(String avatar) {
        setAvatar(avatar);
        return this;
    }

    @Override
    public WifiUserModelBuilder clickAble(boolean clickAble) {
        setClickAble(clickAble);
        return this;
    }

    @Override
    public WifiUserModelBuilder hintRightView(boolean hintRightView) {
        setHintRightView(hintRightView);
        return this;
    }

    /**
     * Routes through setId so both numeric id paths share one implementation.
     */
    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public WifiUserModelBuilder email(String email) {
        setEmail(email);
        return this;
    }


    /**
     * Forwards to setHintClickListener, which stores the callback in deleteListener.
     */
    @Override
    public WifiUserModelBuilder hintClickListener(Function0 function0) {
        setHintClickListener(function0);
        return this;
    }

    /**
     * Lists the data fields and flags; the callbacks and listeners are left out.
     */
    @Override
    public String toString() {
        return "WifiUserModel_{iconRes=" + getIconResId() + ", name=" + name + ", enabled=" + enabled + ", clickable=" + clickable + ", avatarUrl=" + avatarUrl + ", email=" + email + ", channelName=" + channelName + ", hideDetails=" + hideDetails + "}" + super.toString();
    }

}
