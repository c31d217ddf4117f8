package com.privovio.policy.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.resources.BaseActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.policy.R
import com.privovio.policy.PolicyViewIds
import me.yokeyword.fragmentation.SupportFragment

/**
 * The MvRx fragments of the policy part (list tabs and the steps of the create flow).
 *
 * Order: [injectDependencies] in onAttach; the view is [getLayoutId]; in onViewCreated the
 * controller of [epoxyController] (if any) is attached to the `rvList` RecyclerView of the layout,
 * then [initView], [observeState] and [loadData] run. [onVisible] runs each time the fragment is
 * shown (also when coming back to a create step); [start] shows the next step.
 */
abstract class PolicyMvRxFragment : SupportFragment(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()
    final override val mvrxViewId: String by mvrxViewIdProperty

    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    private var controllerInstance: MultiStatusController? = null

    /** The list controller of [epoxyController]; only for fragments that build one. */
    val statusController: MultiStatusController
        get() = controllerInstance ?: epoxyController()!!.also { controllerInstance = it }

    /** The activity this fragment is shown in. */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    abstract fun injectDependencies()

    /** The layout of the fragment; the default is a plain list (`rvList`). */
    open fun getLayoutId(): Int = R.layout.uum_list_layout

    /** The list controller of the fragment, or null when the layout has no list. */
    open fun epoxyController(): MultiStatusController? = null

    open fun initView() {}

    open fun observeState() {}

    open fun loadData() {}

    override fun invalidate() {}

    /** Closes the screen of this fragment. */
    open fun navigateBack() {
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(PolicyViewIds.rvList)
        val controller = controllerInstance ?: epoxyController()?.also { controllerInstance = it }
        if (recyclerView != null && controller != null) {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = controller.adapter
            controller.setOnRetryClickListener { loadData() }
        }
        initView()
        observeState()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        postInvalidate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onDestroyView() {
        controllerInstance?.clear()
        controllerInstance = null
        super.onDestroyView()
    }

    /** Shows [fragment] in this fragment's container; back returns here. */
    fun startFragment(fragment: Fragment) = start(fragment)
}
