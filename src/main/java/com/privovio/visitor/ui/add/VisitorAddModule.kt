/*
 * Dagger bindings for the add-visitor screen. The fragment serves as its VisitorAddView, and the
 * access API and the user chooser provider are looked up from the Router under "/singleton".
 */
package com.privovio.visitor.ui.add

import app.core.router.Router
import app.access.service.AccessApi
import app.user.chooser.UserChooserDialogProvider
import dagger.Module
import dagger.Provides

@Module
class VisitorAddModule {
    @Provides
    fun provideVisitorAddView(fragment: VisitorAddFragment) : VisitorAddView = fragment

    @Provides
    fun getAccessService(): AccessApi = Router.getService(AccessApi::class.java, "/singleton")

    @Provides
    fun getChooseService(): UserChooserDialogProvider = Router.getService(UserChooserDialogProvider::class.java, "/singleton")
}
