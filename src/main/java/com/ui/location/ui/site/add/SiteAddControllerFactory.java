/*
 * Dagger factory whose get and newInstance each build a new, argument-free SiteAddController.
 */
package com.ui.location.ui.site.add;

import dagger.internal.Factory;

public final class SiteAddControllerFactory implements Factory<SiteAddController> {
  @Override
  public SiteAddController get() {
    return newInstance();
  }

  public static SiteAddController newInstance() {
    return new SiteAddController();
  }
}
