/*
 * Dagger component for the policy feature, built on AppComponent as its dependency together with
 * AccessPolicyViewModelModule. It injects AccessPolicyComponentProvider and exposes the map from
 * view-model class to creator, LocationPreferences and PermissionRepository. PerComponent-scoped
 * bindings live exactly as long as this component.
 */
package com.privovio.policy.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.injection.component.AppComponent
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.policy.permission.PermissionRepository
import dagger.Component
import dagger.android.AndroidInjector

@PerComponent
@Component(
        modules = [(AccessPolicyViewModelModule::class)],
        dependencies = [(AppComponent::class)]
)
interface AccessPolicyComponent : AndroidInjector<AccessPolicyComponentProvider>,
        DaggerComponent {

    fun getViewModelFactories(): Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>>

    fun getCommonComponent(): LocationPreferences


    fun getAccessPolicyRepository(): PermissionRepository
}
