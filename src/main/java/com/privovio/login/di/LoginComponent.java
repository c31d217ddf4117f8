/*
 * Wires the login screens' objects together on top of an outer AppComponent, using Dagger's
 * runtime helpers. The Builder requires an AppComponent, and the constructor then runs initialize,
 * which fills one Provider field per dependency. Most of these providers forward every request to
 * the AppComponent. The AccountApi, LoginRepository and LoginResultHandler providers are memoized
 * once per component, and eleven more hand out builders for per-screen subcomponents. Each
 * subcomponent is made for one application, activity or fragment instance, builds its own memoized
 * view and presenter where it has them, and then fills that instance's members.
 * dispatchingInjector() maps each screen class to its subcomponent builder, so an injection
 * request for an object reaches the builder registered for that object's class.
 */
package com.privovio.login.di;

import android.content.Context;

import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.account.Policy;
import com.privovio.login.LoginApplication;
import com.privovio.login.ui.existaccount.ExistAccountFragment;
import com.privovio.login.ui.existaccount.LoginInjector;
import com.privovio.login.ui.company.LoginCompanyFragment;
import com.privovio.login.ui.company.LoginCompanyModule;
import com.privovio.login.ui.company.LoginCompanyModule_ProvideViewFactory;
import com.privovio.login.ui.company.LoginCompanyPresenter;
import com.privovio.login.ui.company.CompanyPresenterFactory;
import com.privovio.login.ui.company.CompanyView;
import com.privovio.login.ui.idp.FetchIdpFragment;
import com.privovio.login.ui.idp.FetchIdpFragmentInjector;
import com.privovio.login.ui.login.LoginFragment;
import com.privovio.login.ui.login.LoginFragmentMembers;
import com.privovio.login.ui.login.LoginPresenter;
import com.privovio.login.ui.login.LoginPresenterFactory;
import com.privovio.login.ui.login.LoginView;
import com.privovio.login.ui.login.LoginViewProvider;
import com.privovio.login.ui.login.LoginModule_ProvideFragmentFactory;
import com.privovio.login.ui.mfa.MfaIntentHelper;
import com.privovio.login.ui.mfa.MfaModule_ProvideActivityFactory;
import com.privovio.login.ui.mfa.MfaModule_ProvideMfaEnabledFactory;
import com.privovio.login.ui.mfa.MfaModule_ProvideUrlFactory;
import com.privovio.login.ui.mfa.MfaPresenter;
import com.privovio.login.ui.mfa.MfaPresenterFactory;
import com.privovio.login.ui.mfa.MfaView;
import com.privovio.login.ui.mfa.MfaWebActivity;
import com.privovio.login.ui.mfa.MfaWebActivityMembers;
import com.privovio.login.ui.pass.change.ChangePassActivity;
import com.privovio.login.ui.pass.change.ChangePassModule;
import com.privovio.login.ui.pass.change.ChangePassPresenter;
import com.privovio.login.ui.pass.change.ChangePassView;
import com.privovio.login.ui.pass.expired.PassExpiredFragment;
import com.privovio.login.ui.pass.expired.PassExpiredFragmentMembers;
import com.privovio.login.ui.pass.reset.ResetPassActivity;
import com.privovio.login.ui.pass.reset.ResetPassPresenter;
import com.privovio.login.ui.security.SecurityWebActivity;
import com.privovio.login.ui.sso.LoginSsoFragment;
import com.privovio.login.ui.sso.LoginSsoModule;
import com.privovio.login.ui.sso.LoginSsoModule_ProvideViewFactory;
import com.privovio.login.ui.sso.LoginSsoPresenter;
import com.privovio.login.ui.sso.LoginSsoPresenter_Factory;
import com.privovio.login.ui.sso.LoginSsoView;

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;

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

/**
 * The private constructor means the nested Builder is the only way to get an instance. The two
 * overridden methods shown, loginRepository() and inject(ChangePassSubcomponent), are what callers
 * reach through the DataCipher type that build() returns.
 */
public final class LoginComponent implements DataCipher {
	/**
	 * The subcomponents' injectMembers methods read this field directly for members that are not
	 * routed through a Provider field. It is set in the constructor before initialize runs, so it
	 * is in place before any subcomponent can exist.
	 */
	private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

	/**
	 * The eleven builder-provider fields from here to fetchIdpFactory are the values of
	 * injectorMap(). Each get() on them returns a brand-new subcomponent builder; nothing is
	 * shared between builders.
	 */
	private Provider<LoginApplicationSubcomponent.Builder> fragmentFactory;
	private Provider<ResetPassActivitySubcomponent.Builder> resetPassFactory;
	private Provider<ChangePassActivitySubcomponent.Builder> changePassFactory;
	private Provider<MfaWebActivitySubcomponent.Builder> mfaWebFactory;
	private Provider<SecurityWebActivitySubcomponent.Builder> securityWebFactory;

	/**
	 * Forwards to AppComponent.retrofitManager() on every get(). In this code its only consumer is
	 * configProvider, which receives it in initialize.
	 */
	private Provider<com.privovio.basebusiness.repo.RetrofitManager> resourceProvider;

	private Provider<LoginCompanySubcomponent.Builder> loginCompanyFactory;
	private Provider<LoginSsoSubcomponent.Builder> loginSsoFactory;
	private Provider<LoginSubcomponent.Builder> loginFactory;

