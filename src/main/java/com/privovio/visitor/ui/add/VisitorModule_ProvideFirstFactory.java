/*
 * Dagger factory that supplies an AccessApi by asking its VisitorAddModule for getAccessService on
 * every get. The static provide passes the result through Preconditions.checkNotNull, so a null
 * from the module throws with the given message instead of reaching the caller. create and the
 * constructor only store the module.
 */
package com.privovio.visitor.ui.add;

import app.access.service.AccessApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitorModule_ProvideFirstFactory implements Factory<AccessApi> {

      private final VisitorAddModule module;

      public VisitorModule_ProvideFirstFactory(VisitorAddModule module) {
            this.module = module;
      }

      public static VisitorModule_ProvideFirstFactory create(VisitorAddModule module) {
            return new VisitorModule_ProvideFirstFactory(module);
      }

      public static AccessApi provide(VisitorAddModule module) {
            return Preconditions.checkNotNull(module.getAccessService(),
                      "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public AccessApi get() {
            return provide(module);
      }
}
