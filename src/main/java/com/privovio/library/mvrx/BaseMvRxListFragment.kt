/*
 * Supplies a fragment base that shows a list. It inflates the layout holding rvList, gives it a
 * vertical LinearLayoutManager and sets the adapter of a MultiStatusController that the subclass
 * builds. The controller belongs to the fragment instance and outlives each view. Its state is
 * restored in onCreate, saved in onSaveInstanceState and cleared in onDestroyView. Retry clicks in
 * the controller are routed to onRetry.
 */
package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.privovio.library.epoxy.MultiStatusController

abstract class BaseMvRxListFragment : MvRxFragment() {

    override fun getLayoutId(): Int = R.layout.uum_list_layout

    protected lateinit var rvList: RecyclerView

    /**
     * Built on the first getController call, so buildController runs at most once per fragment,
     * even when the view is recreated.
     */
    private val controllerLazy = lazy { buildController() }

    abstract fun buildController(): MultiStatusController

    protected fun getController(): MultiStatusController = controllerLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getController().onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        rvList = view.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = getController().adapter
        // The listener is set again on every new view.
        getController().setOnRetryClickListener { onRetry() }
        return view
    }

    abstract fun onRetry()

    override fun onDestroyView() {
        getController().clear()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getController().onSaveInstanceState(outState)
    }

    private var viewCache3:HashMap<Any,Any?>? = null

    override fun clearViewCache() {
        viewCache3?.clear()
    }
}
