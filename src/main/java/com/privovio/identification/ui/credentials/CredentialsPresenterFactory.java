/*
 * Creates CredentialsViewModel instances: the caller supplies the CredentialsState, and the
 * context, repository and session manager come from providers.
 */
package com.privovio.identification.ui.credentials;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.identification.data.IdentificationRepository;

import javax.inject.Provider;

public final class CredentialsPresenterFactory implements CredentialsViewModel.Factory {
  private final Provider<Context> contextProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  private final Provider<SessionManager> sessionProvider;

  public CredentialsPresenterFactory(Provider<Context> contextProvider,
      Provider<IdentificationRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CredentialsViewModel create(CredentialsState modelContext) {
    // Every create() builds a new view model and asks each provider again; the argument order must
    // match CredentialsViewModel's constructor.
    return new CredentialsViewModel(modelContext, contextProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }
}
