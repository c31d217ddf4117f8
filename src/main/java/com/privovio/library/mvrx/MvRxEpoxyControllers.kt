package com.privovio.library.mvrx

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.withState
import com.privovio.library.epoxy.MultiStatusController

/**
 * Builders of a view's [MvRxEpoxyController] whose content models come from the current state of
 * one or two view models (read each time the controller builds its models).
 */
fun <S : MvRxState, A : BaseMvRxViewModel<S>> MvRxView.rx(
    viewModel: A,
    buildModels: MultiStatusController.(state: S) -> Unit
) = MvRxEpoxyController {
    withState(viewModel) { state -> buildModels(state) }
}

fun <S : MvRxState, A : BaseMvRxViewModel<S>> MvRxView.statusController(
    viewModel: A,
    buildModels: MultiStatusController.(state: S) -> Unit
) = rx(viewModel, buildModels)

fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState> MvRxView.simpleEpoxyController(
    viewModel1: A,
    viewModel2: C,
    buildModels: MultiStatusController.(state1: B, state2: D) -> Unit
) = MvRxEpoxyController {
    withState(viewModel1, viewModel2) { state1, state2 -> buildModels(state1, state2) }
}
