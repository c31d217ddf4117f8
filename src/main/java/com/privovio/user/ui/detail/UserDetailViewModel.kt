/*
 * Loads one company worker's info into UserDetailViewState for the detail screen. MvRx calls
 * MvRxFactory, which takes the assisted factory injected into UserDetailActivity and passes it the
 * initial state. On creation the view model fetches the info for the state's userId through the
 * repository, maps and handles the result, and stores both the data and the request status.
 */
package com.privovio.user.ui.detail

import android.content.Context
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.privovio.basebusiness.result.handleResult
import com.privovio.basebusiness.result.mapResult
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.user.api.UserRepository

class UserDetailViewModel @AssistedInject
internal constructor(
	@Assisted initialState: UserDetailViewState,
	context: Context,
	private val userRepository: UserRepository
) :
	BaseViewModel<UserDetailViewState>(initialState) {

	@AssistedInject.Factory
	interface ViewModelFactory {

		fun create(initialState: UserDetailViewState): UserDetailViewModel
	}

	init {
		logStateChanges()
		loadCompanyInfo(true)
	}

	private fun loadCompanyInfo(loading: Boolean) {
		withState { state ->
			if (state.infoRequest is Success) return@withState

			setState { copy(showLoading = loading) }
			val fetch = userRepository
				.getCompanyWorkerInfo(state.userId)
				.mapResult()
				.handleResult()
				.map { it.data }
			// execute moves infoRequest through Loading to Success or Fail; info takes it(), which
			// stays null until the request succeeds.
			fetch.execute { copy(info = it(), infoRequest = it) }
		}
	}

	companion object MvRxFactory : MvRxViewModelFactory<UserDetailViewModel, UserDetailViewState> {

		override fun create(viewModelContext: ViewModelContext, state: UserDetailViewState):
				UserDetailViewModel {
			val viewModelFactory = viewModelContext.activity<UserDetailActivity>().viewModelFactory
			return viewModelFactory.create(state)
		}
	}
}
