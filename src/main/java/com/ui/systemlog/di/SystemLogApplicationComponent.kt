/*
 * Declares a Dagger Android injector for SystemLogApplication, with an abstract factory-based
 * Builder.
 */
package com.ui.systemlog.di

import com.ui.systemlog.SystemLogApplication
import dagger.android.AndroidInjector

interface SystemLogApplicationComponent : AndroidInjector<SystemLogApplication> {
    abstract class Builder : AndroidInjector.Factory<SystemLogApplication>
}
