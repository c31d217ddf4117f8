/*
 * Hosts the user detail screen by inflating its layout and exposing the injected factory that
 * UserDetailViewModel's MvRx factory uses to build the view model.
 */
package com.privovio.user.ui.detail

import com.airbnb.mvrx.withState
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import com.privovio.user.LayoutIds
import javax.inject.Inject

class UserDetailActivity : BaseMvrxActivity() {

	private val viewModel: UserDetailViewModel by viewModel()

	@Inject
	lateinit var viewModelFactory: UserDetailViewModel.ViewModelFactory

	override fun getLayoutId(): Int {
		return LayoutIds.user_activity_detail
	}

	override fun initViews() {
	}

	override fun invalidate() {
		// Reads the state but updates no views.
		withState(viewModel) { }
	}
}
