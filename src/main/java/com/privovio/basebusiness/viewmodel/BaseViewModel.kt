/*
 * MvRx view model base that runs Rx work against state: every helper first reduces the state with
 * Loading, then with Success of each (mapped) value or Fail of the error, shows errors through the
 * app's error toaster, and disposes when the view model is cleared. Completable and Single both
 * funnel into executeObservableMapped.
 */
package com.privovio.basebusiness.viewmodel

import android.content.Context
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

@Suppress("MemberVisibilityCanBePrivate", "unused", "UNCHECKED_CAST")
open class BaseViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState, false) {
    /**
     * Called from the view models' init blocks: logs each state change (MvRx logs only in debug mode).
     */
    fun initialize() {
        logStateChanges()
    }

    /**
     * 无返回操作 , 包含进度 , 弹出提示
     */
    fun Completable.executeCompletableWithToast(context: Context, stateReducer: S.(Async<Unit>) -> S): Disposable {
        // UnitCallable supplies Unit on completion, so the reducer receives Success(Unit).
        return toSingle(UnitCallable).executeSingleWithToast(context, stateReducer)
    }

    /**
     * Observable 操作 , 包含进度 , 弹出错误提示
     */
    fun <T> Observable<T>.executeObservableWithToast(context: Context, stateReducer: S.(Async<T>) -> S): Disposable {
        return executeObservableMapped(context, PassThroughMapper as (T) -> T, stateReducer)
    }

    /**
     * Observable 操作 , 包含进度 , 弹出错误提示 , 可映射返回
     */
    fun <T, V> Observable<T>.executeObservableMapped(context: Context, mapper: (T) -> V, stateReducer: S.(Async<V>) -> S): Disposable {
        // Loading is set before subscribing, so it is queued ahead of any result state.
        val state = InitialStateReducer(stateReducer)
        setState(state)

        // doOnError shows the error, then onErrorReturn turns it into Fail, so the stream ends
        // with a state rather than an error reaching subscribe, which has no error handler.
        val disposable = map(SuccessWrapper(mapper)).doOnError(ErrorReporter<T>(context)).onErrorReturn(FailureWrapper).subscribe { asyncData: Async<V> ->
            setState { stateReducer(asyncData) }
        }
        // Ties the subscription to the view model's lifetime.
        disposable.disposeOnClear()
        return disposable
    }

    /**
     * Single 转换为 Observable 执行
     */
    fun <T> Single<T>.executeSingleWithToast(context: Context, stateReducer: S.(Async<T>) -> S): Disposable {
        return toObservable().executeObservableMapped(context, IdentityMapper as (T) -> T, stateReducer)
    }

}
