package com.ui.systemlog.ui.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;

/**
 * Epoxy model for the timestamp row in the log detail. Only timestamp is compared beyond the
 * superclass state.
 */
public class LogDetailTimeStampModel extends AbstractLogDateModel
        implements GeneratedModel<AbstractLogDateModel.DateHolder>, LogDetailTimeStampModelBuilder {
    private OnModelBoundListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> boundListener;
    private OnModelUnboundListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<LogDetailTimeStampModel, AbstractLogDateModel.DateHolder> visibilityListener;

    public LogDetailTimeStampModel() {
        super();
    }

    @Override
    protected AbstractLogDateModel.DateHolder F6() {
        return new AbstractLogDateModel.DateHolder();
    }

    /**
     * The bound listener runs before B6, so a change made by the listener during bind is reported.
     */
    @Override
    public void D1(DateHolder holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        B6("The model was changed during the bind call.", position);
    }

    @Override
    public void N5(EpoxyViewHolder holder, DateHolder object, int position) {
        B6("The model was changed between being added to the controller and being bound.", position);
    }

    public LogDetailTimeStampModel setId(long id) {
        super.o6(id);
        return this;
    }

    /**
     * The text goes through the superclass setter p6 without calling u6().
     */
    public LogDetailTimeStampModel setTimestampText(CharSequence timestampText) {
        super.p6(timestampText);
        return this;
    }

    /**
     * u6() runs before the write so a change after adding the model is caught.
     */
    public LogDetailTimeStampModel setTimestamp(String timestamp) {
        u6();
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public void A6(DateHolder object) {
        super.A6(object);
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    @Override
    public void b6(EpoxyController controller) {
        super.b6(controller);
        c6(controller);
    }

    /**
     * Listeners count only by presence; beyond the superclass fields, the timestamp string decides
     * equality.
     */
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
        return timestamp != null ? timestamp.equals(that.timestamp) : that.timestamp == null;
    }

    /**
     * Matches equals. A null timestamp adds 0 in the last step.
     */
    @Override
    public int hashCode() {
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
        return "LogDetailTimeStampModel_{" +
                "timestamp=" + timestamp +
                "}" + super.toString();
    }

    @Override
    protected int h6() {
        return LayoutIds.layout_log_detail_timestamp;
    }
}
