/*
 * Returns a new FilterPresenter for the given view on each call.
 */
package com.ui.systemlog.ui.filter;

import dagger.internal.Factory;

public final class FilterPresenterFactory {
  public static FilterPresenter create(FilterView filterView) {
    return new FilterPresenter(filterView);
  }
}
