/*
 * Dagger Android injector for FaceManageFragment; the nested Builder makes it, and inject fills
 * the fragment's annotated fields.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.facemanage.FaceFragment.FaceManageFragment;

import dagger.android.AndroidInjector;

public interface FaceFragmentSubcomponent extends AndroidInjector<FaceManageFragment> {
    interface Builder extends AndroidInjector.Factory<FaceManageFragment> {
    }
}
