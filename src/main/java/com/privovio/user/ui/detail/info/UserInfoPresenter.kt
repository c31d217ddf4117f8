/*
 * Drives a worker's info detail screen: each public method sends one change (report-to list, role,
 * tag, department, location, onboard time or a single text field) through UserRepository. Only
 * inside onSuccess is the cached companyWorkerInfo changed and the view re-rendered with
 * showUserInfo, so a failed request leaves the cache as it was. Each request composes
 * ResultTransformer, a lifecycle binding to the view and a ToastSubscriber, with showLoading
 * before and hideLoading afterwards. Most successes post Version on the default EventBus, and
 * location changes post Settings2. The lateinit fields must be assigned before any method runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.privovio.user.ui.detail.info

import android.content.Context
import android.text.TextUtils
import app.args.ChooseUserArgs
import app.core.router.Router
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.helpers.RoleChecker
import com.privovio.basebusiness.model.RoleRemovedEvent
import com.privovio.basebusiness.model.Settings2
import com.privovio.basebusiness.model.Version
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.AccountInfoParam
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.ReportToUser
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.UpdateUserInfoParam
import com.privovio.data.models.user.UserTags
import com.privovio.data.models.user.UserTagsParam
import com.privovio.data.models.user.WorkerData
import com.privovio.user.StringResourceIds
import com.privovio.user.api.UserRepository
import com.privovio.user.factory.business.PrivilegeValidator
import com.privovio.user.worker.UserDetailEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Locale

class UserInfoPresenter(view: UserInfoView) : BasePresenter<UserInfoView>(view) {

    /**
     * Empty Action for removeDepartment's doFinally; that method hides the loading indicator
     * itself in onSuccess and onError.
     */
    class NoOpAction : Action {
        override fun run() {

        }

    }

    /**
     * Cached copy of the worker shown on screen; the methods below change it in place after each
     * successful request instead of fetching it again.
     */
    lateinit var companyWorkerInfo: CompanyWorkerInfo
    /**
     * Passed unchanged into every showUserInfo call.
     */
    lateinit var mWorkerDataList: List<WorkerData>

    lateinit var context: Context
    lateinit var toast: ErrorToaster
    lateinit var errorHandler: SessionManager
    /**
     * Used as the worker id only by updateField; every other request uses companyWorkerInfo.id,
     * and nothing checks that the two match.
     */
    lateinit var title: String
    /**
     * Looked up through Router once, when the presenter is constructed.
     */
    private val chooserService = Router.getService(UserChooserDialogProvider::class.java, "/singleton")

    lateinit var navigator: PrivilegeValidator

    lateinit var userRepository: UserRepository

    lateinit var locationPreference: LocationPreferences

    lateinit var fragment: StaffInfoFragment

    /**
     * Opens the user chooser with the current report-to ids preselected; the chosen workers then
     * replace the whole report-to list on the server.
     */
    fun chooseReportTo() {
        chooserService.showChooseUserDialog(
            fragment.childFragmentManager, ChooseUserArgs(companyWorkerInfo.reportTo?.map { it.userId }
                ?: listOf(),
                // option 3 (report-to); type 1 shows no groups (type 2 would); the worker can't report to itself
                type = 1,
                option = 3,
                excludeIds = listOf(companyWorkerInfo.id)), object : UserChooserListener {
                override fun onUsersChosen(
                    workers: List<SimpleWorkerInfo>,
                    departments: List<Department>?
                ) {
                    view.showLoading()
                    // The request holds the complete chosen list, so choosing nothing sends an
                    // empty list.
                    val updateUserInfoParam = UpdateUserInfoParam().also {
                        it.report_to = workers.map { it.workerId }
                    }
                    userRepository.updateUserInfo(companyWorkerInfo.id, updateUserInfoParam)
                        .compose(ResultTransformer())
                        .compose(RxLifecycleUtils.bindToLifecycle(view))
                        .doFinally(object : Action {
                            override fun run() {
                                view.hideLoading()
                            }

                        })
                        .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                            override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                                toast.showResToast(StringResourceIds.uum_update_success)
                                // Rebuilds the local list from the chooser's worker data so the
                                // screen can update without a reload; the two empty strings are
                                // fields the chooser result does not carry.
                                companyWorkerInfo.reportTo = workers.map {
                                    ReportToUser(
                                        it.workerAvatar,
                                        it.workerEmail,
                                        it.workerFirstName,
                                        "",
                                        it.workerLastName,
                                        it.workerDisplayName,
                                        "",
                                        it.workerId,
                                        it.whatIDo
                                    )
                                }
                                view.showUserInfo(companyWorkerInfo, mWorkerDataList)
                                EventBus.getDefault().post(Version())
                            }
                        })
                }
            })
    }

    fun removeReportTo(user: ReportToUser) {
        view.showLoading()
        val updateUserInfoParam = UpdateUserInfoParam()
        // Sends the remaining ids after filtering by userId; if reportTo is null, report_to stays
        // null. For example, ids [a, b, c] minus b gives [a, c].
        updateUserInfoParam.report_to = companyWorkerInfo.reportTo?.filter { it.userId != user.userId }?.map { it.userId }

        val updateReportTo =
            userRepository.updateUserInfo(companyWorkerInfo.id, updateUserInfoParam)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(object : Action {
                    override fun run() {
                        view.hideLoading()
                    }

                })
        updateReportTo
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                    toast.showResToast(StringResourceIds.uum_delete_success)
                    // minus drops only the first element equal to user, while the request above
                    // filtered by userId.
                    companyWorkerInfo.reportTo = companyWorkerInfo.reportTo?.minus(user)
                    view.showUserInfo(companyWorkerInfo, mWorkerDataList)
                    EventBus.getDefault().post(Version())
                }
            })
    }

    /**
     * Deletes the worker record tied to this role, identified by roleWorkerId rather than by the
     * worker id.
     */
    fun removeRole(role: Role?) {
        if (role == null) {
            return
        }
        val deleteCompanyWorkerInfo = userRepository.deleteWorker(role.roleWorkerId)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doOnSubscribe(Consumer<Disposable> {
                view.hideLoading()
            })
        deleteCompanyWorkerInfo
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                    // For team-leader roles, also calls clearDepartmentLeader with the role's
                    // attributeId once the delete succeeds.
                    if (RoleChecker.isTeamLeader(role)) {
                        userRepository.clearDepartmentLeader(role.attributeId)
                    }
                    toast.showResToast(StringResourceIds.uum_delete_success)
                    companyWorkerInfo.role.remove(role)
                    view.showUserInfo(companyWorkerInfo, mWorkerDataList)
                }
            })

    }

    fun removeTag(tag: UserTags) {
        view.showLoading()
        // The server gets the names of every tag except the one removed, matched by tag_id; a null
        // name is sent as an empty string.
        val updateUserTags = userRepository.updateUserTags(
            companyWorkerInfo.id,
            UserTagsParam(companyWorkerInfo.tags?.filter { it.tag_id != tag.tag_id }
                ?.map { it.tag_name ?: "" })

        )
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally(object : Action {
                override fun run() {
                    view.hideLoading()
                }

            })
        updateUserTags
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                    toast.showResToast(StringResourceIds.uum_delete_success)
                    // Removes the tag from the cache by equality, not by tag_id.
                    companyWorkerInfo.tags = companyWorkerInfo.tags?.minus(tag)


                    view.showUserInfo(companyWorkerInfo, mWorkerDataList)
                    EventBus.getDefault().post(Version())
                }
            })
    }

    fun removeDepartment(department: Department?) {
        if (department == null) {
            return
        }
        view.showLoading()
        // The request carries the worker id and the id of the department being removed.
        val moveWorkerToDepartment =
            userRepository.moveWorkerToDepartment(companyWorkerInfo.id, department.id)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(NoOpAction())
        moveWorkerToDepartment
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                    // The cache is updated first, so the loop below sees only the departments that
                    // remain.
                    companyWorkerInfo.department?.remove(department)

                    // Runs only when the removed department's site is the worker's current
                    // location.
                    if (department.siteId == companyWorkerInfo.locationId) {

                        // The location follows the first remaining department that belongs to a site
                        for (department in companyWorkerInfo.department ?: mutableListOf<Department>()) {
                            // TextUtils.isEmpty is true for both null and "". For example, with
                            // remaining [B(siteId ""), C(siteId "s2")], C is picked.
                            if (!TextUtils.isEmpty(department.siteId)) {
                                updateLocation(
                                    department,
                                    StringResourceIds.uum_delete_success
                                )
                                // Leaves onSuccess, so the role check, toast, render and Version
                                // post below run only when no site department remains or the site
                                // did not match; on that path updateLocation shows the toast,
                                // re-renders and hides loading.
                                return
                            }
                        }

                        companyWorkerInfo.locationId = ""
                        companyWorkerInfo.locationName = ""
                    }

                    // Roles whose attributeId equals the removed department's id; if there is any,
                    // RoleRemovedEvent is posted.
                    val departmentRoles = companyWorkerInfo.role.filter {
                        it.attributeId == department.id
                    }
                    if (departmentRoles.isNotEmpty()) {
                        EventBus.getDefault().post(RoleRemovedEvent())
                    }
                    toast.showResToast(StringResourceIds.uum_delete_success)
                    view.showUserInfo(companyWorkerInfo, mWorkerDataList)
                    EventBus.getDefault().post(Version())
                    view.hideLoading()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    view.hideLoading()
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registers with the bus on destroy; nothing here unregisters it.
        EventBus.getDefault().register(this)
    }

    /**
     * Returns the cached list itself, so callers that change it change companyWorkerInfo too.
     */
    fun getDepartments(): java.util.ArrayList<Department>? {
        return companyWorkerInfo.department
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Formats a millisecond timestamp as a day string in the device's default time zone.
     */
    private fun formatDate(timeStamp: Long): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timeStamp)
    }

    @Subscribe
    fun onRefreshUserDetailEvent(event: UserDetailEvent) {
        timber.log.Timber.d("onRefreshUserDetailEvent")
        event.fail()
    }

    /**
     * Sets the worker's location to the department's siteId; a null department sends a null
     * location_id and clears the cached location to "". messageRes overrides the default success
     * toast.
     */
    fun updateLocation(department: Department?, messageRes: Int? = null) {
        view.showLoading()
        val updateUserInfoParam = UpdateUserInfoParam()
        updateUserInfoParam.location_id = department?.siteId
        val updateLocation =
            userRepository.updateUserInfo(companyWorkerInfo.id, updateUserInfoParam)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(object : Action {
                    override fun run() {
                        view.hideLoading()
                    }

                })
        updateLocation
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {

                override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                    toast.showResToast(messageRes ?: StringResourceIds.uum_success)

                    // A department whose type is "site" (any case) names itself; any other type
                    // looks up the site name by siteId in LocationPreferences.
                    val isSite = "site".equals(department?.type, true)
                    val locationName = if (isSite) department?.name ?: "" else
                        locationPreference.getSiteName(department?.siteId ?: "")

                    companyWorkerInfo.locationId = department?.siteId ?: ""
                    companyWorkerInfo.locationName = locationName

                    // Location changes post Settings2 instead of Version.
                    EventBus.getDefault().post(Settings2())
                    view.showUserInfo(companyWorkerInfo, mWorkerDataList)
                }
            })
    }

    fun updateOnboardTime(onboardTime: Long) {
        // onboard_time is kept in seconds and onboardTime arrives in milliseconds, so the stored
        // value is scaled by 1000 and both are compared as day strings; a new time on the same day
        // sends no request.
        if (formatDate((companyWorkerInfo.onboard_time * 1000)) == formatDate(onboardTime)) {
            return
        }
        view.showLoading()
        val updateUserInfoParam = UpdateUserInfoParam()
        // Integer division drops the milliseconds, for example 1_700_000_123_456 becomes
        // 1_700_000_123.
        updateUserInfoParam.onboard_time = onboardTime / 1000
        val updateCompanyWorkerInfo =
            userRepository.updateUserInfo(companyWorkerInfo.id, updateUserInfoParam)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(object : Action {
                    override fun run() {
                        view.hideLoading()
                    }

                })
        updateCompanyWorkerInfo
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {

                override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                    toast.showResToast(StringResourceIds.uum_success)
                    companyWorkerInfo.onboard_time = onboardTime / 1000

                    view.showUserInfo(companyWorkerInfo, mWorkerDataList)
                }
            })
    }

    // The one-field edits of the WhatIDo screen: the worker is the injected id (title there).
    fun updateWhatIDo(whatIDo: String) = updateField(UpdateUserInfoParam(what_I_do = whatIDo))

    fun updateAlias(alias: String) = updateField(UpdateUserInfoParam(alias = alias))

    fun updateSlackDisplayName(name: String) = updateField(UpdateUserInfoParam(slack_display_name = name))

    fun updateEmployeeNumber(number: String) = updateField(UpdateUserInfoParam(employee_number = number))

    fun updatePhone(phone: String, areaCode: String) =
        updateField(UpdateUserInfoParam(account_info = AccountInfoParam(area_code = areaCode, phone = phone)))

    fun updateName(firstName: String, lastName: String) =
        updateField(UpdateUserInfoParam(account_info = AccountInfoParam(first_name = firstName, last_name = lastName)))

    /**
     * Shared path for the one-field edits: it sends only the given param, leaves companyWorkerInfo
     * unchanged, and on success posts Version and calls view.onUpdateSuccess.
     */
    private fun updateField(param: UpdateUserInfoParam) {
        view.showLoading()
        userRepository.updateUserInfo(title, param)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally(object : Action {
                override fun run() {
                    view.hideLoading()
                }
            })
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(voidJsonResult: JsonResult<Void>) {
                    toast.showResToast(StringResourceIds.uum_update_success)
                    EventBus.getDefault().post(Version())
                    view.onUpdateSuccess()
                }
            })
    }
}
