/*
 * Epoxy list-row model for a checkable user entry built on CheckableRow, with builder-style
 * methods for icon, name, avatar, email, channel, checked state and a checked-change listener.
 * Most builder methods forward to a setter that calls onMutation before writing. addTo registers
 * the model with debug validation, after which handlePreBind and handlePostBind check that its
 * state has not changed; handlePostBind and unbind also call optional bound and unbound listeners.
 * equals and hashCode compare data by value but listeners only by presence.
 */
package com.privovio.network.ui.wifi.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.network.NetworkLayouts;

public class WifiUserSelectModel
        extends CheckableRow
        implements GeneratedModel<CheckableRow.Holder>, WifiUserSelectModelBuilder {
    /**
     * Optional hook run by handlePostBind with the model, holder and position; null means no
     * callback.
     */
    private OnModelBoundListener<WifiUserSelectModel, Holder> bindListener;
    /**
     * Optional hook run by unbind once CheckableRow has finished unbinding.
     */
    private OnModelUnboundListener<WifiUserSelectModel, Holder> unbindListener;
    /**
     * The visibility listeners affect equals and hashCode only through being null or not.
     */
    private OnModelVisibilityStateChangedListener<WifiUserSelectModel, Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<WifiUserSelectModel, Holder> visibilityChangedListener;

    @Override
    public WifiUserSelectModelBuilder channel(String channel) {
        setChannel(channel);
        return this;
    }

    public WifiUserSelectModel setAvatar(String avatar) {
        // onMutation runs before the write so Epoxy can throw if the model is changed after being
        // added to a controller.
        onMutation();
        avatarUrl = avatar;
        return this;
    }

    public WifiUserSelectModel setChannel(String channel) {
        onMutation();
        this.channel = channel;
        return this;
    }

    public WifiUserSelectModel setCheckedState(boolean value) {
        onMutation();
        this.checked = value;
        return this;
    }

    public WifiUserSelectModel setCheckedChangeListener(CheckableRow.CheckedChangeListener value) {
        onMutation();
        // CheckableRow stores the listener; equality only notes whether one is set.
        super.setListener(value);
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    public WifiUserSelectModel setEmail(String email) {
        onMutation();
        this.email = email;
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The listener runs before the check, so a setter it calls during bind is caught as a
        // change.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder view, int position) {
        // Throws if the state hash differs from the one kept at addTo, for example when
        // setCheckedState ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    public WifiUserSelectModel setIconRes(int value) {
        onMutation();
        super.setImageResId(value);
        return this;
    }


    @Override
    public WifiUserSelectModelBuilder hint(CharSequence hint) {
        setHint(hint);
        return this;
    }

    public WifiUserSelectModel setId(long id) {
        // Sets the id Epoxy uses to match this row across model rebuilds.
        super.id(id);
        return this;
    }

    @Override
    public WifiUserSelectModelBuilder name(String name) {
        setName(name);
        return this;
    }

    public WifiUserSelectModel setHint(CharSequence hintRight) {
        // The value goes to the parent's id(CharSequence), so it becomes the model id and no field
        // here stores it; hint and id(CharSequence) both end here.
        super.id(hintRight);
        return this;
    }

    public WifiUserSelectModel setName(String value) {
        onMutation();
        name = value;
        return this;
    }

    @Override
    public WifiUserSelectModelBuilder checked(boolean checked) {
        setCheckedState(checked);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The parent unbinds first, so the listener runs after CheckableRow is done with the
        // holder.
        super.unbind(holder);

        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public WifiUserSelectModelBuilder iconRes(int iconRes) {
        setIconRes(iconRes);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when no other layout is set on the model.
        return NetworkLayouts.network_wifi_user_selete_item;
    }

    @Override
    public WifiUserSelectModelBuilder avatar(String avatar) {
        setAvatar(avatar);
        return this;
    }

    @Override
    public WifiUserSelectModelBuilder checkedChangeListener(CheckableRow.CheckedChangeListener listener) {
        setCheckedChangeListener(listener);
        return this;
    }

    @Override
    public WifiUserSelectModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public WifiUserSelectModelBuilder email(String email) {
        setEmail(email);
        return this;
    }


    @Override
    public WifiUserSelectModel id(CharSequence hintText) {
        setHint(hintText);
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation keeps the controller and the current hash that the pre- and
        // post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WifiUserSelectModel)) return false;
        if (!super.equals(o)) return false;
        WifiUserSelectModel that = (WifiUserSelectModel) o;
        // A model that differs only in listener instance still compares equal, so swapping a
        // listener alone does not mark the row changed.
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (getImageResId() != that.getImageResId()) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if (email != null ? !email.equals(that.email) : that.email != null) {
            return false;
        }
        if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
            return false;
        }
        if (hideChannel != that.hideChannel) return false;
        if (checked != that.checked) return false;
        return (getListener() == null) == (that.getListener() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields as equals; models that differ only in checked get hashes 31 apart,
        // since that term is multiplied by 31 once more in the last step.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + getImageResId();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (hideChannel ? 1 : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints hideChannel under the label hintRightView.
        return "WifiUserSeleteModel_{"
                + "iconRes=" + getImageResId()
                + ", name=" + name
                + ", avatar=" + avatarUrl
                + ", email=" + email
                + ", channel=" + channel
                + ", hintRightView=" + hideChannel
                + ", checked=" + checked
                + ", checkedChangeListener=" + getListener()
                + "}" + super.toString();
    }
}
