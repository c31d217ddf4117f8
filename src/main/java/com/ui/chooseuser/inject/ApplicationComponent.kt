/*
 * Declares an injector for ChooseUserApplication and an abstract factory-style builder for it.
 */
package com.ui.chooseuser.inject

import com.ui.chooseuser.ChooseUserApplication
import dagger.android.AndroidInjector

interface ApplicationComponent:AndroidInjector<ChooseUserApplication>{
    abstract class Builder: AndroidInjector.Factory<ChooseUserApplication>
}
