package com.privovio.user.di

import dagger.Module

/**
 * The MvRx view model creators of part user (UserComponent.getMvrxFactories()); DaggerUserComponent builds the map.
 */
@Module
abstract class ViewModelBuilder
