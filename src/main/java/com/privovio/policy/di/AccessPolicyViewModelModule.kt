package com.privovio.policy.di

import dagger.Module

/**
 * Module of AccessPolicyComponent that holds the view model factories; the generated component
 * (DaggerAccessPolicyComponent) builds them itself.
 */
@Module(includes = [AccessPolicyApiProvider::class])
abstract class AccessPolicyViewModelModule
