/*
 * Supplies CredentialNameUtil instances for injection: get() passes the Context from its provider
 * to newInstance, which calls the constructor, so each get() yields a new object and nothing is
 * cached. create wraps a provider, while newInstance can be called directly with a Context.
 */
package com.privovio.visitor.data.local;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VisitorLocalDataSourceFactory implements Factory<CredentialNameUtil> {
  private final Provider<Context> contextProvider;

  public VisitorLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialNameUtil get() {
    return newInstance(contextProvider.get());
  }

  public static VisitorLocalDataSourceFactory create(Provider<Context> contextProvider) {
    return new VisitorLocalDataSourceFactory(contextProvider);
  }

  public static CredentialNameUtil newInstance(Context context) {
    return new CredentialNameUtil(context);
  }
}
