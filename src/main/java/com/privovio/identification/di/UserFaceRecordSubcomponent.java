/*
 * Dagger Android injector for UserFaceRecordActivity; its Builder creates one for an activity, and
 * inject then populates that activity's annotated fields.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceRecordActivity;

import dagger.android.AndroidInjector;

public interface UserFaceRecordSubcomponent extends AndroidInjector<UserFaceRecordActivity> {


    interface Builder extends AndroidInjector.Factory<UserFaceRecordActivity> {

    }
}
