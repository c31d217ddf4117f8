/*
 * Epoxy model for the log chart with a time filter. It keeps the chart's state in fields inherited
 * from LogsChartModel2, offers chainable setters that each call onMutation before writing, and
 * uses the systemlog_fragment_log_chart_time_filter layout. addTo records a hash of the state, and
 * handlePreBind and handlePostBind recompute hashCode and compare it with that hash. For that
 * reason every field a setter writes also appears in equals and hashCode, and equality decides
 * whether Epoxy rebinds the row.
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

public class LogsChartTimeFilterModel extends LogsChartModel2 implements GeneratedModel<LogsChartModel2.LogsChartHolder> {
    /**
     * Optional lifecycle and visibility listeners. equals and hashCode only check whether each one
     * is set, so swapping one non-null listener for another leaves the model equal.
     */
    private OnModelBoundListener<LogsChartTimeFilterModel, LogsChartHolder> onModelBoundListener;
    private OnModelUnboundListener<LogsChartTimeFilterModel, LogsChartHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<LogsChartTimeFilterModel, LogsChartHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<LogsChartTimeFilterModel, LogsChartHolder> onVisibilityChangedListener;

    @Override
    public void unbind(LogsChartHolder object) {
        // The unbound listener is told only after the parent's unbind logic has run.
        super.unbind(object);
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    public LogsChartTimeFilterModel setCallback(LogsChartListener callback) {
        // Every setter calls onMutation before writing, so Epoxy's usage validation can reject a
        // change made after the model was added to a controller. The callback is compared with
        // equals, so a fresh lambda on every build makes each new model unequal and forces a
        // rebind.
        this.onMutation();
        this.listener = callback;
        return this;
    }

    @Override
    protected LogsChartHolder createNewHolder() {
        return new LogsChartHolder();
    }

    /**
     * Writes hideTimeFilter; toString reports it as disableCalendarTimeFilter.
     */
    public LogsChartTimeFilterModel setDisableCalendarTimeFilter(boolean disable) {
        this.onMutation();
        this.hideTimeFilter = disable;
        return this;
    }

    /**
     * daysSpan is a boxed Integer, so null is accepted, and equals and hashCode treat null apart
     * from any number.
     */
    public LogsChartTimeFilterModel setExportLogLimit(Integer limit) {
        this.onMutation();
        this.daysSpan = limit;
        return this;
    }

    @Override
    public void handlePostBind(LogsChartHolder object, int position) {
        if(onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }

        // The bound listener runs before this check, so a listener that changes the model's state
        // during binding is caught by the hash comparison.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model into the controller, and addWithDebugValidation then records
        // the hash at that moment as the baseline for the bind checks.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LogsChartHolder object, int position) {
        // Recomputes hashCode and compares it with the value recorded in addTo. For example,
        // calling setIsLoading(true) after adding turns the loading term from 0 to 1, the hash no
        // longer matches, and this message is raised.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public LogsChartTimeFilterModel setId(long id) {
        // super.id reaches EpoxyModel's implementation directly, which is why the id overrides
        // below can delegate here without recursing.
        super.id(id);
        return this;
    }

    public LogsChartTimeFilterModel setIdCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public LogsChartTimeFilterModel setIsFirst(boolean isFirst) {
        this.onMutation();
        this.chartReady = isFirst;
        return this;
    }

    /**
     * Checks run in this order: identity, type, parent fields, listener presence, then each chart
     * field. logs, listener, filter text, customRangeText and daysSpan are compared null-safely;
     * ints and booleans use !=.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof LogsChartTimeFilterModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            LogsChartTimeFilterModel that = (LogsChartTimeFilterModel)o;
            if((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
                return false;
            } else if((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
                return false;
            } else if((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if(this.logs != null) {
                if(!this.logs.equals(that.logs)) {
                    return false;
                }
            } else if(that.logs != null) {
                return false;
            }

            if(this.selectedRange != that.selectedRange) {
                return false;
            } else if(this.loading != that.loading) {
                return false;
            } else if(this.chartReady != that.chartReady) {
                return false;
            } else if(this.listener != null) {
                if(!this.listener.equals(that.listener)) {
                    return false;
                }
            } else if(that.listener != null) {
                return false;
            }

            if(this.showTabBar != that.showTabBar) {
                return false;
            } else if(this.showDate != that.showDate) {
                return false;
            } else if(this.getFilterText() != null) {
                if(!this.getFilterText().equals(that.getFilterText())) {
                    return false;
                }
            } else if(that.getFilterText() != null) {
                return false;
            }

            if(this.customRange != that.customRange) {
                return false;
            } else if(this.hideTimeFilter != that.hideTimeFilter) {
                return false;
            } else if(this.customRangeText != null) {
                if(!this.customRangeText.equals(that.customRangeText)) {
                    return false;
                }
            } else if(that.customRangeText != null) {
                return false;
            }

            if(this.daysSpan != null) {
                if(!this.daysSpan.equals(that.daysSpan)) {
                    return false;
                }
            } else if(that.daysSpan != null) {
                return false;
            }

            return true;
        }
    }

    public LogsChartTimeFilterModel setIsLoading(boolean isLoading) {
        this.onMutation();
        this.loading = isLoading;
        return this;
    }

    /**
     * The system time zone flag is stored in showDate.
     */
    public LogsChartTimeFilterModel setIsSystemTimeZone(boolean isSystemTimeZone) {
        this.onMutation();
        this.showDate = isSystemTimeZone;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.systemlog_fragment_log_chart_time_filter;
    }

    public LogsChartTimeFilterModel setLogRange(int logRange) {
        this.onMutation();
        this.selectedRange = logRange;
        return this;
    }

    /**
     * Each field folds in as result*31 + term, with booleans and listener presence counted as 0 or
     * 1 and nulls as 0. For example, a parent hash of 5 followed by a set bound listener gives
     * 5*31+1 = 156.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.onModelBoundListener != null ? 1 : 0);
        result = result * 31 + (this.onModelUnboundListener != null ? 1 : 0);
        result = result * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = result * 31 + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = result * 31 + (this.logs != null ? this.logs.hashCode() : 0);
        result = result * 31 + this.selectedRange;
        result = result * 31 + (this.loading ? 1 : 0);
        result = result * 31 + (this.chartReady ? 1 : 0);
        result = result * 31 + (this.listener != null ? this.listener.hashCode() : 0);
        result = result * 31 + (this.showTabBar ? 1 : 0);
        result = result * 31 + (this.showDate ? 1 : 0);
        result = result * 31 + (this.getFilterText() != null ? this.getFilterText().hashCode() : 0);
        result = result * 31 + (this.customRange ? 1 : 0);
        result = result * 31 + (this.hideTimeFilter ? 1 : 0);
        result = result * 31 + (this.customRangeText != null ? this.customRangeText.hashCode() : 0);
        result = result * 31 + (this.daysSpan != null ? this.daysSpan.hashCode() : 0);
        return result;
    }

    public LogsChartTimeFilterModel setLogs(List<? extends LogEntryData> logs) {
        this.onMutation();
        this.logs = logs;
        return this;
    }

    /**
     * Writes the customRange flag, while setTimeFilter writes the separate customRangeText string.
     */
    public LogsChartTimeFilterModel setShowTimeFilter(boolean showTimeFilter) {
        this.onMutation();
        this.customRange = showTimeFilter;
        return this;
    }

    public LogsChartTimeFilterModel setTimeFilter(String timeFilter) {
        this.onMutation();
        this.customRangeText = timeFilter;
        return this;
    }

    public LogsChartTimeFilterModel setTimeZone(String timeZone) {
        this.onMutation();
        // Stored through the parent's setter rather than a field of this class, after the same
        // onMutation call as the other setters.
        super.setFilterText(timeZone);
        return this;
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
        // Labels use setter names rather than field names, for example chartReady appears as
        // isFirst, and the parent's toString is appended after the closing brace.
        return "LogsChartTimeFilterModel_{logs=" + this.logs + ", logRange=" + this.selectedRange + ", isLoading=" + this.loading + ", isFirst=" + this.chartReady + ", callback=" + this.listener + ", showRange=" + this.showTabBar + ", isSystemTimeZone=" + this.showDate + ", timeZone=" + this.getFilterText() + ", showTimeFilter=" + this.customRange + ", disableCalendarTimeFilter=" + this.hideTimeFilter + ", timeFilter=" + this.customRangeText + ", exportLogLimit=" + this.daysSpan + "}" + super.toString();
    }
}
