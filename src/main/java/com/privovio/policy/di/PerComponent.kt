package com.privovio.policy.di

import javax.inject.Scope

/**
 * Scope of AccessPolicyComponent: one instance of a scoped binding per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponent
