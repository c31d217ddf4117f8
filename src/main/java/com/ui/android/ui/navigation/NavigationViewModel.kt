/*
 * Holds the navigation screen's profile and drives sign-out and profile refreshes through MvRx
 * state. On creation it registers on the default EventBus and seeds the profile from the session
 * manager; it unregisters in onCleared. An Update event on the bus starts refreshProfile, which
 * fetches on the io scheduler, unwraps the resource, and folds each async step into state through
 * ProfileStateReducer. signOut runs the logout off the main thread, shows a loading dialog while
 * it runs, posts Flag(true) when it succeeds and shows a toast when it fails.
 */
package com.ui.android.ui.navigation

import app.data.resource.Resource

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.uid.manager.R
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.Flag
import com.privovio.basebusiness.model.Update
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.repo.AppRepository
import com.privovio.data.models.account.Profile
import com.privovio.library.mvrx.BaseMvrxActivity
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NavigationViewModel constructor(
    initialState: NavigationViewState,
    private val accountManager: SessionManager,
    private val appRepository: AppRepository,
    val appToast: ErrorToaster,

    ) : BaseViewModel<NavigationViewState>(initialState) {

    /**
     * MvRx calls this to build the view model; the casts succeed only when the view model is
     * hosted by a NavigationFragment, otherwise a ClassCastException is thrown.
     */
    companion object NavigationViewModelFactory : MvRxViewModelFactory<NavigationViewModel, NavigationViewState> {
        override fun create(viewModelContext: ViewModelContext, state: NavigationViewState): NavigationViewModel {
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as NavigationFragment
            return fragment.viewModelFactory.create(state)
        }
    }

    interface AssistedFactory {
        fun create(initialState: NavigationViewState): NavigationViewModel
    }

    init {
        logStateChanges()
        // Registration lets onUpdateProfileEvent receive Update events; it must be balanced by the
        // unregister in onCleared or the bus keeps this instance alive.
        EventBus.getDefault().register(this)

        setState {
            copy(
                profile = accountManager.getProfile(),
            )
        }
    }

    /**
     * The loading dialog opens on subscribe and doFinally closes it after both success and error,
     * so it never stays open once the logout finishes.
     */
    fun signOut(activity: BaseMvrxActivity) {
        accountManager.logoutAsync(false)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(ShowLoadingConsumer(activity))
            .doFinally(HideLoadingAction(activity))
            .subscribe(PostRefreshEventAction, object : io.reactivex.functions.Consumer<Throwable> {
                override fun accept(error: Throwable?) {
                    appToast.showResToast(
                        R.string.sign_out_failed
                    )
                }
            })
    }

    object PostRefreshEventAction : io.reactivex.functions.Action {
        override fun run() {
            EventBus.getDefault().post(Flag(true))
        }
    }

    class ShowLoadingConsumer(private val activity: BaseMvrxActivity) : io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
        override fun accept(disposable: io.reactivex.disposables.Disposable?) {
            activity.showLoading()
        }
    }

    class HideLoadingAction(private val activity: BaseMvrxActivity) : io.reactivex.functions.Action {
        override fun run() {
            activity.dismissLoadingDialog()
        }
    }

    /**
     * Running withState means the Loading check sees the latest state, so repeated Update events
     * while a fetch is in flight start only one request.
     */
    fun refreshProfile() {
        withState { state ->
            // A refresh is already running
            if (state.refreshProfileRequest is Loading) {
                return@withState
            }

            appRepository
                .fetchProfile(false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ProfileExtractor)
                .execute { request ->
                    ProfileStateReducer.reduce(this, request)
                }
        }
    }

    object ProfileExtractor : Function<Resource<Profile>, Profile> {
        override fun apply(it: Resource<Profile>): Profile {
            // If the resource carries no data, this throws a NullPointerException, which execute
            // turns into a Fail request while the old profile is kept.
            return it.data!!
        }
    }

    object ProfileStateReducer {
        fun reduce(state: NavigationViewState, request: Async<Profile>): NavigationViewState {
            // While loading or after a failure, request() gives null, so the current profile is kept
            // until a new one arrives.
            return state.copy(profile = request() ?: state.profile, refreshProfileRequest = request)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this the bus would keep delivering events to a cleared view model.
        EventBus.getDefault().unregister(this)

    }

    @Subscribe
    fun onUpdateProfileEvent(event: Update) {
        refreshProfile()
    }

}
