package com.privovio.user.di

import javax.inject.Scope

/**
 * Scope of UserComponent: one instance of a scoped binding (UserApi, UserRepository...) per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope
