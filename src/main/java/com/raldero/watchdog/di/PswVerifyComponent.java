/*
 * Declares the Dagger member injector for PswVerifyActivity, with a nested factory type that
 * creates it for a given activity.
 */
package com.raldero.watchdog.di;

import com.raldero.watchdog.ui.pswverify.PswVerifyActivity;

public interface PswVerifyComponent extends dagger.android.AndroidInjector<PswVerifyActivity> {

    interface PswVerifyBuilder extends dagger.android.AndroidInjector.Factory<PswVerifyActivity> {
    }
}
