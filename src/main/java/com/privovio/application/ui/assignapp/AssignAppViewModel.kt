/*
 * Drives a screen that assigns an application to a user: it loads the app's template, turns each
 * advanced form into an entry of advanceInfo keyed by field, and then fetches roles or SAML config
 * for at most one form each that has no inline options but has a request URL. User edits replace
 * single entries in advanceInfo, isFormValid checks the name flag and required entries, and
 * submitAssign turns the entries into one assign request. Each network call is tracked in its own
 * request field of the state, and a call is skipped while that field is Loading.
 */
package com.privovio.application.ui.assignapp

import android.content.Context
import com.airbnb.mvrx.Loading
import com.google.gson.Gson
import com.privovio.application.api.ApplicationRepository
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.checkResult
import com.privovio.data.models.idp.AppConfig
import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.AppRoleContainer
import com.privovio.data.models.idp.AppTemplate
import com.privovio.data.models.idp.ImmutableAssignUserParam
import com.privovio.data.models.idp.TemplateAdvancedForm
import com.privovio.data.models.idp.TemplateResult
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps all screen data in AssignAppState and starts the template load as soon as it is
 * constructed.
 */
class AssignAppViewModel(
    state: AssignAppState,
    var gson: Gson,
    val context: Context,
    private val applicationRepository: ApplicationRepository
) : BaseViewModel<AssignAppState>(state) {

    /**
     * Instances are built through the view-model factory map taken from the application component,
     * not constructed directly.
     */
    companion object Factory : DaggerMvRxViewModelFactory<AssignAppViewModel, AssignAppState>(
        AssignAppViewModel::class.java,
        { application ->
            ApplicationComponentHolder.getComponent(application).getViewModelFactoryMap()
        }
    )

    /**
     * initialize runs before loadTemplate, so loading starts with the base setup already in place.
     */
    init {
        initialize()
        loadTemplate()
    }

    private fun loadTemplate() {
        withState { state ->
            if (state.detailRequest is Loading) {
                // A second call while the template request is in flight is ignored rather than
                // queued.
                return@withState
            }
            applicationRepository.getAppTemplate(state.appId)
                .applySchedulers()
                .checkResult()
                .map {
                    // LinkedHashMap keeps forms in template order; a later form with the same
                    // field replaces the value but keeps the first position.
                    val advanceInfo = LinkedHashMap<String, TemplateResult>()
                    val appTemplate = it.data
                    var extraRoleForm: TemplateAdvancedForm? = null
                    var extraConfigForm: TemplateAdvancedForm? = null
                    appTemplate?.templateText?.assign?.advanced?.form?.forEach { form ->
                        val roles = ArrayList<AppRole>()
                        // Holds the option whose value equals the form default as (value, label),
                        // so a default is preselected; it stays null when no option matches.
                        var content: Pair<String, String>? = null
                        form.options?.forEach {
                            roles.add(AppRole(it.value, it.label))
                            if (it.value == form.default) {
                                content = Pair(it.value, it.label)
                            }
                        }
                        // A form with a null field is stored under the empty key, so several such
                        // forms overwrite each other.
                        advanceInfo[form.field ?: ""] =
                            TemplateResult(form, roles, it.data?.templateText?.text, content)
                        // Forms without options but with a request URL load their choices separately
                        if (roles.isEmpty() && form.requestUrl != null) {
                            // Only the last qualifying form of each kind is kept, so at most one
                            // roles call and one config call follow.
                            if (form.isUseExtraInfoInterface()) {
                                extraRoleForm = form
                            } else {
                                extraConfigForm = form
                            }
                        }
                    }
                    setState {
                        copy(
                            appTemplate = appTemplate,
                            advanceInfo = advanceInfo.toMap()
                        )
                    }
                    // Both follow-up loads look up their form's entry by field to keep its text
                    // and content, so they start only after the template entries were stored.
                    extraRoleForm?.let { loadRoles(it) }
                    extraConfigForm?.let { loadConfig(it) }
                    // A null template still yields a value so the request completes as a success.
                    appTemplate ?: AppTemplate()
                }.execute {
                    copy(detailRequest = it)
                }
        }
    }

    private fun loadRoles(form: TemplateAdvancedForm) {
        withState { state ->
            if (state.extraInfoRequest is Loading) {
                return@withState
            }
            applicationRepository.getAppRoles(state.appId)
                .applySchedulers()
                .checkResult()
                .map {
                    // Text and content come from the state captured when loadRoles ran, while the
                    // new entry is added on top of the current advanceInfo.
                    val result = state.advanceInfo[form.field]
                    val samlConf = it.data
                    val content = TemplateResult(
                        form,
                        samlConf?.role,
                        result?.text,
                        result?.content
                    )
                    setState {
                        copy(
                            extraInfo = samlConf,
                            advanceInfo = advanceInfo.plus((form.field ?: "") to content)
                        )
                    }
                    samlConf ?: AppRoleContainer()
                }.execute {
                    copy(extraInfoRequest = it)
                }
        }
    }

    private fun loadConfig(form: TemplateAdvancedForm) {
        withState { state ->
            if (state.samlConfRequest is Loading) {
                return@withState
            }
            applicationRepository.getAppConfig(state.appId)
                .applySchedulers()
                .checkResult()
                .map {
                    val appConfig = it.data
                    // A null or empty spSamlRole gives null roles instead of being parsed as JSON.
                    val roles: ArrayList<AppRole>? = if (appConfig?.spSamlRole.isNullOrEmpty()) {
                        null
                    } else {
                        gson.fromJson<ArrayList<AppRole>>(
                            appConfig?.spSamlRole,
                            AppRoleListType().type
                        )
                    }
                    val result = state.advanceInfo[form.field]
                    val content = TemplateResult(
                        form,
                        roles,
                        result?.text,
                        result?.content
                    )
                    // Holds the updated map so it can be trimmed and then passed to
                    // AppConfigCopier together with the response.
                    val map = AtomicReference<Map<String, TemplateResult>?>(null)
                    setState {
                        map.set(advanceInfo.plus((form.field ?: "") to content))
                        // When there is no config or it does not ask for a password setting, the
                        // "password" entry is removed, so submitAssign sends no password.
                        if (it.data?.isShowPwdSetting(gson) != true) {
                            map.set(map.get()!!.minus("password"))
                        }
                        // The new state is whatever AppConfigCopier builds from the response, the
                        // map and the current state.
                        AppConfigCopier(it, map)(this)
                    }
                    appConfig ?: AppConfig()
                }.execute {
                    copy(samlConfRequest = it)
                }
        }
    }

    /**
     * Returns false when the name is flagged invalid or any required entry has blank content.
     */
    fun isFormValid(state: AssignAppState): Boolean {
        var valid = true
        if (!state.isNameValidate) {
            valid = false
        } else {
            for (item in state.advanceInfo) {
                if (item.value.form?.required == true) {
                    // The chosen label wins over the form default; for example no selection and
                    // default "  " trims to empty and makes the form invalid.
                    val content = item.value.content?.second ?: item.value.form?.default
                    if (content?.trim().isNullOrEmpty()) {
                        valid = false
                        break
                    }
                }
            }
        }
        return valid
    }

    /**
     * Replaces the entry for the template's field, keeping form, roles and text but storing the
     * given ids and names.
     */
    fun updateTemplateContent(template: TemplateResult, ids: String, names: String) {
        withState {
            val updateSchema = TemplateResult(
                template.form,
                template.roles,
                template.text,
                Pair(ids, names)
            )
            setState {
                copy(
                    advanceInfo = advanceInfo.plus(
                        (template.form?.field ?: "") to updateSchema
                    )
                )
            }
        }
    }

    /**
     * The stored name is sent as user_name by submitAssign.
     */
    fun setAppName(name: String) {
        withState {
            setState {
                copy(accountName = name)
            }
        }
    }

    /**
     * isFormValid checks this flag before any form entry.
     */
    fun setFlag(flag: Boolean) {
        setState {
            copy(isNameValidate = flag)
        }
    }

    /**
     * Goes through the same Loading guard, so a reload during a running load does nothing.
     */
    fun reloadTemplate() {
        loadTemplate()
    }

    fun submitAssign() {
        withState { state ->
            if (state.assignRequest is Loading) {
                return@withState
            }
            val requestBuilder = ImmutableAssignUserParam.builder()
            requestBuilder.app_id(state.appId)
                .user_name(state.accountName)
                .worker_id(state.userInfo.accountId)

            state.advanceInfo.forEach {
                // The id falls back to the default only when content is null; after updateText the
                // id is the empty string, not the default.
                val id = it.value.content?.first ?: it.value.form?.default
                val value = it.value.content?.second ?: it.value.form?.default
                // Only the "password" and "assign_saml_role" keys reach the request; other fields
                // are dropped.
                when (it.key) {
                    "password" -> requestBuilder.password(value)
                    "assign_saml_role" -> {
                        if (it.value.form?.isUseExtraInfoInterface() == true) {
                            requestBuilder.assign_saml_role(id)
                        } else {
                            requestBuilder.assign_saml_role(id)
                        }
                    }
                }
            }

            // The outcome is stored in assignRequest, which also keeps double submits out while it
            // is Loading.
            applicationRepository.assignUser(requestBuilder.build())
                .applySchedulers()
                .checkResult()
                .executeObservableWithToast(context) {
                    copy(assignRequest = it)
                }
        }
    }

    /**
     * Stores the picked role as (roleId, roleName), which submitAssign reads as id and value.
     */
    fun selectRole(template: TemplateResult, appRole: AppRole) {
        withState {
            val updateSchema = TemplateResult(
                template.form,
                template.roles,
                template.text,
                Pair(appRole.roleId, appRole.roleName)
            )
            setState {
                copy(
                    advanceInfo = advanceInfo.plus(
                        (template.form?.field ?: "") to updateSchema
                    )
                )
            }
        }
    }

    /**
     * Free text is stored with an empty id, so for "password" the text is sent as the value.
     */
    fun updateText(template: TemplateResult, text: String) {
        withState {
            val updateSchema = TemplateResult(
                template.form,
                template.roles,
                template.text,
                Pair("", text)
            )
            setState {
                copy(
                    advanceInfo = advanceInfo.plus(
                        (template.form?.field ?: "") to updateSchema
                    )
                )
            }
        }
    }
}
