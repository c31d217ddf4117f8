/*
 * Declares permission policy operations: a policy chooser dialog that reports through
 * PolicyChooserListener, queries for worker policies and schedules, and a factory for a door
 * permission fragment.
 */
package app.permission.policy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.permission.PermissionGroup;
import com.privovio.data.models.permission.Schedule;
import com.privovio.data.models.permission.ScheduleDetail;
import com.privovio.data.models.user.WorkerPermissionGroup;

import java.util.List;

import io.reactivex.Observable;

public interface PermissionPolicyApi {
    void showUserPolicyChooseFragment(FragmentManager fragmentManager, String multi, List<PermissionGroup> policies, boolean isShowTem, boolean isDaPage, PolicyChooserListener policyChooserListener);

    Observable<JsonResult<WorkerPermissionGroup>> getWorkerPolicy(String workSpaceId, String userId);

    /**
     * The workspace id is an int here, whereas getWorkerPolicy takes it as a String.
     */
    Observable<JsonResult<List<Schedule>>> getSchedules(int workSpaceId);

    Observable<JsonResult<ScheduleDetail>> getScheduleDetail(String scheduleId);

    /**
     * Emits a ScheduleDetail directly, without the JsonResult wrapper the other queries use.
     */
    Observable<ScheduleDetail> getDefaultSchedule();

    Fragment newDoorPermissionFragment(Door door, boolean isEditMode);

    interface PolicyChooserListener {
        void onPolicyChosen(List<PermissionGroup> policies /** 选择的策略*/);
    }
}