	private Provider<ExpiredPassSubcomponent.Builder> expiredPassFactory;
	private Provider<LoginAccountSubcomponent.Builder> embeddedFragmentFactory;
	private Provider<FetchIdpSubcomponent.Builder> fetchIdpFactory;
	/**
	 * Memoized: the AccountApi is built once from the component's module and the RetrofitManager.
	 * After that it is reused by the LoginRepository factory.
	 */
	private Provider<com.privovio.login.api.AccountApi> configProvider;
	private Provider<com.privovio.login.api.LoginRepository> sessionProvider;
	/**
	 * The fields from contextProvider to apiProvider forward to the AppComponent and are not
	 * memoized here. Each get() returns whatever the matching AppComponent method returns at that
	 * moment.
	 */
	private Provider<Context> contextProvider;
	private Provider<com.privovio.basebusiness.permission3.SessionManager> apiConfigProvider;
	private Provider<com.privovio.basebusiness.helpers.ErrorToaster> serviceProvider;
	private Provider<com.google.gson.Gson> gsonProvider;
	private Provider<AppPreferences> preferencesProvider;
	private Provider<AccountHelper> authenticationProvider;
	private Provider<com.privovio.basebusiness.permission3.PrivilegeChecker> accountProvider;
	private Provider<com.privovio.basebusiness.permission3.PermissionChecker> policyProvider;
	private Provider<com.privovio.basebusiness.helpers.ErrorMessageManager> networkProvider;
	private Provider<com.privovio.basebusiness.api.ApiEndpoints> apiProvider;
	/**
	 * Memoized LoginResultHandler. The same instance reaches the LoginSso and Login presenters,
	 * the FetchIdp dependencies and the PassExpiredFragment, so state held in it is shared across
	 * those screens for the life of this component.
	 */
	private Provider<com.privovio.login.ui.LoginResultHandler> uiFactory;

	/**
	 * Entry point. appComponent(...) must be called on the returned Builder before build();
	 * otherwise build() fails its requirement check.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builds a new DispatchingAndroidInjector and a new class-keyed map on every call. The
	 * string-keyed map passed alongside is empty, so lookups can only match by class. An object
	 * whose class is not one of the eleven keys in injectorMap() has no factory here.
	 */
	private DispatchingAndroidInjector<Object> dispatchingInjector() {
		return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
	}

	/**
	 * Creates a new dependencies object on each call, passing the Provider objects themselves, so
	 * nothing is resolved at this point. Each ExistAccountFragment injection gets its own bundle.
	 * The sessionProvider inside it still yields the single memoized LoginRepository.
	 */
	private com.privovio.login.ui.existaccount.EmbeddedFragmentDependencies embeddedFragmentMembers() {
		return new com.privovio.login.ui.existaccount.EmbeddedFragmentDependencies(contextProvider,
				sessionProvider, apiConfigProvider, preferencesProvider, networkProvider, authenticationProvider);
	}

	/**
	 * Same pattern as embeddedFragmentMembers(): a fresh bundle of six providers per
	 * FetchIdpFragment injection. It includes uiFactory, so the fragment's side shares the
	 * component-wide LoginResultHandler.
	 */
	private com.privovio.login.ui.idp.FetchIdpDependencies fetchIdpMembers() {
		return new com.privovio.login.ui.idp.FetchIdpDependencies(contextProvider, apiProvider, preferencesProvider, sessionProvider, serviceProvider, uiFactory);
	}

