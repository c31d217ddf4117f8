/*
 * Declares an AndroidInjector for ApplicationApplication with an abstract factory Builder.
 */
package com.privovio.application.di

import com.privovio.application.ApplicationApplication
import dagger.android.AndroidInjector

interface ApplicationInjectorBuilder : AndroidInjector<ApplicationApplication> {
    abstract class Builder : AndroidInjector.Factory<ApplicationApplication>
}
