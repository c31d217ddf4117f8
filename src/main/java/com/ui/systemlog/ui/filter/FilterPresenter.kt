package com.ui.systemlog.ui.filter

import app.core.base.rx.RxLifecycleUtils
import com.privovio.data.models.log.FilterInfo
import com.privovio.data.models.log.FilterItem
import javax.inject.Inject

/**
 * Loads stored items, fixed filters and the no-filter item and hands them to the view as one
 * FilterInfo.
 */
class FilterPresenter(view: FilterView) : app.mvp.BasePresenter<FilterView>(view) {
    @Inject
    lateinit var manager: SystemLogFilterManager

    private fun loadFilterInfo() {
        // All three reads sit in one try, so any failure reaches showError and no partial info is
        // shown.
        m.a.n_2.v(m.a.p_2<FilterInfo> { emitter ->
            try {
                val items: List<FilterItem> = manager.queryStoredItems()
                val fixed: LinkedHashMap<String, FilterItem> = manager.getFixedFilters()
                val noFilter = manager.createNoFilterItem()
                emitter.e(FilterInfo(items, fixed, noFilter))
            } catch (e: Exception) {
                emitter.a(e)
            }
        })
            .m(RxLifecycleUtils.bindToLifecycle(view))
            .d0(m.a.z.c.a.a())
            .t0(m.a.g0.a.b())
            .p0(m.a.b0.d<FilterInfo> { info -> view.showFilterInfo(info) }, m.a.b0.d<Throwable> { view.showError() })
    }

    /**
     * Reloads after dismiss so the view shows state saved while the dialog was open.
     */
    override fun onDismiss() {
        super.onDismiss()
        loadFilterInfo()
    }
}
