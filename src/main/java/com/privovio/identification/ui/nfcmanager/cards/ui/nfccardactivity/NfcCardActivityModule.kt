/*
 * Binds the activity as its NfcCardView for injection.
 */
package com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity

import dagger.Module
import dagger.Provides

@Module
class NfcCardActivityModule {

    @Provides
    fun provideView(activity: NfcCardActivity): NfcCardView = activity

}
