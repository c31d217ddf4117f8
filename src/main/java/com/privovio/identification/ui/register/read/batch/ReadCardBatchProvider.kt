/*
 * Dagger module that reads the session id and device from ReadCardBatchFragment's arguments, looks
 * up the user chooser through Router, and exposes the fragment as its BatchReadView.
 */
package com.privovio.identification.ui.register.read.batch

import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider
import com.privovio.data.models.device.Device
import dagger.Module
import dagger.Provides

@Module
@Suppress("UNUSED")
class ReadCardBatchProvider {

    /**
     * Returns null when the arguments or the key are missing.
     */
    @Provides
    fun provideSessionId(fragment: ReadCardBatchFragment): String? {
        return fragment.arguments?.getString("EXTRA_SESSIONID")
    }

    @Provides
    fun providedDevice(fragment: ReadCardBatchFragment): Device? {
        return fragment.arguments?.getParcelable("EXTRA_DEVICE")
    }

    @Provides
    fun provideChooseUserService(): UserChooserDialogProvider {
        // Looked up under the "/singleton" path on each provision.
        return Router.getService(UserChooserDialogProvider::class.java, "/singleton")
    }

    @Provides
    fun provideView(fragment: ReadCardBatchFragment): BatchReadView {
        return fragment
    }
}
