package com.privovio.policy.base

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.library.mvrx._activityArgsProvider
import kotlin.reflect.KClass

/**
 * The activity's view model, as the part's screens use it (see ScheduleDetailViewModelFactory):
 * made from the activity's "mvrx:arg", and every state change redraws the activity
 * (postInvalidate), which MvRx's own activity viewModel() does not do.
 */
inline fun <T, reified VM : BaseMvRxViewModel<S>, reified S : MvRxState> T.viewModel(
    viewModelClass: KClass<VM> = VM::class,
    crossinline keyFactory: () -> String = { viewModelClass.java.name }
): lifecycleAwareLazy<VM> where T : FragmentActivity, T : MvRxView = lifecycleAwareLazy(this) {
    MvRxViewModelProvider.get(
        viewModelClass.java,
        S::class.java,
        ActivityViewModelContext(this, _activityArgsProvider()),
        keyFactory()
    ).apply { subscribe(this@viewModel, RedeliverOnStart) { postInvalidate() } }
}
