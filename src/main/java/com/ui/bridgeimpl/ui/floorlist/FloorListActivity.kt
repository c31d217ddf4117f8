/*
 * Shows a paged, pull-to-refresh list of floors and lets the user open, add, rename or delete one.
 * The activity injects its controller and permission checker through BridgeComponentFactory, gets
 * a FloorListViewModel scoped to itself, and asks for a redraw on every state change.
 * subscribeToState maps the list request's Loading, Fail and Success phases onto the controller
 * and the refresh layout. It also holds a blocking loading dialog while a rename, add or delete
 * request runs. Row actions and the add button call into the view model. Opening a floor, or
 * adding one successfully, routes to the map screen with a request code, and an OK result from
 * that screen reloads the list.
 */
package com.ui.bridgeimpl.ui.floorlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.google.gson.Gson
import com.ui.armap.ui.map.SpaceNameInputDialog
import com.ui.bridgeimpl.R
import com.ui.bridgeimpl.bean.UidFloor
import com.ui.bridgeimpl.binding.ActivityFloorListBinding
import com.ui.bridgeimpl.di.BridgeComponentFactory
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.MvRxBindingActivity
import com.privovio.library.mvrx._activityArgsProvider
import app.core.router.Router
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_floor_list.*
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

class FloorListActivity : MvRxBindingActivity<ActivityFloorListBinding>() {

