/*
 * Injector for TakePictureFragment; Builder.create yields it per fragment, and inject then sets
 * the fragment's annotated members.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.faceregister.TakePictureFragment;

import dagger.android.AndroidInjector;

public interface TakePictureSubcomponent extends AndroidInjector<TakePictureFragment> {

    interface Builder extends AndroidInjector.Factory<TakePictureFragment> {

    }
}
