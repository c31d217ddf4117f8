/*
 * Joins the app's BaseFragment to MvRx's MvRxView. A MvRxViewId restored in onCreate and saved in
 * onSaveInstanceState keeps the same mvrxViewId when the fragment is recreated. postInvalidate
 * asks for a redraw each time the fragment starts.
 */
package com.privovio.library.mvrx

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.resources.BaseFragment
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId

abstract class MvRxFragment : BaseFragment(), MvRxView {
    private val mvrxHelper = MvRxViewId()

    abstract fun setupComponents()

    /**
     * Subscriptions follow the view lifecycle while a view exists and the fragment's own lifecycle
     * otherwise.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    final override val mvrxViewId: String by mvrxHelper

    override fun onStart() {
        super.onStart()
        postInvalidate()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, and so before any onCreate work.
        setupComponents()
        super.onAttach(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxHelper.saveTo(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is restored before super.onCreate so that code reached from it sees the saved id.
        mvrxHelper.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Any, Any?>? = null

     open fun clearViewCache(){
        viewCache?.clear()
    }


}
