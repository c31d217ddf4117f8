/*
 * Draws a card's overview as an Epoxy list built from the view model state. MvRx calls invalidate
 * on state changes: it closes the screen after a delete succeeds, shows a toast for any failed
 * request and otherwise asks the controller to rebuild. Each rebuild runs buildDetailModels with
 * the latest state. Option rows appear only with edit permission, and a worker picked in the
 * chooser dialog is passed to the view model.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.identification.ColorRes
import com.privovio.identification.LayoutRes
import com.privovio.identification.StringResIds
import com.privovio.identification.ViewIds
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.identification.ui.nfcmanager.log.NfcCardLogTitleModelBuilder2
import com.privovio.library.mvrx.MvRxFragment

/**
 * The overview tab of a card: who holds it, what can be done with it (assign, unassign, recover,
 * delete) and its latest activities. It shares the activity's NfcCardDetailViewModel.
 */
class NfcCardDetailFragment : MvRxFragment() {

    /**
     * These fields are nullable for field injection in setupComponents. Each one read here is used
     * through ?., so a missing one skips its action and does not throw.
     */
    @JvmField
    var accountManager: SessionManager? = null

    @JvmField
    var chooseUserService: UserChooserDialogProvider? = null

    @JvmField
    var validator: PermissionChecker? = null

    @JvmField
    var toast: ErrorToaster? = null

    private val viewModel: NfcCardDetailViewModel by lifecycleAwareLazy(this,
        ViewModelFactory(this, NfcCardDetailViewModel::class, ViewModelNameProvider(NfcCardDetailViewModel::class)))

    /**
     * buildModels reads state through withState, so each requestModelBuild builds from the current
     * state.
     */
    private val controller = object : EpoxyController() {
        override fun buildModels() = withState(viewModel) { buildDetailModels(this, it) }
    }

    override fun setupComponents() {
        IdentificationComponentFactory.inject(this)
    }

    override fun getLayoutId(): Int = LayoutRes.identification_fragment_nfc_card_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)
    }

    override fun invalidate() = withState(viewModel) { state ->
        // A delete that went through closes the card's screen.
        if (state.cardDeleteRequest is Success) {
            activity?.finish()
            // Returning early skips the toast and the rebuild for a screen that is closing.
            return@withState
        }
        // Any of the four failed requests gives the same loading-error toast, and the list is
        // still rebuilt afterwards.
        if (state.cardDeleteRequest is Fail || state.userChangeRequest is Fail || state.cardUnassignRequest is Fail
            || state.cardRecoverRequest is Fail) {
            toast?.showLoadingError()
        }
        controller.requestModelBuild()
    }

    /**
     * Adds, in order, the card head, the permitted option rows, up to three log rows and a
     * see-more row.
     */
    private fun buildDetailModels(epoxy: EpoxyController, state: NfcCardDetailViewState) {
        val card = state.nfcCardInfo
        val user = state.nfcUser?.current_user
        // A missing nfcUser counts as not disabled with status 0. The type comes from the card
        // first, then from nfcUser.
        val disabled = state.nfcUser?.disable ?: false
        NfcCardLogTitleModelBuilder2()
            .id("card title")
            .setCard(card?.note ?: "")
            .setType(card?.type ?: state.nfcUser?.type)
            .setDisable(disabled)
            .setStatus3(state.nfcUser?.status ?: 0)
            .setAvatar(user?.avatar)
            .setFirstName3(user?.showFirstName)
            .setLastName3(user?.showLastName)
            .addTo(epoxy)

        // Comparing with true treats a missing checker the same as a refusal, so no option rows
        // are built.
        if (validator?.isNfcEditAllowed(true) == true) {
            // With no holder only assign is offered; with a holder, reassign and unassign are
            // offered in its place.
            if (user == null) {
                option(epoxy, "assign", StringResIds.identification_nfc_assign_card_desc, ColorRes.colorPrimary) { chooseUser() }
            } else {
                option(epoxy, "reassign", StringResIds.uum_nfc_transfer, ColorRes.colorPrimary) { chooseUser() }
                option(epoxy, "unassign", StringResIds.identification_nfc_unassign_card, ColorRes.red) { viewModel.unbindCard() }
            }
            if (disabled) {
                option(epoxy, "recover", StringResIds.uum_nfc_recover, ColorRes.colorPrimary) { viewModel.deleteCard() }
            }
            option(epoxy, "delete", StringResIds.uum_nfc_delete, ColorRes.red) { viewModel.refreshCard() }
        }

        // Only the first three logs get rows. For example, five logs give rows "log 0" to "log 2"
        // plus see-more, while exactly three logs give no see-more row.
        state.logData.take(3).forEachIndexed { index, log ->
            LogTimeModel()
                .id("log $index")
                .setName(log.actor?.displayName ?: "")
                .setTime(log.timestamp ?: "")
                .setShowAvatar(true)
                .addTo(epoxy)
        }
        if (state.logData.size > 3) {
            LogTimeSeeMoreModel()
                .id("see more")
                .setListener(View.OnClickListener {
                    // Moves the activity's pager to its second page. If the activity or the pager
                    // is absent, nothing happens.
                    activity?.findViewById<ViewPager>(ViewIds.viewPager)?.currentItem = 1
                })
                .addTo(epoxy)
        }
    }

    private fun option(epoxy: EpoxyController, key: String, text: Int, color: Int, onClick: () -> Unit) {
        // The key is also the Epoxy id, so each key must be unique within one build.
        NfcCardOptionModel2()
            .id(key)
            .setOption(getString(text))
            .setColor(color)
            .setListener(View.OnClickListener { onClick() })
            .addTo(epoxy)
    }

    /**
     * The worker chosen gets the card.
     */
    private fun chooseUser() {
        // Opens the dialog with no workers preselected. Only the first worker returned is used,
        // and an empty pick does nothing.
        chooseUserService?.showChooseUserDialog(childFragmentManager, ChooseUserArgs(emptyList(), option = 1)) { workers, _ ->
            if (workers.isNotEmpty()) {
                viewModel.bindWorker(workers[0].workerId)
            }
        }
    }
}
