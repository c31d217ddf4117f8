/*
 * First step of access group creation: the user picks the doors the group covers. The list shows a
 * spacer, a "Select Door" row that opens the location picker with the current selection, and one
 * row per selected item. The picker's result comes back through onActivityResult into
 * SetDoorViewModel.setLocations. The changed state then rebuilds the Epoxy list. When the fragment
 * becomes visible, it sets up the host's Next button to copy the selected items into the
 * activity's builder and push SetUserFragment.
 */
package com.privovio.policy.ui.create.door

import android.app.Activity
import android.content.Intent
import android.view.View
import app.args.ChooseLocationArgument
import app.core.router.Router
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.Location
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.create.AccessGroupCreateActivity
import com.privovio.policy.ui.create.module.SetUserFragment
import com.privovio.policy.ui.create.policySelectModel
import com.privovio.policy.ui.policyDoorEpoxyModel
import javax.inject.Inject

class SetDoorFragment : PolicyMvRxFragment() {

    /**
     * The view model's companion factory reads viewModelFactory from this fragment, so that field
     * must be injected before viewModel is first used.
     */
    private val viewModel by fragmentViewModel(SetDoorViewModel::class)

    @Inject
    lateinit var viewModelFactory: SetDoorViewModel.ViewModelFactory

    override fun getLayoutId(): Int = R.layout.fragment_set_door

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun initView() {}

    override fun invalidate() {
        // Only marks the screen as loaded. The rows themselves are rebuilt by the Epoxy controller
        // from each new state.
        withState(viewModel) { statusController.showContent(true) }
    }

    /**
     * Runs again on every state change and rebuilds all rows from state.items.
     */
    override fun epoxyController(): MvRxEpoxyController = rx(viewModel) { state ->
        SpaceEpoxyModel().apply {
            setCharSequenceId("top space")
            setHeight(AppUtils.dpToPixels(context, 40f))
        }.also { add(it) }
        policySelectModel {
            id("add")
            setName("Select Door")
            setClickListener {
                // Already selected doors are passed to the picker
                val limit = state.items.map {
                    Location(
                        id = it.item_id,
                        name = it.item_name,
                        type = it.item_type,
                    )
                }
                val request = Router.build("/choose_location/location")
                request.withParcelable("mvrx:arg", ChooseLocationArgument(limit))
                request.withBoolean("NEED_LIMIT_SITE", true)
                // Request code 1000 must match the check in onActivityResult, otherwise the picked
                // locations are never applied.
                request.withRequestCode(1000)
                request.navigate(this@SetDoorFragment)
            }
        }
        state.items.forEach {
            // A door "Main" on floor "2F" shows as "Main, 2F". A null or empty floor shows just
            // "Main".
            val name = if (it.floor_name.isNullOrEmpty()) {
                it.item_name
            } else {
                "${it.item_name}, ${it.floor_name}"
            }
            policyDoorEpoxyModel {
                withIdText(it.item_id)
                withName(name)
                // The three known types each get their own icon. Any other type gets no icon set.
                when (it.item_type) {
                    "door" -> withIconRes(R.drawable.ic_single_door_26dp)
                    "door_group" -> withIconRes(R.drawable.ic_door_group_26dp)
                    "location" -> withIconRes(R.drawable.ic_door_group_system_26dp)
                }
                withClickListener(View.OnClickListener { })
                withDeleteClickListener(View.OnClickListener { })
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        (baseActivity as AccessGroupCreateActivity).setupNextButton(false, getString(R.string.uum_next)) {
            withState(viewModel) {
                (baseActivity as AccessGroupCreateActivity).setPermissionItems(it.items)
                start(SetUserFragment())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored, so the current selection stays.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val list: ArrayList<Location>? = data?.getParcelableArrayListExtra("EXTRA_LOCATIONS")
            // A missing extra gives null, which the view model turns into an empty selection.
            viewModel.setLocations(list)
        }
    }
}
