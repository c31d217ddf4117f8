/*
 * Assigns a repository's arMapApi field from outside, so the factory can fill it after
 * construction.
 */
package com.ui.bridgeimpl.armap;

public final class PresenterInjector {
  public static void injectView(ArMapRemoteRepository instance, ArMapApi view) {
    instance.arMapApi = view;
  }
}
