/*
 * Lets the operator move an NFC card registered to one user over to another. The presenter drives
 * the screen through NfcTypeInView: showTransferDetail fills in the current owner and card note,
 * wires the save button and builds the animator. A save tap submits the transfer and starts a card
 * animation between the two avatars. showTransferResult informs the optional TransferCallback and
 * closes the screen, while showError only re-enables save. valueAnimator is assigned only in
 * showTransferDetail, so every start or cancel, including the one in onDestroyView, relies on that
 * call having come first.
 */
package com.privovio.identification.credentials.di

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.DeviceDoorUtils
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.helpers.ScreenUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.ui.base.BaseFragment
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.R
import com.privovio.identification.di.IdentificationComponentFactory
import kotlinx.android.synthetic.main.identification_fragment_card_transfer.*
import kotlin.properties.Delegates

class CardTransferFragment : BaseFragment<NfcTypeInPresenter>(), NfcTypeInView {

    private var callback: TransferCallback? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before setupTransferAnimation
     * assigns it.
     */
    private var valueAnimator: ValueAnimator by Delegates.notNull()

    override fun getLayoutId(): Int {
        return R.layout.identification_fragment_card_transfer
    }

    public override fun injectDependencies() {
        IdentificationComponentFactory.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle.text = getString(R.string.identification_read_nfc_card_assigning_title)
        ivBack.setOnClickListener { dismiss() }
    }

    /**
     * Builds an endless 1.5 s animator whose int values go unused. animatedFraction alone slides
     * ivTransferCard so that it starts at ivCurAvatar's right edge and finishes with its own right
     * edge on ivAssignUser's left edge.
     */
    private fun setupTransferAnimation() {
        valueAnimator = ValueAnimator.ofInt(0, 1)
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.duration = 1500
        val mid = ScreenUtils.getScreenWidth(context) / 2
        var startX = ivAssignUser.left
        var endX = ivCurAvatar.right
        // A coordinate of 0, as on a view not yet laid out, falls back to 50 dp either side of the
        // screen centre. For example, a 1080 px width at 3x density gives mid 540, startX 690 and
        // endX 390.
        if (startX == 0)
            startX = AppUtils.dpToPixels(context, 50f) + mid
        if (endX == 0) endX = mid - AppUtils.dpToPixels(context, 50f)
        val distance = startX - endX
        // Subtracting the card width keeps the card's right edge at startX. With distance 300 and
        // a 100 px card, x runs from 390 to 590.
        val moveX = distance - ivTransferCard.width
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                val fraction = animation!!.animatedFraction
                ivTransferCard.x = endX + moveX * fraction
                // Alpha rises linearly to 0.7 at mid-run and falls back to 0 at the end, so both
                // fraction 0.25 and fraction 0.75 give 0.35.
                if (fraction <= 0.5) {
                    ivTransferCard.alpha = (fraction / 0.5 * 0.7).toFloat()
                } else {
                    ivTransferCard.alpha = ((1 - fraction) / 0.5 * 0.7).toFloat()
                }
            }
        })
    }

    fun setCallback(callback: TransferCallback?) {
        this.callback = callback
    }

    private fun setSaveEnabled(enable: Boolean) {
        tvSave.isEnabled = enable
        tvSave.alpha = if (enable) 1.0f else 0.5f
    }

    private fun startAnimator() {
        valueAnimator.start()
    }

    private fun cancelAnimator() {
        valueAnimator.cancel()
    }

    override fun hideLoading() {
        cancelAnimator()
        assignLayout.visibility = View.GONE
    }

    override fun showPendingTransfer(result: NfcTransferResult) {
    }

    /**
     * The callback, if one is set, is told first; the screen closes either way.
     */
    override fun showTransferResult(result: NfcTransferResult) {
        if (callback != null) {
            callback!!.onTransferred(result)
        }
        dismiss()
    }


    /**
     * The owner block is filled only when current_user is set, and a null note reaches shortToken
     * as an empty string. Each call replaces the save listener and builds a fresh animator.
     */
    override fun showTransferDetail(result: NfcTransferResult) {
        val nfcNote = DeviceDoorUtils.shortToken(result.note ?: "")
        if (result.current_user != null) {
            val currentUser = result.current_user
            val assignUser = result.bindto_user
            ImageRequests.instance.fromUrl(currentUser?.avatar).apply {
                withName(currentUser?.showFirstName ?: "")
                withInitials(currentUser?.showLastName ?: "")
                into(ivAvatar)
            }
            tvName.text = currentUser?.showName
            tvTipFirst.text = getString(R.string.identification_read_nfc_card_assigned)
            tvTipSecond.text = getString(R.string.identification_nfc_card_transfer,
                NameUtils.joinName(assignUser?.showFirstName, assignUser?.showLastName))
            tvTipSecond.visibility = View.VISIBLE
        }

        tvSave.setOnClickListener {
            renderTransferResult(result)
        }
        tvNote.text = getString(R.string.uum_nfc_registered_card, nfcNote)
        setupTransferAnimation()
    }

    override fun showError(text: String) {
        setSaveEnabled(true)
    }

    override fun onDestroyView() {
        cancelAnimator()
        super.onDestroyView()
    }

    interface TransferCallback {
        fun onTransferred(nfcTransferResult: NfcTransferResult?)
    }

    /**
     * Submits first, then fills both user cards, reveals the transfer layout and starts the
     * animation. Disabling save stops a second tap from resubmitting; showError is the only path
     * here that turns it back on.
     */
    private fun renderTransferResult(result: NfcTransferResult) {
        presenter.submitNfcTransfer()
        val currentUser = result.current_user
        if (currentUser != null) {
            ImageRequests.instance.fromUrl(currentUser.avatar).apply {
                withName(currentUser.showFirstName ?: "")
                withInitials(currentUser.showLastName ?: "")
                into(ivCurAvatar)
            }
            ivCurName.text = NameUtils.joinName(currentUser.showFirstName, currentUser.showLastName)
        }

        val assignUser = result.bindto_user
        if (assignUser != null) {
            ImageRequests.instance.fromUrl(assignUser.avatar).apply {
                withName(assignUser.showFirstName ?: "")
                withInitials(assignUser.showLastName ?: "")
                into(ivAssignUser)
            }
            ivAssignName.text = NameUtils.joinName(assignUser.showFirstName, assignUser.showLastName)
        }
        assignTransferLayout.visibility = View.VISIBLE
        startAnimator()
        setSaveEnabled(false)
    }

    companion object Factory {
        const val EXTRA_NFC_INFO = "EXTRA_NFC_INFO"
        const val EXTRA_NFC_ID = "EXTRA_NFC_ID"

        /**
         * Packs the result and the possibly null card id under the keys that CardTransferArgs
         * reads back.
         */
        fun newInstance(result: NfcTransferResult, nfcId: String?): CardTransferFragment {
            val fragment = CardTransferFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_NFC_INFO, result)
            args.putString(EXTRA_NFC_ID, nfcId)
            fragment.arguments = args
            return fragment
        }
    }

}
