/*
 * Loads visitors for the list type in visitorType and keeps them all in one list, which is passed
 * whole to the view. onCreate registers with EventBus and makes the first load. Added and changed
 * visitor events, pull-to-refresh, load-more and retry all funnel into loadVisitors, each with its
 * own refresh and loading flags. Every response that carries data also posts the visitor counts as
 * a VisitorCountChangedEvent. On failure the page and count are restored, so a repeated request
 * asks for the same data.
 */
package com.privovio.visitor.ui.list

import android.content.Context
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.rxjava.ErrorHandleSubscriber
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorList
import com.privovio.visitor.model.VisitorAddedEvent
import com.privovio.visitor.model.VisitorChangedEvent
import com.privovio.visitor.event.visitor.VisitorCountChangedEvent
import com.privovio.visitor.presenter.VisitorRepository
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VisitorListPresenter(view: VisitorListView) : BasePresenter<VisitorListView>(view),
    VisitorListController.VisitorClickCallback {

    /**
     * Number of visitors loaded so far; for type 1 it is the offset of the next request.
     */
    private var visitorCount: Int = 0
    /**
     * The page requested for lists other than type 1; loadNextPage raises it before loading.
     */
    private var pageNumber = 1
    private val visitors = ArrayList<Visitor>()

    /**
     * Chooses the repository call and the total used for the end-of-list check.
     */
    @Inject
    @JvmField
    var visitorType: Int? = 2

    @Inject
    lateinit var fragment: VisitorListFragment

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var visitorRepository: VisitorRepository

    @Inject
    lateinit var appToast: ErrorToaster

    override fun onDestroy() {
        super.onDestroy()
        // Called to unsubscribe from the event bus, matching the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Registration lets the @Subscribe handlers below receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this)
        loadVisitors(true, true)
    }

    @Subscribe
    fun onAddVisitorEvent(event: VisitorAddedEvent) {
        refresh()
    }

    /**
     * Behaves the same as refresh: reloads from the start without the loading view.
     */
    @Subscribe
    fun onVisitorCancelEvent(event: VisitorChangedEvent) {
        loadVisitors(true, false)
    }

    /**
     * For type 1 the page number is not sent; the request starts at visitorCount instead.
     */
    fun loadNextPage() {
        pageNumber++
        loadVisitors(false, false)
    }

    fun refresh() {
        loadVisitors(true, false)
    }
    /**
     * Because isRefresh is false, the page and count are kept, so a retry repeats the last request
     * with the loading view shown.
     */
    fun reload(){
        loadVisitors(false, true)
    }


    /**
     * Passes the visitor's id and its joined first and last name to the detail screen.
     */
    override fun onVisitorClick(visitor: Visitor) {
        val request = Router.build("/visitor/detail")
        request.withString("EXTRA_VISITOR_ID", visitor.unique_id)
        request.withString("EXTRA_VISITOR_NAME", NameUtils.joinName(visitor.first_name, visitor.last_name))
        request.navigate(fragment)
    }

    private fun loadVisitors(isRefresh: Boolean, showLoading: Boolean) {
        if (showLoading) view.showLoading()
        // These values are saved so onError can undo the reset below when a refresh fails.
        val previousPage = pageNumber
        val previousCount = visitorCount
        if (isRefresh) {
            pageNumber = 1
            visitorCount = 0
        }
        val isPendingType = visitorType == 1
        // Type 1 is paged by the number of visitors already loaded, the others by page number
        var visitorObservable = when (visitorType) {
            1 -> {
                visitorRepository.getUpcomingRecords(visitorCount)
            }
            3 -> {
                visitorRepository.getVisitorRecords(
                    pageNumber,
                    null,
                    true
                )
            }
            else -> {
                visitorRepository.getVisitorRecords(
                    pageNumber,
                    null,
                    null
                )
            }
        }
        visitorObservable = visitorObservable.compose<JsonPageResult<VisitorList>>(ResultTransformer())
            .compose<JsonPageResult<VisitorList>>(RxLifecycleUtils.bindToLifecycle(view))
        visitorObservable.subscribe(object : ErrorHandleSubscriber<JsonPageResult<VisitorList>>(context) {
            override fun onNext(jsonPageResult: JsonPageResult<VisitorList>) {
                // A refresh replaces the list, and every other load appends to it.
                if (isRefresh) {
                    visitors.clear()
                }
                jsonPageResult.data?.run {
                    // Null entries are dropped before the visitors are appended.
                    this.visitors?.let { this@VisitorListPresenter.visitors.addAll(it.filterNotNull()) }
                    EventBus.getDefault().post(
                        VisitorCountChangedEvent(
                            this.total_visitor_num,
                            this.my_visitor_num,
                            this.upcomming_visitor_num
                        )
                    )
                }
                if (visitors.isNullOrEmpty()) {
                    view.showEmpty()
                } else {
                    // Keeps the next type-1 offset equal to the number of visitors shown.
                    visitorCount = visitors.size
                    var noMoreData = true
                    // Type 1 compares against total and the other types against total_visitor_num;
                    // a missing value counts as 0, which ends paging. For example, 20 loaded with
                    // total_visitor_num 45 gives noMoreData false.
                    if (isPendingType && visitors.size < (jsonPageResult.data?.total ?: 0) || !isPendingType && visitors.size < (jsonPageResult.data?.total_visitor_num ?: 0)) {
                        noMoreData = false
                    }


                    view.showVisitors(visitors, noMoreData)

                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                // A failed refresh restores the page and count from before it. A failed
                // loadNextPage is recognised by showLoading being false with the page unchanged,
                // and it steps back, for example from 3 to 2. A failed reload leaves both values
                // as they are.
                if (isRefresh && pageNumber == 1 && visitorCount == 0) {
                    pageNumber = previousPage
                    visitorCount = previousCount
                } else if (!isRefresh && !showLoading && pageNumber == previousPage) {
                    pageNumber--
                }
                // With nothing loaded, the error state is shown. Otherwise a toast appears and the
                // list is shown again with load-more still open.
                if (visitors.isNullOrEmpty()) {
                    view.showError(t.message)
                } else {
                    appToast.showLoadingError()
                    view.showVisitors(visitors, false)
                }
            }

        })
    }
}
