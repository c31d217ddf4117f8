/*
 * Supplies an Integer read from a ChooseDoorFragment through FragmentArgumentsReader.readType,
 * taking the fragment from its provider on each get call; ChooseDoorListFactory reads the id list
 * from the same kind of fragment.
 */
package com.ui.location.ui.choose.door;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseDoorCountFactory implements Factory<Integer> {
  private final FragmentArgumentsReader reader;

  private final Provider<ChooseDoorFragment> fragmentProvider;

  public ChooseDoorCountFactory(FragmentArgumentsReader reader,
      Provider<ChooseDoorFragment> fragmentProvider) {
    this.reader = reader;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return proxyReadType(reader, fragmentProvider.get());
  }

  public static ChooseDoorCountFactory create(FragmentArgumentsReader reader,
      Provider<ChooseDoorFragment> fragmentProvider) {
    return new ChooseDoorCountFactory(reader, fragmentProvider);
  }

  /**
   * readType yields a primitive int, which get boxes into the Integer that the Factory interface
   * requires, so get never returns null.
   */
  public static int proxyReadType(FragmentArgumentsReader instance, ChooseDoorFragment fragment) {
    return instance.readType(fragment);
  }
}
