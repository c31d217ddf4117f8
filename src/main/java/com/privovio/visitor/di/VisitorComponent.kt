package com.privovio.visitor.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.injection.component.AppComponent
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.visitor.data.local.CredentialNameUtil
import dagger.Component
import dagger.android.AndroidInjector

/**
 * Requires AppComponent as a dependency; exposes CredentialNameUtil and PrivilegeChecker to users
 * of this component.
 */
@Component(dependencies = [AppComponent::class], modules = [VisitorModule::class])
interface VisitorComponent : AndroidInjector<EventBusUtils>, DaggerComponent {
    fun getData(): CredentialNameUtil
    fun getVisitorProvider(): PrivilegeChecker
}
