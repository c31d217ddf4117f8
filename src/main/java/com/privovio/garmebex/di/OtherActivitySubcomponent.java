package com.privovio.garmebex.di;

import com.privovio.garmebex.create.CreateGarmeBexFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for CreateGarmeBexFragment; the name says activity, but the target is that fragment.
 */
public interface OtherActivitySubcomponent extends AndroidInjector<CreateGarmeBexFragment> {
  interface OtherActivitySubcomponentBuilder extends AndroidInjector.Factory<CreateGarmeBexFragment> {
  }
}
