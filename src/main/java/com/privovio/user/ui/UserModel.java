/*
 * Epoxy list model for one staff row, built on StaffItemModel. userId, iconUrl and clickListener
 * go through superclass setters, staffNode is written to a field, and each fluent setter calls
 * onMutation first. addTo records the model's state when it joins a controller, and the pre- and
 * post-bind hooks compare against that record, so the state defined by equals and hashCode must
 * not change after adding. That state also covers showAvatar, highlightQuery and selectable, which
 * are read through inherited getters.
 */
package com.privovio.user.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.user.StaffNode;
import com.privovio.library.ui.base.ModelClickListener;

public class UserModel
        extends StaffItemModel
        implements GeneratedModel<StaffItemModel.StaffViewHolder>, UserModelBuilder {
    /**
     * Optional Epoxy callbacks. Equality and hashing see only whether each one is null.
     */
    private OnModelBoundListener<UserModel, StaffViewHolder> boundListener;
    private OnModelUnboundListener<UserModel, StaffViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<UserModel, StaffViewHolder>
            visibilityStateListener;
    private OnModelVisibilityChangedListener<UserModel, StaffViewHolder> visibilityListener;

    /**
     * Layout inflated for this row unless another layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return com.privovio.user.LayoutIds.user_main_item;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model first, then records its hash as the baseline for the bind-time checks.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public UserModel setModelId(long value) {
        // Calls super.id directly, because this.id is overridden below to call this method and
        // would recurse.
        super.id(value);
        return this;
    }

    public UserModel setModelKey(CharSequence key) {
        super.id(key);
        return this;
    }

    public UserModel userId(String userId) {
        // userId is kept as the superclass's current staff id, which equals compares last.
        onMutation();
        super.setCurrentStaffId(userId);
        return this;
    }

    public UserModel staffNode(StaffNode staffNode) {
        onMutation();
        // Written straight to the inherited field and compared with StaffNode.equals, so a node
        // that is equal by value counts as unchanged.
        this.staffNode = staffNode;
        return this;
    }

    public UserModel clickListener(ModelClickListener<StaffItemModel> clickListener) {
        onMutation();
        // Stored as the superclass listener. Equality sees only whether it is null, so replacing
        // one listener with another does not count as a change.
        super.setListener(clickListener);
        return this;
    }

    public UserModel iconUrl(String iconUrl) {
        onMutation();
        // iconUrl becomes the avatar URL. A null URL equals only another null.
        super.setAvatarUrl(iconUrl);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is always equal. Otherwise the other object must be a UserModel and
        // pass the base comparison, and then each listed property must match: listeners by
        // presence, and objects and strings null-safely by equals.
        if (other == this) {
            return true;
        } else if (!(other instanceof UserModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            UserModel that = (UserModel) other;
            if (((this.boundListener == null) ? 0 : 1) != ((that.boundListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.visibilityStateListener == null) ? 0 : 1) != ((that.visibilityStateListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.visibilityListener == null) ? 0 : 1) != ((that.visibilityListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.unboundListener == null) ? 0 : 1) != ((that.unboundListener == null) ? 0 : 1)) {
                return false;
            } else if (this.staffNode != null ? !this.staffNode.equals(that.staffNode) : that.staffNode != null) {
                return false;
            } else if (this.getAvatarUrl() != null ? !this.getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
                return false;
            } else if (((this.getListener() == null) ? 0 : 1) != ((that.getListener() == null) ? 0 : 1)) {
                return false;
            } else if (this.getShowAvatar() != that.getShowAvatar()) {
                return false;
            } else if (this.getHighlightQuery() != null ? !this.getHighlightQuery().equals(that.getHighlightQuery()) : that.getHighlightQuery() != null) {
                return false;
            } else if (this.getSelectable() != that.getSelectable()) {
                return false;
            } else {
                return this.getCurrentStaffId() != null ? this.getCurrentStaffId().equals(that.getCurrentStaffId()) : that.getCurrentStaffId() == null;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step computes 31 * result + value and wraps on overflow. Four steps follow the
        // listener-presence step (showAvatar, highlightQuery, selectable and currentStaffId), so a
        // difference only in whether a listener is set moves the result by 31^4 = 923521.
        int result = super.hashCode();
        int idhash = (boundListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        idhash = (unboundListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        idhash = (visibilityStateListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        idhash = (visibilityListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        result = 31 * result + ((staffNode != null) ? staffNode.hashCode() : 0);
        result = 31 * result + ((getAvatarUrl() != null) ? getAvatarUrl().hashCode() : 0);
        idhash = (getListener() == null) ? 0 : 1;
        result = 31 * result + idhash;
        idhash = getShowAvatar() ? 1 : 0;
        result = 31 * result + idhash;
        result = 31 * result + ((getHighlightQuery() != null) ? getHighlightQuery().hashCode() : 0);
        idhash = getSelectable() ? 1 : 0;
        result = 31 * result + idhash;
        result = 31 * result + ((getCurrentStaffId() != null) ? getCurrentStaffId().hashCode() : 0);
        return result;
    }

    @Override
    public void unbind(StaffViewHolder viewHolder) {
        // Base unbind runs first; the unbound listener is notified afterwards.
        super.unbind(viewHolder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public String toString() {
        // Some labels differ from the stored names: bySearchResult shows getShowAvatar, key shows
        // getHighlightQuery, hasEditPrivilege shows getSelectable and currentAccountUserId shows
        // getCurrentStaffId.
        return "UserModel_{staffNode=" + this.staffNode + ", iconUrl=" + this.getAvatarUrl() + ", clickListener=" + this.getListener() + ", bySearchResult=" + this.getShowAvatar() + ", key=" + this.getHighlightQuery() + ", hasEditPrivilege=" + this.getSelectable() + ", currentAccountUserId=" + this.getCurrentStaffId() + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        this.setModelId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        this.setModelKey(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, StaffViewHolder object, int position) {
        // Before binding, any setter call made since addTo shows up as a hash difference and is
        // reported with this message and the position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(StaffViewHolder object, int position) {
        // The bound listener runs before the second check, so changes it makes during bind are
        // caught.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected StaffViewHolder createNewHolder() {
        return new StaffViewHolder();
    }

    @Override
    public UserModelBuilder setUserId(String userId) {
        this.userId(userId);
        return this;
    }

    @Override
    public UserModelBuilder setClickListener(ModelClickListener<StaffItemModel> clickListener) {
        this.clickListener(clickListener);
        return this;
    }

    @Override
    public UserModelBuilder setStaffNode(StaffNode staffNode) {
        this.staffNode(staffNode);
        return this;
    }

    @Override
    public UserModelBuilder setIconUrl(String iconUrl) {
        this.iconUrl(iconUrl);
        return this;
    }

    @Override
    public UserModelBuilder setKey(CharSequence key) {
        // setKey sets the model's id, not the highlight query that toString labels as key.
        this.setModelKey(key);
        return this;
    }
}
