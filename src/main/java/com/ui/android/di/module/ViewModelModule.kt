/*
 * An empty Dagger module that adds no bindings to any component including it.
 */
package com.ui.android.di.module

import dagger.Module

@Module
class ViewModelModule
