/*
 * Assigns the SystemLogFilterManager directly to the presenter's manager field after construction.
 */
package com.ui.systemlog.ui.filter;

public final class FilterPresenterInjector {
  public static void injectListener(FilterPresenter filterPresenter, SystemLogFilterManager systemLogFilterManager) {
    filterPresenter.manager = systemLogFilterManager;
  }
}
