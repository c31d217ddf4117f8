/*
 * Holds the currently selected site type for the category screen and changes it only through
 * selectValue. MvRx builds it via the companion factory. That factory takes the injected assisted
 * factory from the hosting CategoryActivity, so the view model can only be created from that
 * activity.
 */
package com.ui.location.ui.category

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.location.ui.site.SiteTypes
import com.privovio.basebusiness.viewmodel.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class CategoryViewModel @AssistedInject constructor(
    @Assisted initialState: SiteTypes.TypeState
) : BaseViewModel<SiteTypes.TypeState>(
    initialState
) {

    companion object : MvRxViewModelFactory<CategoryViewModel, SiteTypes.TypeState> {
        override fun create(viewModelContext: ViewModelContext, state: SiteTypes.TypeState): CategoryViewModel {
            // The cast fails for any other host activity, and viewModelFactory must already be
            // injected.
            val activity: CategoryActivity = viewModelContext.activity as CategoryActivity
            return activity.viewModelFactory.create(state)
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(initialState: SiteTypes.TypeState): CategoryViewModel
    }

    init {
        logStateChanges()
    }

    fun selectValue(value: String) {
        // copy keeps every other state field and replaces only selectedType.
        setState {
            copy(selectedType = value)
        }
    }

}
