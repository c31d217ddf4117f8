/*
 * Describes one role member row for an Epoxy list. It holds the member, the row's text, its
 * listener, swipe and display flags, and a swipe item manager, and it uses the rg_role_member
 * layout. Each setter returns this so calls can be chained while the model is built, before it is
 * added to a controller. Epoxy then calls addTo, handlePreBind, the bind and handlePostBind, and
 * the checks around binding rely on hashCode covering the same fields as equals.
 */
package com.privovio.rolemanage.ui.role;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.role.RoleMember;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.rolemanage.RoleManageResources;

/**
 * Epoxy model for one role member row. Each setter calls onMutation() first so mutation after the model is
 * added is detected.
 */
public class RoleMemberListItemModel extends RoleMemberListModel implements com.airbnb.epoxy.GeneratedModel<RoleMemberListModel.Holder> {
    private OnModelBoundListener<RoleMemberListItemModel, RoleMemberListModel.Holder> onBindListener;
    private OnModelUnboundListener<RoleMemberListItemModel, RoleMemberListModel.Holder> onUnbindListener;
    private OnModelVisibilityChangedListener<RoleMemberListItemModel, RoleMemberListModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<RoleMemberListItemModel, RoleMemberListModel.Holder> onVisibilityChangedListener;

    public RoleMemberListItemModel setCallback(MemberListener callback) {
        onMutation();
        // The callback takes part in equals. A new callback object passed on each build makes the
        // model differ and forces a rebind, unless the callback's class defines equals.
        this.listener = callback;
        return this;
    }

    @Override
    protected RoleMemberListModel.Holder createNewHolder() {
        return new RoleMemberListModel.Holder();
    }

    @Override
    public void handlePostBind(RoleMemberListModel.Holder holder, int position) {
        // Copied to a local first so that the null check and the call use the same reference.
        OnModelBoundListener<RoleMemberListItemModel, RoleMemberListModel.Holder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Runs after the listener, so a listener that changes the model while it is being bound is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, RoleMemberListModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public RoleMemberListItemModel setIdValue(long id) {
        // Calls super.id rather than id, because id(long) below delegates here and a call to
        // this.id would recurse without end.
        super.id(id);
        return this;
    }

    public RoleMemberListItemModel setTextSequence(CharSequence textSequence) {
        // Uses super.id for the same reason: id(CharSequence) delegates here.
        super.id(textSequence);
        return this;
    }

    public RoleMemberListItemModel setHintValue(boolean hintValue) {
        onMutation();

        // Setter names differ from the fields they write: setHintValue writes hideValue,
        // setSiteRange writes showLocation, setItemManager writes itemCallback, setRoleKey writes
        // subtitle and setSearchKey writes highlightKey.
        this.hideValue = hintValue;
        return this;
    }

    public RoleMemberListItemModel setSiteRange(boolean isSiteRange) {
        onMutation();

        this.showLocation = isSiteRange;
        return this;
    }

    public RoleMemberListItemModel setItemManager(SwipeItemManager itemManager) {
        onMutation();

        // The item manager is compared with equals, so, as with the callback, a new instance on
        // each build marks the row as changed.
        this.itemCallback = itemManager;
        return this;
    }

    public RoleMemberListItemModel setRoleKey(String roleKey) {
        onMutation();

        this.subtitle = roleKey;
        return this;
    }

    public RoleMemberListItemModel setRoleMember(RoleMember member) {
        onMutation();

        this.member = member;
        return this;
    }

    public RoleMemberListItemModel setSearchKey(String searchKey) {
        onMutation();

        this.highlightKey = searchKey;
        return this;
    }

    public RoleMemberListItemModel setSwipe(boolean swipe) {
        onMutation();

        this.swipeEnabled = swipe;
        return this;
    }

    @Override
    public void unbind(RoleMemberListModel.Holder holder) {
        // The base unbind runs first, and the unbound listener is called only after it.
        super.unbind(holder);
        OnModelUnboundListener<RoleMemberListItemModel, Holder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo must run first; addWithDebugValidation then records the state that
        // handlePreBind and handlePostBind check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return RoleManageResources.rg_role_member;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdValue(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence textSequence) {
        setTextSequence(textSequence);
        return this;
    }

    @Override
    public String toString() {
        // The labels follow the setter names rather than the field names; for example, title is
        // printed as value and subtitle as roleKey.
        return "RoleMemberListModel_{roleMember=" + this.member + ", value=" + this.title + ", callback=" + this.listener + ", roleKey=" + this.subtitle + ", isSiteRange=" + this.showLocation + ", swipe=" + this.swipeEnabled + ", isHintValue=" + this.hideValue + ", searchKey=" + this.highlightKey + ", itemManager=" + this.itemCallback + ", showArrow=" + this.showRoleIcon + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test rejects every other model class, so a member row never equals a row
        // of another type.
        if (!(o instanceof RoleMemberListItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RoleMemberListItemModel other = (RoleMemberListItemModel) o;
        // Listeners are compared only by whether each is set, so swapping one non-null listener
        // for another keeps the models equal.
        if ((this.onBindListener == null) != (other.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (other.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (other.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (other.onVisibilityChangedListener == null)) {
            return false;
        }
        // Relies on RoleMember.equals. If that class keeps Object's identity equals, an identical
        // member loaded again counts as changed.
        if (this.member != null ? !this.member.equals(other.member) : other.member != null) {
            return false;
        }
        if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
            return false;
        }
        if (this.listener != null ? !this.listener.equals(other.listener) : other.listener != null) {
            return false;
        }
        if (this.subtitle != null ? !this.subtitle.equals(other.subtitle) : other.subtitle != null) {
            return false;
        }
        // Primitive flags are compared directly, and each flag also appears in hashCode as 1 or 0.
        if (this.showLocation != other.showLocation) {
            return false;
        }
        if (this.swipeEnabled != other.swipeEnabled) {
            return false;
        }
        if (this.hideValue != other.hideValue) {
            return false;
        }
        if (this.highlightKey != null ? !this.highlightKey.equals(other.highlightKey) : other.highlightKey != null) {
            return false;
        }
        if (this.itemCallback != null ? !this.itemCallback.equals(other.itemCallback) : other.itemCallback != null) {
            return false;
        }
        if (this.showRoleIcon != other.showRoleIcon) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // There are fourteen parts, each folded in as result = 31 * result + part, and int
        // overflow wraps. For example, with a base hash of 0, every reference null and only
        // swipeEnabled true, the parts up to showLocation stay 0, swipeEnabled gives 1, and the
        // last four steps multiply by 31 each, giving 923521.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (member != null ? member.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (showLocation ? 1 : 0);
        result = 31 * result + (swipeEnabled ? 1 : 0);
        result = 31 * result + (hideValue ? 1 : 0);
        result = 31 * result + (highlightKey != null ? highlightKey.hashCode() : 0);
        result = 31 * result + (itemCallback != null ? itemCallback.hashCode() : 0);
        result = 31 * result + (showRoleIcon ? 1 : 0);
        return result;
    }
}
