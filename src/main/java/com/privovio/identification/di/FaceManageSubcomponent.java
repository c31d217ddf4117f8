/*
 * Injector for FaceManageActivity; Builder.create returns it, and inject assigns the activity's
 * annotated dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.facemanage.FaceManageActivity;

import dagger.android.AndroidInjector;

public interface FaceManageSubcomponent extends AndroidInjector<FaceManageActivity> {
    interface Builder extends AndroidInjector.Factory<FaceManageActivity> {
    }
}
