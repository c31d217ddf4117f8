/*
 * Shows a paged, pull-to-refresh list of log entries driven by a presenter. Factory methods pack
 * log type, filter, time-zone flag, time zone and user id into the arguments Bundle. onViewCreated
 * wires the controller to the presenter and the RecyclerView, and routes refresh and load-more
 * gestures to the presenter. The presenter answers through showLogs, showLoadFailed,
 * showEmptyState, showErrorState and updateLoadingState. Each of the first four ends the refresh
 * indicator, and most of them also update the controller. Door-chooser callbacks and the
 * date-range dialog send filter changes back to the presenter, and a main-thread handler holds
 * delayed scroll tasks until onDestroy removes them.
 */
package com.ui.systemlog.ui.logs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.door.presenter.DoorPresenterView.DoorPresenterListener;
import app.mvp.MvpFragment;
import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.systemlog.LayoutIds;
import com.ui.systemlog.StyleIds;
import com.ui.systemlog.ViewIds;
import com.ui.systemlog.di.SystemLogComponentFactory;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.ui.datepicker.range.DateRangeDialog;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.log.FilterItem;
import com.privovio.data.models.log.LogEntryData;
import com.privovio.data.models.log.LogHit;
import com.privovio.data.models.log.LogSource;

import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.List;

