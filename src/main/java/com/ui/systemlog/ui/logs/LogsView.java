/*
 * Screen contract the presenter drives: loading and result updates, empty, error and failure
 * states, and navigation to a log's detail or the export page.
 */
package com.ui.systemlog.ui.logs;

import com.privovio.data.models.log.FilterItem;
import com.privovio.data.models.log.LogEntryData;
import com.privovio.data.models.log.LogHit;
import com.privovio.data.models.log.LogSource;

import app.resources.LifecycleMarker;

import java.util.List;

public interface LogsView extends LifecycleMarker {
    void updateLoadingState(boolean loading, List<FilterItem> items, int timeRange, boolean customRange);

    /**
     * The presenter passes true for completed while fewer hits are loaded than the reported total.
     * clearBefore tells whether the list was replaced or appended to.
     */
    void showLogs(List<LogHit> logEntries, List<LogEntryData> bucketsList, List<FilterItem> filterItems,
                  int timeRange, boolean completed, boolean clearBefore, boolean customRange);

    void showEmptyState();

    void showErrorState();

    void showLoadFailed();

    void openLogDetail(LogSource logSource, int sourceType, String userKey, boolean systemTimeZone);

    void openExportPage(Long start, Long end, String timeZone);
}
