/*
 * Holds the floor list being edited and applies every change as a new state via setState. All
 * edits are addressed by list index, which matches the row positions the controller reports. The
 * companion factory builds the view model through the assisted factory injected into
 * EditFloorActivity.
 */
package com.ui.location.ui.site.floor

import android.text.TextUtils
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.privovio.basebusiness.result.replaceWithIndex
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.da.AddFloor
import java.util.ArrayList

class EditFloorViewModel @AssistedInject constructor(
    @Assisted initialState: EditFloorState) : BaseViewModel<EditFloorState>(initialState) {



    init {
        loadData()
    }

    private fun loadData() {
        logStateChanges()
    }

    fun addEmptyFloor() {
        setState {
            // The new floor has an empty name and no id, so it is left out of the returned list
            // unless named, and deleting it needs no confirmation.
            copy(floors = floors + AddFloor(""))
        }
    }

    fun removeFloor(index:Int) {
        withState {
            // The state list is copied into a mutable list so the old state object is never
            // changed.
            val list = ArrayList<AddFloor>(it.floors)
            list.removeAt(index)
            setState {
                copy(floors = list)
            }
        }
    }

    fun removeIfBlank(index: Int, name: String, hasFocus: Boolean) {
        withState {
            // For example, (2, "", false) removes the third floor, while the same call with
            // hasFocus true keeps it.
            if (!hasFocus && TextUtils.isEmpty(name)) {
                val list = ArrayList<AddFloor>(it.floors)
                // Skips removal if the index is already past the end, such as after the row was
                // deleted by another event.
                if (index < list.size) {
                    list.removeAt(index)
                    setState {
                        copy(floors = list)
                    }
                }
            }
        }
    }

    fun renameFloor(index:Int,name:String) {
         withState {
             // copy changes only the name, so a saved floor keeps its id and still goes through
             // confirmed deletion.
             val floor = it.floors[index].copy(name = name)
             val list =  it.floors.replaceWithIndex(floor,index)
             setState {
                 copy(floors = list, canEdit = !canEdit)
             }
         }
    }



    @AssistedInject.Factory
    interface AssistedFactory {
        fun createViewModel(state: EditFloorState): EditFloorViewModel
    }

    companion object MvRxFactory :MvRxViewModelFactory<EditFloorViewModel, EditFloorState>{
        override fun create(viewModelContext: ViewModelContext, state: EditFloorState): EditFloorViewModel {
            // The cast assumes the view model is always created from EditFloorActivity, where the
            // assisted factory is injected.
            val activity= viewModelContext.activity as EditFloorActivity
            return activity.viewModelFactory.createViewModel(state)
        }

    }

}
