/*
 * Dagger Android injector for FaceIdViewActivity; its Builder creates it, and inject populates the
 * activity's annotated members.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.facemanage.FaceIdViewActivity;

import dagger.android.AndroidInjector;

public interface FaceIdViewSubcomponent extends AndroidInjector<FaceIdViewActivity> {

    interface Builder extends AndroidInjector.Factory<FaceIdViewActivity> {
    }
}
