/*
 * Declares a Dagger subcomponent that injects AccessApplication, created through its nested
 * AndroidInjector factory.
 */
package com.ui.access.di

import com.ui.access.AccessApplication
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface AccessSubcomponent : AndroidInjector<AccessApplication> {

    @Subcomponent.Factory abstract class AccessSubcomponentBuilder : AndroidInjector.Factory<AccessApplication>
}