    /**
     * The view model is created lazily and tied to the activity lifecycle, keyed by its class
     * name; the subscription posts an invalidate on every state emission.
     */
    private val viewModel: FloorListViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            FloorListViewModel::class.java,
            FloorListState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            FloorListViewModel::class.java.name
        ).apply { subscribe(this@FloorListActivity) { this@FloorListActivity.postInvalidate() } }
    }

    /**
     * Both lateinit fields are set by injectDependencies and must be filled before onCreate reads
     * them, or access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: FloorListController
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Dark status bar icons are only available from API 23 (M), so older devices keep the default.
     */
    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun createBinding(inflater: LayoutInflater): ActivityFloorListBinding =
        ActivityFloorListBinding.inflate(inflater)

    override fun injectDependencies() {
        BridgeComponentFactory.inject(this)
    }

    override fun subscribeToState(binding: ActivityFloorListBinding) {
        withState(viewModel) {
            // Only the list request drives the list UI; Uninitialized falls into the empty else
            // branch.
            when (it.floorListRequest) {
                is Loading -> {
                    // When showLoading is false the controller keeps its current display while the
                    // request runs.
                    if (it.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError()
                    // Load more is turned off after a failure until a later Success sets it again
                    // from hasMore. Both indicators are stopped because either a refresh or a
                    // load-more may have started the request.
                    refreshLayout.setEnableLoadMore(false)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
                is Success -> {
                    // An empty result shows the empty view and leaves controller.list unchanged.
                    if (it.floorList.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        // The whole list is replaced, and buildContentModels then emits one row
                        // per floor.
                        controller.list = it.floorList
                        controller.showContent(true)
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // hasMore decides whether the next pull-up calls loadNextPage.
                    refreshLayout.setEnableLoadMore(it.hasMore)
                }
                else -> {}
            }

            // One dialog covers all three mutation requests. It is dismissed only once none of
            // them is Loading, so overlapping requests don't close it early.
            if (it.renameFloorRequest is Loading || it.addFloorRequest is Loading || it.deleteFloorRequest is Loading) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled return, leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            RC_FLOOR_DETAIL -> {
                // back from the map page, reload floor list
                viewModel.reloadFloors()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load more stays off until the first Success enables it from hasMore.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { viewModel.reloadFloors() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = controller.adapter
        // The retry action shown by showError restarts the list load.
        controller.setOnRetryClickListener { viewModel.restartLoading() }
        controller.callBack = object : FloorListController.Callback {
            override fun onClick(floor: UidFloor) {
                // Opening a floor needs layout edit permission; without it the tap returns without
                // navigating.
                if (!privilegeValidator.isLayoutEditAllowed(true)) {
                    return
                }
                // The floor's id and name go to the map screen. RC_FLOOR_DETAIL routes its result
                // back to onActivityResult, which reloads the list on RESULT_OK.
                Router.build("/armap/map").apply {
                    withString("EXTRA_MAP_FLOOR_ID", floor.id)
                    withString("EXTRA_MAP_FLOOR_NAME", floor.name)
                    withRequestCode(RC_FLOOR_DETAIL)
                    navigate(this@FloorListActivity)
                }
            }

            override fun onLongClick(floor: UidFloor) {
                BottomSheet.Builder(this@FloorListActivity).run {
                    setTitle(R.string.armap_floor_list_delete_tip)
                    addItem(BottomSheetItem(this@FloorListActivity.getString(R.string.armap_delete), Color.parseColor("#ff3b30"), null), View.OnClickListener {
                        // A floor with a null id is silently not deleted; the cancel item's
                        // listener does nothing.
                        floor.id?.let {
                            viewModel.deleteFloor(it)
                        }
                    })
                    addItem(BottomSheetItem(this@FloorListActivity.getString(R.string.armap_cancel), Color.parseColor("#007aff"), null), View.OnClickListener { })
                    show()
                }
            }

            override fun onRename(floor: UidFloor) {
                // Rename passes mode 2 and the current name, while add passes 1 and null. A floor
                // with a null id is not renamed.
                SpaceNameInputDialog.show(this@FloorListActivity, 2, floor.name, object : SpaceNameInputDialog.NameListener {
                    override fun onConfirm(content: String) {
                        floor.id?.let {
                            viewModel.renameFloor(it, content)
                        }
                    }

                    override fun isDuplicate(content: String): Boolean {
                        return viewModel.isNameAvailable(content)
                    }
                })
            }
        }
        // The permission is checked once at creation, so the add button's visibility is not
        // re-evaluated later.
        ivAdd.visibility = if (privilegeValidator.isLayoutEditAllowed(true)) View.VISIBLE else View.GONE
        ivAdd.setOnClickListener {
            SpaceNameInputDialog.show(this, 1, null, object : SpaceNameInputDialog.NameListener {
                override fun onConfirm(content: String) {
                    viewModel.addFloor(content)
                }

                override fun isDuplicate(content: String): Boolean {
                    return viewModel.isNameAvailable(content)
                }
            })
        }
        // uniqueOnly() delivers each distinct successful add once, so re-subscribing after
        // recreation does not navigate again. Add failures are ignored here, and the new floor
        // opens on the map screen like a tapped row.
        viewModel.asyncSubscribe(FloorListState::addFloorRequest, uniqueOnly(), { }) {
            Router.build("/armap/map").apply {
                withString("EXTRA_MAP_FLOOR_ID", it.id)
                withString("EXTRA_MAP_FLOOR_NAME", it.name)
                withRequestCode(RC_FLOOR_DETAIL)
                navigate(this@FloorListActivity)
            }
        }
        tvCancel.setOnClickListener {
            finish()
        }
    }


    /**
     * Builds one FloorListItemModel per floor, using the floor id as the Epoxy model id. Row
     * clicks, renames and long clicks are forwarded to callBack and dropped while it is null.
     */
    class FloorListController @Inject constructor(val context: Context, val gson: Gson) : MultiStatusController() {
        interface Callback {
            fun onRename(floor: UidFloor)
            fun onLongClick(floor: UidFloor)
            fun onClick(floor: UidFloor)
        }

        var list: List<UidFloor> by ModelProperty { listOf() }
        var callBack: Callback? = null

        override fun buildContentModels() {
            list.forEach {
                add(FloorListItemModel().apply {
                    id(it.id)
                    floor(it)
                    gson(this@FloorListController.gson)
                    clickListener { callBack?.onClick(it) }
                    renameListener { callBack?.onRename(it) }
                    longClickListener { callBack?.onLongClick(it) }
                })
            }
        }
    }

    private companion object {
        /**
         * This is the request code that onActivityResult matches to reload after the map screen.
         */
        private const val RC_FLOOR_DETAIL = 233
    }
}
