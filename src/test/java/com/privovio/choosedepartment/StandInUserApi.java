package com.privovio.choosedepartment;

import androidx.fragment.app.DialogFragment;

import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.data.models.user.UpdateUserSiteParam;
import com.privovio.data.models.user.UserPlanLimit;
import com.privovio.data.models.user.WorkerData;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.resource.Resource;
import app.resources.BaseFragment;
import app.user.UserApi;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * For the department chooser's tests while part user (whose UserDataService serves app.user.UserApi)
 * is not in the build: the two department calls the chooser makes, answered by the backend
 * stand-in's department list through the app's own networking. The tests register it only when no
 * UserApi is registered.
 */
public class StandInUserApi implements UserApi {

    /** The stand-in's department list, as part user's UserApi calls it. */
    public interface DepartmentCalls {
        @GET("eot/api/user/department/list")
        Observable<JsonResult<List<Department>>> getDepartments();
    }

    private Observable<List<Department>> departments() {
        return App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(DepartmentCalls.class).getDepartments().map(r -> r.data);
    }

    @Override
    public Observable<Resource<List<Department>>> getAllDepartmentList(boolean hasUsers) {
        return departments().map(Resource::success);
    }

    @Override
    public Observable<List<Department>> searchDepartment(String filter) {
        String wanted = filter.toLowerCase(Locale.ROOT);
        return departments().map(all -> {
            List<Department> found = new ArrayList<>();
            for (Department d : all) {
                if (d.getName().toLowerCase(Locale.ROOT).contains(wanted)) found.add(d);
            }
            return found;
        });
    }

    @Override public BaseFragment getUserFragment() { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonResult<CompanyWorkerInfo>> getWorkerInfo(String id) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonResult<List<WorkerData>>> getWorkerDataList(String userId) { throw new UnsupportedOperationException(); }
    @Override public Observable<List<Department>> getCurrentUserAllDepartmentList(boolean hasAll) { throw new UnsupportedOperationException(); }
    @Override public Observable<List<Department>> getFreeAllDepartmentList() { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonPageResult<List<StaffInfo>>> getDepartmentMember(String departmentId, int page, int size) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonPageResult<List<SimpleWorkerInfo>>> searchSimpleWorkerList(String departmentId, boolean adminOnly, String filter, boolean requireSelf) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonPageResult<List<SimpleWorkerInfo>>> searchSimpleWorkerList(String departmentId, boolean adminOnly, String filter, boolean requireSelf, boolean hasDeptManager) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonPageResult<List<SimpleWorkerInfo>>> getSimpleWorkerList(int page, int size, boolean adminOnly, String filter, boolean requireSelf) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonPageResult<List<SimpleWorkerInfo>>> getSimpleWorkerList(int page, int size, boolean adminOnly, String filter, boolean requireSelf, boolean hasDeptManager) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonPageResult<List<SimpleWorkerInfo>>> getSimpleWorkerList2(String departmentId, int page, int size, boolean adminOnly, String filter, Boolean isOwner, Boolean noPermission, Boolean currentUserPermission) { throw new UnsupportedOperationException(); }
    @Override public Observable<List<String>> getSimpleWorkerIdList(String companyId) { throw new UnsupportedOperationException(); }
    @Override public DialogFragment getAddUserFragment() { throw new UnsupportedOperationException(); }
    @Override public void updateAddTeamMembers(Department dep, ArrayList<String> userIds) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonResult<UserPlanLimit>> getPlanLimitContent(String subscriptionPlanId) { throw new UnsupportedOperationException(); }
    @Override public Observable<JsonResult<Void>> updateUserSite(UpdateUserSiteParam param) { throw new UnsupportedOperationException(); }
}
