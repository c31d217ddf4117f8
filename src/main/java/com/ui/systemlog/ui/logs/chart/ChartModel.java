/*
 * Each setter calls onMutation and then writes one field, often under another name in
 * LogsChartModel2: the range goes to selectedRange, the first flag to chartReady, the system-zone
 * flag to showDate, and the user-detail flag to showTabBar, inverted. addTo turns on Epoxy's debug
 * validation, and the pre-bind and post-bind hooks then throw if the model changed after it was
 * added. setCallback turns ChartEventCallback into the base model's two-event listener.
 */
package com.ui.systemlog.ui.logs.chart;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogEntryData;

import java.util.List;

/**
 * Epoxy model for the paged log chart row of LogsChartModel2 (written from its callers,
 * SystemLogProvider.getChartModel and LogsController): setters write the fields as
 * LogsChartTimeFilterModel's do, a user-detail chart shows no tab bar, and the chart's range
 * choice reaches the callback as the chosen range and page.
 */
public class ChartModel extends LogsChartModel2 implements GeneratedModel<LogsChartModel2.LogsChartHolder> {
    private String timeZone;
    private boolean hasNext;
    private boolean linear;

    @Override
    protected LogsChartHolder createNewHolder() {
        return new LogsChartHolder();
    }

    @Override
    public void handlePostBind(LogsChartHolder object, int position) {
        // Throws when bind itself changed the model's state.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LogsChartHolder object, int position) {
        // Throws when the model changed between addTo and this bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the time it is added, which the two bind hooks later check
        // against.
        this.addWithDebugValidation(controller);
    }

    public ChartModel setIdCharSequence(CharSequence id) {
        // super.id returns the base type, so this wrapper returns this to keep the chain on
        // ChartModel.
        super.id(id);
        return this;
    }

    public ChartModel setLogRange(int logRange) {
        this.onMutation();
        this.selectedRange = logRange;
        return this;
    }

    public ChartModel setLogs(List<LogEntryData> logs) {
        this.onMutation();
        this.logs = logs;
        return this;
    }

    public ChartModel setTimeZone(String timeZone) {
        this.onMutation();
        this.timeZone = timeZone;
        // The zone is kept here and also passed to the base model as its filter text.
        super.setFilterText(timeZone);
        return this;
    }

    public ChartModel setIsSystemTimeZone(boolean isSystemTimeZone) {
        this.onMutation();
        // true, meaning the device zone, becomes showDate = true.
        this.showDate = isSystemTimeZone;
        return this;
    }

    public ChartModel setIsFirst(boolean isFirst) {
        this.onMutation();
        this.chartReady = isFirst;
        return this;
    }

    public ChartModel setHasNext(boolean hasNext) {
        this.onMutation();
        this.hasNext = hasNext;
        return this;
    }

    public ChartModel setIsLoading(boolean isLoading) {
        this.onMutation();
        this.loading = isLoading;
        return this;
    }

    public ChartModel setIsUserDetail(boolean isUserDetail) {
        this.onMutation();
        // Stored inverted: isUserDetail true gives showTabBar false, so a user-detail chart has no
        // tab bar.
        this.showTabBar = !isUserDetail;
        return this;
    }

    public ChartModel setLinear(boolean linear) {
        this.onMutation();
        this.linear = linear;
        return this;
    }

    public ChartModel setCallback(final ChartEventListener.ChartEventCallback callback) {
        this.onMutation();
        // A null callback clears the listener instead of wrapping null.
        this.listener = callback == null ? null : new LogsChartListener() {
            @Override
            public void onCustomRangeClicked() {
                callback.onCustomRangeClicked();
                // A custom-range click is reported first and then followed by onClear, in that
                // order.
                callback.onClear();
            }

            @Override
            public void onRangeSelected(int range) {
                callback.onRangeSelected(range);
                // One choice is reported twice with the same number: range 2 calls
                // onRangeSelected(2) and then onPageSelected(2).
                callback.onPageSelected(range);
            }
        };
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.systemlog_fragment_log_chart_time_filter;
    }
}
