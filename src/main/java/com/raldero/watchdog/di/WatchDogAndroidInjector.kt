/*
 * Declares a Dagger subcomponent that injects WatchDogApplication, with a nested factory Dagger
 * uses to create it.
 */
package com.raldero.watchdog.di

import com.raldero.watchdog.WatchDogApplication
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface WatchDogAndroidInjector : AndroidInjector<WatchDogApplication> {

    @Subcomponent.Factory
    abstract class Builder : AndroidInjector.Factory<WatchDogApplication>
}
