/*
 * Creates BuildingChooser through its no-argument constructor only;
 * BuildingChooser_MembersInjector sets its fields separately.
 */
package com.ui.location.ui.site;

import dagger.internal.Factory;

public final class BuildingChooser_Factory implements Factory<BuildingChooser> {
  @Override
  public BuildingChooser get() {
    return newInstance();
  }

  public static BuildingChooser newInstance() {
    return new BuildingChooser();
  }
}
