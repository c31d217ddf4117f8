/*
 * Binds LoginAuthorizationView to the activity itself wherever Dagger asks for that view.
 */
package com.ui.android.ui.qr.loginauthorization

import dagger.Module
import dagger.Provides

@Module
class LoginAuthorizationModule {
    @Provides
    fun provideView(activity: LoginAuthorizationActivity): LoginAuthorizationView {
        return activity
    }
}
