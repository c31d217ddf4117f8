/*
 * Supplies CeoInsightController instances through dagger's Factory interface. Each get() call
 * reads a Context from the provider and passes it to the static create method, so every call
 * returns a new controller.
 */
package com.ui.android.ui.dashboard.ceo;

import android.content.Context;

public final class CeoInsightControllerFactory implements dagger.internal.Factory<CeoInsightController> {

  public static CeoInsightController create(Context context) {
    return new CeoInsightController(context);
  }


  private final javax.inject.Provider<Context> contextProvider;

  public CeoInsightControllerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CeoInsightController get() {
    return create(contextProvider.get());
  }
}
