/*
 * Declares an AndroidInjector for TagEditActivity, with a nested Builder acting as its factory.
 */
package com.privovio.user.di;

import com.privovio.user.ui.tagedit.TagEditActivity;

import dagger.android.AndroidInjector;

public interface TagEditActivitySubcomponent extends AndroidInjector<TagEditActivity> {
    interface Builder extends AndroidInjector.Factory<TagEditActivity> {
    }
}
