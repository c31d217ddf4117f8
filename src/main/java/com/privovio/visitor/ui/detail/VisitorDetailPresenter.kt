/*
 * Drives the visitor detail screen: onCreate fetches the workspace pin code length and the visitor
 * and then registers for EventBus events, and onDestroy unregisters. Status changes start in
 * showStatusActions, which shows a bottom sheet or a confirm dialog and ends in a repository call.
 * On success, the observers post a VisitorChangedEvent and reload the visitor without the refresh
 * indicator. The loaded visitor is cached for openEditFragment. The lateinit fields must be
 * assigned before onCreate, and visitorId must be set before any load or update, or that request
 * is skipped.
 */
package com.privovio.visitor.ui.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.access.service.AccessApi
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.rxjava.ErrorHandleSubscriber
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.SiteAdvanceInfo
import com.privovio.data.models.visitor.Visitor
import com.privovio.visitor.StringResources
import com.privovio.visitor.model.VisitorAddedEvent
import com.privovio.visitor.model.VisitorChangedEvent
import com.privovio.visitor.presenter.VisitorRepository
import com.privovio.visitor.ui.edit.VisitorEditFragment
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

class VisitorDetailPresenter(view: VisitorDetailView) : BasePresenter<VisitorDetailView>(view), VisitorDetailController.Callback    {

    var visitorId: String? = null
    lateinit var context: Context
    lateinit var visitorRepository: VisitorRepository
    lateinit var accessService: AccessApi
    /**
     * Default used until loadPinCodeLength receives a value; a response without data keeps it.
     */
    private var pinCodeLength = 8
    lateinit var activity: VisitorDetailActivity
    private var visitor: Visitor? = null


    /**
     * Sends false to finishVisitor; it is reached only from the cancel confirmation dialog.
     */
    private fun finishVisit() = updateVisitStatus(false)


    /**
     * Shared by cancel (false) and mark-visited (true). The flag goes straight to finishVisitor,
     * and doOnTerminate hides the loading indicator on either success or error.
     */
    private fun updateVisitStatus(isVisited: Boolean) {
        view.showLoading()
        visitorId?.let {
            visitorRepository.finishVisitor(it, isVisited)
                    .compose(ResultTransformer())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .doOnTerminate { view.hideLoading() }
                    .subscribe(VisitorUpdateObserver(context, this, isVisited))
        }
    }
//通过调用相应的接口，更新状态信息；


    private fun loadPinCodeLength() {
        // Errors only print a stack trace through ThrowableLogger, so a failed lookup leaves the
        // pin code length unchanged.
        accessService.workSpacePinCodeLength
                .applySchedulers()
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(Consumer <JsonResult<SiteAdvanceInfo>> { result ->
                    result.data?.let {
                        setPinCodeLength(it.pinCodeLength)
                    }
                }, ThrowableLogger)
    }
//获取工作区的pin code长度
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun loadVisitor(showLoading: Boolean) {
        // Only the initial and manual loads show the refresh indicator; reloads after an update or
        // an event pass false.
        if (showLoading) view.showRefreshing()
            visitorId?.let {
                visitorRepository.getVisitorDetail(it)
                        .compose(ResultTransformer())
                        .compose(RxLifecycleUtils.bindToLifecycle(view))
                        .subscribe(VisitorLoadObserver(context, this))
            }
    }



    private fun markVisited() = updateVisitStatus(true)


    private fun markVisiting() {
        view.showLoading()
        visitorId?.let { earlyId ->
            visitorRepository
                    .updateVisitorStatus(earlyId, 3)
                    .compose(ResultTransformer())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .doOnTerminate { view.hideLoading() }
                    .subscribe(VisitorCancelObserver(context, this))
        }
    }

    /**
     * Confirming calls finishVisit, which sends false to finishVisitor; the negative button
     * triggers nothing here.
     */
    private fun confirmCancelVisit() =
            MaterialDialog.Builder(activity)
                    .content("Are you sure you want to cancel this visitor?")
                    .negativeText(StringResources.uum_cancel)
                    .positiveText("Confirm")
                    .onPositive { _, _ -> finishVisit() }
                    .show()

