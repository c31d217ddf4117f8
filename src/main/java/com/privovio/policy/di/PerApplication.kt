package com.privovio.policy.di

import javax.inject.Scope

/**
 * Scope of AccessPolicyApplicationSubcomponent: the application's lifetime.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApplication
