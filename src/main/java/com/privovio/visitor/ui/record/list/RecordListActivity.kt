/*
 * Screen that lists visit records. It links an MvRx view model to an Epoxy controller. State
 * changes arrive in `invalidate`, which turns `recordsRequest` into a loading, error, empty or
 * content display. `onCreate` attaches the controller to the list and routes its retry clicks back
 * to the view model. Both injected fields are filled in `initViews`.
 */
package com.privovio.visitor.ui.record.list

import android.os.Bundle
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.activityViewModel
import com.privovio.visitor.R
import com.privovio.visitor.di.EventBusUtils
import javax.inject.Inject

class RecordListActivity : BaseMvrxActivity() {

    @Inject
    lateinit var viewModelFactory: RecordListViewModel.ViewModelFactory

    /**
     * The view model is created on first access. Its factory reads `viewModelFactory` from this
     * activity, so injection has to happen before then.
     */
    private val viewModelLazy = activityViewModel(RecordListViewModel::class)
    private val viewModel: RecordListViewModel
        get() = viewModelLazy.value


    @Inject
    lateinit var controller: RecordListController

    override fun initViews() {
        // Fills `viewModelFactory` and `controller`; both are `lateinit` and are read later in
        // `onCreate` and `invalidate`.
        EventBusUtils.inject(this)
    }

    /**
     * For `Uninitialized`, the empty `else` branch leaves the list as it is.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            when(state.recordsRequest) {
                is Loading -> {
                    controller.showLoading()
                }
                is Fail -> {
                    controller.showError()
                }
                is Success -> {
                    if(state.records.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        // The content status is set before the records are handed over, so the new
                        // list is shown in the content state.
                        controller.showContent(true)
                        controller.records = state.records
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.visitor_activity_record_list

    fun isFeatureEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.visitor_record)
        val rvList = findViewById<EpoxyRecyclerView>(R.id.rvList)
        rvList.setController(controller)
        // A retry is ignored by the view model while a request is already loading.
        controller.setOnRetryClickListener { viewModel.retry() }
    }
}