public class LogsFragment extends MvpFragment<LogsPresenter> implements LogsView,
        DoorPresenterListener {
    /**
     * Handed to the controller in onViewCreated.
     */
    int logType;
    String timeZone;

    @BindView(ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(ViewIds.rvList)
    RecyclerView rvList;

    /**
     * Runs the delayed scroll-to-top posted by updateLoadingState; onDestroy removes its pending
     * callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only the log type 1 is set; the filter, time-zone and user-id keys stay absent from the
     * arguments.
     */
    public static LogsFragment newInstanceForAllTypes() {
        Bundle args = new Bundle();
        LogsFragment fragment = new LogsFragment();
        args.putInt("EXTRA_LOG_TYPE", 1);
        fragment.setArguments(args);
        return fragment;
    }

    public static LogsFragment newInstanceWithFilter(int logType, String siteFilter,
                                                     boolean isSystemTimeZone) {
        // Same arguments as newInstanceWithTimeZone, with the time zone stored as null.
        return newInstanceWithTimeZone(logType, siteFilter, isSystemTimeZone, null);
    }

    public static LogsFragment newInstanceWithTimeZone(int logType, String siteFilter,
                                                       boolean isSystemTimeZone, String timeZone) {
        Bundle args = new Bundle();
        LogsFragment fragment = new LogsFragment();
        args.putInt("EXTRA_LOG_TYPE", logType);
        args.putString("EXTRA_FILTER", siteFilter);
        // The isSystemTimeZone flag is stored under the "EXTRA_APPEND_SITE" key.
        args.putBoolean("EXTRA_APPEND_SITE", isSystemTimeZone);
        args.putString("EXTRA_TIME_ZONE", timeZone);
        fragment.setArguments(args);
        return fragment;
    }

    public static LogsFragment newInstanceForUser(int logType, String filterGuid,
                                                  boolean isSystemTimeZone, String timeZone, String userId) {
        Bundle args = new Bundle();
        LogsFragment fragment = new LogsFragment();
        args.putInt("EXTRA_LOG_TYPE", logType);
        args.putString("EXTRA_FILTER", filterGuid);
        args.putBoolean("EXTRA_APPEND_SITE", isSystemTimeZone);
        args.putString("EXTRA_TIME_ZONE", timeZone);
        args.putString("EXTRA_USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static LogsFragment newInstanceForDoor(Door door) {
        // Builds a filter that matches door-unlock or open events whose target is of type door and
        // has this door's id, embedded in double quotes.
        String filter = "(event.type.unique_key eq \"access.door.unlock\" or event.type" +
                ".unique_key eq \"resource.da.open\") and pr target(type eq \"door\") and pr " +
                "target(id eq \"" + door.getId() + "\")";
        // Log type 0, the flag false, and the door's own time zone.
        return newInstanceWithTimeZone(0, filter, false, door.getTimeZone());
    }

    @Override
    public void onHomeClick() {
    }

    @Override
    public void onBack() {
        // Going back widens the site filter to "TYPE_ALL", while onClose sets "TYPE_WORKSPACE"
        // instead.
        presenter.setSiteFilter("TYPE_ALL");
    }


    @Override
    public void showLogs(List<LogHit> hits, List<LogEntryData> serverHit, List<FilterItem> filterItems, int total, boolean hasNext, boolean hasPrevious, boolean isTimeFilter) {
        // The pull-to-refresh indicator is stopped first, whatever the paging state.
        refreshLayout.finishRefresh();

        // When no further page exists the layout is switched into its no-more-data state.
        // Otherwise the finished load-more is ended and the action stays available.
        if (hasNext) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishLoadMore();
        }
        // Both flags are set before showLogs is called on the controller, so they are in place
        // when the new logs arrive.
        logsController.setIsSystemTimeZone(presenter.getSystemTimeZone());
        logsController.setIsShowTimeFilter(isTimeFilter);
        logsController.showLogs(hits, serverHit, filterItems, total);
        // Loading is cleared last, with the same filter items and total that were just shown.
        logsController.setLoading(false, filterItems, total);
    }

    @Override
    public void showLoadFailed() {
        refreshLayout.finishRefresh();
        // Load-more is enabled again, so the user can retry paging after a failure.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onDoorChosen(String siteFilter, String name) {
        presenter.setSiteFilter(siteFilter);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_door_logs;
    }

    @Override
    protected void initLayout() {
        // Dependencies are injected here through the component factory singleton.
        SystemLogComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public void showEmptyState() {
        // Unlike showErrorState, this also shows a loading-error toast through errorToaster.
        logsController.showError();
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
        errorToaster.showLoadingError();
    }

    @Override
    public void showErrorState() {
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
        logsController.showError();
    }

    @Override
    public void onClose() {
        presenter.setSiteFilter("TYPE_WORKSPACE");
    }

    @Override
    public void openLogDetail(LogSource log, int typeFilter, String timeZone, boolean showSystemTimeZone) {
        // The entry and its display options travel to the detail route as extras under these keys.
        RouteRequest request = Router.build("/systemlog/detail");
        request.with("EXTRA_DATA", log);
        request.withInt("EXTRA_LOG_TYPE", typeFilter);
        request.withString("EXTRA_TIME_ZONE", timeZone);
        request.withBoolean("EXTRA_LOG_IS_SYSTEMTIMEZONE", showSystemTimeZone);
        request.navigate(this);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including a scroll not yet run.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller gets its time zone, callbacks and log type before its adapter is attached
        // to the list.
        logsController.setTimeZone(timeZone);
        logsController.setCallback(presenter);
        logsController.setTimeFilterCallback(presenter);
        logsController.setLogType(logType);
        // The retry action in the error row reloads through the presenter.
        logsController.setOnRetryClickListener(view1 -> presenter.reloadLogsAndNotify());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(logsController.getAdapter());

        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Paging and pull-to-refresh both go to the presenter, whose results come back
                // through showLogs or the failure methods.
                presenter.loadNextPage();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.refreshLogsAndNotify();
            }
        });
        // Content is shown once all wiring above is done.
        logsController.showContent(true);
    }

    public void applyFilter(String logTypeFilter) {
        // Lets the host change the base log-type filter; the presenter reloads as it sees fit.
        presenter.setBaseFilter(logTypeFilter);
    }

    @Override
    public boolean shouldLoadOnActivityCreated() {
        return true;
    }

    @Override
    public void updateLoadingState(boolean isLoading, List<FilterItem> extra, int searchCount, boolean isTimeFilter) {
        // The time-filter flag is set before the loading state, matching the order in showLogs.
        logsController.setIsShowTimeFilter(isTimeFilter);
        logsController.setLoading(isLoading, extra, searchCount);
        if (isLoading) {
            // Scrolls to the top 500 ms after loading starts; the layout manager is read only when
            // the task runs and may be null then.
            mainHandler.postDelayed(() -> {
                RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }, 500L);
        }
    }

    SystemLogFilterManager timeFilter;
    ErrorToaster errorToaster;
    LogsController logsController;
    @Override
    public void openExportPage(Long since, Long until, String timeZone) {
        // When the filter manager gives no limit, 90 is passed instead.
        DateRangeDialog rangeDialog = DateRangeDialog.factory.newInstance(since, until, timeZone, timeFilter.getLimit() != null ? timeFilter.getLimit() : 90);
        rangeDialog.setStyle(1, StyleIds.TranBottomSheet);
        rangeDialog.setListener(new DateRangeDialog.OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(long since, long until) {
                // A chosen range updates the controller's time filter first and then asks the
                // presenter for that range.
                logsController.setTimeFilter(since, until);
                presenter.setTimeRange(since, until);
            }
        });
        rangeDialog.show(getChildFragmentManager(), "DateFormToWheelView");
    }
}
