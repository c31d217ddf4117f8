/*
 * The panel's view model holds SelectedPeopleViewState and logs its state changes from
 * construction onward. Its companion factory gets view model creators from ChooseUserComponent
 * through ViewModelMapProvider. That means ChooseUserComponentHolder must be able to provide that
 * component for the Application.
 */
package com.ui.chooseuser.ui.selected

import android.app.Application
import com.ui.chooseuser.inject.ChooseUserComponent
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator

class SelectedPeopleViewModel(
    state: SelectedPeopleViewState
) : BaseViewModel<SelectedPeopleViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<SelectedPeopleViewModel, SelectedPeopleViewState>(
        SelectedPeopleViewModel::class.java,
        ViewModelMapProvider
    )

    init {
        logStateChanges()
    }

}

// Supplies the module's view model creators to the factory.
private val ViewModelMapProvider: (Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> = {
    (ChooseUserComponentHolder.getComponent(it) as ChooseUserComponent).run { getMvrxFactories() }
}
