/*
 * Dagger component for the user feature that depends on the base AppComponent for shared bindings
 * and adds the user, API, view-model and DAO modules. Its getters expose the repository,
 * view-model creators, privilege checks, location preferences and session manager to code that is
 * not injected, such as UserDataService.
 */
package com.privovio.user.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.injection.component.AppComponent as BaseComponent
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.user.api.UserRepository
import com.privovio.user.factory.business.PrivilegeValidator
import dagger.Component
import dagger.android.AndroidInjector

@UserScope
@Component(dependencies = [(BaseComponent::class)], modules = [UserInjectionModule::class, UserApiModule::class, ViewModelBuilder::class, DaoModule::class])
interface UserComponent : AndroidInjector<UserComponentProvider>, DaggerComponent {
    fun getUserRepository(): UserRepository
    fun getMvrxFactories(): Map<Class<out BaseViewModel<*>>, @JvmSuppressWildcards StateViewModelCreator<*, *>>
    fun getPrivilegeValidator(): PrivilegeValidator
    fun getLocationPreference(): LocationPreferences
    fun getAccountManager(): SessionManager
}
