/*
 * Dagger component that injects VisitorApplication and declares a nested factory-based Builder.
 */
package com.privovio.visitor.di

import com.privovio.visitor.VisitorApplication
import dagger.Component
import dagger.android.AndroidInjector

@Component
interface VisitorAppComponent : AndroidInjector<VisitorApplication> {
    abstract class Builder : AndroidInjector.Factory<VisitorApplication>
}
