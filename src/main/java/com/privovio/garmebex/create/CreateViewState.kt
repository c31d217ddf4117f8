/*
 * Immutable MvRx state for the create screen, holding a single string param.
 */
package com.privovio.garmebex.create

import com.airbnb.mvrx.MvRxState

data class CreateViewState(val param: String = "") : MvRxState
