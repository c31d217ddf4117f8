/*
 * login is the only entry point. It checks the name, shows loading, and fetches the workspace's
 * cell-based info through LoginRepository. For a result it calls back one of
 * CompanyView.onAuthResult or showIdentityProviders. The lateinit fields are set from outside
 * after construction, so all of them must be filled before login runs. hideLoading sits in
 * doFinally, so it follows success, error and disposal alike.
 */
package com.privovio.login.ui.company

import android.content.Context
import app.core.base.rx.RxLifecycleUtils
import app.core.base.rx.SchedulerTransformer
import app.mvp.BasePresenter
import com.privovio.basebusiness.authentication.AccountHelper
import com.privovio.basebusiness.helpers.ErrorMessageManager
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.CellBasedInfo
import com.privovio.data.models.JsonResult
import com.privovio.login.StringResources
import com.privovio.login.api.LoginRepository
import java.util.ArrayList

/**
 * The workspace step: looks the workspace up, keeps the API hosts it answers, and then offers the
 * account already signed in to that workspace on this device, or its identity providers.
 */
class LoginCompanyPresenter(view: CompanyView) : BasePresenter<CompanyView>(view) {

    lateinit var loginRepository: LoginRepository

    lateinit var toaster: ErrorToaster

    lateinit var context: Context

    lateinit var authManager: AccountHelper

    lateinit var loadingHelper: ErrorMessageManager

    lateinit var endpointStore: AppPreferences

    fun login(domain: String) {
        // An empty name, already trimmed by the fragment, stops here with a toast, and no request
        // is sent.
        if (domain.isEmpty()) {
            toaster.showResToast(StringResources.login_enter_company_url)
            return
        }
        view.showLoading()
        loginRepository.fetchCellBasedInfo(domain)
            .compose(ResultTransformer<JsonResult<CellBasedInfo>>())
            .compose(SchedulerTransformer<JsonResult<CellBasedInfo>>())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally { view?.hideLoading() }
            .subscribe(object : ToastSubscriber<JsonResult<CellBasedInfo>>(context) {
                override fun onNext(result: JsonResult<CellBasedInfo>) {
                    // The workspace's hosts are stored before any later call of the sign-in.
                    result.data?.endpoints?.let { endpoint ->
                        endpointStore.setCellBasedUrl(endpoint.api)
                        endpointStore.setPortalUrl(endpoint.portal)
                        endpointStore.setLoginUrl(endpoint.login)
                        endpointStore.setCloudUrl(endpoint.cloud)
                    }
                    loadingHelper.forceRefresh()
                    val account = authManager.getAccount()
                    // The comparison ignores case: an account stored for "Sales" continues when
                    // the user types "sales". A different workspace, or no stored account, falls
                    // through to the provider list.
                    if (account != null && account.domain.equals(domain, true)) {
                        view.onAuthResult(account)
                    } else {
                        // A null data or provider list becomes an empty list, so the view always
                        // gets a list. With an empty list, hasIdpId is false and the fragment goes
                        // to the password step.
                        val providers = ArrayList(result.data?.identityProviders ?: emptyList())
                        // For providers whose idpIds are null and "x1", any() stops at the second
                        // one and yields true.
                        view.showIdentityProviders(providers, providers.any { !it.idpId.isNullOrEmpty() })
                    }
                }
            })
    }
}
