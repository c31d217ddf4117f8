/*
 * Epoxy controller with loading, error, empty and swipe support that, in its content state, builds
 * a single item for nfcData and forwards its clicks to callBack.
 */
package com.privovio.identification.ui.credentials

import android.content.Context
import android.view.View
import app.core.log.AnalyticsTracker
import app.core.log.Logger
import com.privovio.data.models.user.WorkerData
import com.privovio.identification.R
import com.privovio.library.epoxy.MultiStatusSwipeController

class CredentialsController: MultiStatusSwipeController() {

    internal var logger: Logger = AnalyticsTracker.getInstance().getLogger("ui", "CredentialsController")

    var callBack: CallBack? = null

    lateinit var context: Context

    lateinit var nfcData: WorkerData


    /**
     * nfcData is lateinit, so it must be assigned before content is built; CredentialsActivity
     * sets it right before showContent.
     */
    override fun buildContentModels() {
        nfcData.let {
            add(CredentialsItemModel()
                .setName("nfc item")
                .setNfcData(it)
                .setClickListener(View.OnClickListener {
                    callBack?.onItemClick(nfcData)
                }))
        }
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    /**
     * Drops the callback, which holds the activity.
     */
    override fun onClear() {
        callBack = null
    }

    interface CallBack {
        fun onItemClick(item: WorkerData)
    }
}
