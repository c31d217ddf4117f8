/*
 * Dagger module that supplies AddFilterActivity as the AddFilterView, which AddFilterPresenter
 * takes as its constructor argument.
 */
package com.ui.systemlog.ui.addfilter

import dagger.Module
import dagger.Provides

@Module
class AddFilterModule {

    @Provides
    fun provideAddFilterView(activity: AddFilterActivity): AddFilterView {
        return activity
    }

}
