/*
 * Builds an Epoxy list for a batch card read: one status header, then one row per NFC transfer
 * result. The header is driven by the time, device image and retry fields. The host sets those
 * fields and nfcResults, then requests a model build. Taps come back through callback, which must
 * be assigned before the retry button or any row is clicked.
 */
package com.privovio.identification.ui.register.read.batch

import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.DeviceDoorUtils
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.ui.base.ModelClickListener

class ReadCardBatchController : EpoxyController() {

    var time = 119L
    var deviceRes = 0
    var showRedTip = false
    var showRetry = false
    var nfcResults: List<NfcTransferResult>? = null

    lateinit var callback: Callback

    override fun buildModels() {
        CardReadStateModel()
            .setIdText("state")
            .setTimeValue(time)
            .setImgResValue(deviceRes)
            .setShowRetryValue(showRetry)
            .setCallbackValue {
                // Leaving retry mode and rebuilding first puts the header back into its reading
                // layout before the host restarts the read.
                showRetry = false
                requestModelBuild()
                callback.onRetry()
            }
            .addTo(this)
        // A null list yields only the header. Each row's Epoxy id and key text both come from the
        // short token of the result's note, with a null note treated as empty.
        nfcResults?.forEachIndexed { index, nfcTransferResult ->
            val name = nfcTransferResult.note ?: ""
            val temp = DeviceDoorUtils.shortToken(name)
            val nfcType = nfcTransferResult.type ?: ""
            // Status 1 picks the normal card icon for the type; any other status, such as 0, picks
            // the lost-card icon. A null type is passed as empty.
            val drawableRes = if (nfcTransferResult.status == 1) {
                DeviceDoorUtils.cardIconRes(nfcType, false)
            } else {
                DeviceDoorUtils.lostCardIconRes(nfcType, false)
            }
            ItemEpoxyModel().apply {
                id(temp)
                setKeyValue(temp)
                val showName = nfcTransferResult.current_user?.let {
                    NameUtils.joinName(it.showFirstName, it.showLastName)
                }
                // Results with no current user show the Select prompt instead of a name.
                setValue(showName ?: "Select")
                setHideArrow(false)
                setSwipeEnable(false)
                setDrawableId(drawableRes)
                setListener(ResultClickListener(temp, nfcTransferResult, drawableRes, this@ReadCardBatchController))
            }.addTo(this)
        }
    }

    interface Callback {
        fun onRetry()
        fun onResultClick(result: NfcTransferResult)
    }

    class ResultClickListener(
        tag: String,
        private val result: NfcTransferResult,
        drawableRes: Int,
        private val controller: ReadCardBatchController
    ) : ModelClickListener<ItemModel>() {
        /**
         * Only the captured result is passed on; the clicked model itself is ignored.
         */
        override fun handleClick(model: ItemModel) {
            controller.callback.onResultClick(result)
        }
    }
}
