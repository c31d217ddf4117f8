/*
 * Epoxy model for one log row on the user detail screen, built on UserDetailLogsModel. It has the
 * same change tracking, bind validation and diffing as the system log row model, plus a time zone
 * string. Setters record a mutation before writing a field, and addTo snapshots state for
 * validation. The pre-bind and post-bind hooks check that nothing changed since then. Its equals
 * and hashCode let the controller skip rows whose content is unchanged. The layout is the user
 * detail item layout.
 */
package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.ui.base.ModelClickListener;

public class UserDetailLogsModelBuilder
        extends UserDetailLogsModel
        implements GeneratedModel<UserDetailLogsModel.Holder> {
    private OnModelBoundListener<UserDetailLogsModelBuilder, UserDetailLogsModel.Holder> onBoundListener;
    private OnModelUnboundListener<UserDetailLogsModelBuilder, UserDetailLogsModel.Holder> onUnboundListener;
    private OnModelVisibilityChangedListener<UserDetailLogsModelBuilder, UserDetailLogsModel.Holder> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<UserDetailLogsModelBuilder, UserDetailLogsModel.Holder> onVisibilityStateChangedListener;

    /**
     * Each setter calls onMutation first, so a change made after the model is added to a
     * controller is reported by Epoxy's validation. Each returns this so setters chain.
     */
    public UserDetailLogsModelBuilder setSystemTimeZone(boolean isSystemTimeZone) {
        onMutation();
        this.isSystemTimeZone = isSystemTimeZone;
        return this;
    }

    public UserDetailLogsModelBuilder setClickListener(ModelClickListener<UserDetailLogsModel> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    public UserDetailLogsModelBuilder setLog(LogSource log) {
        onMutation();
        this.logSource = log;
        return this;
    }

    /**
     * The time zone string takes part in equals, hashCode and toString, so changing it alone is
     * enough to get the row rebound.
     */
    public UserDetailLogsModelBuilder setTimeZone(String timeZone) {
        onMutation();
        this.timeZone = timeZone;
        return this;
    }

    /**
     * Calls the optional bound listener, then verifies that binding left the model unchanged.
     */
    @Override
    public void handlePostBind(com.ui.systemlog.ui.logs.UserDetailLogsModel.Holder holder, int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, com.ui.systemlog.ui.logs.UserDetailLogsModel.Holder holder, int position) {
        // Reports a model changed after addTo but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected com.ui.systemlog.ui.logs.UserDetailLogsModel.Holder createNewHolder() {
        return new com.ui.systemlog.ui.logs.UserDetailLogsModel.Holder();
    }

    @Override
    public void unbind(com.ui.systemlog.ui.logs.UserDetailLogsModel.Holder object) {
        // The superclass unbind runs first, then the optional unbound listener.
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation records the state that later validation compares against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Equality requires the same generated type, equal superclass state, the same listener
     * presence, and an equal log, click listener, time zone flag and time zone string. A null
     * field matches only another null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserDetailLogsModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserDetailLogsModelBuilder that = (UserDetailLogsModelBuilder) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (logSource != null ? !logSource.equals(that.logSource) : that.logSource != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        if (isSystemTimeZone != that.isSystemTimeZone) {
            return false;
        }
        if (timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.systemlog_user_detail_logs_item;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, so models that are
        // equal always hash alike.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (logSource != null ? logSource.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (isSystemTimeZone ? 1 : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        return result;
    }

    /**
     * Narrows the return type so id can be chained with the setters.
     */
    @Override
    public UserDetailLogsModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UserDetailLogsModelBuilder id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public String toString() {
        // Lists the model's own fields before the superclass description, for debugging output.
        return "UserDetailLogsModel_{" +
                "log=" + logSource +
                ", listener=" + clickListener +
                ", isSystemTimeZone=" + isSystemTimeZone +
                ", timeZone=" + timeZone +
                "}" +
                super.toString();
    }
}
