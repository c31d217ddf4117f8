/*
 * Lets Dagger supply the list activity wherever an ApplicationListView is needed.
 */
package com.privovio.application.ui.list

import dagger.Module
import dagger.Provides

@Module
class ApplicationListModule {
    @Provides
    fun provideView(activity: ApplicationListActivity): ApplicationListView = activity
}
