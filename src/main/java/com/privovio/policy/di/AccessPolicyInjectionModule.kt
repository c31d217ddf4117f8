package com.privovio.policy.di

import dagger.Module

/**
 * Module of the application subcomponent; the application injector needs no bindings of its own.
 */
@Module
abstract class AccessPolicyInjectionModule
