/*
 * Declares a Dagger Android injector for ChooseNfcActivity, with a nested Builder factory that
 * creates it.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.credential.nfc.ChooseNfcActivity;

import dagger.android.AndroidInjector;

public interface ChooseNfcActivitySubcomponent extends AndroidInjector<ChooseNfcActivity> {

    interface Builder extends AndroidInjector.Factory<ChooseNfcActivity> {}
}
