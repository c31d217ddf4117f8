/*
 * Declares the role-management HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, resolves each relative path against its base URL, fills {placeholders} from
 * @Path arguments, appends @Query arguments and serializes @Body objects through its converter.
 * Every call returns an RxJava Observable that wraps the server's JsonResult or JsonPageResult
 * envelope, so callers subscribe to run the request and then read the payload out of the envelope.
 */
package com.privovio.rolemanage.api;

import com.privovio.data.models.IdsParam;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.permission.UpdateDepartmentAdmin;
import com.privovio.data.models.role.AddRoleMemberParams;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.role.RoleWorkerAttrs;
import com.privovio.data.models.role.SearchRolememberParams;
import com.privovio.data.models.role.UpdateLocationParams;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.RoleGroup;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RoleApi {

    @GET("eot/api/user/role_group/list/info")
    Observable<JsonResult<List<RoleGroup>>> getRoleGroups();

    /**
     * Paged lookup: pageNum and pageSize are sent as query parameters, and the JsonPageResult
     * envelope carries that page of departments for the worker.
     */
    @GET("eot/api/user/department_member/by_worker/{worker_id}")
    Observable<JsonPageResult<List<Department>>> getDepartmentsByWorker(@Path("worker_id") String workerId, @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("eot/api/user/role/list")
    Observable<JsonResult<List<Role>>> getRoles(@Query("permission_range") String permissionRange);

    @GET("eot/api/user/role_worker/list/by_role/{role_id}")
    Observable<JsonPageResult<List<RoleMember>>> getRoleMembersByRole(@Path("role_id") String roleId, @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @POST("eot/api/user/role/add_worker/{role_id}")
    Observable<JsonResult<List<WorkerAttrs>>> addRoleMembers(@Path("role_id") String roleId, @Body AddRoleMemberParams params);

    /**
     * Paging travels in the query string, while the search criteria travel as the JSON body of the
     * POST.
     */
    @POST("eot/api/user/role/account_name")
    Observable<JsonPageResult<List<RoleMember>>> searchRoleMembers(@Query("page_num") int pageNum, @Query("page_size") int pageSize, @Body SearchRolememberParams params);

    /**
     * The target department goes in the query string and the member ids go in the body; the reply
     * is a list of strings.
     */
    @POST("eot/api/user/department_member/batch/add")
    Observable<JsonResult<List<String>>> addDepartmentMembers(@Query("department_id") String departmentId, @Body IdsParam params);

    @POST("eot/api/location/admin_user/more_location")
    Observable<JsonResult<List<RoleWorkerAttrs>>> updateAdminLocations(@Body UpdateLocationParams params);

    /**
     * Uses a different path prefix from the other endpoints, and the boolean is sent as
     * include_door=true or include_door=false.
     */
    @GET("agent-mgr/api/v1/free_location/role_location")
    Observable<JsonResult<List<Building>>> getRoleLocations(@Query("include_door") boolean withDoors);

    /**
     * Deletes by the role-worker record id, whereas deleteWorkerFromRole identifies the same link
     * by its role id and worker id pair.
     */
    @DELETE("eot/api/user/role_worker/delete/{role_worker_id}")
    Observable<JsonResult<Void>> deleteRoleWorker(@Path("role_worker_id") String roleWorkerId);

    @GET("eot/api/user/role_worker/get_worker_ids/{role_id}")
    Observable<JsonResult<List<WorkerAttrs>>> getWorkerIds(@Path("role_id") String roleId);

    @DELETE("eot/api/user/role_worker/delete_role_worker/{role_id}/{worker_id}")
    Observable<JsonResult<Void>> deleteWorkerFromRole(@Path("role_id") String roleId, @Path("worker_id") String workerId);

    @PUT("eot/api/user/department/update_admin")
    Observable<JsonResult<RoleWorkerAttrs>> updateDepartmentAdmin(@Body UpdateDepartmentAdmin params);
}
