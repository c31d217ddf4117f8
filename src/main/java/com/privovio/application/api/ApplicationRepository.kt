/*
 * Wraps an injected service for the app list, user and group assignment, app configs and
 * templates, and mostly passes its calls straight through. Two paths add their own logic: the app
 * list, which goes through a NetworkBoundResource that keeps nothing locally, and template loading
 * through TemplateBoundSource. The template path fetches the template and takes the first advanced
 * form entry that has a request URL or options. It builds the role list from the app config's SAML
 * roles or from those options and packs it into a TemplateResult. The per-app loadState map marks
 * a successful template load, which decides both refreshing and caching; resetLoadState clears
 * that mark.
 */
package com.privovio.application.api

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.application.storage.AppTemplateStorage
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.AppConfig
import com.privovio.data.models.idp.AppOption
import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.AppRoleContainer
import com.privovio.data.models.idp.AppTemplate
import com.privovio.data.models.idp.Application
import com.privovio.data.models.idp.AssignGroupParam
import com.privovio.data.models.idp.AssignResponse
import com.privovio.data.models.idp.AssignUserParam
import com.privovio.data.models.idp.AssignedOrganization
import com.privovio.data.models.idp.AssignedUser
import com.privovio.data.models.idp.TemplateAdvancedForm
import com.privovio.data.models.idp.TemplateResult
import com.privovio.data.models.idp.UnassignedUser
import com.privovio.data.models.idp.UpdateGroupParam
import app.data.resource.NetworkBoundResource
import app.data.resource.Resource
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class ApplicationRepository {

    @Inject
    lateinit var api: AppService

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var applicationPreference: AppTemplateStorage
    /**
     * Maps an app id to whether its template stream has emitted a value; a missing key counts as
     * not loaded. The map is shared by every TemplateBoundSource made from this repository.
     */
    private val loadState = HashMap<String, Boolean>()

    fun getApplicationList(status: Int): Observable<Resource<List<Application>>> {

        // Nothing is kept locally, so this resource always ends up asking the network and saves
        // nothing.
        return object : NetworkBoundResource<List<Application>, JsonResult<List<Application>>>() {
            override fun createCall(): Observable<JsonResult<List<Application>>> =
                this@ApplicationRepository.api.listAppInfo(status).compose(ResultTransformer())

            override fun processResponse(response: JsonResult<List<Application>>?): List<Application>? {
                // Null data and an empty list both become a new empty list, so callers never
                // receive null from a response.
                if (response?.data.isNullOrEmpty()) {
                    return ArrayList()
                }
                return response?.data
            }

            override fun saveCallResult(data: List<Application>?) {
            }

            override fun shouldFetch(data: List<Application>?): Boolean {
                return data.isNullOrEmpty()
            }

            /**
             * Always empty, and shouldFetch is true for an empty list, so the cached side never
             * supplies data.
             */
            override fun loadFromDb(): List<Application>? {
                return emptyList()
            }

        }.asObservable()
    }

    fun getApplicationsByStatus(status: Int): Observable<JsonResult<List<Application>>> {
        return api.listAppInfo(status)
    }

    fun getAssignedOrganizations(
        appId: String,
        page: Int,
        pageSize: Int
    ): Observable<JsonPageResult<List<AssignedOrganization>>> {
        return api.getAssignedDepartments(appId, page, pageSize)

    }

    fun getAssignedUsers(
        appId: String,
        page: Int,
        pageSize: Int
    ): Observable<JsonPageResult<List<AssignedUser>>> {
        return api.getAssignedUsers(appId, page, pageSize)
    }

    fun getUnassignedUsers(
        appId: String,
        page: Int,
        pageSize: Int
    ): Observable<JsonPageResult<List<UnassignedUser>>> {
        // An empty key asks for unassigned users without a search filter.
        return api.getUnassignedUsers(appId, "", page, pageSize)
    }

    fun getApplications(): Observable<JsonResult<List<Application>>> {
        return api.getUserApplications()
    }

    fun getWorkerApplications(workerId: String): Observable<JsonResult<List<Application>>> {
        return api.listUserApps(workerId)
    }

    fun searchUnassignedUsers(
        appId: String,
        key: String
    ): Observable<JsonPageResult<List<UnassignedUser>>> {
        // Requests page 1 with Integer.MAX_VALUE as the page size, so all matches come back in a
        // single page.
        return api.getUnassignedUsers(appId, key, 1, Integer.MAX_VALUE)
    }

    /**
     * Setting false rather than removing the key has the same effect: isAlwaysRefresh turns true
     * again and saveCallResult stops storing until the next fetch emits.
     */
    fun resetLoadState(appId: String) {
        loadState[appId] = false
    }

    fun removeUser(assignUserParam: AssignUserParam): Observable<JsonResult<Void>> {
        return api.unassignUser(assignUserParam)
    }

    fun removeGroup(assignGroupParam: AssignGroupParam): Observable<JsonResult<Void>> {
        return api.unassignByGroup(assignGroupParam)
    }

    fun updateGroup(updateGroupParam: UpdateGroupParam): Observable<JsonResult<String>> {
        return api.editGroup(updateGroupParam)
    }

    fun revokeUser(assignUserParam: AssignUserParam): Observable<JsonResult<Void>> {
        return api.updateUserAttribute(assignUserParam)
    }

    fun assignUser(assignUserParam: AssignUserParam): Observable<JsonResult<Any>> {
        // The service call takes a list, so the single assignment is wrapped in a one-element
        // list.
        return api.assignApps(listOf(assignUserParam))
    }

    fun assignUserWithResponse(assignUserParam: AssignUserParam): Observable<JsonResult<AssignResponse>> {
        return api.assignUser(assignUserParam)
    }

    fun assignGroup(assignGroupParam: AssignGroupParam): Observable<JsonResult<String>> {
        return api.assignByGroup(assignGroupParam)
    }

    fun getAppConfig(uniqueId: String): Observable<JsonResult<AppConfig>> {
        return api.getSamlConfig(uniqueId)
    }

    fun getAppRoles(appId: String): Observable<JsonResult<AppRoleContainer>> {
        return api.getAssignUserExtraInfo(appId)
    }

    fun getAppTemplate(appId: String): Observable<JsonResult<AppTemplate>> {
        return api.getTemplate(appId)
    }

    fun getTemplate(appId: String): Observable<Resource<TemplateResult>> {
        // Each call builds a new source, but all of them share the repository's loadState.
        return TemplateBoundSource(appId).asObservable()
    }

    inner class TemplateBoundSource(private val appId: String) :
        NetworkBoundResource<TemplateResult, TemplateResult>() {
        /**
         * Order matters: the loaded mark is set in doOnNext before onErrorReturn, so the empty
         * fallback after an error never marks the app loaded. An empty result from
         * TemplateAssignMapper itself does pass through doOnNext and does mark it.
         */
        override fun createCall(): Observable<TemplateResult> {
            return getAppTemplate(appId).compose(ResultTransformer()).flatMap(TemplateAssignMapper())
                .doOnNext(CacheStoreConsumer())
                .onErrorReturn(ErrorToEmptyResult())
        }

        // Fetch again until the template for this app has been loaded once
        override fun isAlwaysRefresh(): Boolean {
            return loadState[appId] == null || loadState[appId] == false
        }

        /**
         * Reads the stored JSON for this app id and turns it back into a TemplateResult; a null
         * result is what makes shouldFetch ask the network.
         */
        override fun loadFromDb(): TemplateResult? {
            val serialized = applicationPreference.getAppTemplate(appId)
            return gson.fromJson(
                serialized,
                object : TypeToken<TemplateResult>() {}.type
            )
        }

        override fun shouldFetch(data: TemplateResult?): Boolean {
            return data == null
        }

        /**
         * Stores the result under the app id so the next load can skip the network; the empty
         * result that stands in for a failed fetch is not stored, so the next load asks again.
         */
        override fun saveCallResult(data: TemplateResult?) {
            if (loadState[appId] != true) return
            applicationPreference.saveAppTemplate(
                appId, gson.toJson(
                    data,
                    object : TypeToken<TemplateResult>() {}.type
                )
            )
        }

        override fun processResponse(response: TemplateResult): TemplateResult {
            return transformResult(response)
        }

        /**
         * Returns its input unchanged, so the response is used as fetched.
         */
        fun transformResult(result: TemplateResult): TemplateResult {
            return result
        }

        /**
         * Runs before the error fallback, so an app is marked loaded only when the fetch succeeded.
         */
        private inner class CacheStoreConsumer : Consumer<TemplateResult> {
            override fun accept(t: TemplateResult?) {
                loadState[appId] = true
            }
        }

        /**
         * Any failure in fetching or mapping the template becomes an empty result, so the stream
         * never errors; the app stays unloaded and the result is not cached.
         */
        private inner class ErrorToEmptyResult : Function<Throwable, TemplateResult> {
            override fun apply(it: Throwable): TemplateResult {
                return TemplateResult(null, ArrayList(), null)
            }
        }

        /**
         * Turns the template response into a single TemplateResult. It walks the advanced form
         * entries in order and stops at the first entry that has a request URL or options; entries
         * with neither are skipped.
         */
        private inner class TemplateAssignMapper : Function<JsonResult<AppTemplate>, Observable<TemplateResult>> {
            override fun apply(it: JsonResult<AppTemplate>): Observable<TemplateResult> {
                if (it.data != null) {
                    val response = it.data!!
                    // Within one entry a request URL wins over options, so an entry that has both
                    // takes the app config path.
                    for (i in response.templateText.assign.advanced.form.orEmpty()) {
                        if (!TextUtils.isEmpty(i.requestUrl)) {
                            // Roles come from a second request for this app's config, and the
                            // chosen entry and the template response go along to shape the result.
                            return getAppConfig(appId).compose(ResultTransformer())
                                .map(AssignConfigMapper(i, it))
                        }
                        if (!i.options.isNullOrEmpty()) {
                            // Each option becomes a role, and toList collects them into one list
                            // that becomes a single TemplateResult.
                            return Observable.fromIterable(i.options)
                                .map(OptionToRoleMapper()).toList()
                                .toObservable().map(
                                    RolesMapper(
                                        i,
                                        it
                                    )
                                )
                        }
                    }
                }
                // Returned when the response has no data or no entry qualifies: no form, no roles
                // and no text.
                return Observable.just(TemplateResult(null, ArrayList(), null))
            }

            /**
             * Copies the option's value into roleId and its label into roleName, field for field.
             */
            private inner class OptionToRoleMapper : Function<AppOption, AppRole> {
                override fun apply(t: AppOption): AppRole {
                    val role = AppRole()
                    role.roleId = t.value
                    role.roleName = t.label
                    return role
                }
            }

            private inner class AssignConfigMapper(
                private val i: TemplateAdvancedForm,
                private val result: JsonResult<AppTemplate>
            ) : Function<JsonResult<AppConfig>, TemplateResult> {
                override fun apply(appConfigJsonResult: JsonResult<AppConfig>): TemplateResult {
                    // A null config or a null or empty spSamlRole gives the entry with no roles,
                    // while keeping the template text.
                    if (TextUtils.isEmpty(appConfigJsonResult.data?.spSamlRole)) {
                        return TemplateResult(
                            i,
                            ArrayList<AppRole>(),
                            result.data!!.templateText.text
                        )
                    }

                    // spSamlRole holds a JSON array of roles, which Gson parses into an ArrayList
                    // of AppRole. For example, a two-element array gives two roles.
                    return TemplateResult(i, gson.fromJson(
                        appConfigJsonResult.data!!.spSamlRole,
                        object : TypeToken<ArrayList<AppRole>>() {}.type
                    ) as ArrayList<AppRole>,
                        result.data!!.templateText.text
                    )
                }
            }

            /**
             * Combines the roles built from the options with the chosen form entry and the
             * template text.
             */
            private inner class RolesMapper(
                private val form: TemplateAdvancedForm,
                private val result: JsonResult<AppTemplate>
            ) : Function<List<AppRole>, TemplateResult> {
                override fun apply(t: List<AppRole>): TemplateResult {
                    // The cast holds because RxJava's toList collects into an ArrayList.
                    return TemplateResult(
                        form,
                        t as ArrayList<AppRole>,
                        result.data!!.templateText.text
                    )
                }
            }
        }
    }

}
