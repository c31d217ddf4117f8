package com.privovio.basebusiness.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState

// Moves the state into Loading before the request is subscribed
internal class InitialStateReducer<S : MvRxState, V>(private val stateReducer: S.(Async<V>) -> S) : (S) -> S {
    /**
     * Loading carries no value, so the caller's reducer must handle an Async without data.
     */
    override fun invoke(currentState: S): S = currentState.stateReducer(Loading())
}
