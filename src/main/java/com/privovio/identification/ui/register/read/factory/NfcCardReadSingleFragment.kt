/*
 * Runs the card-reading step of giving an NFC card to a worker. The presenter is reached through
 * requestSession, restartSession and submitNfcInfo, and it answers through the NfcTypeInView
 * methods below. Those methods switch layouts between reading, retry, already-bound, assign or
 * transfer, and success. showDevice must run first, because it fixes the device image and builds
 * the animator that showTransfer starts. Results go to the parent through Listener: a card token
 * via onTokenSubmitted, an extra worker via onWorkerChosen. notifyOnDestroy decides whether
 * onViewDestroyed also fires when the view goes away.
 */
package com.privovio.identification.ui.register.read.factory

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.DeviceDoorUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.helpers.ScreenUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.imageloader.glide.GlideApp
import com.privovio.basebusiness.ui.base.BaseFragment
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcToken
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.nfc.SimpleUser
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.identification.R
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.identification.model.IntValueHolder
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.fragment_nfc_card_read_single.*
import org.greenrobot.eventbus.EventBus

/**
 * Each view callback changes the visibility of several layouts, so the order in which the
 * presenter calls them decides what ends up on screen.
 */
class NfcCardReadSingleFragment : BaseFragment<NfcTypeInPresenter>(), NfcTypeInView {

    companion object {
        fun newInstance(
            device: Device,
            workerId: String,
            fromVisitor: Boolean,
            firstName: String,
            lastName: String,
            wokerAvatar: String,
            addAnother: Boolean,
            sessionId: String,
            onlyReturnNfcInfo: Boolean
        ): NfcCardReadSingleFragment =
            NfcCardReadSingleFragment().apply {
                // Each value is stored under a fixed string literal, so whatever reads these
                // arguments must use the exact same keys, spelling included, or it gets the type's
                // default back.
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_DEVICE", device)
                bundle.putString("EXTRA_WORKER_ID", workerId)
                bundle.putBoolean("EXTRA_FROM_VISTOR", fromVisitor)
                bundle.putString("EXTRA_WORKER_FIRST_NAME", firstName)
                bundle.putString("EXTRA_WORKER_LAST_NAME", lastName)
                bundle.putString("EXTRA_WORKER_AVATAR", wokerAvatar)
                bundle.putString("EXTRA_SESSIONID", sessionId)
                bundle.putBoolean("EXTRA_ADD_ANOTHER", addAnother)
                bundle.putBoolean("EXTRA_ONLY_RETURN_NFC_INFO", onlyReturnNfcInfo)
                arguments = bundle
            }
    }

    @Inject
    lateinit var appToast: ErrorToaster
    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider

    private var valueAnimator: ValueAnimator by Delegates.notNull()
    /**
     * Becomes true in the same step that assigns valueAnimator, so it is the only safe way to know
     * whether the notNull delegate can be read.
     */
    private var transferAnimatorSet = false
    @JvmField
    var workerAvatar: String? = null
    @JvmField
    var firstName: String? = null
    @JvmField
    var lastName: String? = null
    /**
     * Holds the drawable chosen in showDevice; showNfcReadError and the retry click read it, so
     * both need showDevice to have run first.
     */
    private var deviceImg: Int by Delegates.notNull()
    @JvmField
    var addAnother = false
    @JvmField
    var fromVisitor = false
    @JvmField
    var onlyReturnNfcInfo = false // if true, only return nfc token to parent
    /**
     * Cleared by the back and add-another paths right before dismiss, so those exits do not also
     * report onViewDestroyed to the listener.
     */
    private var notifyOnDestroy = true
    var listener: Listener? = null

    interface Listener {
        fun onTokenSubmitted(token: NfcToken)
        fun onWorkerChosen(user: SimpleWorkerInfo)
        fun onViewDestroyed()
    }

    override fun showNfcInfo(result: NfcTransferResult) {
    }

    /**
     * valueAnimator is a Delegates.notNull property set only in setupTransferAnimation (called
     * from showDevice), so a transfer before showDevice has run throws IllegalStateException;
     * hideLoading and onDestroyView skip the cancel until then.
     */
    override fun hideLoading() {
        cancelTransferAnimation()
        assignLayout.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nfc_card_read_single
    }


    override fun setProgressVisible(visible: Boolean) {
        // The tip text takes one fixed color while progress is visible and another otherwise; only
        // its color changes, never its content.
        tvReadTip.setTextColor(Color.parseColor(if (visible)  "#d0021b" else "#333543"))
    }

