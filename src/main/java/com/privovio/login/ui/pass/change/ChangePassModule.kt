/*
 * Dagger module that binds the activity as the view and supplies the nullable Policy parcelable
 * stored under "EXTRA_POLICY" in the launching intent.
 */
package com.privovio.login.ui.pass.change

import com.privovio.data.models.account.Policy
import dagger.Module
import dagger.Provides

@Module
internal class ChangePassModule {

    @Provides
    fun provideView(activity: ChangePassActivity): ChangePassView = activity

    @Provides
    fun getPolicy(activity: ChangePassActivity): Policy? = activity.intent.getParcelableExtra("EXTRA_POLICY")

}
