/*
 * Dagger Android injector for SavePictureFragment; the Builder creates it, and inject supplies the
 * fragment's annotated dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.faceregister.SavePictureFragment;

import dagger.android.AndroidInjector;

public interface SavePictureSubcomponent extends AndroidInjector<SavePictureFragment> {

    interface Builder extends AndroidInjector.Factory<SavePictureFragment> {

    }
}
