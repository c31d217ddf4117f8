/*
 * Hands Dagger a new controller on each get; its validator is assigned separately through
 * GarmeBexListControllerInjector.
 */
package com.privovio.garmebex.ui.list;

import dagger.internal.Factory;

public final class GarmeBexListControllerFactory implements Factory<GarmeBexListController> {
  @Override
  public GarmeBexListController get() {
    return newInstance();
  }

  public static GarmeBexListController newInstance() {
    return new GarmeBexListController();
  }
}
