/*
 * Dagger factory that builds an NfcBatchReadPresenter around the batch view and then fills seven
 * of its fields. Construction and injection are two steps: createView receives only the
 * BatchReadView. get then writes repository, session id, device, toaster, context, error manager
 * and location preferences through ReadCardBatchViewSetters before returning. A new presenter is
 * built on every get call.
 */
package com.privovio.identification.ui.register.read.batch;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.device.Device;
import com.privovio.identification.data.IdentificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardBatchViewFactory implements Factory<NfcBatchReadPresenter> {
  /**
   * Supplies the BatchReadView passed to the presenter constructor.
   */
  private final Provider<BatchReadView> presenterProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  /**
   * Its String ends up in the presenter's sessionId through setTitle.
   */
  private final Provider<String> keyProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Its ErrorToaster is written into the presenter's toast field.
   */
  private final Provider<ErrorToaster> sessionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Its ErrorMessageManager is stored in the presenter's apiError field.
   */
  private final Provider<ErrorMessageManager> actionProvider;

  private final Provider<LocationPreferences> settingsProvider;

  public ReadCardBatchViewFactory(Provider<BatchReadView> presenterProvider,
      Provider<IdentificationRepository> repositoryProvider, Provider<String> keyProvider,
      Provider<Device> deviceProvider, Provider<ErrorToaster> sessionProvider,
      Provider<Context> contextProvider, Provider<ErrorMessageManager> actionProvider,
      Provider<LocationPreferences> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.keyProvider = keyProvider;
    this.deviceProvider = deviceProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.actionProvider = actionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NfcBatchReadPresenter get() {
    // The presenter must exist before any setter runs; each later line asks its provider for a
    // value once per get call.
    NfcBatchReadPresenter instance = createView(presenterProvider.get());
    ReadCardBatchViewSetters.setRepository(instance, repositoryProvider.get());
    ReadCardBatchViewSetters.setTitle(instance, keyProvider.get());
    ReadCardBatchViewSetters.setDevice(instance, deviceProvider.get());
    ReadCardBatchViewSetters.setSession(instance, sessionProvider.get());
    ReadCardBatchViewSetters.setContext(instance, contextProvider.get());
    ReadCardBatchViewSetters.setAction(instance, actionProvider.get());
    ReadCardBatchViewSetters.setSettings(instance, settingsProvider.get());
    return instance;
  }

  public static ReadCardBatchViewFactory create(Provider<BatchReadView> presenterProvider,
      Provider<IdentificationRepository> repositoryProvider, Provider<String> keyProvider,
      Provider<Device> deviceProvider, Provider<ErrorToaster> sessionProvider,
      Provider<Context> contextProvider, Provider<ErrorMessageManager> actionProvider,
      Provider<LocationPreferences> settingsProvider) {
    return new ReadCardBatchViewFactory(presenterProvider, repositoryProvider, keyProvider, deviceProvider, sessionProvider, contextProvider, actionProvider, settingsProvider);
  }

  /**
   * Static constructor step; the injected fields stay unset until the setters in get run.
   */
  public static NfcBatchReadPresenter createView(BatchReadView presenter) {
    return new NfcBatchReadPresenter(presenter);
  }
}
