/*
 * Runs the screen that collects NFC cards in a batch for a device, driven by a presenter that
 * calls the BatchReadView methods here as reading proceeds. Before the first card arrives, the
 * fragment shows a loading layout with an animated device image and a countdown in its description
 * text. The first result switches to a list built by ReadCardBatchController, which shares the
 * fragment's results list and is rebuilt after every change. Tapping a row opens a user chooser,
 * and the chosen user replaces that card's entry. Save submits the list, and a reported upload
 * count closes the screen.
 */
package com.privovio.identification.ui.register.read.batch

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privovio.basebusiness.helpers.DeviceDoorUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.imageloader.glide.GlideApp
import com.privovio.basebusiness.ui.base.BaseFragment
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.nfc.SimpleUser
import com.privovio.identification.R
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.identification.model.IntValueHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_nfc_card_read.*
import org.greenrobot.eventbus.EventBus

/**
 * showDevice must run before showDescription or showNoResult, because it stores the device image
 * resource in the controller that those two reload.
 */
class ReadCardBatchFragment : BaseFragment<NfcBatchReadPresenter>(), BatchReadView {

    fun interface DismissListener {
        fun onDismiss()
    }

    @Inject
    lateinit var toast: ErrorToaster

    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider

    @Inject
    lateinit var readCardBatchController: ReadCardBatchController

    /**
     * Stays false until the first result arrives; it decides whether setBusy and showCountdown act
     * on the header views or on the controller.
     */
    private var resultShown = false

    var dismissListener: DismissListener? = null

    /**
     * Card entries in arrival order, unique by note; this same instance is handed to the
     * controller as nfcResults.
     */
    private val results = ArrayList<NfcTransferResult>()

    // Cleared when leaving through the back button, so the dismiss listener is skipped
    private var shouldNotify = true

    /**
     * Save stays disabled and dimmed to half alpha until a result exists.
     */
    private fun setSaveEnabled(enabled: Boolean) {
        tvSave.isEnabled = enabled
        tvSave.alpha = if (enabled) 1f else .5f
    }

    /**
     * Restores the animated image and description for a new read session after the retry layout
     * was shown.
     */
    private fun showDescription() {
        GlideApp.withFragment(this).asGif()
            .load(readCardBatchController.deviceRes)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(ivDevice)

        descLayout.visibility = View.VISIBLE
        retryLayout.visibility = View.GONE
    }

    override fun injectDependencies() {
        IdentificationComponentFactory.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nfc_card_read
    }

    override fun showResult(nfcTransferResult: NfcTransferResult) {
        // Only the first result swaps the loading layout for the list and enables Save.
        if (!resultShown) {
            resultShown = true
            setSaveEnabled(true)
            loadingLayout.visibility = View.GONE
            batchLayout.visibility = View.VISIBLE
        }

        // Cards are matched by note, so reading the same card twice only shows a toast and leaves
        // the list unchanged.
        if (results.map { it.note }.contains(nfcTransferResult.note)) {
            toast.showToast(context?.getString(R.string.identification_read_nfc_card_exist))
            return
        }

        results.add(nfcTransferResult)
        // The controller needs the list assigned and a model build requested before new rows
        // appear.
        readCardBatchController.nfcResults = results
        readCardBatchController.requestModelBuild()
    }

    /**
     * Rebuilds the list so the entry whose note matches data is replaced in place and the order is
     * kept; if no note matches, the list is unchanged.
     */
    fun updateResult(workerId: String, data: NfcTransferResult) {
        val tmpList = ArrayList<NfcTransferResult>()
        results.forEach {
            if (it.note == data.note) {
                tmpList.add(data)
            } else {
                tmpList.add(it)
            }
        }
        // Clearing and refilling keeps the same list instance that the controller and the chooser
        // callback read.
        results.clear()
        results.addAll(tmpList)

        readCardBatchController.nfcResults = results
        readCardBatchController.requestModelBuild()
    }

    override fun showSuccess() {
        // After a success the controller is told to offer a retry row.
        readCardBatchController.showRetry = true
        readCardBatchController.requestModelBuild()
    }

    /**
     * When nothing is read, the same device image is shown as a still bitmap and the retry layout
     * replaces the description.
     */
    override fun showNoResult() {
        GlideApp.withFragment(this).asBitmap()
            .load(readCardBatchController.deviceRes)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(ivDevice)

        descLayout.visibility = View.GONE
        retryLayout.visibility = View.VISIBLE
    }

