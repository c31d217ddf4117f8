/*
 * Fragment shell for the create screen: it supplies the layout, injects itself through
 * GarmeBexComponentProvider and obtains its view model lazily through fragmentViewModel.
 */
package com.privovio.garmebex.create

import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.garmebex.R
import com.privovio.garmebex.di.GarmeBexComponentProvider
import com.privovio.library.mvrx.BaseMvRxFragment
import javax.inject.Inject

class CreateGarmeBexFragment : BaseMvRxFragment() {

    /**
     * The view model's companion factory reads this field, so injection must run before viewModel
     * is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: CreateGarmeBexViewModel.Factory

    override fun getLayoutId(): Int = R.layout.dg_fragment_create

    override fun inject() = GarmeBexComponentProvider.inject(this)

    override fun invalidate() {
        withState(viewModel) {
        }
    }

    private val viewModel: CreateGarmeBexViewModel by fragmentViewModel()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
