/*
 * Declares a Dagger injector for IdentificationApplication, with an abstract Builder that serves
 * as its AndroidInjector factory.
 */
package com.privovio.identification.di

import com.privovio.identification.IdentificationApplication
import dagger.android.AndroidInjector

interface IdentificationAppSubcomponent : AndroidInjector<IdentificationApplication> {

    abstract class Builder : AndroidInjector.Factory<IdentificationApplication>
}