    override fun showDevice(device: Device) {
        setSaveEnabled(false)

        val location = DeviceDoorUtils.doorLiveLabel(context, device.door_entry_method)
        // Builds the label as "door, floor, entry method".
        val locationText = device.doorName + ", " + device.floorName + ", " + location
        tvLocation.text = locationText

        // Shows a fixed starting value until showCountdown replaces it.
        tvDesc.text = getString(R.string.identification_read_nfc_card_desc_time, 119)

        // The device type selects the image, which is also stored in the controller for later
        // reloads.
        if (device.deviceType == "UDA-LITE") {
            readCardBatchController.deviceRes = R.drawable.identification_ic_uda_lite_add_nfc_bg
            GlideApp.withFragment(this).asGif()
                .load(R.drawable.identification_ic_uda_lite_add_nfc_bg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(ivDevice)
        } else {
            readCardBatchController.deviceRes = R.drawable.identification_ic_uda_add_nfc_bg
            GlideApp.withFragment(this).asGif()
                .load(R.drawable.identification_ic_uda_add_nfc_bg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(ivDevice)
        }
    }

    override fun setBusy(busy: Boolean) {
        if (!resultShown) {
            // Uses the first colour while busy and the second while idle, only before any result
            // is shown.
            tvReadTip.setTextColor(if (busy) Color.parseColor("#d0021b") else Color.parseColor("#333543"))
        }
    }

    override fun showCountdown(time: Long?) {
        // Once results are shown, the countdown moves into a controller row, and a null time
        // becomes 0.
        if (resultShown) {
            readCardBatchController.time = time ?: 0
            readCardBatchController.requestModelBuild()
        } else {
            tvDesc.text = getString(R.string.identification_read_nfc_card_desc_time, time)
        }
    }

    /**
     * Only the positive button acts, by calling createSession(true); cancel just closes the
     * dialog.
     */
    override fun showAlreadyProvisioned() {
        MaterialDialog.Builder(hostActivity).apply {
            title(R.string.identification_card_reset_ua_card_title)
            content(R.string.identification_card_reset_ua_card_content)
            positiveText(R.string.identification_card_reset_ua_card_sure)
            negativeText(R.string.uum_cancel)
            onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    presenter.createSession(true)
                }
            })
        }.show()
    }

    override fun showInvalidCard() {
        toast.showToast(getString(R.string.identification_card_reset_ua_card_no_support))
    }

    override fun showLoading() {
        hostActivity.showLoading()
    }

    override fun hideLoading() {
        hostActivity.dismissLoadingDialog()
    }

    override fun showUploadedCount(count: Int) {
        EventBus.getDefault().post(IntValueHolder(0))
        // Any count of 0 or 1 uses the singular message.
        if (count > 1) {
            toast.showToast(getString(R.string.identification_read_nfc_card_success, count))
        } else {
            toast.showToast(getString(R.string.identification_read_nfc_card_one_success))
        }
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The listener fires for every view teardown, including after a successful upload, unless the
     * back button cleared shouldNotify.
     */
    override fun onDestroyView() {
        if (shouldNotify) {
            dismissListener?.onDismiss()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.setController(readCardBatchController)
        readCardBatchController.callback = (object : ReadCardBatchController.Callback {
            override fun onResultClick(card: NfcTransferResult) {
                // User ids already assigned to cards are passed as excludeIds so the chooser
                // leaves them out.
                chooseUserService.showChooseUserDialog(
                    childFragmentManager,
                    ChooseUserArgs(
                        ids = emptyList(),
                        option = 1,
                        excludeIds = results.filter { it.current_user != null }.map { it.current_user?.user_id.orEmpty() }
                    ),
                    { workers, _ ->
                        if (workers.isNotEmpty()) {
                            // Only the first selected worker is used.
                            val worker = workers[0]
                            // Second guard: a worker already assigned to some card is ignored.
                            var showAlert = true
                            results.forEach {
                                if (it.current_user?.user_id == worker.workerId) {
                                    showAlert = false
                                }
                            }
                            if (showAlert) {
                                // Copies the tapped card's fields into a new result whose current
                                // user is the chosen worker, then swaps it in by note.
                                updateResult(
                                    worker.workerId,
                                    NfcTransferResult(
                                        card.token,
                                        card.note,
                                        card.type,
                                        card.status,
                                        card.disable,
                                        SimpleUser(
                                            worker.showName,
                                            first_name = worker.showFirstName,
                                            last_name = worker.showLastName,
                                            user_id = worker.workerId
                                        ),
                                        null,
                                        card.nfc_id
                                    )
                                )
                            }
                        }
                    }
                )
            }

            override fun onRetry() {
                presenter.startSession()
            }
        })

        tvRetry.setOnClickListener {
            // Called after results exist, this sends 120 into the controller row rather than the
            // header text.
            showCountdown(120)
            showDescription()
            presenter.startSession()
        }

        // The flag is cleared before dismiss so onDestroyView skips the dismiss listener.
        ivBack.setOnClickListener {
            shouldNotify = false
            dismiss()
        }

        tvSave.setOnClickListener {
            presenter.submitNfcResults(results)
        }
    }

    companion object Factory {
        /**
         * These argument keys must match the ones read back in ReadCardBatchProvider.
         */
        fun newInstance(device: Device, sessionId: String): ReadCardBatchFragment {
            return ReadCardBatchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_DEVICE", device)
                    putString("EXTRA_SESSIONID", sessionId)
                }
            }
        }
    }
}
