/*
 * Builds the watchdog object graph on top of one AppComponent: the root holds app-wide providers
 * plus seven factory providers, one per inner subcomponent for each screen activity and for the
 * application. A caller gets a Builder, supplies the AppComponent, calls build, then calls inject
 * with a WatchDogComponentProvider, which receives a dispatching injector keyed by target class.
 * Each subcomponent serves one target instance, memoizes its own view, presenter and intent
 * values, and reads the root's fields directly as an inner class. The pin store and
 * WatchDogManager are memoized at the root and shared by every screen and the application.
 */
package com.raldero.watchdog.di;

import android.content.Context;

import com.google.gson.Gson;
import com.raldero.watchdog.ApplicationInjector;
import com.raldero.watchdog.WatchDogApplication;
import com.raldero.watchdog.guard.PinRouterFactory;
import com.raldero.watchdog.guard.WatchDogManager;
import com.raldero.watchdog.pref.PinSettingsFactory;
import com.raldero.watchdog.pref.WatchDogPreference;
import com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyActivity;
import com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyFieldSetter;
import com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyModule;
import com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyPresenter;
import com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyView;
import com.raldero.watchdog.ui.fingerprintverify.IntervalFactory;
import com.raldero.watchdog.ui.fingerprintverify.ModeFactory;
import com.raldero.watchdog.ui.fingerprintverify.PresenterFactory;
import com.raldero.watchdog.ui.fingerprintverify.ViewProviderFactory;
import com.raldero.watchdog.ui.pinguard.PinGuardActivity;
import com.raldero.watchdog.ui.pinguard.PinGuardBooleanFactory;
import com.raldero.watchdog.ui.pinguard.PinGuardFieldSetters;
import com.raldero.watchdog.ui.pinguard.PinGuardIntFactory;
import com.raldero.watchdog.ui.pinguard.PinGuardIntentReader;
import com.raldero.watchdog.ui.pinguard.PinGuardLongFactory;
import com.raldero.watchdog.ui.pinguard.PinGuardNonNullFactory;
import com.raldero.watchdog.ui.pinguard.PinGuardPresenter;
import com.raldero.watchdog.ui.pinguard.PinGuardPresenterFactory;
import com.raldero.watchdog.ui.pinguard.PinGuardView;
import com.raldero.watchdog.ui.pinverify.PinVerifyActivity;
import com.raldero.watchdog.ui.pinverify.PinVerifyBooleanFactory;
import com.raldero.watchdog.ui.pinverify.PinVerifyExtras;
import com.raldero.watchdog.ui.pinverify.PinVerifyFieldSetters;
import com.raldero.watchdog.ui.pinverify.PinVerifyIntFactory;
import com.raldero.watchdog.ui.pinverify.PinVerifyLongFactory;
import com.raldero.watchdog.ui.pinverify.PinVerifyNonNullFactory;
import com.raldero.watchdog.ui.pinverify.PinVerifyPresenter;
import com.raldero.watchdog.ui.pinverify.PinVerifyPresenterFactory;
import com.raldero.watchdog.ui.pinverify.PinVerifyView;
import com.raldero.watchdog.ui.pswverify.PswVerifyActivity;
import com.raldero.watchdog.ui.pswverify.PswVerifyExtras;
import com.raldero.watchdog.ui.pswverify.PswVerifyFieldSetters;
import com.raldero.watchdog.ui.pswverify.PswVerifyIntFactory;
import com.raldero.watchdog.ui.pswverify.PswVerifyLongFactory;
import com.raldero.watchdog.ui.pswverify.PswVerifyMembersFactory;
import com.raldero.watchdog.ui.pswverify.PswVerifyNonNullFactory;
import com.raldero.watchdog.ui.pswverify.PswVerifyPresenter;
import com.raldero.watchdog.ui.pswverify.PswVerifyView;
import com.raldero.watchdog.ui.settingpin.SettingPinActivity;
import com.raldero.watchdog.ui.settingpin.SettingPinActivityFactory;
import com.raldero.watchdog.ui.settingpin.SettingPinArgs;
import com.raldero.watchdog.ui.settingpin.SettingPinFieldInjector;
import com.raldero.watchdog.ui.settingpin.SettingPinIntFactory;
import com.raldero.watchdog.ui.settingpin.SettingPinPresenter;
import com.raldero.watchdog.ui.settingpin.SettingPinPresenterFactory;
import com.raldero.watchdog.ui.settingpin.SettingPinStringFactory;
import com.raldero.watchdog.ui.settingpin.SettingPinView;
import com.raldero.watchdog.ui.watchdog.WatchDogActivity;
import com.raldero.watchdog.ui.watchdog.WatchDogFieldInjector;
import com.raldero.watchdog.ui.watchdog.WatchDogLaunchFlagFactory;
import com.raldero.watchdog.ui.watchdog.WatchDogModule;
import com.raldero.watchdog.ui.watchdog.WatchDogPresenter;
import com.raldero.watchdog.ui.watchdog.WatchDogPresenterFactory;
import com.raldero.watchdog.ui.watchdog.WatchDogView;
import com.raldero.watchdog.ui.watchdog.WatchDogViewFactory;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.permission3.SessionManager;

