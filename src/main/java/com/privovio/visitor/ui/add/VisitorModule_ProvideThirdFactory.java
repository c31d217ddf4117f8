/*
 * Dagger factory for VisitorAddView. On each get it takes the host VisitorAddFragment from its
 * provider, passes it to the module's provideVisitorAddView, and returns that same host after a
 * not-null check. The host must implement VisitorAddView, or the cast throws ClassCastException. A
 * null host reaches the module call first and then fails the not-null check.
 */
package com.privovio.visitor.ui.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VisitorModule_ProvideThirdFactory implements Factory<VisitorAddView> {

      private final VisitorAddModule module;

      private final Provider<VisitorAddFragment> hostProvider;

      public VisitorModule_ProvideThirdFactory(VisitorAddModule module,
                Provider<VisitorAddFragment> hostProvider) {
            this.module = module;
            this.hostProvider = hostProvider;
      }

      public static VisitorModule_ProvideThirdFactory create(VisitorAddModule module,
                Provider<VisitorAddFragment> hostProvider) {
            return new VisitorModule_ProvideThirdFactory(module, hostProvider);
      }

      public static VisitorAddView provide(VisitorAddModule module, VisitorAddFragment host) {
            module.provideVisitorAddView(host);
            return (VisitorAddView) Preconditions.checkNotNull(host,
                      "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public VisitorAddView get() {
            return provide(module, hostProvider.get());
      }
}
