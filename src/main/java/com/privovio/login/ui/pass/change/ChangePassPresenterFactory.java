package com.privovio.login.ui.pass.change;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.login.api.LoginRepository;

/**
 * Builds a ChangePassPresenter with the view passed to the constructor and three fields set
 * afterwards.
 */
public final class ChangePassPresenterFactory implements j.b.c<ChangePassPresenter> {
  private final n.a.a<ChangePassView> viewProvider;

  private final n.a.a<LoginRepository> repositoryProvider;

  private final n.a.a<SessionManager> networkProvider;

  private final n.a.a<Context> contextProvider;

  public ChangePassPresenterFactory(n.a.a<ChangePassView> viewProvider,
      n.a.a<LoginRepository> repositoryProvider, n.a.a<SessionManager> networkProvider,
      n.a.a<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
  }

  public static ChangePassPresenterFactory create(n.a.a<ChangePassView> viewProvider,
      n.a.a<LoginRepository> repositoryProvider, n.a.a<SessionManager> networkProvider,
      n.a.a<Context> contextProvider) {
    return new ChangePassPresenterFactory(viewProvider, repositoryProvider, networkProvider, contextProvider);
  }

  public static ChangePassPresenter newInstance(ChangePassView view) {
    return new ChangePassPresenter(view);
  }

  @Override
  public ChangePassPresenter get() {
    // The constructor gets only the view. The repository, session manager and context are assigned
    // afterwards, in that order, and remain unset until get() returns.
    ChangePassPresenter instance = newInstance(viewProvider.get());
    ChangePassPresenterMembers.setRepository(instance, repositoryProvider.get());
    ChangePassPresenterMembers.setNetworkService(instance, networkProvider.get());
    ChangePassPresenterMembers.setContext(instance, contextProvider.get());
    return instance;
  }
}
