/*
 * Shows a paged, pull-to-refresh list of face records driven by FaceManageViewModel state.
 * bindView reads the state and maps the request's Loading, Fail and Success phases to controller
 * views. Gestures flow the other way: pull, load-more, retry and searchFaces call into the view
 * model, while an item click routes to the face record screen with that item's id and name. One
 * controller instance is created with the fragment and cleared in onDestroy, so it serves every
 * view the fragment inflates.
 */
package com.privovio.identification.ui.facemanage.FaceFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.core.router.Router
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.privovio.data.models.facepp.FaceManageResult
import com.privovio.identification.databinding.FragmentFaceManageBinding
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceViewArg
import com.privovio.library.mvrx.BaseBindingMvRxFragment

class FaceManageFragment : BaseBindingMvRxFragment<FragmentFaceManageBinding>() {

    override fun setupComponents() {
        IdentificationComponentFactory.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFaceManageBinding {
        return FragmentFaceManageBinding.inflate(inflater, container, false)
    }

    private val viewModel: FaceManageViewModel by
        fragmentViewModel(FaceManageViewModel::class)

    private var controller = FaceManageController()

    override fun bindView(binding: FragmentFaceManageBinding) {
        withState(viewModel) { state ->
            when (state.faceRecognitionsRequest) {
                is Loading -> {
                    // A Loading phase without showLoading leaves the list and the refresh
                    // animations untouched; only a flagged load swaps in the loading view.
                    if (state.showLoading){
                        controller.showLoading()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                is Fail -> {
                    // Both animations are stopped in every settled phase, since a single request
                    // may have been started by either gesture.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    controller.showError()
                }

                is Success -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // An empty result shows the empty view without calling setData, so the
                    // controller keeps whatever list it held before.
                    if (state.faceRecognitionList.isEmpty()){
                        controller.showEmpty()
                    }else{
                        controller.showContent()
                        controller.setData(state.faceRecognitionList)
                        controller.requestModelBuild()
                    }
                }

                else -> {}
            }
        }
    }

    override fun onBindingCreated(
        binding: FragmentFaceManageBinding,
        savedInstanceState: Bundle?
    ) {
        // Each newly inflated RecyclerView gets the same controller, and all listeners are
        // registered again for the new binding.
        binding.recyclerView.setController(controller)
        controller.setCallBack(object : FaceManageController.FaceManageItemListener {
            override fun onItemClick(item: FaceManageResult) {
                Router.build("/face/record").with(
                    MvRx.KEY_ARG, UserFaceViewArg(item.id,item.name)
                ).navigate(context)
            }
        })
        controller.setOnRetryClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Retry calls refreshWithLoading, while the pull gesture below calls plain
                // refresh.
                viewModel.refreshWithLoading()
            }
        })
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refresh()
                }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMore()
            }
        })
    }

    /**
     * Gives outside code the same controller instance the list renders from.
     */
    fun getController():FaceManageController{
        return controller
    }

    fun searchFaces(key: String) {
        // The key and a true flag go straight to the view model; the fragment keeps no search text
        // of its own.
        viewModel.searchFaces(true,key)
    }

    override fun onDestroy() {
        // Cleared in onDestroy rather than when the view goes away, because the controller lives
        // as long as the fragment.
        controller.clear()
        super.onDestroy()
    }

    companion object {

        /**
         * Callers should create the fragment here so it carries its arguments; the
         * arguments travel under MvRx.KEY_ARG so fragmentViewModel can read them back as
         * FaceManageArgs.
         */
        fun newInstance(siteId: String, requireStatus: String): FaceManageFragment {
            // Putting siteId and requireStatus into the arguments bundle lets Android restore them
            // when it recreates the fragment.
            return FaceManageFragment().apply {
                arguments = bundleOf(
                    MvRx.KEY_ARG to FaceRecognitionsArg(siteId, requireStatus)
                )
            }
        }
    }
}