    /**
     * Success state: back and assign are hidden, so the only ways out are the Done button and,
     * when addAnother is set, the add-another button.
     */
    override fun onNfcInfoSaved(workerId: String, data: NfcTransferResult) {
        ivBack.visibility = View.GONE
        btAssign.visibility = View.GONE
        ivAvatar.visibility = View.VISIBLE
        tvName.visibility = View.VISIBLE
        tvTitle.text = getString(R.string.identification_read_nfc_card_assigning_success_title)
        setSaveButton(true, getString(R.string.uum_done))
        tvSave.setOnClickListener {
            // The token is built from the saved result's note, token and nfc_id; with no listener
            // set, the click only dismisses.
            listener?.onTokenSubmitted(NfcToken(data.note, data.token, data.nfc_id))
            dismiss()
        }
        if (addAnother){
            btAddAnother.visibility = View.VISIBLE
        }
        val currentUser = data.current_user
        val requestCreator = ImageRequests.instance.fromUrl(currentUser?.avatar)
        requestCreator.withName(currentUser?.showFirstName ?: "")
        requestCreator.withInitials(currentUser?.showLastName ?: "")
        requestCreator.into(ivAvatar)
        tvName.text = currentUser?.showName
        tvTipFirst.text = getString(R.string.identification_read_nfc_card_assign_completed)
        tvTipSecond.visibility = View.GONE
        // Posted on the default EventBus, so it reaches any subscriber registered for
        // IntValueHolder while this screen stays open.
        EventBus.getDefault().post(IntValueHolder(0))
    }

    /**
     * Goes back to the reading view with retry offered: the result layout is hidden, loading is
     * shown, and the save button is disabled without changing its label.
     */
    override fun showError(text: String) {
        showNfcReadError()
        setSaveButton(false)
        loadingLayout.visibility = View.VISIBLE
        resultLayout.visibility = View.GONE
    }

    override fun injectDependencies() {
        IdentificationComponentFactory.inject(this)
    }

    override fun showCardProvisioned() {
        val builder = com.afollestad.materialdialogs.MaterialDialog.Builder(hostActivity)
        builder.title(R.string.identification_card_reset_ua_card_title)
        builder.content(R.string.identification_card_reset_ua_card_content)
        builder.positiveText(R.string.identification_card_reset_ua_card_sure)
        builder.negativeText(R.string.uum_cancel)
        // Only the positive choice acts, asking the presenter for a new session with true; cancel
        // just closes the dialog.
        builder.onPositive { _, _ ->
            presenter.requestSession(true)
        }
        builder.show()
    }

    override fun showCardInvalid() {
        appToast.showToast(getString(R.string.identification_card_reset_ua_card_no_support))
    }

    override fun showNfcReadError() {
        // Loads as a bitmap the same drawable that showDevice loads as a GIF, so the error state
        // shows a still image rather than the animation.
        GlideApp.withFragment(this)
            .asBitmap()
            .load(deviceImg)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(ivDevice)
        descLayout.visibility = View.GONE
        retryLayout.visibility = View.VISIBLE
    }

    override fun showDevice(device: Device) {
        val type =
            DeviceDoorUtils.doorLiveLabel(context, device.door_entry_method)
        // Example: door "Lobby", floor "2F" and a label "Card" give "Lobby, 2F, Card"; a null name
        // shows as the text null.
        val locationInfo =
            java.lang.String.format("%s, %s, %s", device.doorName, device.floorName, type)
        tvLocation.text = locationInfo
        // This value stays on screen until the first updateCountdown call replaces it.
        tvDesc.text = getString(R.string.identification_read_nfc_card_desc_time, 119)
        setSaveButton(false, "")
        // Only an exact "UDA-LITE" device type picks the lite drawable; any other value, including
        // null, falls to the default.
        deviceImg = when {
            "UDA-LITE" == device.deviceType -> {
                R.drawable.identification_ic_uda_lite_add_nfc_bg
            }
            else -> {
                R.drawable.identification_ic_uda_add_nfc_bg
            }
        }
        GlideApp.withFragment(this)
            .asGif()
            .load(deviceImg)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(ivDevice)
        // Built here rather than in showTransfer, so the avatar positions are measured once, while
        // the reading state is on screen.
        setupTransferAnimation()
    }

    override fun updateCountdown(leftSeconds: Long?) {
        tvDesc.text = getString(R.string.identification_read_nfc_card_desc_time, leftSeconds)
    }

