/*
 * Dagger factory for ChooseTypeController, which needs no dependencies, so get() builds a
 * brand-new instance on every call and this factory itself never shares one.
 */
package com.ui.location.ui.door.settings.choosetype;

import dagger.internal.Factory;

public final class ChooseTypeControllerFactory implements Factory<ChooseTypeController> {
  @Override
  public ChooseTypeController get() {
    return newController();
  }

  public static ChooseTypeController newController() {
    return new ChooseTypeController();
  }
}
