/*
 * Dagger component scoped to UserScope that injects UserApplication using only Android injection
 * bindings, built through the standard AndroidInjector factory.
 */
package com.privovio.user.di

import com.privovio.user.UserApplication
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

@UserScope
@Component(modules = [AndroidInjectionModule::class])
interface UserAppComponent : AndroidInjector<UserApplication> {

    @Component.Factory
    abstract class UserAppComponentBuilder : AndroidInjector.Factory<UserApplication>
}
