/*
 * Dagger factory whose get and newInstance each return a fresh SiteEditController.
 */
package com.ui.location.ui.site.edit;

import dagger.internal.Factory;

public final class SiteEditControllerFactory implements Factory<SiteEditController> {
  @Override
  public SiteEditController get() {
    return newInstance();
  }

  public static SiteEditController newInstance() {
    return new SiteEditController();
  }
}
