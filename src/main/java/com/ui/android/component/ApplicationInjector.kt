/*
 * Dagger subcomponent whose factory creates members injectors for AppApplication.
 */
package com.ui.android.component

import com.ui.android.AppApplication
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ApplicationInjector : AndroidInjector<AppApplication> {

    @Subcomponent.Factory
    abstract class Builder : AndroidInjector.Factory<AppApplication>
}
