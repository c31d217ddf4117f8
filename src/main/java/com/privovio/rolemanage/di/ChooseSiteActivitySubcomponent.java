/*
 * Dagger-Android injector for ChooseSiteActivity, with a nested factory type that creates the
 * injector from an activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.choosesite.ChooseSiteActivity;

import dagger.android.AndroidInjector;

public interface ChooseSiteActivitySubcomponent extends AndroidInjector<ChooseSiteActivity> {
    interface ChooseSiteActivitySubcomponentBuilder  extends AndroidInjector.Factory<ChooseSiteActivity> {
    }
}
