/*
 * Dagger-Android injector for ChooseAreaActivity, with a nested factory type that creates the
 * injector from an activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.choosearea.ChooseAreaActivity;

import dagger.android.AndroidInjector;

public interface ChooseAreaActivitySubcomponent extends AndroidInjector<ChooseAreaActivity> {

    interface ChooseAreaActivitySubcomponentBuilder extends AndroidInjector.Factory<ChooseAreaActivity> {

    }
}