    /**
     * Shows the card that was read; current_user decides whether it reads as a transfer from
     * someone or a fresh assignment.
     */
    override fun showAlreadyBound(result: NfcTransferResult) {
        loadingLayout.visibility = View.GONE
        resultLayout.visibility = View.VISIBLE
        tvTitle.text = getString(R.string.identification_read_nfc_card_assign_title)
        // A null note is shortened from an empty string, and the same short form feeds tvNote, the
        // tips and the simple-assign card label.
        val note = DeviceDoorUtils.shortToken(result.note ?: "")
        tvNote.text = getString(R.string.uum_nfc_registered_card, note)
        ivCard.setImageResource(DeviceDoorUtils.cardIconRes(result.type ?: "", true))
        // Type "1" picks a different icon variant and text colors; every other type, including
        // null, uses black text.
        if ("1" == result.type) {
            tvName.setTextColor(resources.getColor(R.color.white))
            tvNote.setTextColor(resources.getColor(R.color.identification_nfc_card_ua_assign))
        } else {
            tvName.setTextColor(resources.getColor(R.color.black))
            tvNote.setTextColor(resources.getColor(R.color.black))
        }
        if (result.current_user != null) {
            ivAvatar.visibility = View.VISIBLE
            tvName.visibility = View.VISIBLE
            val currentUser = result.current_user
            val requestCreator = ImageRequests.instance.fromUrl(currentUser?.avatar)
            requestCreator.withName(currentUser?.showFirstName ?: "")
            requestCreator.withInitials(currentUser?.showLastName ?: "")
            requestCreator.into(ivAvatar)
            tvName.text = currentUser?.showName
        } else {
            ivAvatar.visibility = View.GONE
            tvName.visibility = View.GONE
        }
        // In this mode the card is handed back without submitNfcInfo; the return also skips all
        // the assign-button setup below.
        if (onlyReturnNfcInfo) {
            btAssign.visibility = View.GONE
            setSaveButton(
                true,
                getString(if (result.current_user == null) R.string.uum_add else R.string.uum_nfc_transfer)
            )
            tvSave.setOnClickListener {
                listener?.onTokenSubmitted(NfcToken(result.note, result.token, result.nfc_id))
                dismiss()
            }
            return
        }
        btAssign.visibility = View.VISIBLE
        if (result.current_user != null) {
            val currentUser = result.current_user
            tvTipFirst.text =
                if ("1" == result.type) getString(
                    R.string.identification_read_nfc_card_ua_assigned,
                    note
                ) else getString(
                    R.string.identification_read_nfc_card_assign,
                    note
                )
            // The highlighted name is this fragment's own worker, the person the card will go to,
            // not the card's current holder.
            var name =
                NameUtils.joinName(firstName, lastName)
            highlightName(
                R.string.identification_read_nfc_card_transfer_to,
                name,
                tvTipSecond
            )
            btAssign.text = getString(R.string.uum_nfc_transfer)
            // The click keeps the current holder so showTransfer can draw both people.
            btAssign.setOnClickListener { showTransfer(currentUser) }
        } else {
            tvTipFirst.text =
                if ("1" == result.type) getString(
                    R.string.identification_read_nfc_card_ua_found,
                    note
                ) else getString(
                    R.string.identification_read_nfc_card_found,
                    note
                )
            var name =
                NameUtils.joinName(firstName, lastName)
            highlightName(
                R.string.identification_read_nfc_card_assign_to,
                name,
                tvTipSecond
            )
            btAssign.setText(R.string.identification_nfc_assign_card_desc)
            btAssign.setOnClickListener { showSimpleAssign(note) }
        }
    }

