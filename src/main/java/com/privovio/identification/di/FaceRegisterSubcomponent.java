/*
 * Dagger Android injector for FaceRegisterActivity; the nested Builder produces it, and inject
 * fills that activity's injected fields.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.faceregister.FaceRegisterActivity;

import dagger.android.AndroidInjector;

public interface FaceRegisterSubcomponent extends AndroidInjector<FaceRegisterActivity> {

    interface Builder extends AndroidInjector.Factory<FaceRegisterActivity> {

    }
}
