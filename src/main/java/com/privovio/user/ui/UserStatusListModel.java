/*
 * Epoxy model for the status list, built on UserStatusCarouselModel. It holds per-status counts, a
 * total and a click callback. The fluent setters call onMutation before writing, and the builder
 * setters forward to them. equals and hashCode cover those three values plus listener presence,
 * and together they define the state that must stay fixed from addTo through bind.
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
import com.privovio.user.LayoutIds;

import java.util.Map;

public class UserStatusListModel
        extends UserStatusCarouselModel
        implements GeneratedModel<UserStatusCarouselModel.UserStatusCarouselHolder>, UserStatusListBuilder {

    /**
     * Optional Epoxy callbacks. Equality and hashing see only whether each one is null.
     */
    private OnModelBoundListener<UserStatusListModel, UserStatusCarouselHolder> boundListener;
    private OnModelUnboundListener<UserStatusListModel, UserStatusCarouselHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<UserStatusListModel, UserStatusCarouselHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<UserStatusListModel, UserStatusCarouselHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model first, then records its hash as the baseline for the bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public UserStatusListModel setModelId(long id) {
        // Calls super.id directly, because this.id is overridden below to call this method and
        // would recurse.
        super.id(id);
        return this;
    }

    /**
     * Layout inflated for the list unless another layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return LayoutIds.user_main_status_list;
    }

    public UserStatusListModel setModelKey(CharSequence key) {
        super.id(key);
        return this;
    }

    public UserStatusListModel userStatistics(Map<String, Integer> userStatistics) {
        onMutation();
        // The map is kept by reference, not copied. Changing its entries after addTo therefore
        // changes hashCode and fails the bind-time check. A null map is allowed and hashes as 0.
        this.statusCounts = userStatistics;
        return this;
    }

    public UserStatusListModel allCount(int allCount) {
        onMutation();
        // The total is stored as given; no relation to the map's counts is checked here.
        this.totalCount = allCount;
        return this;
    }

    public UserStatusListModel listener(StatusClickListener listener) {
        onMutation();
        // Stored through setCallback. Only whether it is null counts toward equality.
        super.setCallback(listener);
        return this;
    }

    @Override
    public int hashCode() {
        // Folds each property in as 31 * result + value, wrapping on overflow. totalCount is added
        // as is and one more step follows it, so totals of 5 and 6, with everything else equal,
        // give hashes exactly 31 apart.
        int result = super.hashCode();
        int idhash = (boundListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        idhash = (unboundListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        idhash = (visibilityStateListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        idhash = (visibilityListener != null) ? 1 : 0;
        result = 31 * result + idhash;
        result = 31 * result + ((statusCounts != null) ? statusCounts.hashCode() : 0);
        result = 31 * result + totalCount;
        idhash = (getCallback() == null) ? 0 : 1;
        result = 31 * result + idhash;
        return result;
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
    public boolean equals(Object other) {
        // The same instance is always equal. Otherwise the other object must be a
        // UserStatusListModel and pass the base comparison, its map must be equal by Map.equals or
        // both null, its totals must match, and its listeners and callback must match by presence.
        if (other == this) {
            return true;
        } else if (!(other instanceof UserStatusListModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            UserStatusListModel that = (UserStatusListModel) other;
            if (((this.boundListener == null) ? 0 : 1) != ((that.boundListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.visibilityStateListener == null) ? 0 : 1) != ((that.visibilityStateListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.visibilityListener == null) ? 0 : 1) != ((that.visibilityListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.unboundListener == null) ? 0 : 1) != ((that.unboundListener == null) ? 0 : 1)) {
                return false;
            } else if (this.statusCounts != null ? !this.statusCounts.equals(that.statusCounts) : that.statusCounts != null) {
                return false;
            } else if (this.totalCount != that.totalCount) {
                return false;
            } else {
                return ((this.getCallback() == null) ? 0 : 1) == ((that.getCallback() == null) ? 0 : 1);
            }
        }
    }

    @Override
    public String toString() {
        // The labels use the fluent names: userStatistics shows statusCounts, allCount shows
        // totalCount and listener shows getCallback.
        return "UserStatusListModel_{userStatistics=" + this.statusCounts + ", allCount=" + this.totalCount + ", listener=" + this.getCallback() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, UserStatusCarouselHolder object, int position) {
        // Before binding, any setter call made since addTo shows up as a hash difference and is
        // reported with this message and the position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(UserStatusCarouselHolder object, int position) {
        // The bound listener runs before the second check, so changes it makes during bind are
        // caught.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected UserStatusCarouselHolder createNewHolder() {
        return new UserStatusCarouselHolder();
    }

    @Override
    public UserStatusListBuilder setUserStatistics(Map<String, Integer> statusCounts) {
        this.userStatistics(statusCounts);
        return this;
    }

    @Override
    public UserStatusListBuilder setKey(CharSequence key) {
        // setKey sets the model's string id through setModelKey.
        this.setModelKey(key);
        return this;
    }

    @Override
    public UserStatusListBuilder setAllCount(int totalCount) {
        this.allCount(totalCount);
        return this;
    }

    @Override
    public UserStatusListBuilder setListener(StatusClickListener listener) {
        this.listener(listener);
        return this;
    }

    @Override
    public void unbind(UserStatusCarouselHolder viewHolder) {
        // Base unbind runs first; the unbound listener is notified afterwards.
        super.unbind(viewHolder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, viewHolder);
        }
    }
}
