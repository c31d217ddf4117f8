package com.privovio.library.mvrx

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import kotlin.reflect.KClass

/**
 * The activity's view model, made on first use (at the latest when the activity is created) with
 * the activity's MvRx argument ("mvrx:arg"), and subscribed so that each state change posts an
 * invalidate of the activity (MvRx's own activity viewModel() does not subscribe).
 */
inline fun <T, reified VM : BaseMvRxViewModel<S>, reified S : MvRxState> T.activityViewModel(
    viewModelClass: KClass<VM> = VM::class,
    crossinline keyFactory: () -> String = { viewModelClass.java.name }
): lifecycleAwareLazy<VM> where T : FragmentActivity, T : MvRxView = lifecycleAwareLazy(this) {
    MvRxViewModelProvider.get(
        viewModelClass.java,
        S::class.java,
        ActivityViewModelContext(this, _activityArgsProvider()),
        keyFactory()
    ).apply { subscribe(this@activityViewModel, subscriber = { postInvalidate() }) }
}

/** The activity's view model under the name most screens import: the same as [activityViewModel]. */
inline fun <T, reified VM : BaseMvRxViewModel<S>, reified S : MvRxState> T.viewModel(
    viewModelClass: KClass<VM> = VM::class,
    crossinline keyFactory: () -> String = { viewModelClass.java.name }
): lifecycleAwareLazy<VM> where T : FragmentActivity, T : MvRxView = activityViewModel(viewModelClass, keyFactory)
