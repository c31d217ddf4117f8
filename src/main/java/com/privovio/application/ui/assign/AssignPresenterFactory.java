package com.privovio.application.ui.assign;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.application.api.ApplicationRepository;
import com.privovio.data.models.idp.AssignParam;

/**
 * Builds the presenter from the view, then fills its remaining fields through
 * AssignPresenterInjector.
 */
public final class AssignPresenterFactory implements j.b.c<AssignUserPresenter> {
  private final n.a.a<AssignUserView> viewProvider;

  private final n.a.a<ApplicationRepository> dataStoreProvider;

  private final n.a.a<Gson> gsonProvider;

  private final n.a.a<Context> contextProvider;

  private final n.a.a<AssignParam> assignParamProvider;

  /**
   * This String provider is stored in the presenter's appId field by setKey.
   */
  private final n.a.a<String> keyProvider;

  public AssignPresenterFactory(n.a.a<AssignUserView> viewProvider,
      n.a.a<ApplicationRepository> dataStoreProvider, n.a.a<Gson> gsonProvider,
      n.a.a<Context> contextProvider, n.a.a<AssignParam> assignParamProvider,
      n.a.a<String> keyProvider) {
    this.viewProvider = viewProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.assignParamProvider = assignParamProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public AssignUserPresenter get() {
    // The constructor takes only the view, so every other dependency is assigned after
    // construction. The presenter must not use those fields inside its constructor, because they
    // are still unset at that point.
    AssignUserPresenter instance = createPresenter(viewProvider.get());
    // Each get call pulls a fresh value from every provider, so two presenters may not share
    // dependencies unless the providers themselves cache.
    AssignPresenterInjector.setDataStore(instance, dataStoreProvider.get());
    AssignPresenterInjector.setGson(instance, gsonProvider.get());
    AssignPresenterInjector.setContext(instance, contextProvider.get());
    AssignPresenterInjector.setAssignParam(instance, assignParamProvider.get());
    AssignPresenterInjector.setKey(instance, keyProvider.get());
    return instance;
  }

  public static AssignPresenterFactory create(n.a.a<AssignUserView> viewProvider,
      n.a.a<ApplicationRepository> dataStoreProvider, n.a.a<Gson> gsonProvider,
      n.a.a<Context> contextProvider, n.a.a<AssignParam> assignParamProvider,
      n.a.a<String> keyProvider) {
    return new AssignPresenterFactory(viewProvider, dataStoreProvider, gsonProvider, contextProvider, assignParamProvider, keyProvider);
  }

  /**
   * Static so the constructor step can be run by itself, without a factory instance.
   */
  public static AssignUserPresenter createPresenter(AssignUserView view) {
    return new AssignUserPresenter(view);
  }
}
