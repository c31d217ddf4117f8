/*
 * A Dagger module with no provides methods, so it contributes no bindings.
 */
package com.ui.android.di.module

import dagger.Module

@Module
class ApiModule
