/*
 * Builds the Epoxy list for a log screen from state that the screen pushes in through setters.
 * buildContentModels first adds, for the system log type, one row per active filter. It then adds
 * the time-filter chart, then the logs grouped under date headers, using a row model chosen by
 * mLogType. Until setLoading(false) is called, only the filters and an empty chart appear. User
 * actions on filters, chart ranges and rows go back out through LogsCallback, and custom-range
 * taps go through TimeFilterCallback.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;

import com.ui.systemlog.ColorRes;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.ui.systemlog.ui.logs.chart.ChartEventListener;
import com.ui.systemlog.ui.logs.chart.LogsChartModel2;
import com.ui.systemlog.ui.logs.chart.ChartModel;
import com.ui.systemlog.ui.logs.chart.LogsChartTimeFilterModel;
import com.ui.systemlog.ui.main.FilterInfoModel;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.TimeFormats;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.data.models.log.FilterItem;
import com.privovio.data.models.log.LogEntryData;
import com.privovio.data.models.log.LogHit;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.epoxy.MultiStatusController;
import com.privovio.library.ui.base.ModelClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class LogsController extends MultiStatusController {

    /**
     * Shared format for day headers: an abbreviated weekday followed by MM/dd/yyyy, with US locale
     * names.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("E, MM/dd/yyyy", Locale.US);

    /**
     * Used only by setTimeFilter to format the start and end of the chosen range.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    Context mContext;
    /**
     * True until the first build has configured the chart, which receives the flag through
     * setIsFirst.
     */
    private boolean isFirst = true;
    /**
     * Starts true, so no log rows are built until a setLoading overload sets it to false.
     */
    private boolean isLoading = true;
    /**
     * Selects the row model: 0 door, 1 system, 2 user, 3 user detail, 4 access, 5 visitor, 6 WiFi.
     * Any other value still gets the chart and date headers but no rows.
     */
    private int mLogType;
    private int mLogRange;
    /**
     * Passed to the chart and the user detail rows only when mLogType is 3; door rows receive it
     * directly.
     */
    private String mTimeZone;
    private boolean mIsSystemTimeZone;
    /**
     * Text built by setTimeFilter, of the form "start - end", and handed to the chart.
     */
    private String mTimeFilter;
    private boolean mIsShowTimeFilter;
    private boolean disableCalendarTimeFilter;
    private LogsCallback mCallback;
    private TimeFilterCallback mTimeFilterCallback;
    private List<LogHit> mLogs;
    private List<LogEntryData> mLogEntries;
    private List<FilterItem> mFilterItems;

    ChartModel mChart;
    LogsChartTimeFilterModel mTimeFilterChart;
    SystemLogFilterManager mFilterInfoManager;


    @Override
    public void buildContentModels() {
        // log type 1 shows the active filters above the logs
        boolean isSystemLog = mLogType == 1;

        if (isSystemLog && mFilterItems != null) {
            // index lets the first filter get the spacer and the "Filter" title, and lets each
            // later filter compare its key with the one before it.
            int index = 0;
            for (FilterItem filterItem : mFilterItems) {
                if (index == 0) {
                    // A single 10dp white spacer goes above the first filter only.
                    SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
                    spaceModel.setCharSequenceId("space").setBackgroundColor(ColorRes.white).
                            setHeight(AppUtils.dpToPixels(mContext, 10.0F));
                    spaceModel.addTo(this);
                }
                FilterInfoModel itemInfoModel = new FilterInfoModel();
                // Ids are positional ("filter0", "filter1", …) and use a prefix that the "date"
                // and "space" models below do not.
                itemInfoModel.id("filter" + index);
                // Example: filters keyed door, door, user are titled "Filter", "Or", "And".
                itemInfoModel.setTitle(index == 0 ? "Filter" : getFilterTitle(filterItem, mFilterItems.get(index - 1)));
                itemInfoModel.setContent(mFilterInfoManager.describeItem(filterItem));
                itemInfoModel.setItem(filterItem);
                // Deleting a filter reports it through onFilterSelected; returning Unit.INSTANCE
                // satisfies the Kotlin lambda's return type.
                itemInfoModel.setDelListener(filterItem1 -> {
                    if (mCallback != null) {
                        mCallback.onFilterSelected(filterItem1);
                    }
                    return Unit.INSTANCE;
                });
                itemInfoModel.addTo(this);
                index++;
            }
        }
        // Only log type 3 passes the stored zone on; every other type gives the chart an empty
        // string.
        String timeZone = mLogType == 3 ? mTimeZone : "";
        // The chart sits after any filter models and before every log row. It is configured before
        // isFirst is cleared, so only the very first build tells it isFirst is true.
        initTimeFilterChart(timeZone);
        isFirst = false;
        // While loading, rows are skipped even if older logs are still stored, which leaves only
        // the chart.
        if (mLogs != null && !isLoading) {
            int size = mLogs.size();
            for (int i = 0; i < size; i++) {
                LogHit log = mLogs.get(i);
                // Each log is guarded on its own: an exception skips that log's remaining models,
                // including any date separator after it, and is printed, while later logs still
                // build.
                try {
                    // The first log always opens with a date header that has no divider, and its
                    // id is built from the log id.
                    if (i == 0) {
                        LogsDateModelBuilder dateModel = new LogsDateModelBuilder();
                        dateModel.setShowDivide(false);
                        dateModel.id("date" + log.getId());
                        dateModel.setDate(TimeFormats.formatTimeOrDate(mContext, mIsSystemTimeZone, log.getSource().getEvent().getPublished(), DATE_FORMAT));
                        dateModel.addTo(this);
                    }
                    if (isSystemLog) {
                        // Each branch wraps log.getSource() in its own row model. The listeners
                        // hand the tapped model's source to onLogSelected when a callback is set.
                        SystemLogsModelBuilder logModel = new SystemLogsModelBuilder();
                        logModel.id(log.getId());
                        logModel.setSystemTimeZone(mIsSystemTimeZone);
                        logModel.setLog(log.getSource());
                        logModel.setClickListener(new ModelClickListener<SystemLogsModel>() {
                            @Override
                            public void handleClick(SystemLogsModel systemLogsModel) {
                                if (mCallback != null) {
                                    mCallback.onLogSelected(systemLogsModel.logSource);
                                }
                            }
                        });
                        logModel.addTo(this);
                    } else if (mLogType == 2) {
                        UserLogsItemModel logModel = new UserLogsItemModel();
                        logModel.setKey(log.getId());
                        logModel.setSystemTimeZone(mIsSystemTimeZone);
                        logModel.setLog(log.getSource());
                        logModel.setListener(new ModelClickListener<UserLogsModel>() {
                            @Override
                            public void handleClick(UserLogsModel logsModel) {
                                if (mCallback != null) {
                                    mCallback.onLogSelected(logsModel.source);
                                }
                            }
                        });
                        logModel.addTo(this);
                    } else if (mLogType == 3) {
                        UserDetailLogsModelBuilder logModel = new UserDetailLogsModelBuilder();
                        logModel.id(log.getId());
                        logModel.setTimeZone(timeZone);
                        logModel.setSystemTimeZone(mIsSystemTimeZone);
                        logModel.setLog(log.getSource());
                        logModel.setClickListener(new ModelClickListener<UserDetailLogsModel>() {
                            @Override
                            public void handleClick(UserDetailLogsModel logsModel) {
                                if (mCallback != null) {
                                    mCallback.onLogSelected(logsModel.logSource);
                                }
                            }
                        });
                        logModel.addTo(this);
                    } else if (mLogType == 0) {
                        // Door rows receive mTimeZone unfiltered and get no click listener.
                        DoorLogsModelBuilder logModel = new DoorLogsModelBuilder();
                        logModel.setStringId(log.getId());
                        logModel.setSystemTimeZone(mIsSystemTimeZone);
                        logModel.setLogSource(log.getSource());
                        logModel.setTimeZone(mTimeZone);
                        logModel.addTo(this);
                    } else if (mLogType == 4) {
                        AccessLogsModelBuilder logModel = new AccessLogsModelBuilder();
                        logModel.setStringId(log.getId());
                        logModel.setSystemTimeZone(mIsSystemTimeZone);
                        logModel.setLogSource(log.getSource());
                        logModel.setListener(new ModelClickListener<AccessLogsModel>() {
                            @Override
                            public void handleClick(AccessLogsModel logsModel) {
                                if (mCallback != null) {
                                    mCallback.onLogSelected(logsModel.log);
                                }
                            }
                        });
                        logModel.addTo(this);
                    } else if (mLogType == 5) {
                        VisitorLogsItemModel logModel = new VisitorLogsItemModel();
                        logModel.setKey(log.getId());
                        logModel.setSystemTimeZone(mIsSystemTimeZone);
                        logModel.setLog(log.getSource());
                        logModel.setListener(new ModelClickListener<VisitorLogsModel>() {
                            @Override
                            public void handleClick(VisitorLogsModel model) {
                                if (mCallback != null) {
                                    mCallback.onLogSelected(model.source);
                                }
                            }
                        });
                        logModel.addTo(this);
                    } else if (mLogType == 6) {
                        WiFiLogsItemModel logModel = new WiFiLogsItemModel();
                        logModel.setKey(log.getId());
                        logModel.setSystemTimeZone(mIsSystemTimeZone);
                        logModel.setLog(log.getSource());
                        logModel.setListener(new ModelClickListener<WiFiLogsModel>() {
                            @Override
                            public void handleClick(WiFiLogsModel model) {
                                if (mCallback != null) {
                                    mCallback.onLogSelected(model.source);
                                }
                            }
                        });
                        logModel.addTo(this);
                    }
                    // Compares this log's published day with the next log's day. When they differ,
                    // a spacer and a date header with a divider are inserted before the next log,
                    // so two logs from the same afternoon stay together while logs from different
                    // days are split.
                    if (i + 1 < size) {
                        if (!isSameDate(new Date(log.getSource().getEvent().getPublished()), new Date(mLogs.get(i + 1).getSource().getEvent().getPublished()))) {
                            SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
                            // The spacer id uses the next log's timestamp, and the header id uses
                            // its position; for example, i = 2 gives "date3".
                            spaceModel.id("space" + mLogs.get(i + 1).getTimestamp());
                            spaceModel.addTo(this);

                            LogsDateModelBuilder dateModel = new LogsDateModelBuilder();
                            dateModel.setShowDivide(true);
                            dateModel.id("date" + (i + 1));
                            dateModel.setDate(TimeFormats.formatTimeOrDate(mContext, mIsSystemTimeZone, mLogs.get(i + 1).getSource().getEvent().getPublished(), DATE_FORMAT));
                            dateModel.addTo(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns "Or" when this filter's key equals the previous filter's key, ignoring case, and
     * "And" otherwise, including when the previous item is null.
     */
    private String getFilterTitle(FilterItem filterItem, FilterItem filterItem1) {
        if (filterItem1 == null) {
            return "And";
        } else {
            if (filterItem.getKey().equalsIgnoreCase(filterItem1.getKey())){
                return "Or";
            } else {
                return "And";
            }
        }
    }

    private void initSimpleChart(String timeZone) {
        mChart
                .setLogs(mLogEntries)
                .setIsLoading(isLoading)
                .setTimeZone(timeZone)
                .setIsSystemTimeZone(mIsSystemTimeZone)
                .setIsFirst(isFirst)
                .setLogRange(mLogRange)
                .setCallback(new ChartEventListener.ChartEventCallback() {
                    @Override
                    public void onRangeSelected(int range) {
                        if (mCallback != null) {
                            mCallback.onTimeRangeSelected(range);
                        }
                    }

                    @Override
                    public void onCustomRangeClicked() {

                    }
                })
        .addTo(this);
    }

    /**
     * Runs on every build and resets all of the chart's inputs from the controller's current state
     * before adding it.
     */
    private void initTimeFilterChart(String timeZone) {
        // While loading, the chart gets an empty list instead of entries from an earlier load.
        mTimeFilterChart
                .setLogs(isLoading ? new ArrayList<>() : mLogEntries)
                .setIsLoading(isLoading)
                .setShowTimeFilter(mIsShowTimeFilter)
                .setTimeFilter(mTimeFilter)
                .setDisableCalendarTimeFilter(disableCalendarTimeFilter)
                .setTimeZone(timeZone)
                .setIsSystemTimeZone(mIsSystemTimeZone)
                .setExportLogLimit(mFilterInfoManager.getLimit())
                .setIsFirst(isFirst)
                .setLogRange(mLogRange)
                .setCallback(new LogsChartModel2.LogsChartListener() {
                    // The time-filter flag is cleared before the range is reported, so the next
                    // build hides the filter; both steps happen only when a LogsCallback is set.
                    @Override
                    public void onRangeSelected(int range) {
                        if (mCallback != null) {
                            mIsShowTimeFilter = false;
                            mCallback.onTimeRangeSelected(range);
                        }
                    }

                    // Custom-range taps go to TimeFilterCallback, not to LogsCallback.
                    @Override
                    public void onCustomRangeClicked() {
                        if (mTimeFilterCallback != null) {
                            mTimeFilterCallback.onTimeFilterDismissed();
                        }
                    }
                })
                .addTo(this);
    }

    /**
     * Same-day test for the date separators: the device zone when mIsSystemTimeZone is true,
     * otherwise TimeFormats.isSameDayInZone with the context.
     */
    private boolean isSameDate(Date date1, Date date2) {
        if (mIsSystemTimeZone) {
            return TimeFormats.isSameDay(date1, date2);
        } else {
            return TimeFormats.isSameDayInZone(mContext, date1, date2);
        }
    }

    /**
     * Stores the data for the next build without calling showContent and without changing
     * isLoading, so rows appear only once setLoading(false) has been called.
     */
    public void showLogs(List<LogHit> logs, List<LogEntryData> entries,
                         List<FilterItem> filterItems, int timeRange) {
        mLogs = logs;
        mLogEntries = entries;
        mFilterItems = filterItems;
        mLogRange = timeRange;
    }

    /**
     * mLogRange is always updated; filter items are replaced only for log type 1 and only when
     * loading begins; then showContent(true) is called.
     */
    public void setLoading(boolean loading, List<FilterItem> filterItems, int timeRange) {
        isLoading = loading;
        mLogRange = timeRange;
        if (mLogType == 1 && isLoading) {
            mFilterItems = filterItems;
        }
        showContent(true);
    }

    /**
     * Changes only the loading flag before showContent(true); the range and the filters stay as
     * they were.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        showContent(true);
    }

    public void setCallback(LogsCallback callback) {
        mCallback = callback;
    }

    public void setTimeFilterCallback(TimeFilterCallback callback) {
        mTimeFilterCallback = callback;
    }

    public void setLogType(int logType) {
        mLogType = logType;
    }

    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    /**
     * Both ends are formatted with the current context and zone flag, so setIsSystemTimeZone must
     * be called first for the label to match the list; the result is two "MMM dd, yyyy" dates
     * joined by " - ".
     */
    public void setTimeFilter(long startTime, long endTime) {
        mTimeFilter = TimeFormats.formatTimeOrDate(mContext, mIsSystemTimeZone, startTime, dateFormat) + " - "
                + TimeFormats.formatTimeOrDate(mContext, mIsSystemTimeZone, endTime, dateFormat);
    }

    public void setDisableCalendarTimeFilter(boolean disableCalendarTimeFilter) {
        this.disableCalendarTimeFilter = disableCalendarTimeFilter;
    }

    /**
     * Also cleared by the chart's range callback when a range is picked.
     */
    public void setIsShowTimeFilter(boolean showTimeFilter) {
        mIsShowTimeFilter = showTimeFilter;
    }

    public void setIsSystemTimeZone(boolean isSystemTimeZone) {
        mIsSystemTimeZone = isSystemTimeZone;
    }

    /**
     * Receives user actions from the list: a removed filter, a chosen chart range, or the
     * LogSource of a tapped row.
     */
    public interface LogsCallback {

        void onFilterSelected(FilterItem filterItem);
        void onTimeRangeSelected(int timeRange);
        void onLogSelected(LogSource log);
    }

    /**
     * Notified when the chart's custom-range control is clicked.
     */
    public interface TimeFilterCallback {
        void onTimeFilterDismissed();
    }
}
