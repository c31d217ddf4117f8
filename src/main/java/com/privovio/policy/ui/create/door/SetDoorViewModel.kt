/*
 * Holds the doors chosen on the door step and converts picker Locations into PermissionGroupItems.
 * MvRx creates it through the companion, which asks the owning fragment's injected factory.
 */
package com.privovio.policy.ui.create.door

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.Location
import com.privovio.data.models.permission.PermissionGroupItem

class SetDoorViewModel(initialState: SetDoorViewState) : BaseViewModel<SetDoorViewState>(initialState) {

    init {
        logStateChanges()
    }

    /**
     * Replaces the whole selection instead of merging with it. Three picked locations give exactly
     * three items, and null gives an empty list.
     */
    fun setLocations(list: ArrayList<Location>?) {
        val ret = list?.map {
            PermissionGroupItem().apply {
                item_type = it.type
                item_name = it.name
                floor_name = it.floorName
                item_id = it.id
            }
        }
        setState { copy(items = ret ?: emptyList()) }
    }

    interface ViewModelFactory {
        fun create(state: SetDoorViewState): SetDoorViewModel
    }

    companion object : MvRxViewModelFactory<SetDoorViewModel, SetDoorViewState> {
        override fun create(viewModelContext: ViewModelContext, state: SetDoorViewState): SetDoorViewModel {
            // The cast requires this view model to be created with fragment scope, as
            // fragmentViewModel in SetDoorFragment does.
            val fragment: SetDoorFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }
}
