/*
 * Assigns the controller field that onViewCreated dereferences, so it must run first.
 */
package com.privovio.garmebex.ui.list;

public final class GarmeBexListFragmentInjector {
  public static void setController(GarmeBexListFragment instance,
      GarmeBexListController value) {
    instance.controller = value;
  }
}
