/*
 * Supplies a list of string ids taken from a ChooseDoorFragment by
 * FragmentArgumentsReader.readIds, looking the fragment up through its provider on each get call;
 * it follows the same pattern as ChooseDoorCountFactory.
 */
package com.ui.location.ui.choose.door;

import java.util.ArrayList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseDoorListFactory implements Factory<ArrayList<String>> {
  private final FragmentArgumentsReader reader;

  private final Provider<ChooseDoorFragment> fragmentProvider;

  public ChooseDoorListFactory(FragmentArgumentsReader reader,
      Provider<ChooseDoorFragment> fragmentProvider) {
    this.reader = reader;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ArrayList<String> get() {
    return proxyReadIds(reader, fragmentProvider.get());
  }

  public static ChooseDoorListFactory create(FragmentArgumentsReader reader,
      Provider<ChooseDoorFragment> fragmentProvider) {
    return new ChooseDoorListFactory(reader, fragmentProvider);
  }

  /**
   * The list readIds returns is passed on as it is: nothing here copies it or checks it for null.
   */
  public static ArrayList<String> proxyReadIds(FragmentArgumentsReader instance, ChooseDoorFragment fragment) {
    return instance.readIds(fragment);
  }
}
