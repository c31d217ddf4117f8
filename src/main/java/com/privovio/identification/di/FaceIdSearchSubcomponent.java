/*
 * Injector for FaceIdSearchActivity; Builder.create returns one for an activity instance, and
 * inject then sets its dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.facemanage.FaceIdSearchActivity;

import dagger.android.AndroidInjector;

public interface FaceIdSearchSubcomponent extends AndroidInjector<FaceIdSearchActivity> {

    interface Builder extends AndroidInjector.Factory<FaceIdSearchActivity> {
    }
}
