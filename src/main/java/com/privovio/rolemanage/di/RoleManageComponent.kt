/*
 * Declares the Dagger component for role management; it depends on AppComponent and injects into
 * RoleManageComponentFactory.
 */
package com.privovio.rolemanage.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.injection.component.AppComponent
import dagger.Component
import dagger.android.AndroidInjector

@Component(dependencies = [AppComponent::class])
interface RoleManageComponent : AndroidInjector<RoleManageComponentFactory>, DaggerComponent
