/*
 * Presenter that loads the filter screen data when it is created. On an IO scheduler it gathers
 * the stored items, the fixed filters and a fresh "No Filter" item into one FilterInfo. It
 * delivers that to the view on the main thread. Any exception during loading is sent to onError,
 * which calls view.showError.
 */
package com.ui.systemlog.ui.filter

import app.core.base.rx.RxLifecycleUtils
import com.privovio.data.models.log.FilterInfo
import com.privovio.data.models.log.FilterItem
import javax.inject.Inject

class FilterPresenter(view: FilterView) : app.mvp.BasePresenter<FilterView>(view) {
    @Inject
    lateinit var manager: SystemLogFilterManager

    private fun loadFilterInfo() {
        io.reactivex.Observable.create(io.reactivex.ObservableOnSubscribe<FilterInfo> { emitter ->
            try {
                val items: List<FilterItem> = manager.queryStoredItems()
                // The map is passed to FilterInfo as is, and its iteration order is kept.
                val fixed: LinkedHashMap<String, FilterItem> = manager.getFixedFilters()
                val noFilter = manager.createNoFilterItem()
                emitter.onNext(FilterInfo(items.toMutableList(), fixed, noFilter))
            } catch (e: Exception) {
                emitter.onError(e)
            }
        })
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(io.reactivex.functions.Consumer<FilterInfo> { info -> view.showFilterInfo(info) }, io.reactivex.functions.Consumer<Throwable> { view.showError() })
    }

    override fun onCreate() {
        super.onCreate()
        loadFilterInfo()
    }
}
