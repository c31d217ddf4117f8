/*
 * Builds the identification module's object graph from an AppComponent and injects screens with
 * it. Builder.build creates the component, and the constructor's initialize wires all Provider
 * fields. Shared objects (repository, door-access API, identification prefs, URPC client) are
 * built lazily on first get() and then reused for the component's lifetime. inject installs a
 * DispatchingAndroidInjector keyed by exact class, so each listed Activity, Fragment or the
 * Application gets a new subcomponent per injection. Each subcomponent reads its values from the
 * screen through a small module object, caches them for that one screen, and writes presenters,
 * flags and strings into it. Values read straight from AppComponent are fetched on every access
 * and fail with NullPointerException when null.
 */
package com.privovio.identification.di;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.basebusiness.ui.base.FragmentUtils;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.basebusiness.urpc.RequestProviderFactory;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.nfc.NfcManageResult;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.data.models.notification.FaceRegisterPayloads;
import com.privovio.identification.IdentificationApplication;
import com.privovio.identification.data.IdentificationRepository;
import com.privovio.identification.data.DoorAccessApi;
import com.privovio.identification.data.PresenterFactory;
import com.privovio.identification.prefs.IdentificationPrefs;
import com.privovio.identification.prefs.ContextFactory;
import com.privovio.identification.credentials.di.CardTransferFragment;
import com.privovio.identification.credentials.di.CardTransferArgs;
import com.privovio.identification.credentials.di.NfcTransferResultFactory;
import com.privovio.identification.credentials.di.StringFactory;
import com.privovio.identification.credentials.di.ValidatedItemFactory;
import com.privovio.identification.credentials.di.CardTransferPresenterFactory;
import com.privovio.identification.ui.credentials.ControllerContextInjector;
import com.privovio.identification.ui.credentials.CredentialsActivity;
import com.privovio.identification.ui.credentials.CredentialsActivityInjector;
import com.privovio.identification.ui.credentials.CredentialsController;
import com.privovio.identification.ui.credentials.CredentialsControllerFactory;
import com.privovio.identification.ui.credentials.CredentialsPresenterFactory;
import com.privovio.identification.ui.facemanage.FaceFragment.FaceManageFragment;
import com.privovio.identification.ui.facemanage.FaceFragment.FaceManageFragmentViewModelFactory;
import com.privovio.identification.ui.facemanage.FaceIdSearchActivity;
import com.privovio.identification.ui.facemanage.FaceIdViewActivity;
import com.privovio.identification.ui.facemanage.FaceManageActivity;
import com.privovio.identification.ui.facemanage.FaceManageViewModel;
import com.privovio.identification.ui.facemanage.FaceManageViewModelFactory;
import com.privovio.identification.ui.facemanage.FaceRecord.OpenFaceImgActivity;
import com.privovio.identification.ui.facemanage.FaceRecord.OpenFaceImgActivityInjector;
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceController;
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceRecordActivity;
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceRecordActivityInjector;
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceRecordViewModelFactory;
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceViewModel;
import com.privovio.identification.ui.faceregister.FaceRegisterActivity;
import com.privovio.identification.ui.faceregister.FaceRegisterActivityInjector;
import com.privovio.identification.ui.faceregister.FaceRegisterIntentReader;
import com.privovio.identification.ui.faceregister.FaceIdProvider;
import com.privovio.identification.ui.faceregister.FromProfileProvider;
import com.privovio.identification.ui.faceregister.FaceRegisterViewProvider;
import com.privovio.identification.ui.faceregister.FaceRegisterPresenter;
import com.privovio.identification.ui.faceregister.FaceRegisterPresenterFactory;
import com.privovio.identification.ui.faceregister.FaceRegisterView;
import com.privovio.identification.ui.faceregister.SavePictureFragment;
import com.privovio.identification.ui.faceregister.TakePictureFragment;
import com.privovio.identification.ui.nfc.AddCardByHistoryActivity;
import com.privovio.identification.ui.nfc.AddNfcSuccessActivity;
import com.privovio.identification.ui.nfc.NfcActivity;
import com.privovio.identification.ui.nfc.NfcActivityModule;
import com.privovio.identification.ui.nfc.NfcFirstStringProvider;
import com.privovio.identification.ui.nfc.NfcSecondStringProvider;
import com.privovio.identification.ui.nfc.NfcThirdStringProvider;
import com.privovio.identification.ui.nfc.NfcPresenter;
import com.privovio.identification.ui.nfc.NfcPresenterFactory;
import com.privovio.identification.ui.nfc.NfcView;
import com.privovio.identification.ui.nfcmanager.NfcManageActivity;
import com.privovio.identification.ui.nfcmanager.NfcManageArgumentsModule;
import com.privovio.identification.ui.nfcmanager.NfcManageModule_ProvideIntFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageCardChooseFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageHistoryFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageModule_ProvideFirstStringFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageModule_ProvideSecondStringFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageModule_ProvideObjectFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageByUserFragment;
import com.privovio.identification.ui.nfcmanager.NfcManageByUserModule;
import com.privovio.identification.ui.nfcmanager.NfcManageByUserModule_ProvideViewFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageFragment;
import com.privovio.identification.ui.nfcmanager.NfcManageFragmentInjector;
import com.privovio.identification.ui.nfcmanager.NfcManagePresenter;
import com.privovio.identification.ui.nfcmanager.NfcManagePresenter_Factory;
import com.privovio.identification.ui.nfcmanager.NfcManageByUserPresenter;
import com.privovio.identification.ui.nfcmanager.NfcManageByUserPresenterFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageView;
import com.privovio.identification.ui.nfcmanager.NfcSearchActivity;
import com.privovio.identification.ui.nfcmanager.NfcSearchIntentReader;
import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailActivity;
import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailActivityInjector;
import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailFragment;
import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailMembersInjector;
import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailPresenterBuilder;
import com.privovio.identification.ui.nfcmanager.carddetail.RouterServiceProvider;
import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailModule_ProvideResolverFactory;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardListModule;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardListModuleDataTypeFactory;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardListModuleViewFactory;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardListPresenter;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardListPresenterFactory;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardPresenter;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardPresenterFactory;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardSubFragmentInjector;
import com.privovio.identification.ui.nfcmanager.cards.NfcCardListView;
import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardFragment;
import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardModule;
import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardModuleProvideViewFactory;
import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardSubByCardSubFragment;
import com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardActivity;
import com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardActivityModule;
import com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardView;
import com.privovio.identification.ui.nfcmanager.choose.NfcChooseUserActivity;
import com.privovio.identification.ui.nfcmanager.choose.NfcChooseUserArgs;
import com.privovio.identification.ui.nfcmanager.result.NfcManageResultModule;
import com.privovio.identification.ui.nfcmanager.result.NfcResultDialogFragment;
import com.privovio.identification.ui.register.device.DeviceArgsReader;
import com.privovio.identification.ui.register.device.DeviceModuleSdkFactory;
import com.privovio.identification.ui.register.device.DeviceModuleBooleanFactoryA;
import com.privovio.identification.ui.register.device.DeviceModuleBooleanFactoryB;
import com.privovio.identification.ui.register.device.DeviceModuleBooleanFactoryC;
import com.privovio.identification.ui.register.device.DeviceModuleStringFactoryB;
import com.privovio.identification.ui.register.device.DeviceModuleStringFactoryC;
import com.privovio.identification.ui.register.device.DeviceModuleStringFactoryA;
import com.privovio.identification.ui.register.device.DeviceModuleStringFactoryE;
import com.privovio.identification.ui.register.device.DeviceModuleStringFactoryD;
import com.privovio.identification.ui.register.device.DeviceModuleRepositoryFactory;
import com.privovio.identification.ui.register.device.DeviceFieldInjector;
import com.privovio.identification.ui.register.device.SelectDevicesController;
import com.privovio.identification.ui.register.device.SelectDevicesControllerFactory;
import com.privovio.identification.ui.register.device.SelectDevicesControllerInjector;
import com.privovio.identification.ui.register.device.SelectDevicesFragment;
import com.privovio.identification.ui.register.device.DevicePresenter;
import com.privovio.identification.ui.register.device.DeviceControllerFactory;
import com.privovio.identification.ui.register.device.DeviceView;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchController;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchControllerProvider;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchFragment;
import com.privovio.identification.ui.register.read.batch.NfcBatchReadPresenter;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchViewFactory;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchProvider;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchDeviceFactory;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchSourceFactory;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchTextFactory;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchPresenterFactory;
import com.privovio.identification.ui.register.read.batch.ReadCardBatchSetters;
import com.privovio.identification.ui.register.read.batch.BatchReadView;
import com.privovio.identification.ui.register.read.factory.NfcCardReadSingleFragment;
import com.privovio.identification.ui.register.read.factory.ReadCardPresenterFactory;
import com.privovio.identification.ui.register.read.factory.ReadArguments;
import com.privovio.identification.ui.register.read.factory.ReadCardDeviceFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardHintFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardLabelFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardSourceFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardAvailableFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardFlagFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardEnabledFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardTextFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardSubtitleFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardTitleFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardHostFactory;
import com.privovio.identification.ui.register.read.factory.ReadCardSetters;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;
import app.core.common.config.ConfigStore;
import app.user.chooser.UserChooserDialogProvider;
import app.access.service.AccessApi;
import app.data.dao.DeviceDao;

/**
 * Root of the identification module's object graph. It keeps one subcomponent-builder provider per
 * injectable Activity, Fragment and the Application, plus module-wide bindings. Shared objects
 * come from AppComponent and are re-read on each use unless wrapped in DoubleCheck.
 */
public final class DaggerIdentificationComponent implements IdentificationComponent {
  /**
   * Each of these 29 fields returns a brand-new subcomponent builder on every get(), so nothing is
   * shared between two injections of the same screen class; createInjectorMap pairs each field
   * with the Android class it serves.
   */
  private Provider<BatchReadSubcomponent.Builder> batchReadBuilder;

  /**
   * Serves NfcCardReadSingleFragment through ReadCardSubcomponentBuilder.
   */
  private Provider<ReadRegisterSubcomponent.Builder> readRegisterBuilder;

  /**
   * Serves CardTransferFragment through RecordSubcomponentBuilder.
   */
  private Provider<RecordSubcomponent.Builder> recordBuilder;

  /**
   * Serves FaceManageFragment; the resulting subcomponent sets no members.
   */
  private Provider<FaceFragmentSubcomponent.Builder> faceFragmentBuilder;

  private Provider<FaceRegisterSubcomponent.Builder> faceRegisterBuilder;

  private Provider<NfcSubcomponent.Builder> nfcBuilder;

  /**
   * Serves NfcManageActivity, while nfcManageFragmentBuilder below serves NfcManageFragment; the
   * two are separate entries with separate builder classes.
   */
  private Provider<NfcManageSubcomponent.Builder> nfcManageBuilder;

  private Provider<NfcSearchSubcomponent.Builder> nfcSearchBuilder;

  private Provider<FaceIdSearchSubcomponent.Builder> faceIdSearchBuilder;

  private Provider<FaceIdViewSubcomponent.Builder> faceIdViewBuilder;