    override fun onDestroyView() {
        // The listener is told before the animation is cancelled and before super tears down the
        // view.
        if (notifyOnDestroy) {
            listener?.onViewDestroyed()
        }
        cancelTransferAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvRetry.setOnClickListener {
            // Retry resets the countdown text, restarts the GIF, brings the description back,
            // disables save, and only then asks the presenter to restart.
            updateCountdown(120)
            GlideApp.withFragment(this)
                .asGif()
                .load(deviceImg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(ivDevice)
            descLayout.setVisibility(View.VISIBLE)
            retryLayout.setVisibility(View.GONE)
            setSaveButton(false, "")
            presenter.restartSession()
        }
        ivBack.setOnClickListener { v: View? ->
            notifyOnDestroy = false
            dismiss()
        }
        btAddAnother.setOnClickListener {
            chooseUserService.showChooseUserDialog(
                childFragmentManager,
                ChooseUserArgs(emptyList(), option = 1, isWithSiteId = true),
                object : UserChooserListener {
                    override fun onUsersChosen(workers: List<SimpleWorkerInfo>, department: List<Department>) {
                        // Only the first chosen worker is passed on; an empty choice leaves this
                        // screen open and notifyOnDestroy unchanged.
                        if(workers.isNotEmpty()){
                            listener?.onWorkerChosen(workers[0])
                            notifyOnDestroy = false
                            dismiss()
                        }
                    }
                }
            )
        }
    }

    private fun showTransfer(user: SimpleUser?) {
        // The presenter is asked to submit before the views are filled, so the layout and
        // animation show while the request runs.
        presenter.submitNfcInfo()
        user?.let {
            val avatarCreator = ImageRequests.instance.fromUrl(it.avatar)
            avatarCreator.withName(user.showFirstName ?: "")
            avatarCreator.withInitials(user.showLastName ?: "")
            avatarCreator.into(ivCurAvatar)
            ivCurName.text = user.showName
        }
        val avatarCreator = ImageRequests.instance.fromUrl(workerAvatar)
        avatarCreator.withName(firstName ?: "")
        avatarCreator.withInitials(lastName ?: "")
        avatarCreator.into(ivAssignUser)
        ivAssignName.text = NameUtils.joinName(firstName, lastName)
        assignTransferLayout.visibility = View.VISIBLE
        startTransferAnimation()
    }

    /**
     * cardNo is the shortened note from showAlreadyBound; the presenter submission starts before
     * the layout is shown.
     */
    private fun showSimpleAssign(cardNo: String?) {
        presenter.submitNfcInfo()
        val creator = ImageRequests.instance.fromUrl(workerAvatar)
        creator.withName(firstName ?: "")
        creator.withInitials(lastName ?: "")
        creator.into(ivUserSimpleAssign)
        tvCardSimpleAssign.text = cardNo

        val userName = NameUtils.joinName(firstName, lastName)
        // When joinName gives null, a generic label for a visitor or user is shown instead, chosen
        // by fromVisitor.
        tvUserSimpleAssign.text = userName ?: getString(if (fromVisitor) R.string.identification_current_visitor else R.string.identification_current_user)

        assignSimpleLayout.visibility = View.VISIBLE
    }

    /**
     * Colors only the first match of name inside the formatted tip. For example, "Assign to Ann
     * Lee" puts the span on 10 to 17. The tip format must contain name, since a missing name gives
     * an index of -1.
     */
    private fun highlightName(tip: Int, name: String, textView: TextView) {
        val text = getString(tip, name)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#006fff")),
            text.indexOf(name),
            text.indexOf(name) + name.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
        textView.visibility = View.VISIBLE
    }

    private fun setupTransferAnimation() {
        valueAnimator = ValueAnimator.ofInt(0, 1)
        transferAnimatorSet = true
        // Repeats until cancelTransferAnimation runs, which happens from hideLoading or
        // onDestroyView.
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.duration = 1500
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val avatarDx = screenWidth / 2
        var itemX = ivAssignUser.left
        var curX = ivCurAvatar.right
        // A zero edge means the view is not laid out yet, so half the screen width plus or minus
        // 50dp is used. For example, 1080px at density 3 gives itemX 690 and curX 390.
        itemX = if (itemX == 0) (avatarDx + AppUtils.dpToPixels(context, 50f)) else itemX
        curX = if (curX == 0) (avatarDx - AppUtils.dpToPixels(context, 50f)) else curX
        val avatarMaxDx = itemX - curX
        // With the numbers above and a 90px card, avatarMaxDx is 300 and dx is 210, so the card
        // slides from x 390 to 600. These values are captured once, so later layout changes do not
        // move the path.
        val dx = avatarMaxDx - ivTransferCard.width
        // moves the card from the current holder to the new one, fading in and out
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedFraction
            ivTransferCard.x = curX + value * dx
            // Alpha rises to 0.7 at the halfway point and falls back to 0; fraction 0.25 and
            // fraction 0.75 both give 0.35.
            if (value <= 0.5) {
                ivTransferCard.alpha = (value / 0.5 * 0.7).toFloat()
            } else {
                ivTransferCard.alpha = ((1 - value) / 0.5 * 0.7).toFloat()
            }
        }
    }

    private fun startTransferAnimation() {
        valueAnimator.start()
    }

    private fun cancelTransferAnimation() {
        if (transferAnimatorSet) valueAnimator.cancel()
    }

    /**
     * A null text, the default, keeps the current label, while an empty string clears it; a
     * disabled button is drawn at half alpha.
     */
    private fun setSaveButton(enable: Boolean, text: String? = null) {
        tvSave.isEnabled = enable
        tvSave.setAlpha(if (enable) 1f else 0.5f)
        if (null != text) tvSave.text = text
    }


}
