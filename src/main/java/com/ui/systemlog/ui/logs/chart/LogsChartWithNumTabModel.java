/*
 * Epoxy model for a log chart with a numeric tab row, using the systemlog_chat_with_num_tab
 * layout. It holds log entries, a range, a selected tab index and four counts (users, doors, wifi,
 * apps) in fields inherited from LogsChartWithNumTabEpoxyModel. Each setter calls onMutation
 * first, and addTo records a hash that the pre- and post-bind checks recompute to detect changes.
 * So equals and hashCode cover every field a setter writes.
 */
package com.ui.systemlog.ui.logs.chart;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogEntryData;

import java.util.List;

public class LogsChartWithNumTabModel extends LogsChartWithNumTabEpoxyModel implements GeneratedModel<LogsChartWithNumTabEpoxyModel.LogsChartHolder> {
    /**
     * Listeners count in equals and hashCode only by being null or not.
     */
    private OnModelBoundListener<LogsChartWithNumTabModel, LogsChartHolder> onModelBoundListener;
    private OnModelUnboundListener<LogsChartWithNumTabModel, LogsChartHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<LogsChartWithNumTabModel, LogsChartHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<LogsChartWithNumTabModel, LogsChartHolder> onVisibilityChangedListener;

    @Override
    public void unbind(LogsChartHolder object) {
        // The parent's unbind runs before the unbound listener is told.
        super.unbind(object);
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Setters write fields whose names differ from their own: appsNum goes to appCount, doorsNum
     * to doorsCount, wifisNum to wifiCount and usersNum to userCount.
     */
    public LogsChartWithNumTabModel setAppsNum(int appsNum) {
        this.onMutation();
        this.appCount = appsNum;
        return this;
    }

    /**
     * OnTabClickListener is compared with equals, so a new instance per build makes the model
     * unequal and rebinds the row.
     */
    public LogsChartWithNumTabModel setCallback(OnTabClickListener callback) {
        this.onMutation();
        this.listener = callback;
        return this;
    }

    public LogsChartWithNumTabModel setDoorsNum(int doorsNum) {
        this.onMutation();
        this.doorsCount = doorsNum;
        return this;
    }

    @Override
    protected LogsChartHolder createNewHolder() {
        return new LogsChartHolder();
    }

    @Override
    public void handlePostBind(LogsChartHolder object, int position) {
        if(onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }

        // The listener runs first, so a listener that mutates the model during bind is caught by
        // this hash check.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LogsChartHolder object, int position) {
        // Compares the current hashCode with the one recorded when the model was added. A
        // setDoorsNum call in between changes the doorsCount term and trips this check.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public LogsChartWithNumTabModel setId(long id) {
        // super.id bypasses the id overrides below, so they can delegate here without looping.
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model, then records the controller and the current hash as the baseline for the
        // bind checks.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public LogsChartWithNumTabModel setIdCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * isFirst is stored as initChart, and setIsLoading stores its value as showProgress.
     */
    public LogsChartWithNumTabModel setIsFirst(boolean isFirst) {
        this.onMutation();
        this.initChart = isFirst;
        return this;
    }

    public LogsChartWithNumTabModel setIsLoading(boolean isLoading) {
        this.onMutation();
        this.showProgress = isLoading;
        return this;
    }

    /**
     * logRange goes to period, and setLogTypeRange stores logTypeRange as tabIndex.
     */
    public LogsChartWithNumTabModel setLogRange(int logRange) {
        this.onMutation();
        this.period = logRange;
        return this;
    }

    public LogsChartWithNumTabModel setLogTypeRange(int logTypeRange) {
        this.onMutation();
        this.tabIndex = logTypeRange;
        return this;
    }

    public LogsChartWithNumTabModel setLogs(List<? extends LogEntryData> logs) {
        this.onMutation();
        this.logEntries = logs;
        return this;
    }

    /**
     * Only logEntries and listener need null-safe equals; period, tabIndex, every count and both
     * flags are primitives compared with !=.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof LogsChartWithNumTabModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            LogsChartWithNumTabModel that = (LogsChartWithNumTabModel)o;
            if((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
                return false;
            } else if((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
                return false;
            } else if((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if(this.logEntries != null) {
                if(!this.logEntries.equals(that.logEntries)) {
                    return false;
                }
            } else if(that.logEntries != null) {
                return false;
            }

            if(this.period != that.period) {
                return false;
            } else if(this.tabIndex != that.tabIndex) {
                return false;
            } else if(this.userCount != that.userCount) {
                return false;
            } else if(this.doorsCount != that.doorsCount) {
                return false;
            } else if(this.wifiCount != that.wifiCount) {
                return false;
            } else if(this.appCount != that.appCount) {
                return false;
            } else if(this.showProgress != that.showProgress) {
                return false;
            } else if(this.initChart != that.initChart) {
                return false;
            } else if(this.listener != null) {
                if(!this.listener.equals(that.listener)) {
                    return false;
                }
            } else if(that.listener != null) {
                return false;
            }

            return true;
        }
    }

    public LogsChartWithNumTabModel setWifisNum(int wifisNum) {
        this.onMutation();
        this.wifiCount = wifisNum;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.systemlog_chat_with_num_tab;
    }

    public LogsChartWithNumTabModel setUsersNum(int usersNum) {
        this.onMutation();
        this.userCount = usersNum;
        return this;
    }

    /**
     * Folds fields in the same order as equals, using result*31 + term. For example, a running
     * result of 10 followed by period 2 gives 10*31+2 = 312. A field left out here would let a
     * change to it slip past the bind checks.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.onModelBoundListener != null ? 1 : 0);
        result = result * 31 + (this.onModelUnboundListener != null ? 1 : 0);
        result = result * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = result * 31 + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = result * 31 + (this.logEntries != null ? this.logEntries.hashCode() : 0);
        result = result * 31 + this.period;
        result = result * 31 + this.tabIndex;
        result = result * 31 + this.userCount;
        result = result * 31 + this.doorsCount;
        result = result * 31 + this.wifiCount;
        result = result * 31 + this.appCount;
        result = result * 31 + (this.showProgress ? 1 : 0);
        result = result * 31 + (this.initChart ? 1 : 0);
        OnTabClickListener callback = this.listener;
        result = result * 31 + (callback != null ? callback.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        setIdCharSequence(id);
        return this;
    }

    @Override
    public String toString() {
        // Labels follow setter names, such as usersNum for userCount, and the parent's toString is
        // appended at the end.
        return "LogsChartWithNumTabModel_{logs=" + this.logEntries + ", logRange=" + this.period + ", logTypeRange=" + this.tabIndex + ", usersNum=" + this.userCount + ", doorsNum=" + this.doorsCount + ", wifisNum=" + this.wifiCount + ", appsNum=" + this.appCount + ", isLoading=" + this.showProgress + ", isFirst=" + this.initChart + ", callback=" + this.listener + "}" + super.toString();
    }
}
