/*
 * State for the panel, holding one string param that has a default.
 */
package com.ui.chooseuser.ui.selected

import com.airbnb.mvrx.MvRxState

data class SelectedPeopleViewState(val param: String = "") : MvRxState
