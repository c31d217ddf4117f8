/*
 * A Dagger Factory: each get() asks every provider once and returns a new presenter, so nothing is
 * cached here. The view goes to the constructor, and the other six values are written to fields
 * right after. That is why those presenter fields are lateinit or nullable, and why a presenter
 * from newInstance alone has none of them set. The three String providers differ only by their
 * position in the constructor, so swapping them in create would mix up email, token and user id.
 */
package com.privovio.login.ui.pass.reset;

import android.content.Context;

import com.privovio.login.api.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ResetPassPresenter from the view, then sets its six fields.
 */
public final class ResetPassPresenterFactory implements Factory<ResetPassPresenter> {
  private final Provider<ResetPassView> viewProvider;

  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResetPassActivity> activityProvider;

  private final Provider<String> emailProvider;

  private final Provider<String> tokenProvider;

  private final Provider<String> userIdProvider;

  public ResetPassPresenterFactory(Provider<ResetPassView> viewProvider,
      Provider<LoginRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<ResetPassActivity> activityProvider, Provider<String> emailProvider,
      Provider<String> tokenProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.emailProvider = emailProvider;
    this.tokenProvider = tokenProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ResetPassPresenter get() {
    // The constructor takes only the view, and every field write below must finish before the
    // presenter is returned.
    ResetPassPresenter instance = newInstance(viewProvider.get());
    instance.loginRepository = repositoryProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // These three can be null when the activity's intent lacks the matching extra.
    instance.email = emailProvider.get();
    instance.token = tokenProvider.get();
    instance.userId = userIdProvider.get();
    return instance;
  }

  public static ResetPassPresenterFactory create(Provider<ResetPassView> viewProvider,
      Provider<LoginRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<ResetPassActivity> activityProvider, Provider<String> emailProvider,
      Provider<String> tokenProvider, Provider<String> userIdProvider) {
    return new ResetPassPresenterFactory(viewProvider, repositoryProvider, contextProvider, activityProvider, emailProvider, tokenProvider, userIdProvider);
  }

  public static ResetPassPresenter newInstance(ResetPassView view) {
    return new ResetPassPresenter(view);
  }
}
