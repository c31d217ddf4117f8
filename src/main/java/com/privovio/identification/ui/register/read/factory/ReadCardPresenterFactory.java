/*
 * Dagger factory that builds an NfcTypeInPresenter around the single-read view and then injects
 * eight fields through ReadCardPresenterSetters. Construction takes only the NfcTypeInView.
 * Repository, worker id, device, toaster, context, error manager, location preferences and session
 * id are written afterwards, one provider call each, and a new presenter is built on every get
 * call.
 */
package com.privovio.identification.ui.register.read.factory;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.device.Device;
import com.privovio.identification.data.IdentificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardPresenterFactory implements Factory<NfcTypeInPresenter> {
  private final Provider<NfcTypeInView> hostProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  /**
   * Supplies the String stored as workerId through setLabel.
   */
  private final Provider<String> keyProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<ErrorToaster> sessionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ErrorMessageManager written into apiError.
   */
  private final Provider<ErrorMessageManager> actionProvider;

  private final Provider<LocationPreferences> settingsProvider;

  /**
   * Supplies the String stored as sessionId through setTitle; both String providers share a type,
   * so only their position in the constructor tells them apart.
   */
  private final Provider<String> titleProvider;

  public ReadCardPresenterFactory(Provider<NfcTypeInView> hostProvider,
      Provider<IdentificationRepository> repositoryProvider,
      Provider<String> keyProvider, Provider<Device> deviceProvider,
      Provider<ErrorToaster> sessionProvider, Provider<Context> contextProvider,
      Provider<ErrorMessageManager> actionProvider, Provider<LocationPreferences> settingsProvider,
      Provider<String> titleProvider) {
    this.hostProvider = hostProvider;
    this.repositoryProvider = repositoryProvider;
    this.keyProvider = keyProvider;
    this.deviceProvider = deviceProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.actionProvider = actionProvider;
    this.settingsProvider = settingsProvider;
    this.titleProvider = titleProvider;
  }

  @Override
  public NfcTypeInPresenter get() {
    // Every setter needs the constructed presenter, so creation comes first.
    NfcTypeInPresenter instance = createPresenter(hostProvider.get());
    ReadCardPresenterSetters.setRepository(instance, repositoryProvider.get());
    ReadCardPresenterSetters.setLabel(instance, keyProvider.get());
    ReadCardPresenterSetters.setDevice(instance, deviceProvider.get());
    ReadCardPresenterSetters.setSession(instance, sessionProvider.get());
    ReadCardPresenterSetters.setContext(instance, contextProvider.get());
    ReadCardPresenterSetters.setAction(instance, actionProvider.get());
    ReadCardPresenterSetters.setSettings(instance, settingsProvider.get());
    ReadCardPresenterSetters.setTitle(instance, titleProvider.get());
    return instance;
  }

  public static ReadCardPresenterFactory create(Provider<NfcTypeInView> hostProvider,
      Provider<IdentificationRepository> repositoryProvider,
      Provider<String> keyProvider, Provider<Device> deviceProvider,
      Provider<ErrorToaster> sessionProvider, Provider<Context> contextProvider,
      Provider<ErrorMessageManager> actionProvider, Provider<LocationPreferences> settingsProvider,
      Provider<String> titleProvider) {
    // Arguments keep declaration order; swapping keyProvider and titleProvider would still compile
    // and would put the session id into workerId and the worker id into sessionId.
    return new ReadCardPresenterFactory(hostProvider, repositoryProvider, keyProvider, deviceProvider, sessionProvider, contextProvider, actionProvider, settingsProvider, titleProvider);
  }

  /**
   * Static constructor step; the presenter's injected fields stay unset until the setters in get
   * run.
   */
  public static NfcTypeInPresenter createPresenter(NfcTypeInView host) {
    return new NfcTypeInPresenter(host);
  }
}
