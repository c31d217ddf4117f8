/*
 * Dagger module that binds FilterActivity as the FilterView dependency.
 */
package com.ui.systemlog.ui.filter

import dagger.Module
import dagger.Provides

@Module
class FilterModule {
    @Provides
    fun provideView(activity: FilterActivity): FilterView {
        return activity
    }
}
