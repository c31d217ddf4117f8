/*
 * Declares the user module's operations: a user screen and an add-user dialog, reactive lookups of
 * worker details, departments and paged worker lists, and updates to team membership and user
 * sites, plus a plan-limit lookup. Results arrive as Observables wrapped in JsonResult,
 * JsonPageResult or Resource depending on the call, and callers subscribe to receive them. Several
 * worker-list methods come in pairs, where the longer form adds a hasDeptManager flag to the
 * shorter form's parameters.
 */
package app.user;

import androidx.fragment.app.DialogFragment;

import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.data.models.user.UpdateUserSiteParam;
import com.privovio.data.models.user.UserPlanLimit;
import com.privovio.data.models.user.WorkerData;

import app.resources.BaseFragment;
import app.data.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public interface UserApi {

    BaseFragment getUserFragment();

    Observable<JsonResult<CompanyWorkerInfo>> getWorkerInfo(String id);


    Observable<JsonResult<List<WorkerData>>> getWorkerDataList(String user_id);

    /**
     * 获取当前company 所有部门信息
     *
     * @param hasUsers 是否加载每个部门下的所有用户
     */
    Observable<Resource<List<Department>>> getAllDepartmentList(boolean hasUsers);

    /**
     * 根据hasAll 决定获取当前user 管理的部门信息还是获取当前company下所有的部门信息
     */
    Observable<List<Department>> getCurrentUserAllDepartmentList(boolean hasAll);


    /**
     * 获取新的部门信息列表
     */
    Observable<List<Department>> getFreeAllDepartmentList();

    /**
     * 获取指定部门下成员列表
     *
     * @param department_id 部门ID
     */
    Observable<JsonPageResult<List<StaffInfo>>> getDepartmentMember(String department_id, int page, int size);

    /**
     * 根据用户名查询指定部门下用户
     *
     * @param department_id  部门ID
     * @param filter         用户名
     */
    Observable<JsonPageResult<List<SimpleWorkerInfo>>> searchSimpleWorkerList(String department_id, boolean admin_only, String filter, boolean require_self);

    /**
     * The same department search with an added hasDeptManager flag.
     */
    Observable<JsonPageResult<List<SimpleWorkerInfo>>> searchSimpleWorkerList(String department_id, boolean admin_only, String filter, boolean require_self, boolean hasDeptManager);


    /**
     * Paged worker listing that takes page and size instead of a department id.
     */
    Observable<JsonPageResult<List<SimpleWorkerInfo>>> getSimpleWorkerList(int page, int size, boolean admin_only, String filter, boolean require_self);

    Observable<JsonPageResult<List<SimpleWorkerInfo>>> getSimpleWorkerList(int page, int size, boolean admin_only, String filter, boolean require_self, boolean hasDeptManager);

    /**
     * Department-scoped paged listing whose last three flags are boxed Booleans, so null is a
     * possible value distinct from true and false.
     */
    Observable<JsonPageResult<List<SimpleWorkerInfo>>> getSimpleWorkerList2(String department_id, int page, int size, boolean admin_only, String filter, Boolean isOwner, Boolean noPermission, Boolean currentUserPermission);

    Observable<List<String>> getSimpleWorkerIdList(String company_id);

    Observable<List<Department>> searchDepartment(String filter);

    DialogFragment getAddUserFragment();

    /**
     * Returns void, unlike the Observable-returning methods, so the caller gets no result or error
     * back from this call.
     */
    void updateAddTeamMembers(Department dep, ArrayList<String> userIds);


    Observable<JsonResult<UserPlanLimit>> getPlanLimitContent(String subscriptionPlanId);

    /**
     * 修改人员所在站点信息
     */
    Observable<JsonResult<Void>> updateUserSite(UpdateUserSiteParam param);


}
