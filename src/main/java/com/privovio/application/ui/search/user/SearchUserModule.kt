/*
 * Binds the search activity as SearchUserView and supplies the app id from the intent that
 * launched it, under the name EXTRA_APP_ID.
 */
package com.privovio.application.ui.search.user

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SearchUserModule {
    @Provides
    fun provideView(activity: SearchUserActivity): SearchUserView = activity
    //应用Id
    @Provides
    @Named("EXTRA_APP_ID")
    fun provideAppId(activity: SearchUserActivity): String? {
        // This is null when the intent carries no such extra, and the presenter then makes no
        // search request.
        return activity.intent.getStringExtra("EXTRA_APP_ID")
    }
}