	/**
	 * The size hint 11 matches the eleven put calls. The raw (Provider) casts are needed because
	 * Provider<X.Builder> is not a subtype of Provider<AndroidInjector.Factory<?>> under Java's
	 * invariant generics. Adding a screen means adding a field, assigning it in initialize, and
	 * adding a put here with the hint raised to match.
	 */
	private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
		// @formatter:off
		return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(11)
				.put(LoginApplication.class, (Provider) fragmentFactory)
				.put(ResetPassActivity.class, (Provider) resetPassFactory)
				.put(ChangePassActivity.class, (Provider) changePassFactory)
				.put(MfaWebActivity.class, (Provider) mfaWebFactory)
				.put(SecurityWebActivity.class, (Provider) securityWebFactory)
				.put(LoginCompanyFragment.class, (Provider) loginCompanyFactory)
				.put(LoginSsoFragment.class, (Provider) loginSsoFactory)
				.put(LoginFragment.class, (Provider) loginFactory)
				.put(PassExpiredFragment.class, (Provider) expiredPassFactory)
				.put(ExistAccountFragment.class, (Provider) embeddedFragmentFactory)
				.put(FetchIdpFragment.class, (Provider) fetchIdpFactory)
				.build();
		// @formatter:on
	}

	/**
	 * Bundles only the LoginRepository, SessionManager and Context providers, and makes a new
	 * bundle per PassExpiredFragment injection. The fragment's LoginResultHandler is injected
	 * separately in ExpiredPassSubcomponentImpl.
	 */
	private com.privovio.login.ui.pass.expired.ExpiredPassDependencies expiredPassMembers() {
		return new com.privovio.login.ui.pass.expired.ExpiredPassDependencies(sessionProvider, apiConfigProvider, contextProvider);
	}

	/**
	 * Order matters only where a factory receives another provider field. Java passes the field's
	 * current value, so a provider must be assigned before any line that hands it to a factory. A
	 * provider handed over while still null would stay null inside that factory for good.
	 */
	private void initialize(final ExistAccountModule embeddedFragmentModule, final com.privovio.basebusiness.injection.component.AppComponent appComponentParam) {
		// The builder providers can come first even though the subcomponents use sessionProvider,
		// contextProvider and others. The inner classes read those outer fields only when a
		// subcomponent is created, which happens after initialize has returned.
		this.fragmentFactory = new Provider<LoginApplicationSubcomponent.Builder>() {
			@Override
			public LoginApplicationSubcomponent.Builder get() {
				return new LoginApplicationSubcomponentBuilder();
			}
		};
		this.resetPassFactory = new Provider<ResetPassActivitySubcomponent.Builder>() {
			@Override
			public ResetPassActivitySubcomponent.Builder get() {
				return new ResetPassActivitySubcomponentBuilder();
			}
		};
		this.changePassFactory = new Provider<ChangePassActivitySubcomponent.Builder>() {
			@Override
			public ChangePassActivitySubcomponent.Builder get() {
				return new ChangePassActivitySubcomponentBuilder();
			}
		};
		this.mfaWebFactory = new Provider<MfaWebActivitySubcomponent.Builder>() {
			@Override
			public MfaWebActivitySubcomponent.Builder get() {
				return new MfaWebActivitySubcomponentBuilder();
			}
		};
		this.securityWebFactory = new Provider<SecurityWebActivitySubcomponent.Builder>() {
			@Override
			public SecurityWebActivitySubcomponent.Builder get() {
				return new SecurityWebActivitySubcomponentBuilder();
			}
		};
		this.loginCompanyFactory = new Provider<LoginCompanySubcomponent.Builder>() {
			@Override
			public LoginCompanySubcomponent.Builder get() {
				return new LoginCompanySubcomponentBuilder();
			}
		};
		this.loginSsoFactory = new Provider<LoginSsoSubcomponent.Builder>() {
			@Override
			public LoginSsoSubcomponent.Builder get() {
				return new LoginSsoSubcomponentBuilder();
			}
		};
		this.loginFactory = new Provider<LoginSubcomponent.Builder>() {
			@Override
			public LoginSubcomponent.Builder get() {
				return new LoginSubcomponentBuilder();
			}
		};
		this.expiredPassFactory = new Provider<ExpiredPassSubcomponent.Builder>() {
			@Override
			public ExpiredPassSubcomponent.Builder get() {
				return new ExpiredPassSubcomponentBuilder();
			}
		};
		this.embeddedFragmentFactory = new Provider<LoginAccountSubcomponent.Builder>() {
			@Override
			public LoginAccountSubcomponent.Builder get() {
				return new LoginAccountSubcomponentBuilder();
			}
		};
		this.fetchIdpFactory = new Provider<FetchIdpSubcomponent.Builder>() {
			@Override
			public FetchIdpSubcomponent.Builder get() {
				return new FetchIdpSubcomponentBuilder();
			}
		};
		// Must precede the next line, which hands resourceProvider to the AccountApi factory.
		this.resourceProvider = new RetrofitManagerProvider(appComponentParam);
		// DoubleCheck runs the module factory on the first get() only, so all users share one
		// AccountApi. The module is the ExistAccountModule instance that the Builder supplied or
		// defaulted. The LoginRepository provider below depends on this field, so this line must
		// stay above it.
		this.configProvider = DoubleCheck.provider(ExistAccountModule_ProvideAccountApiFactory.create(embeddedFragmentModule, resourceProvider));
		// Single LoginRepository per component. loginRepository() and every subcomponent presenter
		// receive this same instance.
		this.sessionProvider = DoubleCheck.provider(com.privovio.login.api.LoginRepositoryFactory.create(configProvider));
		// These forwarders depend on nothing inside this component, so their order among
		// themselves is free. They do have to come before the subcomponent and uiFactory uses that
		// capture them.
		this.contextProvider = new ContextProvider(appComponentParam);
		this.apiConfigProvider = new SessionManagerProvider(appComponentParam);
		this.serviceProvider = new ErrorToasterProvider(appComponentParam);
		this.preferencesProvider = new AppPreferencesProvider(appComponentParam);
		this.networkProvider = new ErrorMessageManagerProvider(appComponentParam);
		this.authenticationProvider = new AccountHelperProvider(appComponentParam);
		this.gsonProvider = new GsonProvider(appComponentParam);
		this.accountProvider = new PrivilegeCheckerProvider(appComponentParam);
		this.policyProvider = new PermissionCheckerProvider(appComponentParam);
		this.apiProvider = new ApiEndpointsProvider(appComponentParam);
		// Placed last because its factory captures apiProvider, serviceProvider,
		// apiConfigProvider, accountProvider and policyProvider, all of which are assigned just
		// above. A LoginResultHandler is created only on the first get().
		this.uiFactory = DoubleCheck.provider(com.privovio.login.ui.LoginResultHandlerFactory.create(apiProvider, serviceProvider, apiConfigProvider, accountProvider, policyProvider));
	}

	/**
	 * First attaches a freshly built dispatching injector to the given instance, then calls
	 * InjectionHelper.inject on it, and returns the same instance. A new injector and map are
	 * built for every call.
	 */
	private ChangePassSubcomponent injectApplication(ChangePassSubcomponent instance) {
		com.privovio.basebusiness.injection.InjectionHelper.setInjector(instance, dispatchingInjector());
		com.privovio.basebusiness.injection.InjectionHelper.inject(instance);
		return instance;
	}

	@Override
	public com.privovio.login.api.LoginRepository loginRepository() {
		return sessionProvider.get();
	}

	@Override
	public void inject(ChangePassSubcomponent instance) {
		injectApplication(instance);
	}

	/**
	 * baseComponent is stored before initialize runs. initialize itself uses only the parameter,
	 * but the subcomponents read the field later.
	 */
	private LoginComponent(ExistAccountModule embeddedFragmentModuleParam, com.privovio.basebusiness.injection.component.AppComponent appComponentParam) {
		this.baseComponent = appComponentParam;
		initialize(embeddedFragmentModuleParam, appComponentParam);
	}

	/**
	 * One Builder can be built more than once. Each build() yields a separate component with its
	 * own memoized AccountApi, LoginRepository and LoginResultHandler. The ExistAccountModule
	 * defaulted on the first build stays in the builder and is reused by later builds.
	 */
	public static final class Builder {
		/**
		 * No setter for this field appears in this class, so build() fills it with a new
		 * ExistAccountModule when it is still null.
		 */
		private ExistAccountModule embeddedFragmentModule;

		private com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		private Builder() {
		}

		/**
		 * A null argument is rejected right here with a NullPointerException, before build() is
		 * ever reached.
		 */
		public Builder appComponent(final com.privovio.basebusiness.injection.component.AppComponent appComponent) {
			this.baseComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * checkBuilderRequirement throws an IllegalStateException naming AppComponent if
		 * appComponent(...) was never called. The module default is applied before that check, so
		 * a failed build still leaves the builder holding a module.
		 */
		public DataCipher build() {
			if (embeddedFragmentModule == null) {
				this.embeddedFragmentModule = new ExistAccountModule();
			}
			Preconditions.checkBuilderRequirement(baseComponent, com.privovio.basebusiness.injection.component.AppComponent.class);
			return new LoginComponent(embeddedFragmentModule, baseComponent);
		}
	}

	/**
	 * This and the ten classes below follow one pattern. Each holds the AppComponent and, on every
	 * get(), calls the matching accessor. If that accessor returns null, each throws a
	 * NullPointerException with the shown message, so a missing dependency fails when it is
	 * requested rather than later on.
	 */
	private static class AppPreferencesProvider implements Provider<AppPreferences> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		AppPreferencesProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public AppPreferences get() {
			return Preconditions.checkNotNull(baseComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs networkProvider, which feeds the LoginCompany presenter and the ExistAccountFragment
	 * dependency bundle.
	 */
	private static class ErrorMessageManagerProvider implements Provider<com.privovio.basebusiness.helpers.ErrorMessageManager> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		ErrorMessageManagerProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.privovio.basebusiness.helpers.ErrorMessageManager get() {
			return Preconditions.checkNotNull(baseComponent.errorMessageManager(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs contextProvider, which is handed to every presenter factory in this class and to all
	 * three dependency bundles.
	 */
	private static class ContextProvider implements Provider<Context> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		ContextProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public Context get() {
			return Preconditions.checkNotNull(baseComponent.context(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs authenticationProvider, used by the MFA and LoginCompany presenters and by the
	 * ExistAccountFragment bundle.
	 */
	private static class AccountHelperProvider implements Provider<AccountHelper> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		AccountHelperProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public AccountHelper get() {
			return Preconditions.checkNotNull(baseComponent.accountHelper(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs serviceProvider, used by the LoginResultHandler, the MFA, LoginCompany, LoginSso and
	 * Login presenters, and the FetchIdp bundle.
	 */
	private static class ErrorToasterProvider implements Provider<com.privovio.basebusiness.helpers.ErrorToaster> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		ErrorToasterProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.privovio.basebusiness.helpers.ErrorToaster get() {
			return Preconditions.checkNotNull(baseComponent.errorToaster(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs apiConfigProvider, used by the LoginResultHandler, several presenters, and the
	 * expired-password and existing-account bundles.
	 */
	private static class SessionManagerProvider implements Provider<com.privovio.basebusiness.permission3.SessionManager> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		SessionManagerProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.privovio.basebusiness.permission3.SessionManager get() {
			return Preconditions.checkNotNull(baseComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs gsonProvider, which only the MFA, LoginSso and Login presenter factories receive.
	 */
	private static class GsonProvider implements Provider<com.google.gson.Gson> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		GsonProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.google.gson.Gson get() {
			return Preconditions.checkNotNull(baseComponent.gson(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs the outer policyProvider. Inside ChangePassActivitySubcomponentImpl that name is
	 * hidden by a field of type Provider<Policy>.
	 */
	private static class PermissionCheckerProvider implements Provider<com.privovio.basebusiness.permission3.PermissionChecker> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		PermissionCheckerProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.privovio.basebusiness.permission3.PermissionChecker get() {
			return Preconditions.checkNotNull(baseComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs accountProvider, which goes only to the LoginResultHandler and the MFA presenter.
	 */
	private static class PrivilegeCheckerProvider implements Provider<com.privovio.basebusiness.permission3.PrivilegeChecker> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		PrivilegeCheckerProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.privovio.basebusiness.permission3.PrivilegeChecker get() {
			return Preconditions.checkNotNull(baseComponent.privilegeChecker(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs apiProvider, used by the LoginResultHandler and the FetchIdp bundle. Several
	 * injectMembers methods call apiEndpoints() directly instead of going through this provider.
	 */
	private static class ApiEndpointsProvider implements Provider<com.privovio.basebusiness.api.ApiEndpoints> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		ApiEndpointsProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.privovio.basebusiness.api.ApiEndpoints get() {
			return Preconditions.checkNotNull(baseComponent.apiEndpoints(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Backs resourceProvider, the only provider here that AccountApi creation depends on.
	 */
	private static class RetrofitManagerProvider implements Provider<com.privovio.basebusiness.repo.RetrofitManager> {
		private final com.privovio.basebusiness.injection.component.AppComponent baseComponent;

		RetrofitManagerProvider(com.privovio.basebusiness.injection.component.AppComponent component) {
			this.baseComponent = component;
		}

		@Override
		public com.privovio.basebusiness.repo.RetrofitManager get() {
			return Preconditions.checkNotNull(baseComponent.retrofitManager(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Rejects a null application, then returns a new subcomponent for it.
	 */
	private final class LoginApplicationSubcomponentBuilder extends LoginApplicationSubcomponent.Builder {
		@Override
		public LoginApplicationSubcomponent create(final LoginApplication application) {
			Preconditions.checkNotNull(application);
			return new LoginApplicationSubcomponentImpl(application);
		}
	}

	/**
	 * The application argument is not stored, so this subcomponent holds no state.
	 */
	private final class LoginApplicationSubcomponentImpl implements LoginApplicationSubcomponent {
		private LoginApplicationSubcomponentImpl(final LoginApplication application) {
		}

		@Override
		public void inject(LoginApplication instance) {
			// The application has no members to inject here.
		}
	}

	/**
	 * A new ResetPassModule is made per activity, so module-provided values never leak from one
	 * activity instance to another.
	 */
	private final class ResetPassActivitySubcomponentBuilder implements ResetPassActivitySubcomponent.Builder {
		@Override
		public ResetPassActivitySubcomponent create(final ResetPassActivity activity) {
			Preconditions.checkNotNull(activity);
			return new ResetPassActivitySubcomponentImpl(new com.privovio.login.ui.pass.reset.ResetPassModule(), activity);
		}
	}

	/**
	 * All providers below are memoized per subcomponent instance. The presenter, view and strings
	 * therefore live exactly as long as the subcomponent built for one ResetPassActivity.
	 */
	private final class ResetPassActivitySubcomponentImpl implements ResetPassActivitySubcomponent {
		private Provider<ResetPassActivity> activityProvider;
		private Provider<com.privovio.login.ui.pass.reset.ResetPassView> viewProvider;
		/**
		 * The email, token and user id strings come from module factories that take the activity
		 * as input. The token and user id go only to the presenter, while the email also goes to
		 * the activity.
		 */
		private Provider<String> emailProvider;
		private Provider<String> tokenProvider;
		private Provider<String> userIdProvider;
		private Provider<ResetPassPresenter> presenterProvider;

		/**
		 * presenterProvider.get() runs first. On the first call it also creates the view and the
		 * three strings. The email injected next is the same memoized String the presenter
		 * received, so both sides agree on it.
		 */
		private ResetPassActivity injectMembers(final ResetPassActivity activity) {
			ActivityPresenterBinder.bind(activity, presenterProvider.get());
			com.privovio.login.ui.pass.reset.ResetPassActivityMembers.injectEmail(activity, emailProvider.get());
			return activity;
		}

		@Override
		public void inject(ResetPassActivity instance) {
			injectMembers(instance);
		}

		private ResetPassActivitySubcomponentImpl(final com.privovio.login.ui.pass.reset.ResetPassModule module, final ResetPassActivity activity) {
			initialize(module, activity);
		}

		/**
		 * activityProvider is assigned first because every module factory below takes it. The
		 * presenter is assigned last because it captures the view, the three strings, and the
		 * outer sessionProvider and contextProvider.
		 */
		private void initialize(final com.privovio.login.ui.pass.reset.ResetPassModule module, final ResetPassActivity activity) {
			this.activityProvider = InstanceFactory.create(activity);
			this.viewProvider = DoubleCheck.provider(com.privovio.login.ui.pass.reset.ResetPassModule_ProvideViewFactory.create(module, activityProvider));
			this.emailProvider = DoubleCheck.provider(com.privovio.login.ui.pass.reset.ResetPassModule_ProvideEmailFactory.create(module, activityProvider));
			this.tokenProvider = DoubleCheck.provider(com.privovio.login.ui.pass.reset.ResetPassModule_ProvideTokenFactory.create(module, activityProvider));
			this.userIdProvider = DoubleCheck.provider(com.privovio.login.ui.pass.reset.ResetPassModule_ProvideUserIdFactory.create(module, activityProvider));
			this.presenterProvider = DoubleCheck.provider(com.privovio.login.ui.pass.reset.ResetPassPresenterFactory.create(viewProvider, sessionProvider, contextProvider, activityProvider, emailProvider, tokenProvider, userIdProvider));
		}
	}

	/**
	 * A fresh ChangePassModule is made for each activity.
	 */
	private final class ChangePassActivitySubcomponentBuilder implements ChangePassActivitySubcomponent.Builder {
		@Override
		public ChangePassActivitySubcomponent create(final ChangePassActivity activity) {
			Preconditions.checkNotNull(activity);
			return new ChangePassActivitySubcomponentImpl(new ChangePassModule(), activity);
		}
	}

	/**
	 * Despite its name, fragmentProvider holds the ChangePassActivity.
	 */
	private final class ChangePassActivitySubcomponentImpl implements ChangePassActivitySubcomponent {
		private Provider<ChangePassActivity> fragmentProvider;
		private Provider<ChangePassView> viewProvider;
		private Provider<ChangePassPresenter> presenterProvider;
		/**
		 * This field hides the outer policyProvider (the PermissionChecker provider). Within this
		 * class the name means the Policy that the module derives from the activity.
		 */
		private Provider<Policy> policyProvider;

		/**
		 * The presenter is bound before the Policy is set. Calling presenterProvider.get() builds
		 * the view and presenter but not the Policy, which the next line builds on its own first
		 * get().
		 */
		private ChangePassActivity injectMembers(final ChangePassActivity activity) {
			ActivityPresenterBinder.bind(activity, presenterProvider.get());
			com.privovio.login.ui.pass.change.ChangePassActivityMembers.setPolicy(activity, policyProvider.get());
			return activity;
		}

		@Override
		public void inject(ChangePassActivity instance) {
			injectMembers(instance);
		}

		private ChangePassActivitySubcomponentImpl(final ChangePassModule module, final ChangePassActivity activity) {
			initialize(module, activity);
		}

		/**
		 * policyProvider is assigned after the presenter, which is fine because the presenter
		 * factory does not take it. Any new user of the Policy must be placed after this line.
		 */
		private void initialize(final ChangePassModule module, final ChangePassActivity activity) {
			this.fragmentProvider = InstanceFactory.create(activity);
			this.viewProvider = DoubleCheck.provider(com.privovio.login.ui.pass.change.ChangePassModule_ProvideActivityFactory.create(module, fragmentProvider));
			this.presenterProvider = DoubleCheck.provider(com.privovio.login.ui.pass.change.ChangePassPresenterFactory.create(viewProvider, sessionProvider, apiConfigProvider, contextProvider));
			this.policyProvider = DoubleCheck.provider(com.privovio.login.ui.pass.change.ChangePassModule_ProvidePolicyFactory.create(module, fragmentProvider));
		}
	}

	/**
	 * MfaIntentHelper is passed where the other builders pass a module. It is the first argument
	 * to the MfaModule factories in initialize.
	 */
	private final class MfaWebActivitySubcomponentBuilder implements MfaWebActivitySubcomponent.Builder {
		@Override
		public MfaWebActivitySubcomponent create(final MfaWebActivity activity) {
			Preconditions.checkNotNull(activity);
			return new MfaWebActivitySubcomponentImpl(new MfaIntentHelper(), activity);
		}
	}

	/**
	 * fragmentProvider holds the MfaWebActivity. The URL and enabled flag are memoized module
	 * values computed from that activity.
	 */
	private final class MfaWebActivitySubcomponentImpl implements MfaWebActivitySubcomponent {
		private Provider<MfaWebActivity> fragmentProvider;
		private Provider<MfaView> viewProvider;
		private Provider<MfaPresenter> presenterProvider;
		private Provider<String> urlProvider;
		private Provider<Boolean> enabledProvider;

		/**
		 * After binding the presenter, the activity's members are set in a fixed order.
		 * ErrorToaster, AppPreferences, ApiEndpoints and SessionManager are fetched straight from
		 * baseComponent on each injection, each with the same null check as the forwarding
		 * providers. The URL and flag come from the memoized providers.
		 */
		private MfaWebActivity injectMembers(final MfaWebActivity activity) {
			ActivityPresenterBinder.bind(activity, presenterProvider.get());
			com.privovio.basebusiness.helpers.ErrorToaster errorToaster = baseComponent.errorToaster();
			Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
			MfaWebActivityMembers.setBaseService(activity, errorToaster);
			AppPreferences preferences = baseComponent.appPreferences();
			Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
			MfaWebActivityMembers.setAnalytics(activity, preferences);
			MfaWebActivityMembers.setUrl(activity, urlProvider.get());
			com.privovio.basebusiness.api.ApiEndpoints apiEndpoints = baseComponent.apiEndpoints();
			Preconditions.checkNotNull(apiEndpoints, "Cannot return null from a non-@Nullable component method");
			MfaWebActivityMembers.setApiService(activity, apiEndpoints);
			// The Boolean from the memoized provider is unboxed here, because setMfaEnabled takes
			// a primitive.
			MfaWebActivityMembers.setMfaEnabled(activity, enabledProvider.get().booleanValue());
			com.privovio.basebusiness.permission3.SessionManager sessionManager = baseComponent.sessionManager();
			Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
			MfaWebActivityMembers.setNetworkService(activity, sessionManager);
			return activity;
		}

		@Override
		public void inject(MfaWebActivity instance) {
			injectMembers(instance);
		}

		private MfaWebActivitySubcomponentImpl(final MfaIntentHelper module, final MfaWebActivity activity) {
			initialize(module, activity);
		}

		/**
		 * This class has no policyProvider field of its own, so the policyProvider passed to the
		 * presenter below is the outer PermissionChecker provider. The presenter therefore
		 * receives ten providers: the view, nine outer ones, and sessionProvider's shared
		 * LoginRepository.
		 */
		private void initialize(final MfaIntentHelper module, final MfaWebActivity activity) {
			this.fragmentProvider = InstanceFactory.create(activity);
			this.viewProvider = DoubleCheck.provider(MfaModule_ProvideActivityFactory.create(module, fragmentProvider));
			this.presenterProvider = DoubleCheck.provider(MfaPresenterFactory.create(viewProvider, serviceProvider, contextProvider, apiConfigProvider, sessionProvider, gsonProvider, preferencesProvider, authenticationProvider, accountProvider, policyProvider));
			this.urlProvider = DoubleCheck.provider(MfaModule_ProvideUrlFactory.create(module, fragmentProvider));
			this.enabledProvider = DoubleCheck.provider(MfaModule_ProvideMfaEnabledFactory.create(module, fragmentProvider));
		}
	}

	/**
	 * Rejects a null activity. The subcomponent it creates keeps no reference to that activity.
	 */
	private final class SecurityWebActivitySubcomponentBuilder implements SecurityWebActivitySubcomponent.Builder {
		@Override
		public SecurityWebActivitySubcomponent create(final SecurityWebActivity activity) {
			Preconditions.checkNotNull(activity);
			return new SecurityWebActivitySubcomponentImpl(activity);
		}
	}

	/**
	 * No presenter or memoized state. Each injection fetches four objects from baseComponent
	 * afresh and hands them to the activity.
	 */
	private final class SecurityWebActivitySubcomponentImpl implements SecurityWebActivitySubcomponent {
		/**
		 * The four fetches follow one pattern: call the AppComponent accessor, reject null with
		 * the shared message, then pass the value to the matching SecurityWebActivityMembers
		 * setter.
		 */
		private SecurityWebActivity injectMembers(final SecurityWebActivity activity) {
			com.privovio.basebusiness.helpers.ErrorToaster errorToaster = baseComponent.errorToaster();
			Preconditions.checkNotNull(errorToaster, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.security.SecurityWebActivityMembers.injectErrorToaster(activity, errorToaster);
			AppPreferences preferences = baseComponent.appPreferences();
			Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.security.SecurityWebActivityMembers.injectPreferences(activity, preferences);
			com.privovio.basebusiness.permission3.SessionManager sessionManager = baseComponent.sessionManager();
			Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.security.SecurityWebActivityMembers.injectSessionManager(activity, sessionManager);
			com.privovio.basebusiness.api.ApiEndpoints apiEndpoints = baseComponent.apiEndpoints();
			Preconditions.checkNotNull(apiEndpoints, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.security.SecurityWebActivityMembers.injectApiEndpoints(activity, apiEndpoints);
			return activity;
		}

		@Override
		public void inject(SecurityWebActivity instance) {
			injectMembers(instance);
		}

		private SecurityWebActivitySubcomponentImpl(final SecurityWebActivity activity) {
		}
	}

	/**
	 * Each LoginCompanyFragment gets its own LoginCompanyModule and subcomponent.
	 */
	private final class LoginCompanySubcomponentBuilder implements LoginCompanySubcomponent.Builder {
		@Override
		public LoginCompanySubcomponent create(final LoginCompanyFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new LoginCompanySubcomponentImpl(new LoginCompanyModule(), fragment);
		}
	}

	/**
	 * The view and presenter are memoized per subcomponent, so repeated inject calls on the same
	 * subcomponent reuse one presenter.
	 */
	private final class LoginCompanySubcomponentImpl implements LoginCompanySubcomponent {
		private Provider<LoginCompanyFragment> fragmentProvider;
		private Provider<CompanyView> viewProvider;
		private Provider<LoginCompanyPresenter> presenterProvider;

		/**
		 * The presenter is bound first, then ApiEndpoints, AppPreferences and SessionManager are
		 * taken directly from baseComponent. They are not taken from the forwarding providers the
		 * presenter uses.
		 */
		private LoginCompanyFragment injectMembers(final LoginCompanyFragment fragment) {
			FragmentPresenterBinder.bind(fragment, presenterProvider.get());
			com.privovio.basebusiness.api.ApiEndpoints apiEndpoints = baseComponent.apiEndpoints();
			Preconditions.checkNotNull(apiEndpoints, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.company.LoginCompanyFragmentInjector.injectApiEndpoints(fragment, apiEndpoints);
			AppPreferences preferences = baseComponent.appPreferences();
			Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.company.LoginCompanyFragmentInjector.injectPreferences(fragment, preferences);
			com.privovio.basebusiness.permission3.SessionManager sessionManager = baseComponent.sessionManager();
			Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.company.LoginCompanyFragmentInjector.injectSessionManager(fragment, sessionManager);
			return fragment;
		}

		@Override
		public void inject(LoginCompanyFragment instance) {
			injectMembers(instance);
		}

		private LoginCompanySubcomponentImpl(final LoginCompanyModule module, final LoginCompanyFragment fragment) {
			initialize(module, fragment);
		}

		/**
		 * The presenter captures the subcomponent's view plus six outer providers, including the
		 * shared LoginRepository.
		 */
		private void initialize(final LoginCompanyModule module, final LoginCompanyFragment fragment) {
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.viewProvider = DoubleCheck.provider(LoginCompanyModule_ProvideViewFactory.create(module, fragmentProvider));
			this.presenterProvider = DoubleCheck.provider(CompanyPresenterFactory.create(viewProvider, sessionProvider, serviceProvider, contextProvider, authenticationProvider, networkProvider, preferencesProvider));
		}
	}

	/**
	 * Each LoginSsoFragment gets its own LoginSsoModule and subcomponent.
	 */
	private final class LoginSsoSubcomponentBuilder implements LoginSsoSubcomponent.Builder {
		@Override
		public LoginSsoSubcomponent create(final LoginSsoFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new LoginSsoSubcomponentImpl(new LoginSsoModule(), fragment);
		}
	}

	/**
	 * Unlike most presenters here, the LoginSso presenter also receives the fragment's provider,
	 * not just the view provider.
	 */
	private final class LoginSsoSubcomponentImpl implements LoginSsoSubcomponent {
		private Provider<LoginSsoFragment> fragmentProvider;
		private Provider<LoginSsoView> viewProvider;
		private Provider<LoginSsoPresenter> presenterProvider;

		/**
		 * Three members are filled after binding the presenter. Two of them are AppPreferences
		 * fields, set through injectPreferences and injectPreferenceStore.
		 */
		private LoginSsoFragment injectMembers(final LoginSsoFragment fragment) {
			FragmentPresenterBinder.bind(fragment, presenterProvider.get());
			com.privovio.basebusiness.api.ApiEndpoints apiEndpoints = baseComponent.apiEndpoints();
			Preconditions.checkNotNull(apiEndpoints, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.sso.LoginSsoFragmentInjector.injectApiService(fragment, apiEndpoints);
			AppPreferences preferences = baseComponent.appPreferences();
			Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.sso.LoginSsoFragmentInjector.injectPreferences(fragment, preferences);
			// appPreferences() is called a second time instead of reusing the earlier value. The
			// two members receive whatever each call returns, which depends on the AppComponent.
			AppPreferences ssoPreferences = baseComponent.appPreferences();
			Preconditions.checkNotNull(ssoPreferences, "Cannot return null from a non-@Nullable component method");
			com.privovio.login.ui.sso.LoginSsoFragmentInjector.injectPreferenceStore(fragment, ssoPreferences);
			return fragment;
		}

		@Override
		public void inject(LoginSsoFragment instance) {
			injectMembers(instance);
		}

		private LoginSsoSubcomponentImpl(final LoginSsoModule module, final LoginSsoFragment fragment) {
			initialize(module, fragment);
		}

		/**
		 * The fragment provider is assigned first because both the view factory and the presenter
		 * factory take it.
		 */
		private void initialize(final LoginSsoModule module, final LoginSsoFragment fragment) {
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.viewProvider = DoubleCheck.provider(LoginSsoModule_ProvideViewFactory.create(module, fragmentProvider));
			this.presenterProvider = DoubleCheck.provider(LoginSsoPresenter_Factory.create(viewProvider, fragmentProvider, sessionProvider, apiConfigProvider, serviceProvider, contextProvider, gsonProvider, preferencesProvider, uiFactory));
		}
	}

	/**
	 * LoginViewProvider serves as the module instance here. It is made fresh for each
	 * LoginFragment.
	 */
	private final class LoginSubcomponentBuilder implements LoginSubcomponent.Builder {
		@Override
		public LoginSubcomponent create(final LoginFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new LoginSubcomponentImpl(new LoginViewProvider(), fragment);
		}
	}

	/**
	 * Memoized view and presenter per subcomponent, as in the other screen subcomponents.
	 */
	private final class LoginSubcomponentImpl implements LoginSubcomponent {
		private Provider<LoginFragment> fragmentProvider;
		private Provider<LoginView> viewProvider;
		private Provider<LoginPresenter> presenterProvider;

		/**
		 * Only ApiEndpoints and AppPreferences are set on the fragment beyond the presenter. Both
		 * are fetched directly from baseComponent with the shared null check.
		 */
		private LoginFragment injectMembers(final LoginFragment fragment) {
			FragmentPresenterBinder.bind(fragment, presenterProvider.get());
			com.privovio.basebusiness.api.ApiEndpoints apiEndpoints = baseComponent.apiEndpoints();
			Preconditions.checkNotNull(apiEndpoints, "Cannot return null from a non-@Nullable component method");
			LoginFragmentMembers.setApiService(fragment, apiEndpoints);
			AppPreferences preferences = baseComponent.appPreferences();
			Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
			LoginFragmentMembers.setAnalytics(fragment, preferences);
			return fragment;
		}

		@Override
		public void inject(LoginFragment instance) {
			injectMembers(instance);
		}

		private LoginSubcomponentImpl(final LoginViewProvider module, final LoginFragment fragment) {
			initialize(module, fragment);
		}

		/**
		 * The presenter receives the view and fragment providers plus the shared LoginRepository
		 * and LoginResultHandler, among others.
		 */
		private void initialize(final LoginViewProvider module, final LoginFragment fragment) {
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.viewProvider = DoubleCheck.provider(LoginModule_ProvideFragmentFactory.create(module, fragmentProvider));
			this.presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(viewProvider, serviceProvider, contextProvider, apiConfigProvider, sessionProvider, fragmentProvider, gsonProvider, preferencesProvider, uiFactory));
		}
	}

	/**
	 * Rejects a null fragment. The fragment is not stored by the subcomponent.
	 */
	private final class ExpiredPassSubcomponentBuilder implements ExpiredPassSubcomponent.Builder {
		@Override
		public ExpiredPassSubcomponent create(final PassExpiredFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new ExpiredPassSubcomponentImpl(fragment);
		}
	}

	/**
	 * Stateless: each inject call builds everything it needs at that moment.
	 */
	private final class ExpiredPassSubcomponentImpl implements ExpiredPassSubcomponent {
		private ExpiredPassSubcomponentImpl(final PassExpiredFragment fragment) {
		}

		private PassExpiredFragment injectMembers(final PassExpiredFragment fragment) {
			// A new ExpiredPassDependencies is created on every injection. It carries providers,
			// so the LoginRepository it yields is still the component-wide one.
			PassExpiredFragmentMembers.injectDependencies(fragment, expiredPassMembers());
			// uiFactory.get() returns the component's single LoginResultHandler, the same one the
			// Login and LoginSso presenters hold.
			PassExpiredFragmentMembers.injectResultHandler(fragment, uiFactory.get());
			return fragment;
		}

		@Override
		public void inject(PassExpiredFragment instance) {
			injectMembers(instance);
		}
	}

	/**
	 * Binds ExistAccountFragment to a stateless subcomponent; the fragment argument is only
	 * null-checked.
	 */
	private final class LoginAccountSubcomponentBuilder implements LoginAccountSubcomponent.Builder {
		@Override
		public LoginAccountSubcomponent create(final ExistAccountFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new LoginAccountSubcomponentImpl(fragment);
		}
	}

	/**
	 * Holds nothing. Each injection relies only on outer-component providers.
	 */
	private final class LoginAccountSubcomponentImpl implements LoginAccountSubcomponent {
		private LoginAccountSubcomponentImpl(final ExistAccountFragment fragment) {
		}

		private ExistAccountFragment injectMembers(final ExistAccountFragment fragment) {
			// The whole dependency bundle is handed over in a single call. Each injection gets a
			// new bundle, while the shared providers inside it are the same.
			LoginInjector.injectListener(fragment, embeddedFragmentMembers());
			return fragment;
		}

		@Override
		public void inject(ExistAccountFragment instance) {
			injectMembers(instance);
		}
	}

	/**
	 * Rejects a null fragment and returns a stateless subcomponent for it.
	 */
	private final class FetchIdpSubcomponentBuilder implements FetchIdpSubcomponent.Builder {
		@Override
		public FetchIdpSubcomponent create(final FetchIdpFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new FetchIdpSubcomponentImpl(fragment);
		}
	}

	/**
	 * The constructor ignores its argument, so one subcomponent could inject any FetchIdpFragment.
	 */
	private final class FetchIdpSubcomponentImpl implements FetchIdpSubcomponent {
		private FetchIdpSubcomponentImpl(FetchIdpFragment instance) {

		}

		/**
		 * AppPreferences is fetched and null-checked before the dependency bundle is built. A null
		 * from the AppComponent therefore fails before injectPresenter is reached.
		 */
		private FetchIdpFragment injectMembers(final FetchIdpFragment fragment) {
			AppPreferences preferences = baseComponent.appPreferences();
			Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
			FetchIdpFragmentInjector.injectAppRouter(fragment, preferences);
			// fetchIdpMembers() builds a new bundle per call. Its uiFactory and sessionProvider
			// still resolve to the component-wide LoginResultHandler and LoginRepository.
			FetchIdpFragmentInjector.injectPresenter(fragment, fetchIdpMembers());
			return fragment;
		}

		@Override
		public void inject(FetchIdpFragment instance) {
			injectMembers(instance);
		}
	}
}
