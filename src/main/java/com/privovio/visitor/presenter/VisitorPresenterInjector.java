/*
 * Sets VisitorRepository's api field directly from the same package, after construction.
 */
package com.privovio.visitor.presenter;

public final class VisitorPresenterInjector {

  public static void injectRepository(VisitorRepository instance,
      VisitorApi repository) {
    instance.api = repository;
  }
}
