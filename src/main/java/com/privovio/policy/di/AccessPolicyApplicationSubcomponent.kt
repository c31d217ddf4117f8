/*
 * Dagger subcomponent, scoped PerApplication, that injects AccessPolicyApplication using
 * AccessPolicyInjectionModule and is created through its nested factory.
 */
package com.privovio.policy.di

import com.privovio.policy.AccessPolicyApplication
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerApplication
@Subcomponent(modules = [(AccessPolicyInjectionModule::class)])
interface AccessPolicyApplicationSubcomponent : AndroidInjector<AccessPolicyApplication> {

    @Subcomponent.Factory
    abstract class Builder : AndroidInjector.Factory<AccessPolicyApplication>
}
