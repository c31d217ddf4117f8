/*
 * Dagger factory whose get and newInstance each build a new SiteDetailController with no
 * arguments.
 */
package com.ui.location.ui.site.detail;

import dagger.internal.Factory;

public final class SiteDetailControllerFactory implements Factory<SiteDetailController> {
  @Override
  public SiteDetailController get() {
    return newInstance();
  }

  public static SiteDetailController newInstance() {
    return new SiteDetailController();
  }
}
