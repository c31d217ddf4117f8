/*
 * Binds a timestamp row in the log detail list to the layout_log_detail_timestamp layout through
 * AbstractLogDateModel's DateHolder. The timestamp string is its only data field in equals,
 * hashCode and toString. The timestamp setter calls onMutation() before writing. addTo records the
 * hash under debug validation, and both bind hooks compare against it, so the timestamp must not
 * change once the model is added.
 */
package com.ui.systemlog.ui.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;

public class LogDetailTimeStampModel extends AbstractLogDateModel
        implements GeneratedModel<AbstractLogDateModel.DateHolder>, LogDetailTimeStampModelBuilder {
    /**
     * These listeners count only by whether they are set: equals compares their nullness, and
     * hashCode adds 1 or 0 for each.
     */
    private OnModelBoundListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> boundListener;
    private OnModelUnboundListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> visibilityListener;

    public LogDetailTimeStampModel() {
        super();
    }

    @Override
    protected AbstractLogDateModel.DateHolder createNewHolder() {
        return new AbstractLogDateModel.DateHolder();
    }

    @Override
    public void handlePostBind(DateHolder holder, int position) {
        // The listener runs first, so a change it makes to the model is caught by the check just
        // after it.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DateHolder object, int position) {
        // With debug validation on, a timestamp changed after addTo alters hashCode, and Epoxy
        // throws with this message before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public LogDetailTimeStampModel setId(long id) {
        // Epoxy matches this row across rebuilds by this id.
        super.id(id);
        return this;
    }

    /**
     * The text goes through the superclass setter p6 without calling onMutation().
     */
    public LogDetailTimeStampModel setTimestampText(CharSequence timestampText) {
        // The text is hashed into the id, so two rows with the same text share an id.
        super.id(timestampText);
        return this;
    }

    /**
     * onMutation() runs before the write so a change after adding the model is caught.
     */
    public LogDetailTimeStampModel timestamp(String timestamp) {
        onMutation();
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public void unbind(DateHolder object) {
        // Base cleanup runs before the unbound listener gets the holder.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation records the hashCode only after super.addTo has run; the bind
        // hooks compare against that value.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LogDetailTimeStampModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LogDetailTimeStampModel that = (LogDetailTimeStampModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        // A null timestamp equals only another null timestamp.
        return timestamp != null ? timestamp.equals(that.timestamp) : that.timestamp == null;
    }

    @Override
    public int hashCode() {
        // With no listeners set, the result is super.hashCode() times 31 to the fifth power, which
        // is 28629151, plus timestamp.hashCode(), wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are not printed; the base class text is appended after the brace.
        return "LogDetailTimeStampModel_{" +
                "timestamp=" + timestamp +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This is the layout used when none is set explicitly on the model.
        return LayoutIds.layout_log_detail_timestamp;
    }
}