  private Provider<NfcCardSubcomponent.Builder> nfcCardBuilder;

  private Provider<AddNfcSuccessSubcomponent.Builder> addNfcSuccessBuilder;

  private Provider<AddCardByHistorySubcomponent.Builder> addCardByHistoryBuilder;

  private Provider<NfcChooseUserSubcomponent.Builder> nfcChooseUserBuilder;

  private Provider<CredentialsSubcomponent.Builder> credentialsBuilder;

  private Provider<NfcCardDetailSubcomponent.Builder> nfcCardDetailBuilder;

  private Provider<FaceManageSubcomponent.Builder> faceManageBuilder;

  private Provider<UserFaceRecordSubcomponent.Builder> userFaceRecordBuilder;

  private Provider<OpenFaceImgSubcomponent.Builder> openFaceImgBuilder;

  /**
   * Serves IdentificationApplication itself, through ApplicationSubcomponentBuilder.
   */
  private Provider<IdentificationAppSubcomponent.Builder> applicationBuilder;

  private Provider<TakePictureSubcomponent.Builder> takePictureBuilder;

  private Provider<SavePictureSubcomponent.Builder> savePictureBuilder;

  /**
   * Serves NfcManageFragment, through the builder class named NfcManageSubcomponentBuilder.
   */
  private Provider<NfcManageFragmentSubcomponent.Builder> nfcManageFragmentBuilder;

  private Provider<NfcManageByUserSubcomponent.Builder> nfcManageByUserBuilder;

  private Provider<NfcManageByCardSubcomponent.Builder> nfcManageByCardBuilder;

  /**
   * Serves NfcManageByCardSubByCardSubFragment.
   */
  private Provider<NfcManageByCardSubFragmentSubcomponent.Builder> nfcManageByCardSubFragmentBuilder;

  /**
   * Serves NfcResultDialogFragment, through NfcManageResultSubcomponentBuilder.
   */
  private Provider<NfcSubfragmentSubcomponent.Builder> nfcSubfragmentBuilder;

  private Provider<NfcCardDetailFragmentSubcomponent.Builder> nfcCardDetailFragmentBuilder;

  /**
   * Serves SelectDevicesFragment, through SelectDevicesSubcomponentBuilder.
   */
  private Provider<RegisterDeviceSubcomponent.Builder> registerDeviceBuilder;

  /**
   * Adapters over AppComponent, except the DoubleCheck-cached API, repository, prefs and URPC
   * client, which live once per component.
   */
  private Provider<DeviceDao> localDataSourceProvider;

  /**
   * Reads basicComponent.retrofitManager() on each get(); both the DoorAccessApi and the URPC
   * client are built from what it returns.
   */
  private Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * Built by ProvideModuleFactory from IdentificationApiModule and the RetrofitManager on first
   * get(); later gets return that same DoorAccessApi.
   */
  private Provider<DoorAccessApi> identificationApiProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Yields the one IdentificationRepository for this component, built by PresenterFactory from
   * DeviceDao, DoorAccessApi and AppPreferences; getIdentificationRepository and many presenters
   * and fragments below share it.
   */
  private Provider<IdentificationRepository> deviceInfoProviderProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Cached IdentificationPrefs made by ContextFactory from the application Context;
   * SelectDevicesFragment and NfcManageFragment receive this same instance.
   */
  private Provider<IdentificationPrefs> identificationPreferencesProvider2;

  private Provider<LocationPreferences> provideLocationPreferencesProvider;

  private Provider<ErrorToaster> provideToasterProvider;

  /**
   * Its only consumer is the face-register presenter.
   */
  private Provider<okhttp3.OkHttpClient> provideHttpClientProvider;

  /**
   * Filled by ProvideAuthManagerProvider, which reads basicComponent.errorMessageManager().
   */
  private Provider<ErrorMessageManager> errorMessageManagerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Filled by NetworkManagerProvider, which reads basicComponent.getNetworkManager() and returns
   * it typed as ConfigStore.
   */
  private Provider<ConfigStore> configStoreProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Cached UrpcClient from RequestProviderFactory. Its four inputs (RetrofitManager, Gson,
   * ErrorMessageManager, SessionManager) must already be assigned when initialize reaches it. Only
   * the select-devices presenter takes it.
   */
  private Provider<UrpcClient> provideUrpcClientProvider2;

  /**
   * Kept as a field because several subcomponents call its accessors directly at inject time,
   * bypassing the Provider adapters; those values are therefore read fresh on each injection.
   */
  private final AppComponent basicComponent;

  /**
   * The only way to obtain a component, since the constructor is private; callers must go through
   * Builder.baseComponent and then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new factory on each call. It is handed Providers rather than values, so the Context,
   * repository and SessionManager are fetched only when the factory asks for them. Called once per
   * CredentialsActivity injection.
   */
  private CredentialsPresenterFactory createCredentialsController() {
    return new CredentialsPresenterFactory(provideContextProvider, deviceInfoProviderProvider, sessionManagerProvider);
  }

