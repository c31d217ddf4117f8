/*
 * A Dagger Factory that builds ScanQRPresenter. It constructs the presenter with the ScanQRView
 * from its provider. It then sets userApi, context and dataManager through
 * ScanQRPresenter_MembersInjector. Each get call builds a new presenter and asks each provider
 * again.
 */
package com.ui.android.ui.qr;

import android.content.Context;

import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.helpers.ErrorToaster;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanQRPresenter_Factory implements Factory<ScanQRPresenter> {
  private final Provider<ScanQRView> viewProvider;

  private final Provider<AccountRemoteSource> userApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> dataManagerProvider;

  public ScanQRPresenter_Factory(Provider<ScanQRView> viewProvider,
      Provider<AccountRemoteSource> userApiProvider, Provider<Context> contextProvider,
      Provider<ErrorToaster> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.userApiProvider = userApiProvider;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanQRPresenter get() {
    // The constructor takes only the view, so the fields are filled afterwards. The presenter must
    // not be used before get returns.
    ScanQRPresenter instance = newInstance(viewProvider.get());
    ScanQRPresenter_MembersInjector.injectUserApi(instance, userApiProvider.get());
    ScanQRPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ScanQRPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ScanQRPresenter_Factory create(Provider<ScanQRView> viewProvider,
      Provider<AccountRemoteSource> userApiProvider, Provider<Context> contextProvider,
      Provider<ErrorToaster> dataManagerProvider) {
    return new ScanQRPresenter_Factory(viewProvider, userApiProvider, contextProvider, dataManagerProvider);
  }

  /**
   * Only the constructor runs here, so the injected fields are left null.
   */
  public static ScanQRPresenter newInstance(ScanQRView view) {
    return new ScanQRPresenter(view);
  }
}
