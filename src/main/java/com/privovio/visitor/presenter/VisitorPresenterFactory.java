package com.privovio.visitor.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces VisitorRepository and injects its repository field
 * after construction, so that field is unset inside the constructor.
 */
public final class VisitorPresenterFactory implements Factory<VisitorRepository> {
  private final Provider<VisitorApi> repositoryProvider;

  public VisitorPresenterFactory(Provider<VisitorApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisitorRepository get() {
    VisitorRepository instance = newInstance();
    VisitorPresenterInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static VisitorPresenterFactory create(Provider<VisitorApi> repositoryProvider) {
    return new VisitorPresenterFactory(repositoryProvider);
  }

  public static VisitorRepository newInstance() {
    return new VisitorRepository();
  }
}
