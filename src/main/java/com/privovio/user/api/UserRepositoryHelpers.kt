/*
 * Rx operators and Gson type tokens for staff and department streams. ResourceTransformer maps
 * each staff resource one to one, handing a non-empty staff list to
 * UserRepository.attachDepartmentsAndRoles with its two flags before passing the same resource on.
 * The other pieces narrow a department resource to case-insensitive name matches, drop duplicate
 * staff, or pair a staff list with a department list for a zip. None keeps state beyond its
 * constructor arguments.
 */
package com.privovio.user.api

import android.util.Pair

import com.google.gson.reflect.TypeToken

import com.privovio.data.models.user.Department
import com.privovio.data.models.user.StaffInfo

import app.data.resource.Resource

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

// The Rx helper classes UserRepository uses to shape staff and department streams.

class DepartmentListToken : TypeToken<List<Department>>()

/**
 * Both token classes capture List<Department> for Gson, so either one reads a generic department
 * list.
 */
class DepartmentListTypeToken : TypeToken<List<Department>>()

/**
 * Repository方法共享:需要Department 和StaffInfo信息
 */
class ResourceTransformer(private val repository: UserRepository, private val withDepartments: Boolean, private val withRoles: Boolean) : ObservableTransformer<Resource<List<StaffInfo>>,Resource<List<StaffInfo>>> {
    override fun apply(upstream: Observable<Resource<List<StaffInfo>>>): Observable<Resource<List<StaffInfo>>> {
        return upstream.map(EmptyResourceMapper())
    }

    private inner class EmptyResourceMapper : Function<Resource<List<StaffInfo>>, Resource<List<StaffInfo>>> {
        override fun apply(response: Resource<List<StaffInfo>>): Resource<List<StaffInfo>> {
            return cacheResource(response)
        }

        /**
         * Null or empty data skips the repository call and returns the resource untouched.
         * Otherwise the call runs with both flags and the same response object goes on.
         */
        fun cacheResource(response: Resource<List<StaffInfo>>): Resource<List<StaffInfo>> {
            val staffList = response.data
            if (staffList.isNullOrEmpty()) {
                return response
            }
            repository.attachDepartmentsAndRoles(withDepartments, withRoles, staffList)
            return response
        }
    }


}

/**
 * 动态获取Department 和StaffInfo 关联信息
 */
object StaffDepartmentZipper : BiFunction<List<StaffInfo>, List<Department>, Pair<List<Department>, List<StaffInfo>>> {
    /**
     * Departments go first in the pair and staff second, the reverse of the argument order.
     */
    override fun apply(staffList: List<StaffInfo>,
                       departList: List<Department>): Pair<List<Department>, List<StaffInfo>> {
        return Pair(departList, staffList)
    }
}

class DepartmentNameFilter(private val name: String) : Function<Resource<List<Department>?>, List<Department>> {

    /**
     * Returns an empty list when the resource has no data (Rx emits no null). Otherwise it keeps the departments whose
     * name matches case-insensitively, so "Sales" matches "sales". The result is an empty list
     * when nothing matches.
     */
    override fun apply(resource: Resource<List<Department>?>): List<Department> {
        val data = resource.data ?: return emptyList()
        val filterDepartments = mutableListOf<Department>()
        for (department in data) {
            val nameTemp = department.name
            if (nameTemp.equals(name, ignoreCase = true)) {
                filterDepartments.add(department)
            }
        }
        return filterDepartments
    }
}

private object DistinctStaffMapper : Function<List<StaffInfo>, Observable<ArrayList<StaffInfo>>> {


    override fun apply(staffInfoList: List<StaffInfo>): Observable<ArrayList<StaffInfo>> {
        // contains uses StaffInfo.equals, so the first of each equal group is kept in original
        // order; e.g. [a, b, a] gives [a, b], emitted as a one-item Observable.
        val distinctStaffList =  arrayListOf<StaffInfo>()
        for (staffInfo in staffInfoList) {
            //过滤重复的数据
            if (!distinctStaffList.contains(staffInfo)) {
                distinctStaffList.add(staffInfo)
            }
        }
        return Observable.just(distinctStaffList)
    }
}
