/*
 * Turns a role selection into one of three repository calls: claim for one person, save one
 * person's existing assignment, or assign or update a group. assignRoles is the entry point; it
 * shows loading, folds the role ids into one string and picks the path by whether assignParam has
 * a name. Every path runs the call through ResultTransformer and the view lifecycle, hides loading
 * in doFinally, and on success notifies the view, posts an EventBus event and shows a toast. appId
 * and assignParam are read when each request is built, so they are set before assignRoles is
 * called.
 */
package com.privovio.application.ui.assign

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import app.core.log.AnalyticsTracker
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import com.google.gson.Gson
import com.privovio.application.StringResourceIds
import com.privovio.application.api.ApplicationRepository
import com.privovio.application.event.AppEventTag
import com.privovio.application.event.AssignUserEvent
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.AssignResponse
import com.privovio.data.models.idp.ImmutableAssignGroupParam
import com.privovio.data.models.idp.ImmutableAssignUserParam
import com.privovio.data.models.idp.ImmutableUpdateGroupParam
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class AssignUserPresenter(view: AssignUserView) : BasePresenter<AssignUserView>(view) {
    private val logger = AnalyticsTracker.getInstance().getLogger("ui", "AssignUserPresenter")

    /**
     * Filled by injection; these are lateinit, so calling any request method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gson: Gson

    /**
     * Exposed as plain fields so Java callers can set them directly.
     */
    @JvmField
    var appId: String? = null
    @JvmField
    var assignParam: AssignParam? = null

    /**
     * Sends the first entry of assignParam.ids as worker_id, so ids is expected to hold at least
     * one entry when assignParam is set.
     */
    private fun assignUser(roleId: String?, userName: String?) {
        var assignUserParam = ImmutableAssignUserParam.builder()
            .apply {
                // TextUtils.isEmpty treats null and "" alike, so either one falls back to
                // assignParam.name.
                if (TextUtils.isEmpty(userName)) user_name(assignParam?.name) else user_name(
                    userName
                )

                assign_saml_role(roleId)
                app_id(appId)
                worker_id(assignParam?.ids?.get(0))
            }.build()
        applicationRepository.assignUserWithResponse(assignUserParam)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally {
                view.hideLoading()
            }.subscribe(object : ToastSubscriber<JsonResult<AssignResponse>>(context) {
                override fun onSuccess(t: JsonResult<AssignResponse>) {
                    view.onAssignSuccess()
                    // The event carries the app id, so it is skipped when appId is null.
                    appId?.let {
                        EventBus.getDefault().post(AssignUserEvent(it))
                    }

                    Toast.makeText(
                        context,
                        StringResourceIds.application_assign_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // super.onError lets ToastSubscriber report the failure before the view switches
                // to its error state.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showError()
                }
            })
    }

    /**
     * Unlike assignUser, the first id goes out as unique_id and the caller's workerId as
     * worker_id.
     */
    private fun saveUser(roleId: String?, userName: String?, workerId: String?) {
        val assignUserParam =
            ImmutableAssignUserParam.builder()
                .apply {
                    if (TextUtils.isEmpty(userName)) user_name(assignParam?.name) else user_name(
                        userName
                    )
                    assign_saml_role(roleId)
                    app_id(appId)
                    unique_id(assignParam?.ids?.get(0))
                    worker_id(workerId)
                }.build()
        applicationRepository.revokeUser(assignUserParam)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally {
                view.hideLoading()
            }.subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(t: JsonResult<Void>) {
                    view.onAssignSuccess()
                    appId?.let {
                        EventBus.getDefault().post(AssignUserEvent(it))
                    }
                    Toast.makeText(
                        context,
                        StringResourceIds.application_save_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showError()
                }
            })
    }

    /**
     * Only this path can be called from outside; it does not call showLoading itself, yet still
     * calls hideLoading when done.
     */
    fun assignOrUpdateGroup(roleId: String?, isUpdate: Boolean) {
        val observable = if (isUpdate) {
            // An update sends only the first id as department_id, while a new assignment below
            // sends the whole ids list.
            ImmutableUpdateGroupParam.builder()
                .run {
                    app_id(appId)
                    department_id(assignParam?.ids?.get(0))
                    assign_saml_role(roleId)
                    applicationRepository.updateGroup(build())
                }
        } else  {
            ImmutableAssignGroupParam.builder()
                .run {
                    app_id(appId)
                    department_id(assignParam?.ids)
                    assign_saml_role(roleId)
                    applicationRepository.assignGroup(build())
                }
        }
        // Both branches yield JsonResult<String>, which lets one subscriber handle either call.
        observable.compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally {
                view.hideLoading()
            }.subscribe(object : ToastSubscriber<JsonResult<String>>(context) {
                override fun onSuccess(t: JsonResult<String>) {
                    view.onAssignSuccess()
                    // Group changes post AppEventTag instead of AssignUserEvent.
                    EventBus.getDefault().post(AppEventTag())

                    Toast.makeText(
                        context,
                        if (isUpdate) StringResourceIds.application_save_success else StringResourceIds.application_assign_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showError()
                }
            })
    }

    /**
     * For example, [] becomes null, ["r1"] becomes "r1", and ["r1","r2"] becomes the JSON text
     * ["r1","r2"].
     */
    fun assignRoles(roleIds: ArrayList<String>, userName: String, workerId: String?, isUpdate: Boolean) {
        view.showLoading()
        val roleId = if (roleIds.isEmpty()) {
            null
        } else if (roleIds.size == 1) {
            roleIds[0]
        } else {
            gson.toJson(roleIds)
        }
        logger.log("roleId:$roleId")

        // 有人员 进行个人认领
        if (!assignParam?.name.isNullOrEmpty()) {
            // isUpdate picks between saving an existing assignment and a new claim.
            if (isUpdate) {
                saveUser(roleId, userName, workerId)
            } else {
                assignUser(roleId, userName)
            }
        } else {
            // A missing or empty name sends the roles to the group path.
            assignOrUpdateGroup(roleId, isUpdate)
        }
    }
}
