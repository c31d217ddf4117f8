/*
 * Dagger factory that creates a FaceRegisterPresenter and fills its package-visible fields from
 * seven providers. The constructor only stores the providers, and nothing is resolved until get.
 */
package com.privovio.identification.ui.faceregister;

import android.content.Context;

import com.privovio.data.models.notification.FaceRegisterPayloads;
import com.privovio.identification.data.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds FaceRegisterPresenter with its view, then sets its fields from the providers.
 */
public final class FaceRegisterPresenterFactory implements Factory<FaceRegisterPresenter> {
  /**
   * The view is the only value the presenter takes through its constructor; the other six
   * providers feed fields.
   */
  private final Provider<FaceRegisterView> viewProvider;
  private final Provider<IdentificationRepository> repositoryProvider;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Boolean> fromProfileProvider;
  private final Provider<String> faceIdProvider;
  private final Provider<FaceRegisterPayloads> payloadsProvider;

  public FaceRegisterPresenterFactory(Provider<FaceRegisterView> viewProvider,
      Provider<IdentificationRepository> repositoryProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Context> contextProvider, Provider<Boolean> fromProfileProvider,
      Provider<String> faceIdProvider, Provider<FaceRegisterPayloads> payloadsProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
    this.fromProfileProvider = fromProfileProvider;
    this.faceIdProvider = faceIdProvider;
    this.payloadsProvider = payloadsProvider;
  }

  @Override
  public FaceRegisterPresenter get() {
    // Every get builds a new presenter and calls each provider once for it.
    FaceRegisterPresenter instance = new FaceRegisterPresenter(viewProvider.get());
    instance.repository = repositoryProvider.get();
    instance.okHttpClient = httpClientProvider.get();
    instance.context = contextProvider.get();
    // The Boolean is unboxed into a primitive field, so a provider returning null throws
    // NullPointerException here.
    instance.fromProfile = fromProfileProvider.get();
    // faceId and payloads may be null: the presenter tests faceId with TextUtils.isEmpty and
    // payloads against null before using them.
    instance.faceId = faceIdProvider.get();
    instance.payloads = payloadsProvider.get();
    return instance;
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these seven
   * providers.
   */
  public static FaceRegisterPresenterFactory create(Provider<FaceRegisterView> viewProvider,
      Provider<IdentificationRepository> repositoryProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Context> contextProvider, Provider<Boolean> fromProfileProvider,
      Provider<String> faceIdProvider, Provider<FaceRegisterPayloads> payloadsProvider) {
    return new FaceRegisterPresenterFactory(viewProvider, repositoryProvider, httpClientProvider,
        contextProvider, fromProfileProvider, faceIdProvider, payloadsProvider);
  }
}