    override fun onVisitorClick(visitor: Visitor) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + visitor.mobile_phone)
        activity.startActivity(intent)
    }


    /**
     * Unregisters from EventBus; onCreate registers again, so the two must stay paired or
     * register throws on a second subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    fun getPinCodeLength(): Int = pinCodeLength


    override fun onCreate() {
        super.onCreate()
        // Both loads start before registration, so a VisitorAddedEvent posted before register
        // completes is not delivered here.
        loadPinCodeLength()
        loadVisitor(true)
        EventBus.getDefault().register(this)
    }


    fun openEditFragment() {
        // Does nothing until VisitorLoadObserver has stored a visitor, or after a load that
        // returned no data.
        visitor?.let {
            (VisitorEditFragment.newInstance(it)).show(activity.supportFragmentManager, "add")
        }
    }


    fun showStatusActions(visitor: Visitor) {
        val status = visitor.status
        // Status 1 or 2 gets a bottom sheet; any other value, including null, gets the
        // finish-visit dialog. For example, status 1 shows visiting, visited and cancel, status 2
        // shows visited and cancel, and status 3 shows only the dialog that marks the visit
        // visited.
        if (status != null && status == 1 || status != null && status == 2) {
            val bottomSheetDialog = BottomSheet.Builder(activity)
            bottomSheetDialog.setCancelable(true)
            if (status == 1) {
                bottomSheetDialog.addItem(BottomSheetItem(context.getString(StringResources.visitor_mark_as_visiting), Color.parseColor("#007aff"), null),
                        View.OnClickListener {
                            markVisiting()
                        })

            }
            bottomSheetDialog.addItem(BottomSheetItem(context.getString(StringResources.visitor_mark_as_visited), Color.parseColor("#007aff"), null),
                View.OnClickListener {
                    markVisited()
                })
            bottomSheetDialog
                    .addItem(BottomSheetItem(context.getString(StringResources.visitor_cancel_visit), Color.parseColor("#007aff"), null),
                        View.OnClickListener {
                            confirmCancelVisit()
                        })

            bottomSheetDialog.show()
        } else {
            MaterialDialog.Builder(activity)
                    .content("Are you sure you want to finish visit?")
                    .negativeText(StringResources.uum_cancel)
                    .positiveText("Confirm")
                    .onPositive { _, _ -> markVisited() }
                    .show()
        }
    }


    private class VisitorCancelObserver(context: Context, private val presenter: VisitorDetailPresenter) : ToastSubscriber<JsonResult<Void>>(context) {

        override fun onNext(result: JsonResult<Void>) {
            // Posts the change for any EventBus subscriber, then reloads the visitor without the
            // refresh indicator.
            presenter.visitorId?.let { EventBus.getDefault().post(VisitorChangedEvent(it)) }
            presenter.loadVisitor(false)
        }
    }

    fun refreshVisitor(){
        loadVisitor(true)
    }


    private class VisitorUpdateObserver(context: Context, private val presenter: VisitorDetailPresenter, isVisited: Boolean) : ToastSubscriber<JsonResult<String>>(context) {
        override fun onNext(result: JsonResult<String>) {
            // Same success path as VisitorCancelObserver, applied to the finishVisitor result.
            presenter.visitorId?.let { EventBus.getDefault().post(VisitorChangedEvent(it)) }
            presenter.loadVisitor(false)
        }
    }


    fun setPinCodeLength(length:Int) {
        pinCodeLength = length
    }


    /**
     * No threadMode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    fun onAddVisitorEvent(event: VisitorAddedEvent) = loadVisitor(false)


    private class VisitorLoadObserver(context: Context, private val presenter: VisitorDetailPresenter) : ErrorHandleSubscriber<JsonResult<Visitor>>(context) {
        override fun onError(error: Throwable) {
            super.onError(error)
            // Runs after the base class handling and passes the message, which may be null, on to
            // the view.
            presenter.view.showError(error.message)
        }

        override fun onNext(result: JsonResult<Visitor>) {
            // Assigned even when data is null, which clears the cached visitor so openEditFragment
            // does nothing; the view is updated only with non-null data.
            presenter.visitor = result.data
            result.data?.let { presenter.view.showVisitor(it) }

        }
    }

}
