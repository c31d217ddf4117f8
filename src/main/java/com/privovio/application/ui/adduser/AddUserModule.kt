/*
 * Supplies the add-user screen's app id from the launching intent, and the activity itself as its
 * view.
 */
package com.privovio.application.ui.adduser

import dagger.Module
import dagger.Provides

@Module
class AddUserModule {

    @Provides
    fun provideAppId(activity: AddUserActivity): String? {
        return activity.intent.getStringExtra("EXTRA_APP_ID")
    }

    @Provides
    fun provideView(activity: AddUserActivity): AddUserView {
        return activity
    }
}
