/*
 * Declares the logging module's entry points: factories for log screens (system, access, network,
 * NFC, door, user and visitor views), reactive queries for workspace and site metrics and for
 * paged log searches, and Epoxy models that render capture and door log entries. Nested listener
 * interfaces let those screens report lifecycle, filter, page and range events back to their
 * hosts. LogDoneListener is passed into the model factories so that a model can signal completion.
 * Callers subscribe to the returned Observables to receive results.
 */
package app.logs;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.log.LimitData;
import com.privovio.data.models.log.LogData;
import com.privovio.data.models.log.LogHit;
import com.privovio.data.models.log.LogSource;
import com.privovio.data.models.log.SimpleSiteReportBean;
import com.privovio.data.models.log.SiteReportBean;
import com.privovio.data.models.log.WorkspaceCountMetricsBean;
import com.privovio.data.models.log.WorkspaceMetricsActivitiesBean;
import com.privovio.data.models.log.WorkspaceUsersCountMetricsBean;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources.BaseFragment;

import java.util.List;

import io.reactivex.Observable;

public interface LogApi {

    interface LogPageListener {
        void onStart();

        void onStop();

        void onPause2();
    }

    /**
     * Callbacks from a log filter screen for closing it, resetting the filters and requesting a
     * refresh.
     */
    interface LogScreenListener {
        void onClose2();

        void onReset();

        void onRefresh();
    }

    interface LogDoneListener {
        void onDone();
    }

    interface LogPageSelectListener {
        void onClear();

        void onPageSelected(int page);
    }

    /**
     * Reports the chosen range type together with the page size to use with it.
     */
    interface LogRangeListener {
        void onRangeSelected(int type, int pageSize);
    }

    BaseFragment getSystemLogFragment();

    /**
     * 获取web_access日志界面
     */
    BaseFragment getAccessLogFragment();

    /**
     * 获取指定用户下网络连接日志界面
     * @param user_id
     */
    BaseFragment getNetworkLogFragment(String user_id);

    /**
     * Log screen filtered by both an NFC tag id and a site id.
     */
    BaseFragment getNfcLogFragment(String tag_id, String site_id);

    BaseFragment getDoorLogFragment(Door door);

    BaseFragment getUserDetailLogFragment(String user_id, String sid);

    BaseFragment getUsersLogFragment();

    /**
     * Metric queries wrap their payload in JsonResult, while the log searches below use
     * JsonPageResult for paged data.
     */
    Observable<JsonResult<WorkspaceUsersCountMetricsBean>> getWorkspaceUserCount();

    Observable<JsonResult<WorkspaceCountMetricsBean>> getWorkspaceMetricsCount();

    Observable<JsonResult<WorkspaceMetricsActivitiesBean>> getWorkspaceMetricsActivities();

    Observable<JsonResult<SimpleSiteReportBean>> getSiteMetricsData();

    Observable<JsonResult<List<SiteReportBean>>> getWorkspaceSites();

    /**
     * 根据time区间查询logs
     *
     * @param pageSize 每页大小
     * @param now      当前页数
     * @param range    搜索时间区间
     */
    Observable<JsonPageResult<LogData>> searchLogsByRange(int pageSize, int now, int range, String filter);


    /**
     * 使用keyword filter 搜索系统logs
     */
    Observable<JsonPageResult<LogData>> searchLogsCount(int pageSize, String filter);

    /**
     * 获取nfc相关数据
     */
    Observable<JsonPageResult<LogData>> searchLogsForNfc(int pageSize, int now, String tag_id);


    /**
     * 根据访客筛选日志
     */

    BottomSheetDialogFragment getVisitorBottomSheetLogsFragment(String visitorId, boolean isAdmin, String sid);

    /**
     * get capture  logs
     *
     * @param captureAll 是否展示当前所有照片
     */
    EpoxyModelWithHolder getCaptureModel(LogSource source, String site_id, boolean captureAll, LogDoneListener doneListener);


    /**
     * 门禁相关日志
     */
    EpoxyModelWithHolder getDoorLogModel(LogHit logHit, LogDoneListener doneListener);

    /**
     * Returns the log limit entries as a list inside a JsonResult.
     */
    Observable<JsonResult<List<LimitData>>> setPlanSystemLogLimit();
}
