/*
 * State for the main screen, holding a single string param.
 */
package com.privovio.policy.ui.main

import com.airbnb.mvrx.MvRxState

data class PolicyMainViewState(
    val param: String = ""
) : MvRxState
