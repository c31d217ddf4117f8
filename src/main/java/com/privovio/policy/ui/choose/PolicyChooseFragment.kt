/*
 * Hosts the policy picker screen, pushing MvRx state from PolicyChooseViewModel into
 * PolicyChooseController on each invalidate and sending row actions back to the view model. Adding
 * policies opens another screen with request code 1, and its result comes back through
 * onActivityResult into updatePolicies. Save calls savePolicies. While that request is Loading the
 * host activity shows a loading dialog. On success the current user policies go to the callback,
 * or to a parent fragment that implements PolicyChooserListener, and the fragment dismisses
 * itself.
 */
package com.privovio.policy.ui.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.permission.policy.PermissionPolicyApi.PolicyChooserListener
import app.args.UserPolicyChooseArgs
import com.privovio.data.models.permission.PermissionGroup
import app.resources.BaseActivity
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import app.core.router.Router
import kotlinx.android.parcel.Parcelize

class PolicyChooseFragment : BaseMvRxFragment() {

    companion object Factory {
        fun newInstance(args: PolicyChooseArgs, callback: PolicyChooserListener): PolicyChooseFragment {
            return PolicyChooseFragment().apply {
                this@apply.arguments = bundleOf(MvRx.KEY_ARG to args)
                // The callback is held only on this instance and is not part of the arguments
                // bundle; once the system recreates the fragment, Save reports to the parent
                // fragment instead when it is a PolicyChooserListener.
                this@apply.callback = callback
            }
        }
    }

    private val viewModel: PolicyChooseViewModel by fragmentViewModel()

    lateinit var viewModelFactory: PolicyChooseViewModel.Factory

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, and both
     * observeState and onViewCreated read it.
     */
    lateinit var controller: PolicyChooseController

    /**
     * Parcelable so it can be stored in the arguments bundle under MvRx.KEY_ARG.
     */
    @Parcelize
    data class PolicyChooseArgs(
        val userId: String,
        val currentSite: Boolean,
        val onlyView: Boolean,
        val permissionGroups: List<PermissionGroup>
    ) : Parcelable

    var callback: PolicyChooserListener? = null

    private fun observeState() {
        withState(viewModel) {
            controller.userId = it.userId
            controller.onlyView = it.onlyView
            controller.policiesByGroup = it.policiesByGroup
            controller.policiesByUser = it.curPoliciesByUser
            controller.showContent(true)
            observeSaveChanges()
            // The cast requires the host to be a BaseActivity; any other host makes either branch
            // throw ClassCastException.
            if (it.saveRequest is Loading)
                (activity as BaseActivity).showLoading()
            else
                (activity as BaseActivity).dismissLoadingDialog()
        }
    }

    // Save is enabled only while the current selection differs from the original one.
    private fun observeSaveChanges() {
        withState(viewModel) {
            val listPo = it.policiesByUser.map { it.id }
            val listOri = it.curPoliciesByUser.map { it.id }
            // Different counts mean a change; with equal counts the ids are compared. Example:
            // original [a, b] and current [a, c] give the intersection {a}, size 1 rather than 2,
            // so Save is enabled.
            if (listPo.size != listOri.size) {
                setSaveButtonEnabled(true)
            } else {
                // intersect returns a set, so duplicate ids in the current list also count as a
                // change: current [a, a] against original [a, b] gives {a}, size 1 versus 2.
                if (listOri.intersect(listPo).size != listOri.size) {
                    setSaveButtonEnabled(true)
                } else {
                    setSaveButtonEnabled(false)
                }
            }
        }
    }

    private fun setSaveButtonEnabled(enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.tvSave).also {
            it.isEnabled = enabled
        }
        requireView().findViewById<TextView>(R.id.tvSave).also {
            it.alpha = if (enabled) 1f else 0.5f
        }
    }

    override fun getLayoutId(): Int = R.layout.policy_fragment_choose

    /** The list and the save button follow each state change. */
    override fun invalidate() = observeState()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches withRequestCode(1) in onAddPolicy; a cancelled result leaves the
        // state unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // Missing data or a missing extra yields null, which is passed to updatePolicies as
            // is.
            val policies = data?.getParcelableArrayListExtra<PermissionGroup>("EXTRA_LIST")
            viewModel.updatePolicies(policies)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(this@PolicyChooseFragment.context)
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvList).apply {
            setController(controller)

        }
        // In view-only mode Save is hidden, not just disabled.
        withState(viewModel) {
            requireView().findViewById<TextView>(R.id.tvSave).apply {
                visibility = it.onlyView.let { mustBeOnlyView ->

                    if (mustBeOnlyView) View.GONE else View.VISIBLE

                }
            }
        }

        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener {
            viewModel.savePolicies()
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        // Only the success of saveRequest is handled here; uniqueOnly keeps the same result from
        // being delivered again when the subscription restarts.
        viewModel.asyncSubscribe(
            PolicyChooseViewState::saveRequest,
            uniqueOnly()
        ) {
            // The edited curPoliciesByUser is reported, not the original list; with no callback
            // and no listener parent the result is dropped, but the fragment still closes.
            withState(viewModel) {
                (callback ?: parentFragment as? PolicyChooserListener)?.onPolicyChosen(it.curPoliciesByUser)
                dismiss()
            }
        }
        controller.callBack = object : PolicyChooseController.Callback {
            override fun onGroupSelected(group: PermissionGroup) {
                viewModel.addPolicy(group)
            }

            override fun onAddPolicy() {
                withState(viewModel) {
                    // Only user-assigned policies go to the next screen as its starting selection;
                    // group-derived ones are left out.
                    val ids =
                        (it.curPoliciesByUser).filter { it.isAssignedByUser() }
                            .ifEmpty {
                                arrayListOf()
                            }
                    Router.build("/policy/choose").apply {
                        with(
                            MvRx.KEY_ARG,
                            UserPolicyChooseArgs(
                                it.userId,
                                it.currentSite,
                                ArrayList(ids)
                            )
                        )
                        withRequestCode(1)
                        navigate(this@PolicyChooseFragment)
                    }
                }
            }
        }
        // This runs after observeState, so Save starts disabled even if the initial state already
        // differs; the next invalidate recomputes it.
        setSaveButtonEnabled(false)
    }

    override fun inject() {
        AccessPolicyComponentProvider.inject(this)
    }
}
