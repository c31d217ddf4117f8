/*
 * Wraps the RoleApi calls for roles, members, departments and locations as Observables for role
 * management. The two role-list queries and the role-group query pass through checkResult, then an
 * RxCache transform keyed per query, then a mapper that unwraps the CacheResult. Every other
 * method returns the api Observable unchanged, with no caching. The api field must be set before
 * any method is called.
 */
package com.privovio.rolemanage

import com.privovio.basebusiness.result.checkResult
import com.privovio.data.models.IdsParam
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Building
import com.privovio.data.models.permission.UpdateDepartmentAdmin
import com.privovio.data.models.role.AddRoleMemberParams
import com.privovio.data.models.role.RoleMember
import com.privovio.data.models.role.RoleWorkerAttrs
import com.privovio.data.models.role.SearchRolememberParams
import com.privovio.data.models.role.UpdateLocationParams
import com.privovio.data.models.role.WorkerAttrs
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.RoleGroup
import com.privovio.rolemanage.api.RoleApi
import io.reactivex.Observable

/**
 * 角色相关接口
 */
class RoleRepository {

    /**
     * This is set from outside after construction. Reading it earlier throws
     * UninitializedPropertyAccessException, because no method checks whether it is initialized.
     */
    lateinit var api: RoleApi

    /**
     * get roles, only the site roles when site is true
     */
    fun getRoleList(site: Boolean, strategy: app.cache.strategy.CacheStrategy): Observable<JsonResult<List<Role>>> {
        // The site flag picks both the server filter and the cache key, so the site-only and full
        // lists are stored as separate entries and never overwrite each other.
        return if (site) {
            // Order matters here. checkResult is applied upstream of the cache transform, and the
            // TypeToken lets RxCache rebuild the generic list type when it reads the cache. The
            // mapper then drops the CacheResult wrapper. The strategy decides whether cached or
            // network data is emitted.
            api.getRoles("SITE").checkResult().compose(com.zchu.rxcache.RxCache.getDefault().transformObservable<JsonResult<List<Role>>>("getRoleList_site", RoleListSiteToken().type, strategy)).map(RoleListSiteMapper)
        } else {
            // This runs the same chain with null in place of "SITE" and stores the result under
            // its own cache key, "getRoleList".
            api.getRoles(null).checkResult().compose(com.zchu.rxcache.RxCache.getDefault().transformObservable<JsonResult<List<Role>>>("getRoleList", RoleListToken().type, strategy)).map(RoleListMapper)
        }
    }


    /**
     * get role group list
     */
    fun getRoleGroupList(strategy: app.cache.strategy.CacheStrategy): Observable<JsonResult<List<RoleGroup>>> {
        // Role groups use the same cache chain under one fixed key, so every call shares a single
        // cache entry whatever strategy is passed.
        return api.roleGroups.checkResult().compose(com.zchu.rxcache.RxCache.getDefault().transformObservable<JsonResult<List<RoleGroup>>>("getRoleGroupList", RoleGroupListToken().type, strategy)).map(RoleGroupListMapper)
    }

    /**
     * update department admin
     */
    fun updateDepartmentAdmin(param: UpdateDepartmentAdmin): Observable<JsonResult<RoleWorkerAttrs>> {
        return api.updateDepartmentAdmin(param)
    }

    /**
     * get role locations
     */
    fun getRoleLocation(includeDoor: Boolean): Observable<JsonResult<List<Building>>> {
        return api.getRoleLocations(includeDoor)
    }

    /**
     * add role member
     */
    fun addRoleMember(roleId: String, param: AddRoleMemberParams): Observable<JsonResult<List<WorkerAttrs>>> {
        return api.addRoleMembers(roleId, param)
    }

    /**
     * get members by role id
     */
    fun getRoleMembers(roleId: String, page: Int, num: Int): Observable<JsonPageResult<List<RoleMember>>> {
        // Paged like searchRoleMember: page and num go to the api as given, with no range check
        // here.
        return api.getRoleMembersByRole(roleId, page, num)
    }

    /**
     * delete role member
     */
    fun deleteRoleMember(roleId: String): Observable<JsonResult<Void>> {
        // This takes only the role id, unlike deleteRoleMemberByWorkerId, which also names the
        // worker to remove.
        return api.deleteRoleWorker(roleId)
    }

    /**
     * delete role member by worker id
     */
    fun deleteRoleMemberByWorkerId(roleId: String, workerId: String): Observable<JsonResult<Void>> {
        return api.deleteWorkerFromRole(roleId, workerId)
    }

    /**
     * add department member
     */
    fun batchAddTeamMember(departmentId: String, param: IdsParam): Observable<JsonResult<List<String>>> {
        return api.addDepartmentMembers(departmentId, param)
    }

    /**
     * search role member from all
     */
    fun searchRoleMember(page: Int, num: Int, param: SearchRolememberParams): Observable<JsonPageResult<List<RoleMember>>> {
        return api.searchRoleMembers(page, num, param)
    }

    /**
     * update location
     */
    fun updateLocations(param: UpdateLocationParams): Observable<JsonResult<List<RoleWorkerAttrs>>> {
        return api.updateAdminLocations(param)
    }

    /**
     * get member ids by role id
     */
    fun getWorkerIds(roleId: String): Observable<JsonResult<List<WorkerAttrs>>> {
        return api.getWorkerIds(roleId)
    }

    /**
     * get departments by worker id
     */
    fun getDepartmentsByWorker(workerId: String, page: Int, num: Int): Observable<JsonPageResult<List<Department>>> {
        return api.getDepartmentsByWorker(workerId, page, num)
    }
}
