package com.privovio.user.di

import dagger.Module

/**
 * The per-screen injectors of part user. DaggerUserComponent (written by hand, no Dagger processor
 * runs) holds the map from each injected class to its injector.
 */
@Module
abstract class UserInjectionModule
