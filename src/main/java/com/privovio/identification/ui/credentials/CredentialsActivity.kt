/*
 * Shows the worker's NFC credential in an Epoxy list backed by CredentialsViewModel and lets the
 * user report a card lost through NfcCardOptionsSheet. Every state change posts an invalidate,
 * which picks the controller's loading, error, empty or content view from workerDataRequest and
 * toggles a loading dialog from reportResult. Clicking an item opens the options sheet, and a
 * reported loss goes to viewModel.submitNfcId, which reloads the list when it finishes.
 */
package com.privovio.identification.ui.credentials

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.data.models.user.WorkerData
import com.privovio.identification.R
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import kotlinx.android.synthetic.main.activity_credentials.rvList
import java.util.NoSuchElementException
import javax.inject.Inject

/**
 *	描述：List Credential
 */
class CredentialsActivity : BaseMvrxActivity(), NfcCardOptionsSheet.ReportLossListener {
    override fun isLightStatusBar(): Boolean {
        return true
    }

    @Inject
    lateinit var viewModelFactory: CredentialsViewModel.Factory

    @Inject
    lateinit var controller: CredentialsController

    /**
     * Activity-scoped and keyed by the class name; CredentialsViewModel's companion factory reads
     * viewModelFactory from this activity, so injection in initViews must run before the first
     * access.
     */
    private val viewModel: CredentialsViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = CredentialsViewModel::class
        MvRxViewModelProvider.get(
            viewModelClass.java,
            CredentialsState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply { subscribe(this@CredentialsActivity, subscriber = { postInvalidate() }) }
    }

    override fun initViews() = IdentificationComponentFactory.inject(this)

    override fun getLayoutId(): Int = R.layout.activity_credentials

    override fun invalidate() {
        withState(viewModel) { state ->
            val async = state.workerDataRequest
            when {
                // Quiet reloads after a loss report set isLoading to false, so the current content
                // stays on screen instead of the loading view.
                async is Loading -> if (state.isLoading) controller.showLoading()
                async is Fail -> controller.showError()
                async is Success -> {
                    // first throws NoSuchElementException when no item has type "user_nfc"; that
                    // becomes null and then the empty view, while any other throwable shows the
                    // empty view and is rethrown.
                    val nfcData = try{
                        state.data?.first { it.type == "user_nfc" }
                    }catch (e: NoSuchElementException){
                        null
                    }catch (e: Throwable){
                        controller.showEmpty()
                        throw e
                    }
                    nfcData?.let {
                        controller.nfcData = it
                        controller.showContent(true)
                    } ?: controller.showEmpty()
                }
            }
            if (state.reportResult is Loading) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rvList.setController(controller)
        controller.callBack = object : CredentialsController.CallBack {
            override fun onItemClick(item: WorkerData) {
                showNfcDialog(item)
            }
        }
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.reload()
        })
    }

    private fun showNfcDialog(data: WorkerData){
        // Items with status 3, the value CardNoteModel labels with the loss string, open no sheet.
        if (data.status != 3) {
            NfcCardOptionsSheet(this, false).apply {
                setListener(this@CredentialsActivity)

            }.showOptions(data)
        }
    }



    override fun onLossReported(id: String?) {
        // A null id is sent as an empty string.
        viewModel.submitNfcId(id ?: "")
    }
}
