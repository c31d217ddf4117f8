package com.privovio.visitor.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.injection.component.BaseComponent
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.visitor.data.local.CredentialNameUtil
import dagger.Component
import dagger.android.AndroidInjector

/**
 * Requires BaseComponent as a dependency; exposes CredentialNameUtil and PrivilegeChecker to users
 * of this component.
 */
@Component(dependencies = [BaseComponent::class], modules = [VisitorModule::class])
interface VisitorComponent : AndroidInjector<EventBusUtils>, DaggerComponent {
    fun getData(): CredentialNameUtil
    fun getVisitorProvider(): PrivilegeChecker
}
