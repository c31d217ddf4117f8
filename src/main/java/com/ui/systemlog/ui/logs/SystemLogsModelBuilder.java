/*
 * Epoxy model for one system log row, adding change tracking, bind validation and diffing on top
 * of SystemLogsModel. Setters record a mutation before changing a field. Epoxy then checks that
 * nothing changed between adding the model to a controller and binding it. Its equals and hashCode
 * let the controller decide whether a row needs rebinding. The layout is the system log item
 * layout.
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

public class SystemLogsModelBuilder
        extends SystemLogsModel
        implements GeneratedModel<SystemLogsModel.Holder> {
    private OnModelBoundListener<SystemLogsModelBuilder, SystemLogsModel.Holder> onBoundListener;
    private OnModelUnboundListener<SystemLogsModelBuilder, SystemLogsModel.Holder> onUnboundListener;
    private OnModelVisibilityChangedListener<SystemLogsModelBuilder, SystemLogsModel.Holder> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<SystemLogsModelBuilder, SystemLogsModel.Holder> onVisibilityStateChangedListener;

    /**
     * Each setter calls onMutation before writing, so a change made after the model is added to a
     * controller is reported by Epoxy's validation. Each returns this for chaining.
     */
    public SystemLogsModelBuilder setSystemTimeZone(boolean isSystemTimezone) {
        onMutation();
        this.isSystemTimeZone = isSystemTimezone;
        return this;
    }

    public SystemLogsModelBuilder setClickListener(ModelClickListener<SystemLogsModel> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    public SystemLogsModelBuilder setLog(LogSource log) {
        onMutation();
        this.logSource = log;
        return this;
    }

    /**
     * Runs the optional bound callback, then checks that neither the callback nor the bind changed
     * the model.
     */
    @Override
    public void handlePostBind(com.ui.systemlog.ui.logs.SystemLogsModel.Holder holder, int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, com.ui.systemlog.ui.logs.SystemLogsModel.Holder holder, int position) {
        // Catches changes made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected com.ui.systemlog.ui.logs.SystemLogsModel.Holder createNewHolder() {
        return new com.ui.systemlog.ui.logs.SystemLogsModel.Holder();
    }

    @Override
    public void unbind(com.ui.systemlog.ui.logs.SystemLogsModel.Holder object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation records the model's state when it is added, which the later
        // validation calls compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Models are equal only when they are the same generated type, superclass state matches, the
     * same listeners are present or absent, and the log, click listener and time zone flag match.
     * Listener presence is compared, not listener identity. Epoxy relies on this to skip rebinding
     * rows whose model did not change.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SystemLogsModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SystemLogsModelBuilder that = (SystemLogsModelBuilder) o;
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
        return isSystemTimeZone == that.isSystemTimeZone;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.uum_system_logs_item;
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, so equal models hash alike.
     * Listeners add only 1 or 0 for presence.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (logSource != null ? logSource.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (isSystemTimeZone ? 1 : 0);
        return result;
    }

    /**
     * Narrows the return type so id calls chain with the setters above.
     */
    @Override
    public SystemLogsModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SystemLogsModelBuilder id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public String toString() {
        return "SystemLogsModel_{" +
                "log=" + logSource +
                ", listener=" + clickListener +
                ", isSystemTimeZone=" + isSystemTimeZone +
                "}" +
                super.toString();
    }
}
