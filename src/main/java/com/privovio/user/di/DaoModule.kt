package com.privovio.user.di

import dagger.Module

/**
 * The Room DAOs part user reads; DaggerUserComponent takes them from the base component.
 */
@Module
abstract class DaoModule
