/*
 * Loads pages of system log entries for the view, in a mode chosen by sourceType, and reloads them
 * when the time range, site, base filter or checked filter items change. Each of these changes
 * leads to loadLogs. It cancels the request in flight, builds a search condition from the current
 * mode, range, time zone and filter query, and fetches one page of 20. It then fills in staff
 * avatars and hands the collected hits to LogsView. Dependencies are assigned after construction,
 * so they must be in place before onCreate starts the first load.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;
import android.text.TextUtils;

import com.ui.systemlog.api.SystemLogRepository;
import com.ui.systemlog.base.BaseModel;
import com.ui.systemlog.ui.filter.FilterEvent;
import com.ui.systemlog.ui.filter.FilterManager;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.log.FilterItem;
import com.privovio.data.models.log.ImmutableSearchCondition;
import com.privovio.data.models.log.LimitData;
import com.privovio.data.models.log.LogActor;
import com.privovio.data.models.log.LogData;
import com.privovio.data.models.log.LogHit;
import com.privovio.data.models.log.LogSource;
import com.privovio.data.models.user.StaffInfo;

import app.core.log.AnalyticsTracker;
import app.core.common.config.ConfigStore;
import app.data.dao.StaffInfoDao;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class LogsPresenter extends BasePresenter<LogsView> implements LogsController.LogsCallback , LogsController.TimeFilterCallback{
    /**
     * Hits collected across pages. Cleared only when a load with clearBefore succeeds or clearLogs
     * is called, so a failed refresh keeps the previous list on screen.
     */
    private List<LogHit> logHits = new ArrayList<>();
    Context context;
    /**
     * One-based page number sent with each request. loadNextPage raises it before loading, and a
     * failed append lowers it back.
     */
    private int page = 1;
    /**
     * Site selection set by setSiteFilter or, in filter mode, by buildSearchCondition.
     * buildFilterQuery compares it against TYPE_ALL and TYPE_WORKSPACE.
     */
    private String siteType;
    private int timeRange = 0;
    /**
     * Checked filter items shown with the results. Stays null unless the presenter is in filter
     * mode.
     */
    private List<FilterItem> filterItems = null;
    private Disposable loadDisposable;

    /**
     * Bounds of a custom range, read only while customRange is true. Both are null after
     * onTimeRangeSelected or clearTimeRange.
     */
    private Long sinceMillis = null;
    private Long untilMillis = null;
    private boolean customRange = false;


    /**
     * True when the selected site is TYPE_ALL or TYPE_WORKSPACE, ignoring case. It feeds the time
     * zone label and is passed to the detail page.
     */
    private boolean systemTimeZone;

    static {
        AnalyticsTracker.getInstance().getLogger("ui", "LogsPresenter");
    }

    @Override
    public void onLogSelected(LogSource logSource) {
        view.openLogDetail(logSource, sourceType, userKey, systemTimeZone);
    }


    public LogsPresenter(LogsView view) {
        super(view);
    }


    int sourceType;

    String userKey;

    String baseFilter;

    boolean siteFilterEnabled;

    LocationPreferences siteInfo;

    SessionManager userSession;

    ConfigStore networkMonitor;

    SystemLogFilterManager logFilter;

    FilterManager siteFilter;

    StaffInfoDao staffService;

    /**
     * With a custom range, the bucket width comes from the span between the two bounds. Otherwise
     * it comes from the label for the preset range.
     */
    private String bucketWidth(int timeRange) {
        return customRange ? SystemLogFormatter.Companion.formatDuration(sinceMillis, untilMillis) : SystemLogFormatter.Companion.getRangeIntervalLabel(timeRange);
    }


    PermissionChecker permissionChecker;

    String searchText;

    /**
     * Scans the limits for the first entry keyed systemlog.log_export and hands its value to
     * logFilter. Because of the break, later entries with the same key are ignored.
     */
    private void loadExportLimit() {

        logService
                .getLimits()
                .subscribeOn(Schedulers.io())
                .subscribe(listJsonResult -> {
                    for (LimitData limitData : listJsonResult.data) {
                        if (limitData.getLimitKey().equals("systemlog.log_export")) {
                            logFilter.setLimit(limitData.getLimit());
                            break;
                        }
                    }
                });
    }

    SystemLogRepository logService;

    private void loadLogs(final boolean clearBefore, int timeRange) {
        // Disposing the previous request first keeps an earlier, slower response from arriving
        // afterwards and mixing with the results of this one.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        this.timeRange = timeRange;
        // A fresh load restarts at page 1 and shows the loading state with the filter items
        // checked at this moment.
        if (clearBefore) {
            page = 1;
            if (isFilterType()) {
                filterItems = logFilter.getGroupedCheckedItems();
            }
            view.updateLoadingState(true, filterItems, timeRange, customRange);
        }

        loadDisposable = requestLogs()
                .subscribeOn(Schedulers.io())
                .flatMap((Function<JsonPageResult<LogData>, ObservableSource<JsonPageResult<LogData>>>) logDataJsonPageResult -> {
                    // Filter items are read again once the response arrives, so the view gets the
                    // ones checked when the results came back, not when the request left.
                    if (isFilterType()) {
                        filterItems = logFilter.getGroupedCheckedItems();
                    }
                    return Observable.just(logDataJsonPageResult);
                })
                .doOnNext(new Consumer<JsonPageResult<LogData>>() {
                    @Override
                    public void accept(JsonPageResult<LogData> result) throws Exception {
                        // Staff lookups for user actors run here, on the io scheduler, before
                        // results reach the view. A hit whose staff record is not found keeps its
                        // avatar unchanged.
                        if (result.data != null && result.data.hits != null) {
                            for (LogHit logHit : result.data.hits) {
                                LogSource logSource = logHit.getSource();
                                LogActor logActor = logSource.getActor();
                                if (logActor != null && "user".equals(logSource.getActor().getType())) {
                                    StaffInfo staff = staffService.findById(logActor.getId());
                                    if (staff != null) {
                                        logSource.setAvatar(staff.getAvatar());
                                    }
                                }
                            }

                        }
                    }
                })
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(result -> {
                    // A fresh load replaces the list, while an append adds this page after the
                    // hits already held.
                    if (clearBefore) {
                        logHits.clear();
                    }
                    if (result.data != null && result.data.hits != null) {
                        logHits.addAll(result.data.hits);
                    }

                    // hasNext is true while the accumulated count is below result.total. For
                    // example, 2 pages of 20 against a total of 55 gives 40 < 55.
                    view.showLogs(logHits, result.data.buckets, filterItems, timeRange, logHits.size() < result.total, clearBefore, customRange);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed append undoes the increment from loadNextPage, so the next call
                        // asks for the same page again. For example, a failure on page 3 resets
                        // page to 2, and the retry requests 3.
                        if (!clearBefore) {
                            page -= 1;
                        }
                        view.updateLoadingState(false, filterItems, LogsPresenter.this.timeRange, customRange);
                        // With nothing loaded yet, the empty and error states show only while the
                        // network is reported as connected. With hits already loaded, the list
                        // stays and the failure is reported instead.
                        if (logHits.isEmpty()) {
                            if (networkMonitor.isConnected()) {
                                view.showEmptyState();
                                view.showErrorState();
                            }
                        } else {
                            view.showLoadFailed();
                            errorHandler.handleError(throwable);
                        }
                    }
                });


    }

    /**
     * The page size is fixed at 20. The user mode sends searchText and no site id; the other modes
     * send the chosen site's id: logFilter's in filter mode, siteFilter's otherwise.
     */
    private Observable<JsonPageResult<LogData>> requestLogs() {
        if (sourceType == 3) {
            return logService.getLogsByUser(page, 20, searchText, buildSearchCondition(timeRange));
        } else {
            return logService.getLogs(page, 20, buildSearchCondition(timeRange), isFilterType() ? logFilter.getSiteId() : siteFilter.getSiteId());
        }

    }


    ErrorToaster errorHandler;

    @Override
    public void onFilterSelected(FilterItem item) {
        // The FilterEvent with an empty filter reaches onFilterConditionChange in this presenter
        // while it is registered, which clears systemTimeZone and reloads from page 1.
        logFilter.removeCheckedItem(item);
        EventBus.getDefault().post(new FilterEvent(""));
    }


    private ImmutableSearchCondition buildSearchCondition(int timeRange) {
        String timeZone;

        // In user detail mode, userKey is sent as the time zone.
        if (sourceType == 3) {
            timeZone = userKey;
        } else {
            // Filter mode reads the site id again on every request, so systemTimeZone follows the
            // site currently chosen in logFilter.
            if (isFilterType()) {
                siteType = logFilter.getSiteId();
                updateSystemTimeZone(siteType);
            }
            timeZone = SystemLogFormatter.Companion.getTimeZoneLabel(context, systemTimeZone);
        }


        timber.log.Timber.d("=isSystemTimeZone= " + this.systemTimeZone);
        timber.log.Timber.d("=timeZone= " + timeZone);
        // Falls back to the device's default zone id when no label was produced.
        if (timeZone == null) {
            timeZone = TimeZone.getDefault().getID();
        }

        return ImmutableSearchCondition.builder()
                .since(sinceValue(timeRange))
                .until(untilValue())
                .timezone(timeZone)
                .bucket_width(bucketWidth(timeRange))
                .filter(buildFilterQuery())
                .site_id(isFilterType() ? logFilter.getSiteId() : siteFilter.getSiteId())
                .build();
    }

    /**
     * A custom range uses the stored start. Preset ranges use getDateBeforeString in modes 1 to 3
     * and getDateMoreBeforeString for any other sourceType.
     */
    private String sinceValue(int timeRange) {
        return customRange ?
                SystemLogFormatter.Companion.formatDateMore(sinceMillis) :
                isFilterType() || isUserDetailType() || isSiteType() ?
                        SystemLogFormatter.Companion.getDateBeforeString(timeRange) :
                        SystemLogFormatter.Companion.getDateMoreBeforeString(timeRange);
    }

    /**
     * Mirrors sinceValue for the end of the range, with the same split between custom bounds and
     * modes 1 to 3.
     */
    private String untilValue() {
        return customRange
                ? SystemLogFormatter.Companion.formatFilterTime(untilMillis)
                : isFilterType() || isUserDetailType() || isSiteType() ?
                SystemLogFormatter.Companion.getCurrentDateString() : SystemLogFormatter.Companion.getUntilCurrentDateString();
    }

    private boolean isFilterType() {
        return sourceType == 1;
    }

    private boolean isUserDetailType() {
        return sourceType == 3;
    }

    private boolean isSiteType() {
        return sourceType == 2;
    }

    @Override
    public void onTimeRangeSelected(int value) {
        // Choosing a preset discards any custom bounds before reloading, so bucketWidth,
        // sinceValue and untilValue switch back to their preset branch.
        sinceMillis = null;
        untilMillis = null;
        customRange = false;
        loadLogs(true, value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Filter mode and site mode each take the whole query from their filter manager. Other modes
     * start from baseFilter and may add a site clause. For example, take baseFilter X, site
     * filtering enabled, siteType not TYPE_ALL and checked building b1: the result is X and
     * event.type.site eq "b1". TYPE_WORKSPACE and TYPE_ALL are matched case-sensitively here,
     * unlike in updateSystemTimeZone.
     */
    public String buildFilterQuery() {
        timber.log.Timber.d("getFilter %s %s", siteType, siteInfo.getCheckedBuildingId());

        if (isFilterType()) {
            return logFilter.buildSummary();
        }

        if (isSiteType()) {
            return siteFilter.buildQueryString();
        }

        if ("TYPE_WORKSPACE".equals(siteType)) {
            return baseFilter + " and event.type.site eq \"\"";
        }

        if (!"TYPE_ALL".equals(siteType) && siteFilterEnabled && !TextUtils.isEmpty(siteInfo.getCheckedBuildingId())) {
            return baseFilter + " and event.type.site eq \"" +
                    siteInfo.getCheckedBuildingId() +
                    "\"";
        }
        return baseFilter;
    }


    @Override
    public void onCreate() {
        // The export limit is requested regardless of permission, but logs load only when viewing
        // is allowed. Registering with EventBus pairs with the unregister in onDestroy.
        super.onCreate();
        loadExportLimit();
        if (permissionChecker.isSystemLogViewAllowed(true, null)) {
            loadLogs(true, timeRange);
        }
        EventBus.getDefault().register(this);
    }

    public Boolean getSystemTimeZone() {
        return systemTimeZone;
    }


    @Override
    public void onTimeFilterDismissed() {
        // Passes the custom bounds as stored, which are null when no custom range is active.
        view.openExportPage(sinceMillis, untilMillis, SystemLogFormatter.Companion.getTimeZoneLabel(context, systemTimeZone));

    }

    @Subscribe
    public void onFilterConditionChange(FilterEvent event) {
        // The event's filter string sets the time zone flag, then the list reloads from page 1
        // with the current range.
        updateSystemTimeZone(event.getFilter());
        loadLogs(true, timeRange);
    }


    void loadNextPage() {
        // Pairs with the error handler in loadLogs, which lowers page again if this append fails.
        page += 1;
        loadLogs(false, timeRange);
    }

    void refreshLogsAndNotify() {
        // After starting a fresh load, posts a BaseModel event on the default bus for other
        // subscribers.
        loadLogs(true, timeRange);
        EventBus.getDefault().post(new BaseModel());
    }

    void reloadLogsAndNotify(){
        loadLogs(true, timeRange);
        EventBus.getDefault().post(new BaseModel());
    }

    /**
     * Drops the loaded logs, so entries fetched under the previous filter are not kept with the
     * next results.
     */
    public void clearLogs() {
        logHits.clear();
    }


    public void setTimeRange(long sinceMillis, long untilMillis) {
        // The stored preset timeRange is kept and still passed to the view. The request uses the
        // custom bounds because customRange is now true.
        this.sinceMillis = sinceMillis;
        this.untilMillis = untilMillis;
        customRange = true;
        timber.log.Timber.d(SystemLogFormatter.Companion.formatDateMore(this.sinceMillis) + "==" + SystemLogFormatter.Companion.formatFilterTime(this.untilMillis));
        loadLogs(true, timeRange);
    }

    public void setBaseFilter(String baseFilter) {
        // Reloads only for a non-empty value that differs from the current one. Setting the same
        // filter twice, or an empty one, does nothing.
        if (!TextUtils.equals(baseFilter, this.baseFilter) && !TextUtils.isEmpty(baseFilter)) {
            this.baseFilter = baseFilter;
            refreshLogsAndNotify();
        }

    }

    public void clearTimeRange() {
        // Resets to the default preset without reloading. The next load picks up these values.
        sinceMillis = null;
        untilMillis = null;
        timeRange = 0;
        customRange = false;
    }


    public void setSiteFilter(String siteType) {
        timber.log.Timber.d("setSiteFilter " + siteType);
        // Sets the site used by buildFilterQuery and the time zone flag, then reloads and
        // notifies.
        this.siteType = siteType;
        updateSystemTimeZone(siteType);
        refreshLogsAndNotify();
    }

    private void updateSystemTimeZone(String siteType) {
        systemTimeZone = "TYPE_ALL".equalsIgnoreCase(siteType) || "TYPE_WORKSPACE".equalsIgnoreCase(siteType);
    }


}
