/*
 * Dagger Android injector for OpenFaceImgActivity; its Builder creates it, and inject then fills
 * the activity's annotated fields.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.facemanage.FaceRecord.OpenFaceImgActivity;

import dagger.android.AndroidInjector;

public interface OpenFaceImgSubcomponent extends AndroidInjector<OpenFaceImgActivity> {

    interface Builder extends AndroidInjector.Factory<OpenFaceImgActivity> {

    }
}
