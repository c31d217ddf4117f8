/*
 * Builds an AssignUserPresenter in two stages. It constructs the presenter with only its view,
 * then fills five more fields through AssignPresenterInjector, each from its own provider. Every
 * get() call asks each provider once and returns a new presenter, so nothing is shared between
 * calls unless a provider itself returns shared objects.
 */
package com.privovio.application.ui.assign;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.application.api.ApplicationRepository;
import com.privovio.data.models.idp.AssignParam;

public final class AssignPresenterFactory implements dagger.internal.Factory<AssignUserPresenter> {
  private final javax.inject.Provider<AssignUserView> viewProvider;

  private final javax.inject.Provider<ApplicationRepository> dataStoreProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AssignParam> assignParamProvider;

  private final javax.inject.Provider<String> keyProvider;

  public AssignPresenterFactory(javax.inject.Provider<AssignUserView> viewProvider,
      javax.inject.Provider<ApplicationRepository> dataStoreProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AssignParam> assignParamProvider,
      javax.inject.Provider<String> keyProvider) {
    this.viewProvider = viewProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.assignParamProvider = assignParamProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public AssignUserPresenter get() {
    // The constructor receives only the view. The repository, Gson, context, param and appId stay
    // unset until the injector calls below run, so the presenter must not be handed out before
    // they finish.
    AssignUserPresenter instance = createPresenter(viewProvider.get());
    // The five setters are independent of each other, so their order does not matter. All of them
    // must complete before the return.
    AssignPresenterInjector.setDataStore(instance, dataStoreProvider.get());
    AssignPresenterInjector.setGson(instance, gsonProvider.get());
    AssignPresenterInjector.setContext(instance, contextProvider.get());
    AssignPresenterInjector.setAssignParam(instance, assignParamProvider.get());
    // The String from keyProvider becomes the presenter's appId. AssignStringProvider supplies it
    // from getAppId.
    AssignPresenterInjector.setKey(instance, keyProvider.get());
    return instance;
  }

  public static AssignPresenterFactory create(javax.inject.Provider<AssignUserView> viewProvider,
      javax.inject.Provider<ApplicationRepository> dataStoreProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AssignParam> assignParamProvider,
      javax.inject.Provider<String> keyProvider) {
    return new AssignPresenterFactory(viewProvider, dataStoreProvider, gsonProvider, contextProvider, assignParamProvider, keyProvider);
  }

  /**
   * Creates a bare presenter with only its view. Callers using this directly must set the other
   * fields themselves.
   */
  public static AssignUserPresenter createPresenter(AssignUserView view) {
    return new AssignUserPresenter(view);
  }
}