  /**
   * Builds a fresh injector on each call from a freshly built class map and an empty string-keyed
   * map, so lookups match only the exact runtime classes listed in createInjectorMap. Subclasses
   * and unlisted classes find no factory.
   */
  private DispatchingAndroidInjector<Object> createDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
  }

  /**
   * New factory per call, holding only the repository Provider; getViewModelFactories uses it for
   * facemanage's FaceManageViewModel.
   */
  private FaceManageViewModelFactory createFaceManageController() {
    return new FaceManageViewModelFactory(deviceInfoProviderProvider);
  }

  /**
   * New factory per call, with LocationPreferences and the repository; getViewModelFactories uses
   * it for the FaceFragment package's FaceManageViewModel.
   */
  private FaceManageFragmentViewModelFactory createFaceFragmentController() {
    return new FaceManageFragmentViewModelFactory(provideLocationPreferencesProvider, deviceInfoProviderProvider);
  }

  // Maps every injectable Android class to the factory of its subcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
    // The size hint 29 equals the number of put calls below. A new screen needs both a put here
    // and a builder field assigned in initialize.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(29);
    // The values are the builder Provider fields themselves, read when this map is built. This
    // method must only run after initialize has assigned them, which holds because it is reached
    // only through inject on a fully constructed component.
    mapBuilder.put(FaceRegisterActivity.class, faceRegisterBuilder);
    mapBuilder.put(NfcActivity.class, nfcBuilder);
    mapBuilder.put(NfcManageActivity.class, nfcManageBuilder);
    mapBuilder.put(NfcSearchActivity.class, nfcSearchBuilder);
    mapBuilder.put(FaceIdSearchActivity.class, faceIdSearchBuilder);
    mapBuilder.put(FaceIdViewActivity.class, faceIdViewBuilder);
    mapBuilder.put(NfcCardActivity.class, nfcCardBuilder);
    mapBuilder.put(AddNfcSuccessActivity.class, addNfcSuccessBuilder);
    mapBuilder.put(AddCardByHistoryActivity.class, addCardByHistoryBuilder);
    mapBuilder.put(NfcChooseUserActivity.class, nfcChooseUserBuilder);
    mapBuilder.put(CredentialsActivity.class, credentialsBuilder);
    mapBuilder.put(NfcCardDetailActivity.class, nfcCardDetailBuilder);
    mapBuilder.put(FaceManageActivity.class, faceManageBuilder);
    mapBuilder.put(UserFaceRecordActivity.class, userFaceRecordBuilder);
    mapBuilder.put(OpenFaceImgActivity.class, openFaceImgBuilder);
    // With the Application registered, an injection request for IdentificationApplication finds a
    // factory, and ApplicationSubcomponentImpl then sets nothing.
    mapBuilder.put(IdentificationApplication.class, applicationBuilder);
    mapBuilder.put(TakePictureFragment.class, takePictureBuilder);
    mapBuilder.put(SavePictureFragment.class, savePictureBuilder);
    mapBuilder.put(NfcManageFragment.class, nfcManageFragmentBuilder);
    mapBuilder.put(NfcManageByUserFragment.class, nfcManageByUserBuilder);
    mapBuilder.put(NfcManageByCardFragment.class, nfcManageByCardBuilder);
    mapBuilder.put(NfcManageByCardSubByCardSubFragment.class, nfcManageByCardSubFragmentBuilder);
    // The key class and the builder names differ here: the result-dialog fragment goes to
    // nfcSubfragmentBuilder.
    mapBuilder.put(NfcResultDialogFragment.class, nfcSubfragmentBuilder);
    mapBuilder.put(NfcCardDetailFragment.class, nfcCardDetailFragmentBuilder);
    mapBuilder.put(SelectDevicesFragment.class, registerDeviceBuilder);
    mapBuilder.put(ReadCardBatchFragment.class, batchReadBuilder);
    mapBuilder.put(NfcCardReadSingleFragment.class, readRegisterBuilder);
    mapBuilder.put(CardTransferFragment.class, recordBuilder);
    // This FaceManageFragment is the one from the FaceFragment package, and its subcomponent
    // injects nothing.
    mapBuilder.put(FaceManageFragment.class, faceFragmentBuilder);
    return mapBuilder.build();
  }

  /**
   * New presenter builder per call, given the Context, repository and LocationPreferences
   * Providers; only NfcCardDetailSubcomponentImpl calls it.
   */
  private NfcCardDetailPresenterBuilder createNfcCardDetailController() {
    return new NfcCardDetailPresenterBuilder(provideContextProvider, deviceInfoProviderProvider, provideLocationPreferencesProvider);
  }

  /**
   * New factory per call, given the repository, Context and ErrorToaster Providers;
   * getViewModelFactories uses it for UserFaceViewModel.
   */
  private UserFaceRecordViewModelFactory createUserFaceRecordController() {
    return new UserFaceRecordViewModelFactory(deviceInfoProviderProvider, provideContextProvider, provideToasterProvider);
  }

  /**
   * Only the last block depends on order. Each Factory.create or DoubleCheck wrapper keeps the
   * Provider objects passed to it, so any field used as an input must be assigned before the line
   * that reads it. The anonymous builder Providers can come first because they construct nothing
   * until get().
   */
  private void initialize(final IdentificationApiModule module, final AppComponent basicComponent) {
    // Each anonymous Provider returns a new builder per get(), and each builder's create returns a
    // new subcomponent. The subcomponent classes are inner, not static, so they reach this
    // component's cached Providers and basicComponent.
    this.faceRegisterBuilder = new Provider<FaceRegisterSubcomponent.Builder>() {
      @Override
      public FaceRegisterSubcomponent.Builder get() {
        return new FaceRegisterSubcomponentBuilder();
      }
    };

    this.nfcBuilder = new Provider<NfcSubcomponent.Builder>() {
      @Override
      public NfcSubcomponent.Builder get() {
        return new NfcSubcomponentBuilder();
      }
    };

    this.nfcManageBuilder = new Provider<NfcManageSubcomponent.Builder>() {
      @Override
      public NfcManageSubcomponent.Builder get() {
        return new NfcManageActivitySubcomponentBuilder();
      }
    };

    this.nfcSearchBuilder = new Provider<NfcSearchSubcomponent.Builder>() {
      @Override
      public NfcSearchSubcomponent.Builder get() {
        return new NfcSearchSubcomponentBuilder();
      }
    };

    this.faceIdSearchBuilder = new Provider<FaceIdSearchSubcomponent.Builder>() {
      @Override
      public FaceIdSearchSubcomponent.Builder get() {
        return new FaceIdSearchSubcomponentBuilder();
      }
    };

    this.faceIdViewBuilder = new Provider<FaceIdViewSubcomponent.Builder>() {
      @Override
      public FaceIdViewSubcomponent.Builder get() {
        return new FaceIdViewSubcomponentBuilder();
      }
    };

    this.nfcCardBuilder = new Provider<NfcCardSubcomponent.Builder>() {
      @Override
      public NfcCardSubcomponent.Builder get() {
        return new NfcCardSubcomponentBuilder();
      }
    };

    this.addNfcSuccessBuilder = new Provider<AddNfcSuccessSubcomponent.Builder>() {
      @Override
      public AddNfcSuccessSubcomponent.Builder get() {
        return new AddNfcSuccessSubcomponentBuilder();
      }
    };

    this.addCardByHistoryBuilder = new Provider<AddCardByHistorySubcomponent.Builder>() {
      @Override
      public AddCardByHistorySubcomponent.Builder get() {
        return new AddCardByHistorySubcomponentBuilder();
      }
    };

    this.nfcChooseUserBuilder = new Provider<NfcChooseUserSubcomponent.Builder>() {
      @Override
      public NfcChooseUserSubcomponent.Builder get() {
        return new NfcChooseUserSubcomponentBuilder();
      }
    };

    this.credentialsBuilder = new Provider<CredentialsSubcomponent.Builder>() {
      @Override
      public CredentialsSubcomponent.Builder get() {
        return new CredentialsSubcomponentBuilder();
      }
    };

    this.nfcCardDetailBuilder = new Provider<NfcCardDetailSubcomponent.Builder>() {
      @Override
      public NfcCardDetailSubcomponent.Builder get() {
        return new NfcCardDetailSubcomponentBuilder();
      }
    };

    this.faceManageBuilder = new Provider<FaceManageSubcomponent.Builder>() {
      @Override
      public FaceManageSubcomponent.Builder get() {
        return new FaceManageSubcomponentBuilder();
      }
    };

    this.userFaceRecordBuilder = new Provider<UserFaceRecordSubcomponent.Builder>() {
      @Override
      public UserFaceRecordSubcomponent.Builder get() {
        return new UserFaceRecordSubcomponentBuilder();
      }
    };

    this.openFaceImgBuilder = new Provider<OpenFaceImgSubcomponent.Builder>() {
      @Override
      public OpenFaceImgSubcomponent.Builder get() {
        return new OpenFaceImgSubcomponentBuilder();
      }
    };

    this.applicationBuilder = new Provider<IdentificationAppSubcomponent.Builder>() {
      @Override
      public IdentificationAppSubcomponent.Builder get() {
        return new ApplicationSubcomponentBuilder();
      }
    };

    this.takePictureBuilder = new Provider<TakePictureSubcomponent.Builder>() {
      @Override
      public TakePictureSubcomponent.Builder get() {
        return new TakePictureSubcomponentBuilder();
      }
    };

    this.savePictureBuilder = new Provider<SavePictureSubcomponent.Builder>() {
      @Override
      public SavePictureSubcomponent.Builder get() {
        return new SavePictureSubcomponentBuilder();
      }
    };

    this.nfcManageFragmentBuilder = new Provider<NfcManageFragmentSubcomponent.Builder>() {
      @Override
      public NfcManageFragmentSubcomponent.Builder get() {
        return new NfcManageSubcomponentBuilder();
      }
    };

    this.nfcManageByUserBuilder = new Provider<NfcManageByUserSubcomponent.Builder>() {
      @Override
      public NfcManageByUserSubcomponent.Builder get() {
        return new NfcManageByUserSubcomponentBuilder();
      }
    };

    this.nfcManageByCardBuilder = new Provider<NfcManageByCardSubcomponent.Builder>() {
      @Override
      public NfcManageByCardSubcomponent.Builder get() {
        return new NfcManageByCardSubcomponentBuilder();
      }
    };

    this.nfcManageByCardSubFragmentBuilder = new Provider<NfcManageByCardSubFragmentSubcomponent.Builder>() {
      @Override
      public NfcManageByCardSubFragmentSubcomponent.Builder get() {
        return new NfcManageByCardSubByCardSubcomponentBuilder();
      }
    };

    this.nfcSubfragmentBuilder = new Provider<NfcSubfragmentSubcomponent.Builder>() {
      @Override
      public NfcSubfragmentSubcomponent.Builder get() {
        return new NfcManageResultSubcomponentBuilder();
      }
    };

    this.nfcCardDetailFragmentBuilder = new Provider<NfcCardDetailFragmentSubcomponent.Builder>() {
      @Override
      public NfcCardDetailFragmentSubcomponent.Builder get() {
        return new CardDetailSubcomponentBuilder();
      }
    };

    this.registerDeviceBuilder = new Provider<RegisterDeviceSubcomponent.Builder>() {
      @Override
      public RegisterDeviceSubcomponent.Builder get() {
        return new SelectDevicesSubcomponentBuilder();
      }
    };

    this.batchReadBuilder = new Provider<BatchReadSubcomponent.Builder>() {
      @Override
      public BatchReadSubcomponent.Builder get() {
        return new ReadCardBatchSubcomponentBuilder();
      }
    };

    this.readRegisterBuilder = new Provider<ReadRegisterSubcomponent.Builder>() {
      @Override
      public ReadRegisterSubcomponent.Builder get() {
        return new ReadCardSubcomponentBuilder();
      }
    };

    this.recordBuilder = new Provider<RecordSubcomponent.Builder>() {
      @Override
      public RecordSubcomponent.Builder get() {
        return new RecordSubcomponentBuilder();
      }
    };

    this.faceFragmentBuilder = new Provider<FaceFragmentSubcomponent.Builder>() {
      @Override
      public FaceFragmentSubcomponent.Builder get() {
        return new FaceFragmentSubcomponentBuilder();
      }
    };

    // Adapters come first, then the DoubleCheck wrappers that depend on them.
    // retrofitManagerProvider must precede identificationApiProvider, and localDataSource,
    // identificationApi and appPreferences must precede deviceInfoProviderProvider.
    this.localDataSourceProvider = new LocalDataSourceProvider(basicComponent);
    this.retrofitManagerProvider = new StorageProvider(basicComponent);
    // DoubleCheck makes the first get() build the API and every later get() return that instance,
    // for as long as this component lives.
    this.identificationApiProvider = DoubleCheck.provider(ProvideModuleFactory.create(module, retrofitManagerProvider));
    this.appPreferencesProvider = new PreferenceProvider(basicComponent);
    // Wrapping the factory rather than a value keeps repository creation lazy; nothing is built
    // until a screen or getIdentificationRepository first asks.
    this.deviceInfoProviderProvider = DoubleCheck.provider(PresenterFactory.create(localDataSourceProvider, identificationApiProvider, appPreferencesProvider));
    this.provideContextProvider = new ProvideContextProvider(basicComponent);
    // Depends on provideContextProvider, assigned on the line above.
    this.identificationPreferencesProvider2 = DoubleCheck.provider(ContextFactory.create(provideContextProvider));
    this.provideLocationPreferencesProvider = new ProvideLocationPreferencesProvider(basicComponent);
    this.provideToasterProvider = new ProvideToasterProvider(basicComponent);
    this.provideHttpClientProvider = new ProvideHttpClientProvider(basicComponent);
    this.errorMessageManagerProvider = new ProvideAuthManagerProvider(basicComponent);
    this.sessionManagerProvider = new SessionManagerProvider(basicComponent);
    this.configStoreProvider = new NetworkManagerProvider(basicComponent);
    this.provideGsonProvider = new ProvideGsonProvider(basicComponent);
    // Assigned last because it reads four Providers set earlier in this method.
    this.provideUrpcClientProvider2 = DoubleCheck.provider(RequestProviderFactory.create(retrofitManagerProvider, provideGsonProvider, errorMessageManagerProvider, sessionManagerProvider));
  }

  /**
   * Installs an injector built just now, then passes the same instance to InjectionHelper.inject.
   * A second call builds another injector and class map, but its subcomponents still draw on this
   * component's cached shared objects.
   */
  private IdentificationComponentFactory injectApplication(IdentificationComponentFactory instance) {
    InjectionHelper.setInjector(instance, createDispatchingInjector());
    InjectionHelper.inject(instance);
    return instance;
  }

  /**
   * Rebuilt on every call, with three entries for three puts. Both FaceManageViewModel classes
   * appear as keys, told apart by package: the FaceFragment one is written fully qualified and the
   * facemanage one uses the import.
   */
  @Override
  public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getViewModelFactories(
      ) {
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
    mapBuilder.put(com.privovio.identification.ui.facemanage.FaceFragment.FaceManageViewModel.class, createFaceFragmentController());
    mapBuilder.put(FaceManageViewModel.class, createFaceManageController());
    mapBuilder.put(UserFaceViewModel.class, createUserFaceRecordController());
    return mapBuilder.build();
  }

  /**
   * Returns the component-wide cached repository. The first request anywhere, here or in a
   * presenter, builds it, and all callers then share it.
   */
  @Override
  public IdentificationRepository getIdentificationRepository() {
    return deviceInfoProviderProvider.get();
  }

  /**
   * Delegates to injectApplication and drops its return value.
   */
  @Override
  public void inject(IdentificationComponentFactory identificationApplication) {
    injectApplication(identificationApplication);
  }

  /**
   * basicComponent is stored before initialize runs. initialize receives the same reference as a
   * parameter for the adapter Providers, while the field serves the subcomponents' direct accessor
   * calls.
   */
  private DaggerIdentificationComponent(IdentificationApiModule identificationApiModule,
      AppComponent basicComponentParam) {
    this.basicComponent = basicComponentParam;
    initialize(identificationApiModule, basicComponentParam);
  }

  /**
   * Rejects a null fragment with NullPointerException before building, as every builder below
   * does. The fragment is then passed to a subcomponent that keeps nothing.
   */
  private final class FaceFragmentSubcomponentBuilder implements FaceFragmentSubcomponent.Builder {
    @Override
    public FaceFragmentSubcomponent create(FaceManageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FaceFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Its inject leaves FaceManageFragment unchanged. Having the map entry still lets the
   * dispatching injector accept the class instead of rejecting it.
   */
  private final class FaceFragmentSubcomponentImpl implements FaceFragmentSubcomponent {
    @Override
    public void inject(FaceManageFragment fragment) {
    }

    private FaceFragmentSubcomponentImpl(FaceManageFragment fragmentParam) {
    }
  }

  /**
   * Supplies a new CardTransferArgs module on each create, so module state is never shared between
   * two fragments.
   */
  private final class RecordSubcomponentBuilder implements RecordSubcomponent.Builder {
    @Override
    public RecordSubcomponent create(CardTransferFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecordSubcomponentImpl(new CardTransferArgs(), fragment);
    }
  }

  /**
   * One instance per CardTransferFragment injection. Its DoubleCheck fields cache the view,
   * transfer result, string and presenter for that fragment only.
   */
  private final class RecordSubcomponentImpl implements RecordSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final CardTransferArgs recordModule,
        final CardTransferFragment fragment) {
      // fragmentProvider must be assigned first, because the three module-backed Providers below
      // read the fragment through it.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The view, typed NfcTypeInView, is derived from the fragment by ValidatedItemFactory with
      // the module.
      this.viewProvider = DoubleCheck.provider(ValidatedItemFactory.create(recordModule, fragmentProvider));
      this.transferResultProvider = DoubleCheck.provider(NfcTransferResultFactory.create(recordModule, fragmentProvider));
      this.stringProvider = DoubleCheck.provider(StringFactory.create(recordModule, fragmentProvider));
      // The presenter mixes per-fragment values (view, transfer result, string) with
      // component-wide ones (repository, toaster, Context, ErrorMessageManager,
      // LocationPreferences). Its first get() also triggers the view, result and string factories.
      this.presenterProvider = DoubleCheck.provider(CardTransferPresenterFactory.create(viewProvider, deviceInfoProviderProvider, provideToasterProvider, provideContextProvider, errorMessageManagerProvider, provideLocationPreferencesProvider, transferResultProvider, stringProvider));
    }

    private CardTransferFragment injectFragment(CardTransferFragment instance) {
      // Only the presenter is set. Because it is cached, repeated inject calls on this
      // subcomponent hand the fragment the same presenter.
      FragmentUtils.setPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CardTransferFragment fragment) {
      injectFragment(fragment);
    }

    private RecordSubcomponentImpl(CardTransferArgs recordModuleParam,
        CardTransferFragment fragmentParam) {
      initialize(recordModuleParam, fragmentParam);
    }

    private Provider<CardTransferFragment> fragmentProvider;

    private Provider<com.privovio.identification.credentials.di.NfcTypeInView> viewProvider;

    private Provider<NfcTransferResult> transferResultProvider;

    private Provider<String> stringProvider;

    private Provider<com.privovio.identification.credentials.di.NfcTypeInPresenter> presenterProvider;
  }

  /**
   * A new ReadArguments module for each fragment.
   */
  private final class ReadCardSubcomponentBuilder implements ReadRegisterSubcomponent.Builder {
    @Override
    public ReadRegisterSubcomponent create(NfcCardReadSingleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReadCardSubcomponentImpl(new ReadArguments(), fragment);
    }
  }

  /**
   * Serves NfcCardReadSingleFragment with a presenter, six display values and a resolver, each
   * cached for that one fragment.
   */
  private final class ReadCardSubcomponentImpl implements ReadRegisterSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final ReadArguments readModule, final NfcCardReadSingleFragment fragment) {
      // Assigned first because every fragment-backed factory below reads through it.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The four Providers that feed the presenter are wired before it: the host view, a string
      // from ReadCardTitleFactory, the Device, and a string from ReadCardTextFactory.
      this.viewProvider = DoubleCheck.provider(ReadCardHostFactory.create(readModule, fragmentProvider));
      this.userIdProvider = DoubleCheck.provider(ReadCardTitleFactory.create(readModule, fragmentProvider));
      this.deviceProvider = DoubleCheck.provider(ReadCardDeviceFactory.create(readModule, fragmentProvider));
      this.sourceProvider = DoubleCheck.provider(ReadCardTextFactory.create(readModule, fragmentProvider));
      // The presenter receives four per-fragment Providers plus the shared repository, toaster,
      // Context, ErrorMessageManager and LocationPreferences; none of them is evaluated until its
      // own first get().
      this.nfcTypeInPresenterProvider = DoubleCheck.provider(ReadCardPresenterFactory.create(viewProvider, deviceInfoProviderProvider, userIdProvider, deviceProvider, provideToasterProvider, provideContextProvider, errorMessageManagerProvider, provideLocationPreferencesProvider, sourceProvider));
      // The six values from here through idProvider go only to the fragment, not to the presenter;
      // each factory reads from the fragment through the module.
      this.labelProvider = DoubleCheck.provider(ReadCardLabelFactory.create(readModule, fragmentProvider));
      this.hintProvider = DoubleCheck.provider(ReadCardHintFactory.create(readModule, fragmentProvider));
      this.titleProvider = DoubleCheck.provider(ReadCardSubtitleFactory.create(readModule, fragmentProvider));
      this.avatarProvider = DoubleCheck.provider(ReadCardAvailableFactory.create(readModule, fragmentProvider));
      this.boxProvider = DoubleCheck.provider(ReadCardFlagFactory.create(readModule, fragmentProvider));
      this.idProvider = DoubleCheck.provider(ReadCardEnabledFactory.create(readModule, fragmentProvider));
      // Built from the module alone, without the fragment, and typed UserChooserDialogProvider.
      this.routerServiceProvider = DoubleCheck.provider(ReadCardSourceFactory.create(readModule));
    }

    private NfcCardReadSingleFragment injectFragment(NfcCardReadSingleFragment instance) {
      // The presenter is set first. Its get() builds the view, the two strings and the Device if
      // they have not been requested yet.
      FragmentUtils.setPresenter(instance, nfcTypeInPresenterProvider.get());
      // Setters pair with Providers by position, not by field name: labelProvider goes to
      // setLabel, hintProvider to setTitle, titleProvider to setCardNumber, avatarProvider to
      // setRetryEnabled, boxProvider to setActive and idProvider to setCompleted.
      ReadCardSetters.setLabel(instance, labelProvider.get());
      ReadCardSetters.setTitle(instance, hintProvider.get());
      ReadCardSetters.setCardNumber(instance, titleProvider.get());
      ReadCardSetters.setRetryEnabled(instance, avatarProvider.get());
      ReadCardSetters.setActive(instance, boxProvider.get());
      ReadCardSetters.setCompleted(instance, idProvider.get());
      ReadCardSetters.setRepository(instance, routerServiceProvider.get());
      // Read straight from basicComponent at inject time rather than through a cached Provider. A
      // null result throws NullPointerException with the given message, after all the setters
      // above have already run.
      ReadCardSetters.setSession(instance, Preconditions.checkNotNull(basicComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(NfcCardReadSingleFragment fragment) {
      injectFragment(fragment);
    }

    private ReadCardSubcomponentImpl(ReadArguments readModuleParam, NfcCardReadSingleFragment fragmentParam) {
      initialize(readModuleParam, fragmentParam);
    }

    private Provider<NfcCardReadSingleFragment> fragmentProvider;

    private Provider<com.privovio.identification.ui.register.read.factory.NfcTypeInView> viewProvider;

    private Provider<String> userIdProvider;

    private Provider<Device> deviceProvider;

    private Provider<String> sourceProvider;

    private Provider<com.privovio.identification.ui.register.read.factory.NfcTypeInPresenter> nfcTypeInPresenterProvider;

    private Provider<String> labelProvider;

    private Provider<String> hintProvider;

    private Provider<String> titleProvider;

    private Provider<Boolean> avatarProvider;

    private Provider<Boolean> boxProvider;

    private Provider<Boolean> idProvider;

    private Provider<UserChooserDialogProvider> routerServiceProvider;
  }

  /**
   * A new ReadCardBatchProvider module for each batch fragment.
   */
  private final class ReadCardBatchSubcomponentBuilder implements BatchReadSubcomponent.Builder {
    @Override
    public BatchReadSubcomponent create(ReadCardBatchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReadCardBatchSubcomponentImpl(new ReadCardBatchProvider(), fragment);
    }
  }

  /**
   * Batch variant of the read screen: one presenter, one controller and one resolver per
   * ReadCardBatchFragment, all cached for that fragment.
   */
  private final class ReadCardBatchSubcomponentImpl implements BatchReadSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final ReadCardBatchProvider readCardBatchModule,
        final ReadCardBatchFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The view, typed BatchReadView, comes from ReadCardBatchPresenterFactory, and the presenter
      // below comes from ReadCardBatchViewFactory; go by the declared types, not the factory
      // names.
      this.viewProvider = DoubleCheck.provider(ReadCardBatchPresenterFactory.create(readCardBatchModule, fragmentProvider));
      this.userIdProvider = DoubleCheck.provider(ReadCardBatchTextFactory.create(readCardBatchModule, fragmentProvider));
      this.deviceProvider = DoubleCheck.provider(ReadCardBatchDeviceFactory.create(readCardBatchModule, fragmentProvider));
      // Unlike the single-read presenter, this one gets no source string, only the view, user
      // string, Device and the five shared objects.
      this.presenterProvider = DoubleCheck.provider(ReadCardBatchViewFactory.create(viewProvider, deviceInfoProviderProvider, userIdProvider, deviceProvider, provideToasterProvider, provideContextProvider, errorMessageManagerProvider, provideLocationPreferencesProvider));
      // getInstance supplies the factory, and DoubleCheck around it yields one controller for this
      // subcomponent, built on first get().
      this.readCardBatchProvider = DoubleCheck.provider(ReadCardBatchControllerProvider.getInstance());
      this.routerServiceProvider = DoubleCheck.provider(ReadCardBatchSourceFactory.create(readCardBatchModule));
    }

    private ReadCardBatchFragment injectFragment(ReadCardBatchFragment instance) {
      // Presenter, controller, session and resolver are set in that order. The session value is
      // read from basicComponent each time, so a null errorToaster aborts after the presenter and
      // controller are already set.
      FragmentUtils.setPresenter(instance, presenterProvider.get());
      ReadCardBatchSetters.setController(instance, readCardBatchProvider.get());
      ReadCardBatchSetters.setSession(instance, Preconditions.checkNotNull(basicComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      ReadCardBatchSetters.setRepository(instance, routerServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ReadCardBatchFragment fragment) {
      injectFragment(fragment);
    }

    private ReadCardBatchSubcomponentImpl(ReadCardBatchProvider readCardBatchModuleParam, ReadCardBatchFragment fragmentParam) {
      initialize(readCardBatchModuleParam, fragmentParam);
    }

    private Provider<ReadCardBatchFragment> fragmentProvider;

    private Provider<BatchReadView> viewProvider;

    private Provider<String> userIdProvider;

    private Provider<Device> deviceProvider;

    private Provider<NfcBatchReadPresenter> presenterProvider;

    private Provider<ReadCardBatchController> readCardBatchProvider;

    private Provider<UserChooserDialogProvider> routerServiceProvider;
  }

  /**
   * A new DeviceArgsReader module for each SelectDevicesFragment.
   */
  private final class SelectDevicesSubcomponentBuilder implements RegisterDeviceSubcomponent.Builder {
    @Override
    public RegisterDeviceSubcomponent create(SelectDevicesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectDevicesSubcomponentImpl(new DeviceArgsReader(), fragment);
    }
  }

  /**
   * Serves SelectDevicesFragment with a cached presenter, eight cached argument values, shared
   * prefs and repository, and a controller rebuilt on each inject.
   */
  private final class SelectDevicesSubcomponentImpl implements RegisterDeviceSubcomponent {
    /**
     * Not cached: each call builds a controller through the static factory and then sets its
     * LocationPreferences and Context, so each inject gives the fragment a new controller.
     */
    private SelectDevicesController createController() {
      SelectDevicesController instance = SelectDevicesControllerFactory.create();
      injectControllerDependencies(instance);
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceArgsReader registerDeviceModule,
        final SelectDevicesFragment fragment) {
      // Assigned first; eight of the module factories below, and the presenter itself, read the
      // fragment through it.
      this.fragmentProvider = InstanceFactory.create(fragment);
      this.viewProvider = DoubleCheck.provider(DeviceModuleRepositoryFactory.create(registerDeviceModule, fragmentProvider));
      this.userIdProvider = DoubleCheck.provider(DeviceModuleStringFactoryD.create(registerDeviceModule, fragmentProvider));
      // The AccessApi is derived from the application Context, not from the fragment, through
      // DeviceModuleSdkFactory.
      this.deviceSdkProvider = DoubleCheck.provider(DeviceModuleSdkFactory.create(registerDeviceModule, provideContextProvider));
      this.sourceProvider = DoubleCheck.provider(DeviceModuleStringFactoryA.create(registerDeviceModule, fragmentProvider));
      // Besides the view, the presenter takes the fragment Provider itself, plus the repository,
      // URPC client, ConfigStore, two fragment strings, Context, toaster, LocationPreferences and
      // AccessApi: eleven inputs in all.
      this.presenterProvider = DoubleCheck.provider(DeviceControllerFactory.create(viewProvider, deviceInfoProviderProvider, provideUrpcClientProvider2, fragmentProvider, configStoreProvider, userIdProvider, provideContextProvider, provideToasterProvider, provideLocationPreferencesProvider, deviceSdkProvider, sourceProvider));
      // These six go to the fragment only. userIdProvider and sourceProvider are shared with the
      // presenter, so both receive the same cached strings.
      this.isMultipleProvider = DoubleCheck.provider(DeviceModuleBooleanFactoryC.create(registerDeviceModule, fragmentProvider));
      this.titleProvider = DoubleCheck.provider(DeviceModuleStringFactoryE.create(registerDeviceModule, fragmentProvider));
      this.siteIdProvider = DoubleCheck.provider(DeviceModuleStringFactoryB.create(registerDeviceModule, fragmentProvider));
      this.siteNameProvider = DoubleCheck.provider(DeviceModuleStringFactoryC.create(registerDeviceModule, fragmentProvider));
      this.isAddProvider = DoubleCheck.provider(DeviceModuleBooleanFactoryA.create(registerDeviceModule, fragmentProvider));
      this.isFromVisitorProvider = DoubleCheck.provider(DeviceModuleBooleanFactoryB.create(registerDeviceModule, fragmentProvider));
    }

    private SelectDevicesFragment injectFragment(SelectDevicesFragment instance) {
      FragmentUtils.setPresenter(instance, presenterProvider.get());
      // Pairing of setters to Providers: userIdProvider to setStringN, isMultipleProvider to
      // setFlagU, titleProvider to setStringP, siteIdProvider to setStringR, siteNameProvider to
      // setStringQ, isAddProvider to setFlagS, sourceProvider to setStringT and
      // isFromVisitorProvider to setFlagO.
      DeviceFieldInjector.setStringN(instance, userIdProvider.get());
      DeviceFieldInjector.setFlagU(instance, isMultipleProvider.get());
      DeviceFieldInjector.setStringP(instance, titleProvider.get());
      DeviceFieldInjector.setStringR(instance, siteIdProvider.get());
      DeviceFieldInjector.setStringQ(instance, siteNameProvider.get());
      DeviceFieldInjector.setFlagS(instance, isAddProvider.get());
      DeviceFieldInjector.setStringT(instance, sourceProvider.get());
      DeviceFieldInjector.setFlagO(instance, isFromVisitorProvider.get());
      // Component-wide cached prefs and repository, the same instances other screens receive.
      DeviceFieldInjector.setHelper(instance, identificationPreferencesProvider2.get());
      DeviceFieldInjector.setRepository(instance, deviceInfoProviderProvider.get());
      // createController runs here, so a new controller is built and wired on each inject call.
      DeviceFieldInjector.setController(instance, createController());
      return instance;
    }

    /**
     * Both values are read directly from basicComponent. A null from either throws
     * NullPointerException before the controller is returned.
     */
    private SelectDevicesController injectControllerDependencies(SelectDevicesController instance) {
      SelectDevicesControllerInjector.injectLocationPreference(instance, Preconditions.checkNotNull(basicComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method"));
      SelectDevicesControllerInjector.injectContext(instance, Preconditions.checkNotNull(basicComponent.context(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(SelectDevicesFragment fragment) {
      injectFragment(fragment);
    }

    private SelectDevicesSubcomponentImpl(DeviceArgsReader registerDeviceModuleParam,
        SelectDevicesFragment fragmentParam) {
      initialize(registerDeviceModuleParam, fragmentParam);
    }

    private Provider<SelectDevicesFragment> fragmentProvider;

    private Provider<DeviceView> viewProvider;

    private Provider<String> userIdProvider;

    private Provider<AccessApi> deviceSdkProvider;

    private Provider<String> sourceProvider;

    private Provider<DevicePresenter> presenterProvider;

    private Provider<Boolean> isMultipleProvider;

    private Provider<String> titleProvider;

    private Provider<String> siteIdProvider;

    private Provider<String> siteNameProvider;

    private Provider<Boolean> isAddProvider;

    private Provider<Boolean> isFromVisitorProvider;
  }

  /**
   * A new RouterServiceProvider module for each card-detail fragment.
   */
  private final class CardDetailSubcomponentBuilder implements NfcCardDetailFragmentSubcomponent.Builder {
    @Override
    public NfcCardDetailFragmentSubcomponent create(NfcCardDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CardDetailSubcomponentImpl(new RouterServiceProvider(), fragment);
    }
  }

  /**
   * Only the resolver is built from the module. The other three members come straight from
   * AppComponent accessors at inject time.
   */
  private final class CardDetailSubcomponentImpl implements NfcCardDetailFragmentSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final RouterServiceProvider routerServiceModule,
        final NfcCardDetailFragment fragment) {
      // Uses neither the fragment nor any component-wide Provider, and yields one resolver per
      // subcomponent.
      this.provideResolverProvider = DoubleCheck.provider(NfcCardDetailModule_ProvideResolverFactory.create(routerServiceModule));
    }

    private NfcCardDetailFragment injectFragment(NfcCardDetailFragment instance) {
      // Pairings as the code has them: injectDialogs gets the PermissionChecker, injectHelper the
      // SessionManager and injectRouter the ErrorToaster. Each accessor result is null-checked
      // before its setter runs.
      NfcCardDetailMembersInjector.injectDialogs(instance, Preconditions.checkNotNull(basicComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      NfcCardDetailMembersInjector.injectResolver(instance, provideResolverProvider.get());
      NfcCardDetailMembersInjector.injectHelper(instance, Preconditions.checkNotNull(basicComponent.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      NfcCardDetailMembersInjector.injectRouter(instance, Preconditions.checkNotNull(basicComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(NfcCardDetailFragment fragment) {
      injectFragment(fragment);
    }

    private CardDetailSubcomponentImpl(RouterServiceProvider routerServiceModuleParam,
        NfcCardDetailFragment fragmentParam) {
      initialize(routerServiceModuleParam, fragmentParam);
    }

    private Provider<UserChooserDialogProvider> provideResolverProvider;
  }

  /**
   * A new NfcManageResultModule for each result dialog.
   */
  private final class NfcManageResultSubcomponentBuilder implements NfcSubfragmentSubcomponent.Builder {
    @Override
    public NfcSubfragmentSubcomponent create(NfcResultDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NfcManageResultSubcomponentImpl(new NfcManageResultModule(), fragment);
    }
  }

  private final class NfcManageResultSubcomponentImpl implements NfcSubfragmentSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcManageResultModule nfcResultModule,
        final NfcResultDialogFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The lambda defers reading the result until the first get(), then caches what
      // provideNfcManageResult returns for this fragment.
      this.nfcManageResultProvider = DoubleCheck.provider(() -> nfcResultModule.provideNfcManageResult(fragmentProvider.get()));
    }

    private NfcResultDialogFragment injectFragment(NfcResultDialogFragment instance) {
      // Direct field assignment from this package, so the field must be visible here. Repeated
      // inject calls yield the same cached result.
      instance.nfcManageResult = nfcManageResultProvider.get();
      return instance;
    }

    @Override
    public void inject(NfcResultDialogFragment fragment) {
      injectFragment(fragment);
    }

    private NfcManageResultSubcomponentImpl(NfcManageResultModule nfcResultModuleParam,
        NfcResultDialogFragment fragmentParam) {
      initialize(nfcResultModuleParam, fragmentParam);
    }

    private Provider<NfcResultDialogFragment> fragmentProvider;

    private Provider<NfcManageResult> nfcManageResultProvider;
  }

  /**
   * A new NfcCardListModule for each sub-fragment.
   */
  private final class NfcManageByCardSubByCardSubcomponentBuilder implements NfcManageByCardSubFragmentSubcomponent.Builder {
    @Override
    public NfcManageByCardSubFragmentSubcomponent create(
        NfcManageByCardSubByCardSubFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NfcManageByCardSubByCardSubcomponentImpl(new NfcCardListModule(), fragment);
    }
  }

  /**
   * Serves NfcManageByCardSubByCardSubFragment with a cached list presenter and data type.
   */
  private final class NfcManageByCardSubByCardSubcomponentImpl implements NfcManageByCardSubFragmentSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcCardListModule nfcCardSubFragmentModule,
        final NfcManageByCardSubByCardSubFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      this.provideNfcCardSubViewProvider = DoubleCheck.provider(NfcCardListModuleViewFactory.create(nfcCardSubFragmentModule, fragmentProvider));
      // The data-type Integer is cached once, so the presenter and the fragment see the same
      // value.
      this.provideDataTypeProvider = DoubleCheck.provider(NfcCardListModuleDataTypeFactory.create(nfcCardSubFragmentModule, fragmentProvider));
      // Presenter inputs are the sub-view, shared repository, ConfigStore and toaster, and the
      // cached data type.
      this.nfcCardListPresenterProvider = DoubleCheck.provider(NfcCardListPresenterFactory.create(provideNfcCardSubViewProvider, deviceInfoProviderProvider, configStoreProvider, provideToasterProvider, provideDataTypeProvider));
    }

    private NfcManageByCardSubByCardSubFragment injectFragment(
        NfcManageByCardSubByCardSubFragment instance) {
      // FragmentPresenterBinder binds the presenter before the data type is set on the fragment.
      FragmentPresenterBinder.bind(instance, nfcCardListPresenterProvider.get());
      NfcCardSubFragmentInjector.injectDataType(instance, provideDataTypeProvider.get());
      return instance;
    }

    @Override
    public void inject(NfcManageByCardSubByCardSubFragment fragment) {
      injectFragment(fragment);
    }

    private NfcManageByCardSubByCardSubcomponentImpl(
        NfcCardListModule nfcCardSubFragmentModuleParam,
        NfcManageByCardSubByCardSubFragment fragmentParam) {
      initialize(nfcCardSubFragmentModuleParam, fragmentParam);
    }

    private Provider<NfcManageByCardSubByCardSubFragment> fragmentProvider;

    private Provider<NfcCardListView> provideNfcCardSubViewProvider;

    private Provider<Integer> provideDataTypeProvider;

    private Provider<NfcCardListPresenter> nfcCardListPresenterProvider;
  }

  /**
   * A new NfcManageByCardModule for each by-card fragment.
   */
  private final class NfcManageByCardSubcomponentBuilder implements NfcManageByCardSubcomponent.Builder {
    @Override
    public NfcManageByCardSubcomponent create(NfcManageByCardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NfcManageByCardSubcomponentImpl(new NfcManageByCardModule(), fragment);
    }
  }

  private final class NfcManageByCardSubcomponentImpl implements NfcManageByCardSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcManageByCardModule nfcManageByCardModule,
        final NfcManageByCardFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The view field is raw-typed, so this assignment and its use below rely on the unchecked
      // suppression on initialize.
      this.provideNfcCardViewProvider = DoubleCheck.provider(NfcManageByCardModuleProvideViewFactory.create(nfcManageByCardModule, fragmentProvider));
      // The presenter needs only the view and the shared repository.
      this.nfcCardPresenterProvider = DoubleCheck.provider(NfcCardPresenterFactory.create(provideNfcCardViewProvider, deviceInfoProviderProvider));
    }

    private NfcManageByCardFragment injectFragment(NfcManageByCardFragment instance) {
      // Binding the cached presenter is the only injection this fragment gets.
      FragmentPresenterBinder.bind(instance, nfcCardPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NfcManageByCardFragment fragment) {
      injectFragment(fragment);
    }

    private NfcManageByCardSubcomponentImpl(NfcManageByCardModule nfcManageByCardModuleParam,
        NfcManageByCardFragment fragmentParam) {
      initialize(nfcManageByCardModuleParam, fragmentParam);
    }

    private Provider<NfcManageByCardFragment> fragmentProvider;

    private Provider provideNfcCardViewProvider;

    private Provider<NfcCardPresenter> nfcCardPresenterProvider;
  }

  /**
   * A new NfcManageByUserModule for each by-user fragment.
   */
  private final class NfcManageByUserSubcomponentBuilder implements NfcManageByUserSubcomponent.Builder {
    @Override
    public NfcManageByUserSubcomponent create(NfcManageByUserFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NfcManageByUserSubcomponentImpl(new NfcManageByUserModule(), fragment);
    }
  }

  private final class NfcManageByUserSubcomponentImpl implements NfcManageByUserSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcManageByUserModule nfcManagerModule,
        final NfcManageByUserFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      this.provideViewProvider = DoubleCheck.provider(NfcManageByUserModule_ProvideViewFactory.create(nfcManagerModule, fragmentProvider));
      // Same shape as the by-card case: a view derived from the fragment, plus the shared
      // repository.
      this.nfcManageByUserPresenterProvider = DoubleCheck.provider(NfcManageByUserPresenterFactory.create(provideViewProvider, deviceInfoProviderProvider));
    }

    private NfcManageByUserFragment injectFragment(NfcManageByUserFragment instance) {
      FragmentPresenterBinder.bind(instance, nfcManageByUserPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NfcManageByUserFragment fragment) {
      injectFragment(fragment);
    }

    private NfcManageByUserSubcomponentImpl(NfcManageByUserModule nfcManagerModuleParam,
        NfcManageByUserFragment fragmentParam) {
      initialize(nfcManagerModuleParam, fragmentParam);
    }

    private Provider<NfcManageByUserFragment> fragmentProvider;

    private Provider provideViewProvider;

    private Provider<NfcManageByUserPresenter> nfcManageByUserPresenterProvider;
  }

  /**
   * Serves NfcManageFragment, not NfcManageActivity, with a new NfcManageArgumentsModule each
   * time.
   */
  private final class NfcManageSubcomponentBuilder implements NfcManageFragmentSubcomponent.Builder {
    @Override
    public NfcManageFragmentSubcomponent create(NfcManageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NfcManageSubcomponentImpl(new NfcManageArgumentsModule(), fragment);
    }
  }

  /**
   * Serves NfcManageFragment with a presenter and five argument values drawn from the fragment,
   * plus the shared repository, prefs and a toaster.
   */
  private final class NfcManageSubcomponentImpl implements NfcManageFragmentSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcManageArgumentsModule arguments,
        final NfcManageFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The view comes from the fragment through NfcManageModule_ProvideObjectFactory.
      this.nfcManageViewProvider = DoubleCheck.provider(NfcManageModule_ProvideObjectFactory.create(arguments, fragmentProvider));
      // Shared by the presenter and the fragment, so both see one data-type value.
      this.provideDataTypeProvider = DoubleCheck.provider(NfcManageModule_ProvideIntFactory.create(arguments, fragmentProvider));
      // The presenter receives the view, repository, ConfigStore, LocationPreferences, data type,
      // Context and toaster.
      this.nfcManagePresenterProvider = DoubleCheck.provider(NfcManagePresenter_Factory.create(nfcManageViewProvider, deviceInfoProviderProvider, configStoreProvider, provideLocationPreferencesProvider, provideDataTypeProvider, provideContextProvider, provideToasterProvider));
      // These four go to the fragment only: two Booleans, for history mode and card-choose-user,
      // and two Strings.
      this.provideIsHistoryProvider = DoubleCheck.provider(NfcManageHistoryFactory.create(arguments, fragmentProvider));
      this.provideIsFromRetailProvider = DoubleCheck.provider(NfcManageCardChooseFactory.create(arguments, fragmentProvider));
      this.stringProvider = DoubleCheck.provider(NfcManageModule_ProvideFirstStringFactory.create(arguments, fragmentProvider));
      this.stringProvider2 = DoubleCheck.provider(NfcManageModule_ProvideSecondStringFactory.create(arguments, fragmentProvider));
    }

    private NfcManageFragment injectFragment(NfcManageFragment instance) {
      // Binding comes first, then the five argument values, then the shared repository and prefs,
      // and last a toaster read fresh from basicComponent.
      FragmentPresenterBinder.bind(instance, nfcManagePresenterProvider.get());
      NfcManageFragmentInjector.setDataType(instance, provideDataTypeProvider.get());
      NfcManageFragmentInjector.setHistoryMode(instance, provideIsHistoryProvider.get());
      NfcManageFragmentInjector.setCardChooseUser(instance, provideIsFromRetailProvider.get());
      // stringProvider feeds setNote and stringProvider2 feeds setToken.
      NfcManageFragmentInjector.setNote(instance, stringProvider.get());
      NfcManageFragmentInjector.setToken(instance, stringProvider2.get());
      NfcManageFragmentInjector.injectApi(instance, deviceInfoProviderProvider.get());
      NfcManageFragmentInjector.injectStateHolder(instance, identificationPreferencesProvider2.get());
      NfcManageFragmentInjector.injectToaster(instance, Preconditions.checkNotNull(basicComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(NfcManageFragment fragment) {
      injectFragment(fragment);
    }

    private NfcManageSubcomponentImpl(NfcManageArgumentsModule argumentsParam,
        NfcManageFragment fragmentParam) {
      initialize(argumentsParam, fragmentParam);
    }

    private Provider<NfcManageFragment> fragmentProvider;

    private Provider<NfcManageView> nfcManageViewProvider;

    private Provider<Integer> provideDataTypeProvider;

    private Provider<NfcManagePresenter> nfcManagePresenterProvider;

    private Provider<Boolean> provideIsHistoryProvider;

    private Provider<Boolean> provideIsFromRetailProvider;

    private Provider<String> stringProvider;

    private Provider<String> stringProvider2;
  }

  /**
   * The fragment is null-checked and then ignored.
   */
  private final class SavePictureSubcomponentBuilder implements SavePictureSubcomponent.Builder {
    @Override
    public SavePictureSubcomponent create(SavePictureFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SavePictureSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects nothing into SavePictureFragment.
   */
  private final class SavePictureSubcomponentImpl implements SavePictureSubcomponent {
    @Override
    public void inject(SavePictureFragment fragment) {
    }

    private SavePictureSubcomponentImpl(SavePictureFragment fragmentParam) {
    }
  }

  private final class TakePictureSubcomponentBuilder implements TakePictureSubcomponent.Builder {
    @Override
    public TakePictureSubcomponent create(TakePictureFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TakePictureSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects nothing into TakePictureFragment.
   */
  private final class TakePictureSubcomponentImpl implements TakePictureSubcomponent {
    @Override
    public void inject(TakePictureFragment fragment) {
    }

    private TakePictureSubcomponentImpl(TakePictureFragment fragmentParam) {
    }
  }

  /**
   * Uses extends rather than implements because IdentificationAppSubcomponent.Builder is a class;
   * create is the method it overrides.
   */
  private final class ApplicationSubcomponentBuilder extends IdentificationAppSubcomponent.Builder {
    @Override
    public IdentificationAppSubcomponent create(IdentificationApplication application) {
      Preconditions.checkNotNull(application);
      return new ApplicationSubcomponentImpl(application);
    }
  }

  /**
   * Injects nothing into the Application.
   */
  private final class ApplicationSubcomponentImpl implements IdentificationAppSubcomponent {
    @Override
    public void inject(IdentificationApplication application) {
    }

    private ApplicationSubcomponentImpl(IdentificationApplication applicationParam) {
    }
  }

  private final class OpenFaceImgSubcomponentBuilder implements OpenFaceImgSubcomponent.Builder {
    @Override
    public OpenFaceImgSubcomponent create(OpenFaceImgActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenFaceImgSubcomponentImpl(activity);
    }
  }

  /**
   * Holds no cached state: each inject reads the repository Provider and three AppComponent
   * accessors again.
   */
  private final class OpenFaceImgSubcomponentImpl implements OpenFaceImgSubcomponent {
    private OpenFaceImgActivity injectActivity(OpenFaceImgActivity instance) {
      // The same component-wide repository other screens receive.
      OpenFaceImgActivityInjector.setRepository(instance, deviceInfoProviderProvider.get());
      OpenFaceImgActivityInjector.setContext(instance, Preconditions.checkNotNull(basicComponent.context(), "Cannot return null from a non-@Nullable component method"));
      // setPresenter receives the ErrorToaster and setListener the PermissionChecker. Any null
      // accessor stops injection with NullPointerException, leaving the earlier setters applied.
      OpenFaceImgActivityInjector.setPresenter(instance, Preconditions.checkNotNull(basicComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      OpenFaceImgActivityInjector.setListener(instance, Preconditions.checkNotNull(basicComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(OpenFaceImgActivity activity) {
      injectActivity(activity);
    }

    private OpenFaceImgSubcomponentImpl(OpenFaceImgActivity activityParam) {
    }
  }

  private final class UserFaceRecordSubcomponentBuilder implements UserFaceRecordSubcomponent.Builder {
    @Override
    public UserFaceRecordSubcomponent create(UserFaceRecordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserFaceRecordSubcomponentImpl(activity);
    }
  }

  private final class UserFaceRecordSubcomponentImpl implements UserFaceRecordSubcomponent {
    /**
     * Builds a new UserFaceController per inject. The Context is fetched and checked before the
     * PermissionChecker, so a null Context fails first.
     */
    private UserFaceController createController() {
      Context context = Preconditions.checkNotNull(basicComponent.context(), "Cannot return null from a non-@Nullable component method");
      PermissionChecker permissionChecker = Preconditions.checkNotNull(basicComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method");
      return new UserFaceController(context, permissionChecker);
    }

    private UserFaceRecordActivity injectActivity(UserFaceRecordActivity instance) {
      UserFaceRecordActivityInjector.setController(instance, createController());
      return instance;
    }

    @Override
    public void inject(UserFaceRecordActivity activity) {
      injectActivity(activity);
    }

    private UserFaceRecordSubcomponentImpl(UserFaceRecordActivity activityParam) {
    }
  }

  private final class FaceManageSubcomponentBuilder implements FaceManageSubcomponent.Builder {
    @Override
    public FaceManageSubcomponent create(FaceManageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FaceManageSubcomponentImpl(activity);
    }
  }

  /**
   * Injects nothing into FaceManageActivity.
   */
  private final class FaceManageSubcomponentImpl implements FaceManageSubcomponent {
    @Override
    public void inject(FaceManageActivity activity) {
    }

    private FaceManageSubcomponentImpl(FaceManageActivity activityParam) {
    }
  }

  private final class NfcCardDetailSubcomponentBuilder implements NfcCardDetailSubcomponent.Builder {
    @Override
    public NfcCardDetailSubcomponent create(NfcCardDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NfcCardDetailSubcomponentImpl(activity);
    }
  }

  private final class NfcCardDetailSubcomponentImpl implements NfcCardDetailSubcomponent {
    private NfcCardDetailActivity injectActivity(NfcCardDetailActivity instance) {
      // A new NfcCardDetailPresenterBuilder from the outer createNfcCardDetailController on each
      // inject.
      NfcCardDetailActivityInjector.injectPresenter(instance, createNfcCardDetailController());
      return instance;
    }

    @Override
    public void inject(NfcCardDetailActivity activity) {
      injectActivity(activity);
    }

    private NfcCardDetailSubcomponentImpl(NfcCardDetailActivity activityParam) {
    }
  }

  private final class CredentialsSubcomponentBuilder implements CredentialsSubcomponent.Builder {
    @Override
    public CredentialsSubcomponent create(CredentialsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CredentialsSubcomponentImpl(activity);
    }
  }

  private final class CredentialsSubcomponentImpl implements CredentialsSubcomponent {
    /**
     * The controller comes from the static factory, then receives the Context; a new one is made
     * per inject.
     */
    private CredentialsController createController() {
      CredentialsController instance = CredentialsControllerFactory.create();
      injectControllerContext(instance);
      return instance;
    }

    private CredentialsActivity injectActivity(CredentialsActivity instance) {
      // The presenter factory is set before the controller. Both are new per inject, while the
      // repository behind the factory is the shared cached one.
      CredentialsActivityInjector.injectPresenter(instance, createCredentialsController());
      CredentialsActivityInjector.injectController(instance, createController());
      return instance;
    }

    private CredentialsController injectControllerContext(CredentialsController instance) {
      // A null Context from basicComponent throws NullPointerException before the controller is
      // handed to the activity.
      ControllerContextInjector.injectContext(instance, Preconditions.checkNotNull(basicComponent.context(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CredentialsActivity activity) {
      injectActivity(activity);
    }

    private CredentialsSubcomponentImpl(CredentialsActivity activityParam) {
    }
  }

  private final class NfcChooseUserSubcomponentBuilder implements NfcChooseUserSubcomponent.Builder {
    @Override
    public NfcChooseUserSubcomponent create(NfcChooseUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NfcChooseUserSubcomponentImpl(new NfcChooseUserArgs(), activity);
    }
  }

  /**
   * Serves NfcChooseUserActivity with two strings read through NfcChooseUserArgs and cached for
   * that activity.
   */
  private final class NfcChooseUserSubcomponentImpl implements NfcChooseUserSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcChooseUserArgs intentModule,
        final NfcChooseUserActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      // Each string is read from the activity on its first get() and cached. The lambdas call the
      // module directly, with no separate factory class.
      this.stringProvider = DoubleCheck.provider(() -> intentModule.getTitle(activityProvider.get()));
      this.stringProvider2 = DoubleCheck.provider(() -> intentModule.getToken(activityProvider.get()));
    }

    private NfcChooseUserActivity injectActivity(NfcChooseUserActivity instance) {
      // Direct assignment to the activity's title and token fields, which must be visible from
      // this package.
      instance.title = stringProvider.get();
      instance.token = stringProvider2.get();
      return instance;
    }

    @Override
    public void inject(NfcChooseUserActivity activity) {
      injectActivity(activity);
    }

    private NfcChooseUserSubcomponentImpl(NfcChooseUserArgs intentModuleParam,
        NfcChooseUserActivity activityParam) {
      initialize(intentModuleParam, activityParam);
    }

    private Provider<NfcChooseUserActivity> activityProvider;

    private Provider<String> stringProvider;

    private Provider<String> stringProvider2;
  }

  private final class AddCardByHistorySubcomponentBuilder implements AddCardByHistorySubcomponent.Builder {
    @Override
    public AddCardByHistorySubcomponent create(AddCardByHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddCardByHistorySubcomponentImpl(activity);
    }
  }

  /**
   * Injects nothing into AddCardByHistoryActivity.
   */
  private final class AddCardByHistorySubcomponentImpl implements AddCardByHistorySubcomponent {
    @Override
    public void inject(AddCardByHistoryActivity activity) {
    }

    private AddCardByHistorySubcomponentImpl(AddCardByHistoryActivity activityParam) {
    }
  }

  private final class AddNfcSuccessSubcomponentBuilder implements AddNfcSuccessSubcomponent.Builder {
    @Override
    public AddNfcSuccessSubcomponent create(AddNfcSuccessActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddNfcSuccessSubcomponentImpl(activity);
    }
  }

  /**
   * Injects nothing into AddNfcSuccessActivity.
   */
  private final class AddNfcSuccessSubcomponentImpl implements AddNfcSuccessSubcomponent {
    @Override
    public void inject(AddNfcSuccessActivity activity) {
    }

    private AddNfcSuccessSubcomponentImpl(AddNfcSuccessActivity activityParam) {
    }
  }

  private final class NfcCardSubcomponentBuilder implements NfcCardSubcomponent.Builder {
    @Override
    public NfcCardSubcomponent create(NfcCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NfcCardSubcomponentImpl(new NfcCardActivityModule(), activity);
    }
  }

  /**
   * Serves NfcCardActivity with a view from the module and a presenter built directly from that
   * view.
   */
  private final class NfcCardSubcomponentImpl implements NfcCardSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcCardActivityModule nfcCardActivityModule,
        final NfcCardActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.viewProvider = DoubleCheck.provider(() -> nfcCardActivityModule.provideView(activityProvider.get()));
      // The presenter is constructed with new rather than through a factory class; it takes only
      // the cached view.
      this.nfcCardPresenterProvider = DoubleCheck.provider(() -> new com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardPresenter(viewProvider.get()));
    }

    private NfcCardActivity injectActivity(NfcCardActivity instance) {
      // Binding happens first; mValidator then receives the PermissionChecker read from
      // basicComponent, and a null there throws NullPointerException.
      ActivityPresenterBinder.bind(instance, nfcCardPresenterProvider.get());
      instance.mValidator = ( Preconditions.checkNotNull(basicComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(NfcCardActivity activity) {
      injectActivity(activity);
    }

    private NfcCardSubcomponentImpl(NfcCardActivityModule nfcCardActivityModuleParam,
        NfcCardActivity activityParam) {
      initialize(nfcCardActivityModuleParam, activityParam);
    }

    private Provider<NfcCardActivity> activityProvider;

    private Provider<NfcCardView> viewProvider;

    private Provider<com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardPresenter> nfcCardPresenterProvider;
  }

  private final class FaceIdViewSubcomponentBuilder implements FaceIdViewSubcomponent.Builder {
    @Override
    public FaceIdViewSubcomponent create(FaceIdViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FaceIdViewSubcomponentImpl(activity);
    }
  }

  /**
   * Injects nothing into FaceIdViewActivity.
   */
  private final class FaceIdViewSubcomponentImpl implements FaceIdViewSubcomponent {
    @Override
    public void inject(FaceIdViewActivity activity) {
    }

    private FaceIdViewSubcomponentImpl(FaceIdViewActivity activityParam) {
    }
  }

  private final class FaceIdSearchSubcomponentBuilder implements FaceIdSearchSubcomponent.Builder {
    @Override
    public FaceIdSearchSubcomponent create(FaceIdSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FaceIdSearchSubcomponentImpl(activity);
    }
  }

  /**
   * Injects nothing into FaceIdSearchActivity.
   */
  private final class FaceIdSearchSubcomponentImpl implements FaceIdSearchSubcomponent {
    @Override
    public void inject(FaceIdSearchActivity activity) {
    }

    private FaceIdSearchSubcomponentImpl(FaceIdSearchActivity activityParam) {
    }
  }

  private final class NfcSearchSubcomponentBuilder implements NfcSearchSubcomponent.Builder {
    @Override
    public NfcSearchSubcomponent create(NfcSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NfcSearchSubcomponentImpl(new NfcSearchIntentReader(), activity);
    }
  }

  /**
   * Same shape as the choose-user case, using NfcSearchIntentReader to read title and token from
   * the activity.
   */
  private final class NfcSearchSubcomponentImpl implements NfcSearchSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcSearchIntentReader intentModule,
        final NfcSearchActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.stringProvider = DoubleCheck.provider(() -> intentModule.getTitle(activityProvider.get()));
      this.stringProvider2 = DoubleCheck.provider(() -> intentModule.getToken(activityProvider.get()));
    }

    private NfcSearchActivity injectActivity(NfcSearchActivity instance) {
      // Direct field assignment; repeated inject calls give the same cached strings.
      instance.title = stringProvider.get();
      instance.token = stringProvider2.get();
      return instance;
    }

    @Override
    public void inject(NfcSearchActivity activity) {
      injectActivity(activity);
    }

    private NfcSearchSubcomponentImpl(NfcSearchIntentReader intentModuleParam,
        NfcSearchActivity activityParam) {
      initialize(intentModuleParam, activityParam);
    }

    private Provider<NfcSearchActivity> activityProvider;

    private Provider<String> stringProvider;

    private Provider<String> stringProvider2;
  }

  private final class NfcManageActivitySubcomponentBuilder implements NfcManageSubcomponent.Builder {
    @Override
    public NfcManageSubcomponent create(NfcManageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NfcManageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects nothing into NfcManageActivity.
   */
  private final class NfcManageActivitySubcomponentImpl implements NfcManageSubcomponent {
    @Override
    public void inject(NfcManageActivity activity) {
    }

    private NfcManageActivitySubcomponentImpl(NfcManageActivity nfcManageActivityParam) {
    }
  }

  private final class NfcSubcomponentBuilder implements NfcSubcomponent.Builder {
    @Override
    public NfcSubcomponent create(NfcActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NfcSubcomponentImpl(new NfcActivityModule(), activity);
    }
  }

  /**
   * Serves NfcActivity with a presenter and five activity fields, all read through
   * NfcActivityModule and cached for that activity.
   */
  private final class NfcSubcomponentImpl implements NfcSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final NfcActivityModule appModule,
        final NfcActivity nfcActivity) {
      this.activityProvider = InstanceFactory.create(nfcActivity);
      // The view comes from the module through a lambda evaluated on first get().
      this.viewProvider = DoubleCheck.provider(() -> appModule.provideView(activityProvider.get()));
      // The string fed to the presenter as its user value comes from NfcSecondStringProvider.
      this.userIdProvider = DoubleCheck.provider(NfcSecondStringProvider.create(appModule, activityProvider));
      this.sourceProvider = DoubleCheck.provider(() -> appModule.getFromSource(activityProvider.get()));
      // Unlike most presenters here, this one also takes the activity Provider itself, alongside
      // the view, repository, string, toaster, Context, ErrorMessageManager, source string and
      // LocationPreferences.
      this.presenterProvider = DoubleCheck.provider(NfcPresenterFactory.create(viewProvider, activityProvider, deviceInfoProviderProvider, userIdProvider, provideToasterProvider, provideContextProvider, errorMessageManagerProvider, sourceProvider, provideLocationPreferencesProvider));
      // These five Providers feed only the activity's public fields: two Booleans and three
      // Strings. The first-name string comes from NfcFirstStringProvider.
      this.isFromAddVisitorProvider = DoubleCheck.provider(() -> appModule.isFromAddVisitor(activityProvider.get()));
      this.workerAvatarProvider = DoubleCheck.provider(() -> appModule.getWorkerAvatar(activityProvider.get()));
      this.workerNameProvider = DoubleCheck.provider(NfcFirstStringProvider.create(appModule, activityProvider));
      this.tokenProvider = DoubleCheck.provider(NfcThirdStringProvider.create(appModule, activityProvider));
      this.isFromLocalProvider = DoubleCheck.provider(() -> appModule.isFromLocal(activityProvider.get()));
    }

    private NfcActivity injectActivity(NfcActivity instance) {
      // The presenter is bound first; the field assignments follow in declaration order.
      ActivityPresenterBinder.bind(instance, presenterProvider.get());
      instance.fromAddVisitor = isFromAddVisitorProvider.get();
      instance.workerAvatar = workerAvatarProvider.get();
      instance.workerFirstName = workerNameProvider.get();
      // The last name comes from the activity through the module and is cached per subcomponent.
      instance.workerLastName = tokenProvider.get();
      instance.fromLocal = isFromLocalProvider.get();
      return instance;
    }

    @Override
    public void inject(NfcActivity activity) {
      injectActivity(activity);
    }

    private NfcSubcomponentImpl(NfcActivityModule appModuleParam, NfcActivity nfcActivityParam) {
      initialize(appModuleParam, nfcActivityParam);
    }

    private Provider<NfcActivity> activityProvider;

    private Provider<NfcView> viewProvider;

    private Provider<String> userIdProvider;

    private Provider<String> sourceProvider;

    private Provider<NfcPresenter> presenterProvider;

    private Provider<Boolean> isFromAddVisitorProvider;

    private Provider<String> workerAvatarProvider;

    private Provider<String> workerNameProvider;

    private Provider<String> tokenProvider;

    private Provider<Boolean> isFromLocalProvider;
  }

  private final class FaceRegisterSubcomponentBuilder implements FaceRegisterSubcomponent.Builder {
    @Override
    public FaceRegisterSubcomponent create(FaceRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FaceRegisterSubcomponentImpl(new FaceRegisterIntentReader(), activity);
    }
  }

  /**
   * Serves FaceRegisterActivity with a presenter and two activity values, all read through
   * FaceRegisterIntentReader.
   */
  private final class FaceRegisterSubcomponentImpl implements FaceRegisterSubcomponent {
    @SuppressWarnings("unchecked")
    private void initialize(final FaceRegisterIntentReader intentModule,
        final FaceRegisterActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      // View, from-profile flag and face id are read from the activity by their module factories
      // and cached.
      this.viewProvider = DoubleCheck.provider(FaceRegisterViewProvider.create(intentModule, activityProvider));
      this.fromProfileProvider = DoubleCheck.provider(FromProfileProvider.create(intentModule, activityProvider));
      this.faceIdProvider = DoubleCheck.provider(FaceIdProvider.create(intentModule, activityProvider));
      // The payloads are read from the activity on first get() through the lambda, then cached.
      this.payloadsProvider = DoubleCheck.provider(() -> intentModule.getPayload(activityProvider.get()));
      // The presenter takes the value from basicComponent.retrofitClient() through
      // provideHttpClientProvider, which is uncached.
      this.presenterProvider = DoubleCheck.provider(FaceRegisterPresenterFactory.create(viewProvider, deviceInfoProviderProvider, provideHttpClientProvider, provideContextProvider, fromProfileProvider, faceIdProvider, payloadsProvider));
      // This cache is separate from faceIdProvider, so FaceIdProvider's factory runs once for each
      // of the two.
      this.provideStringProvider = DoubleCheck.provider(FaceIdProvider.create(intentModule, activityProvider));
      // The worker id is read from the activity on first get() and cached.
      this.provideWorkerIdProvider = DoubleCheck.provider(() -> intentModule.getWorkerId(activityProvider.get()));
    }

    private FaceRegisterActivity injectActivity(FaceRegisterActivity instance) {
      // After binding, the face id from provideStringProvider and the worker id are written
      // through FaceRegisterActivityInjector.
      ActivityPresenterBinder.bind(instance, presenterProvider.get());
      FaceRegisterActivityInjector.setFaceId(instance, provideStringProvider.get());
      FaceRegisterActivityInjector.setWorkerId(instance, provideWorkerIdProvider.get());
      return instance;
    }

    @Override
    public void inject(FaceRegisterActivity activity) {
      injectActivity(activity);
    }

    private FaceRegisterSubcomponentImpl(FaceRegisterIntentReader intentModuleParam,
        FaceRegisterActivity activityParam) {
      initialize(intentModuleParam, activityParam);
    }

    private Provider<FaceRegisterActivity> activityProvider;

    private Provider<FaceRegisterView> viewProvider;

    private Provider<Boolean> fromProfileProvider;

    private Provider<String> faceIdProvider;

    private Provider<FaceRegisterPayloads> payloadsProvider;

    private Provider<FaceRegisterPresenter> presenterProvider;

    private Provider<String> provideStringProvider;

    private Provider<String> provideWorkerIdProvider;
  }

  /**
   * The static adapters from here down each forward one accessor of AppComponent as a Provider.
   * They do not cache; caching is applied only where initialize wraps a factory in DoubleCheck.
   */
  private static class ProvideGsonProvider implements Provider<Gson> {
    /**
     * Held only to call its accessor on each get().
     */
    private final AppComponent basicComponent;

    ProvideGsonProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    /**
     * Gson reaches only the URPC client, and that client is cached, so after its first build this
     * adapter is not read again through it.
     */
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(basicComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns basicComponent.getNetworkManager() typed as ConfigStore. The NFC manage, card list and
   * select-devices presenters consume it.
   */
  private static class NetworkManagerProvider implements Provider<ConfigStore> {
    private final AppComponent basicComponent;

    NetworkManagerProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public ConfigStore get() {
      return Preconditions.checkNotNull(basicComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds CredentialsPresenterFactory and the URPC client.
   */
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent basicComponent;

    SessionManagerProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(basicComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns basicComponent.errorMessageManager(). Consumers are the card-transfer, single-read,
   * batch-read and NFC presenters, and the URPC client.
   */
  private static class ProvideAuthManagerProvider implements Provider<ErrorMessageManager> {
    private final AppComponent basicComponent;

    ProvideAuthManagerProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public ErrorMessageManager get() {
      return Preconditions.checkNotNull(basicComponent.errorMessageManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards basicComponent.retrofitClient() and, like the other adapters, does not cache it.
   */
  private static class ProvideHttpClientProvider implements Provider<okhttp3.OkHttpClient> {
    private final AppComponent basicComponent;

    ProvideHttpClientProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public okhttp3.OkHttpClient get() {
      return Preconditions.checkNotNull(basicComponent.retrofitClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Many presenters take this Provider, while several inject methods call
   * basicComponent.errorToaster() directly instead; both routes read the accessor anew.
   */
  private static class ProvideToasterProvider implements Provider<ErrorToaster> {
    private final AppComponent basicComponent;

    ProvideToasterProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public ErrorToaster get() {
      return Preconditions.checkNotNull(basicComponent.errorToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to several presenters and view-model factories; SelectDevicesController instead reads
   * locationPreferences() directly.
   */
  private static class ProvideLocationPreferencesProvider implements Provider<LocationPreferences> {
    private final AppComponent basicComponent;

    ProvideLocationPreferencesProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public LocationPreferences get() {
      return Preconditions.checkNotNull(basicComponent.locationPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds presenters, view-model factories, the prefs cache and the AccessApi factory; a null
   * Context surfaces wherever a get() first occurs.
   */
  private static class ProvideContextProvider implements Provider<Context> {
    private final AppComponent basicComponent;

    ProvideContextProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(basicComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the repository factory.
   */
  private static class PreferenceProvider implements Provider<AppPreferences> {
    private final AppComponent basicComponent;

    PreferenceProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(basicComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the DoorAccessApi and UrpcClient caches only.
   */
  private static class StorageProvider implements Provider<RetrofitManager> {
    private final AppComponent basicComponent;

    StorageProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public RetrofitManager get() {
      return Preconditions.checkNotNull(basicComponent.retrofitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the repository factory.
   */
  private static class LocalDataSourceProvider implements Provider<DeviceDao> {
    private final AppComponent basicComponent;

    LocalDataSourceProvider(AppComponent basicComponent) {
      this.basicComponent = basicComponent;
    }

    @Override
    public DeviceDao get() {
      return Preconditions.checkNotNull(basicComponent.deviceDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the AppComponent and produces the component. One Builder can build more than once;
   * each call gives a distinct component, and they share the same module object.
   */
  public static final class Builder {
    /**
     * Never assigned outside build in this Builder, so it is always the default
     * IdentificationApiModule created on the first build.
     */
    private IdentificationApiModule identificationApiModule;

    private AppComponent basicComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    public Builder baseComponent(AppComponent basicComponent) {
      // A null AppComponent is rejected here, at the setter, rather than later in build.
      this.basicComponent = Preconditions.checkNotNull(basicComponent);
      return this;
    }

    /**
     * The result is typed as IdentificationComponent; callers see only that interface.
     */
    public IdentificationComponent build() {
      // A missing module is replaced by a new default instance, which then stays in this Builder
      // for later builds.
      if (identificationApiModule == null) {
        this.identificationApiModule = new IdentificationApiModule();
      }
      // Throws IllegalStateException when baseComponent was never called. The module cannot fail
      // this check, because it was just filled in.
      Preconditions.checkBuilderRequirement(basicComponent, AppComponent.class);
      // The constructor runs initialize at once, but no shared object is created until its
      // Provider's first get().
      return new DaggerIdentificationComponent(identificationApiModule, basicComponent);
    }
  }
}