import app.mvp.ActivityPresenterBinder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;

/**
 * Root watchdog component. Everything comes from a single AppComponent instance, and the inner
 * subcomponents share this object's providers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWatchDogComponent implements WatchDogComponent {
  // This and the six factory providers below return a new builder on each get, so every injected
  // target gets its own subcomponent and its own memoized view and presenter.
  private javax.inject.Provider<WatchDogActivityComponent.WatchDogBuilder> watchDogActivityFactory;

  private javax.inject.Provider<FingerPrintVerifyActivityComponent.FingerPrintVerifyActivityComponentBuilder> fingerPrintVerifyActivityFactory;

  private javax.inject.Provider<PinVerifyActivityComponent.PinVerifyActivityComponentBuilder> pinVerifyActivityFactory;

  private javax.inject.Provider<PinGuardActivityComponent.PinGuardActivityComponentBuilder> pinGuardActivityFactory;

  private javax.inject.Provider<SettingPinComponent.SettingPinBuilder> settingPinActivityFactory;

  private javax.inject.Provider<PswVerifyComponent.PswVerifyBuilder> pswVerifyActivityFactory;

  // Keyed under WatchDogApplication.class in the same map as the activities, so the application is
  // injected through the same dispatching path.
  private javax.inject.Provider<WatchDogAndroidInjector.Builder> watchDogApplicationFactory;

  // Unscoped: each get asks AppComponent for the context again and throws NullPointerException if
  // it returns null.
  private javax.inject.Provider<Context> contextProvider;

  // Feeds the pin store, the manager and the PswVerify presenter; fetched from AppComponent on
  // every get, with no caching.
  private javax.inject.Provider<SessionManager> commonServiceProvider;

  // Used only as an input to the pin store factory.
  private javax.inject.Provider<Gson> gsonProvider;

  // Memoized once per root component, so every activity subcomponent, the PswVerify presenter and
  // getWatchDogPreference all receive the same WatchDogPreference instance.
  private javax.inject.Provider<WatchDogPreference> pinStoreProvider;

  // Memoized WatchDogManager built from context, session manager and the shared pin store; the
  // same object reaches the root getter, several activity field setters, the PswVerify presenter
  // and the application.
  private javax.inject.Provider<WatchDogManager> watchDogRepositoryProvider;

  // Used only as a dependency of the PswVerify presenter; activities that set an ErrorToaster
  // field call baseComponent directly instead.
  private javax.inject.Provider<ErrorToaster> baseServiceProvider;

  // Kept so component methods and subcomponent injections can fetch the session manager, error
  // toaster and api endpoints on demand, outside any stored provider.
  private final AppComponent baseComponent;

  // Private, so the only way in is Builder.build, which has already checked that the AppComponent
  // was set.
  private DaggerWatchDogComponent(AppComponent baseComponent) {
    this.baseComponent = baseComponent;
    // Must run before any inject or getter call, because every provider field stays null until
    // initialize assigns it.
    initialize(baseComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> androidInjector() {
    // Builds a new dispatching injector on each call; the string-keyed map is empty, so targets
    // are matched only by their class.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), Collections.emptyMap());
  }

  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    // Seven entries, one per supported target class; the raw Provider casts let each
    // builder-specific provider fit the shared Factory value type, which is why the class
    // suppresses unchecked and rawtypes warnings.
    return dagger.internal.MapBuilder
        .<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(7)
        .put(WatchDogActivity.class, ((javax.inject.Provider) watchDogActivityFactory))
        .put(FingerPrintVerifyActivity.class, ((javax.inject.Provider) fingerPrintVerifyActivityFactory))
        .put(PinVerifyActivity.class, ((javax.inject.Provider) pinVerifyActivityFactory))
        .put(PinGuardActivity.class, ((javax.inject.Provider) pinGuardActivityFactory))
        .put(SettingPinActivity.class, ((javax.inject.Provider) settingPinActivityFactory))
        .put(PswVerifyActivity.class, ((javax.inject.Provider) pswVerifyActivityFactory))
        .put(WatchDogApplication.class, ((javax.inject.Provider) watchDogApplicationFactory))
        .build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent baseComponentParam) {
    // No caching at this level: the anonymous provider creates a builder on every request, and
    // memoization only happens inside the subcomponent that builder creates.
    this.watchDogActivityFactory = new javax.inject.Provider<WatchDogActivityComponent.WatchDogBuilder>() {
      @Override
      public WatchDogActivityComponent.WatchDogBuilder get() {
        return new WatchDogActivitySubcomponentBuilder();
      }
    };
    this.fingerPrintVerifyActivityFactory = new javax.inject.Provider<FingerPrintVerifyActivityComponent.FingerPrintVerifyActivityComponentBuilder>() {
      @Override
      public FingerPrintVerifyActivityComponent.FingerPrintVerifyActivityComponentBuilder get() {
        return new FingerPrintVerifyActivitySubcomponentBuilder();
      }
    };
    this.pinVerifyActivityFactory = new javax.inject.Provider<PinVerifyActivityComponent.PinVerifyActivityComponentBuilder>() {
      @Override
      public PinVerifyActivityComponent.PinVerifyActivityComponentBuilder get() {
        return new PinVerifyActivitySubcomponentBuilder();
      }
    };
    this.pinGuardActivityFactory = new javax.inject.Provider<PinGuardActivityComponent.PinGuardActivityComponentBuilder>() {
      @Override
      public PinGuardActivityComponent.PinGuardActivityComponentBuilder get() {
        return new PinGuardActivitySubcomponentBuilder();
      }
    };
    this.settingPinActivityFactory = new javax.inject.Provider<SettingPinComponent.SettingPinBuilder>() {
      @Override
      public SettingPinComponent.SettingPinBuilder get() {
        return new SettingPinActivitySubcomponentBuilder();
      }
    };
    this.pswVerifyActivityFactory = new javax.inject.Provider<PswVerifyComponent.PswVerifyBuilder>() {
      @Override
      public PswVerifyComponent.PswVerifyBuilder get() {
        return new PswVerifyActivitySubcomponentBuilder();
      }
    };
    this.watchDogApplicationFactory = new javax.inject.Provider<WatchDogAndroidInjector.Builder>() {
      @Override
      public WatchDogAndroidInjector.Builder get() {
        return new WatchDogApplicationSubcomponentBuilder();
      }
    };
    // These three AppComponent-backed providers must be assigned before the pin store and manager
    // factories below, which capture these provider references when they are created.
    this.contextProvider = new ContextProvider(baseComponentParam);
    this.commonServiceProvider = new CommonServiceProvider(baseComponentParam);
    this.gsonProvider = new GsonProvider(baseComponentParam);
    // The pin store depends on context, Gson and session manager. Wrapped by dagger.internal.DoubleCheck.b, and the same
    // provider object is handed to every subcomponent.
    this.pinStoreProvider = dagger.internal.DoubleCheck.provider(PinSettingsFactory.create(contextProvider, gsonProvider, commonServiceProvider));
    // Order matters: pinStoreProvider is captured here, so it must already be assigned; the
    // manager therefore wraps the one memoized pin store rather than building its own.
    this.watchDogRepositoryProvider = dagger.internal.DoubleCheck.provider(PinRouterFactory.create(contextProvider, commonServiceProvider, pinStoreProvider));
    // Unscoped, like the context, session and Gson providers: each get re-reads AppComponent.
    this.baseServiceProvider = new BasePresenterProvider(baseComponentParam);
  }

  // The target is given a fresh dispatching injector before InjectionHelper.inject runs on it, so
  // the injector is already in place during that call.
  private WatchDogComponentProvider injectWatchDog(WatchDogComponentProvider instance) {
    InjectionHelper.setInjector(instance, androidInjector());
    InjectionHelper.inject(instance);
    return instance;
  }

  @Override
  public void inject(WatchDogComponentProvider watchDogComponentProvider) {
    injectWatchDog(watchDogComponentProvider);
  }

  @Override
  public WatchDogPreference getWatchDogPreference() {
    // Memoized at the root, so repeated calls return the same WatchDogPreference.
    return pinStoreProvider.get();
  }

  @Override
  public WatchDogManager getWatchDogManager() {
    // Same memoized manager that the activities and the application receive.
    return watchDogRepositoryProvider.get();
  }

  @Override
  public SessionManager getAccountManager() {
    // Not cached: each call asks AppComponent again and throws NullPointerException with the
    // quoted message if it returns null.
    return dagger.internal.Preconditions.checkNotNull(
        baseComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorToaster getNavigator() {
    // Returns AppComponent's ErrorToaster, fetched and null-checked on every call.
    return dagger.internal.Preconditions.checkNotNull(
        baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method");
  }

  // Collects the single required dependency; each build call creates a separate component with its
  // own memoized pin store and manager.
  public static final class Builder {
    private AppComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(AppComponent baseComponent) {
      // Rejects null at once with NullPointerException, so the problem surfaces at this setter
      // rather than at build.
      this.baseComponent = dagger.internal.Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public WatchDogComponent build() {
      // Throws IllegalStateException if baseComponent was never set.
      dagger.internal.Preconditions.checkBuilderRequirement(baseComponent, AppComponent.class);
      return new DaggerWatchDogComponent(baseComponent);
    }
  }

  // Reached through the factory map; rejects a null activity and pairs it with a new
  // WatchDogModule, so each activity instance gets its own module object.
  private final class WatchDogActivitySubcomponentBuilder implements WatchDogActivityComponent.WatchDogBuilder {
    @Override
    public WatchDogActivityComponent create(WatchDogActivity arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new WatchDogActivitySubcomponent(new WatchDogModule(), arg0);
    }
  }

  // Serves one WatchDogActivity; its DoubleCheck providers compute the view, presenter and launch
  // flag at most once for the life of this subcomponent.
  private final class WatchDogActivitySubcomponent implements WatchDogActivityComponent {
    private javax.inject.Provider<WatchDogActivity> arg0Provider;

    private javax.inject.Provider<WatchDogView> provideViewProvider;

    private javax.inject.Provider<WatchDogPresenter> provideWatchDogProvider;

    private javax.inject.Provider<Boolean> provideLaunchFlagProvider;

    private WatchDogActivitySubcomponent(WatchDogModule watchDogModuleParam, WatchDogActivity arg0Param) {
      initialize(watchDogModuleParam, arg0Param);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WatchDogModule watchDogModuleParam,
        final WatchDogActivity arg0Param) {
      // Wraps the activity in a Provider so the module factories can read it like any other
      // dependency.
      this.arg0Provider = dagger.internal.InstanceFactory.create(arg0Param);
      this.provideViewProvider = dagger.internal.DoubleCheck.provider(WatchDogViewFactory.create(watchDogModuleParam, arg0Provider));
      // The presenter takes the memoized view provider, so the presenter and any other view
      // request share one view object.
      this.provideWatchDogProvider = dagger.internal.DoubleCheck.provider(WatchDogPresenterFactory.create(provideViewProvider, contextProvider));
      // Derived from the module and the activity; it is unboxed at injection, so its factory must
      // not yield null.
      this.provideLaunchFlagProvider = dagger.internal.DoubleCheck.provider(WatchDogLaunchFlagFactory.create(watchDogModuleParam, arg0Provider));
    }

    @Override
    public void inject(WatchDogActivity arg0) {
      injectWatchDogActivity(arg0);
    }

    private WatchDogActivity injectWatchDogActivity(WatchDogActivity instance) {
      // Binding the presenter first calls provideWatchDogProvider.get, which in turn creates the
      // view; the field setters then run in the order written.
      ActivityPresenterBinder.bind(instance, provideWatchDogProvider.get());
      WatchDogFieldInjector.injectView(instance, dagger.internal.Preconditions.checkNotNull(
          baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      WatchDogFieldInjector.injectAccountManager(instance, dagger.internal.Preconditions.checkNotNull(
          baseComponent.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      // injectLogoutManager receives the root-scoped WatchDogManager, the same instance the
      // application holds.
      WatchDogFieldInjector.injectLogoutManager(instance, watchDogRepositoryProvider.get());
      // booleanValue unboxes the memoized flag; a null from the factory would throw
      // NullPointerException here.
      WatchDogFieldInjector.injectLaunchFlag(instance, provideLaunchFlagProvider.get().booleanValue());
      return instance;
    }
  }

  private final class FingerPrintVerifyActivitySubcomponentBuilder implements FingerPrintVerifyActivityComponent.FingerPrintVerifyActivityComponentBuilder {
    @Override
    public FingerPrintVerifyActivityComponent create(FingerPrintVerifyActivity arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      // A new FingerPrintVerifyModule per activity, so no module object is shared between activity
      // instances.
      return new FingerPrintVerifyActivitySubcomponent(new FingerPrintVerifyModule(), arg0);
    }
  }

  // Mode and interval are memoized and passed both to the presenter factory and to the activity
  // fields, so the presenter and the activity see the same values.
  private final class FingerPrintVerifyActivitySubcomponent implements FingerPrintVerifyActivityComponent {
    private javax.inject.Provider<FingerPrintVerifyActivity> arg0Provider;

    private javax.inject.Provider<FingerPrintVerifyView> provideViewProvider;

    private javax.inject.Provider<Integer> provideModeProvider;

    private javax.inject.Provider<Long> provideIntervalProvider;

    private javax.inject.Provider<FingerPrintVerifyPresenter> providePresenterProvider;

    private FingerPrintVerifyActivitySubcomponent(FingerPrintVerifyModule fingerPrintVerifyModuleParam,
        FingerPrintVerifyActivity arg0Param) {
      initialize(fingerPrintVerifyModuleParam, arg0Param);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FingerPrintVerifyModule fingerPrintVerifyModuleParam,
        final FingerPrintVerifyActivity arg0Param) {
      this.arg0Provider = dagger.internal.InstanceFactory.create(arg0Param);
      this.provideViewProvider = dagger.internal.DoubleCheck.provider(ViewProviderFactory.create(fingerPrintVerifyModuleParam, arg0Provider));
      this.provideModeProvider = dagger.internal.DoubleCheck.provider(ModeFactory.create(fingerPrintVerifyModuleParam, arg0Provider));
      this.provideIntervalProvider = dagger.internal.DoubleCheck.provider(IntervalFactory.create(fingerPrintVerifyModuleParam, arg0Provider));
      // Assigned last because it captures the view, mode and interval providers set just above; it
      // also receives the root context and the shared pin store.
      this.providePresenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(provideViewProvider, contextProvider, arg0Provider, pinStoreProvider, provideModeProvider, provideIntervalProvider));
    }

    @Override
    public void inject(FingerPrintVerifyActivity arg0) {
      injectFingerPrintVerifyActivity(arg0);
    }

    private FingerPrintVerifyActivity injectFingerPrintVerifyActivity(
        FingerPrintVerifyActivity instance) {
      ActivityPresenterBinder.bind(instance, providePresenterProvider.get());
      FingerPrintVerifyFieldSetter.setHelper(instance, dagger.internal.Preconditions.checkNotNull(
          baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      // Mode is unboxed to int, while the interval is handed over as a Long object without
      // unboxing.
      FingerPrintVerifyFieldSetter.setVerifyMode(instance, provideModeProvider.get().intValue());
      FingerPrintVerifyFieldSetter.setGuardInterval(instance, provideIntervalProvider.get());
      return instance;
    }
  }

  private final class PinVerifyActivitySubcomponentBuilder implements PinVerifyActivityComponent.PinVerifyActivityComponentBuilder {
    @Override
    public PinVerifyActivityComponent create(PinVerifyActivity arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      // PinVerifyExtras acts as this subcomponent's module; a new one is made for each activity.
      return new PinVerifyActivitySubcomponent(new PinVerifyExtras(), arg0);
    }
  }

  // The presenter depends only on the view; the enabled flag, attempts and deadline are read
  // through the extras module and go straight into activity fields, not into the presenter.
  private final class PinVerifyActivitySubcomponent implements PinVerifyActivityComponent {
    private javax.inject.Provider<PinVerifyActivity> arg0Provider;

    private javax.inject.Provider<PinVerifyView> provideViewProvider;

    private javax.inject.Provider<PinVerifyPresenter> providePresenterProvider;

    private javax.inject.Provider<Boolean> enableExtraProvider;

    private javax.inject.Provider<Integer> attemptsExtraProvider;

    private javax.inject.Provider<Long> deadlineExtraProvider;

    private PinVerifyActivitySubcomponent(PinVerifyExtras pinVerifyExtrasParam,
        PinVerifyActivity arg0Param) {
      initialize(pinVerifyExtrasParam, arg0Param);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PinVerifyExtras pinVerifyExtrasParam,
        final PinVerifyActivity arg0Param) {
      this.arg0Provider = dagger.internal.InstanceFactory.create(arg0Param);
      this.provideViewProvider = dagger.internal.DoubleCheck.provider(PinVerifyNonNullFactory.create(pinVerifyExtrasParam, arg0Provider));
      // Built after the view provider it captures.
      this.providePresenterProvider = dagger.internal.DoubleCheck.provider(PinVerifyPresenterFactory.create(provideViewProvider));
      this.enableExtraProvider = dagger.internal.DoubleCheck.provider(PinVerifyBooleanFactory.create(pinVerifyExtrasParam, arg0Provider));
      this.attemptsExtraProvider = dagger.internal.DoubleCheck.provider(PinVerifyIntFactory.create(pinVerifyExtrasParam, arg0Provider));
      this.deadlineExtraProvider = dagger.internal.DoubleCheck.provider(PinVerifyLongFactory.create(pinVerifyExtrasParam, arg0Provider));
    }

    @Override
    public void inject(PinVerifyActivity arg0) {
      injectPinVerifyActivity(arg0);
    }

    private PinVerifyActivity injectPinVerifyActivity(PinVerifyActivity instance) {
      ActivityPresenterBinder.bind(instance, providePresenterProvider.get());
      // Config and storage are the root-wide pin store and manager, shared with every other
      // screen.
      PinVerifyFieldSetters.setConfig(instance, pinStoreProvider.get());
      PinVerifyFieldSetters.setStorage(instance, watchDogRepositoryProvider.get());
      // All three values are unboxed in order boolean, int, long; a null from any of their
      // factories throws NullPointerException at that step.
      PinVerifyFieldSetters.setEnabled(instance, enableExtraProvider.get().booleanValue());
      PinVerifyFieldSetters.setAttempts(instance, attemptsExtraProvider.get().intValue());
      PinVerifyFieldSetters.setDeadline(instance, deadlineExtraProvider.get().longValue());
      return instance;
    }
  }

  private final class PinGuardActivitySubcomponentBuilder implements PinGuardActivityComponent.PinGuardActivityComponentBuilder {
    @Override
    public PinGuardActivityComponent create(PinGuardActivity arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      // PinGuardIntentReader serves as the module, created fresh per activity.
      return new PinGuardActivitySubcomponent(new PinGuardIntentReader(), arg0);
    }
  }

  // Same shape as the PinVerify subcomponent: the presenter depends only on the view, and three
  // intent-derived values are injected into fields.
  private final class PinGuardActivitySubcomponent implements PinGuardActivityComponent {
    private javax.inject.Provider<PinGuardActivity> arg0Provider;

    private javax.inject.Provider<PinGuardView> provideViewProvider;

    private javax.inject.Provider<PinGuardPresenter> providePresenterProvider;

    private javax.inject.Provider<Boolean> enable_CloseExtraProvider;

    private javax.inject.Provider<Integer> pswVerify_RemainingSecondsExtraProvider;

    private javax.inject.Provider<Long> pswVerify_VerifyPswDeadlineExtraProvider;

    private PinGuardActivitySubcomponent(PinGuardIntentReader pinGuardIntentReaderParam,
        PinGuardActivity arg0Param) {
      initialize(pinGuardIntentReaderParam, arg0Param);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PinGuardIntentReader pinGuardIntentReaderParam,
        final PinGuardActivity arg0Param) {
      this.arg0Provider = dagger.internal.InstanceFactory.create(arg0Param);
      this.provideViewProvider = dagger.internal.DoubleCheck.provider(PinGuardNonNullFactory.create(pinGuardIntentReaderParam, arg0Provider));
      this.providePresenterProvider = dagger.internal.DoubleCheck.provider(PinGuardPresenterFactory.create(provideViewProvider));
      this.enable_CloseExtraProvider = dagger.internal.DoubleCheck.provider(PinGuardBooleanFactory.create(pinGuardIntentReaderParam, arg0Provider));
      this.pswVerify_RemainingSecondsExtraProvider = dagger.internal.DoubleCheck.provider(PinGuardIntFactory.create(pinGuardIntentReaderParam, arg0Provider));
      this.pswVerify_VerifyPswDeadlineExtraProvider = dagger.internal.DoubleCheck.provider(PinGuardLongFactory.create(pinGuardIntentReaderParam, arg0Provider));
    }

    @Override
    public void inject(PinGuardActivity arg0) {
      injectPinGuardActivity(arg0);
    }

    private PinGuardActivity injectPinGuardActivity(PinGuardActivity instance) {
      ActivityPresenterBinder.bind(instance, providePresenterProvider.get());
      PinGuardFieldSetters.setConfig(instance, pinStoreProvider.get());
      PinGuardFieldSetters.setStorage(instance, watchDogRepositoryProvider.get());
      // Unboxed in order boolean, int, then long; each value is computed once and reused if
      // requested again within this subcomponent.
      PinGuardFieldSetters.setEnabled(instance, enable_CloseExtraProvider.get().booleanValue());
      PinGuardFieldSetters.setAttempts(instance, pswVerify_RemainingSecondsExtraProvider.get().intValue());
      PinGuardFieldSetters.setDeadline(instance, pswVerify_VerifyPswDeadlineExtraProvider.get().longValue());
      return instance;
    }
  }

  private final class SettingPinActivitySubcomponentBuilder implements SettingPinComponent.SettingPinBuilder {
    @Override
    public SettingPinComponent create(SettingPinActivity arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      // A new SettingPinArgs per activity, used by all four module factories below.
      return new SettingPinActivitySubcomponent(new SettingPinArgs(), arg0);
    }
  }

  // The view comes from the args module and the activity, the presenter from that view, and pin
  // mode and pin text are separate memoized values.
  private final class SettingPinActivitySubcomponent implements SettingPinComponent {
    private javax.inject.Provider<SettingPinActivity> arg0Provider;

    private javax.inject.Provider<SettingPinView> settingPinActivityExtraProvider;

    private javax.inject.Provider<SettingPinPresenter> settingPinPresenterExtraProvider;

    private javax.inject.Provider<Integer> settingPinActivity_PinModeExtraProvider;

    private javax.inject.Provider<String> settingPinActivity_PinTextExtraProvider;

    private SettingPinActivitySubcomponent(SettingPinArgs settingPinArgsParam,
        SettingPinActivity arg0Param) {
      initialize(settingPinArgsParam, arg0Param);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingPinArgs settingPinArgsParam,
        final SettingPinActivity arg0Param) {
      this.arg0Provider = dagger.internal.InstanceFactory.create(arg0Param);
      this.settingPinActivityExtraProvider = dagger.internal.DoubleCheck.provider(SettingPinActivityFactory.create(settingPinArgsParam, arg0Provider));
      this.settingPinPresenterExtraProvider = dagger.internal.DoubleCheck.provider(SettingPinPresenterFactory.create(settingPinActivityExtraProvider));
      this.settingPinActivity_PinModeExtraProvider = dagger.internal.DoubleCheck.provider(SettingPinIntFactory.create(settingPinArgsParam, arg0Provider));
      this.settingPinActivity_PinTextExtraProvider = dagger.internal.DoubleCheck.provider(SettingPinStringFactory.create(settingPinArgsParam, arg0Provider));
    }

    @Override
    public void inject(SettingPinActivity arg0) {
      injectSettingPinActivity(arg0);
    }

    private SettingPinActivity injectSettingPinActivity(SettingPinActivity instance) {
      ActivityPresenterBinder.bind(instance, settingPinPresenterExtraProvider.get());
      // injectSession receives the root pin store, while injectAccountManager gets the session
      // manager fetched fresh from AppComponent.
      SettingPinFieldInjector.injectSession(instance, pinStoreProvider.get());
      SettingPinFieldInjector.injectAccountManager(instance, dagger.internal.Preconditions.checkNotNull(
          baseComponent.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      SettingPinFieldInjector.injectView(instance, dagger.internal.Preconditions.checkNotNull(
          baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method"));
      // Pin mode is unboxed to int; pin text is passed as the memoized String object.
      SettingPinFieldInjector.injectPinMode(instance, settingPinActivity_PinModeExtraProvider.get().intValue());
      SettingPinFieldInjector.injectPinText(instance, settingPinActivity_PinTextExtraProvider.get());
      return instance;
    }
  }

  private final class PswVerifyActivitySubcomponentBuilder implements PswVerifyComponent.PswVerifyBuilder {
    @Override
    public PswVerifyComponent create(PswVerifyActivity arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new PswVerifyActivitySubcomponent(new PswVerifyExtras(), arg0);
    }
  }

  // Its presenter has the widest set of inputs: view, error toaster, context, session manager,
  // activity, pin store, manager and the two intent values.
  private final class PswVerifyActivitySubcomponent implements PswVerifyComponent {
    private javax.inject.Provider<PswVerifyActivity> arg0Provider;

    private javax.inject.Provider<PswVerifyView> provideViewProvider;

    private javax.inject.Provider<Integer> enable_CloseExtraProvider;

    private javax.inject.Provider<Long> deadlineExtraProvider;

    private javax.inject.Provider<PswVerifyPresenter> providePresenterProvider;

    private PswVerifyActivitySubcomponent(PswVerifyExtras pswVerifyExtrasParam,
        PswVerifyActivity arg0Param) {
      initialize(pswVerifyExtrasParam, arg0Param);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PswVerifyExtras pswVerifyExtrasParam,
        final PswVerifyActivity arg0Param) {
      this.arg0Provider = dagger.internal.InstanceFactory.create(arg0Param);
      this.provideViewProvider = dagger.internal.DoubleCheck.provider(PswVerifyNonNullFactory.create(pswVerifyExtrasParam, arg0Provider));
      // Both intent-value providers are assigned before the presenter provider, which captures
      // these references.
      this.enable_CloseExtraProvider = dagger.internal.DoubleCheck.provider(PswVerifyIntFactory.create(pswVerifyExtrasParam, arg0Provider));
      this.deadlineExtraProvider = dagger.internal.DoubleCheck.provider(PswVerifyLongFactory.create(pswVerifyExtrasParam, arg0Provider));
      // Receives providers rather than values, so the presenter factory sees the same memoized
      // view, intent values, pin store and manager as the rest of this subcomponent.
      this.providePresenterProvider = dagger.internal.DoubleCheck.provider(PswVerifyMembersFactory.create(provideViewProvider, baseServiceProvider, contextProvider, commonServiceProvider, arg0Provider, pinStoreProvider, watchDogRepositoryProvider, enable_CloseExtraProvider, deadlineExtraProvider));
    }

    @Override
    public void inject(PswVerifyActivity arg0) {
      injectPswVerifyActivity(arg0);
    }

    private PswVerifyActivity injectPswVerifyActivity(PswVerifyActivity instance) {
      ActivityPresenterBinder.bind(instance, providePresenterProvider.get());
      // Api endpoints come straight from AppComponent and are null-checked per injection; no
      // stored provider holds them.
      PswVerifyFieldSetters.setApiClient(instance, dagger.internal.Preconditions.checkNotNull(
          baseComponent.apiEndpoints(), "Cannot return null from a non-@Nullable component method"));
      PswVerifyFieldSetters.setSession(instance, dagger.internal.Preconditions.checkNotNull(
          baseComponent.sessionManager(), "Cannot return null from a non-@Nullable component method"));
      PswVerifyFieldSetters.setPreferences(instance, pinStoreProvider.get());
      return instance;
    }
  }

  // Extends the abstract Builder type rather than implementing an interface, and rejects a null
  // application.
  private final class WatchDogApplicationSubcomponentBuilder extends WatchDogAndroidInjector.Builder {
    @Override
    public WatchDogAndroidInjector create(WatchDogApplication arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new WatchDogApplicationSubcomponent(arg0);
    }
  }

  // Holds no providers of its own; injection only hands over the root's shared manager.
  private final class WatchDogApplicationSubcomponent implements WatchDogAndroidInjector {
    private WatchDogApplicationSubcomponent(WatchDogApplication arg0) {
    }

    @Override
    public void inject(WatchDogApplication arg0) {
      injectWatchDogApplication(arg0);
    }

    private WatchDogApplication injectWatchDogApplication(WatchDogApplication instance) {
      // ApplicationInjector assigns the manager to the application's watchdogManager field; it is
      // the same memoized object getWatchDogManager returns.
      ApplicationInjector.setDelegate(instance, watchDogRepositoryProvider.get());
      return instance;
    }
  }

  // Static nested, so it holds only the AppComponent and not the outer component; get delegates
  // and null-checks on every call with no caching.
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final AppComponent baseComponent;

    ContextProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public Context get() {
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern for the session manager: no memoization, null rejected on each get.
  private static class CommonServiceProvider implements javax.inject.Provider<SessionManager> {
    private final AppComponent baseComponent;

    CommonServiceProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public SessionManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern for Gson, read only when the pin store is first built.
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppComponent baseComponent;

    GsonProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern for the ErrorToaster, read each time the PswVerify presenter factory asks for it.
  private static class BasePresenterProvider implements javax.inject.Provider<ErrorToaster> {
    private final AppComponent baseComponent;

    BasePresenterProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public ErrorToaster get() {
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
