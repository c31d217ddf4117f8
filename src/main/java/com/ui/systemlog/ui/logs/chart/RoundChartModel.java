/*
 * Binds with ChartHolder and inflates epoxy_line_chart. Each setter calls onMutation before it
 * writes its LogsChartModel field, so a change made after addTo is caught by the checks in the
 * bind hooks. setIsSelectLogType writes markerEnabled, setIsLoading writes showLoading, and
 * setCallback stores the listener as given.
 */
package com.ui.systemlog.ui.logs.chart;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogEntryData;

import java.util.List;

/**
 * Epoxy model for the line chart row of LogsChartModel; setters write its fields, e.g. setLogRange
 * sets period and setIsFirst sets configureChart.
 */
public class RoundChartModel extends LogsChartModel implements GeneratedModel<LogsChartModel.ChartHolder> {

    @Override
    protected ChartHolder createNewHolder() {
        return new ChartHolder();
    }

    @Override
    public void handlePostBind(ChartHolder object, int position) {
        // Throws when bind itself changed the model's state.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ChartHolder object, int position) {
        // Throws when the model changed between being added and being bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saves the model's state when it is added, so the bind hooks can detect later changes.
        this.addWithDebugValidation(controller);
    }

    public RoundChartModel setIdCharSequence(CharSequence id) {
        // super.id returns the base type, so returning this keeps chained setters on
        // RoundChartModel.
        super.id(id);
        return this;
    }

    public RoundChartModel setLogRange(int logRange) {
        this.onMutation();
        this.period = logRange;
        return this;
    }

    public RoundChartModel setLogs(List<LogEntryData> logs) {
        this.onMutation();
        this.logs = logs;
        return this;
    }

    public RoundChartModel setIsFirst(boolean isFirst) {
        this.onMutation();
        this.configureChart = isFirst;
        return this;
    }

    public RoundChartModel setIsSelectLogType(boolean isSelectLogType) {
        this.onMutation();
        // Choosing a log type turns the chart's marker on; false turns it off.
        this.markerEnabled = isSelectLogType;
        return this;
    }

    public RoundChartModel setIsLoading(boolean isLoading) {
        this.onMutation();
        this.showLoading = isLoading;
        return this;
    }

    public RoundChartModel setCallback(ActionListener callback) {
        this.onMutation();
        // The callback is stored unwrapped; null clears it.
        this.listener = callback;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The row inflates the line chart layout whatever the other fields hold.
        return LayoutIds.epoxy_line_chart;
    }
}
